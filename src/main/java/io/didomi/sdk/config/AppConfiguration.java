/*
 * Holds an application's configuration as a tree of plain objects that Gson fills from the JSON
 * keys named in the @SerializedName annotations, and turns absent or unusable values into defaults
 * when they are read. Nearly every getter checks its field for null and, if so, stores a default
 * object, empty collection, string or flag in the field before returning it. The default is
 * therefore created once, and later changes to a returned object or collection stay in the tree. A
 * few getters go further: they normalize a value (country, notice position), filter the stored
 * essential purposes against the custom purposes, rewrite custom vendor ids once, or compute a
 * value and cache it in a transient field that Gson neither reads nor writes.
 */
package io.didomi.sdk.config;

import com.google.gson.annotations.SerializedName;
import io.didomi.sdk.CustomPurpose;
import io.didomi.sdk.Logger;
import io.didomi.sdk.Vendor;
import io.didomi.sdk.country.CountryHelper;
import io.didomi.sdk.model.GoogleConfig;
import io.didomi.sdk.purposes.PurposeConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Root of the tree. Each of its seven fields matches one top-level JSON key, and a missing key
 * leaves that field null until its getter fills it.
 */
public class AppConfiguration {

    @SerializedName("app")
    private App app;
    @SerializedName("notice")
    private NoticeConfiguration notice;
    @SerializedName("preferences")
    private PreferencesConfiguration preferences;
    @SerializedName("theme")
    private ThemeConfig theme;
    @SerializedName("languages")
    private LanguagesConfig languages;
    @SerializedName("texts")
    private HashMap<String, Map<String, String>> texts;
    @SerializedName("user")
    private UserConfig user;


    /**
     * Lazy default pattern used throughout: a null field is replaced by a fresh empty instance
     * that is kept, so the caller never gets null and every later call returns that same instance.
     */
    public App getApp() {
        if (app == null) {
            app = new App();
        }
        return app;
    }

    public LanguagesConfig getLanguages() {
        if (languages == null) {
            languages = new LanguagesConfig();
        }
        return languages;
    }

    public NoticeConfiguration getNotice() {
        if (notice == null) {
            notice = new NoticeConfiguration();
        }
        return notice;
    }

    public PreferencesConfiguration getPreferences() {
        if (preferences == null) {
            preferences = new PreferencesConfiguration();
        }
        return preferences;
    }


    /**
     * Returns the stored map itself, typed as Map, so entries a caller adds or removes change this
     * configuration.
     */
    public Map<String, Map<String, String>> getTexts() {
        if (texts == null) {
            texts = new HashMap<>();
        }
        return texts;
    }

    public ThemeConfig getTheme() {
        if (theme == null) {
            theme = new ThemeConfig();
        }
        return theme;
    }

    public UserConfig getUser() {
        if (user == null) {
            user = new UserConfig();
        }
        return user;
    }

    /**
     * Application-level settings. Most getters give a fixed default when the key was absent;
     * consent duration and country also validate what was read.
     */
    public static class App {

        @SerializedName("name")
        private String name;
        @SerializedName("privacyPolicyURL")
        private String privacyPolicyUrl;

        @SerializedName("vendors")
        private VendorsConfig vendors;

        @SerializedName("gdprAppliesGlobally")
        private Boolean gdprAppliesGlobally;
        @SerializedName(value = "gdprAppliesWhenUnknown")
        private Boolean gdprAppliesWhenUnknown;
        @SerializedName("customPurposes")
        private List<CustomPurpose> customPurposes;
        @SerializedName("essentialPurposes")
        private List<String> essentialPurposes;
        @SerializedName("consentDuration")
        private String consentDuration;
        @SerializedName("testAllowAndroidTVUI")
        private Boolean testAllowAndroidTVUI;
        @SerializedName("logoUrl")
        private String logoUrl;

        /**
         * Cache for the parsed duration. Being transient, Gson skips it, so it starts null after
         * deserialization and is filled on the first call to getConsentDurationSeconds.
         */
        private transient Long consentDurationSeconds = null;

        @SerializedName("country")
        private String country;

