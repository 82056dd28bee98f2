/*
 * Defines the common view of a parsed IAB vendor list, implemented by VendorListV1 and
 * VendorListV2. loadIabVendorList works only through this interface after parsing.
 */
package io.didomi.sdk.config;

import io.didomi.sdk.Vendor;
import io.didomi.sdk.model.Feature;
import io.didomi.sdk.model.SpecialPurpose;

import java.util.Date;
import java.util.HashMap;

public interface VendorList {
    HashMap<String, Vendor> getVendors();
    int getVersion();
    HashMap<String, Feature> getFeatures();
    HashMap<String, SpecialPurpose> getSpecialPurposes();
    int getTcfVersion();
    String getLastUpdated();
    void setLastUpdated(Date date);
    /**
     * The loader sets the internal version to the highest numeric vendor id.
     */
    int getInternalVersion();
    void setInternalVersion(int version);
}
