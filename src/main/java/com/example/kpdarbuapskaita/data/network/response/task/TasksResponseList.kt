/*
 * Wraps the list of tasks that a network response carries under tasks.
 */
package com.example.kpdarbuapskaita.data.network.response.task

data class TasksResponseList(
        val tasks: List<TaskResponse>
)
