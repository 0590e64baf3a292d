package com.example.kpdarbuapskaita

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.example.kpdarbuapskaita.data.db.DoneJobDao
import com.example.kpdarbuapskaita.data.db.JobDao
import com.example.kpdarbuapskaita.data.db.PhotoDao
import com.example.kpdarbuapskaita.data.db.entity.JobEntry
import com.example.kpdarbuapskaita.data.repository.OfflineDataRepository
import com.example.kpdarbuapskaita.databinding.ActivityJobBinding
import com.example.kpdarbuapskaita.internals.Globals
import com.example.kpdarbuapskaita.ui.jobs.job.ImageFullScreenDialog
import com.example.kpdarbuapskaita.ui.jobs.job.JobActivity
import com.example.kpdarbuapskaita.ui.jobs.job.NewJobActivity
import com.example.kpdarbuapskaita.ui.jobs.job.mediaFilesDir
import com.example.kpdarbuapskaita.ui.jobs.list.JobsListFragment
import com.example.kpdarbuapskaita.ui.tasks.list.TaskListActivity
import com.example.kpdarbuapskaita.ui.tasks.task.TaskActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// A tall phone: the jobs tab lays out both jobs of the task, the job screen all of its views.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class JobScreensTest : AppTest() {

    /** Logs in, loads the task list and opens task 101's jobs tab, the task started or not. */
    private fun jobsTab(started: Boolean): JobsListFragment {
        open<TaskListActivity>(logIn())
        idleUntil("the tasks") { io { inject<JobDao>().getJobsList() }.isNotEmpty() }
        if (started) {
            // As login leaves it for a task in progress.
            Globals.activeTaskId = 101
            Globals.activeTaskStartedAt = "2026-12-12T08:00:00+02:00"
            server.task(101).addProperty("task_status", "in_progress")
        }
        val screen = open<TaskActivity>(Intent(app, TaskActivity::class.java).putExtra("taskId", 101L))
        screen.binding.buttonJobs.performClick()
        idleUntil("the jobs") {
            screen.supportFragmentManager.fragments.filterIsInstance<JobsListFragment>().firstOrNull()?.view
                ?.findViewById<RecyclerView>(R.id.job_list_recyclerView)?.findViewHolderForAdapterPosition(1) != null
        }
        return screen.supportFragmentManager.fragments.filterIsInstance<JobsListFragment>().first()
    }

    private fun JobsListFragment.row(position: Int) = binding.jobListRecyclerView.findViewHolderForAdapterPosition(position)!!.itemView

    /** The job screen's views, bound anew: the screen keeps its own binding to itself. */
    private val JobActivity.views get() = ActivityJobBinding.bind(findViewById(R.id.cl_jobMain))

    private fun jobScreen(jobId: Long): JobActivity {
        jobsTab(started = true)
        val job = io { inject<JobDao>().getJob(jobId) }
        return open(Intent(app, JobActivity::class.java).putExtra("job", job).putExtra("position", 0))
    }

    @Test
    fun jobsTabShowsTheJobsAndTheCheckboxQueuesThem() {
        val tab = jobsTab(started = true)
        val row = tab.row(0)
        assertEquals("Duobių taisymas", row.findViewById<TextView>(R.id.textView_job_title_jobItem).text.toString())
        assertEquals("A1 [5.2] - [6.0], D", row.findViewById<TextView>(R.id.textView_route_cords).text.toString())
        assertEquals("12.5", row.findViewById<TextView>(R.id.textView_count).text.toString())
        // A critical job shows a warning icon, alone or with others.
        assertTrue(listOf(R.id.imageView_job_warning, R.id.cl_2images, R.id.cl_3images).any { row.findViewById<View>(it).visibility == View.VISIBLE })

        row.findViewById<ImageView>(R.id.checkBox2).performClick()
        assertEquals("Darbas sėkmingai užbaigtas.", toast())
        val queued = io { inject<DoneJobDao>().getDoneJob(1001) }
        assertTrue(queued.is_completed)
        assertEquals(12.5, queued.job_completed_quantity, 0.0)
    }

    @Test
    fun checkboxWithoutAnActiveTaskIsRefused() {
        jobsTab(started = false).row(0).findViewById<ImageView>(R.id.checkBox2).performClick()
        assertEquals("Užduotis nėra pradėta.", toast())
        assertTrue(io { inject<DoneJobDao>().getDoneJobsList() }.isEmpty())
    }

    @Test
    fun jobsTabChecksKmAndOpensJobsInTurn() {
        val tab = jobsTab(started = true)
        Globals.currentLatitude = 54.6936
        Globals.currentLongitude = 25.1899
        tab.binding.checkKM.performClick()
        idleUntil("the road") { tab.binding.tvRoadKm.text.startsWith("A1 5.8") }

        tab.row(0).performClick()
        val first = shadowOf(tab.requireActivity()).nextStartedActivityForResult
        assertEquals(1001L, first.intent.getParcelableExtra<JobEntry>("job")!!.id)

        // The job screen's next button answers RESULT_OK with its position: the next job opens.
        shadowOf(tab.requireActivity()).receiveResult(first.intent, Activity.RESULT_OK, Intent().putExtra("position", 0))
        val next = shadowOf(tab.requireActivity()).nextStartedActivityForResult.intent
        assertEquals(1002L, next.getParcelableExtra<JobEntry>("job")!!.id)
        assertEquals(1, next.getIntExtra("position", -1))
    }

    @Test
    fun quantityStaysBetweenZeroAndThePlannedQuantity() {
        val job = jobScreen(1001).views
        assertEquals("12.5", job.editTextQuantityJob.text.toString())

        job.buttonPlusQuantityJob.performClick()
        assertEquals("Pasiekta MAX riba.", toast())
        job.buttonMinusQuantityJob.performClick()
        assertEquals("12.4", job.editTextQuantityJob.text.toString())

        job.editTextQuantityJob.setText("30")
        assertEquals("12.5", job.editTextQuantityJob.text.toString())
        job.editTextQuantityJob.setText("0")
        job.buttonMinusQuantityJob.performClick()
        assertEquals("Pasiekta MIN riba.", toast())

        // A typed quantity, saved as done, is the one that is queued.
        job.editTextQuantityJob.setText("5")
        job.toggleButtonDone.performClick()
        job.buttonSaveJob.performClick()
        idleUntil("the save") { job.buttonSaveJob.text.toString() == "Išsaugota" }
        assertEquals(5.0, io { inject<DoneJobDao>().getDoneJob(1001) }.job_completed_quantity, 0.0)
    }

    @Test
    fun savedJobIsQueuedWithItsMaterialsAndPhotosAndSent() {
        val screen = jobScreen(1001)
        val job = screen.views
        job.buttonSaveJob.performClick()
        idleUntil("the prompt") { toast() == "Pažymėkite ar darbas atliktas ar ne." }

        // A photo from the gallery, one from the camera, and the second one deleted again.
        val picked = File(app.cacheDir, "picked.jpg").apply { writeBytes(byteArrayOf(7, 7, 7)) }
        job.galleryButton.performClick()
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        idleUntil("the picked photo") { job.photosRecycler.adapter!!.itemCount == 1 }
        job.photoButton.performClick()
        File(screen.mediaFilesDir(), "camera-picture.jpg").writeBytes(byteArrayOf(9, 9))
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        idleUntil("both photos") { job.photosRecycler.adapter!!.itemCount == 2 }

        job.photosRecycler.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ImageButton>(R.id.delete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil("the deletion") { job.photosRecycler.adapter!!.itemCount == 1 }

        job.photosRecycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.imageView).performClick()
        screen.supportFragmentManager.executePendingTransactions()
        assertTrue(screen.supportFragmentManager.fragments.any { it is ImageFullScreenDialog })

        // The material row keeps its count when it is bound again.
        job.materialsListRecyclerViewJob.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<Button>(R.id.buttonPlusQuantityMaterial).performClick()
        job.materialsListRecyclerViewJob.adapter!!.notifyItemChanged(0)
        idleUntil("the material row") { !job.materialsListRecyclerViewJob.hasPendingAdapterUpdates() }
        job.materialsListRecyclerViewJob.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<Button>(R.id.buttonPlusQuantityMaterial).performClick()
        job.toggleButtonDone.performClick()
        job.editTextCommentJob.setText("užtaisyta")
        job.buttonSaveJob.performClick()
        idleUntil("the save") { job.buttonSaveJob.text.toString() == "Išsaugota" }
        assertFalse(job.buttonSaveJob.isEnabled)
        assertEquals(1, io { inject<PhotoDao>().getAllForJob(1001) }.size)

        assertTrue(io { inject<OfflineDataRepository>().doTheJob(app) }.success)
        val sent = server.job(1001)
        assertEquals("užtaisyta", sent.get("note").asString)
        assertEquals(2.0, sent.getAsJsonArray("materials")[0].asJsonObject.get("used_quantity").asDouble, 0.0)
        val path = sent.getAsJsonArray("photos").single().asJsonObject.get("path").asString
        assertEquals(listOf<Byte>(7, 7, 7), server.photo(path)!!.toList())
    }

    @Test
    fun mapButtonOpensTheRoadSection() {
        val screen = jobScreen(1001)
        screen.views.buttonMap.performClick()
        val map = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, map.action)
        assertTrue(map.data.toString(), map.data.toString().startsWith("geo:54.69"))
    }

    private fun newJob(): NewJobActivity {
        jobsTab(started = true)
        Globals.currentLatitude = 54.6936
        Globals.currentLongitude = 25.1899
        val screen = open<NewJobActivity>(Intent(app, NewJobActivity::class.java))
        idleUntil("the GPS position") { screen.binding.editTextRoadNo.text.toString() == "A1" }
        return screen
    }

    private fun NewJobActivity.choose(cipher: Int, side: Int) {
        binding.editTextJobNumber.performClick()
        val list = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.search_list_view)
        shadowOf(list).performItemClick(cipher)
        binding.editTextRoadSide.performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(side).performClick()
    }

    @Test
    fun newJobIsCreatedOnTheServerAndShownInTheJobsTab() {
        val screen = newJob()
        assertEquals(5.85, screen.binding.editTextRoadStart.text.toString().toDouble(), 0.1)
        screen.choose(0, R.id.btnLeftLinear)
        screen.binding.editTextRoadEnd.setText("6.5")
        screen.binding.buttonPlus.performClick()
        screen.binding.buttonCreateNewJob.performClick()
        // The screen waits for the server without holding the main thread.
        assertFalse(screen.isFinishing)

        idleUntil("the creation") { screen.isFinishing }
        assertEquals("Darbas sukurtas sėkmingai.", toast())
        val created = server.task(101).getAsJsonArray("jobs").last().asJsonObject
        assertEquals("Duobių taisymas", created.get("job_name").asString)
        assertEquals("left", created.get("road_side").asString)
        assertEquals(2.0, created.get("job_quantity").asDouble, 0.0)
        assertTrue(io { inject<JobDao>().getJobsList() }.any { it.id == created.get("id").asLong })
    }

    @Test
    fun newJobNeedsEveryFieldAndALoadedRoadSection() {
        val screen = newJob()
        screen.binding.editTextRoadEnd.setText("6.5")
        screen.binding.buttonCreateNewJob.performClick()
        assertEquals("Pasirinkite kelio pusę.", toast())

        screen.choose(1, R.id.btnRightLinear)
        screen.binding.buttonPlus.performClick()
        screen.binding.editTextRoadNo.setText("")
        screen.binding.buttonCreateNewJob.performClick()
        assertEquals("Įveskite kelio numerį.", toast())

        screen.binding.editTextRoadNo.setText("132")
        screen.binding.editTextRoadStart.setText("9.0")
        screen.binding.editTextRoadEnd.setText("10.0")
        screen.binding.buttonCreateNewJob.performClick()
        idleUntil("the road check") { toast() == "Kelias nerastas." }
        assertFalse(screen.isFinishing)
    }
}
