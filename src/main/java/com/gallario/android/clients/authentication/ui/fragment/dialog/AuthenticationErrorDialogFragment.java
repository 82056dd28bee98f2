/*
 * Non-cancellable error dialog. Callers set the title, message and an optional action through
 * setters before it is shown, and onCreateView copies them into the layout. The action button
 * appears only when both its text and listener are set; a tap dismisses first, then forwards to
 * the listener. A fixed password-forgotten link opens the recovery page in a custom tab.
 */
package com.gallario.android.clients.authentication.ui.fragment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.ui.BaseDialogFragment;
import com.gallario.android.clients.help.ui.HelpSheetStatic;
import com.gallario.android.clients.navigation.helpers.NavigationHelper;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.gallario.android.clients.navigation.model.NavigationInstance;

public class AuthenticationErrorDialogFragment extends BaseDialogFragment {

    public static final String TAG = "AuthenticationErrorDialogFragment";

    /**
     * Read only in onCreateView, so setters called after the view is created have no visible
     * effect.
     */
    private String title, message, actionText;
    private View.OnClickListener actionListener;

    public void setActionListener(View.OnClickListener listener) {
        this.actionListener = listener;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_authentication_error, container, false);

        // If only one of text and listener is set, the button is hidden, e.g. text without a
        // listener gives GONE.
        if (actionText != null && actionListener != null) {
            view.findViewById(R.id.actionButton).setVisibility(View.VISIBLE);
            ((Button) view.findViewById(R.id.actionButton)).setText(actionText);
            view.findViewById(R.id.actionButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before calling the listener, so the listener runs with the dialog
                    // already closing.
                    dismiss();
                    if (actionListener != null) {
                        actionListener.onClick(v);
                    }
                }
            });
        } else {
            view.findViewById(R.id.actionButton).setVisibility(View.GONE);
        }

        ((TextView) view.findViewById(R.id.errorTitle)).setText(title);
        ((TextView) view.findViewById(R.id.errorText)).setText(message);
        ((HelpSheetStatic) view.findViewById(R.id.helpSheet)).setTheme(0);
        // Uses the literal feature path customer.login, not one supplied by the caller.
        view.findViewById(R.id.passwordForgottenText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionLink action = new ActionLink();
                action.setFeatureId("customer.login_credentials_retrieve_password");
                action.setWeb(NavigationHelper.buildUrl("customer", "/connexion/mot-de-passe/retrouver"));
                NavigationInstance.getInstance().loadCustomTabs(action, "customer.login");
            }
        });
        setCancelable(false);
        return view;
    }

    /**
     * Empty override without super, so dismissal runs no base-class handling.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}
