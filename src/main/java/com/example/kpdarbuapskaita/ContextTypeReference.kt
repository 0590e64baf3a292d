/*
 * A subclass that captures Context as a Kodein type token through its superclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.example.kpdarbuapskaita

import android.content.Context

import org.kodein.type.TypeReference

class ContextTypeReference : TypeReference<Context>()
