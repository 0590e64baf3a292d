/*
 * A subclass that captures PhotoDao as a Kodein type token through its superclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.example.kpdarbuapskaita

import com.example.kpdarbuapskaita.data.db.PhotoDao

import org.kodein.type.TypeReference

class PhotoDaoTypeReference : TypeReference<PhotoDao>()
