package com.example.kpdarbuapskaita.ui.tasks.task

/**
 * A coroutine extension function for the [TaskFragment] to start a task with
 * the time chosen in the time picker.
 *
 * @param time The value picked in the time picker.
 */
suspend fun TaskFragment.startTaskFromTimePicker(time: String) {
    // Any cancellation or failure from startTask propagates unchanged to the caller.
    startTask(time)
}
