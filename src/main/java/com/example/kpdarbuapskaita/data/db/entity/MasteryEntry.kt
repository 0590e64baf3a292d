/*
 * Pairs a numeric id with a title; equality compares both fields.
 */
package com.example.kpdarbuapskaita.data.db.entity

data class MasteryEntry(
    val id: Long,
    val title: String
)
