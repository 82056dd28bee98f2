/*
 * Handles a tap on a timeline action link by opening it through the current navigation activity
 * with customer.timeline passed alongside. It then records a userTimelineDidAction tracking event
 * tagged with the link's featureId, and the clicked view is not used.
 */
package com.gallario.android.clients.timeline.notification.ui

import android.view.View
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.clients.navigation.model.NavigationInstance
import com.gallario.android.clients.tracking.AtInternetTracker

class ActionLinkClickListener(private val actionLink: ActionLink) : View.OnClickListener {
    override fun onClick(v: View?) {
        NavigationInstance.getInstance().activity.openActionLink(
            actionLink,
            "customer.timeline"
        )
        AtInternetTracker.trackEventWithBundle(
            "customer.timeline",
            actionLink.featureId,
            "userTimelineDidAction"
        )
    }
}
