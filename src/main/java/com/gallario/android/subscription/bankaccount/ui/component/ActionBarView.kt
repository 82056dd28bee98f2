package com.gallario.android.subscription.bankaccount.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.gallario.android.subscription.R

/**
 * The subscription's bar above the steps: it holds the toolbar and the progress bar.
 */
class ActionBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_action_bar, this, true)
    }
}
