/*
 * Room entity for job_ciphers whose id lives in the class body, so SQLite assigns it on insert
 * while equals, hashCode and copy ignore it.
 */
package com.example.kpdarbuapskaita.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "job_ciphers")
data class JobCipherEntry(

    val cipher: String,
    val title: String,
    val unit: String,
    val cipherNormalized: String?,
    val titleNormalized: String?,
    /** Vai šifru rādīt neplānotiem darbiem; null, ja vērtība nav iestatīta. */
    val show_for_unplanned: Boolean?

) : Serializable {

    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    /**
     * Formats as trimmed cipher, title and unit in parentheses: cipher " A1 ", title "Patching",
     * unit "m2" gives "A1 Patching (m2)".
     */
    override fun toString(): String {
        return cipher.trim() + " " + title + " (" + unit + ")"
    }
}
