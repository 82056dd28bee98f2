package com.welnolin.idcheckio.gateway.model.response

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException

/**
 * Describes the Emrtd check status
 *
 * @property AVAILABLE the Emrtd check is available.
 * @property UNAVAILABLE the Emrtd check is not available.
 * @property NO_CHIP_ON_DOCUMENT no chip has been found on the document.
 * @property CANNOT_GENERATE_KEY a key can't be generated; the check is eligible to retry.
 * @property DEVICE_BLACKLISTED the device is blacklisted for the Emrtd check.
 */
@JsonAdapter(value = EmrtdStatus.Adapter::class)
enum class EmrtdStatus(val value: String) {
    AVAILABLE("AVAILABLE"),
    UNAVAILABLE("UNAVAILABLE"),
    DEVICE_BLACKLISTED("DEVICE_BLACKLISTED"),
    NO_CHIP_ON_DOCUMENT("NO_CHIP_ON_DOCUMENT"),
    CANNOT_GENERATE_KEY("CANNOT_GENERATE_KEY");

    /**
     * Only a failed key generation allows another attempt; every other status, including a
     * blacklisted device, is final.
     */
    val isEligibleToRetry: Boolean get() = CANNOT_GENERATE_KEY == this

    /**
     * Returns the wire value, so string formatting matches what the adapter writes.
     */
    override fun toString(): String {
        return value
    }

    class Adapter : TypeAdapter<EmrtdStatus>() {
        @Throws(IOException::class)
        override fun write(jsonWriter: JsonWriter, enumeration: EmrtdStatus) {
            jsonWriter.value(enumeration.value)
        }

        @Throws(IOException::class)
        override fun read(jsonReader: JsonReader): EmrtdStatus? {
            // A JSON null here makes nextString throw, since no null token is checked first.
            val value = jsonReader.nextString()
            // An unknown string yields null instead of an exception, so new server statuses are
            // read as a null field.
            return EmrtdStatus.fromValue(value)
        }
    }

    companion object {
        /**
         * Linear scan over five values; returns null when no value matches exactly, case included.
         */
        fun fromValue(text: String): EmrtdStatus? {
            for (status in EmrtdStatus.values()) {
                if (status.value == text) {
                    return status
                }
            }
            return null
        }
    }
}
