/*
 * RecyclerView adapter that JobsListFragment uses for the job list. onBindViewHolder turns each
 * JobEntry into warning icons, a checkbox image and route text, and ViewHolder caches a row's
 * views and reports taps on the whole row through onItemClicked. Checkbox taps are passed to
 * OnDataPass.onCheckBoxClicked, which returns a Boolean, and the adapter redraws the checkbox only
 * when that value is true. The list is held as given and never changed here; JobsListFragment
 * builds a new adapter for each new list.
 */
package com.example.kpdarbuapskaita.ui.jobs.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.example.kpdarbuapskaita.R
import com.example.kpdarbuapskaita.data.db.entity.JobEntry
import com.example.kpdarbuapskaita.internals.Globals

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * mList is read by position for both binding and getItemCount, and onItemClicked receives the
 * adapter position of a tapped row.
 */
class JobListRWAdapter(
    private val mList: List<JobEntry>,
    private val onItemClicked: (position: Int) -> Unit,
    private val onDataPass: OnDataPass) : RecyclerView.Adapter<JobListRWAdapter.ViewHolder>() {
    /**
     * Callback for checkbox taps: isDone is the state being requested, and a true result tells the
     * adapter the change was accepted and the checkbox may be redrawn.
     */
    interface OnDataPass {
        fun onCheckBoxClicked(jobId: Long, quantity: Double, note: String?, position: Int, isDone: Boolean): Boolean
    }

    // create new views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = inflater.inflate(R.layout.job_list_item, parent, false)

        return ViewHolder(view, onItemClicked)
    }

    // binds the list items to a view
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val customJobEntry = mList[position]

        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // The same preconditions as JobListItem apply: must_solve_until needs a non-null
        // yyyy-MM-dd prefix and is_critical must be non-null, or !! throws.
        val must_be_done_until = LocalDate.parse(customJobEntry.must_solve_until!!.take(10), formatter)
        val today_date = LocalDate.parse(LocalDate.now().format(formatter))
        val is_critical = customJobEntry.is_critical!!
        // As in JobListItem, the due day itself counts as overdue.
        val is_over_date = must_be_done_until <= today_date
        // Exactly one of the eight branches below runs, since every flag combination is covered.
        // Each branch sets the visibility of jobImg1, cl2 and cl3, so a recycled holder never
        // keeps icons from the row it showed before. For example, a non-critical overdue job with
        // no note shows only the time icon in jobImg1.
        val is_note_empty = customJobEntry.note.isNullOrEmpty()


        //is critical, date is over time and HAS notes
        if (is_critical && is_over_date && !is_note_empty) {
            holder.jobImg1.visibility = View.GONE
            holder.cl2.visibility = View.GONE
            holder.cl3.visibility = View.VISIBLE
            holder.jobImg31.setImageResource(R.drawable.critical)
            holder.jobImg32.setImageResource(R.drawable.time)
            holder.jobImg33.setImageResource(R.drawable.comment)
        }
        //is critical, date is NOT over time and no notes
        else if (is_critical && !is_over_date && is_note_empty) {
            holder.jobImg1.visibility = View.VISIBLE
            holder.jobImg1.setImageResource(R.drawable.critical)
            holder.cl2.visibility = View.GONE
            holder.cl3.visibility = View.GONE
        }
        //is critical, date is over time and no notes
        else if (is_critical && is_over_date && is_note_empty) {
            holder.jobImg1.visibility = View.GONE
            holder.cl2.visibility = View.VISIBLE
            holder.cl3.visibility = View.GONE
            holder.jobImg21.setImageResource(R.drawable.critical)
            holder.jobImg22.setImageResource(R.drawable.time)
        }
        //is NOT critical, date is over time and HAS notes
        else if (!is_critical && is_over_date && !is_note_empty) {
            holder.jobImg1.visibility = View.GONE
            holder.cl2.visibility = View.VISIBLE
            holder.cl3.visibility = View.GONE
            holder.jobImg21.setImageResource(R.drawable.time)
            holder.jobImg22.setImageResource(R.drawable.comment)
        }
        //is NOT critical, date is NOT over time and HAS notes
        else if (!is_critical && !is_over_date && !is_note_empty) {
            holder.jobImg1.visibility = View.VISIBLE
            holder.jobImg1.setImageResource(R.drawable.comment)
            holder.cl2.visibility = View.GONE
            holder.cl3.visibility = View.GONE
        }
        //is NOT critical, date is over time and no notes
        else if (!is_critical && is_over_date && is_note_empty) {
            holder.jobImg1.visibility = View.VISIBLE
            holder.jobImg1.setImageResource(R.drawable.time)
            holder.cl2.visibility = View.GONE
            holder.cl3.visibility = View.GONE
        }
        //is critical, date is NOT over time and HAS notes
        else if (is_critical && !is_over_date && !is_note_empty) {
            holder.jobImg1.visibility = View.GONE
            holder.cl2.visibility = View.VISIBLE
            holder.cl3.visibility = View.GONE
            holder.jobImg21.setImageResource(R.drawable.critical)
            holder.jobImg22.setImageResource(R.drawable.comment)
        }
        //is NOT critical, date is NOT over time and no notes
        else if (!is_critical && !is_over_date && is_note_empty) {
            holder.jobImg1.visibility = View.GONE
            holder.cl2.visibility = View.GONE
            holder.cl3.visibility = View.GONE
        }
