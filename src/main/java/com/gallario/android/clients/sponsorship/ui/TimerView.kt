/*
 * Pairs a time value with a unit letter in a layout inflated from ui_timer; setTimeAndLetter sets
 * both texts and is called by SponsorshipTimerView on each tick.
 */
package com.gallario.android.clients.sponsorship.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.gallario.android.clients.R

class TimerView : LinearLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context, attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        inflate(context, R.layout.ui_timer, this)
    }

    fun setTimeAndLetter(time: String, letter: String) {
        // Both TextViews are looked up on each call instead of being held in fields.
        findViewById<TextView>(R.id.time).text = time
        findViewById<TextView>(R.id.letter).text = letter
    }
}
