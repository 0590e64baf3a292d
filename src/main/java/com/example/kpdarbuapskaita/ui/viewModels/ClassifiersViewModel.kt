/*
 * Exposes the reason and job cipher classifiers from ClassifiersRepository through lazyDeferred
 * properties, with a factory that passes in the repository and a context.
 */
package com.example.kpdarbuapskaita.ui.viewModels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.kpdarbuapskaita.data.repository.ClassifiersRepository
import com.example.kpdarbuapskaita.internals.lazyDeferred

class ClassifiersViewModel(private val classifiersRepository: ClassifiersRepository, private val context: Context) : ViewModel() {
    val reasons by lazyDeferred { classifiersRepository.getReasons() }
    val jobCiphers by lazyDeferred { classifiersRepository.getJobCiphers() }
}

class ClassifiersViewModelFactory(private val classifiersRepository: ClassifiersRepository, private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    /**
     * create ignores modelClass and returns a ClassifiersViewModel. Asking for another type fails
     * with ClassCastException where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ClassifiersViewModel(classifiersRepository, context) as T
}
