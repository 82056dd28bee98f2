/*
 * Routes LiveData changes for OAuth2Fragment according to an integer kind. Kinds 1 to 3 chain the
 * flow: the prepare trigger calls prepareClient, the prepare result calls checkClient, and the
 * check result calls confirmClient. Kind 0 receives the confirm result and opens its redirect.
 */
package com.gallario.android.clients.oauth2.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer
import com.gallario.android.clients.R
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.clients.oauth.repository.OAuth2ClientInfo

/**
 * target is cast to OAuth2Fragment in every branch, so it must be one.
 */
class OAuth2ChangeObserver<T>(
        val kind: Int,
        val target: Any
): Observer<Any?> {

    override fun onChanged(t: Any?) {
        // Any kind outside 0 to 3 is ignored.
        when (kind) {
            0 -> {
                if (t is OAuth2ClientInfo) {
                    // A confirm result without redirectFinal does nothing.
                    t.redirectFinal?.let {
                        val uri = Uri.parse(it)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        val fragment = target as OAuth2Fragment
                        val activity = fragment.requireActivity() as BaseActivity
                        // The dashboard link is opened before the redirect is launched, so the app
                        // leaves the OAuth2 screen even if no app handles the URI.
                        activity.openActionLink(ActionLink(
                                fragment.getString(R.string.error_back_account),
                                "customer.dashboard_home", null, null), fragment.featurePath)
                        try {
                            // ActivityNotFoundException is swallowed, leaving only the dashboard
                            // navigation.
                            fragment.requireActivity().startActivity(intent)
                        } catch (ex: ActivityNotFoundException) {
                            // no application can handle the redirect
                        }
                    }
                }
            }
            1 -> {
                if(t is OAuth2ClientInfo){
                    val fragment = target as OAuth2Fragment
                    // LiveData redelivers its latest value to a newly attached observer, so this
                    // flag keeps prepareClient to one call per fragment instance.
                    if(!fragment.redirectLaunched) {
                        fragment.viewModel.prepareClient(t)
                        fragment.redirectLaunched = true
                    }
                }
            }
            // A step's reset state arrives as null, which the view model ignores.
            2 -> (target as OAuth2Fragment).viewModel.checkClient(t as OAuth2ClientInfo?)
            3 -> (target as OAuth2Fragment).viewModel.confirmClient(t as OAuth2ClientInfo?)
        }
    }
}
