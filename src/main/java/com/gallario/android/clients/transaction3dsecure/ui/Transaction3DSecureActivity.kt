/*
 * Hosts the 3-D Secure validation flow: it reads an ActionLink from the launching intent, shows
 * Validate3DSecureFragment with it, and finishes with RESULT_OK when finishWithSuccess is called;
 * back presses are ignored.
 */
package com.gallario.android.clients.transaction3dsecure.ui

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.gallario.android.clients.R
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.databinding.FrameLayoutBinding
import com.gallario.android.clients.navigation.model.ActionLink

class Transaction3DSecureActivity : BaseActivity() {

    override fun openLinkedFeature(appActionLink: ActionLink?, bankId: String?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activityBinding = DataBindingUtil.setContentView<FrameLayoutBinding>(this, R.layout.activity_transaction_3dsecure)

        // The link travels under the extra key "appActionLinkData"; without extras or that key the
        // activity closes at once.
        val appActionLink: ActionLink? = intent.extras?.run {
            if (containsKey("appActionLinkData")) {
                getParcelable("appActionLinkData")
            } else {
                null
            }
        }

        if (appActionLink != null) {
            val transaction3dSecureDetails = Validate3DSecureFragment()
            transaction3dSecureDetails.arguments = Bundle().apply {
                putParcelable(Validate3DSecureFragment.getActionLinkKey(), appActionLink)
            }
            showFragment(transaction3dSecureDetails, appActionLink.convertParamsToBundle(), true)
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        //block back press
    }

    /**
     * The isFinishing check means repeat calls, such as a button click followed by the dialog's
     * onPause, set the result and finish only once.
     */
    fun finishWithSuccess() {
        if (!isFinishing) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
