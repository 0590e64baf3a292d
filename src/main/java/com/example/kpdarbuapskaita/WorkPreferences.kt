/*
 * Wraps the private "darbuApp" shared preferences file, where it stores the current tab number and
 * clears two token entries.
 */
package com.example.kpdarbuapskaita

import android.app.Application
import android.content.Context

class WorkPreferences(private val application: Application) {

    private val sharedPref = this.application.getSharedPreferences("darbuApp", Context.MODE_PRIVATE)

    /**
     * Returns null until setCurrentTabNr has stored a value.
     */
    fun getCurrentTabNr() =  sharedPref.getString("currentTabNr", null)

    /**
     * Sets both tokens to empty strings and keeps the keys; apply() writes them asynchronously.
     */
    fun resetTokens(){
        with(sharedPref.edit()){
            putString("currentToken", "")
            putString("currentConnectionToken", "")
            apply()
        }
    }

    fun setCurrentTabNr( tabNr: String ){
        with(sharedPref.edit()){
            putString("currentTabNr", tabNr)
            apply()
        }
    }
}
