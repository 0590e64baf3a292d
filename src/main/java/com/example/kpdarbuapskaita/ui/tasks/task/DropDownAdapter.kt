/*
 * Adapts a fixed list of ReasonEntry rows for a spinner. Positions index straight into the list,
 * and each row view reuses a recycled view when one is offered.
 */
package com.example.kpdarbuapskaita.ui.tasks.task

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.example.kpdarbuapskaita.data.db.entity.ReasonEntry
import com.example.kpdarbuapskaita.databinding.DropdownItemBinding

/**
 * The reasons spinner's rows, each showing the reason's text.
 */
class DropDownAdapter(private val context: Context, private val reasons: List<ReasonEntry>) : BaseAdapter() {

    override fun getCount() = reasons.size

    override fun getItem(position: Int) = reasons[position]

    /**
     * The row id is the reason's own id, so a selected item id maps back to its entry.
     */
    override fun getItemId(position: Int) = reasons[position].id

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled view is rebound instead of inflating a new one.
        val binding = convertView?.let { DropdownItemBinding.bind(it) }
            ?: DropdownItemBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.textViewDropdownItem.text = reasons[position].reason
        return binding.root
    }
}
