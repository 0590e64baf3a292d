/*
 * Renders one additional worker of a task as a Groupie list row, showing only the worker's full
 * name.
 */
package com.example.kpdarbuapskaita.ui.tasks.task

import android.view.View
import com.example.kpdarbuapskaita.R
import com.example.kpdarbuapskaita.data.db.entity.TaskAdditionalWorkerEntry
import com.example.kpdarbuapskaita.databinding.TaskAdditionalWorkersListItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class TaskWorkersListItem(
    val workerEntry: TaskAdditionalWorkerEntry
): BindableItem<TaskAdditionalWorkersListItemBinding>(){

    override fun bind(viewBinding: TaskAdditionalWorkersListItemBinding, position: Int) {
        // The row has a single text field, so the name is the only data shown.
        viewBinding.textViewWorkerName.text = workerEntry.full_name
    }

    override fun getLayout() = R.layout.task_additional_workers_list_item

    override fun initializeViewBinding(view: View): TaskAdditionalWorkersListItemBinding {
        return TaskAdditionalWorkersListItemBinding.bind(view)
    }

}
