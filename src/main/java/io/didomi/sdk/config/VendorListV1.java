/*
 * Holds a TCF v1 vendor list parsed by Gson from arrays of vendors and features. The keyed maps
 * that the VendorList interface exposes are not in the JSON. ConfigLoader builds them from
 * getVendorSet and getFeatureSet and stores them in the transient fields. Special purposes and the
 * TCF version come from VendorListDefaults, giving an empty map and 0.
 */
package io.didomi.sdk.config;

import com.google.gson.annotations.SerializedName;

import io.didomi.sdk.Vendor;
import io.didomi.sdk.model.Feature;
import io.didomi.sdk.model.SpecialPurpose;

import java.util.Date;
import java.util.HashMap;
import java.util.Set;

public class VendorListV1 implements VendorList {
    @SerializedName("vendorListVersion") private int vendorListVersion;
    @SerializedName("lastUpdated") private String lastUpdated;
    @SerializedName("vendors") private Set<Vendor> vendors;
    @SerializedName("features") private Set<Feature> features;

    private int internalVersion = 0;

    /**
     * Gson skips transient fields. Until the loader fills these maps, getVendors and getFeatures
     * return empty maps created on demand.
     */
    protected transient HashMap<String, Vendor> vendorMap;
    protected transient HashMap<String, Feature> featureMap;

    /**
     * Discards the given date, so getLastUpdated keeps returning the string from the JSON.
     */
    @Override
    public void setLastUpdated(Date u) { }

    public HashMap<String, Vendor> getVendors() {
        if (this.vendorMap == null) {
            this.vendorMap = new HashMap<>();
        }
        return this.vendorMap;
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
        if (this.featureMap == null) {
            this.featureMap = new HashMap<>();
        }
        return this.featureMap;
    }

    /**
     * Returns a new empty map on each call, so changes made to it are not kept.
     */
    public HashMap<String, SpecialPurpose> getSpecialPurposes() {
        return VendorListDefaults.createEmptySpecialPurposes(this);
    }

    public String getLastUpdated() {
        return this.lastUpdated;
    }

    public Set<Feature> getFeatureSet() {
        return this.features;
    }

    public Set<Vendor> getVendorSet() {
        return this.vendors;
    }

    public int getTcfVersion() {
        return VendorListDefaults.defaultTcfVersion(this);
    }
}
