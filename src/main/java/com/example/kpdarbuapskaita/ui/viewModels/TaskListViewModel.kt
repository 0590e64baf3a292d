/*
 * Serves the task list screen: the list itself, a reload, and each task's routes and origins as
 * display strings.
 */
package com.example.kpdarbuapskaita.ui.viewModels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.example.kpdarbuapskaita.data.repository.TaskRepository
import kotlinx.coroutines.async

class TaskListViewModel(private val taskRepository: TaskRepository, private val context: Context) : ViewModel() {
    /**
     * async starts the load at once in viewModelScope and returns a Deferred to await.
     */
    fun getTaskList() = viewModelScope.async { taskRepository.getTaskList(context) }

    suspend fun reloadTaskList() = taskRepository.reloadTaskList(context)

    /**
     * Joined with ", ": routes ["A1", "A2"] give "A1, A2", and an empty list gives an empty
     * string.
     */
    suspend fun getTaskRoutesString(taskId: Long) = taskRepository.getTaskRoutes(taskId).joinToString(", ")

    suspend fun getTaskOriginsString(taskId: Long) = taskRepository.getTaskOrigins(taskId).joinToString(", ")
}

class TaskListViewModelFactory(private val taskRepository: TaskRepository, private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = TaskListViewModel(taskRepository, context) as T
}
