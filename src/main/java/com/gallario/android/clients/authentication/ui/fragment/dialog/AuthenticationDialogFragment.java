/*
 * Shows a fixed authentication layout as a dialog that back press and outside touches cannot
 * cancel, and whose dismiss callback does nothing.
 */
package com.gallario.android.clients.authentication.ui.fragment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.ui.BaseDialogFragment;

public class AuthenticationDialogFragment extends BaseDialogFragment {

    public static final String TAG = "AuthenticationDialogFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_authentication_auth, container, false);
        setCancelable(false);
        return view;
    }

    /**
     * Overrides onDismiss without calling super, so the base class's dismiss handling does not
     * run.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Nothing to do on dismiss
    }
}
