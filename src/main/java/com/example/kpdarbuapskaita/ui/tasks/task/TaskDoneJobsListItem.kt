/*
 * A Groupie list row showing one TaskMaterialEntry's title and quantity in the
 * task_materials_list_item layout. Groupie calls initializeViewBinding to wrap the inflated view,
 * then bind to fill that binding for the row's position.
 */
package com.example.kpdarbuapskaita.ui.tasks.task

import android.view.View
import com.example.kpdarbuapskaita.R
import com.example.kpdarbuapskaita.data.db.entity.TaskMaterialEntry
import com.example.kpdarbuapskaita.databinding.TaskMaterialsListItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class TaskDoneJobsListItem(val customMaterialEntry: TaskMaterialEntry) : BindableItem<TaskMaterialsListItemBinding>() {
    override fun initializeViewBinding(view: View): TaskMaterialsListItemBinding {
        return TaskMaterialsListItemBinding.bind(view)
    }
    override fun bind(viewBinding: TaskMaterialsListItemBinding, position: Int) {
        viewBinding.textViewMaterialTitle.text = customMaterialEntry.title
        // The quantity is shown through toString with no formatting.
        viewBinding.textViewMaterialAmount.text =
            customMaterialEntry.quantity.toString()
    }
    override fun getLayout() = R.layout.task_materials_list_item
}
