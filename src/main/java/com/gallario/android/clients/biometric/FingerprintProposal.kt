/*
 * Holds one FeatureKey for the fingerprint login proposal: customer-scoped, named
 * login_fingerprint, tied to FingerPrintProposalActivity and marked Connected. register adds it to
 * FeatureRegistry, and the getter returns that same instance.
 */
package com.gallario.android.clients.biometric

import com.gallario.android.clients.authentication.ui.fragment.FingerPrintProposalActivity
import com.gallario.android.clients.core.base.FeatureKey
import com.gallario.android.clients.core.base.FeatureRegistry

object FingerprintProposal {
    private val fingerprintProposal = FeatureKey(
        FeatureKey.Scope.Customer,
        "login_fingerprint",
        FingerPrintProposalActivity::class.java,
        FeatureKey.UsageType.Connected
    )

    @JvmStatic fun getFingerprintProposal() = fingerprintProposal

    @JvmStatic fun register() {
        FeatureRegistry.add(fingerprintProposal)
    }
}
