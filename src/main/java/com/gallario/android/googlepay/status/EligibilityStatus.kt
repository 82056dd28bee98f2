package com.gallario.android.googlepay.status

/**
 * Used to determine the status of our card compared to the Google Pay API
 */
internal enum class EligibilityStatus {
    /**
     * The card can still be pushed to the wallet.
     */
    ELIGIBLE,
    NOT_ELIGIBLE,
    /**
     * The card is already present in the wallet, so it should not be pushed again.
     */
    ALREADY_ADDED
}
