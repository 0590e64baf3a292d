/*
 * Returns the lazily resolved owner's ViewModelStore; the Lazy computes the owner on the first
 * invoke only.
 */
package com.example.kpdarbuapskaita.ui.tasks.task

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider2(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
