/*
 * Carries every classifier list that one server reply returns, and Gson parses each list straight
 * into the database entity type it holds.
 */
package com.example.kpdarbuapskaita.data.network.response

import com.example.kpdarbuapskaita.data.db.entity.JobOriginEntry
import com.example.kpdarbuapskaita.data.db.entity.JobStatusEntry
import com.example.kpdarbuapskaita.data.db.entity.MasteryEntry
import com.example.kpdarbuapskaita.data.db.entity.ReasonEntry
import com.example.kpdarbuapskaita.data.db.entity.RoadSideEntry
import com.example.kpdarbuapskaita.data.db.entity.TaskStatusEntry
import com.google.gson.annotations.SerializedName

data class ClassifiersResponse(

    val masteries: List<MasteryEntry>,

    @SerializedName("job_origins")
    val jobOrigins: List<JobOriginEntry>,

    @SerializedName("road_sides")
    val roadSides: List<RoadSideEntry>,

    val reasons : List<ReasonEntry>,

    @SerializedName("job_statuses")
    val jobStatuses: List<JobStatusEntry>,

    @SerializedName("task_statuses")
    val taskStatuses : List<TaskStatusEntry>


)
