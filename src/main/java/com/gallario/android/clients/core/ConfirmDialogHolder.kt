package com.gallario.android.clients.core

import com.gallario.android.clients.transaction3dsecure.ui.ConfirmCustomerActionDialogFragment

/** The strong-auth confirmation dialog that an ExternalRedirectActivity shows, with that activity. */
class ConfirmDialogHolder(val dialog: ConfirmCustomerActionDialogFragment, val activity: ExternalRedirectActivity)
