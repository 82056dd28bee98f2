/*
 * Menu item listener that passes an Identifier's share text to AppUtils.shareText. It uses the
 * details fragment's context and two string resources for the title and subject, and a null share
 * text is sent as an empty string.
 */
package com.gallario.android.clients.bankidentifier.ui

import android.view.MenuItem
import com.gallario.android.clients.R
import com.gallario.android.clients.accounts.model.Identifier

class ShareMenuItemListener(private val fragment: BankIdentifierDetailsFragment,
                            private val identifier: Identifier) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        androidx.core.content.util.AppUtils.shareText(
            fragment.context, fragment.getString(R.string.bank_identifier_account_share_title),
            fragment.getString(R.string.bank_identifier_account_share_subject), identifier.shareText ?: ""
        )
        // Returning true marks the menu click as handled.
        return true
    }
}
