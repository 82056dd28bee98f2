/*
 * Each click flips the isChecked flag of the wrapped Option; only the model changes, not the
 * clicked view.
 */
package com.gallario.android.subscription.adapter

import android.view.View
import com.gallario.android.clients.core.model.common.Option

internal class CheckToggleClickListener(val checkBox: Option) : View.OnClickListener {
    override fun onClick(view: View) {
        if (checkBox.isChecked) {
            checkBox.isChecked = false
        } else {
            checkBox.isChecked = true
        }
    }
}
