/*
 * Renders one task material entry as a Groupie list row, showing its title on one line and its
 * quantity with the unit in brackets on another.
 */
package com.example.kpdarbuapskaita.ui.tasks.task

import android.view.View
import com.example.kpdarbuapskaita.R
import com.example.kpdarbuapskaita.data.db.entity.TaskMaterialEntry
import com.example.kpdarbuapskaita.databinding.TaskMaterialsListItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class TaskMaterialListItem(
    val customMaterialEntry: TaskMaterialEntry
): BindableItem<TaskMaterialsListItemBinding>(){

    override fun bind(viewBinding: TaskMaterialsListItemBinding, position: Int) {
        viewBinding.textViewMaterialTitle.text = customMaterialEntry.title
        val quantity = customMaterialEntry.quantity
        val unit = customMaterialEntry.unit
        // Builds the amount text from the entry's two fields; for example, quantity 2.5 with unit
        // m shows as "2.5 (m)".
        viewBinding.textViewMaterialAmount.text = "$quantity ($unit)"
    }

    override fun getLayout() = R.layout.task_materials_list_item

    override fun initializeViewBinding(view: View): TaskMaterialsListItemBinding {
        return TaskMaterialsListItemBinding.bind(view)
    }

}
