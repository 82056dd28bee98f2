/*
 * Declares the sponsorship feature keys and registers them with the feature registry when the
 * rework flag is present in the settings. The home key starts SponsorshipActivity and has no
 * parent, while the other keys start fragments and name SponsorshipActivity as their parent.
 * SponsorshipActivity reads the legal-represented key's name to find the menu item it may drop.
 */
package com.gallario.android.clients.sponsorship

import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.core.base.FeatureKey
import com.gallario.android.clients.core.base.FeatureRegistry
import com.gallario.android.clients.sponsorship.ui.BankAccountOfferFragment
import com.gallario.android.clients.sponsorship.ui.DescriptionListFragment
import com.gallario.android.clients.sponsorship.ui.LifeInsuranceOfferFragment
import com.gallario.android.clients.sponsorship.ui.SponsorshipDetailsFragment
import com.gallario.android.clients.sponsorship.ui.SponsorshipLegalRepresentedTrackingFragment
import com.gallario.android.clients.sponsorship.ui.TrackingFragment

object SponsorshipFeatures {
// The sponsorship features are only registered when the rework flag is enabled
@JvmStatic
fun registerFeatures() {
    // When the flag is absent nothing is added, so none of these features is registered.
    if (BaseApplication.getSettings().featureFlags.contains("customer.sponsorship_rework")) {
        FeatureRegistry.add(sponsorshipHome)
        FeatureRegistry.add(bankAccountOffer)
        FeatureRegistry.add(lifeInsuranceOffer)
        FeatureRegistry.add(tracking)
        FeatureRegistry.add(legalRepresentedTracking)
        FeatureRegistry.add(details)
        FeatureRegistry.add(description)
    }
}

/**
 * This is the only key without a parent; its start is the activity that the other keys name as
 * parent.
 */
val sponsorshipHome = FeatureKey(
    scope = FeatureKey.Scope.Customer,
    name = "sponsorship_home",
    start = SponsorshipActivity::class.java
)
val bankAccountOffer = FeatureKey(
    scope = FeatureKey.Scope.Customer,
    name = "sponsorship_bank_account_offer",
    start = BankAccountOfferFragment::class.java,
    parent = SponsorshipActivity::class.java
)
val lifeInsuranceOffer = FeatureKey(
    scope = FeatureKey.Scope.Customer,
    name = "sponsorship_life_insurance_offer",
    start = LifeInsuranceOfferFragment::class.java,
    parent = SponsorshipActivity::class.java
)
/**
 * Its name is compared with menu item ids in SponsorshipActivity, so renaming it changes which
 * item is removed when the legal list is empty.
 */
val legalRepresentedTracking = FeatureKey(
    scope = FeatureKey.Scope.Customer,
    name = "sponsorship_tracking_legal_represented",
    start = SponsorshipLegalRepresentedTrackingFragment::class.java,
    parent = SponsorshipActivity::class.java
)
val tracking = FeatureKey(
    scope = FeatureKey.Scope.Customer,
    name = "sponsorship_tracking",
    start = TrackingFragment::class.java,
    parent = SponsorshipActivity::class.java
)
val description = FeatureKey(
    scope = FeatureKey.Scope.Customer,
    name = "sponsorship_description",
    start = DescriptionListFragment::class.java,
    parent = SponsorshipActivity::class.java
)
/**
 * Unlike the other keys this one is private, so outside this object it is only used through
 * registerFeatures.
 */
private val details = FeatureKey(
    scope = FeatureKey.Scope.Customer,
    name = "sponsorship_details",
    start = SponsorshipDetailsFragment::class.java,
    parent = SponsorshipActivity::class.java
)
}
