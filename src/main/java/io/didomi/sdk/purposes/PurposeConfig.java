/*
 * Holds one Gson-mapped category entry whose purpose id and icon name BasePurposesViewModel uses
 * to order purposes and attach icons.
 */
package io.didomi.sdk.purposes;

import com.google.gson.annotations.SerializedName;

/**
 * A config model for the sorting of purposes.
 */
public class PurposeConfig {

    @SerializedName("purposeId")
    private String purposeId;
    @SerializedName("type")
    private String type;
    @SerializedName("icon")
    private String icon;

    /**
     * Stores an empty string in place of null, so this getter never returns null.
     */
    public String getIcon() {
        if (icon == null) {
            icon = "";
        }
        return icon;
    }

    public String getPurposeId() {
        if (purposeId == null) {
            purposeId = "";
        }
        return purposeId;
    }
}
