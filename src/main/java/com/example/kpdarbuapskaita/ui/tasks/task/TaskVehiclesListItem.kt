/*
 * Renders one additional vehicle of a task as a Groupie list row, showing only its license plate.
 */
package com.example.kpdarbuapskaita.ui.tasks.task

import android.view.View
import com.example.kpdarbuapskaita.R
import com.example.kpdarbuapskaita.data.db.entity.TaskAdditionalVehicleEntry
import com.example.kpdarbuapskaita.databinding.TaskAdditionalWorkersListItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class TaskVehiclesListItem(
    val vehicleEntry: TaskAdditionalVehicleEntry
): BindableItem<TaskAdditionalWorkersListItemBinding>(){

    override fun bind(viewBinding: TaskAdditionalWorkersListItemBinding, position: Int) {
        viewBinding.textViewWorkerName.text = vehicleEntry.license_plate
    }

    /**
     * Reuses the workers' row layout and binding, so the plate is written into the view named for
     * a worker's name.
     */
    override fun getLayout() = R.layout.task_additional_workers_list_item

    override fun initializeViewBinding(view: View): TaskAdditionalWorkersListItemBinding {
        return TaskAdditionalWorkersListItemBinding.bind(view)
    }

}