        @SerializedName("shouldHideDidomiLogo")
        private Boolean shouldHideDidomiLogo;

        /**
         * Parses consentDuration at most once and caches the outcome, including the fallback. For
         * example "86400" yields 86400, while "abc", "0", "-5" or a missing value all end with the
         * fallback below. Later changes to consentDuration are not seen once the cache is set.
         */
        public long getConsentDurationSeconds() {
            if (consentDurationSeconds == null) {
                if (consentDuration != null) {
                    try {
                        // Long.parseLong takes only an optional sign and digits, so "1.5" or " 60"
                        // throws and is logged, and the fallback is used.
                        consentDurationSeconds = Long.parseLong(consentDuration);
                    } catch (NumberFormatException e) {
                        Logger.warn("Invalid consent duration : " + consentDuration);
                    }
                }
            }

            // Missing or not positive: fall back to 366 days
            if (consentDurationSeconds == null || consentDurationSeconds <= 0L) {
                // The fallback goes into the cache too, so an invalid string is parsed and logged
                // only on the first call.
                consentDurationSeconds = 31622400L;
            }

            return consentDurationSeconds;
        }

        /**
         * The validity check runs on every call against the stored value as written, before any
         * uppercasing. An invalid code is overwritten in the field, so it is never checked again.
         */
        public String getCountry() {
            // Missing or unknown country codes fall back to "AA"
            if (country == null) {
                country = "AA";
            } else if (!CountryHelper.getInstance().isValidCountryCode(country)) {
                country = "AA";
            }

            // Only the returned copy is uppercased; the field keeps the case it was read with.
            return country.toUpperCase();
        }

        public List<CustomPurpose> getCustomPurposes() {
            if (customPurposes == null) {
                customPurposes = new ArrayList<>();
            }
            return customPurposes;
        }

        /**
         * Filters the stored list in place, so ids with no matching custom purpose are removed for
         * good, not just from this result. Example: essential ["a","b"] with custom purpose ids
         * ["a"] leaves ["a"] both returned and stored. With no custom purposes, every essential id
         * is dropped.
         */
        public List<String> getEssentialPurposes() {
            if (essentialPurposes == null) {
                essentialPurposes = new ArrayList<>();
            }

            // Removal goes through the iterator because removing from the list during a for-each
            // loop would throw ConcurrentModificationException.
            Iterator<String> ep = essentialPurposes.iterator();
            while (ep.hasNext()) {
                boolean hasCustomPurpose = false;
                String purposeId = ep.next();
                // The scan keeps going after a match, so each essential id costs one pass over all
                // custom purposes.
                for (CustomPurpose purpose : getCustomPurposes()) {
                    if (purpose.getId().equals(purposeId)) {
                        hasCustomPurpose = true;
                    }
                }
                if (!hasCustomPurpose) {
                    ep.remove();
                }
            }

            return essentialPurposes;
        }
        /**
         * Both GDPR flags default to true when absent, and the default is written back into the
         * field.
         */
        public boolean isGdprAppliesGlobally() {
            if (gdprAppliesGlobally == null) {
                gdprAppliesGlobally = true;
            }
            return gdprAppliesGlobally;
        }

        public boolean isGdprAppliesWhenUnknown() {
            if (gdprAppliesWhenUnknown == null) {
                gdprAppliesWhenUnknown = true;
            }
            return gdprAppliesWhenUnknown;
        }

        /**
         * Text getters in this class return "" rather than null for a missing key.
         */
        public String getLogoUrl() {
            if (logoUrl == null) {
                logoUrl = "";
            }
            return logoUrl;
        }

        public String getName() {
            if (name == null) {
                name = "";
            }
            return name;
        }

        public String getPrivacyPolicyUrl() {
            if (privacyPolicyUrl == null) {
                privacyPolicyUrl = "";
            }
            return privacyPolicyUrl;
        }

        /**
         * Defaults to false when absent.
         */
        public boolean isTestAllowAndroidTVUI() {
            if (testAllowAndroidTVUI == null) {
                testAllowAndroidTVUI = false;
            }
            return testAllowAndroidTVUI;
        }

