/*
 * Wraps an owner-producing function; each invoke calls it again and returns its
 * ViewModelStoreOwner.
 */
package com.example.kpdarbuapskaita.ui.tasks.task

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer5(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
