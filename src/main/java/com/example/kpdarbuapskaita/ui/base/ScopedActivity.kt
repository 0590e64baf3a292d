package com.example.kpdarbuapskaita.ui.base

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * An activity that is its own coroutine scope: launch runs on the main thread, and everything
 * launched is cancelled when the activity is destroyed.
 */
abstract class ScopedActivity : AppCompatActivity(), CoroutineScope {
    /**
     * This is a plain Job, not a SupervisorJob, so one failed child cancels the job and every
     * other child.
     */
    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }
}