        public VendorsConfig getVendors() {
            if (vendors == null) {
                vendors = new VendorsConfig();
            }
            return vendors;
        }
        /**
         * Returns the boxed Boolean, but it is never null once this has run, since a missing value
         * becomes false.
         */
        public Boolean getShouldHideDidomiLogo() {
            if(shouldHideDidomiLogo == null){
                shouldHideDidomiLogo = false;
            }
            return shouldHideDidomiLogo;
        }

        /**
         * Vendor lists by source. Custom vendors get their ids rewritten on first read; the google
         * entry has no default.
         */
        public static class VendorsConfig {

            @SerializedName("iab")
            private IabConfig iab;

            @SerializedName("didomi")
            private Set<String> didomi;

            @SerializedName("custom")
            private Set<Vendor> custom;

            @SerializedName("google")
            private GoogleConfig google;

            /**
             * Guards the one-time id rewrite in getCustom. It is transient, so Gson does not read
             * or write it and a freshly deserialized object starts unprefixed.
             */
            private transient boolean customIdsPrefixed = false;

            /**
             * On the first call, every custom vendor's id gets the "c:" prefix and its namespace
             * is set to "custom". Vendor "42" becomes "c:42". The flag is set even when the set is
             * empty, so a second call returns the set untouched instead of producing "c:c:42".
             * Code that reads the custom field by any other route sees the ids unprefixed.
             */
            public Set<Vendor> getCustom() {
                if (!customIdsPrefixed) {
                    if (custom == null) {
                        custom = new HashSet<>();
                    }
                    for (Vendor vendor: custom) {
                        vendor.setId("c:" + vendor.getId());
                        vendor.setNamespace("custom");
                    }
                    customIdsPrefixed = true;
                }
                return custom;
            }

            public Set<String> getDidomi() {
                if (didomi == null) {
                    didomi = new HashSet<>();
                }
                return didomi;
            }

            /**
             * Unlike its sibling getters, returns null when the key is absent.
             */
            public GoogleConfig getGoogle() {
                return google;
            }

            public IabConfig getIab() {
                if (iab == null) {
                    // The default has all and enabled true, requireUpdatedGVL false, empty include
                    // and exclude sets, and null timeout and version. Because the field is then
                    // non-null, isRequireUpdatedGVL on this default returns false, not the true it
                    // would give for a null field.
                    iab = new IabConfig(true, false, null, new HashSet<>(), new HashSet<>(), null, true);
                }
                return iab;
            }

            /**
             * IAB vendor settings. Its single constructor takes every JSON-backed field, and each
             * getter substitutes its own default for a null.
             */
            public static class IabConfig {

                @SerializedName("all")
                private Boolean all;

                @SerializedName("requireUpdatedGVL")
                private Boolean requireUpdatedGVL;

                @SerializedName("updateGVLTimeout")
                private Integer updateGVLTimeout;

                @SerializedName("include")
                private Set<String> include;

                @SerializedName("exclude")
                private Set<String> exclude;

                @SerializedName("restrictions")
                private List<RestrictionConfig> restrictions;

                @SerializedName("version")
                private Integer version;

                @SerializedName("enabled")
                private Boolean enabled;

                /**
                 * Not read from JSON. It is ANDed into isEnabled by code that sets it, so false
                 * disables the IAB settings whatever the JSON says.
                 */
                public transient boolean defaultEnabled = true;

                public IabConfig(Boolean all, Boolean requireUpdatedGVL, Integer updateGVLTimeout, Set<String> include, Set<String> exclude, Integer version, Boolean enabled) {
                    this.all = all;
                    this.requireUpdatedGVL = requireUpdatedGVL;
                    this.updateGVLTimeout = updateGVLTimeout;
                    this.include = include;
                    this.exclude = exclude;
                    this.version = version;
                    this.enabled = enabled;
                }

                public boolean isAll() {
                    if (all == null) {
                        all = true;
                    }
                    return all;
                }

                public Set<String> getExclude() {
                    if (exclude == null) {
                        exclude = new HashSet<>();
                    }
                    return exclude;
                }