//-------------------------------------------------------------------------
        if (customJobEntry.status == "new" || customJobEntry.status == "planned" || customJobEntry.status == "late") {
            // Unlike JobListItem, isEnabled is not touched here. Statuses other than these five
            // keep whatever image the recycled holder last showed.
            holder.checkBox.setImageResource(R.drawable.checkbox) // pending job,
        } else if (customJobEntry.status == "completed" || customJobEntry.status == "closed") {
            // A completed or closed job with a null isDone is drawn as done.
            if (customJobEntry.isDone == true || customJobEntry.isDone == null) {
                holder.checkBox.setImageResource(R.drawable.checkbox_true)// local db checkbox status
            } else if (customJobEntry.isDone == false) {
                holder.checkBox.setImageResource(R.drawable.checkbox_false)// local db checkbox status
            }
        }
//-------------------------------------------------------------------------
        holder.jobTitle.text = customJobEntry.job_name
        val road_number = customJobEntry.road_number
        val road_from = customJobEntry.road_from
        val road_to = customJobEntry.road_to
        val road_side = customJobEntry.road_side_shorthand
        holder.jobRouteCords.text = "$road_number [$road_from] - [$road_to], $road_side"
        holder.jobCount.text = customJobEntry.job_quantity.toString()
        holder.jobUnits.text = customJobEntry.job_unit

        // The listener captures this bind's entry and position. Without an active task, nothing is
        // sent and a toast says the task is not started. With one, a tap requests the opposite of
        // isDone, treating null as not done: null or false requests done, true requests not done.
        // job_quantity must be non-null. The image changes only if onCheckBoxClicked returns true,
        // and the entry's isDone is not updated here.
        holder.checkBox.setOnClickListener {
            if(Globals.activeTaskId != null){
                if(customJobEntry.isDone == null || customJobEntry.isDone == false){
                    val checkBoxStatus = onDataPass.onCheckBoxClicked(customJobEntry.id, customJobEntry.job_quantity!!, customJobEntry.note, position, true)
                    if(checkBoxStatus){
                        holder.checkBox.setImageResource(R.drawable.checkbox_true)
                    }
                }else if(customJobEntry.isDone == true){
                    val checkBoxStatus = onDataPass.onCheckBoxClicked(customJobEntry.id, customJobEntry.job_quantity!!, customJobEntry.note, position, false)
                    if(checkBoxStatus){
                        holder.checkBox.setImageResource(R.drawable.checkbox_false)
                    }
                }
            }else
                Toast.makeText(holder.itemView.context, "Užduotis nėra pradėta.", Toast.LENGTH_SHORT).show()
        }
    }

    // return list size
    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Returns the same list object the adapter was built with.
     */
    val items: List<JobEntry>
        get() {
            return mList
        }

    // holds views of each list item
    class ViewHolder(view: View,private val onItemClicked: (position: Int) -> Unit
    ): RecyclerView.ViewHolder(view), View.OnClickListener {
        /**
         * Each view is looked up once, when the holder is created, and reused on every later bind.
         */
        val checkBox: ImageView = itemView.findViewById(R.id.checkBox2)
        val jobTitle: TextView = itemView.findViewById(R.id.textView_job_title_jobItem)
        val jobRouteCords: TextView = itemView.findViewById(R.id.textView_route_cords)
        val jobCount: TextView = itemView.findViewById(R.id.textView_count)
        val jobUnits: TextView = itemView.findViewById(R.id.textView_units)

        val cl2: ConstraintLayout = itemView.findViewById(R.id.cl_2images)
        val cl3: ConstraintLayout = itemView.findViewById(R.id.cl_3images)
        val jobImg1: ImageView = itemView.findViewById(R.id.imageView_job_warning)
        val jobImg21: ImageView = itemView.findViewById(R.id.imageView_job_warning2_1)
        val jobImg22: ImageView = itemView.findViewById(R.id.imageView_job_warning2_2)
        val jobImg31: ImageView = itemView.findViewById(R.id.imageView_job_warning3_1)
        val jobImg32: ImageView = itemView.findViewById(R.id.imageView_job_warning3_2)
        val jobImg33: ImageView = itemView.findViewById(R.id.imageView_job_warning3_3)

        init{
            // The holder handles taps on the whole row, while the checkbox gets its own listener
            // in onBindViewHolder.
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // adapterPosition is read at tap time, so it gives the row's current place in the
            // adapter rather than the position passed at bind.
            onItemClicked(adapterPosition)
        }
    }
}
