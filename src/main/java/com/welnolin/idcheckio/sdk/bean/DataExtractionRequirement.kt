package com.welnolin.idcheckio.sdk.bean

/**
 * Entries may be used only by name through value and fromValue, so they are kept despite the
 * unused warning.
 */
@Suppress("unused")
enum class DataExtractionRequirement {
    /**
     * Text should not be extracted from the document.
     */
    NONE,
    /**
     * Possibly extracts all data including MRZ if MRZ present.
     */
    WITH_MRZ,
    /**
     * Possibly extracts all data except MRZ.
     */
    WITHOUT_MRZ;

    /**
     * Provide the string value of the enum, the values are defined by SDK.
     */
    fun value(): String {
        // The enum name is the string form, so renaming an entry changes the exchanged value.
        return name
    }

    companion object {
        /**
         * Get the enum [DataExtractionRequirement] with from [value].
         */
        fun fromValue(value: String): DataExtractionRequirement {
            // Throws IllegalArgumentException for any string that is not an exact entry name,
            // including the wrong case.
            return valueOf(value)
        }
    }
}
