/*
 * Gson-mapped label/value pair. Both fields default to empty strings, and equality requires the
 * exact same class.
 */
package com.gallario.android.clients.core.model.common

import com.google.gson.annotations.SerializedName
import java.util.Objects

data class AdditionalInformation(
        @SerializedName("label") val label: String = "",
        @SerializedName("value") val value: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes means an instance of a subclass never equals this class.
        if (other?.javaClass != AdditionalInformation::class.java) return false

        other as AdditionalInformation

        if (label != other.label) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash combines the same two fields that equals compares, so equal objects get equal
        // hashes.
        return Objects.hash(label.hashCode(), value.hashCode())
    }
}
