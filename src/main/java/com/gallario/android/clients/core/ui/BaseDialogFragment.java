/*
 * Base for dialog fragments that fill the screen. onCreate sets the baseDialog theme, and
 * onCreateDialog builds an AppCompatDialog with it and uses the same style for window animations.
 * onStart sizes the window to the full screen, sets it not to dim and hides the keyboard. show
 * adds the fragment in its own transaction and records commit failures instead of throwing them.
 */
package com.gallario.android.clients.core.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.content.util.AppUtils;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gallario.android.clients.R;
import com.gallario.android.clients.tracking.CrashReporter;

public abstract class BaseDialogFragment extends AppCompatDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 is DialogFragment.STYLE_NORMAL, so the theme alone shapes the dialog.
        int style =
                0;
        int theme =
                com.gallario.android.clients.R.style.baseDialog;
        setStyle(style, theme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new AppCompatDialog(getContext(), getTheme());
        dialog.getWindow().getAttributes().windowAnimations = com.gallario.android.clients.R.style.baseDialog;
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        // Both checks guard against a fragment that has no dialog or window at start.
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            WindowManager.LayoutParams lp = window.getAttributes();
            // A dim amount of zero with FLAG_DIM_BEHIND set leaves the content behind undimmed.
            lp.dimAmount = 0.0f;
            lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes((android.view.WindowManager.LayoutParams) lp);
            AppUtils.hideKeyboard(getContext());
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.add(this, tag);
            fragmentTransaction.commit();
        } catch (IllegalStateException e) {
            CrashReporter.recordException(e);
            Log.e("BRSDIALOGFRAGMENT", "Exception", e);
        }
    }

}
