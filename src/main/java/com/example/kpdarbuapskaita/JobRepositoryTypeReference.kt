/*
 * A Kodein type token for JobRepository, read from the type argument of its superclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.example.kpdarbuapskaita

import com.example.kpdarbuapskaita.data.repository.JobRepository

import org.kodein.type.TypeReference

class JobRepositoryTypeReference : TypeReference<JobRepository>()
