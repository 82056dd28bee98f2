/*
 * Click handler that does nothing, used to disarm a hidden button.
 */
package com.gallario.android.clients.transaction3dsecure.ui

import android.view.View

internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {}
}
