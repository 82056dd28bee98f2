/*
 * Declares the two calls that put consent screens in front of the user, each returning an
 * AppCompatDialogFragment for the screen it opened.
 */
package io.didomi.sdk.dialogs;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * Defines what to show to the user.
 */
public interface DialogFactory {

    AppCompatDialogFragment showNoticeDialog(final AppCompatActivity activity);

    AppCompatDialogFragment showPurposesDialog(final AppCompatActivity activity,
                                        boolean openVendors);
}
