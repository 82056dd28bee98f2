/*
 * Adds an avatar Uri to CreditAccount, so callers need only a null check.
 */
package com.gallario.android.clients.cashtransfers.model

import android.net.Uri

class CreditContactAccount : CreditAccount() {
    // Uri.EMPTY is stored as null
    var avatar: Uri? = null
        set(value) {
            field = if (value == Uri.EMPTY) null else value
        }
}
