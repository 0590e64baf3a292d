/*
 * Wraps a single task response in one non-null task field.
 */
package com.example.kpdarbuapskaita.data.network.response.task

data class OngoingTaskResponse(
    val task: TaskResponse
)
