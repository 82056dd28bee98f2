/*
 * Shows the information step of a strong-authentication challenge: the user's contact, the OTP's
 * title and the presentation screen's description, with buttons driven by the presentation
 * screen's action links. Each handled link key controls one view. changeContact opens the link and
 * cancels the OTP. start hands over to a temporary dialog at its START step and dismisses this
 * one. delete or cancel call the link's API when it has one and then cancel the OTP. The page is
 * tracked after the views are bound.
 */
package com.gallario.android.clients.otp.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.api.UserAgentApiConfig;
import com.gallario.android.clients.core.ui.BaseButtonAction;
import com.gallario.android.clients.core.ui.BaseButtonSecondaryAction;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.navigation.request.ActionLinkRequest;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.gallario.android.clients.otp.model.Otp;
import com.gallario.android.clients.session.OtpChallengeManager;
import com.gallario.android.clients.tracking.AtInternetTracker;

import java.util.HashMap;
import java.util.Map;

public class OtpInformationStepDialogFragment extends BaseOtpFragmentDialog {
    public static final String TAG = "OtpFirstStepDialogFragment";

    private Otp otp;
    /**
     * Only featureId goes into the arguments: the OTP cannot be put in a Bundle, so it is set on
     * the instance and, when the system recreates the fragment, taken again from the challenge
     * manager, whose current OTP every caller passes.
     */
    public static OtpInformationStepDialogFragment newInstance(String featureId, Otp otp) {
        OtpInformationStepDialogFragment fragmentDialog = new OtpInformationStepDialogFragment();

        Bundle args = new Bundle();
        args.putString("featureId", featureId);
        fragmentDialog.setArguments(args);
        fragmentDialog.otp = otp;
        return fragmentDialog;
    }

    /**
     * Empty and does not call super, so closing this dialog runs no handling here.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = new Dialog(this.getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                // Back press is ignored
            }
        };
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_otp_information_step, container, false);
        if (otp == null) otp = OtpChallengeManager.getInstance().currentOtp;

        // Contact media of the user
        if (otp.getPresentationScreen().getUserContact() != null) {
            ((BaseTextView) v.findViewById(R.id.contactMedia)).setText(otp.getPresentationScreen().getUserContact());
        }

        ((BaseTextView) v.findViewById(com.tooltip.R.id.title)).setText(otp.getTitle());
        ((BaseTextView) v.findViewById(R.id.explanation)).setText(otp.getPresentationScreen().getDescription());

        // All three action views start hidden, so only keys present in this map show a control.
        // Keys other than the four handled ones are ignored.
        Map<String, ActionLink> actionsLink = otp.getPresentationScreen().getActionsLink();

        v.findViewById(R.id.wrongPhoneNumberLink).setVisibility(View.GONE);
        v.findViewById(R.id.actionSendCodeButton).setVisibility(View.GONE);
        v.findViewById(R.id.actionButtonCancel).setVisibility(View.GONE);

        // The loop follows the map's own iteration order, which decides what the labelled break
        // skips and which of delete or cancel binds last.
        actionLoop:
        for (String key : actionsLink.keySet()) {
            ActionLink actionLink = actionsLink.get(key);
            // A null link is skipped, and the keys after it in iteration order are still bound.
            if (actionLink == null) {
                continue;
            }
            switch (key) {
                case "changeContact":
                    BaseTextView changeContactButton = v.findViewById(R.id.wrongPhoneNumberLink);
                    changeContactButton.setVisibility(View.VISIBLE);
                    changeContactButton.setText(actionLink.getLabel());
                    // The click acts only when the host is a BaseActivity. It opens the link under
                    // the link's own featureId, tracks change_contact::subject_type and cancels
                    // the OTP. In any other host the click does nothing.
                    changeContactButton.setOnClickListener(l -> {
                        if (getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).openActionLink(actionLink, actionLink.getFeatureId());
                            AtInternetTracker.trackEvent("customer.strong_authentication_module", "change_contact::" + otp.getSubject() + "_" + otp.getType());
                            cancelOtp();
                        }
                    });
                    break;
                case "start":
                    // Without an activity the labelled break ends the whole loop. The start button
                    // and any keys not yet visited stay hidden, while controls bound earlier
                    // remain.
                    if (getActivity() == null) {
                        break actionLoop;
                    }
                    BaseButtonAction buttonAction = v.findViewById(R.id.actionSendCodeButton);
                    buttonAction.setVisibility(View.VISIBLE);
                    buttonAction.setText(actionLink.getLabel());
                    buttonAction.setOnClickListener(l -> {
                        OtpTempDialogFragment dialogFragment = OtpTempDialogFragment.newInstance(featureId, OtpTempDialogFragment.Step.START, otp);
                        dialogFragment.setOtpCallback(getOtpCallback());
                        dialogFragment.show(getActivity().getSupportFragmentManager(), "OtpTempDialogFragment");
                        dismiss();
                    });
                    break;
                case "delete":
                // Both keys share one secondary button. If the map has both, the one visited later
                // sets the final label and listener.
                case "cancel":
                    BaseButtonSecondaryAction buttonSecondaryAction = v.findViewById(R.id.actionButtonCancel);
                    buttonSecondaryAction.setVisibility(View.VISIBLE);
                    buttonSecondaryAction.setText(actionLink.getLabel());

                    buttonSecondaryAction.setOnClickListener(l -> {
                        AtInternetTracker.trackEvent("customer.strong_authentication_module", new StringBuilder("cancel::")
                                .append(otp.getSubject())
                                .append("_")
                                .append(otp.getType()).toString()
                        );
                        // The request is sent only when the link has an API, and the OTP is
                        // cancelled either way.
                        if (actionLink.getApi() != null) {
                            new ActionLinkRequest<>(actionLink, new HashMap<>(), UserAgentApiConfig.ApiClientHolder.getClient(), OtpInformationStepCallback.INSTANCE, OtpInformationStepDismissCallback.INSTANCE).execute();
                        }
                        cancelOtp();
                    });
                    break;
            }
        }

        // Tracked after binding; for example, subject S and type T give information_screen::S_T.
        AtInternetTracker.trackPage("customer.strong_authentication_module", new StringBuilder("information_screen::")
                .append(otp.getSubject())
                .append("_")
                .append(otp.getType()).toString()
        );

        return v;
    }

}
