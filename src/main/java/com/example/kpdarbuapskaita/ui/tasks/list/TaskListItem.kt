package com.example.kpdarbuapskaita.ui.tasks.list

import android.view.View
import com.example.kpdarbuapskaita.R
import com.example.kpdarbuapskaita.data.db.entity.TaskEntry
import com.example.kpdarbuapskaita.databinding.TaskListItemBinding
import com.xwray.groupie.viewbinding.BindableItem
import java.time.LocalDate

/**
 * One task of the task list: its id and origins, its routes and its due date, with the warning
 * icon once that date is reached.
 */
class TaskListItem(
    val taskEntry: TaskEntry,
    private val routes: String,
    private val origins: String
) : BindableItem<TaskListItemBinding>() {

    override fun bind(viewBinding: TaskListItemBinding, position: Int) {
        viewBinding.taskInfo.text = "ID ${taskEntry.id} $origins"
        viewBinding.routes.text = routes
        // Keeps the first ten characters, the yyyy-MM-dd part that LocalDate.parse expects. A
        // value in another format throws there.
        val dueDate = taskEntry.must_solve_until?.take(10)
        viewBinding.dueDate.text = dueDate ?: ""
        // The warning also shows on the due day itself, not only after it.
        viewBinding.imageViewDeadlineWarning.visibility =
            if (dueDate != null && LocalDate.parse(dueDate) <= LocalDate.now()) View.VISIBLE else View.GONE
    }

    override fun getLayout() = R.layout.task_list_item

    override fun initializeViewBinding(view: View) = TaskListItemBinding.bind(view)
}