                public Set<String> getInclude() {
                    if (include == null) {
                        include = new HashSet<>();
                    }
                    return include;
                }

                public boolean isRequireUpdatedGVL() {
                    if (requireUpdatedGVL == null) {
                        requireUpdatedGVL = true;
                    }
                    return requireUpdatedGVL;
                }

                public List<RestrictionConfig> getRestrictions() {
                    if (restrictions == null) {
                        restrictions = new ArrayList<>();
                    }
                    return restrictions;
                }

                public int getUpdateGVLTimeout() {
                    if (updateGVLTimeout == null) {
                        updateGVLTimeout = 0;
                    }
                    return updateGVLTimeout;
                }

                /**
                 * Outcomes: enabled null gives defaultEnabled; false gives false; true gives
                 * defaultEnabled. Example: with JSON true and defaultEnabled set to false, the
                 * result is false.
                 */
                public boolean isEnabled() {
                    if (enabled == null) {
                        return defaultEnabled;
                    } else {
                        return enabled && defaultEnabled;
                    }
                }

                public boolean matchesVersion(int version) {
                    // The null check comes first because comparing the Integer with an int unboxes
                    // it, so it compares values, not references, and a null would throw.
                    return this.version != null && this.version == version;
                }

                /**
                 * One configured restriction. The string constants list the restriction types this
                 * class names, and TYPE_UNKNOWN is what a missing type reads as.
                 */
                public static class RestrictionConfig {

                    public static final String TYPE_UNKNOWN = "unknown";
                    public static final String TYPE_ALLOW = "allow";
                    public static final String TYPE_REQUIRE_CONSENT = "req-consent";
                    public static final String TYPE_REQUIRE_LI = "req-li";
                    public static final String TYPE_DISALLOW = "disallow";

                    @SerializedName("id")
                    private String id;

                    @SerializedName("purposeId")
                    private String purposeId;

                    @SerializedName("vendors")
                    private VendorSelection vendors;

                    @SerializedName("restrictionType")
                    private String restrictionType;

                    /**
                     * Id, purpose id and vendor selection have no defaults and return null when
                     * the key is absent.
                     */
                    public String getId() {
                        return id;
                    }

                    public String getPurposeId() {
                        return purposeId;
                    }

                    /**
                     * A missing type is stored as TYPE_UNKNOWN. Any other string is returned as
                     * read, without checking it against the constants above.
                     */
                    public String getRestrictionType() {
                        if (restrictionType == null) {
                            restrictionType = TYPE_UNKNOWN;
                        }

                        return restrictionType;
                    }

                    public VendorSelection getVendors() {
                        return vendors;
                    }

                    /**
                     * Which vendors a restriction covers: a type string and a set of ids. A
                     * missing type reads as TYPE_UNKNOWN and missing ids as an empty set.
                     */
                    public static class VendorSelection {

                        public static final String TYPE_UNKNOWN = "unknown";
                        public static final String TYPE_ALL = "all";
                        public static final String TYPE_LIST = "list";

                        @SerializedName("type")
                        private String type;

                        @SerializedName("ids")
                        private Set<String> ids;

                        public Set<String> getIds() {
                            if (ids == null) {
                                ids = new HashSet<>();
                            }
                            return ids;
                        }

                        public String getType() {
                            if (type == null) {
                                type = TYPE_UNKNOWN;
                            }

                            return type;
                        }
                    }
                }
            }
        }
    }

    /**
     * User-level settings. Only the ignore-consent cutoff is held, as a raw string parsed on each
     * request.
     */
    public static class UserConfig {

        @SerializedName("ignoreConsentBefore")
        private String ignoreConsentBefore;

