/*
 * Declares the feature key that ties this customer-scoped identifier to PispActivity as a
 * connected feature, and adds it to FeatureRegistry when register() is called.
 */
@file:JvmName("PispFeature")

package com.gallario.android.clients.pisp

import com.gallario.android.clients.core.base.FeatureKey
import com.gallario.android.clients.core.base.FeatureRegistry
import com.gallario.android.clients.pisp.ui.activity.PispActivity

val feature = FeatureKey(
    FeatureKey.Scope.Customer,
    "accounts_cashtransfer_prebuilt_transfer_form",
    PispActivity::class.java,
    FeatureKey.UsageType.Connected
)

fun register() {
    FeatureRegistry.add(feature)
}
