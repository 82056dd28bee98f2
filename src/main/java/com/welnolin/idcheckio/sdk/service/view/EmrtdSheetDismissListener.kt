package com.welnolin.idcheckio.sdk.service.view

import android.content.DialogInterface

/**
 * A Listener that is set when showing an emrtd bottom sheet. It does nothing on dismiss.
 */
internal object EmrtdSheetDismissListener : DialogInterface.OnDismissListener {

    /**
     * Dismissal intentionally has no effect.
     */
    override fun onDismiss(dialog: DialogInterface) {}
}
