/*
 * Disconnection dialog configured through setters before display. Its first action logs out when
 * the API client holds a JWT and observes the AuthViewModel result: a DefaultState is treated as
 * still loading, so a loading animation is shown and the buttons disabled, while any other state
 * redirects to the disconnected screen with the stored featureId, pageUrl and extra, then
 * dismisses. Without a JWT it redirects at once. The second action and close button dismiss and
 * forward to caller listeners. Back press can cancel it only when the close button is visible.
 */
package com.gallario.android.clients.authentication.ui.fragment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.authentication.session.AuthViewModel;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.api.DefaultState;
import com.gallario.android.clients.core.api.UserAgentApiConfig;
import com.gallario.android.clients.core.ui.BaseDialogFragment;

public class DisconnectionDialogFragment extends BaseDialogFragment {
    public static final String TAG = "DisconnectionDialogFragment";

    private String title;
    private String firstActionText;
    private String secondActionText;
    private boolean closeButtonVisible;
    /**
     * Passed unchanged to redirectToDisconnected along with featureId and pageUrl; each is null if
     * its setter was never called.
     */
    private Pair<String, Parcelable> extra;
    private String featureId;
    private String pageUrl;
    private View.OnClickListener secondActionListener;
    private View.OnClickListener closeListener;

    public void setSecondActionListener(View.OnClickListener listener) {
        this.secondActionListener = listener;
    }

    /**
     * Setters returning this can be chained; setSecondActionListener and setCloseListener return
     * void and so end a chain.
     */
    public DisconnectionDialogFragment setSecondActionText(String secondActionText) {
        this.secondActionText = secondActionText;
        return this;
    }

    public DisconnectionDialogFragment setFirstActionText(String firstActionText) {
        this.firstActionText = firstActionText;
        return this;
    }

    public DisconnectionDialogFragment setCloseButtonVisible(boolean closeButtonVisible) {
        this.closeButtonVisible = closeButtonVisible;
        return this;
    }

    public DisconnectionDialogFragment setExtra(Pair<String, Parcelable> extra) {
        this.extra = extra;
        return this;
    }

    public DisconnectionDialogFragment setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
        return this;
    }

    public DisconnectionDialogFragment setFeatureId(String featureId) {
        this.featureId = featureId;
        return this;
    }

    public void setCloseListener(View.OnClickListener closeListener) {
        this.closeListener = closeListener;
    }

    public DisconnectionDialogFragment setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_authentication_disconnection, container, false);

        // The first button needs only its text; its behaviour is the fixed logout-and-redirect,
        // not a caller listener.
        if (firstActionText != null) {
            view.findViewById(R.id.firstActionButton).setVisibility(View.VISIBLE);
            ((Button) view.findViewById(R.id.firstActionButton)).setText(firstActionText);
            view.findViewById(R.id.firstActionButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A JWT on the shared API client decides whether a server logout is attempted
                    // before redirecting.
                    if (UserAgentApiConfig.INSTANCE.getClient().getJwt() != null) {
                        new AuthViewModel().logout("customer.login_logout")
                                .observe(getViewLifecycleOwner(), usageCaseHeaderResult -> {
                                    // Any result other than DefaultState leads to the redirect;
                                    // success and error are not told apart here.
                                    if (!(usageCaseHeaderResult instanceof DefaultState)) {
                                        // If the host activity is not a BaseActivity, nothing
                                        // happens and the dialog stays open.
                                        if (getActivity() instanceof BaseActivity) {
                                            // Redirect to disconnected screen
                                            ((BaseActivity) getActivity()).redirectToDisconnected(featureId, pageUrl, extra);
                                            dismiss();
                                        }
                                    } else {
                                        //Display loadingview
                                        getView().findViewById(R.id.animation_view).setVisibility(View.VISIBLE);
                                        // All three controls are disabled while loading, hidden
                                        // ones included, so the first action cannot be tapped
                                        // again during the logout.
                                        getView().findViewById(R.id.firstActionButton).setEnabled(false);
                                        getView().findViewById(R.id.secondActionButton).setEnabled(false);
                                        getView().findViewById(R.id.closeModalImageView).setEnabled(false);

                                    }
                                });
                    } else {
                        // Redirect to disconnected screen
                        if (getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).redirectToDisconnected(featureId, pageUrl, extra);
                            dismiss();
                        }
                    }
                }
            });
        } else {
            view.findViewById(R.id.firstActionButton).setVisibility(View.GONE);
        }

        // Hidden unless both text and listener are set; a tap dismisses before forwarding to the
        // listener.
        if (secondActionText != null && secondActionListener != null) {
            view.findViewById(R.id.secondActionButton).setVisibility(View.VISIBLE);
            ((Button) view.findViewById(R.id.secondActionButton)).setText(secondActionText);
            view.findViewById(R.id.secondActionButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (secondActionListener != null) {
                        secondActionListener.onClick(v);
                    }
                }
            });
        } else {
            view.findViewById(R.id.secondActionButton).setVisibility(View.GONE);
        }

        // closeButtonVisible also sets cancelability below, so a dialog without the close icon can
        // only be left through its actions.
        if (closeButtonVisible) {
            view.findViewById(R.id.closeModalImageView).setVisibility(View.VISIBLE);
            view.findViewById(R.id.closeModalImageView).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                    if (closeListener != null) {
                        closeListener.onClick(v);
                    }
                }
            });
        } else {
            view.findViewById(R.id.closeModalImageView).setVisibility(View.GONE);
        }

        ((TextView) view.findViewById(R.id.messageTextView)).setText(title);

        // E.g. with closeButtonVisible left at its default false, back press and outside touches
        // are ignored.
        setCancelable(closeButtonVisible);
        return view;
    }

    /**
     * Unlike the other two dialogs, this override calls super, so the base dismiss handling runs.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

    }
}
