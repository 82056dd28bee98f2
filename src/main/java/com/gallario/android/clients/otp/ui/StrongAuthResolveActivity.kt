/*
 * Hosts the strong-authentication resolve flow. onCreate reads an ActionLink from the launching
 * intent and shows a StrongAuthResolveFragment built with it, or finishes at once when none is
 * present. Back presses are ignored, so the screen closes with RESULT_OK through
 * finishWithSuccess, called by the dialog listeners.
 */
package com.gallario.android.clients.otp.ui

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.gallario.android.clients.R
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.databinding.FragmentFrameBinding
import com.gallario.android.clients.navigation.model.ActionLink

class StrongAuthResolveActivity: BaseActivity() {

    fun finishWithSuccess() {
        // Two listeners can call this; the isFinishing check keeps a second call from setting the
        // result and finishing again.
        if (isFinishing.not()) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: FragmentFrameBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_strong_authentification_resolve)

        //Get Data
        val intent = intent
        val extras = intent.extras

        var actionLink : ActionLink? = null
        if (extras != null) {
            if (extras.containsKey("appActionLinkData")) {
                //actionlink
                actionLink = extras.getParcelable("appActionLinkData")
            }
        }

        if (actionLink != null) {
            val fragment: Fragment = StrongAuthResolveFragment()
            val args = Bundle()
                args.putParcelable(StrongAuthResolveFragment.getActionLinkKey(), actionLink)
            fragment.arguments = args
            // The link's params, converted to a bundle, are passed to showFragment as its tag
            // argument.
            val tagName = actionLink.convertParamsToBundle()
            showFragment(fragment, tagName, true)
        }
        else {
            finish()
        }
    }

    override fun onBackPressed() {
        // nothing: lock user on this page
    }
    override fun openLinkedFeature(link: ActionLink?, featureId: String?) {
    }

}
