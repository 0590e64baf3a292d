package com.example.kpdarbuapskaita

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.core.content.FileProvider
import com.example.kpdarbuapskaita.internals.Globals
import java.time.Duration
import com.example.kpdarbuapskaita.ui.MainActivity
import com.example.kpdarbuapskaita.ui.tasks.list.TaskListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

/** The phone as the user has it: the app's permissions granted, Wi-Fi up. */
fun setUpPhone(app: Application) {
    shadowOf(app).grantPermissions(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION
    )
    val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
        ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
}

/** Runs the block on an IO thread: Room refuses the main thread. */
fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

/**
 * Runs the app as WorkAccountingApp joins it, against the stand-in backend started in-process.
 */
abstract class AppTest {
    lateinit var server: StandInServer
    val app: WorkAccountingApp get() = RuntimeEnvironment.getApplication() as WorkAccountingApp

    @Before
    fun startBackend() {
        server = StandInServer().start()
        System.setProperty("api.url", server.url + "api/")
        System.setProperty("ping.url", server.url)
        System.setProperty("photo.url", server.url)
        Globals.activeTaskId = null
        Globals.activeTaskStartedAt = null
        Globals.jobWorking = false
        Globals.CURRENT_TOKEN = ""
        Globals.CURRENT_CONNECTION_TOKEN = ""
        // FileProvider keeps each authority's folders for the process, while each test has a data folder of its own.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        setUpPhone(app)
    }

    @After
    fun stopBackend() = server.stop()

    inline fun <reified T : Any> inject(): T = app.di.direct.instance()

    /**
     * Runs the main looper until the condition holds, its clock going on as the real one does
     * (frames, animations, timers); the app works on other threads too.
     */
    fun idleUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun startedActivity(from: Activity): Intent? = shadowOf(from).peekNextStartedActivity()

    /** Logs in on the login screen as the user would, and returns the screen that login opened. */
    fun logIn(tabNumber: String = "1234"): Intent {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.editTextTabNr.setText(tabNumber)
        main.binding.buttonLogin.performClick()
        idleUntil("login") { startedActivity(main) != null }
        return startedActivity(main)!!
    }

    inline fun <reified A : Activity> open(intent: Intent): A =
        Robolectric.buildActivity(A::class.java, intent).setup().get()
}
