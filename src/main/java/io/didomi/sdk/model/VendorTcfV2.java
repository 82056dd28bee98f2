/*
 * Vendor implementation holding the full vendor data: ids, name, policy URL, namespaces, purpose,
 * legitimate-interest, feature, flexible, special purpose and special feature lists, cookie age,
 * non-cookie access and a device storage disclosure URL. Gson fills the serialized fields using
 * the JSON keys in the annotations, which differ from several field names, such as purposes for
 * purposeIds. Each list getter replaces a null field with a stored empty list, so callers may add
 * to the result. Device storage disclosures are not parsed: they arrive through
 * updateDeviceStorageDisclosures, and isDeviceStorageDisclosureComplete reports whether that is
 * still pending for a vendor with a disclosure URL.
 */
package io.didomi.sdk.model;

import com.google.gson.annotations.SerializedName;

import io.didomi.sdk.Vendor;

import java.util.ArrayList;
import java.util.List;

public class VendorTcfV2 implements Vendor {
    @SerializedName("cookieMaxAgeSeconds")
    private Long cookieMaxAgeSeconds;
    /**
     * Transient, so Gson never fills it; it stays null until updateDeviceStorageDisclosures is
     * called.
     */
    private transient DeviceStorageDisclosures deviceStorageDisclosures;
    @SerializedName("deviceStorageDisclosureUrl")
    private String deviceStorageDisclosureUrl;
    /**
     * Set to true by updateDeviceStorageDisclosures; isDeviceStorageDisclosureComplete reads it,
     * and it stays false when the vendor is built by Gson or the constructor.
     */
    private transient boolean deviceStorageDisclosureUpdated = false;
    private transient List<String> essentialPurposeIds;
    /**
     * The JSON key is "features", not the field name; the list fields below likewise use keys such
     * as legIntPurposes, purposes, specialFeatures and specialPurposes.
     */
    @SerializedName("features")
    private List<String> featureIds;
    @SerializedName("flexiblePurposes")
    private List<String> flexiblePurposeIds;
    @SerializedName("iabId")
    private String iabId;
    @SerializedName("id")
    private String id;
    @SerializedName("legIntPurposes")
    private List<String> legIntPurposeIds;
    @SerializedName("name")
    private String name;
    @SerializedName("namespace")
    private String namespace;
    @SerializedName("namespaces")
    private Namespaces namespaces;
    @SerializedName("policyUrl")
    private String policyUrl;
    @SerializedName("purposes")
    private List<String> purposeIds;
    @SerializedName("specialFeatures")
    private List<String> specialFeatureIds;
    @SerializedName("specialPurposes")
    private List<String> specialPurposeIds;
    /**
     * Boxed so that a missing JSON key leaves null; getUsesNonCookieAccess turns that into false.
     */
    @SerializedName("usesNonCookieAccess")
    private Boolean usesNonCookieAccess;

    /**
     * Fifteen arguments, many of them lists or Strings of the same type, so a swapped pair
     * compiles; note that iabId and namespaces come after all six lists.
     */
    public VendorTcfV2(String id, String name, String policyUrl, String namespace, List<String> purposeIds, List<String> legIntPurposeIds, List<String> featureIds, List<String> flexiblePurposeIds, List<String> specialPurposeIds, List<String> specialFeatureIds, String iabId, Namespaces namespaces, Long cookieMaxAgeSeconds, Boolean usesNonCookieAccess, String deviceStorageDisclosureUrl) {
        this.id = id;
        this.name = name;
        this.policyUrl = policyUrl;
        this.namespace = namespace;
        this.purposeIds = purposeIds;
        this.legIntPurposeIds = legIntPurposeIds;
        this.featureIds = featureIds;
        this.flexiblePurposeIds = flexiblePurposeIds;
        this.specialPurposeIds = specialPurposeIds;
        this.specialFeatureIds = specialFeatureIds;
        this.iabId = iabId;
        this.namespaces = namespaces;
        this.cookieMaxAgeSeconds = cookieMaxAgeSeconds;
        this.usesNonCookieAccess = usesNonCookieAccess;
        this.deviceStorageDisclosureUrl = deviceStorageDisclosureUrl;
    }

