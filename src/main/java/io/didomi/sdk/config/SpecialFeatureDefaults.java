/*
 * Supplies an empty special feature list; VendorConfigV1 gets a new one on every call.
 */
package io.didomi.sdk.config;

import io.didomi.sdk.model.SpecialFeature;

import java.util.ArrayList;
import java.util.Collection;

public final class SpecialFeatureDefaults {
    public static Collection createEmptySpecialFeatures(VendorConfig vc) {
        return new ArrayList<SpecialFeature>();
    }
}
