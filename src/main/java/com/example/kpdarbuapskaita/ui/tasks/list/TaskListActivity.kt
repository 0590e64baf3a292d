/*
 * Shows the current user's task list in a RecyclerView and keeps it up to date. onCreate builds
 * both view models from injected factories, then loadData fetches the list once and observes it.
 * After that, a main-thread Handler loop every 30 seconds and swipe-to-refresh both go through
 * refreshList, which the taskListLoaded flag limits to one reload at a time. Each load turns
 * TaskEntry rows into TaskListItem rows with route and origin strings and installs a new adapter
 * whose clicks open TaskActivity. A separate dialog asks LocationViewModel for the road number and
 * position at the current Globals coordinates.
 */
package com.example.kpdarbuapskaita.ui.tasks.list

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.kpdarbuapskaita.R
import com.example.kpdarbuapskaita.data.db.entity.TaskEntry
import com.example.kpdarbuapskaita.databinding.ActivityTaskListBinding
import com.example.kpdarbuapskaita.internals.ActivityHelper
import com.example.kpdarbuapskaita.internals.Globals
import com.example.kpdarbuapskaita.ui.base.ScopedActivity
import com.example.kpdarbuapskaita.ui.tasks.task.TaskActivity
import com.example.kpdarbuapskaita.ui.viewModels.LocationViewModel
import com.example.kpdarbuapskaita.ui.viewModels.LocationViewModelFactory
import com.example.kpdarbuapskaita.ui.viewModels.TaskListViewModel
import com.example.kpdarbuapskaita.ui.viewModels.TaskListViewModelFactory
import com.xwray.groupie.GroupieAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class TaskListActivity : ScopedActivity(), DIAware {

    override val di by closestDI()

    private lateinit var binding: ActivityTaskListBinding
    private lateinit var taskListViewModel: TaskListViewModel
    private lateinit var locationViewModel: LocationViewModel

    private val taskListViewModelFactory: TaskListViewModelFactory by instance()
    private val locationViewModelFactory: LocationViewModelFactory by instance()

    private var taskListLoaded = false

    private val handler = Handler(Looper.getMainLooper())

    /**
     * The task that refreshes the task list every 30 seconds.
     */
    private val backgroundTaskListTask: Runnable = object : Runnable {
        // The task posts itself again after every run, so once started it repeats until its
        // callbacks are removed from the handler when the activity is destroyed.
        override fun run() {
            refreshList()
            handler.postDelayed(this, 30000)
        }
    }

    /**
     * Both view models have to be assigned before loadData, which uses taskListViewModel at once.
     * Posting the timer task last runs its first refreshList after onCreate returns, and that call
     * does nothing while the first load is still pending.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHelper.hideNavigationAndStatusBar(this)
        binding = ActivityTaskListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.textViewUser.text = Globals.currentUserName

        taskListViewModel = ViewModelProvider(
            this,
            taskListViewModelFactory
        ).get(
            TaskListViewModel::class.java
        )

        locationViewModel = ViewModelProvider(
            this,
            locationViewModelFactory
        ).get(
            LocationViewModel::class.java
        )

        loadData()

        binding.backButton.setOnClickListener(View.OnClickListener {
            finish()
        })
        binding.checkKM.setOnClickListener(View.OnClickListener {
            showDialog()
        })

        binding.swipeContainerTaskList.setOnRefreshListener {
            // The spinner is set here as well because refreshList leaves it alone when the guard
            // is already taken; it then stays on until the running reload clears it.
            binding.swipeContainerTaskList.isRefreshing = true
            refreshList()
        }
        handler.post(backgroundTaskListTask)
    }

    /**
     * Generate a task items.
     */
    private fun List<TaskEntry>.toTaskItems(): List<TaskListItem> {
        // For each entry, runBlocking blocks the calling thread until both view-model strings for
        // that id are fetched, so a list of 3 tasks makes 6 calls one after another before the
        // list is returned.
        return this.map { taskEntry ->
            var routes = ""
            var origins = ""
            runBlocking {
                routes = taskListViewModel.getTaskRoutesString(taskEntry.id)
                origins = taskListViewModel.getTaskOriginsString(taskEntry.id)

            }

            TaskListItem(taskEntry, routes, origins)
        }
    }

    /**
     * Initialize recycler view.
     */
    private fun initRecyclerView(taskListItem: List<TaskListItem>) {
        // A fresh adapter is built on every load, replacing the previous one and its click
        // listener rather than updating items in place.
        val groupAdapter = GroupieAdapter()
        groupAdapter.addAll(taskListItem)
        binding.taskListRecyclerView.apply {
            layoutManager = LinearLayoutManager(applicationContext)
            adapter = groupAdapter
        }
        groupAdapter.setOnItemClickListener { item, view ->
            val taskEntry = (item as? TaskListItem)?.taskEntry

            if (taskEntry != null) {
                // Tasks whose status is "in_progress" are refused with a toast and open nothing.
                if (taskEntry.task_status == "in_progress") {
                    Toast.makeText(this, "Užduotis jau vykdoma.", Toast.LENGTH_SHORT).show()
                    return@setOnItemClickListener
                }
                val intent =
                    Intent(this, TaskActivity::class.java).also {
                        it.putExtra("taskId", taskEntry.id)
                        it.putExtra("startedFrom", "TaskListActivity")
                    }
                this.startActivity(intent)
            }
        }
    }

    /**
     * Load data from the view model.
     */
    private fun loadData() = launch {
        binding.swipeContainerTaskList.isRefreshing = true
        // getTaskList gives a Deferred, and awaiting it yields a LiveData observed with this
        // activity as lifecycle owner. Every later value it emits while the activity lives runs
        // this handler again and rebuilds the list, and a null value is skipped without touching
        // the spinner or the guard.
        val response = taskListViewModel.getTaskList()

        response.await().observe(
            this@TaskListActivity,
            { response ->
                if (response == null) return@observe
                if (!response.success) {
                    this.cancel()
                    // The refresh guard is released, so a later refresh tries again.
                    taskListLoaded = true
                    binding.swipeContainerTaskList.isRefreshing = false
                    Toast.makeText(this@TaskListActivity, response.message, Toast.LENGTH_SHORT)
                        .show()
                    return@observe

                }
                // Data is taken with !!, so a successful response is expected to carry a list.
                taskListLoaded = true
                initRecyclerView(response.data!!.toTaskItems())
                binding.swipeContainerTaskList.isRefreshing = false
            })

    }

    /**
     * Reload the data.
     */
    private fun refreshList() = launch(Dispatchers.Main) {


        // taskListLoaded acts as a guard: while a reload is in flight it is false, so the
        // 30-second timer and swipe-to-refresh cannot start a second reload on top of it. It
        // starts false, so nothing reloads until loadData has delivered its first answer.
        if (taskListLoaded) {
            taskListLoaded = false

            // This reload runs in the activity's scope, so it is cancelled with the activity.
            launch(Dispatchers.Main) {
                // reloadTaskList returns the response directly, unlike getTaskList, so no observer
                // is registered here.
                val response = taskListViewModel.reloadTaskList()

                // On failure the guard is released too, so a later refresh tries again.
                if (!response.success) {
                    Toast.makeText(this@TaskListActivity, response.message, Toast.LENGTH_SHORT)
                        .show()
                    taskListLoaded = true
                    binding.swipeContainerTaskList.isRefreshing = false
                    return@launch
                }
                initRecyclerView(response.data!!.toTaskItems())
                taskListLoaded = true
                binding.swipeContainerTaskList.isRefreshing = false
            }
        }
    }

    /**
     * Opens a dialog with no title and a transparent window background. The later
     * setCanceledOnTouchOutside(true) call also lets a tap outside close it, in addition to the
     * dialog's own back button.
     */
    private fun showDialog() {

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_check_km)

        dialog.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        val checkKm: Button = dialog.findViewById<Button>(R.id.dialogCheckKM)
        val backButton: Button = dialog.findViewById<Button>(R.id.dialogBack)
        val txtRoadNumber = dialog.findViewById<TextView>(R.id.dialogTextRoad)
        val txtRoadPosition = dialog.findViewById<TextView>(R.id.dialogTextKM)

        checkKm.setOnClickListener(View.OnClickListener {
            launch {
                // The coordinates are copied from Globals on every click, so each tap looks up the
                // latest known position.
                locationViewModel.latitude = Globals.currentLatitude
                locationViewModel.longitude = Globals.currentLongitude

                var response = locationViewModel.locationListNew()

                // A null or failed response and a first entry whose roadNumber is "0" both show
                // the same toast; otherwise the first entry fills the two text views. An empty
                // list matches none of these branches, so nothing changes on screen.
                if (response == null || !response.success) {
                    Toast.makeText(
                        this@TaskListActivity,
                        "Nepavyko nuskaityti kelio numerio",
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (response.data!!.firstOrNull()?.roadNumber == "0") {
                    Toast.makeText(
                        this@TaskListActivity,
                        "Nepavyko nuskaityti kelio numerio",
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (response.data!!.isNotEmpty()) {

                    txtRoadNumber.text = response.data!![0].roadNumber
                    txtRoadPosition.text = response.data!![0].roadPosition
                        .toString()

                }
            }
        })
        backButton.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    /**
     * Map a road side title to its key.
     */
    fun roadSideKey(title: String): String {
        // Titles must match exactly, case included; for example "Abi" gives "both", and any title
        // not listed falls to the else branch.
        return when (title) {
            "SD" -> "right_road_dividing_bar"
            "SK" -> "left_road_dividing_bar"
            "Abi" -> "both"
            "Ašyje" -> "axis"
            "Kairė" -> "left"
            "Dešinė" -> "right"
            else -> ""
        }
    }

    /**
     * The back key returns false without calling the base handler, and onBackPressed below is
     * empty, so hardware back does not close this screen; in this code backButton calling finish
     * is the way out.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                false
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onBackPressed() {
        return
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this, the handler would keep reposting the loop, holding on to the activity and
        // calling refreshList after it is destroyed.
        handler.removeCallbacks(backgroundTaskListTask)
    }


}
