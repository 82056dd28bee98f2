/*
 * A clickable chip view that inflates the given layout into itself and shows one text label; the
 * whole chip takes the click listener.
 */
package com.gallario.android.clients.advancedsearch.ui

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.gallario.android.clients.R
import com.gallario.android.clients.core.ui.BaseTextView

class FilterChipItem(context: Context, layoutId: Int) : ConstraintLayout(context, null, 0) {

    private val tagTextView: BaseTextView

    init {
        // Inflates with this view as parent, so the layout's children are attached here and the
        // following findViewById finds the tag text.
        inflate(context, layoutId, this)
        tagTextView = findViewById(R.id.tagTextView)
    }

    fun bind(text: String?, listener: View.OnClickListener?) {
        tagTextView.text = text
        // A null listener clears any click handler.
        setOnClickListener(listener)
    }
}
