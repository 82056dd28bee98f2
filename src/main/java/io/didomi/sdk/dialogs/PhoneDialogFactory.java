package io.didomi.sdk.dialogs;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.d0;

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
        // Only the exact value "bottom" picks the bottom sheet; any other position, including
        // null, shows the popup.
        if ("bottom".equals(appConfiguration.getNotice().getPosition())) {
            FragmentManager fm = activity.p();
            dialog = new ConsentNoticeBottomFragment();
            dialog.setCancelable(false);
            d0 ft = fm.i();
            // Each variant gets its own tag so the bottom and popup notices can be told apart in
            // the fragment manager.
            ft.d(dialog, "io.didomi.dialog.CONSENT_BOTTOM");
            ft.j();
        } else {
            FragmentManager fm = activity.p();
            dialog = new ConsentNoticePopupFragment();
            dialog.setCancelable(false);
            d0 ft = fm.i();
            ft.d(dialog, "io.didomi.dialog.CONSENT_POPUP");
            ft.j();
        }
        return dialog;
    }

    @Override
    public AppCompatDialogFragment showPurposesDialog(final AppCompatActivity activity,
                                                      boolean openVendors) {
        FragmentManager fm = activity.p();
        PurposesFragment dialog = new PurposesFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("OPEN_VENDORS", openVendors);
        dialog.setArguments(bundle);
        d0 ft = fm.i();
        ft.d(dialog, "io.didomi.dialog.PURPOSES");
        ft.j();
        return dialog;
    }
}
