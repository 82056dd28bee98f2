// Stand-in for the consent SDK's translation helper (io.didomi.sdk.LanguagesHelper, not served by any registry): texts
// come from the "texts" block of the notice configuration (key -> language -> text) in the configuration's default
// language; customized texts (language -> text) win over the keyed ones; a missing text reads as its key.
package io.didomi.sdk;

import io.didomi.sdk.config.ConfigLoader;

import java.util.Map;

public class LanguagesHelper {
    private final ConfigLoader configLoader;

    public LanguagesHelper(ConfigLoader configLoader) {
        this.configLoader = configLoader;
    }

    private String language() {
        return configLoader.getCachedConfig().getLanguages().getDefaultLanguage();
    }

    public String translate(Map<String, String> texts) {
        String text = texts == null ? null : texts.get(language());
        return text == null ? "" : text;
    }

    public String getTranslation(String key) {
        Map<String, String> texts = key == null ? null : configLoader.getCachedConfig().getTexts().get(key);
        String text = translate(texts);
        return text.isEmpty() ? String.valueOf(key) : text;
    }

    /** Replaces each macro name (e.g. "{url}") found in the text by its value. */
    public String getTranslation(String key, Map<String, String> macros) {
        String text = getTranslation(key);
        if (macros != null) for (Map.Entry<String, String> macro : macros.entrySet()) text = text.replace(macro.getKey(), macro.getValue());
        return text;
    }

    public String getTranslatedText(String key, Map<String, String> macros) { return getTranslation(key, macros); }

    public String getTranslationWithReplacements(String key, Map<String, String> macros) { return getTranslation(key, macros); }

    public String getCustomizedTranslation(Map<String, String> customTexts, String key) {
        String text = translate(customTexts);
        return text.isEmpty() ? getTranslation(key) : text;
    }

    public String getCustomTranslation(Map<String, String> customTexts, String key) { return getCustomizedTranslation(customTexts, key); }
}
