/*
 * Error step of the OTP flow. It shows the message passed to setErrorMessage, a retry button and a
 * cancel button whose listeners the opener assigns, and an error animation, and it records a
 * tracking event when its view is built. errorMessage, retryListener and cancelListener have to be
 * set before the view is created, as BaseOtpFragmentDialog.showError does.
 */
package com.gallario.android.clients.otp.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.gallario.android.clients.R;
import com.gallario.android.clients.core.ui.BaseButtonAction;
import com.gallario.android.clients.core.ui.BaseButtonExitAction;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.otp.model.Otp;
import com.gallario.android.clients.session.OtpChallengeManager;
import com.gallario.android.clients.tracking.AtInternetTracker;

public class OtpErrorDialogueFragment extends BaseOtpFragmentDialog {


    LottieAnimationView lottieView;

    /**
     * Assigned directly by BaseOtpFragmentDialog.showError; if they are still null when the view
     * is built, the buttons get no click action.
     */
    View.OnClickListener retryListener;
    View.OnClickListener cancelListener;
    private String errorMessage = "";

    public OtpErrorDialogueFragment() {
    }

    /**
     * The empty body means the superclass onDismiss is not called when this dialog is dismissed.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_otp_error, container);

        BaseTextView errorDetails = view.findViewById(R.id.errorDetails);
        errorDetails.setText(errorMessage);

        BaseButtonAction actionButton = view.findViewById(R.id.action);
        actionButton.setText(getContext().getString(R.string.otp_retry));

        BaseButtonExitAction exitButton = view.findViewById(R.id.backAccounts);
        exitButton.setText(getContext().getString(R.string.otp_cancel));

        view.findViewById(R.id.action).setOnClickListener(retryListener);
        view.findViewById(R.id.backAccounts).setOnClickListener(cancelListener);

        lottieView = view.findViewById(R.id.lottieAnimationError);
        // The error animation starts one second after the view is created, posted on the animation
        // view itself.
        lottieView.postDelayed(new Runnable() {
            @Override
            public void run() {
                lottieView.playAnimation();
            }
        }, 1000);


        Otp otp = OtpChallengeManager.getInstance().currentOtp;
        // The event name is "error_" followed by subject, an underscore and the type value, e.g.
        // subject 10804 with type value T gives "error_10804_T"; currentOtp has to be set by this
        // point.
        AtInternetTracker.trackAtInternetEvent("customer.strong_authentication_module"
                , new StringBuilder("error_")
                        .append(otp.getSubject())
                        .append("_")
                        .append(otp.getType().getValue())
                        .toString());

        return view;
    }

}
