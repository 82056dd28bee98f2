/*
 * Shows consent screens on TV by starting dedicated activities instead of adding fragments. The
 * fragment returned is a new instance created here and is not added to any FragmentManager.
 */
package io.didomi.sdk.dialogs;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialogFragment;

import io.didomi.sdk.TVConsentNoticeFragment;
import io.didomi.sdk.TVNoticeDialogActivity;
import io.didomi.sdk.TVPreferencesDialogActivity;
import io.didomi.sdk.TVPurposesFragment;

/**
 * DialogFactory for TV devices.
 */
public final class TvDialogFactory implements DialogFactory {

    @Override
    public AppCompatDialogFragment showNoticeDialog(final AppCompatActivity activity) {
        activity.startActivity(new Intent(activity, TVNoticeDialogActivity.class));
        return new TVConsentNoticeFragment();
    }

    @Override
    public AppCompatDialogFragment showPurposesDialog(final AppCompatActivity activity,
                                                      boolean openVendors) {
        Intent dialogIntent = new Intent(activity, TVPreferencesDialogActivity.class);
        // Uses the same OPEN_VENDORS key as the phone factory, but sent as an Intent extra because
        // the screen here is an activity.
        dialogIntent.putExtra("OPEN_VENDORS", openVendors);
        activity.startActivity(dialogIntent);
        return new TVPurposesFragment();
    }
}
