/*
 * Screen where the user writes a comment of at most maxLength characters and posts it to the
 * feedback endpoint. CommentTextWatcher reads submitButton, charCounter and maxLength from this
 * fragment to update the form on each keystroke. submitFeedback shows the loading state and sends
 * the request with a ReviewCallback, which posts a FeedbackEvent when the call ends.
 * onFeedbackEvent then clears the loading state and shows either an error dialog or a confirmation
 * that leads to the dashboard.
 */
package com.gallario.android.clients.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import app.util.CommonUtils;
import com.gallario.android.clients.R;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.core.api.UserAgentApiConfig;
import com.gallario.android.clients.core.base.RefererFeatureId;
import com.gallario.android.clients.core.ui.BaseButtonAction;
import com.gallario.android.clients.core.ui.BaseButtonSecondaryAction;
import com.gallario.android.clients.core.ui.BaseFragment;
import com.gallario.android.clients.core.ui.BaseTextInputEditText;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.tracking.CrashReporter;
import app.api.ResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackFragment extends BaseFragment {

    /**
     * One value drives the input cap, the starting counter text and the watcher's remaining-count
     * subtraction, so changing it here keeps all three consistent.
     */
    int maxLength = 500;

    /**
     * Package-private so CommentTextWatcher can enable or disable it directly.
     */
    BaseButtonAction submitButton;

    BaseTextView charCounter;

    private BaseTextInputEditText commentInput;

    private LottieAnimationView loadingAnimation;

    private ConstraintLayout contentLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment framework attaches the returned
        // view itself.
        View rootView = inflater.inflate(R.layout.fragment_feedback, container, false);
        submitButton = rootView.findViewById(R.id.validateButton);
        charCounter = rootView.findViewById(R.id.charactereIndicator);
        BaseButtonSecondaryAction cancelButton = rootView.findViewById(R.id.btnCancel);
        commentInput = rootView.findViewById(R.id.commentEditText);
        // The button starts disabled and the counter starts at the full allowance, since the field
        // is empty until the watcher sees text.
        submitButton.setEnabled(false);
        charCounter.setText(maxLength + " caractères restants");
        commentInput.addTextChangedListener(new CommentTextWatcher(this));
        commentInput.setTextInputMaxLenght(maxLength);

        loadingAnimation = rootView.findViewById(R.id.animation_view);
        contentLayout = rootView.findViewById(R.id.cl_content);
        // Submitting and cancelling are the form's only two exits: one posts the comment, the
        // other returns to the application menu.
        submitButton.setOnClickListener(view -> submitFeedback());
        cancelButton.setOnClickListener(view -> openMenu());
        return rootView;
    }

    @Override
    public boolean isLoginRequired() {
        return false;
    }

    @Override
    public String getFeaturePath() {
        return "ext.device_user_post_comment";
    }

    @Override
    public String getTitle2() {
        return null;
    }

    /**
     * Receives the FeedbackEvent that ReviewCallback posts on the EventBus. On failure it shows an
     * error-with-retry dialog carrying the event's message, and does nothing if the fragment is no
     * longer attached. On success it shows a confirmation dialog with an empty item list, whose
     * action opens the dashboard home feature.
     */
    @Subscribe
    public void onFeedbackEvent(FeedbackEvent event) {
        // Loading is cleared before either branch, so the form is usable again whatever the
        // outcome.
        setLoading(false);
        if (event.isFailed()) {
            String message = event.getMessage();
            BaseActivity activity = (BaseActivity) getActivity();
            if (activity != null) {
                // The retry listener is an EmptyClickListener, so pressing it sends nothing again.
                activity.showErrorWithRetry(getString(R.string.error_default), message, null, "ext.device_user_post_comment", null, new EmptyClickListener(this));
            }
        } else {
            // requireActivity throws IllegalStateException if the fragment is detached, unlike the
            // null-checked getActivity in the failure branch.
            BaseActivity activity = (BaseActivity) requireActivity();
            activity.showListDialog(
                    getString(R.string.confirm_default),
                    getString(R.string.feedback_confirm),
                    "ext.device_user_post_comment",
                    new ArrayList<>(),
                    view -> {
                        ((BaseActivity) requireActivity()).openFeatureById("customer.dashboard_home");
                    },
                    R.raw.confirm
            );
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Records the usage metric, switches to the loading state, then builds a JSON body holding the
     * comment text and the current feature path list. If building the body throws, the exception
     * is reported and the request is still sent with whatever fields were already put. The params
     * map supplies the ressourceId placeholder of the path. startTime goes to the callback so it
     * can log the response time.
     */
    void submitFeedback() {

        BaseApplication.getDeviceInfo().trackResource(R.string.metric_user_post_comment, "ext.device_user_post_comment");
        setLoading(true);
        String comment = commentInput.getText().toString();
        final JSONObject body = new JSONObject();
        try {
            body.put("comment", comment);
            body.put("featurePath", new JSONArray(RefererFeatureId.Companion.getFeaturePathList()));
        } catch (JSONException e) {
            CrashReporter.recordException(e);
        }

        final HashMap params = CommonUtils.singletonMap("ressourceId", "ext.application_review");

        final long startTime = System.currentTimeMillis();
        UserAgentApiConfig.INSTANCE.getClient().post(
                "/_user_/_{userHash}_/help/feedback/feedback/{ressourceId}",
                params,
                body, new ResponseHandler<>(new ReviewCallback(startTime, "ext.device_user_post_comment", body, params), Void.class),
                "ext.device_user_post_comment"
        );
    }

    /**
     * With the animation present and loading true, it shows contentLayout, plays the animation and
     * disables submit. In every other case it hides contentLayout and enables submit, including
     * when the animation view is absent.
     */
    private void setLoading(Boolean loading) {
        if (loadingAnimation != null && loading) {
            contentLayout.setVisibility(View.VISIBLE);
            loadingAnimation.playAnimation();
            submitButton.setEnabled(false);

        } else {
            contentLayout.setVisibility(View.GONE);
            submitButton.setEnabled(true);
        }
    }

    /**
     * Does nothing when the fragment is not attached to an activity.
     */
    void openMenu() {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            activity.openFeatureById("customer.application_menu");
        }
    }
}
