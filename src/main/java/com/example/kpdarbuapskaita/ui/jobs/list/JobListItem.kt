/*
 * Groupie list row that draws one JobEntry. Groupie inflates the layout from getLayout, hands the
 * view to initializeViewBinding, then calls bind. bind works out three flags (critical, overdue,
 * has a note) and picks one of three icon layouts from them. It then sets the checkbox image from
 * the status and fills in the title, route, quantity and unit text. The row keeps no state besides
 * its entry, and its layout and rules match JobListRWAdapter.onBindViewHolder.
 */
package com.example.kpdarbuapskaita.ui.jobs.list

import android.view.View
import android.widget.Toast

import com.example.kpdarbuapskaita.R
import com.example.kpdarbuapskaita.data.db.entity.JobEntry
import com.example.kpdarbuapskaita.databinding.JobListItemBinding
import com.example.kpdarbuapskaita.internals.Globals
import com.xwray.groupie.viewbinding.BindableItem

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Wraps one entry, and every bind redraws the row from this entry alone.
 */
class JobListItem(
    val customJobEntry: JobEntry
) : BindableItem<JobListItemBinding>() {

    override fun initializeViewBinding(view: View): JobListItemBinding {
        return JobListItemBinding.bind(view)
    }

    override fun bind(binding: JobListItemBinding, position: Int) {
        val jobCheckBox = binding.checkBox2
        val jobTitle = binding.textViewJobTitleJobItem
        val jobRouteCords = binding.textViewRouteCords
        val jobCount = binding.textViewCount
        val jobUnits = binding.textViewUnits

        val cl2 = binding.cl2images
        val cl3 = binding.cl3images
        val jobWarningImg = binding.imageViewJobWarning
        val jobWarningImg21 = binding.imageViewJobWarning21
        val jobWarningImg22 = binding.imageViewJobWarning22
        val jobWarningImg31 = binding.imageViewJobWarning31
        val jobWarningImg32 = binding.imageViewJobWarning32
        val jobWarningImg33 = binding.imageViewJobWarning33

        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // must_solve_until must be non-null and start with a yyyy-MM-dd date. Only its first ten
        // characters are parsed, so any time part after them is ignored, and a null, shorter or
        // differently shaped value throws.
        val must_be_done_until = LocalDate.parse(customJobEntry.must_solve_until!!.take(10), formatter)
        // Formatting today's date and parsing it back gives the same LocalDate as LocalDate.now()
        // in the device's default time zone.
        val today_date = LocalDate.parse(LocalDate.now().format(formatter))
        // is_critical must be non-null, since !! throws otherwise.
        val is_critical = customJobEntry.is_critical!!
        // A job due today counts as overdue here, as does any earlier due date.
        val is_over_date = must_be_done_until <= today_date
        // Null and empty notes both count as no note, while a note of only spaces counts as a
        // note. The three flags select exactly one of the eight branches below, because every
        // combination is covered. One flag uses the single image, two flags use cl2, and three use
        // cl3; the other containers are hidden, and icons keep the order critical, time, comment.
        val is_note_empty = customJobEntry.note.isNullOrEmpty()


        //is critical, date is over time and HAS notes
        if (is_critical && is_over_date && !is_note_empty) {
            // For example, a critical job due today that has a note lands here and shows all three
            // icons.
            jobWarningImg.visibility = View.GONE
            cl2.visibility = View.GONE
            cl3.visibility = View.VISIBLE
            jobWarningImg31.setImageResource(R.drawable.critical)
            jobWarningImg32.setImageResource(R.drawable.time)
            jobWarningImg33.setImageResource(R.drawable.comment)
        }
        //is critical, date is NOT over time and no notes
        else if (is_critical && !is_over_date && is_note_empty) {
            jobWarningImg.visibility = View.VISIBLE
            jobWarningImg.setImageResource(R.drawable.critical)
            cl2.visibility = View.GONE
            cl3.visibility = View.GONE
        }
        //is critical, date is over time and no notes
        else if (is_critical && is_over_date && is_note_empty) {
            jobWarningImg.visibility = View.GONE
            cl2.visibility = View.VISIBLE
            cl3.visibility = View.GONE
            jobWarningImg21.setImageResource(R.drawable.critical)
            jobWarningImg22.setImageResource(R.drawable.time)
        }
        //is NOT critical, date is over time and HAS notes
        else if (!is_critical && is_over_date && !is_note_empty) {
            jobWarningImg.visibility = View.GONE
            cl2.visibility = View.VISIBLE
            cl3.visibility = View.GONE
            jobWarningImg21.setImageResource(R.drawable.time)
            jobWarningImg22.setImageResource(R.drawable.comment)
        }
        //is NOT critical, date is NOT over time and HAS notes
        else if (!is_critical && !is_over_date && !is_note_empty) {
            jobWarningImg.visibility = View.VISIBLE
            jobWarningImg.setImageResource(R.drawable.comment)
            cl2.visibility = View.GONE
            cl3.visibility = View.GONE
        }
        //is NOT critical, date is over time and no notes
        else if (!is_critical && is_over_date && is_note_empty) {
            jobWarningImg.visibility = View.VISIBLE
            jobWarningImg.setImageResource(R.drawable.time)
            cl2.visibility = View.GONE
            cl3.visibility = View.GONE
        }
        //is critical, date is NOT over time and HAS notes
        else if (is_critical && !is_over_date && !is_note_empty) {
            jobWarningImg.visibility = View.GONE
            cl2.visibility = View.VISIBLE
            cl3.visibility = View.GONE
            jobWarningImg21.setImageResource(R.drawable.critical)
            jobWarningImg22.setImageResource(R.drawable.comment)
        }
        //is NOT critical, date is NOT over time and no notes
        else if (!is_critical && !is_over_date && is_note_empty) {
            // With no flag set, every icon container is hidden.
            jobWarningImg.visibility = View.GONE
            cl2.visibility = View.GONE
            cl3.visibility = View.GONE
        }
//-------------------------------------------------------------------------
        if (customJobEntry.status == "new" || customJobEntry.status == "planned" || customJobEntry.status == "late") {
            // Statuses other than these five leave the checkbox image and enabled state as they
            // were before this bind.
            jobCheckBox.setImageResource(R.drawable.checkbox) // pending job,
            jobCheckBox.isEnabled = true
        } else if (customJobEntry.status == "completed" || customJobEntry.status == "closed") {
            // A completed or closed job whose isDone is null is drawn as done.
            if (customJobEntry.isDone == true || customJobEntry.isDone == null) {
                jobCheckBox.setImageResource(R.drawable.checkbox_true)
                jobCheckBox.isEnabled = true // local db checkbox status
            } else if (customJobEntry.isDone == false) {
                jobCheckBox.setImageResource(R.drawable.checkbox_false)
                jobCheckBox.isEnabled = true// local db checkbox status
            }
        }
//-------------------------------------------------------------------------
        jobTitle.text = customJobEntry.job_name
        val road_number = customJobEntry.road_number
        val road_from = customJobEntry.road_from
        val road_to = customJobEntry.road_to
        val road_side = customJobEntry.road_side_shorthand
        // String templates print a null as the text null. For example, road A1 from 10 to 12 on
        // side K reads "A1 [10] - [12], K".
        jobRouteCords.text = "$road_number [$road_from] - [$road_to], $road_side"
        jobCount.text = customJobEntry.job_quantity.toString()
        jobUnits.text = customJobEntry.job_unit

        // Without an active task, the tap only shows a toast that the task is not started. With
        // one, it draws the checkbox as done and disables it, without changing the entry or
        // calling anything else.
        jobCheckBox.setOnClickListener {
            if(Globals.activeTaskId != null){
                jobCheckBox.setImageResource(R.drawable.checkbox_true)
                jobCheckBox.isEnabled = false
            }else
                Toast.makeText(binding.root.context, "Užduotis nėra pradėta.", Toast.LENGTH_SHORT).show()
        }
    }

    override fun getLayout(): Int {
        return R.layout.job_list_item
    }

}
