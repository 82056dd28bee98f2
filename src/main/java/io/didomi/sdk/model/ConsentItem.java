/*
 * Base for consent items: subclasses supply the text fields, ids and a key prefix, and the three
 * helpers here join them into translation keys of the form prefix_id_suffix.
 */
package io.didomi.sdk.model;

public abstract class ConsentItem {
    public abstract String getDescription();

    public abstract String getDescriptionLegal();

    public abstract String getIabId();

    public abstract String getId();

    public abstract String getName();

    public abstract String getTranslationKeyPrefix();

    /**
     * For a Feature with id "3" this returns "feature_3_description"; the prefix comes from the
     * subclass override.
     */
    public String getTranslationKeyForDescription() {
        return getTranslationKeyPrefix() + "_" + getId() + "_description";
    }

    public String getTranslationKeyForDescriptionLegal() {
        return getTranslationKeyPrefix() + "_" + getId() + "_description_legal";
    }

    public String getTranslationKeyForName() {
        return getTranslationKeyPrefix() + "_" + getId() + "_name";
    }
}
