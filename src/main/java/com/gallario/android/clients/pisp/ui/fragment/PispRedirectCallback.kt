/*
 * Handles the positive button of a dialog by leaving the flow. If the fragment holds a failure
 * redirect URL, a view intent is started for it before the host activity finishes.
 */
package com.gallario.android.clients.pisp.ui.fragment

import android.content.Intent
import android.net.Uri
import com.gallario.android.clients.utilities.DialogCallback

class PispRedirectCallback(val fragment: PispFragment) : DialogCallback {
    override fun onPositive() {
        val failureRedirect = fragment.failureRedirect
        if (failureRedirect != null) {
            val url = Uri.parse(failureRedirect)
            val intent = Intent(
                Intent.ACTION_VIEW, url
            )
            try {
                fragment.requireActivity().startActivity(intent)
            } finally {
                fragment.requireActivity().finish()
            }
        } else {
            fragment.requireActivity().finish()
        }
    }

    override fun onNegative() {
        // no operation
    }
}
