package com.example.kpdarbuapskaita.data.db.entity

data class TaskMaterialEntry(
    val taskId: Long?,
    val title: String?,
    val unit: String?,
    val quantity: Double?
) {
    // Kept out of the constructor so equality ignores it
    var id: Long = 0
}
