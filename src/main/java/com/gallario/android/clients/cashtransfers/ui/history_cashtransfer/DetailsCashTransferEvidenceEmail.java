/*
 * Shows a screen where the user enters an email address and sends it through an action link that
 * came in the fragment arguments. onCreateView binds the views and wires the back and text-change
 * listeners. It also reads the "actionLink" parcelable and uses its label for the submit button. A
 * tap runs submitEmail, which validates the text and dispatches {"email": ...} to that link. The
 * main-thread ConsumedApiActionLinkEvent handler checks that the reply belongs to the same link by
 * feature id, then shows a list dialog built from the response's "information" and "actions".
 */
package com.gallario.android.clients.cashtransfers.ui.history_cashtransfer;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.util.AppUtils;

import com.gallario.android.clients.R;
import com.gallario.android.clients.cashtransfers.ui.BaseCashTransferFragment;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.CustomerActivity;
import com.gallario.android.clients.core.base.RefererFeatureId;
import com.gallario.android.clients.core.ui.BaseButtonAction;
import com.gallario.android.clients.core.ui.BaseTextInputEditText;
import com.gallario.android.clients.navigation.event.ConsumedApiActionLinkEvent;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.gallario.android.clients.tracking.CrashReporter;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailsCashTransferEvidenceEmail extends BaseCashTransferFragment {

    Toolbar toolbar;

    BaseTextInputEditText emailInput;

    BaseButtonAction submitButton;

    TextInputLayout emailLayout;

    private ActionLink actionLink;

    @Override
    public String getFeaturePath() {
        // The feature path is whatever RefererFeatureId reports as the last feature, so it follows
        // the screen that opened this one instead of a fixed id.
        return RefererFeatureId.Companion.getLastFeature();
    }

    @Override
    public String getTitle2() {
        return null;
    }


    @Override
    public boolean isLoginRequired() {
        return true;
    }

    /**
     * Does nothing unless the fragment is attached and resumed. The work is posted through
     * runOnUiThread, so the views are touched on the UI thread whatever thread calls this.
     */
    public void submitEmail() {
        if (isAdded() && isResumed()) {
            Runnable uiTask = () -> {
                // A null Editable ends the task before the button is touched, so the button keeps
                // its current state.
                if (emailInput.getText() == null) {
                    return;
                }

                // Disabled before validation so a second tap cannot send twice; only the failure
                // branch below turns it back on.
                submitButton.setEnabled(false);
                // All three conditions must hold: non-empty text, AppUtils.isValidEmail accepting the text, and an
                // action link read from the arguments. With no action link the user sees the email
                // error even when the address passes.
                if (emailInput.getText().toString().length() > 0 && AppUtils.isValidEmail(emailInput.getText().toString()) && actionLink != null) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("email", emailInput.getText().toString());
                        // Sends the body {"email": "<entered text>"} with no extra argument under
                        // the current feature path; onConsumeApiActionLinkEvent handles the
                        // matching reply.
                        runDispatchWithObject(actionLink, jsonObject, null, getFeaturePath());
                    } catch (JSONException e) {
                        // A JSON error is only reported, and the submit button stays disabled.
                        CrashReporter.recordException(e);
                    }
                } else {
                    emailLayout.setError(getString(R.string.cashtransfer_email_error));
                    submitButton.setEnabled(true);
                }
            };
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(uiTask);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConsumeApiActionLinkEvent(ConsumedApiActionLinkEvent event) {
        // Events from other action links are ignored by comparing feature ids without regard to
        // case. Without the "actionLink" argument no event is treated as a match.
        if (!event.isFailed() && actionLink != null && event.getActionFeatureId().equalsIgnoreCase(actionLink.getFeatureId())) {
            try {
                // Starts from the two string resources and an empty action list.
                // "information.title" and "information.message" replace them only when present.
                // For example, {"information":{"title":"T"}} gives title T, the default details
                // and no buttons.
                JSONObject jsonObject = new JSONObject(event.getJsonResponse());
                String title = getString(R.string.cashtransfer_history_certificate_confirm_title);
                String details = getString(R.string.cashtransfer_history_certificate_confirm_details);
                List<ActionLink> actionLinks = new ArrayList<>();
                if (jsonObject.has("information")) {
                    if (jsonObject.getJSONObject("information").has("title")) {
                        title = jsonObject.getJSONObject("information").getString("title");
                    }
                    if (jsonObject.getJSONObject("information").has("message")) {
                        details = jsonObject.getJSONObject("information").getString("message");
                    }
                }
                if (jsonObject.has("actions")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("actions");

                    // Gson maps the raw "actions" array into ActionLink objects for the dialog's
                    // buttons.
                    actionLinks = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<ActionLink>>() {
                    }.getType());
                }
                ((BaseActivity) requireActivity()).showListDialog(title, details, getFeaturePath(), actionLinks, null, R.raw.confirm_enveloppe);
            } catch (JSONException e) {
                // Malformed response JSON is reported and no dialog is shown.
                CrashReporter.recordException(e);
            }
        }
        // Runs for every event, including failed and unrelated ones, so any
        // ConsumedApiActionLinkEvent leaves the submit button disabled.
        submitButton.setEnabled(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cashtransfer_evidence_email, container, false);
        toolbar = rootView.findViewById(R.id.toolbar);
        emailInput = rootView.findViewById(R.id.labelInputEditText);
        submitButton = rootView.findViewById(R.id.submitButton);
        emailLayout = rootView.findViewById(R.id.emailLayout);

        toolbar.setNavigationOnClickListener(new EvidenceEmailBackClickListener(this));
        submitButton.setOnClickListener(view -> submitEmail());
        emailInput.addTextChangedListener(new EvidenceEmailSoftInputWatcher(this));

        // Read after the views are bound; submitEmail and the event handler both depend on this
        // field being set.
        if (getArguments() != null && getArguments().containsKey("actionLink")) {
            actionLink = getArguments().getParcelable("actionLink");
        }
        // Without an action link, the button keeps the label from the layout.
        if (actionLink != null) {
            submitButton.setText(actionLink.getLabel());
        }

        // ADJUST_RESIZE shrinks the layout above the keyboard instead of letting the keyboard
        // cover the field.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        AppUtils.showKeyboard(requireContext());
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        // Puts the activity's support action bar back when the screen stops.
        super.onStop();
        CustomerActivity activity = (CustomerActivity) getActivity();
        if (activity != null && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().show();
        }
    }
}
