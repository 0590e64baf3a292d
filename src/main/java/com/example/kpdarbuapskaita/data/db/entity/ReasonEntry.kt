/*
 * Pairs a numeric id with reason text; equality compares both fields.
 */
package com.example.kpdarbuapskaita.data.db.entity

data class ReasonEntry(
    val id: Long,
    val reason: String
)
