/*
 * Runs the in-app love funnel. showPlayStoreReview uses a random draw and the remote RatingState
 * to decide whether to show a three-button rating dialog for a trigger, then wires each answer to
 * its own path. The not-bad button only closes the dialog. The disappointed button leads through
 * DisappointedClickListener to a message offering feedback, handled by showFeedbackPrompt and
 * openPostComment. The I-love button leads to a message whose positive action calls
 * launchPlayStoreReview, which tries the Play in-app review through requestInAppReview and
 * otherwise opens the store page. Most steps are reported to AtInternetTracker under the
 * love-funnel feature.
 */
package com.gallario.android.clients.rating;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.util.CommonUtils;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.core.base.RefererFeatureId;
import com.gallario.android.clients.core.ui.BaseFragment;
import com.gallario.android.clients.preferences.PreferenceKey;
import com.gallario.android.clients.preferences.PreferencesStore;
import com.gallario.android.clients.rating.suggestion.RatingSuggestionApi;
import com.gallario.android.clients.tracking.AtInternetTracker;
import com.gallario.android.clients.messages.model.Message;
import com.gallario.android.clients.settings.model.Wording;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Random;

@SuppressWarnings("unchecked")
public class RatingFunnel {

    /**
     * Tracks the confirmation, then asks Play for a ReviewInfo. The activity is read from the
     * fragment before the asynchronous request, so it is null if the fragment was not attached at
     * click time.
     */
    static void launchPlayStoreReview(final Context context, final BaseFragment ratingPromptFragment, final View ratingPromptView) {
        final Activity currentActivity = ratingPromptFragment.getActivity();
        String packageName = context.getPackageName();
        new Intent("android.intent.action.VIEW", Uri.parse(context.getString(R.string.play_store_link_adult)));
        final boolean[] reviewRequested = {false};
        AtInternetTracker.trackPageWithFeature(
                "customer.love_funnel",
                "confirm_i_love_prompt",
                "userLoveFunnelDidConfirmRatingPrompt");

        final ReviewManager reviewManager = ReviewManagerFactory.create(context);
        Task reviewRequest = reviewManager.requestReviewFlow();
        // This callback runs once the request completes, whether it succeeded or not, so both the
        // in-app launch and the fallback are decided here. When the request succeeded but the
        // activity is null, requestInAppReview records its metric and the store page still opens.
        reviewRequest.addOnCompleteListener(task -> {
            requestInAppReview(currentActivity, reviewManager, reviewRequested, task);
            // The store page opens only when the in-app review flow could not be launched.
            if (!task.isSuccessful() || currentActivity == null) {
                // The store page URL is built from this app's package name.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                try {
                    // Catching ActivityNotFoundException means a device with nothing able to open
                    // the URL skips the fallback instead of crashing.
                    context.startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });
    }

    /**
     * Returns without any UI unless the draw and the remote settings allow it. Otherwise it builds
     * and shows the rating dialog, tracks its display, asks the server whether to suggest rating
     * using the previous suggestion date, and stores today's date as the new one.
     */
    public static void showPlayStoreReview(final Context context, final BaseFragment ratingPromptFragment, final String triggerName) {
        PreferenceKey lastSuggestionDateKey = PreferenceKey.USER_APP_RATING_LAST_SUGGESTION_DATE;
        int count = RatingState.getInstance().getCount();
        boolean shouldShowPrompt = false;
        // A count of zero skips the draw, since Random.nextInt(0) would throw. The default
        // RatingState has count 0, so nothing shows until it is configured.
        if (count != 0) {
            // one chance out of "count" to show the prompt, and only for the configured triggers
            int draw = new Random().nextInt(count);
            if (RatingState.getInstance().isEnabled() && RatingState.getInstance().getCount() > 0 && draw == 0
                    && RatingState.getInstance().getFeatures() != null) {
                Iterator<String> iterator = RatingState.getInstance().getFeatures().iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().equalsIgnoreCase(triggerName)) {
                        shouldShowPrompt = true;
                        break;
                    }
                }
            }
        }
        if (!shouldShowPrompt) {
            return;
        }

