/*
 * Opens the subscription screen through an explicit Intent built from a package and class name,
 * started for result with request code 10642. If the security helper has a message stored under
 * subscription.bank_account_flash, that message is shown first in a MessagesDialogFragment. In
 * that case the screen opens only when the dialog reports completion, and otherwise it opens at
 * once.
 */
package com.gallario.android.clients.subscription.navigation

import android.app.Activity
import android.content.Intent
import androidx.core.app.ActivityCompat
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.messaging.MessageCallback
import com.gallario.android.clients.messages.ui.MessagesDialogFragment

object SubscriptionNavigator {
    @JvmStatic fun openSubscription(activity: Activity) {
        val intent = Intent()
            .setClassName(
                "com.gallario.android.clients",
                "com.gallario.android.subscription.SubscriptionActivity"
            )

        val message =
            BaseApplication.getSecurityHelper()
                .findMessage("subscription.bank_account_flash", null)

        // Throws ClassCastException unless the activity is a BaseActivity, which supplies the
        // fragment manager for the dialog and is the target that receives the result.
        val casteredActivity = activity as BaseActivity
        if (message == null) {
            ActivityCompat.startActivityForResult(casteredActivity, intent, 10642, null)
        } else {
            val dialog = MessagesDialogFragment.newInstance("subscription.bank_account_flash").apply {
                setMessage(message)
                setDismissListener(object : MessageCallback {

                    override fun onComplete() {
                        ActivityCompat.startActivityForResult(casteredActivity, intent, 10642, null)
                    }
                })
            }
            dialog.show(casteredActivity.supportFragmentManager, "MessagesDialogFragment")
        }
    }
}
