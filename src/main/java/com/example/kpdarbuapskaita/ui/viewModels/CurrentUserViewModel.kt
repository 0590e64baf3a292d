/*
 * Passes login and active-task lookups straight to the user and task repositories. Its factory
 * builds it from both.
 */
package com.example.kpdarbuapskaita.ui.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.example.kpdarbuapskaita.data.repository.TaskRepository
import com.example.kpdarbuapskaita.data.repository.UserRepository
import kotlinx.coroutines.async

class CurrentUserViewModel(
    private val userRepository: UserRepository,
    private val taskRepository: TaskRepository
) : ViewModel() {
    suspend fun getAuthKeyNew(tabNr: String) = userRepository.getAuthKeyNew(tabNr)

    suspend fun getActiveTask() = taskRepository.getActiveTask()

    /**
     * async starts ongoingTask at once in viewModelScope and returns the Deferred. It is cancelled
     * if the view model is cleared first.
     */
    fun getOngoingTask() = viewModelScope.async { taskRepository.ongoingTask() }
}

class CurrentUserViewModelFactory(
    private val userRepository: UserRepository,
    private val taskRepository: TaskRepository
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CurrentUserViewModel(userRepository, taskRepository) as T
}
