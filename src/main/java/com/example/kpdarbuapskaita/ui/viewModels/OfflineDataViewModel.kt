/*
 * Gives screens the offline data list and runs OfflineDataRepository.doTheJob while the
 * Globals.jobWorking flag is set. The factory supplies the repository.
 */
package com.example.kpdarbuapskaita.ui.viewModels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.kpdarbuapskaita.data.repository.OfflineDataRepository
import com.example.kpdarbuapskaita.internals.Globals

class OfflineDataViewModel(private val offlineDataRepository: OfflineDataRepository) : ViewModel() {
    suspend fun getOfflineDataList() = offlineDataRepository.getOfflineDataList()

    /**
     * Globals.jobWorking is set while the queue is being sent, so a second run does not start on top.
     */
    suspend fun doTheJob(context: Context) = try {
        // Set before the call and cleared in finally, so an exception or cancellation still resets
        // it. The value of the try, the repository's result, is what the method returns.
        Globals.jobWorking = true
        offlineDataRepository.doTheJob(context)
    } finally {
        Globals.jobWorking = false
    }
}

class OfflineDataViewModelFactory(private val offlineDataRepository: OfflineDataRepository) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = OfflineDataViewModel(offlineDataRepository) as T
}