        final Wording loveFunnelWording = BaseApplication.getSettings().getWordingForFeature("customer.love_funnel");
        // Replacement for the {storeName} placeholder; it is used only in the I-love message body.
        final HashMap replacements = CommonUtils.singletonMap("{storeName}", "le PlayStore");
        View ratingPromptView = ratingPromptFragment.getLayoutInflater().inflate(R.layout.dialog_rate_app, null);
        Button buttonNotBad = ratingPromptView.findViewById(R.id.buttonNotBad);
        Button buttonILove = ratingPromptView.findViewById(R.id.buttonIlove);
        Button buttonDisappointed = ratingPromptView.findViewById(R.id.buttondisappointed);
        // The title id comes from the tooltip library's R class, so the inflated layout must
        // contain a view with that id.
        TextView ratingPromptTitle = ratingPromptView.findViewById(com.tooltip.R.id.title);
        buttonNotBad.setText(loveFunnelWording.get("like_anwser_exit", context.getString(R.string.love_funnel_not_bad)));
        buttonDisappointed.setText(loveFunnelWording.get("like_answer_ko", context.getString(R.string.love_funnel_disappointed)));
        buttonILove.setText(loveFunnelWording.get("like_answer_ok", context.getString(R.string.love_funnel_I_love)));
        ratingPromptTitle.setText(loveFunnelWording.get("like_question", context.getString(R.string.love_funnel_prompt_title)));
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(ratingPromptView);
        // This single dialog instance is captured by every button listener below, so each answer
        // can dismiss it.
        final AlertDialog dialog = builder.create();
        buttonNotBad.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                AtInternetTracker.trackEventWithFeature("customer.love_funnel",
                        "cancel", "userLoveFunnelDidCancelRatingPrompt");
                dialog.dismiss();
            }
        });
        View.OnClickListener feedbackListener = new View.OnClickListener() {
            public final void onClick(View it) {
                showFeedbackPrompt(ratingPromptFragment, it);
            }
        };
        View.OnClickListener cancelDisappointedListener = new View.OnClickListener() {
            public final void onClick(View it) {
                AtInternetTracker.trackEventWithFeature("customer.love_funnel",
                        "cancel_disappointed_prompt",
                        "userLoveFunnelDidCancelDisapointedPrompt");
            }
        };
        // Insertion order in these LinkedHashMaps sets the action order in the follow-up message.
        // The keys are button labels, so two equal labels would leave only the later listener.
        final LinkedHashMap disappointedPromptListeners = new LinkedHashMap();
        disappointedPromptListeners.put(loveFunnelWording.get("share_dislike_comment",
                context.getString(R.string.love_funnel_prompt_disappointed_positive_button)), feedbackListener);
        disappointedPromptListeners.put(loveFunnelWording.get("share_dislike_exit",
                context.getString(R.string.love_funnel_exit)), cancelDisappointedListener);
        buttonDisappointed.setOnClickListener(new DisappointedClickListener(loveFunnelWording, context, dialog, disappointedPromptListeners, triggerName));
        View.OnClickListener playStoreListener = new View.OnClickListener() {
            public final void onClick(View it) {
                launchPlayStoreReview(context, ratingPromptFragment, it);
            }
        };
        View.OnClickListener cancelILoveListener = new View.OnClickListener() {
            public final void onClick(View it) {
                AtInternetTracker.trackEventWithFeature("customer.love_funnel",
                        "cancel_i_love_prompt", "userLoveFunnelDidCancelILovePrompt");
            }
        };
        final LinkedHashMap iLovePromptListeners = new LinkedHashMap();
        iLovePromptListeners.put(loveFunnelWording.get("spread_the_love_ok",
                context.getString(R.string.love_funnel_prompt_Ilike_positive_button)), playStoreListener);
        iLovePromptListeners.put(loveFunnelWording.get("spread_the_love_exit",
                context.getString(R.string.love_funnel_prompt_Ilike_negative_button)), cancelILoveListener);
        // Same shape as DisappointedClickListener, but the body gets {storeName} replaced, and the
        // page view is tracked after the message is shown rather than before.
        buttonILove.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                AtInternetTracker.trackEventWithFeature("customer.love_funnel",
                        "i_love", "userLoveFunnelDidClickILove");

                BaseActivity currentActivity = BaseActivity.getCurrentActivity();
                if (currentActivity != null) {
                    Message loveDioalog = new Message();
                    loveDioalog.setBody(loveFunnelWording.get("spread_the_love_title",
                            context.getString(R.string.love_funnel_prompt_ILike_body), replacements));
                    loveDioalog.setAnimationViewRes(R.raw.i_like_notation);
                    loveDioalog.setVisualTheme("secondary");
                    dialog.dismiss();
                    currentActivity.showMessageDialogWithActions(loveDioalog, iLovePromptListeners, triggerName);
                    AtInternetTracker.trackPageWithFeature(
                            "customer.love_funnel", "see_i_love_prompt",
                            "userLoveFunnelDidSeeRatingPrompt");
                }
            }
        });
        // Touching outside the dialog does not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        AtInternetTracker.trackPageWithFeature("customer.love_funnel", "see_prompt", "userLoveFunnelDidSeeRatingPrompt");
        RefererFeatureId.Companion.getFeaturePathList().add("customer.love_funnel");
        dialog.show();
        // The previous date is read here before the next line overwrites it, so the server
        // receives the last suggestion date, not today's.
        RatingSuggestionApi.fetchShouldSuggestRating(PreferencesStore.getString(lastSuggestionDateKey), triggerName);
        // Stored as year-month-day text, the same form that is sent as lastSuggestionDate on the
        // next call.
        PreferencesStore.putString(lastSuggestionDateKey, androidx.core.content.util.AppUtils.formatDate(new Date(), "yyyy-MM-dd"));
    }

    /**
     * Tracks the feedback confirmation and asks the current activity to show the post-comment
     * universe message, with one listener that opens the post-comment feature. If
     * showUniverseMessageWithListeners returns false, the feature is opened directly when an
     * activity is current.
     */
    static void showFeedbackPrompt(final BaseFragment ratingPromptFragment, View it) {
        ArrayList promptListeners = new ArrayList();
        AtInternetTracker.trackEventWithFeature("customer.love_funnel",
                "confirm_disappointed_prompt", "userLoveFunnelDidShowFeedback");
        promptListeners.add(new View.OnClickListener() {
            public final void onClick(View it) {
                openPostComment(ratingPromptFragment, it);
            }
        });

        BaseActivity currentActivity = BaseActivity.getCurrentActivity();

        boolean shown = currentActivity.showUniverseMessageWithListeners("ext.device_user_post_comment", ratingPromptFragment.getTitle2(), promptListeners);

        if (!shown) {
            // open the feature directly when the message was not shown
            BaseActivity activity = BaseActivity.getCurrentActivity();
            if (activity != null) {
                activity.openFeatureById("ext.device_user_post_comment");
            }
        }
    }

    static void openPostComment(BaseFragment fragment, View view) {
        // Does nothing when no activity is current.
        BaseActivity currentActivity = BaseActivity.getCurrentActivity();
        if (currentActivity != null) {
            currentActivity.openFeatureById("ext.device_user_post_comment");
        }
    }


    /**
     * Runs when requestReviewFlow completes. The review flow launches only if isSuccessful() is true. A null
     * activity is reported as a metric error, and the flag stays false.
     */
    static void requestInAppReview(final Activity context, ReviewManager reviewManager, final boolean[] reviewRequested, Task request) {
        if (request.isSuccessful()) {
            if (context == null) {
                BaseApplication.getDeviceInfo().trackResource(R.string.metric_user_love_funnel_error_cannot_show_prompt, "customer.love_funnel");
                return;
            }
            // launchReviewFlow needs the ReviewInfo carried by the successful request, and the
            // cast expects the task result to be of that type.
            Task flow = reviewManager.launchReviewFlow(context, (ReviewInfo) request.getResult());
            // The flag is set on completion whatever the outcome, since the Play review API does
            // not report whether a review was actually left.
            flow.addOnCompleteListener(task -> reviewRequested[0] = true);

            // Failures of the launched flow are ignored through the shared no-op listener.
            flow.addOnFailureListener(NoOpFailureListener.INSTANCE);
        }
    }
}
