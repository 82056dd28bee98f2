package com.gallario.android.firstConnection.ui.component

import android.content.Context
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * One rule of the code being created: its label, checked while the typed code meets it; the
 * server names an unmet rule by its error code.
 */
class CheckIndicator(context: Context) : AppCompatCheckBox(context) {
    var checkErrorCode = 0

    init {
        isClickable = false
    }

    fun errorCode() = checkErrorCode
}
