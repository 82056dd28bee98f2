/*
 * Draws the divider_line drawable under every visible item of a RecyclerView. It reserves no space
 * for it. Offsets are zero and the drawing happens in onDrawOver, so each line is drawn on top of
 * the content just below its item.
 */
package com.gallario.android.clients.core.ui.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;

public class ItemDividerDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;

    public ItemDividerDecoration(Context context) {
        divider = ContextCompat.getDrawable(context,R.drawable.divider_line);
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        // Zero offsets mean the divider adds no spacing and overlaps whatever sits below each
        // item.
        outRect.set( 0 , 0 , 0 , 0);
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }

    /**
     * onDrawOver runs after the children are drawn, so the lines appear above item content.
     */
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // Lines span the parent's width inside its left and right padding.
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // A line starts at the child's bottom plus its bottom margin and is as tall as the
            // drawable's intrinsic height; for example, bottom 200, margin 8 and height 2 give 208
            // to 210.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }
}