        /**
         * Get the date before which user consents should be ignored
         *
         * @return the parsed ignoreConsentBefore date if it is in the past, null if it is
         * missing, invalid or not in the past
         */
        public Date getIgnoreConsentBeforeDate() {
            Date ignoreConsentBeforeDate = null;

            // A null or empty string skips parsing and returns null.
            if (ignoreConsentBefore != null && ignoreConsentBefore.length() > 0) {
                if (ignoreConsentBefore != null) {
                    // 'T' and 'Z' are quoted literals, so the trailing Z is matched as text and
                    // not read as a zone. The UTC setting is what makes the time count as UTC.
                    // Input with fractional seconds fails at the '.', and the result is null.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    ignoreConsentBeforeDate = null;
                    try {
                        // DateFormat.parse(String) reads from the start and may leave trailing
                        // text unused. The format is lenient by default, so out-of-range fields
                        // such as a thirteenth month roll over instead of failing.
                        ignoreConsentBeforeDate = dateFormat.parse(ignoreConsentBefore);
                    } catch (ParseException e) {
                        ignoreConsentBeforeDate = null;
                    }
                }

                if (ignoreConsentBeforeDate != null) {
                    final Date now = new Date();
                    // Compared against the clock on every call and never cached, so a cutoff set
                    // in the future begins to be returned once that moment passes. Equal or later
                    // gives null.
                    if (ignoreConsentBeforeDate.compareTo(now) < 0) {
                        // Only a date in the past is returned
                        return ignoreConsentBeforeDate;
                    }
                }
            }

            return null;
        }

    }

    /**
     * Preferences screen settings. Missing flags default as their getters show, and content and
     * categories become empty objects.
     */
    public static class PreferencesConfiguration {

        @SerializedName("showWhenConsentIsMissing")
        private Boolean showWhenConsentIsMissing;

        @SerializedName("canCloseWhenConsentIsMissing")
        private Boolean canCloseWhenConsentIsMissing;

        @SerializedName("content")
        private PreferencesContent content;
        @SerializedName("categories")
        private List<PurposeConfig> categories;

        @SerializedName("disableButtonsUntilScroll")
        private Boolean disableButtonsUntilScroll;

        /**
         * Defaults to true, while showWhenConsentIsMissing and disableButtonsUntilScroll default
         * to false.
         */
        public boolean isCanCloseWhenConsentIsMissing() {
            if (canCloseWhenConsentIsMissing == null) {
                canCloseWhenConsentIsMissing = true;
            }
            return canCloseWhenConsentIsMissing;
        }

        public PreferencesContent getContent() {
            if (content == null) {
                content = new PreferencesContent();
            }
            return content;
        }

        public boolean isDisableButtonsUntilScroll() {
            if (disableButtonsUntilScroll == null) {
                disableButtonsUntilScroll = false;
            }
            return disableButtonsUntilScroll;
        }

        public List<PurposeConfig> getCategories() {
            if (categories == null) {
                categories = new ArrayList<>();
            }
            return categories;
        }

        public boolean isShowWhenConsentIsMissing() {
            if (showWhenConsentIsMissing == null) {
                showWhenConsentIsMissing = false;
            }
            return showWhenConsentIsMissing;
        }

        /**
         * Per-key text maps. Unlike NoticeTexts, these getters have no defaults, so each may
         * return null and callers must check.
         */
        public static class PreferencesContent {
            @SerializedName("agreeToAll")
            private Map<String, String> agreeToAll;

            @SerializedName("disagreeToAll")
            private Map<String, String> disagreeToAll;

            @SerializedName("save")
            private Map<String, String> save;

            @SerializedName("text")
            private Map<String, String> text;

            @SerializedName("title")
            private Map<String, String> title;

            @SerializedName("textVendors")
            private Map<String, String> textVendors;

            @SerializedName("subTextVendors")
            private Map<String, String> subTextVendors;

            @SerializedName("viewAllPurposes")
            private Map<String, String> viewAllPurposes;

            @SerializedName("bulkActionOnPurposes")
            private Map<String, String> bulkActionOnPurposes;

            @SerializedName("viewOurPartners")
            private Map<String, String> viewOurPartners;

            @SerializedName("bulkActionOnVendors")
            private Map<String, String> bulkActionOnVendors;

            public Map<String, String> getAgreeToAll() {
                return agreeToAll;
            }

            public Map<String, String> getBulkActionOnPurposes() {
                return bulkActionOnPurposes;
            }

            public Map<String, String> getBulkActionOnVendors() {
                return bulkActionOnVendors;
            }

