/*
 * Lists the job's materials, with per-row +/- buttons that change the used quantity in whole
 * units. The row text "amount unit" serves both as the display and as the source the buttons parse
 * the amount back from. Each change is written into the shared JobMaterialEntry list, which the
 * owner reads through getItems when saving. Edits call no callback and no notify; the entries
 * themselves carry the state.
 */
package com.example.kpdarbuapskaita.ui.jobs.job

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.example.kpdarbuapskaita.R
import com.example.kpdarbuapskaita.data.db.entity.JobMaterialEntry

class JobMaterialsRWAdapter(private val mList: List<JobMaterialEntry>)
    : RecyclerView.Adapter<JobMaterialsRWAdapter.ViewHolder>() {

    /**
     * Returns the same list instance the adapter edits, so the caller sees button changes without
     * copying.
     */
    fun getItems(): List<JobMaterialEntry> {
        return mList
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val materialTitle: TextView
        val materialAmount: TextView

        val buttonMinusQuantityMaterial: Button
        val buttonPlusQuantityMaterial: Button

        init {
            materialTitle = itemView.findViewById(R.id.textViewJobMaterialTitle)
            materialAmount = itemView.findViewById(R.id.editTextQuantityMaterial)
            buttonMinusQuantityMaterial = itemView.findViewById(R.id.buttonMinusQuantityMaterial)
            buttonPlusQuantityMaterial = itemView.findViewById(R.id.buttonPlusQuantityMaterial)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.job_materials_list_item,
                parent, false)

        return ViewHolder(view)
    }

    // Judinam elementus i UI
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mList[position]

        holder.materialTitle.text = item.title

        // Null and 0.0 are both shown as "0.0 unit", which the buttons can parse back.
        if (item.used_quantity == null || item.used_quantity == 0.0){
            holder.materialAmount.text = "0.0 ${item.unit}"
        }else{
            var amount = item.used_quantity
            var unit = item.unit
            holder.materialAmount.text = "$amount $unit"
        }

        holder.buttonMinusQuantityMaterial.setOnClickListener {

            // Drops the unit plus its separating space: "3.0 m" with unit "m" loses 2 characters
            // and parses as 3.0. A null unit makes the !! throw.
            var amount = holder.materialAmount.text.toString().dropLast(item.unit!!.length+1).toDouble()
            var minAmount = 0.0

            // The amount may not go below zero: 0.5 would become -0.5, so a toast is shown; 1.0
            // can go down to 0.0.
            if (minAmount > (amount - 1)) {
                Toast.makeText(holder.itemView.context, "Pasiekta MIN riba.", Toast.LENGTH_LONG).show()
            }else{
                amount -= 1.0
                holder.materialAmount.text = "$amount ${item.unit}"
                // Writes through the position captured at bind time into the shared entry.
                mList[position].used_quantity = amount
            }

        }
        holder.buttonPlusQuantityMaterial.setOnClickListener {
            // Adds 1 with no upper bound.
            var amount = holder.materialAmount.text.toString().dropLast(item.unit!!.length+1).toDouble() + 1

            holder.materialAmount.text = "$amount ${item.unit}"
            mList[position].used_quantity = amount
        }
    }

    // Tiek objektų reikės
    override fun getItemCount(): Int {
        return mList.size
    }
}
