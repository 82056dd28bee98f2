/*
 * Provides shared fallbacks for vendor lists lacking a field: a new empty special purpose map on
 * each call, and TCF version 0.
 */
package io.didomi.sdk.config;

import io.didomi.sdk.model.SpecialPurpose;

import java.util.HashMap;

/**
 * Default values for vendor list implementations.
 */
public final class VendorListDefaults {
    public static HashMap createEmptySpecialPurposes(VendorList vl) {
        return new HashMap<String, SpecialPurpose>();
    }

    public static int defaultTcfVersion(VendorList vl) {
        return 0;
    }
}
