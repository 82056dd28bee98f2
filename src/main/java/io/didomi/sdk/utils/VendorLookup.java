package io.didomi.sdk.utils;

import io.didomi.sdk.Vendor;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class VendorLookup {
    private VendorLookup() {
        // Hides default constructor
    }

    // Utility functions for looking up vendors by either IAB ID
    // or vendor ID in maps and collections.

    /**
     * Finds whether a vendor exists in a map, either by ID or IAB ID
     */
    public static boolean containsVendor(final Map<String, ? extends Vendor> vendors, final String id) {
        Intrinsics.checkNotNullParameter(vendors, "vendors");
        return findVendor(vendors, id) != null;
    }

    /**
     * Finds a vendor in a map, either by ID or IAB ID
     */
    public static Vendor findVendor(final Map<String, ? extends Vendor> vendors, final String id) {
        Intrinsics.checkNotNullParameter(vendors, "vendors");
        // Find and return the vendor by the ID if present
        Vendor vendor = vendors.get(id);
        if (vendor != null) {
            return vendor;
        }
        // If not found, the ID may be an IAB ID:
        // we iterate through all vendors to try to find one that matches that IAB ID.
        for (Vendor v : vendors.values()) {
            // Non-IAB vendors are skipped so their IAB ID is never compared.
            if (v.isIABVendor() && Intrinsics.areEqual(v.getIabId(), id)) {
                return v;
            }
        }
        return null;
    }

    /**
     * Finds a vendor in a collection, either by ID or IAB ID
     */
    public static Vendor findVendorInSet(final Set<? extends Vendor> vendors, final String id) {
        Intrinsics.checkNotNullParameter(vendors, "vendors");
        for (Vendor v : vendors) {
            // Returns the first vendor whose ID or IAB ID matches, so the result depends on set
            // iteration order if several match.
            if (Intrinsics.areEqual(v.getId(), id) || (v.isIABVendor() && Intrinsics.areEqual(v.getIabId(), id))) {
                return v;
            }
        }
        return null;
    }
}
