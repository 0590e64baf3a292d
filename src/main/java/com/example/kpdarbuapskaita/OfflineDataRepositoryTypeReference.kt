/*
 * A Kodein type token for OfflineDataRepository, read from the type argument of its superclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.example.kpdarbuapskaita

import com.example.kpdarbuapskaita.data.repository.OfflineDataRepository

import org.kodein.type.TypeReference

class OfflineDataRepositoryTypeReference : TypeReference<OfflineDataRepository>()
