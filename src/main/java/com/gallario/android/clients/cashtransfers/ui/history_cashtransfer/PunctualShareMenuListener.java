/*
 * Menu click handler that shares a text about the punctual transfer through AppUtils.shareText,
 * with title, subject and body taken from string resources.
 */
package com.gallario.android.clients.cashtransfers.ui.history_cashtransfer;

import android.view.MenuItem;

import androidx.core.content.util.AppUtils;

import com.gallario.android.clients.R;

class PunctualShareMenuListener implements MenuItem.OnMenuItemClickListener {

    final DetailsCashTransferPunctual punctual;

    PunctualShareMenuListener(DetailsCashTransferPunctual punctual) {
        this.punctual = punctual;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (punctual.getContext() != null) {
            String title = punctual.getString(R.string.cashtransfer_main_new_share_title);
            String subject = punctual.getString(R.string.cashtransfer_main_new_share_subject);
            // The body resource is a format string filled with the transfer amount as formatted by
            // AppUtils; nothing is shared when the fragment has no context.
            String body = String.format(punctual.getString(R.string.cashtransfer_main_new_share_body),
                    AppUtils.formatValue(punctual.details.getAmount()));
            AppUtils.shareText(punctual.getContext(), title, subject, body);
        }
        return false;
    }
}
