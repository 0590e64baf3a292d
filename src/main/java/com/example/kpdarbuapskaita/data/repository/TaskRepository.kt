/*
 * Declares the task operations the view models call. Every member is suspend, so callers need a
 * coroutine. Reads by taskId return the task as LiveData and its routes, origins, workers,
 * vehicles and materials as plain lists. Server actions return a Response. A separate trio
 * inserts, reads and deletes the stored active task.
 */
package com.example.kpdarbuapskaita.data.repository

import android.content.Context
import androidx.lifecycle.LiveData
import com.example.kpdarbuapskaita.data.db.entity.ActiveTaskEntry
import com.example.kpdarbuapskaita.data.db.entity.TaskAdditionalVehicleEntry
import com.example.kpdarbuapskaita.data.db.entity.TaskAdditionalWorkerEntry
import com.example.kpdarbuapskaita.data.db.entity.TaskEntry
import com.example.kpdarbuapskaita.data.db.entity.TaskMaterialEntry
import com.example.kpdarbuapskaita.data.network.request.FinishTaskPost
import com.example.kpdarbuapskaita.data.network.request.StartTaskPost
import com.example.kpdarbuapskaita.data.network.response.task.OngoingTaskResponse
import com.example.kpdarbuapskaita.internals.Response

/**
 * Tasks with their workers, vehicles and materials, cached locally and started or finished on the
 * server.
 */
interface TaskRepository {
    /**
     * Unlike reloadTaskList, which returns the Response directly, this wraps the list in LiveData.
     */
    suspend fun getTaskList(context: Context): LiveData<Response<List<TaskEntry>>>
    suspend fun getTask(taskId: Long): LiveData<TaskEntry>
    /**
     * TaskListViewModel and TaskViewModel join these strings with ", " for display.
     */
    suspend fun getTaskRoutes(taskId: Long): List<String>
    suspend fun getTaskOrigins(taskId: Long): List<String>
    suspend fun getTaskWorkers(taskId: Long): List<TaskAdditionalWorkerEntry>
    suspend fun getTaskVehicles(taskId: Long): List<TaskAdditionalVehicleEntry>
    suspend fun getTaskMaterials(taskId: Long): List<TaskMaterialEntry>
    suspend fun reloadTaskList(context: Context): Response<List<TaskEntry>>
    suspend fun startTask(task_id: Long, startTaskPost: StartTaskPost): Response<Boolean>
    suspend fun ongoingTask(): Response<OngoingTaskResponse>
    suspend fun updateOngoingTask(context: Context): Response<Boolean>
    suspend fun finishTask(task_id: Long, finishTaskPost: FinishTaskPost): Response<Boolean>
    suspend fun insertActiveTask(activeTask: ActiveTaskEntry)
    /**
     * Nullable, so callers must handle getting no active task back.
     */
    suspend fun getActiveTask(): ActiveTaskEntry?
    suspend fun deleteActiveTask()
}
