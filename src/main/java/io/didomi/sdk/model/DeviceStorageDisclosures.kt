/*
 * Wraps a Gson-parsed disclosure list and checks that every entry in it is valid.
 */
package io.didomi.sdk.model

import com.google.gson.annotations.SerializedName

data class DeviceStorageDisclosures(
        @SerializedName("disclosures") val disclosures: List<DeviceStorageDisclosure>?
) {
    @Suppress("MemberVisibilityCanBePrivate")
    val isValid: Boolean
        get() = if (disclosures.isNullOrEmpty()) {
            // A null or empty list counts as valid.
            true
        } else disclosures.all { it.isValid }
}
