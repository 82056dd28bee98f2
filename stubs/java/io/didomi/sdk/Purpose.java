// Stand-in for the consent SDK's purpose type (io.didomi.sdk.Purpose, not served by any registry): a purpose of the
// master configuration (an IAB one when iabId is set) with the legal bases the preferences screen reads.
package io.didomi.sdk;

import com.google.gson.annotations.SerializedName;

import io.didomi.sdk.model.ConsentItem;
import io.didomi.sdk.purposes.PurposeConfig;

public class Purpose extends ConsentItem {
    @SerializedName("id") private String id;
    @SerializedName("iabId") private String iabId;
    @SerializedName("name") private String name;
    @SerializedName("description") private String description;
    @SerializedName("descriptionLegal") private String descriptionLegal;
    @SerializedName("specialFeature") private boolean specialFeature;
    @SerializedName("consent") private Boolean consent;
    @SerializedName("legitimateInterest") private boolean legitimateInterest;
    private transient PurposeConfig purposeConfig;

    public Purpose(String id, String iabId, String name, String description) {
        this.id = id;
        this.iabId = iabId;
        this.name = name;
        this.description = description;
    }

    @Override public String getId() { return id; }
    @Override public String getIabId() { return iabId; }
    @Override public String getName() { return name; }
    @Override public String getDescription() { return description; }
    @Override public String getDescriptionLegal() { return descriptionLegal; }
    @Override public String getTranslationKeyPrefix() { return specialFeature ? "special_feature" : "purpose"; }

    public boolean isSpecialFeature() { return specialFeature; }

    /** Special features need an explicit opt-in. */
    public boolean isOptIn() { return specialFeature; }

    /** Consent is the legal basis unless the configuration says otherwise. */
    public boolean hasConsentLegalBasis() { return consent == null || consent; }

    public boolean hasLegitimateInterestLegalBasis() { return legitimateInterest; }

    public void setPurposeConfig(PurposeConfig purposeConfig) { this.purposeConfig = purposeConfig; }

    @Override public boolean equals(Object o) { return o instanceof Purpose && id != null && id.equals(((Purpose) o).id); }

    @Override public int hashCode() { return id == null ? 0 : id.hashCode(); }
}