    /**
     * Marks the disclosures as updated even when disclosures is null, so a null argument still
     * makes isDeviceStorageDisclosureComplete return true.
     */
    @Override // io.didomi.sdk.Vendor
    public void updateDeviceStorageDisclosures(DeviceStorageDisclosures disclosures) {
        this.deviceStorageDisclosureUpdated = true;
        this.deviceStorageDisclosures = disclosures;
    }

    /**
     * Created on first call and stored, so ids added to the returned list persist;
     * setSpecialFeatureIds can later replace it, including with null, which the next get turns
     * back into an empty list.
     */
    @Override // io.didomi.sdk.Vendor
    public List<String> getSpecialFeatureIds() {
        if (this.specialFeatureIds == null) {
            this.specialFeatureIds = new ArrayList();
        }
        return this.specialFeatureIds;
    }

    @Override // io.didomi.sdk.Vendor
    public void setSpecialFeatureIds(List<String> list) {
        this.specialFeatureIds = list;
    }

    /**
     * May be null when the JSON has no cookieMaxAgeSeconds key; unlike the list getters there is
     * no default.
     */
    @Override // io.didomi.sdk.Vendor
    public Long getCookieMaxAgeSeconds() {
        return this.cookieMaxAgeSeconds;
    }

    @Override // io.didomi.sdk.Vendor
    public DeviceStorageDisclosures getDeviceStorageDisclosures() {
        return this.deviceStorageDisclosures;
    }

    @Override // io.didomi.sdk.Vendor
    public String getDeviceStorageDisclosureUrl() {
        return this.deviceStorageDisclosureUrl;
    }

    @Override // io.didomi.sdk.Vendor
    public List<String> getEssentialPurposeIds() {
        if (this.essentialPurposeIds == null) {
            this.essentialPurposeIds = new ArrayList();
        }
        return this.essentialPurposeIds;
    }

    @Override // io.didomi.sdk.Vendor
    public List<String> getFeatureIds() {
        if (this.featureIds == null) {
            this.featureIds = new ArrayList();
        }
        return this.featureIds;
    }

    @Override // io.didomi.sdk.Vendor
    public List<String> getFlexiblePurposeIds() {
        if (this.flexiblePurposeIds == null) {
            this.flexiblePurposeIds = new ArrayList();
        }
        return this.flexiblePurposeIds;
    }

    @Override // io.didomi.sdk.Vendor
    public void setFlexiblePurposeIds(List<String> list) {
        this.flexiblePurposeIds = list;
    }

    @Override // io.didomi.sdk.Vendor
    public String getIabId() {
        return this.iabId;
    }

    @Override // io.didomi.sdk.Vendor
    public String getId() {
        return this.id;
    }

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
    public List<String> getSpecialPurposeIds() {
        if (this.specialPurposeIds == null) {
            this.specialPurposeIds = new ArrayList();
        }
        return this.specialPurposeIds;
    }

    /**
     * Stores Boolean.FALSE on the first call when the value is absent, so the field is no longer
     * null afterwards.
     */
    @Override // io.didomi.sdk.Vendor
    public boolean getUsesNonCookieAccess() {
        if (this.usesNonCookieAccess == null) {
            this.usesNonCookieAccess = Boolean.FALSE;
        }
        return this.usesNonCookieAccess.booleanValue();
    }

    /**
     * Complete when no disclosure URL exists or after an update call. For example, a vendor with a
     * URL gives false until updateDeviceStorageDisclosures runs, then true; a vendor without a URL
     * gives true at once.
     */
    @Override // io.didomi.sdk.Vendor
    public boolean isDeviceStorageDisclosureComplete() {
        return this.deviceStorageDisclosureUrl == null || this.deviceStorageDisclosureUpdated;
    }

    /**
     * True when namespace is exactly "iab", or otherwise when namespaces is set and getIab2() is
     * not null; namespace "didomi" with no namespaces gives false.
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
     * The current id moves into iabId before id is overwritten, so swapping these lines would lose
     * it. With id "12" and a vendor whose id is "x-12", iabId becomes "12" and id becomes "x-12";
     * all lists, name and storage fields are kept.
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
        return new StringBuilder("VendorTCFV2:{id=").append(this.id).append("}").toString();
    }
}
