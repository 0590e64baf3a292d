package com.example.kpdarbuapskaita.ui.tasks.task

/**
 * Argument bundle keys; changing them breaks reading arguments stored under the old keys.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