            public Map<String, String> getDisagreeToAll() {
                return disagreeToAll;
            }

            public Map<String, String> getViewOurPartners() {
                return viewOurPartners;
            }

            public Map<String, String> getViewAllPurposes() {
                return viewAllPurposes;
            }

            public Map<String, String> getSave() {
                return save;
            }

            public Map<String, String> getSubTextVendors() {
                return subTextVendors;
            }

            public Map<String, String> getText() {
                return text;
            }

            public Map<String, String> getTextVendors() {
                return textVendors;
            }

            public Map<String, String> getTitle() {
                return title;
            }
        }

    }


    /**
     * Language settings: a default of "en" when absent and an empty enabled set when absent.
     */
    public static class LanguagesConfig {

        @SerializedName("enabled")
        private Set<String> enabledLanguages;
        @SerializedName("default")
        private String defaultLanguage;

        public String getDefaultLanguage() {
            if (defaultLanguage == null) {
                defaultLanguage = "en";
            }
            return defaultLanguage;
        }

        public Set<String> getEnabledLanguages() {
            if (enabledLanguages == null) {
                enabledLanguages = new HashSet<>();
            }
            return enabledLanguages;
        }
    }

    /**
     * Notice settings, with defaults written back on first read. Position is narrowed to two
     * values, and opt-in is derived from type.
     */
    public static class NoticeConfiguration {

        @SerializedName("daysBeforeShowingAgain")
        private Integer daysBeforeShowingAgain;
        @SerializedName("enable")
        private Boolean enable;
        @SerializedName("content")
        private NoticeTexts content;
        @SerializedName("position")
        private String position;
        @SerializedName("type")
        private String type;
        @SerializedName("denyAsPrimary")
        private Boolean denyAsPrimary;
        @SerializedName("denyAsLink")
        private Boolean denyAsLink;

        public NoticeTexts getContent() {
            if (content == null) {
                content = new NoticeTexts();
            }
            return content;
        }

        /**
         * Returns a boxed Integer that is never null after this call; zero is the missing-value
         * default.
         */
        public Integer getDaysBeforeShowingAgain() {
            if (daysBeforeShowingAgain == null) {
                daysBeforeShowingAgain = 0;
            }
            return daysBeforeShowingAgain;
        }

        /**
         * Exactly "bottom" is kept. Null or anything else, including "Bottom", is overwritten in
         * the field with "popup", so only these two values ever come back.
         */
        public String getPosition() {
            if (!"bottom".equals(position)) {
                position = "popup";
            }
            return position;
        }

        public boolean isDenyAsLink() {
            if (denyAsLink == null) {
                denyAsLink = false;
            }
            return denyAsLink;
        }

        public boolean isDenyAsPrimary() {
            if (denyAsPrimary == null) {
                denyAsPrimary = false;
            }
            return denyAsPrimary;
        }

        /**
         * A missing enable flag counts as true.
         */
        public boolean isEnable() {
            if (enable == null) {
                enable = true;
            }
            return enable;        }

        /**
         * The type field is never defaulted. Null or any other string, including a different case
         * of "optin", gives false.
         */
        public boolean isOptin() {
            return "optin".equals(type);
        }

        /**
         * Notice texts. Unlike PreferencesContent, every getter here turns a missing map into an
         * empty HashMap it keeps.
         */
        public static class NoticeTexts {
            @SerializedName("notice")
            private Map<String, String> notice;
            @SerializedName("dismiss")
            private Map<String, String> dismiss;
            @SerializedName("learnMore")
            private Map<String, String> learnMore;
            @SerializedName("deny")
            private Map<String, String> deny;
            @SerializedName("viewOurPartners")
            private Map<String, String> viewOurPartners;
            @SerializedName("privacyPolicy")
            private Map<String, String> privacyPolicy;

            public Map<String, String> getDismiss() {
                if (dismiss == null) {
                    dismiss = new HashMap<>();
                }
                return dismiss;
            }

            public Map<String, String> getDeny() {
                if (deny == null) {
                    deny = new HashMap<>();
                }
                return deny;
            }

