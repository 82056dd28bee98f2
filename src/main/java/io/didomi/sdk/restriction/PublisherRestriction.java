package io.didomi.sdk.restriction;

import com.iabtcf.v2.RestrictionType;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * <p>Describes a publisher restriction as per the IAB TCF v2.</p>
 *
 * @param purposeId Didomi's ID for the purpose which is restricted by this publisher restriction.
 * @param purposeIabId The IAB's ID for the purpose which is restricted by this publisher restriction.
 * @param specialFeature `true` if the restriction applies to a special feature.
 * @param restrictionType The type of this publisher restriction.
 */
public final class PublisherRestriction {

    private final String purposeId;
    private final int purposeIabId;
    private final boolean specialFeature;
    private final RestrictionType restrictionType;

    /**
     * Both vendor ID sets are taken from the constructor and may be replaced by a setter.
     */
    private Set<Integer> vendorIds = null;

    /**
     * Kept separately from vendorIds and compared independently in equals.
     */
    private Set<Integer> tcStringVendorIds = null;

    /**
     * The vendor ID sets are taken from the arguments.
     */
    public PublisherRestriction(String purposeId, int purposeIabId, boolean specialFeature, RestrictionType restrictionType,
                                Set<Integer> vendorIds, Set<Integer> tcStringVendorIds, int defaultsMask) {
        Intrinsics.checkNotNullParameter(purposeId, "purposeId");
        Intrinsics.checkNotNullParameter(restrictionType, "restrictionType");
        this.purposeId = purposeId;
        this.purposeIabId = purposeIabId;
        this.specialFeature = specialFeature;
        this.restrictionType = restrictionType;
        this.vendorIds = vendorIds;
        this.tcStringVendorIds = tcStringVendorIds;
    }

    public final int getPurposeIabId() {
        return this.purposeIabId;
    }

    public final String getPurposeId() {
        return this.purposeId;
    }

    public final RestrictionType getRestrictionType() {
        return this.restrictionType;
    }

    public final boolean isSpecialFeature() {
        return this.specialFeature;
    }

    public final Set<Integer> getTcStringVendorIds() {
        return this.tcStringVendorIds;
    }

    public final Set<Integer> getVendorIds() {
        return this.vendorIds;
    }

    public final void setTcStringVendorIds(Set<Integer> set) {
        this.tcStringVendorIds = set;
    }

    public final void setVendorIds(Set<Integer> set) {
        this.vendorIds = set;
    }


    /**
     * Equality covers every field, including both mutable vendor ID sets.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PublisherRestriction) {
                PublisherRestriction publisherRestriction = (PublisherRestriction) obj;
                if (Intrinsics.areEqual(this.purposeId, publisherRestriction.purposeId) && this.purposeIabId == publisherRestriction.purposeIabId && this.specialFeature == publisherRestriction.specialFeature && Intrinsics.areEqual(this.restrictionType, publisherRestriction.restrictionType) && Intrinsics.areEqual(this.vendorIds, publisherRestriction.vendorIds) && Intrinsics.areEqual(this.tcStringVendorIds, publisherRestriction.tcStringVendorIds)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }


    /**
     * The hash includes the mutable vendor ID sets. Changing them after the object is stored in a
     * hash-based collection leaves it in the wrong bucket.
     */
    public int hashCode() {
        String str = this.purposeId;
        int i = 0;
        // Standard 31-multiplier field combination, with null fields contributing 0.
        int hashCode = (((str != null ? str.hashCode() : 0) * 31) + this.purposeIabId) * 31;
        boolean z2 = this.specialFeature;
        if (z2) {
            z2 = true;
        }
        // true contributes 1 and false contributes 0.
        int i2 = (hashCode + (z2 ? 1 : 0)) * 31;
        RestrictionType restrictionType = this.restrictionType;
        int hashCode2 = (i2 + (restrictionType != null ? restrictionType.hashCode() : 0)) * 31;
        Set<Integer> set = this.vendorIds;
        int hashCode3 = (hashCode2 + (set != null ? set.hashCode() : 0)) * 31;
        Set<Integer> set2 = this.tcStringVendorIds;
        if (set2 != null) {
            i = set2.hashCode();
        }
        return hashCode3 + i;
    }


    public String toString() {
        return "PublisherRestriction(purposeId=" + this.purposeId + ", purposeIabId=" + this.purposeIabId + ", specialFeature=" + this.specialFeature + ", restrictionType=" + this.restrictionType + ", vendorIds=" + this.vendorIds + ", tcStringVendorIds=" + this.tcStringVendorIds + ")";
    }
}
