/*
 * Robolectric tests of the login screen (MainActivity) and of what follows a login. Each test puts
 * its preconditions in place first: preferences, the server's fields or a locally finished job. It
 * then builds the screen, types a tab number and clicks login. Because login answers
 * asynchronously, the test polls with idleUntil for a toast, a started activity or a changed
 * server record. Shared state such as WorkPreferences, Globals and the DAOs is reached through
 * inject and io, and the server's records are read back to confirm what the app sent.
 */
package com.example.kpdarbuapskaita

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.example.kpdarbuapskaita.internals.Globals
import android.widget.Button
import com.example.kpdarbuapskaita.data.db.ReasonDao
import com.example.kpdarbuapskaita.data.network.request.FinishJobPost
import com.example.kpdarbuapskaita.data.repository.JobRepository
import com.example.kpdarbuapskaita.data.repository.OfflineDataRepository
import com.example.kpdarbuapskaita.ui.MainActivity
import com.example.kpdarbuapskaita.ui.tasks.list.TaskListActivity
import com.example.kpdarbuapskaita.ui.updates.UpdateApplicationWindow
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTest() {
    /**
     * The order matters: the second permission request must repeat these names in exactly this
     * order, and the denied-results array is sized to match these three.
     */
    private val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * setup() runs the activity through its start-up lifecycle before returning, so anything the
     * screen reads at start must be stored before this is called.
     */
    private fun loginScreen() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun MainActivity.logInAs(tabNumber: String) {
        binding.editTextTabNr.setText(tabNumber)
        binding.buttonLogin.performClick()
    }

    @Test
    fun startShowsTheLastTabNumber() {
        // Stored before the screen is built, because the field is filled during setup.
        inject<WorkPreferences>().setCurrentTabNr("1234")
        assertEquals("1234", loginScreen().binding.editTextTabNr.text.toString())
    }

    @Test
    fun refusedPermissionsAreAskedForAgain() {
        shadowOf(app).denyPermissions(*permissions)
        val main = loginScreen()
        // Request code 1 shows the activity asks for the permissions at start-up.
        assertEquals(1, shadowOf(main).lastRequestedPermission.requestCode)

        // The system answers the request: all three refused.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(3) { PackageManager.PERMISSION_DENIED }))
        // The refusal makes the activity show a dialog, and its OK button triggers the new
        // request.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<Button>(R.id.dialogOK).performClick()

        assertTrue(!dialog.isShowing)
        // The first request was consumed when the result was fed back, so this is the new request
        // made after OK.
        val again = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(permissions.toList(), again.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!.toList())
    }

    @Test
    fun emptyFieldAndUnknownTabNumberAreRefused() {
        val prefs = app.getSharedPreferences("darbuApp", Context.MODE_PRIVATE)
        // A stale token is stored first, so the later check proves the refused login overwrote it
        // with an empty string rather than leaving it untouched.
        prefs.edit().putString("currentToken", "old").commit()
        val main = loginScreen()

        main.logInAs("")
        // This is asserted straight after the click with no idling, so the empty-field check runs
        // synchronously on the click.
        assertEquals("Įveskite prisijungimo duomenis", toast())

        main.logInAs("999")
        // The toast carries the server's own error message, so the wait ends only once the
        // server's refusal has reached the screen.
        idleUntil("the server's answer") { toast() == "Invalid credentials" }
        assertEquals("", prefs.getString("currentToken", null))
        assertNull(startedActivity(main))
    }

    @Test
    fun knownTabNumberLoadsTheReferenceDataOpensTheTaskListAndFollowsTheGps() {
        val main = loginScreen()
        main.logInAs("1234")
        // A started activity is the sign that login finished.
        idleUntil("login") { startedActivity(main) != null }
        assertEquals(TaskListActivity::class.java.name, startedActivity(main)!!.component!!.className)
        assertEquals("1234", inject<WorkPreferences>().getCurrentTabNr())
        // Two reasons were stored locally as part of login's reference data.
        assertEquals(2, io { inject<ReasonDao>().getReasonsList() }.size)

        val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // This only reaches Globals if login registered a GPS listener.
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 54.6936; longitude = 25.1899 })
        idleUntil("the position") { Globals.currentLatitude == 54.6936 && Globals.currentLongitude == 25.1899 }
    }

    @Test
    fun newerVersionOpensTheUpdateWindowThatDownloadsAndInstalls() {
        // Set before logging in, so the version check sees 18 and login opens the update window
        // instead of the task list.
        server.appVersion = 18
        val next = logIn()
        assertEquals(UpdateApplicationWindow::class.java.name, next.component!!.className)
        assertEquals(18, next.getIntExtra("NewFileVersion", 0))

        val window = open<UpdateApplicationWindow>(next)
        assertEquals("Naujausia versija: 18", window.binding.tvNewVersion.text.toString())
        window.binding.button1.performClick()
        val started = mutableListOf<Intent>()
        // Started intents are collected into a list, because nextStartedActivity removes each one
        // it returns; the list is re-drained on every poll.
        idleUntil("the install intent") { started.addStartedActivities(); started.any { it.action == Intent.ACTION_INSTALL_PACKAGE } }

        val install = started.first { it.action == Intent.ACTION_INSTALL_PACKAGE }
        // The install intent points at a content URI under the app's provider authority.
        assertEquals("terrait.kpdarbuapskaita.provider", install.data!!.authority)
        // The button is enabled again after a successful download.
        assertTrue(window.binding.button1.isEnabled)
    }

    @Test
    fun failedDownloadShowsTheErrorAndEnablesTheButtonAgain() {
        // The window is built directly with the extras it reads, and its link points at a path the
        // server does not serve as a file, so the download fails.
        val window = open<UpdateApplicationWindow>(Intent(app, UpdateApplicationWindow::class.java)
            .putExtra("NewFileVersion", 18).putExtra("CurrentVersion", 17).putExtra("NewFileLink", server.url + "missing.apk"))
        window.binding.button1.performClick()
        // Re-enabling the button marks that the failure was handled.
        idleUntil("the failure") { window.binding.button1.isEnabled }
        assertTrue(window.binding.tvStatus.text.startsWith("Nepavyko atsisiųsti"))
        assertTrue(mutableListOf<Intent>().apply { addStartedActivities() }.none { it.action == Intent.ACTION_INSTALL_PACKAGE })
    }

    private fun MutableList<Intent>.addStartedActivities() {
        // Drains until nextStartedActivity gives null, which ends the loop through the elvis
        // return.
        while (true) add(shadowOf(app).nextStartedActivity ?: return)
    }

    @Test
    fun unsentJobsStopTheLoginAndAreSent() {
        // A job finished while offline is queued before the screen opens, so login finds unsent
        // work.
        io { inject<JobRepository>().finishJob(1001, FinishJobPost(true, 12.5, "", emptyList()), null) }
        val main = loginScreen()
        main.logInAs("1234")
        // The queued job reaches the server, where true becomes status "completed".
        idleUntil("the job to be sent") { server.job(1001).get("status").asString == "completed" }
        assertEquals("Išsiunčiami darbai. Palaukite 30s ir bandykite dar kartą.", toast())
        // Login stops here and no next screen starts.
        assertNull(startedActivity(main))
    }

    @Test
    fun queuedJobIsSentByTheFiveSecondSync() {
        val main = loginScreen()
        main.logInAs("1234")
        idleUntil("login") { startedActivity(main) != null }
        // The job is queued only after login, so only the periodic sync can send it.
        io { inject<JobRepository>().finishJob(1002, FinishJobPost(false, 0.0, "neprivažiuojama", emptyList()), null) }

        // Advances the main looper's clock by five seconds so the scheduled sync runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        idleUntil("the sync") { io { inject<OfflineDataRepository>().getOfflineDataList()!!.isEmpty() } }
        // A false first argument reaches the server as status "closed", and the note is carried
        // through.
        assertEquals("closed", server.job(1002).get("status").asString)
        assertEquals("neprivažiuojama", server.job(1002).get("note").asString)
    }
}
