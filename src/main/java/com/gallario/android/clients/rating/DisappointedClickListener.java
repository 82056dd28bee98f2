/*
 * Handles a click on the disappointed answer of the rating prompt. It records the click and then,
 * when a current activity exists, closes the rating dialog and shows a follow-up message dialog.
 * That dialog's buttons come from the given label-to-listener map. The wording, context, dialog,
 * map and trigger name are fixed at construction and are only read in onClick.
 */
package com.gallario.android.clients.rating;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.settings.model.Wording;
import com.gallario.android.clients.messages.model.Message;
import com.gallario.android.clients.tracking.AtInternetTracker;

import java.util.LinkedHashMap;

public final class DisappointedClickListener implements View.OnClickListener {
    public final Wording wording;
    public final Context context;
    public final AlertDialog dialog;
    public final LinkedHashMap actions;
    public final String triggerName;

    public DisappointedClickListener(
            Wording wording,
            Context context,
            AlertDialog dialog,
            LinkedHashMap actions,
            String triggerName) {
        this.wording = wording;
        this.context = context;
        this.dialog = dialog;
        this.actions = actions;
        this.triggerName = triggerName;
    }

    @Override
    public final void onClick(View it) {
        AtInternetTracker.trackEventWithFeature("customer.love_funnel",
                "disappointed",
                "userLoveFunnelDidClickDisapointed");
        BaseActivity currentActivity = BaseActivity.getCurrentActivity();
        // Without a current activity nothing more happens: the rating dialog stays open and no
        // page view is tracked.
        if (currentActivity != null) {
            Message loveDioalog = new Message();
            // The text comes from the wording key, with the string resource passed as the fallback
            // argument.
            loveDioalog.setBody(wording.get("share_dislike_title", context.getString(R.string.love_funnel_prompt_disappointed_body)));
            loveDioalog.setAnimationViewRes(R.raw.disappointed_notation);
            loveDioalog.setVisualTheme("secondary");
            // Dismissing before showing the follow-up leaves only one of the two dialogs on
            // screen.
            dialog.dismiss();
            AtInternetTracker.trackPageWithFeature(
                    "customer.love_funnel",
                    "see_disappointed_prompt",
                    "userLoveFunnelDidSeeRatingPrompt");
            currentActivity.showMessageDialogWithActions(loveDioalog, actions, triggerName);
        }
    }
}
