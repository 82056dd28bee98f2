/*
 * Shows consent screens on phones by adding a new dialog fragment to the activity's support
 * FragmentManager in a committed transaction, then returning that fragment. The notice uses the
 * bottom or the popup fragment, depending on the notice position in the configuration. The
 * purposes screen gets the vendor flag in its arguments bundle.
 */
package io.didomi.sdk.dialogs;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.didomi.sdk.ConsentNoticeBottomFragment;
import io.didomi.sdk.ConsentNoticePopupFragment;
import io.didomi.sdk.PurposesFragment;
import io.didomi.sdk.config.AppConfiguration;

/**
 * DialogFactory for mobile devices
 */
public final class PhoneDialogFactory implements DialogFactory {

    private final AppConfiguration appConfiguration;

    public PhoneDialogFactory(AppConfiguration appConfiguration) {
        this.appConfiguration = appConfiguration;
    }

    @Override
    public AppCompatDialogFragment showNoticeDialog(final AppCompatActivity activity) {
        AppCompatDialogFragment dialog;
        // Only the exact string "bottom" selects the bottom fragment. Any other value, including
        // null, falls back to the popup, because equals is called on the literal.
        if ("bottom".equals(appConfiguration.getNotice().getPosition())) {
            FragmentManager fm = activity.getSupportFragmentManager();
            dialog = new ConsentNoticeBottomFragment();
            // With cancelable false, back presses and taps outside do not dismiss the notice. The
            // user must act on it.
            dialog.setCancelable(false);
            FragmentTransaction ft = fm.beginTransaction();
            // Each variant is added under its own tag, so the bottom and popup notices can be
            // found separately in the FragmentManager.
            ft.add(dialog, "io.didomi.dialog.CONSENT_BOTTOM");
            ft.commit();
        } else {
            FragmentManager fm = activity.getSupportFragmentManager();
            dialog = new ConsentNoticePopupFragment();
            dialog.setCancelable(false);
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(dialog, "io.didomi.dialog.CONSENT_POPUP");
            ft.commit();
        }
        return dialog;
    }

    @Override
    public AppCompatDialogFragment showPurposesDialog(final AppCompatActivity activity,
                                                      boolean openVendors) {
        FragmentManager fm = activity.getSupportFragmentManager();
        PurposesFragment dialog = new PurposesFragment();
        Bundle bundle = new Bundle();
        // Fragment arguments are kept across re-creation, so the flag is still there if the
        // activity is rebuilt.
        bundle.putBoolean("OPEN_VENDORS", openVendors);
        dialog.setArguments(bundle);
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(dialog, "io.didomi.dialog.PURPOSES");
        ft.commit();
        return dialog;
    }
}
