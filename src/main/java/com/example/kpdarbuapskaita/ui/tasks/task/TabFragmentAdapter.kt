/*
 * Gives the task screen's pager exactly two pages: position 0 builds a TaskFragment and any other
 * position a JobsListFragment. FragmentStateAdapter keeps their state across the given lifecycle.
 */
package com.example.kpdarbuapskaita.ui.tasks.task

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.kpdarbuapskaita.ui.jobs.list.JobsListFragment

/**
 * The task screen's two tabs: the task itself, then its jobs.
 */
class TabFragmentAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment = if (position == 0) TaskFragment() else JobsListFragment()
}
