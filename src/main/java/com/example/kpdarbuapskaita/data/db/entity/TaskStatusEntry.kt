/*
 * Pairs a status key string with its title; equality compares both.
 */
package com.example.kpdarbuapskaita.data.db.entity

data class TaskStatusEntry(
    val key: String,
    val title: String
)
