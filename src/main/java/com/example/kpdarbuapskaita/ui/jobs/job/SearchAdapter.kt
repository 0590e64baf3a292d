/*
 * Backs a filterable drop-down of JobCipherEntry. allCiphers is the fixed source and mCiphers is
 * the subset currently shown; getCount, getItem, getItemId and getView all read mCiphers instead
 * of ArrayAdapter's own storage. The Filter builds matches on a worker thread in performFiltering,
 * then publishResults swaps mCiphers on the UI thread and notifies the view.
 */
package com.example.kpdarbuapskaita.ui.jobs.job

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.example.kpdarbuapskaita.data.db.entity.JobCipherEntry
import java.util.Locale

class SearchAdapter(
    context: Context,
    private val layoutResource: Int,
    private val allCiphers: List<JobCipherEntry>,
): ArrayAdapter<JobCipherEntry>(context, layoutResource, allCiphers), Filterable {

    /**
     * Starts as the full list, so every entry shows before any filtering.
     */
    private var mCiphers = allCiphers

    override fun getCount(): Int {
        return mCiphers.size
    }

    override fun getItem(position: Int): JobCipherEntry {
        return mCiphers[position]
    }

    override fun getItemId(position: Int): Long {
        // Uses the entry's own id, so ids stay stable across filtering.
        return mCiphers[position].id
    }

    /**
     * Reuses convertView when it is given one; the layout root must be a TextView, and it shows
     * the entry's toString.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view == null) {
            val inflater = LayoutInflater.from(context)
            view = inflater.inflate(layoutResource, parent, false)
        }
        (view as TextView).text = mCiphers[position].toString()
        return view
    }

    override fun getFilter(): Filter {
        return object : Filter(){
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                // lowercase() with no argument uses the invariant locale, while the combined
                // strings below use the default locale.
                val query = charSequence?.toString()?.lowercase()
                val results = FilterResults()

                // A null or empty query restores the full list.
                val cipherList = if (query.isNullOrEmpty()) {
                    allCiphers
                } else {
                    // Matches a substring of the title, the cipher, their normalized forms, or
                    // "cipher title" joined by a space. Example: cipher "A1" and title "Road" give
                    // "a1 road", so the query "1 ro" matches.
                    allCiphers.filter {
                        it.title.lowercase().contains(query) ||
                                it.cipher.lowercase().contains(query) ||
                                it.titleNormalized?.lowercase()!!.contains(query) ||
                                it.cipherNormalized?.lowercase()!!.contains(query) ||
                                ("${it.cipher.lowercase(Locale.getDefault())} ${
                                    it.title.lowercase(
                                        Locale.getDefault()
                                    )
                                }".contains(query)) || // Check combined string containing query
                                ("${it.cipherNormalized.lowercase(Locale.getDefault())} ${
                                    it.titleNormalized.lowercase(
                                        Locale.getDefault()
                                    )
                                }".contains(query))
                    }
                }

                results.values = cipherList
                return results
            }
            override fun publishResults(charSequence: CharSequence?, results: FilterResults) {
                // performFiltering always stores a List here, so the unchecked cast holds.
                mCiphers = results.values as List<JobCipherEntry>
                notifyDataSetChanged()
            }
        }
    }
}
