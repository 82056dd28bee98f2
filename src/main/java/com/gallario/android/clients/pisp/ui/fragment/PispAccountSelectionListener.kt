/*
 * Passes each spinner selection to the PISP fragment as a position index. Clearing the selection
 * does nothing, so the fragment keeps the account it last selected.
 */
package com.gallario.android.clients.pisp.ui.fragment

import android.view.View
import android.widget.AdapterView

class PispAccountSelectionListener(val fragment: PispFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        fragment.selectAccount(position)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // no op
    }
}
