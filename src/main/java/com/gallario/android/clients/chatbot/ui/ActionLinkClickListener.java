/*
 * Handles a tap on an action link shown by a ContactLayerFragment. It records a tracking event
 * with the fragment's feature path and the link's feature id, then asks the hosting BaseActivity
 * to open the link under that path. Types 0 and 1 take the same steps, and any other type throws
 * NullPointerException through throw null.
 */
package com.gallario.android.clients.chatbot.ui;

import android.view.View;

import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.gallario.android.clients.tracking.AtInternetTracker;

public final class ActionLinkClickListener implements View.OnClickListener {

    public final int type;

    /**
     * Held as Object and cast to ActionLink at click time, so a value of another type fails only
     * when tapped.
     */
    public final Object actionLink;

    public final Object fragment;

    @Override
    public final void onClick(View view) {
        int type = this.type;
        if (type != 0) {
            if (type != 1) {
                throw null;
            }
            AtInternetTracker.trackEventWithBundle(((ContactLayerFragment) fragment).getFeaturePath(), ((ActionLink) actionLink).getFeatureId(), null, null);
            BaseActivity activity = (BaseActivity) ((ContactLayerFragment) fragment).getActivity();
            // getActivity is null once the fragment is detached; the tracking event is still sent,
            // but no link is opened.
            if (activity != null) {
                activity.openActionLink((ActionLink) actionLink, ((ContactLayerFragment) fragment).getFeaturePath());
            }
            return;
        }
        AtInternetTracker.trackEventWithBundle(((ContactLayerFragment) fragment).getFeaturePath(), ((ActionLink) actionLink).getFeatureId(), null, null);
        BaseActivity activity = (BaseActivity) ((ContactLayerFragment) fragment).getActivity();
        if (activity != null) {
            activity.openActionLink((ActionLink) actionLink, ((ContactLayerFragment) fragment).getFeaturePath());
        }
    }

    public ActionLinkClickListener(int type, Object actionLink, Object fragment) {
        this.type = type;
        this.actionLink = actionLink;
        this.fragment = fragment;
    }
}
