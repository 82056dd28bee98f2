/*
 * Holds a TCF v2 vendor list parsed by Gson, where vendors, features and special purposes arrive
 * as JSON objects keyed by id and map straight into the fields.
 */
package io.didomi.sdk.config;

import com.google.gson.annotations.SerializedName;

import io.didomi.sdk.Vendor;
import io.didomi.sdk.model.Feature;
import io.didomi.sdk.model.SpecialPurpose;

import java.util.Date;
import java.util.HashMap;

public class VendorListV2 implements VendorList {
    @SerializedName("vendorListVersion") private int vendorListVersion;
    @SerializedName("lastUpdated") private String lastUpdated;
    @SerializedName("features") private HashMap<String, Feature> features;
    @SerializedName("vendors") private HashMap<String, Vendor> vendors;
    @SerializedName("specialPurposes") private HashMap<String, SpecialPurpose> specialPurposes;

    private int internalVersion = 0;

    /**
     * Discards the given date, so lastUpdated stays the raw string from the JSON.
     */
    @Override
    public void setLastUpdated(Date u) { }

    /**
     * A missing map is replaced by an empty one stored in the field, so entries a caller adds are
     * seen by later calls.
     */
    public HashMap<String, Vendor> getVendors() {
        if (this.vendors == null) {
            this.vendors = new HashMap<>();
        }
        return this.vendors;
    }

    public HashMap<String, SpecialPurpose> getSpecialPurposes() {
        if (this.specialPurposes == null) {
            this.specialPurposes = new HashMap<>();
        }
        return this.specialPurposes;
    }

    public void setInternalVersion(int internalVersion) {
        this.internalVersion = internalVersion;
    }

    public int getInternalVersion() {
        return this.internalVersion;
    }

    public int getVersion() {
        return this.vendorListVersion;
    }

    public HashMap<String, Feature> getFeatures() {
        if (this.features == null) {
            this.features = new HashMap<>();
        }
        return this.features;
    }

    public String getLastUpdated() {
        return this.lastUpdated;
    }

    /**
     * Fixed at 2, whereas VendorListV1 reports 0 through VendorListDefaults.
     */
    public int getTcfVersion() {
        return 2;
    }
}
