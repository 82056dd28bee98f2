/*
 * Declares the customer feature key that opens Transaction3DSecureActivity and adds it to
 * FeatureRegistry when registerFeature is called; JvmName exposes these top-level members to Java
 * under Transaction3DSecureFeature.
 */
@file:JvmName("Transaction3DSecureFeature")

package com.gallario.android.clients.transaction3dsecure.feature

import com.gallario.android.clients.core.base.FeatureKey
import com.gallario.android.clients.core.base.FeatureRegistry
import com.gallario.android.clients.transaction3dsecure.ui.Transaction3DSecureActivity

val transaction3DSecureFeature = FeatureKey(
        FeatureKey.UserType.Customer,
        "transactions_3ds_process",
        Transaction3DSecureActivity::class.java,
        FeatureKey.UsageType.Both
)

fun registerFeature() {
    FeatureRegistry.add(transaction3DSecureFeature)
}
