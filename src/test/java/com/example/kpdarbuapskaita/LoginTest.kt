package com.example.kpdarbuapskaita

import com.example.kpdarbuapskaita.ui.MainActivity
import com.example.kpdarbuapskaita.ui.tasks.list.TaskListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTest() {

    @Test
    fun startShowsTheLastTabNumber() {
        inject<WorkPreferences>().setCurrentTabNr("1234")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("1234", main.binding.editTextTabNr.text.toString())
    }

    @Test
    fun knownTabNumberOpensTheTaskList() {
        val next = logIn()
        assertEquals(TaskListActivity::class.java.name, next.component!!.className)
    }
}
