/*
 * A Kodein type token that captures WorkAccountingDatabase through the type argument of its
 * superclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.example.kpdarbuapskaita

import com.example.kpdarbuapskaita.data.db.WorkAccountingDatabase

import org.kodein.type.TypeReference

class WorkAccountingDatabaseTypeReference7 : TypeReference<WorkAccountingDatabase>()
