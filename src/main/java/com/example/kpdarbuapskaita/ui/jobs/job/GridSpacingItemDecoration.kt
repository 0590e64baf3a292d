/*
 * Sets each grid cell's offsets so that the gaps between columns and at both edges come out equal,
 * with the same spacing below every cell.
 */
package com.example.kpdarbuapskaita.ui.jobs.job

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.kpdarbuapskaita.internals.LogicHelper.toDp

/**
 * An even 8 dp gap around the photos of a grid with spanCount columns.
 */
class GridSpacingItemDecoration(context: Context, private val spanCount: Int) : RecyclerView.ItemDecoration() {
    private val spacing = 8.toDp(context)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val column = parent.getChildAdapterPosition(view) % spanCount
        // Each further column shifts the share by spacing/spanCount. With spanCount 3 and spacing
        // 24 px, the left/right offsets are 24/8, 16/16 and 8/24, so every gap is 24.
        outRect.left = spacing - column * spacing / spanCount
        outRect.right = (column + 1) * spacing / spanCount
        outRect.bottom = spacing
    }
}
