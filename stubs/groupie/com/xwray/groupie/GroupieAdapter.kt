// Stand-in for Groupie (com.xwray.groupie), which no registry here serves: only what the app calls.
package com.xwray.groupie

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.viewbinding.BindableItem

fun interface OnItemClickListener {
    fun onItemClick(item: BindableItem<*>, view: View)
}

/**
 * A RecyclerView adapter over a flat list of items; each item names its own layout.
 */
class GroupieAdapter : RecyclerView.Adapter<GroupieAdapter.ViewHolder>() {
    private val items = mutableListOf<BindableItem<*>>()
    private var onItemClickListener: OnItemClickListener? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    fun addAll(newItems: Collection<BindableItem<*>>) {
        val start = items.size
        items.addAll(newItems)
        notifyItemRangeInserted(start, newItems.size)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].getLayout()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        item.bindView(holder.itemView, position)
        // Rows always get a click handler. Groupie sets one only when a listener is set.
        holder.itemView.setOnClickListener { view -> onItemClickListener?.onItemClick(item, view) }
    }
}
