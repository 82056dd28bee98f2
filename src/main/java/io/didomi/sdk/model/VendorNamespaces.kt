package io.didomi.sdk.model

import com.google.gson.annotations.SerializedName

/**
 * Representation of VendorNamespaces object
 *
 * @param iab2 The iab2 namespace dependency for this vendor
 */
internal data class VendorNamespaces(
        @SerializedName("iab2") var iab2: String?
) {

    /**
     * Matches the generated data class format; any new field must be added here by hand.
     */
    override fun toString(): String {
        return "VendorNamespaces(iab2=$iab2)"
    }
}
