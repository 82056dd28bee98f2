/*
 * A Gson-mapped disclosure entry whose fields may all be null. It counts as valid only when
 * identifier and type are both present.
 */
package io.didomi.sdk.model

import com.google.gson.annotations.SerializedName

data class DeviceStorageDisclosure(
        @SerializedName("identifier") val identifier: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("maxAgeSeconds") val maxAgeSeconds: Long?,
        @SerializedName("domain") val domain: String?,
        @SerializedName("purposes") val purposes: List<String>?) {

    /**
     * maxAgeSeconds, domain and purposes may stay null without making the entry invalid.
     */
    val isValid: Boolean
        get() = identifier != null && type != null
}
