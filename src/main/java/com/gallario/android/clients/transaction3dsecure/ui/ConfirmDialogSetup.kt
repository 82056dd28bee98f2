/*
 * Configures a confirmation dialog's action button when invoked as a function. It installs a
 * listener that finishes the 3D Secure activity, picks the button style and a login-dependent
 * text, and then fades the button in.
 */
package com.gallario.android.clients.transaction3dsecure.ui

import android.view.animation.AlphaAnimation
import androidx.fragment.app.FragmentActivity
import com.gallario.android.clients.R
import com.gallario.android.clients.core.BaseApplication

/**
 * Configures the action button of the confirmation dialog, which closes the 3D Secure activity
 */
internal class ConfirmDialogSetup(
    private val dialog: ConfirmCustomerActionDialogFragment,
    private val activity: FragmentActivity
) : () -> Unit {

    override fun invoke() {
        dialog.listener = object : ConfirmCustomerActionDialogFragment.ActionListener {
            // Does nothing when the host activity is not a Transaction3DSecureActivity.
            override fun onAction() {
                (activity as? Transaction3DSecureActivity)?.finishWithSuccess()
            }
        }

        dialog.buttonStyle = ConfirmCustomerActionDialogFragment.ButtonStyle.SECONDARY

        // Logged-in users get the "understood" label, everyone else the "close" label.
        if (BaseApplication.authentication.isLoggedIn) {
            dialog.buttonText = BaseApplication.getInstance()!!.getString(R.string.general_understood)
        } else {
            dialog.buttonText = BaseApplication.getInstance()!!.getString(R.string.transaction3DS_button_close)
        }

        dialog.updateActionButton()

        // Fade in the action button
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = 1000
        // fillAfter keeps the final alpha of 1 applied once the 1000 ms fade from 0 ends.
        alphaAnimation.fillAfter = true
        dialog.binding.actionButton.startAnimation(alphaAnimation)
    }
}
