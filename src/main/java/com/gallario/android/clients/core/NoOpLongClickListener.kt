package com.gallario.android.clients.core

import android.view.View

/**
 * Consumes every long click without doing anything.
 */
internal object NoOpLongClickListener : View.OnLongClickListener {
    /**
     * Returning true marks the event consumed, so no default long-press action follows.
     */
    override fun onLongClick(view: View?): Boolean = true
}
