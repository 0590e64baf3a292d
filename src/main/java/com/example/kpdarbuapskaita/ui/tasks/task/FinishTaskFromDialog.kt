package com.example.kpdarbuapskaita.ui.tasks.task

import kotlinx.coroutines.Job

/**
 * A coroutine extension function for the [TaskFragment] to finish a task
 * from the dialog, passing along the comment typed into the fragment.
 *
 * @param selectedReasonId The ID of the selected reason.
 * @param time The time passed on to [TaskFragment.finishTask].
 * @return The job returned by [TaskFragment.finishTask].
 */
suspend fun TaskFragment.finishTaskFromDialog(selectedReasonId: Long?, time: String): Job {
    // The comment is read from the field at call time, so text typed after this call is not sent.
    val comment = binding.editTextComment.text.toString()
    return finishTask(selectedReasonId, comment, time)
}
