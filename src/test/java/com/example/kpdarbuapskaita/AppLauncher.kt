package com.example.kpdarbuapskaita

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The start of the program in its host: does what the phone's launcher does (the manifest's
 * launcher activity with its application, permissions granted, the network up) and prints what
 * the screen shows. The backend is the one that api.url, ping.url and photo.url name.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        setUpPhone(app)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        println("${app.javaClass.simpleName} started ${activity.javaClass.simpleName}; the screen shows:")
        printTexts(activity.window.decorView)
    }

    private fun printTexts(view: View) {
        if (view is TextView && view.isShown) println("  ${view.javaClass.simpleName}: \"${view.text}\"" + (view.hint?.let { " (hint: $it)" } ?: ""))
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
