/*
 * Declares the two customer-scope feature keys for the bank identifier screens. registerFeatures
 * adds both keys to the shared FeatureRegistry.
 */
@file:JvmName("BankIdentifierScreens")

package com.gallario.android.clients.bankidentifier.navigation

import com.gallario.android.clients.bankidentifier.ui.BankIdentifierDetailsFragment
import com.gallario.android.clients.bankidentifier.ui.BankIdentifierFragment
import com.gallario.android.clients.core.base.FeatureKey
import com.gallario.android.clients.core.base.FeatureRegistry

/**
 * Each key links a string id to a fragment class. The two ids differ only by the plural s.
 */
val accountsIdentifierFeature = FeatureKey(FeatureKey.Scope.Customer, "accounts_identifier", BankIdentifierFragment::class.java)
val accountIdentifierFeature = FeatureKey(FeatureKey.Scope.Customer, "account_identifier", BankIdentifierDetailsFragment::class.java)

/**
 * Each call adds both keys again, so how repeated calls behave depends on FeatureRegistry.add.
 */
fun registerFeatures() {
    FeatureRegistry.add(accountsIdentifierFeature)
    FeatureRegistry.add(accountIdentifierFeature)
}
