/*
 * Forwards a tap on one document row to the adapter's selection handler, passing only that row's
 * document type string.
 */
package com.gallario.android.subscription.identitycheck.adapter

import android.view.View
import com.gallario.android.subscription.identitycheck.data.IdentityDocumentItem

internal class DocumentClickListener(private val adapter: DocumentListAdapter, private val item: IdentityDocumentItem) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.itemClickListener.onTypeSelected(item.type)
    }
}
