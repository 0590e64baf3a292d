package com.example.kpdarbuapskaita

import com.example.kpdarbuapskaita.data.db.WorkAccountingDatabase
import com.example.kpdarbuapskaita.data.db.entity.JobEntry
import com.example.kpdarbuapskaita.data.db.entity.RoadSideEntry
import com.example.kpdarbuapskaita.data.db.entity.TaskEntry
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private val db = WorkAccountingDatabase.create(RuntimeEnvironment.getApplication())

    @After
    fun close() = db.close()

    private fun task(id: Long, status: String, due: String) = TaskEntry(id, status, due, 3600, 1.0, null, null, null, null)

    private fun job(id: Long, taskId: Long, side: String, origin: String, sort: Int) = JobEntry(id, taskId, "A1", 1.0, 2.0, side,
        "Road", null, null, "1.1", "Job $id", "m2", 5.5, null, "note", "new", origin, true, "2026-12-31", null, null, sort)

    @Test
    fun taskJobsComeBackInTheirOrderWithTheirRoadSide() {
        io {
            db.roadSideDao().insert(listOf(RoadSideEntry("left", "Kairė", "K"), RoadSideEntry("right", "Dešinė", "D")))
            db.jobDao().insert(listOf(job(2, 7, "left", "planned", 1), job(1, 7, "right", "planned", 0), job(3, 8, "left", "planned", 0)))
        }

        val live = db.jobDao().getTaskJobs(7).also { it.observeForever { } }
        val end = System.currentTimeMillis() + 10_000
        while (live.value == null && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()
        val jobs = live.value!!

        assertEquals(listOf(1L, 2L), jobs.map { it.id })
        assertEquals(listOf("D", "K"), jobs.map { it.road_side_shorthand })
        assertEquals(5.5, jobs[0].job_quantity!!, 0.0)
    }

    @Test
    fun taskRoutesLeaveOutJobsWithoutARoad() = io {
        db.jobDao().insert(listOf(job(1, 7, "left", "planned", 0), job(2, 7, "left", "planned", 1).copy(road_number = null)))

        assertEquals(listOf("A1"), db.jobDao().getTaskRoutes(7))
    }

    @Test
    fun anInstalledDatabaseFromBeforeVersion8IsRecreated() {
        val file = RuntimeEnvironment.getApplication().getDatabasePath("patrolInspection.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).apply { version = 7; close() }

        assertEquals(0, io { db.taskDao().getTaskList() }.size)
    }

    @Test
    fun taskListLeavesOutTasksInProgressAndPatrolOnlyTasks() = io {
        db.taskDao().insert(listOf(task(1, "new", "2026-12-20"), task(2, "in_progress", "2026-12-01"), task(3, "new", "2026-12-10"), task(4, "new", "2026-12-01")))
        db.jobDao().insert(listOf(job(10, 1, "left", "planned", 0), job(11, 2, "left", "planned", 0),
            job(12, 3, "left", "complaint", 0), job(13, 4, "left", "patrol_inspection", 0)))

        assertEquals(listOf(3L, 1L), db.taskDao().getTaskList().map { it.id })
    }

    @Test
    fun finishedJobStatusIsWrittenBack() = io {
        db.jobDao().insert(listOf(job(1, 7, "left", "planned", 0)))

        assertEquals(1, db.jobDao().updateJobStatus(1, "completed", 4.0, null, true))

        val stored = db.jobDao().getJob(1)
        assertEquals("completed", stored.status)
        assertEquals(4.0, stored.job_completed_quantity!!, 0.0)
        assertEquals(true, stored.isDone)
        assertNull(stored.note)
    }
}
