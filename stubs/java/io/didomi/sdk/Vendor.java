// Stand-in for the consent SDK's vendor type (io.didomi.sdk.Vendor, not served by any registry): the members the
// tree's VendorTcfV1/VendorTcfV2 implement.
package io.didomi.sdk;

import com.google.gson.annotations.SerializedName;

import io.didomi.sdk.model.DeviceStorageDisclosures;

import java.util.List;

public interface Vendor {
    /** The vendor's ids in other namespaces (only the IAB TCF v2 one is read). */
    final class Namespaces {
        @SerializedName("iab2") private String iab2;

        public String getIab2() { return iab2; }
    }

    void updateDeviceStorageDisclosures(DeviceStorageDisclosures disclosures);
    List<String> getSpecialFeatureIds();
    List<String> getSpecialPurposeIds();
    void setSpecialFeatureIds(List<String> list);
    Long getCookieMaxAgeSeconds();
    DeviceStorageDisclosures getDeviceStorageDisclosures();
    String getDeviceStorageDisclosureUrl();
    List<String> getEssentialPurposeIds();
    List<String> getFeatureIds();
    List<String> getFlexiblePurposeIds();
    void setFlexiblePurposeIds(List<String> list);
    String getIabId();
    String getId();
    List<String> getLegIntPurposeIds();
    String getName();
    String getNamespace();
    Namespaces getNamespaces();
    String getPrivacyPolicyUrl();
    List<String> getPurposeIds();
    boolean getUsesNonCookieAccess();
    boolean isDeviceStorageDisclosureComplete();
    boolean isIABVendor();
    void mergeWithDidomiVendor(Vendor vendor);
    void setId(String id);
    void setLegIntPurposeIds(List<String> list);
    void setNamespace(String namespace);
    void setPurposeIds(List<String> list);
}
