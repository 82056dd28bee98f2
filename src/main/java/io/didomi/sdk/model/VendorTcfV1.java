/*
 * Vendor implementation that stores only ids, name, policy URL, namespace data and two purpose
 * lists, read by Gson or set through the constructor. Features, special features, special
 * purposes, flexible purposes, cookie age and device storage get fixed answers: a new empty list,
 * null, false or true. The setters for special features and flexible purposes only log a warning.
 * The purpose, legitimate-interest and essential purpose getters replace a null field with a
 * stored empty list, and mergeWithDidomiVendor rewrites the identity fields from another Vendor.
 */
package io.didomi.sdk.model;

import com.google.gson.annotations.SerializedName;

import io.didomi.sdk.Logger;
import io.didomi.sdk.Vendor;

import java.util.ArrayList;
import java.util.List;

public class VendorTcfV1 implements Vendor {
    @SerializedName("iabId")
    private String iabId;
    @SerializedName("id")
    private String id;
    /**
     * Transient, so Gson neither reads nor writes it; it starts null and is created by
     * getEssentialPurposeIds.
     */
    private transient List<String> essentialPurposeIds;
    @SerializedName("legIntPurposeIds")
    private List<String> legIntPurposeIds;
    @SerializedName("name")
    private String name;
    @SerializedName("namespace")
    private String namespace;
    @SerializedName("namespaces")
    private Namespaces namespaces;
    @SerializedName("policyUrl")
    private String policyUrl;
    @SerializedName("purposeIds")
    private List<String> purposeIds;

    /**
     * Argument order differs from the field order: iabId comes after both purpose lists, and
     * namespaces comes last.
     */
    public VendorTcfV1(String id, String name, String policyUrl, String namespace, List<String> purposeIds, List<String> legIntPurposeIds, String iabId, Namespaces namespaces) {
        this.id = id;
        this.name = name;
        this.policyUrl = policyUrl;
        this.namespace = namespace;
        this.purposeIds = purposeIds;
        this.legIntPurposeIds = legIntPurposeIds;
        this.iabId = iabId;
        this.namespaces = namespaces;
    }

    /**
     * Does nothing, so getDeviceStorageDisclosures stays null after this call.
     */
    @Override // io.didomi.sdk.Vendor
    public void updateDeviceStorageDisclosures(DeviceStorageDisclosures disclosures) {
    }

    /**
     * Each call returns a new empty list, so items a caller adds to it are not kept.
     */
    @Override // io.didomi.sdk.Vendor
    public List<String> getSpecialFeatureIds() {
        return new ArrayList();
    }

    @Override // io.didomi.sdk.Vendor
    public List<String> getSpecialPurposeIds() {
        return new ArrayList();
    }

    /**
     * The list is dropped; only a warning is logged and getSpecialFeatureIds stays empty.
     */
    @Override // io.didomi.sdk.Vendor
    public void setSpecialFeatureIds(List<String> list) {
        Logger.warning("Special features not supported for VendorTCFV1");
    }

    @Override // io.didomi.sdk.Vendor
    public Long getCookieMaxAgeSeconds() {
        return null;
    }

    @Override // io.didomi.sdk.Vendor
    public DeviceStorageDisclosures getDeviceStorageDisclosures() {
        return null;
    }

    @Override // io.didomi.sdk.Vendor
    public String getDeviceStorageDisclosureUrl() {
        return null;
    }

    /**
     * Created on first call and kept, so callers can add ids to the returned list and see them on
     * later calls.
     */
    @Override // io.didomi.sdk.Vendor
    public List<String> getEssentialPurposeIds() {
        if (this.essentialPurposeIds == null) {
            this.essentialPurposeIds = new ArrayList();
        }
        return this.essentialPurposeIds;
    }

    @Override // io.didomi.sdk.Vendor
    public List<String> getFeatureIds() {
        return new ArrayList();
    }

    @Override // io.didomi.sdk.Vendor
    public List<String> getFlexiblePurposeIds() {
        return new ArrayList();
    }

    /**
     * The list is dropped after a warning; getFlexiblePurposeIds keeps returning a new empty list.
     */
    @Override // io.didomi.sdk.Vendor
    public void setFlexiblePurposeIds(List<String> list) {
        Logger.warning("Flexible purposes not supported for VendorTCFV1");
    }

    @Override // io.didomi.sdk.Vendor
    public String getIabId() {
        return this.iabId;
    }

    @Override // io.didomi.sdk.Vendor
    public String getId() {
        return this.id;
    }

    /**
     * A missing legIntPurposeIds key leaves the field null after Gson parsing; this swaps in an
     * empty list that is then stored and returned on each later call.
     */
    @Override // io.didomi.sdk.Vendor
    public List<String> getLegIntPurposeIds() {
        if (this.legIntPurposeIds == null) {
            this.legIntPurposeIds = new ArrayList();
        }
        return this.legIntPurposeIds;
    }

    @Override // io.didomi.sdk.Vendor
    public String getName() {
        return this.name;
    }

    @Override // io.didomi.sdk.Vendor
    public String getNamespace() {
        return this.namespace;
    }

    @Override // io.didomi.sdk.Vendor
    public Namespaces getNamespaces() {
        return this.namespaces;
    }

    @Override // io.didomi.sdk.Vendor
    public String getPrivacyPolicyUrl() {
        return this.policyUrl;
    }

    @Override // io.didomi.sdk.Vendor
    public List<String> getPurposeIds() {
        if (this.purposeIds == null) {
            this.purposeIds = new ArrayList();
        }
        return this.purposeIds;
    }

    @Override // io.didomi.sdk.Vendor
    public boolean getUsesNonCookieAccess() {
        return false;
    }

    /**
     * Always true, since this type never waits for a disclosure download.
     */
    @Override // io.didomi.sdk.Vendor
    public boolean isDeviceStorageDisclosureComplete() {
        return true;
    }

    /**
     * True when namespace is exactly "iab", or otherwise when namespaces is set and its getIab2()
     * is not null; for example namespace "custom" with null namespaces gives false.
     */
    @Override // io.didomi.sdk.Vendor
    public boolean isIABVendor() {
        if (!"iab".equals(this.namespace)) {
            Namespaces vendorNamespaces = this.namespaces;
            if (vendorNamespaces == null || vendorNamespaces.getIab2() == null) {
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * Order matters: the current id is copied into iabId before being overwritten. With id "755"
     * and a vendor whose id is "v-755", iabId becomes "755" and id becomes "v-755"; name, policy
     * URL and purpose lists stay as they were.
     */
    @Override // io.didomi.sdk.Vendor
    public void mergeWithDidomiVendor(Vendor vendor) {
        this.iabId = this.id;
        this.id = vendor.getId();
        this.namespace = vendor.getNamespace();
        this.namespaces = vendor.getNamespaces();
    }

    @Override // io.didomi.sdk.Vendor
    public void setId(String id) {
        this.id = id;
    }

    @Override // io.didomi.sdk.Vendor
    public void setLegIntPurposeIds(List<String> list) {
        this.legIntPurposeIds = list;
    }

    @Override // io.didomi.sdk.Vendor
    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    @Override // io.didomi.sdk.Vendor
    public void setPurposeIds(List<String> list) {
        this.purposeIds = list;
    }

    @Override // java.lang.Object
    public String toString() {
        return new StringBuilder("VendorTCFV1:{id=").append(this.id).append("}").toString();
    }
}
