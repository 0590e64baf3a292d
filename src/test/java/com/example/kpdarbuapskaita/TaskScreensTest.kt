/*
 * Robolectric tests of the task list and the task screen. Each test logs in with logIn() and opens
 * the list from the intent it returns. It then waits until the list holds two tasks before
 * clicking rows, buttons and dialogs. Tests change the server's task and job records, or Globals,
 * to steer what the app receives on its next request. They then poll with idleUntil for the
 * visible result or the server's changed state. The task screen is always opened after the list
 * has loaded, and finishing a task needs the task started first.
 */
package com.example.kpdarbuapskaita

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.kpdarbuapskaita.internals.Globals
import com.example.kpdarbuapskaita.ui.tasks.list.TaskListActivity
import com.example.kpdarbuapskaita.ui.tasks.task.TaskActivity
import com.example.kpdarbuapskaita.ui.tasks.task.TaskFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TaskScreensTest : AppTest() {

    /**
     * Collects the text of the row's direct TextView children only; nested or non-text views are
     * skipped, and the row must already be laid out or the holder is null.
     */
    private fun RecyclerView.texts(position: Int): List<String> {
        val row = findViewHolderForAdapterPosition(position)!!.itemView as android.view.ViewGroup
        return (0 until row.childCount).mapNotNull { (row.getChildAt(it) as? TextView)?.text?.toString() }
    }

    private fun taskList(): TaskListActivity {
        val list = open<TaskListActivity>(logIn())
        // Every test relies on the server giving this worker exactly two tasks.
        idleUntil("the tasks") { list.findViewById<RecyclerView>(R.id.taskListRecyclerView).adapter?.itemCount == 2 }
        return list
    }

    /** The task screen, as opened from the loaded task list (or from login, for a task in progress). */
    private fun taskScreen(taskId: Long, startedFrom: String): TaskFragment {
        // Called only so the list has loaded before the task screen opens.
        taskList()
        val screen = open<TaskActivity>(Intent(app, TaskActivity::class.java).putExtra("taskId", taskId).putExtra("startedFrom", startedFrom))
        // The fragment loads after the activity, so this waits until its view exists.
        idleUntil("the task tab") { screen.supportFragmentManager.fragments.any { it is TaskFragment && it.view != null } }
        return screen.supportFragmentManager.fragments.filterIsInstance<TaskFragment>().first()
    }

    @Test
    fun taskListShowsTheTasksAndATapOpensOne() {
        val list = taskList()
        val recycler = list.findViewById<RecyclerView>(R.id.taskListRecyclerView)
        assertTrue(recycler.texts(0).containsAll(listOf("ID 101 Planinis, Skundas", "A1", "2026-12-20")))
        assertEquals("Jonas Jonaitis", list.findViewById<TextView>(R.id.textViewUser).text.toString())

        // The second row holds task 102, which the assertions below check.
        recycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val opened = startedActivity(list)!!
        assertEquals(TaskActivity::class.java.name, opened.component!!.className)
        assertEquals(102L, opened.getLongExtra("taskId", 0))

        list.findViewById<android.view.View>(R.id.backButton).performClick()
        // The back button finishes the list.
        assertTrue(list.isFinishing)
    }

    @Test
    fun taskListRefreshesEveryThirtySeconds() {
        val list = taskList()
        // A refresh that fails does not stop the next one.
        val token = Globals.CURRENT_TOKEN
        Globals.CURRENT_TOKEN = "expired"
        // Advances the clock by thirty seconds so the periodic refresh fires while the token is
        // invalid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        idleUntil("the failed refresh") { toast() != null }
        Globals.CURRENT_TOKEN = token
        // Marking the task finished on the server makes the next refresh return one task, which
        // proves refreshes go on after a failure.
        server.task(102).addProperty("task_status", "finished")

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        idleUntil("the refresh") { list.findViewById<RecyclerView>(R.id.taskListRecyclerView).adapter?.itemCount == 1 }
    }

    @Test
    fun checkKmShowsTheRoadAtTheCurrentPosition() {
        val list = taskList()
        // The position is put straight into Globals, which the km check reads, instead of going
        // through the GPS.
        Globals.currentLatitude = 54.6936
        Globals.currentLongitude = 25.1899
        list.findViewById<Button>(R.id.checkKM).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<Button>(R.id.dialogCheckKM).performClick()
        idleUntil("the road") { dialog.findViewById<TextView>(R.id.dialogTextRoad).text.toString() == "A1" }
        // The displayed km is compared within 0.1.
        assertEquals(5.85, dialog.findViewById<TextView>(R.id.dialogTextKM).text.toString().toDouble(), 0.1)

        Globals.currentLatitude = 55.5
        Globals.currentLongitude = 21.1
        dialog.findViewById<Button>(R.id.dialogCheckKM).performClick()
        // A position with no nearby road gives the toast instead of a road.
        idleUntil("the toast") { toast() == "Nepavyko nuskaityti kelio numerio" }
    }

    @Test
    fun taskScreenShowsTheTask() {
        val task = taskScreen(101, "TaskListActivity").binding
        // The task details arrive asynchronously, so this waits until the duration is filled.
        idleUntil("the task") { task.textViewDurationValue.text.isNotEmpty() }
        assertEquals("1h 30 min", task.textViewDurationValue.text.toString())
        assertEquals("ABC123", task.textViewMechanismValue.text.toString())
        assertEquals("Ona Onaitė", task.textViewResponsiblePersonValue.text.toString())
        assertEquals("A1", task.textViewRoadsValue.text.toString())
        assertEquals("Planinis, Skundas", task.taskTitleTaskFragment.text.toString())
        assertEquals(1, task.taskWorkersRecyclerView.adapter!!.itemCount)
        assertEquals(1, task.taskMaterialsRecyclerView.adapter!!.itemCount)
        assertEquals(3, task.reasonSpinner.adapter.count)

        task.imageViewPhone.performClick()
        // The dial intent is started through the application, so it is read from the app's shadow.
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+37060000000", dial.data.toString())
    }

    private fun TaskFragment.start() {
        binding.buttonStart.performClick()
        (ShadowDialog.getLatestDialog() as android.app.TimePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The changed button text marks that the start completed.
        idleUntil("the start") { binding.buttonStart.text.toString() == "VYKDOMA" }
    }

    @Test
    fun startingATaskStartsItOnTheServer() {
        val fragment = taskScreen(101, "TaskListActivity")
        fragment.start()

        assertEquals("in_progress", server.task(101).get("task_status").asString)
        assertEquals(101L, Globals.activeTaskId)
        assertTrue(fragment.binding.editTextComment.isEnabled)
        assertEquals(android.view.View.GONE, (fragment.requireActivity() as TaskActivity).binding.taskBackButton.visibility)

        // A second press is refused at once with a toast.
        fragment.binding.buttonStart.performClick()
        assertEquals("Užduotis jau pradėta.", toast())
    }

    private fun TaskFragment.finishWithReason(reason: Int) {
        // Position 0 is the spinner's default and counts as no reason, as the first press of End
        // in the finishing test shows.
        binding.reasonSpinner.setSelection(reason)
        binding.buttonEnd.performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.dialogYes).performClick()
    }

    @Test
    fun finishingATaskNeedsAReasonAndAllJobsDone() {
        val fragment = taskScreen(101, "MainActivity")
        fragment.start()
        // The job totals load after the start, and the later finish steps wait on them.
        idleUntil("the job totals") { Globals.quantity == 16 }

        fragment.binding.buttonEnd.performClick()
        assertEquals("Pasirinkite priežastį.", toast())

        fragment.finishWithReason(1)
        // The server refuses while the task's jobs are open, and the app shows that refusal.
        idleUntil("the refusal") { toast() == "Visi užduoties darbai turi būti pabaigti arba uždaryti." }

        server.job(1001).addProperty("status", "completed")
        // Both jobs are marked done on the server only, so the second attempt can succeed.
        server.job(1002).addProperty("status", "closed")
        fragment.finishWithReason(1)
        idleUntil("the finish") { fragment.requireActivity().isFinishing }
        assertEquals("finished", server.task(101).get("task_status").asString)
        assertEquals(1, server.task(101).get("reason_id").asInt)
        assertEquals(TaskListActivity::class.java.name, shadowOf(fragment.requireActivity()).nextStartedActivity.component!!.className)
    }

    @Test
    fun taskIsNotFinishedWhileQueuedJobsCannotBeSent() {
        val fragment = taskScreen(101, "TaskListActivity")
        fragment.start()
        // A locally queued done job for id 9999 must be sent before the task can finish, and its
        // send is refused.
        io { inject<com.example.kpdarbuapskaita.data.db.DoneJobDao>().insert(com.example.kpdarbuapskaita.data.db.entity.DoneJobEntry(9999, true, 1.0, null)) }
        server.job(1001).addProperty("status", "completed")
        server.job(1002).addProperty("status", "completed")

        fragment.finishWithReason(1)
        // Waits until the send was attempted and the job work flag cleared.
        idleUntil("the refused send") { "POST /api/v3/task-management/jobs/9999/finish" in server.requests && !Globals.jobWorking }
        // Runs any remaining main-thread work before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        // The refused entry stays queued, and the task stays in progress on the server.
        assertEquals(1, io { inject<com.example.kpdarbuapskaita.data.db.DoneJobDao>().getDoneJobsList() }.size)
        assertEquals("in_progress", server.task(101).get("task_status").asString)
        assertFalse(fragment.requireActivity().isFinishing)
    }
}