            public Map<String, String> getLearnMore() {
                if (learnMore == null) {
                    learnMore = new HashMap<>();
                }
                return learnMore;
            }

            public Map<String, String> getNotice() {
                if (notice == null) {
                    notice = new HashMap<>();
                }
                return notice;
            }

            public Map<String, String> getViewOurPartners() {
                if (viewOurPartners == null) {
                    viewOurPartners = new HashMap<>();
                }
                return viewOurPartners;
            }

            public Map<String, String> getPrivacyPolicy() {
                if (privacyPolicy == null) {
                    privacyPolicy = new HashMap<>();
                }
                return privacyPolicy;
            }
        }
    }

    /**
     * Theme colors and button styles. Both colors fall back to the same hex value, and a contrast
     * color is derived from the main color.
     */
    public static class ThemeConfig {

        @SerializedName("color")
        private String color;

        @SerializedName("linkColor")
        private String linkColor;

        @SerializedName("buttons")
        private ThemeButtons buttons;

        /**
         * Cache for getContrastColor. Transient, so Gson ignores it and it is computed once per
         * instance from the color at that time.
         */
        private transient String contrastColor;

        public ThemeButtons getButtons() {
            if (buttons == null) {
                buttons = new ThemeButtons();
            }
            return buttons;
        }

        public String getColor() {
            if (color == null) {
                color = "#05687b";
            }
            return color;
        }

        public String getLinkColor() {
            if (linkColor == null) {
                linkColor = "#05687b";
            }
            return linkColor;
        }

        /**
         * Expects color in the form "#rrggbb". A shorter string makes substring throw, and non-hex
         * characters make Integer.valueOf throw. Characters after the seventh are ignored.
         */
        public String getContrastColor() {
            if (contrastColor == null) {
                // White on dark theme colors, black on light ones
                String color = getColor();
                // Each pair of hex digits is read in base 16, so "7b" becomes 123.
                int r = Integer.valueOf(color.substring(1, 3), 16);
                int g = Integer.valueOf(color.substring(3, 5), 16);
                int b = Integer.valueOf(color.substring(5, 7), 16);
                // Integer division truncates before the value becomes a double. For the default
                // "#05687b": r=5, g=104, b=123, so 1495 + 61048 + 14022 = 76565, divided by 1000
                // gives 76, which is below 133 and yields "#ffffff".
                double yiq = ((r * 299) + (g * 587) + (b * 114)) / 1000;
                contrastColor = (yiq < 133) ? "#ffffff" : "#000000";
            }
            return contrastColor;
        }

        public static class ThemeButtons {

            @SerializedName("regularButtons")
            private ButtonStyle regularButtons;

            @SerializedName("highlightButtons")
            private ButtonStyle highlightButtons;

            public ButtonStyle getHighlightButtons() {
                if (highlightButtons == null) {
                    highlightButtons = new ButtonStyle();
                }
                return highlightButtons;
            }

            public ButtonStyle getRegularButtons() {
                if (regularButtons == null) {
                    regularButtons = new ButtonStyle();
                }
                return regularButtons;
            }

            /**
             * Style of one kind of button. The colors may be null, and border width and radius
             * default to the string "0".
             */
            public static class ButtonStyle {
                @SerializedName("backgroundColor")
                private String backgroundColor;

                @SerializedName("textColor")
                private String textColor;

                @SerializedName("borderColor")
                private String borderColor;

                @SerializedName("borderWidth")
                private String borderWidth;

                @SerializedName("borderRadius")
                private String borderRadius;

                public String getBackgroundColor() {
                    return backgroundColor;
                }

                public String getBorderColor() {
                    return borderColor;
                }

                /**
                 * Stored as strings as read from JSON, not as numbers, and "0" is written into the
                 * field when absent.
                 */
                public String getBorderRadius() {
                    if (borderRadius == null) {
                        borderRadius = "0";
                    }

                    return borderRadius;
                }

                public String getBorderWidth() {
                    if (borderWidth == null) {
                        borderWidth = "0";
                    }

                    return borderWidth;
                }

                public String getTextColor() {
                    return textColor;
                }
            }
        }
    }
}
