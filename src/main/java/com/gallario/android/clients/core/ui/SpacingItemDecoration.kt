package com.gallario.android.clients.core.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * ItemDecoration used to set margins on RecyclerView items
 *
 * @property spacing the spacing, in pixels, to use as margins
 */
class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    /**
     * Only adapter position 0 gets a top offset, so gaps between items come from bottoms alone,
     * and every gap equals spacing.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Adding extra margin for first item
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = spacing
        }

        outRect.left = spacing
        outRect.right = spacing
        outRect.bottom = spacing
    }
}
