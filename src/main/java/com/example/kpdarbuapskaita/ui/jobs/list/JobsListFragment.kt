package com.example.kpdarbuapskaita.ui.jobs.list

/**
 * Keys for values kept in the fragment's arguments bundle.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
