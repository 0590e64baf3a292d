package com.example.kpdarbuapskaita.internals

import android.app.Activity
import android.view.View

object ActivityHelper {
    /**
     * Full screen: the navigation and status bars stay hidden until the user swipes them in.
     */
    fun hideNavigationAndStatusBar(activity: Activity) {
        // IMMERSIVE_STICKY hides swiped-in bars again on their own, without clearing these flags.
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
}
