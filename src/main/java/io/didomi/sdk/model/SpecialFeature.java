/*
 * Model of a special feature item, filled by Gson from the JSON keys in its SerializedName
 * annotations or through the constructor, with setters for later changes. It supplies the id and
 * the prefix "special_feature" that ConsentItem joins into translation keys. Unlike Feature it
 * does not override toString, so printing it gives the default Object text.
 */
package io.didomi.sdk.model;

import com.google.gson.annotations.SerializedName;

public class SpecialFeature extends ConsentItem {
    @SerializedName("description")
    private String description;
    @SerializedName("descriptionLegal")
    private String descriptionLegal;
    @SerializedName("iabId")
    private String iabId;
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    /**
     * Argument order is id, iabId, name, description, descriptionLegal, which differs from the
     * field order; all five are Strings, so a swap is not caught when compiling.
     */
    public SpecialFeature(String id, String iabId, String name, String description, String descriptionLegal) {
        this.id = id;
        this.iabId = iabId;
        this.name = name;
        this.description = description;
        this.descriptionLegal = descriptionLegal;
    }

    @Override // io.didomi.sdk.model.ConsentItem
    public String getDescription() {
        return this.description;
    }

    @Override // io.didomi.sdk.model.ConsentItem
    public String getDescriptionLegal() {
        return this.descriptionLegal;
    }

    @Override // io.didomi.sdk.model.ConsentItem
    public String getIabId() {
        return this.iabId;
    }

    @Override // io.didomi.sdk.model.ConsentItem
    public String getId() {
        return this.id;
    }

    @Override // io.didomi.sdk.model.ConsentItem
    public String getName() {
        return this.name;
    }

    /**
     * With this prefix, id "1" gives keys such as special_feature_1_name and
     * special_feature_1_description_legal.
     */
    @Override // io.didomi.sdk.model.ConsentItem
    public String getTranslationKeyPrefix() {
        return "special_feature";
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionLegal(String descriptionLegal) {
        this.descriptionLegal = descriptionLegal;
    }

    public void setIabId(String iabId) {
        this.iabId = iabId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
