/*
 * Makes a jobs row passable between screens as a Parcelable. writeToParcel puts the non-null id
 * first as a raw long, then the 21 nullable fields through writeValue in one fixed order. CREATOR
 * reads them back in that same order and casts each one to its field type. Adding, removing or
 * moving a field means changing the write list, the count of 21 and every index in
 * createFromParcel together.
 */
package com.example.kpdarbuapskaita.data.db.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One row of the jobs table, in the column order of its DDL. Screens hand it on as a Parcelable
 * Intent extra.
 */
data class JobEntry(
    val id: Long,
    val taskId: Long?,
    val road_number: String?,
    val road_from: Double?,
    val road_to: Double?,
    val road_side: String?,
    val road_name: String?,
    val road_side_title: String?,
    val road_side_shorthand: String?,
    val job_cipher: String?,
    val job_name: String?,
    val job_unit: String?,
    val job_quantity: Double?,
    val job_closed_at: String?,
    val note: String?,
    val status: String?,
    val origin: String?,
    val is_critical: Boolean?,
    val must_solve_until: String?,
    val job_completed_quantity: Double?,
    val isDone: Boolean?,
    val sortValue: Int?
) : Parcelable {

    /**
     * 0, since the contents hold no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        // writeValue tags each value with its type, so a null field comes back as null.
        listOf(taskId, road_number, road_from, road_to, road_side, road_name, road_side_title, road_side_shorthand,
            job_cipher, job_name, job_unit, job_quantity, job_closed_at, note, status, origin, is_critical,
            must_solve_until, job_completed_quantity, isDone, sortValue).forEach { dest.writeValue(it) }
    }

    /**
     * Android finds the creator through the static field named CREATOR, which this named companion
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<JobEntry> {
        override fun createFromParcel(source: Parcel): JobEntry {
            val id = source.readLong()
            // Nullable fields come back in the order writeToParcel wrote them.
            val values = List(21) { source.readValue(JobEntry::class.java.classLoader) }
            // Indexes follow the write order: values[0] is taskId and values[20] is sortValue. A
            // changed field type needs its cast changed here too.
            return JobEntry(id, values[0] as Long?, values[1] as String?, values[2] as Double?, values[3] as Double?,
                values[4] as String?, values[5] as String?, values[6] as String?, values[7] as String?,
                values[8] as String?, values[9] as String?, values[10] as String?, values[11] as Double?,
                values[12] as String?, values[13] as String?, values[14] as String?, values[15] as String?,
                values[16] as Boolean?, values[17] as String?, values[18] as Double?, values[19] as Boolean?,
                values[20] as Int?)
        }

        override fun newArray(size: Int) = arrayOfNulls<JobEntry>(size)
    }
}
