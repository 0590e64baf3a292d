/*
 * Shows one task's screen. It has a two-page pager switched by two tab buttons whose tints follow
 * the selected page, a back button shown only when no task is active, and a progress bar with a
 * floating percent label. onCreate inflates the binding, gets the three view models and stores the
 * task id and start source in the task view model. Its last step starts positionProgressValue,
 * which awaits the job list. Each job-list update recomputes the totals, stores them in Globals
 * and posts the bar and label update to the handler. The system back key and back press are both
 * ignored.
 */
package com.example.kpdarbuapskaita.ui.tasks.task

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.marginStart
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.example.kpdarbuapskaita.R
import com.example.kpdarbuapskaita.databinding.ActivityTaskBinding
import com.example.kpdarbuapskaita.internals.ActivityHelper
import com.example.kpdarbuapskaita.internals.Globals
import com.example.kpdarbuapskaita.ui.base.ScopedActivity
import com.example.kpdarbuapskaita.ui.viewModels.ClassifiersViewModel
import com.example.kpdarbuapskaita.ui.viewModels.ClassifiersViewModelFactory
import com.example.kpdarbuapskaita.ui.viewModels.OfflineDataViewModel
import com.example.kpdarbuapskaita.ui.viewModels.OfflineDataViewModelFactory
import com.example.kpdarbuapskaita.ui.viewModels.TaskViewModel
import com.example.kpdarbuapskaita.ui.viewModels.TaskViewModelFactory
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class TaskActivity : ScopedActivity(), DIAware {

    /**
     * Lets the bar and label update run in a later main-thread message, so the view widths read
     * there can reflect layout.
     */
    val handler = Handler()
    override val di by closestDI()
    lateinit var binding: ActivityTaskBinding

    private lateinit var taskViewModel: TaskViewModel
    private lateinit var classifiersViewModel: ClassifiersViewModel
    private lateinit var offlineDataViewModel: OfflineDataViewModel

    /**
     * Set in onCreate from the "taskId" extra, which falls back to 0 when the extra is absent.
     */
    private var taskID: Long = -1L

    private val taskViewModelFactory: TaskViewModelFactory by instance()
    private val classifiersViewModelFactory: ClassifiersViewModelFactory by instance()
    private val offlineDataViewModelFactory: OfflineDataViewModelFactory by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityHelper.hideNavigationAndStatusBar(this)

        binding = ActivityTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.taskTextViewUser.text = Globals.currentUserName
        // Job editing is allowed exactly when some task is active, and the same condition hides
        // the back button below.
        Globals.canEditJobs = Globals.activeTaskId != null

        taskID = intent.getLongExtra("taskId", 0L)

        taskViewModel = ViewModelProvider(this, taskViewModelFactory).get(TaskViewModel::class.java)
        // Set before positionProgressValue runs at the end of onCreate.
        taskViewModel.taskId = taskID
        taskViewModel.startedFrom = intent.getStringExtra("startedFrom")

        classifiersViewModel = ViewModelProvider(this, classifiersViewModelFactory).get(ClassifiersViewModel::class.java)
        offlineDataViewModel = ViewModelProvider(this, offlineDataViewModelFactory).get(OfflineDataViewModel::class.java)

        binding.textViewTaskID.text = "ID $taskID"

        // With an active task the back button is gone as well as disabled, and system back is
        // ignored, so this screen shows no exit.
        if(Globals.activeTaskId != null)
        {
            binding.taskBackButton.isEnabled = false
            binding.taskBackButton.visibility = View.GONE
        }
        else
        {
            binding.taskBackButton.isEnabled = true
            binding.taskBackButton.visibility = View.VISIBLE
        }

        // The gps_container_background tint marks the selected tab, so this starts with the Task
        // tab highlighted.
        binding.buttonTask.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gps_container_background))

        binding.taskViewPager.adapter = TabFragmentAdapter(supportFragmentManager, lifecycle)
        binding.taskViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {

                super.onPageSelected(position)

                 // Page 1 is the page the Jobs button opens, so Jobs takes the highlight and Task
                 // turns white. Any other position highlights Task.
                 if (position == 1)
                 {
                     binding.buttonTask.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this@TaskActivity, R.color.White))
                     binding.buttonJobs.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this@TaskActivity, R.color.gps_container_background))

                     binding.taskViewPager.currentItem = 1
                 }
                else
                 {
                     binding.buttonTask.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this@TaskActivity, R.color.gps_container_background))
                     binding.buttonJobs.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this@TaskActivity, R.color.White))

                     binding.taskViewPager.currentItem = 0
                 }
            }
        })

        // The tab buttons only move the pager, and the tint change comes from the page callback
        // above.
        binding.buttonTask.setOnClickListener {
            binding.taskViewPager.currentItem = 0
        }
        binding.buttonJobs.setOnClickListener {
            binding.taskViewPager.currentItem = 1
        }

        binding.taskBackButton.setOnClickListener {
            this.finish()
        }

        positionProgressValue()
    }

    /**
     * Awaits the deferred jobs LiveData in the activity's coroutine scope, then observes it with
     * the activity as lifecycle owner.
     */
    private fun positionProgressValue() = launch {
        val jobLiveData = taskViewModel.jobs.await()

        jobLiveData.observe(this@TaskActivity) {
            // Null quantities count as zero, and each value is converted with toInt.
            var quantity = 0
            var doneQuantity = 0
            it.forEach { jobs ->
                if (jobs.job_quantity != null) quantity += jobs.job_quantity.toInt()
                if (jobs.job_completed_quantity != null) doneQuantity += jobs.job_completed_quantity.toInt()
            }
            // Integer division truncates: 7 done of 9 gives 700 / 9 = 77. A zero total gives 0
            // instead of dividing by zero.
            var percent = when (quantity == 0) {
                true -> 0
                else -> doneQuantity * 100 / quantity
            }

            // The totals are written to Globals, shared process-wide state.
            Globals.quantity = quantity
            Globals.doneQuantity = doneQuantity

            binding.textViewPercentValue.setText("${percent}%")

            handler.post(Runnable {
                binding.progressBar.progress = percent
                // Puts the label's centre at the end of the fill. A 502 px bar at 50% with max 100
                // and a 60 px label gives 500 * 50 / 100 - 30 = 220, before the start margin is
                // added.
                val intrinsicDrawableLeftWidth =
                    binding.progressBar.width.minus(2) * percent / binding.progressBar.max -
                        binding.textViewPercentValue.width / 2

                // Keep the percent label above the filled part, clamped to the bar's edges
                binding.textViewPercentValue.x = (when {
                    // Below 3% the label is pinned to the bar's left edge, and above 95% its right
                    // edge lines up with the bar's right edge.
                    percent < 3 -> {
                        binding.progressBar.marginStart
                    }
                    percent <= 95 -> {
                        intrinsicDrawableLeftWidth + binding.progressBar.marginStart
                    }

                    else -> {
                        binding.progressBar.width + binding.progressBar.marginStart - binding.textViewPercentValue.width
                    }
                }).toFloat()

                // Sets the same text as the setText call above, this time inside the posted
                // update.
                binding.textViewPercentValue.text = "${percent}%"
            })
        }
    }

    /**
     * Returning false for BACK reports the key as not handled, and onBackPressed below does
     * nothing either.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Left empty, so system back never finishes this activity, and the back button's finish() is
     * the way out.
     */
    override fun onBackPressed() {
    }
}
