/*
 * Opens the fragment's cancel-confirmation dialog when the action view is clicked.
 */
package com.gallario.android.clients.pisp.ui.fragment

import android.view.View

class PispActionClickListener(val fragment: PispFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showCancelDialog()
    }
}
