/*
 * Shared click listener for the offer button on the empty bank identifier screen. Each tap builds
 * the same fixed ActionLink and opens it in custom tabs through the NavigationInstance singleton.
 */
package com.gallario.android.clients.bankidentifier.ui

import android.view.View
import com.gallario.android.clients.bankidentifier.navigation.accountIdentifierFeature
import com.gallario.android.clients.bankidentifier.navigation.accountsIdentifierFeature
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.clients.navigation.model.NavigationInstance
import com.gallario.android.clients.navigation.helpers.NavigationHelper

object OfferClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        // The URL comes from NavigationHelper.buildUrl with the customer prefix and a fixed path,
        // and it is rebuilt on every click.
        val actionLink = ActionLink("", "customer.products_info_bank_cav", null, NavigationHelper.buildUrl("customer", "/mon-offre/produits-bancaires/cav/notre-compte-bancaire"))
        val navigationInstance = NavigationInstance.getInstance()
        navigationInstance.loadCustomTabs(actionLink, accountsIdentifierFeature.name)
    }
}
