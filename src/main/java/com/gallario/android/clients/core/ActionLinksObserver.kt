/*
 * Handles the result of an action-link lookup for ExternalRedirectActivity. On success it picks
 * the first returned link whose feature usage type fits the current strong-auth state and asks the
 * activity to open it. If no link fits, or the call failed, the activity shows the strong-auth
 * dialog instead. Any other state is ignored.
 */
package com.gallario.android.clients.core

import androidx.lifecycle.Observer
import com.gallario.android.clients.core.api.ApiError
import com.gallario.android.clients.core.api.SuccessState
import com.gallario.android.clients.core.base.FeatureKey
import com.gallario.android.clients.transaction3dsecure.feature.transaction3DSecureFeature
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.clients.session.strongAuthResolveScreen

internal class ActionLinksObserver(
        private val activity: ExternalRedirectActivity) : Observer<Any?> {

    override fun onChanged(apiState: Any?) {
        when (apiState) {
            is SuccessState<*> -> {
                val strongAuthEnabled = BaseApplication.authentication.strongAuthEnabled
                var actionLink: ActionLink? = null
                // The payload is cast unchecked to an ArrayList of links, so a null payload or a
                // different collection type throws here.
                for (e in (apiState.data as ArrayList<ActionLink>)) {
                    // Only the 3-D Secure transaction feature and the strong-auth resolve screen
                    // are considered. Links for any other feature are skipped and can never be
                    // chosen.
                    val usageType = when (e.featureId) {
                        transaction3DSecureFeature.getName() ->
                            transaction3DSecureFeature.usageType

                        strongAuthResolveScreen.getName() ->
                            strongAuthResolveScreen.usageType

                        else -> continue
                    }

                    //@formatter:off
                    val requiredState = when(usageType){
                        // Both matches either way; Disconnected only when strong auth is off;
                        // Connected only when it is on.
                        FeatureKey.UsageType.Both    -> true
                        FeatureKey.UsageType.Disconnected     -> !strongAuthEnabled
                        FeatureKey.UsageType.Connected -> strongAuthEnabled
                    }
                    //@formatter:on

                    if (requiredState) {
                        // The first fitting link in list order wins, and later matches are not
                        // looked at.
                        actionLink = e
                        break
                    }
                }

                if (actionLink != null) {
                    ExternalRedirectActivity.triggerOpenActionLink(activity, actionLink)
                } else {
                    // An empty list, or one with no fitting link, ends here rather than opening
                    // anything.
                    ExternalRedirectActivity.triggerShowStrongAuthDialog(activity)
                }
            }

            is ApiError<*> ->
                ExternalRedirectActivity.triggerShowStrongAuthDialog(activity)
        }
    }

}
