/*
 * Backs the purposes preference screen. The constructor loads the cached configuration, the stored
 * consent token and the required purposes and vendors into working sets, and the UI then edits
 * those sets through the accept, reject and state methods. Consent choices live in enabledPurposes
 * and disabledPurposes. In option-two (full) mode, legitimate-interest purposes are split between
 * consentedVendors (allowed) and legitimateVendors (objected), and vendor choices go through a
 * VendorSelectionState object. The save, agree-all and disagree-all paths fill in the remaining
 * vendor choices, push all eight sets to the SDK instance in commitToDidomi, dispatch an event,
 * and hide the notice and preferences. Theme colors and drawables are computed once at
 * construction; only the button background can be rebuilt later, by updateButtonBackground.
 */
package io.didomi.sdk.purposes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.didomi.sdk.ApiEventHelper;
import io.didomi.sdk.ConfigurationHelper;
import io.didomi.sdk.Didomi;
import io.didomi.sdk.LanguagesHelper;
import io.didomi.sdk.Logger;
import io.didomi.sdk.Purpose;
import io.didomi.sdk.Vendor;
import io.didomi.sdk.VendorRepository;
import io.didomi.sdk.config.AppConfiguration;
import io.didomi.sdk.config.ConfigLoader;
import io.didomi.sdk.event.CloseEvent;
import io.didomi.sdk.event.ConsentRepository;
import io.didomi.sdk.event.Event;
import io.didomi.sdk.event.LanguageChangedEvent;
import io.didomi.sdk.event.PurposeDisabledEvent;
import io.didomi.sdk.event.SyncEvent;
import io.didomi.sdk.event.TrackingEvent;
import io.didomi.sdk.model.ConsentItem;
import io.didomi.sdk.notready.NotReadyException;
import io.didomi.sdk.theme.ThemeHelper;
import io.didomi.sdk.utils.AppHeaderHelper;
import io.didomi.sdk.vendors.VendorSelectionState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BasePurposesViewModel extends ViewModel {

    /**
     * Interface to handle click events on an additional data processing item.
     */
    public interface PurposeClickListener {
        void onPurposeClick(ConsentItem purpose);
    }

    /**
     * Supplies the stored consent token and the essential-purpose filtering used by the size
     * checks.
     */
    private ConfigurationHelper vendorsHelper;
    /**
     * Maps configured icon names to resource ids; a result of 0 means no icon resource.
     */
    private ApiEventHelper iconHelper;
    protected ConfigLoader configurationRepository;
    protected LanguagesHelper languagesHelper;

    /**
     * Source of the required purposes, vendors and additional data processing items.
     */
    protected VendorRepository userChoices;
    private ConsentRepository eventsRepository;
    private AppConfiguration configuration;

    private int textColor;
    private int toggleColor;
    private int primaryColor;
    private int buttonTextColor;
    private boolean hasTitle;
    private GradientDrawable buttonBackground;
    private GradientDrawable secondaryBackground;
    private AppConfiguration.ThemeConfig themeConfig;

    /**
     * Purposes the screen shows; updateVendors replaces it, and enabledPurposes and
     * disabledPurposes are always filtered against it.
     */
    protected Set<Purpose> allPurposes;
    /**
     * Vendors whose consent is derived on save; in option-two mode these are only the
     * consent-basis vendors.
     */
    private Set<Vendor> vendorIds;
    /**
     * Purposes explicitly allowed. A purpose in neither this set nor disabledPurposes has status 1
     * (unset).
     */
    private Set<Purpose> enabledPurposes;
    private Set<Purpose> disabledPurposes;
    /**
     * Legitimate-interest vendors. This is assigned only in option-two mode and stays null
     * otherwise, so every use checks it first.
     */
    private Set<Vendor> extraVendorIds;
    /**
     * Set by getSortedVendors when any matched category config has an icon that resolves to a
     * resource; read through isChanged.
     */
    private boolean hasChanges = false;
    /**
     * Required consent purposes in option-two mode, used as the expected total in areAllSelected.
     */
    private Set<Purpose> allEnabledVendors = new HashSet<>();
    /**
     * Required legitimate-interest purposes; only these can move between consentedVendors and
     * legitimateVendors.
     */
    private Set<Purpose> initialVendors = new HashSet<>();
    /**
     * Legitimate-interest purposes currently allowed; legitimateVendors below holds the objected
     * ones.
     */
    private Set<Purpose> consentedVendors = new HashSet<>();
    private Set<Purpose> legitimateVendors = new HashSet<>();
    protected MutableLiveData<Purpose> currentVendor = new MutableLiveData<>();
    /**
     * Both state LiveData hold the 0/1/2 codes (refused, unset, allowed) published by
     * updateStates.
     */
    private MutableLiveData<Integer> consentState = new MutableLiveData<>();
    private MutableLiveData<Integer> legitimateState = new MutableLiveData<>();
    /**
     * Set through setIgnoreChanges; while true, isAgreeToAllAvailable returns false.
     */
    private boolean forceDisabled = false;
    private boolean showDisagreeAll = false;
    /**
     * Vendor choice sets are read and written through this object, and this view model never
     * resets them.
     */
    private VendorSelectionState selectionState = VendorSelectionState.getInstance();

    public BasePurposesViewModel(ConfigLoader configurationRepository, ConsentRepository eventsRepository, VendorRepository userChoices,
                                 LanguagesHelper languagesHelper, ConfigurationHelper vendorsHelper, ApiEventHelper iconHelper) {
        this.configurationRepository = configurationRepository;
        this.eventsRepository = eventsRepository;
        this.userChoices = userChoices;
        this.languagesHelper = languagesHelper;
        this.vendorsHelper = vendorsHelper;
        this.configuration = configurationRepository.getCachedConfig();
        this.iconHelper = iconHelper;

        // Must be assigned before the filterKnownVendors calls below, which keep only members of
        // allPurposes and return an empty set while it is null.
        this.allPurposes = userChoices.getRequiredPurposes();

        // In option-two mode only consent-basis vendors are derived on save; legitimate-interest
        // vendors go to extraVendorIds instead.
        this.vendorIds = configurationRepository.isOptionTwoEnabled() ?
                userChoices.getRequiredConsentVendors() : userChoices.getRequiredVendors();

        // Store the current values
        Collection<Purpose> initialPurposes = vendorsHelper.getConsentToken().getEnabledPurposes().values();
        this.enabledPurposes = filterKnownVendors(initialPurposes);

        initialPurposes = vendorsHelper.getConsentToken().getDisabledPurposes().values();
        this.disabledPurposes = filterKnownVendors(initialPurposes);

        // The disagree-all flag comes from the preference that disables buttons until the user
        // scrolls.
        showDisagreeAll = configuration.getPreferences().isDisableButtonsUntilScroll();

        // These refreshes run only after allPurposes and vendorIds have already been read above.
        userChoices.refreshRequiredPurposes();
        userChoices.refreshRequiredVendors();

        if (configurationRepository.isOptionTwoEnabled()) {
            allEnabledVendors = userChoices.getRequiredConsentPurposes();
            initialVendors = userChoices.getRequiredLegIntPurposes();

            // With no stored legitimate-interest purpose choices, every required
            // legitimate-interest purpose starts as allowed.
            if (vendorsHelper.getConsentToken().hasNoLegIntPurposeChoices()) {
                consentedVendors = new HashSet<>(initialVendors);
                legitimateVendors = new HashSet<>();
            }
            else {
                consentedVendors = new HashSet<>();
                legitimateVendors = new HashSet<>();

                // Otherwise, each required legitimate-interest purpose found among the token's
                // disabled ones starts as objected, and the rest start as allowed. Example:
                // required {p1, p2} with p2 disabled gives allowed {p1} and objected {p2}.
                Collection<Purpose> initialVendorCollection = vendorsHelper.getConsentToken().getDisabledLegIntPurposes().values();
                HashSet<Purpose> legitimateVendorIds = new HashSet<>(initialVendorCollection);
                for (Purpose id : initialVendors) {
                    if (legitimateVendorIds.contains(id)) {
                        legitimateVendors.add(id);
                    }
                    else {
                        consentedVendors.add(id);
                    }
                }
            }

            extraVendorIds = userChoices.getRequiredLegIntVendors();
            // Seeds the shared legitimate-interest vendor sets from the token with fresh copies,
            // so later edits do not touch the token's map values.
            selectionState.setEnabledLegIntVendors(new HashSet<>(vendorsHelper.getConsentToken().getEnabledLegIntVendors().values()));

            selectionState.setDisabledLegIntVendors(new HashSet<>(vendorsHelper.getConsentToken().getDisabledLegIntVendors().values()));
        }

        themeConfig = configurationRepository.getCachedConfig().getTheme();
        buttonTextColor = ThemeHelper.getButtonTextColor(themeConfig);
        // A missing background color yields 0 (see parseButtonColor).
        int buttonColor = parseButtonColor(themeConfig);
        buttonBackground = ThemeHelper.createButtonBackground(themeConfig.getButtons().getHighlightButtons(), buttonColor);

        secondaryBackground = ThemeHelper.createSecondaryButtonBackground(themeConfig);

        AppConfiguration.ThemeConfig.ThemeButtons.ButtonStyle highlightButtons = themeConfig.getButtons().getHighlightButtons();
        String hexColor = highlightButtons.getTextColor();
        // A missing highlight-button text color falls back to opaque black.
        if (hexColor == null) {
            hexColor = "#000000";
        }

        primaryColor = Color.parseColor(hexColor);

        toggleColor = ThemeHelper.getToggleColor(themeConfig);

        AppConfiguration.ThemeConfig theme = themeConfig;
        textColor = Color.parseColor(theme.getLinkColor());
        // The title shows only when the theme defines a link color.
        this.hasTitle = (theme.getLinkColor() != null);
    }

    /**
     * Compares sizes only, not contents. Example: 4 purposes with 1 essential leaves 3, so 3
     * enabled purposes returns true.
     */
    public boolean allPurposesEnabled() {
        Set<Purpose> toBeEnabled = new HashSet<>(allPurposes);
        toBeEnabled = vendorsHelper.removeEssentialPurposes(toBeEnabled);
        return toBeEnabled.size() == enabledPurposes.size();
    }

    /**
     * True when every shown purpose is refused and every legitimate-interest purpose is objected.
     * Example: 4 purposes all in disabledPurposes and 2 legitimate-interest purposes both in
     * legitimateVendors gives true.
     */
    public boolean areAllVendorsSelected() {
        return allPurposes.size() == disabledPurposes.size() && initialVendors.size() == legitimateVendors.size();
    }

    /**
     * Swaps the purpose list and rebuilds both choice sets from the stored token, which discards
     * any unsaved consent edits, then returns the new list sorted.
     */
    public List<Purpose> updateVendors(Context context, Set<Purpose> vendors) {
        this.allPurposes = vendors;
        Collection<Purpose> initialPurposes = vendorsHelper.getConsentToken().getEnabledPurposes().values();
        this.enabledPurposes = filterKnownVendors(initialPurposes);

        initialPurposes = vendorsHelper.getConsentToken().getDisabledPurposes().values();
        this.disabledPurposes = filterKnownVendors(initialPurposes);

        return getSortedVendors(context);
    }

    /**
     * Keeps only items that are members of allPurposes; duplicates collapse because the result is
     * a set.
     */
    private Set<Purpose> filterKnownVendors(Collection<Purpose> vendors) {
        Set<Purpose> filteredVendors = new HashSet<>();
        for (Purpose purpose : vendors) {
            if (allPurposes != null && allPurposes.contains(purpose)) {
                filteredVendors.add(purpose);
            }
        }

        return filteredVendors;
    }

    /**
     * Agree to all purposes and vendors
     */
    public void agreeToAllPurposes() {
        // A NotReadyException from any step aborts the remaining steps and is only printed.
        try {
            // Vendors must be filled in before commitToDidomi reads selectionState. Each required
            // vendor not already refused is enabled, and each legitimate-interest vendor not
            // already objected is enabled.
            addNewVendors();
            addPendingVendors();

            // Essential purposes are not removed here, unlike in resetPurposeState.
            enabledPurposes = !configurationRepository.isOptionTwoEnabled() ?
                    new HashSet<Purpose>(allPurposes) : new HashSet<>(userChoices.getRequiredConsentPurposes());
            disabledPurposes = new HashSet<>();

            // Allows every required legitimate-interest purpose.
            resetConsentedVendors();

            commitToDidomi();
            eventsRepository.dispatch(new PurposeDisabledEvent());

            // Both helpers run: the first hides the notice and the second hides the preferences
            // screen.
            applyAgreeToAll();
            applyDisagreeToAll();
        } catch (NotReadyException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the eight sets in this order: purposes allowed and refused, legitimate-interest
     * purposes allowed and objected, vendors allowed and refused, and legitimate-interest vendors
     * allowed and objected.
     */
    public void commitToDidomi() throws NotReadyException {
        Didomi.getInstance().setUserStatus(
                enabledPurposes,
                disabledPurposes,
                consentedVendors,
                legitimateVendors,
                selectionState.getEnabledVendors(),
                selectionState.getDisabledVendors(),
                selectionState.getEnabledLegIntVendors(),
                selectionState.getDisabledLegIntVendors());
    }

    /**
     * Returns a new list and also attaches each matching PurposeConfig to its purpose. Example:
     * config order [b, a] with purposes named a, b, c gives the name order a, b, c, then b (index
     * 0), a (index 1), c (unlisted, so last).
     */
    public List<Purpose> getSortedVendors(Context context) {
        List<Purpose> sortedVendors = new ArrayList<>(allPurposes);
        List<PurposeConfig> sortedConfig = configurationRepository.getCachedConfig().getPreferences().getCategories();
        // Name sort first. Collections.sort is stable, so the order sort below keeps unlisted
        // purposes, which tie with each other, in name order.
        Collections.sort(sortedVendors, new PurposeNameComparator(languagesHelper));

        // With no category config the name order is returned, and hasChanges keeps its previous
        // value.
        if (sortedConfig == null || sortedConfig.size() == 0) {
            return sortedVendors;
        }

        Collections.sort(sortedVendors, new PurposeOrderComparator(sortedConfig));
        hasChanges = false;
        for (Purpose purpose : sortedVendors) {
            for (int i = 0; i < sortedConfig.size(); i++) {
                PurposeConfig config = sortedConfig.get(i);
                ApiEventHelper iconHelper = this.iconHelper;
                if (purpose.getId() != null && !purpose.getId().isEmpty() && purpose.getId().equals(config.getPurposeId())) {
                    purpose.setPurposeConfig(config);

                    // Stops probing icons once one resolves to a nonzero resource id, but the loop
                    // continues so that every purpose still gets its config.
                    if (!hasChanges && iconHelper.getIconResourceId(context, config.getIcon()) != 0) {
                        hasChanges = true;
                    }
                }
            }
        }
        return sortedVendors;
    }

    /**
     * Both items must have a non-null name in the map; otherwise compareTo throws a
     * NullPointerException. The comparison is case-sensitive and does no Unicode normalization.
     */
    private static int compareTranslatedNames(Map translatedVendorNames, ConsentItem a, ConsentItem b) {
        String nameA = (String) translatedVendorNames.get(a);
        String nameB = (String) translatedVendorNames.get(b);
        return nameA.compareTo(nameB);
    }

    public boolean isChanged() {
        return hasChanges;
    }

    /**
     * Counts every decided purpose plus the essential ones against the total. Example in the
     * default mode: 5 purposes, 3 allowed, 1 refused and 1 essential gives 5 == 5, so true.
     * Option-two mode also requires each legitimate-interest purpose to be in one of its two sets.
     */
    public boolean areAllSelected() {
        if (configurationRepository.isOptionTwoEnabled()) {
            return enabledPurposes.size() + disabledPurposes.size() + vendorsHelper.getEssentialPurposes().size() == allEnabledVendors.size() &&
                    consentedVendors.size() + legitimateVendors.size() == initialVendors.size();
        }
        return enabledPurposes.size() + disabledPurposes.size() + vendorsHelper.getEssentialPurposes().size() == allPurposes.size();
    }

    public ApiEventHelper getIconHelper() {
        return iconHelper;
    }

    public boolean isFullMode() {
        return configurationRepository.isOptionTwoEnabled();
    }

    /**
     * Builds the intro text followed by a comma-separated list of translated item names, each name
     * clickable. Example: intro "See" and items B and A give "See A, B", with A spanning [4,5), B
     * spanning [7,8) and bold applied over [4,8).
     */
    public Spannable buildAdditionalDataText(final PurposeClickListener listener) {
        StringBuilder str = new StringBuilder(languagesHelper.getTranslation("list_of_additional_data_processing_on_purposes"));
        str.append(" ");
        // Marks where the list starts, so the bold span covers only the names and not the intro.
        int clickableStart = str.length();

        Set<ConsentItem> userConsent = userChoices.getAdditionalDataProcessing();
        final Map<ConsentItem, String> translatedPurposeNames = buildTranslatedNames(userConsent);
        ArrayList<ConsentItem> sortedPurposes = new ArrayList<>(userConsent);
        // Orders the items by translated name with a plain String comparison, not the normalized
        // one that PurposeNameComparator uses.
        Collections.sort(sortedPurposes, (a, b) -> compareByTranslatedName(translatedPurposeNames, a, b));

        Map<ClickableSpan, Point> clickableSpanPoints = new HashMap<>();
        boolean isFirst = true;
        for (ConsentItem purpose : sortedPurposes) {
            if (isFirst) {
                isFirst = false;
            } else {
                str.append(", ");
            }
            String purposeText = translatedPurposeNames.get(purpose);
            int startPoint = str.length();
            str.append(purposeText);
            // Each Point stores start (x) and end (y) string offsets, because the spans can only
            // be applied once the final string exists.
            clickableSpanPoints.put(new PurposeClickableSpan(listener, purpose), new Point(startPoint, str.length()));
        }

        SpannableString spannableStr = new SpannableString(str.toString());
        for (Map.Entry<ClickableSpan, Point> clickableSpanPoint : clickableSpanPoints.entrySet()) {
            Point point = clickableSpanPoint.getValue();
            spannableStr.setSpan(clickableSpanPoint.getKey(), point.x, point.y, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        spannableStr.setSpan(new StyleSpan(Typeface.BOLD), clickableStart, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableStr;
    }

    public String getSelectedVendorLegalDescription() {
        // Requires a purpose to be selected through setCurrentVendor first.
        return languagesHelper.getTranslation(currentVendor.getValue().getDescriptionLegal());
    }

    public String getVendorDescription(Purpose purpose) {
        return languagesHelper.getTranslation(purpose.getDescription());
    }

    public String getVendorName(Purpose purpose) {
        return languagesHelper.getTranslation(purpose.getName());
    }

    /**
     * Returns 2 for allowed, 0 for refused and 1 for unset or mixed. Example in option-two mode: a
     * purpose with both legal bases that has consent allowed but legitimate interest objected is
     * not active, and since it is not refused it returns 1.
     */
    public int getVendorStatus(Purpose purpose) {
        boolean isActive = false;

        if (configurationRepository.isOptionTwoEnabled()) {
            // A legal basis the purpose lacks counts as satisfied, so a consent-only purpose needs
            // only to be in enabledPurposes to return 2.
            if ((enabledPurposes.contains(purpose) || !isConsentSettable(purpose)) && (consentedVendors.contains(purpose) || !isLegitimateSettable(purpose))) {
                isActive = true;
            }
        }
        else {
            isActive = enabledPurposes.contains(purpose);
        }
        if (isActive) {
            return 2;
        }

        if (configurationRepository.isOptionTwoEnabled()) {
            // Returns 1 if any settable side is not in its refused set; 0 only when every settable
            // side is refused.
            if ((!disabledPurposes.contains(purpose) && isConsentSettable(purpose)) || (!legitimateVendors.contains(purpose) && isLegitimateSettable(purpose))) {
                return 1;
            }
            return 0;
        }

        if (disabledPurposes.contains(purpose)) {
            return 0;
        }

        return 1;
    }

    /**
     * Outside full mode, consent is always settable and legitimate interest never is (see the next
     * method).
     */
    public boolean isConsentSettable(Purpose purpose) {
        if (isFullMode()) {
            return purpose.hasConsentLegalBasis();
        }
        else {
            return true;
        }
    }

    public boolean isLegitimateSettable(Purpose purpose) {
        if (isFullMode()) {
            return purpose.hasLegitimateInterestLegalBasis();
        }
        else {
            return false;
        }
    }

    /**
     * Despite the name, this hides the notice; a not-ready SDK is only printed.
     */
    private void applyAgreeToAll() {
        try {
            Didomi.getInstance().hideNotice();
        } catch (NotReadyException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the preferences screen; closeUi and dismissWithDisagree do only this.
     */
    private void applyDisagreeToAll() {
        try {
            Didomi.getInstance().hidePreferences();
        } catch (NotReadyException e) {
            e.printStackTrace();
        }
    }

    public void closeUi() {
        applyDisagreeToAll();
    }

    public String getPreferencesMessage() {
        return languagesHelper.getCustomTranslation(configurationRepository.getCachedConfig().getPreferences().getContent().getText(),
                "preferences_message");
    }

    public String getAgreeToAllLabel() {
        return languagesHelper.getCustomTranslation(configurationRepository.getCachedConfig().getPreferences().getContent().getAgreeToAll(),
                "agree_to_all_5b7ca45d");
    }

    /**
     * False outside option-two mode even when additional data processing items exist.
     */
    public boolean hasPurposeEntries() {
        return configurationRepository.isOptionTwoEnabled() && userChoices.getAdditionalDataProcessing().size() > 0;
    }

    public String getConsentLabel() {
        String consent = languagesHelper.getTranslationWithReplacements("consent", null);
        String optIn = languagesHelper.getTranslationWithReplacements("opt_in", null);
        // Uses the opt-in label when the selected purpose is an opt-in item, and the consent label
        // otherwise.
        return hasCurrentVendorSelected() ? optIn : consent;
    }

    public String getLegitimateInterestLabel() {
        return languagesHelper.getTranslationWithReplacements("legitimate_interest", null);
    }

    public String getYouAllowLabel() {
        return languagesHelper.getTranslation("you_allow");
    }

    public String getEssentialPurposeLabel() {
        return languagesHelper.getTranslation("essential_purpose_label").toUpperCase();
    }

    public String getScrollIndicatorLabel() {
        return languagesHelper.getTranslation("disable_buttons_until_scroll_indicator").toUpperCase();
    }

    public String getDisagreeToAllLabel() {
        return languagesHelper.getCustomTranslation(configurationRepository.getCachedConfig().getPreferences().getContent().getDisagreeToAll(),
                "disagree_to_all_c0355616");
    }

    public String getSaveLabel() {
        return languagesHelper.getCustomTranslation(configurationRepository.getCachedConfig().getPreferences().getContent().getSave(),
                "save_11a80ec3");
    }

    public boolean isIabEnabled() {
        return configurationRepository.getCachedConfig().getApp().getVendors().getIab().isEnabled();
    }

    public int getTextColor() {
        return textColor;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public GradientDrawable getButtonBackground() {
        return buttonBackground;
    }

    public GradientDrawable getSecondaryBackground() {
        return secondaryBackground;
    }

    public int getToggleColor() {
        return toggleColor;
    }

    public int getButtonTextColor() {
        return buttonTextColor;
    }

    public boolean isTitleShown() {
        return hasTitle;
    }

    public String getPrivacyPolicyText() {
        return AppHeaderHelper.getAppName(configurationRepository, languagesHelper);
    }

    public String getViewPartnersLabel() {
        return languagesHelper.getTranslation("view_our_partners").toUpperCase();
    }
    
    public Set<Purpose> getEnabledPurposes() {
        return enabledPurposes;
    }
    
    public Set<Purpose> getDisabledPurposes() {
        return disabledPurposes;
    }

    /**
     * Touches only the consent sets. Code 0 refuses and dispatches a TrackingEvent, 1 clears the
     * choice with no event, and 2 allows and dispatches a SyncEvent; any other code does nothing.
     */
    public void setVendorState(Purpose purpose, int status) {
        switch (status) {
            case 0:
                enabledPurposes.remove(purpose);
                disabledPurposes.add(purpose);
                eventsRepository.dispatch(new TrackingEvent(purpose.getId()));
                break;
            case 1:
                enabledPurposes.remove(purpose);
                disabledPurposes.remove(purpose);
                break;
            case 2:
                enabledPurposes.add(purpose);
                disabledPurposes.remove(purpose);
                eventsRepository.dispatch(new SyncEvent(purpose.getId()));
                break;
        }
    }

    /**
     * In option-two mode, legitimate-interest purposes count as unchanged when none is objected
     * and either none or all are in the allowed set. Example: 3 required, 3 allowed and 0
     * objected, with no consent choices, gives true.
     */
    public boolean hasNoChanges() {
        boolean hasNoChanges;

        if (configurationRepository.isOptionTwoEnabled()) {
            hasNoChanges = enabledPurposes.size() == 0 && disabledPurposes.size() == 0 &&
                    (consentedVendors.size() == 0 || consentedVendors.size() == initialVendors.size()) &&
                    legitimateVendors.size() == 0;
        }
        else {
            hasNoChanges = enabledPurposes.size() == 0 && disabledPurposes.size() == 0;
        }

        return hasNoChanges;
    }

    /**
     * All four conditions must hold: the disagree-all flag is set, changes are not ignored, not
     * every purpose is decided, and no changes are pending.
     */
    public Boolean isAgreeToAllAvailable() {
        return isDisagreeAllShown() && !forceDisabled && !areAllSelected() &&
                hasNoChanges();
    }

    /**
     * Disagree to all purposes and vendors
     */
    public void confirmSelections() {
        // Refuses everything. Each required vendor not already enabled is marked refused, and each
        // legitimate-interest vendor not already enabled is marked objected.
        try {
            syncVendorDisagreed();

            if (extraVendorIds != null) {
                for (Vendor vendor : extraVendorIds) {
                    if (!selectionState.getEnabledLegIntVendors().contains(vendor)) {
                        selectionState.getDisabledLegIntVendors().add(vendor);
                    }
                }
            }

            enabledPurposes = new HashSet<>();
            // Essential purposes are not removed here, unlike in resetEnabledPurposes.
            disabledPurposes = configurationRepository.isOptionTwoEnabled() ?
                    new HashSet<>(userChoices.getRequiredConsentPurposes()) : new HashSet<>(allPurposes);

            // Objects to every required legitimate-interest purpose before the commit reads the
            // sets.
            resetConsentSets();
            commitToDidomi();

            LanguageChangedEvent languageChangedEvent = new LanguageChangedEvent();
            eventsRepository.dispatch(languageChangedEvent);

            applyAgreeToAll();
            applyDisagreeToAll();
        } catch (NotReadyException e) {
            e.printStackTrace();
        }
    }

    /**
     * Legitimate interest maps to 0 if objected and 2 otherwise; consent maps to 0 if refused, 2
     * if allowed and 1 if neither. setValue requires the main thread.
     */
    public void updateStates(Purpose purpose) {
        Integer legitimateState = !legitimateVendors.contains(purpose) ? 2 : 0;
        setLegitimateState(legitimateState);
        Integer consentState = !disabledPurposes.contains(purpose) ? (enabledPurposes.contains(purpose) ? 2 : 1) : 0;
        setConsentState(consentState);
    }

    /**
     * Recomputes from the stored themeConfig and replaces the drawable, so callers must fetch it
     * again through getButtonBackground.
     */
    public void updateButtonBackground() {
        AppConfiguration.ThemeConfig themeConfig = this.themeConfig;
        int buttonColor = parseButtonColor(themeConfig);
        buttonBackground = ThemeHelper.createButtonBackground(themeConfig.getButtons().getHighlightButtons(), buttonColor);
    }

    /**
     * Unlike setVendorState, this respects each purpose's legal bases and always fires the
     * purpose-changed UI event afterwards.
     */
    public void changeVendorState(Purpose purpose, int newState) {
        switch (newState) {
            case 0:
                rejectVendor(purpose);
                break;
            case 1:
                // State 1 clears the consent choice but allows legitimate interest again.
                if (isConsentSettable(purpose)) {
                    enabledPurposes.remove(purpose);
                    disabledPurposes.remove(purpose);
                }
                if (isLegitimateSettable(purpose)) {
                    markVendorLegitimate(purpose);
                }
                break;
            case 2:
                acceptVendor(purpose);
                break;
        }
        notifyPurposeChanged();
    }

    /**
     * If everything is refused, every vendor not enabled is refused; otherwise, if any consent or
     * legitimate-interest purpose is allowed, every vendor not refused is enabled.
     */
    public void saveConsent() {
        try {
            if (areAllVendorsSelected()) {
                syncVendorDisagreed();
            }
            else {
                boolean hasAnyChange = enabledPurposes.size() != 0 || consentedVendors.size() != 0;
                if (hasAnyChange) {
                    addNewVendors();
                }
            }

            // Legitimate-interest vendors not objected are enabled on every save path.
            addPendingVendors();

            commitToDidomi();
        } catch (NotReadyException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Runs even when the commit failed.
        eventsRepository.dispatch(new CloseEvent());
        applyAgreeToAll();
        applyDisagreeToAll();
    }

    /**
     * The consent side changes only if it is settable, and the legitimate-interest side only in
     * full mode with that basis. The TrackingEvent is dispatched even when neither set changed.
     */
    protected void rejectVendor(Purpose purpose) {
        if (isConsentSettable(purpose)) {
            enabledPurposes.remove(purpose);
            disabledPurposes.add(purpose);
        }

        if (isLegitimateSettable(purpose)) {
            markLegitimateInterest(purpose);
        }
        eventsRepository.dispatch(new TrackingEvent(purpose.getId()));
    }

    /**
     * Mirrors rejectVendor for the allowed side and dispatches a SyncEvent.
     */
    protected void acceptVendor(Purpose vendor) {
        if (isConsentSettable(vendor)) {
            enabledPurposes.add(vendor);
            disabledPurposes.remove(vendor);
        }

        if (isLegitimateSettable(vendor)) {
            markVendorLegitimate(vendor);
        }
        eventsRepository.dispatch(new SyncEvent(vendor.getId()));
    }

    /**
     * Allows every required purpose except essential ones and clears the refused set.
     */
    public void resetPurposeState() {
        enabledPurposes = !configurationRepository.isOptionTwoEnabled() ? new HashSet<Purpose>(allPurposes) : new HashSet<>(userChoices.getRequiredConsentPurposes());
        enabledPurposes = vendorsHelper.removeEssentialPurposes(new HashSet<>(enabledPurposes));
        disabledPurposes = new HashSet<>();
    }

    /**
     * Refuses every required purpose except essential ones and clears the allowed set.
     */
    public void resetEnabledPurposes() {
        enabledPurposes = new HashSet<>();
        disabledPurposes = !configurationRepository.isOptionTwoEnabled() ? new HashSet<Purpose>(allPurposes) : new HashSet<>(userChoices.getRequiredConsentPurposes());
        disabledPurposes = vendorsHelper.removeEssentialPurposes(new HashSet<>(disabledPurposes));
    }

    public LiveData<Purpose> getCurrentVendorLiveData() {
        return currentVendor;
    }

    public MutableLiveData<Integer> getConsentStateLiveData() {
        return consentState;
    }

    public MutableLiveData<Integer> getLegitimateStateLiveData() {
        return legitimateState;
    }

    public boolean hasCurrentVendorSelected() {
        return currentVendor != null && currentVendor.getValue() != null && currentVendor.getValue().isOptIn();
    }

    /**
     * Returns false, and logs, when the repository is null; otherwise true if the configuration
     * lets the screen close without consent or if force is set.
     */
    public boolean canShowPurposes(boolean force) {
        boolean canShowVendors = false;
        if (configurationRepository == null) {
            Logger.error("configurationRepository shouldn't be null.");
        } else if (configurationRepository.getCachedConfig().getPreferences().isCanCloseWhenConsentIsMissing()
                || force) {
            canShowVendors = true;
        }
        return canShowVendors;
    }

    public boolean isVendorListEnabled() {
        return configurationRepository.getCachedConfig().getPreferences().isShowWhenConsentIsMissing();
    }

    /**
     * Allows all required legitimate-interest purposes in option-two mode; outside it, both sets
     * are emptied. resetConsentSets is the objecting counterpart.
     */
    public void resetConsentedVendors() {
        if (configurationRepository.isOptionTwoEnabled()) {
            consentedVendors = new HashSet<>(initialVendors);
            legitimateVendors = new HashSet<>();
        }
        else {
            consentedVendors = new HashSet<>();
            legitimateVendors = new HashSet<>();
        }
    }

    public void addVendorToConsent(Purpose purpose) {
        enabledPurposes.add(purpose);
        disabledPurposes.remove(purpose);
    }

    /**
     * Code 0 objects, 2 allows, and 1 changes nothing; each of 0 and 2 dispatches its event even
     * when the purpose is not a required legitimate-interest purpose.
     */
    public void setVendorLegitimate(Purpose purpose, int newState) {
        switch (newState) {
            case 0:
                markLegitimateInterest(purpose);
                eventsRepository.dispatch(new TrackingEvent(purpose.getId()));
                break;
            case 1:
                break;
            case 2:
                markVendorLegitimate(purpose);
                eventsRepository.dispatch(new SyncEvent(purpose.getId()));
                break;
        }
    }

    public void dismissWithDisagree() {
        applyDisagreeToAll();
    }

    public boolean isDisagreeAllShown() {
        return showDisagreeAll;
    }

    public void setIgnoreChanges(boolean forceDisabled) {
        this.forceDisabled = forceDisabled;
    }

    /**
     * Does nothing outside option-two mode or for purposes outside the required
     * legitimate-interest set.
     */
    public void markVendorLegitimate(Purpose purpose) {
        if (configurationRepository.isOptionTwoEnabled() && initialVendors.contains(purpose)) {
            consentedVendors.add(purpose);
            legitimateVendors.remove(purpose);
        }
    }

    public void markLegitimateInterest(Purpose purpose) {
        if (configurationRepository.isOptionTwoEnabled() && initialVendors.contains(purpose)) {
            consentedVendors.remove(purpose);
            legitimateVendors.add(purpose);
        }
    }

    /**
     * Copies the SDK's stored consent for each vendor into the selection sets. It only adds, so a
     * vendor can end up in both sets if it was already in the other one.
     */
    public void syncVendorConsents() {
        Iterator<Vendor> iterator = vendorIds.iterator();

        while (iterator.hasNext()) {
            Vendor vendor = iterator.next();
            Boolean vendorConsented = null;
            try {
                vendorConsented = Didomi.getInstance().getUserConsentStatusForVendor(vendor.getId());
            } catch (NotReadyException e) {
                e.printStackTrace();
            }
            // A null status, whether unknown or because the SDK was not ready, leaves the vendor
            // undecided.
            if (vendorConsented != null) {
                if (vendorConsented) {
                    selectionState.getEnabledVendors().add(vendor);
                }
                else {
                    selectionState.getDisabledVendors().add(vendor);
                }
            }
        }
    }

    /**
     * Example: vendors {A, B, C} with B refused adds A and C to the enabled set; earlier explicit
     * choices are kept.
     */
    public void addNewVendors() {
        HashSet<Vendor> remainingVendors = new HashSet<>(vendorIds);
        remainingVendors.removeAll(selectionState.getDisabledVendors());
        selectionState.getEnabledVendors().addAll(remainingVendors);
    }

    public void addPendingVendors() {
        if (extraVendorIds != null) {
            Iterator<Vendor> iterator = extraVendorIds.iterator();

            while (iterator.hasNext()) {
                Vendor vendor = iterator.next();
                if (!selectionState.getDisabledLegIntVendors().contains(vendor)) {
                    selectionState.getEnabledLegIntVendors().add(vendor);
                }
            }
        }
    }

    public void removeVendorFromConsent(Purpose purpose) {
        enabledPurposes.remove(purpose);
        disabledPurposes.add(purpose);
    }

    public void dispatchEvent(Event event) {
        eventsRepository.dispatch(event);
    }

    public void setCurrentVendor(Purpose purpose) {
        currentVendor.setValue(purpose);
    }

    public void setConsentState(Integer state) {
        consentState.setValue(state);
    }

    public void setLegitimateState(Integer state) {
        legitimateState.setValue(state);
    }

    public boolean isVendorConsented(Purpose purpose) {
        return consentedVendors.contains(purpose);
    }

    /**
     * Example: vendors {A, B, C} with A enabled adds B and C to the refused set.
     */
    public void syncVendorDisagreed() {
        Set<Vendor> vendorSet = new HashSet<>(vendorIds);
        vendorSet.removeAll(selectionState.getEnabledVendors());
        selectionState.getDisabledVendors().addAll(vendorSet);
    }

    public void resetConsentSets() {
        if (configurationRepository.isOptionTwoEnabled()) {
            consentedVendors = new HashSet<>();
            legitimateVendors = new HashSet<>(initialVendors);
        }
        else {
            consentedVendors = new HashSet<>();
            legitimateVendors = new HashSet<>();
        }
    }

    /**
     * Items that are equal share one map entry, with the later translation winning.
     */
    protected Map<ConsentItem, String> buildTranslatedNames(Collection<ConsentItem> items) {
        Map<ConsentItem, String> translatedVendorNames = new HashMap<>();
        for (ConsentItem item : items) {
            String name = languagesHelper.getTranslation(item.getTranslationKeyForName());
            translatedVendorNames.put(item, name);
        }
        return translatedVendorNames;
    }

    /**
     * Fires the UI purpose-changed event on the SDK's API events repository; a not-ready SDK is
     * only printed.
     */
    protected void notifyPurposeChanged() {
        try {
            Didomi.getInstance().getApiEventsRepository().triggerUIActionPurposeChangedEvent();
        } catch (NotReadyException e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the screen must show while consent is missing and cannot be closed without
     * it.
     */
    public boolean isSupplementEnabled() {
        AppConfiguration.PreferencesConfiguration config = configurationRepository.getCachedConfig().getPreferences();
        return config.isShowWhenConsentIsMissing() && !config.isCanCloseWhenConsentIsMissing();
    }

    public int parseButtonColor(AppConfiguration.ThemeConfig themeConfig) {
        String hexColor = themeConfig.getButtons().getHighlightButtons().getBackgroundColor();
        if (hexColor != null) {
            return Color.parseColor(hexColor);
        }
        // Color.alpha returns the top byte of its argument, which is 0 for 1, so a missing
        // background gives the fully transparent color 0.
        return Color.alpha(1);
    }

    /**
     * A helper function to compare clickable ConsentItems by name
     */
    public static int compareByTranslatedName(Map translatedVendorNames, ConsentItem a, ConsentItem b) {
        // Used as the comparator in buildAdditionalDataText; it carries the same non-null name
        // precondition as compareTranslatedNames.
        return compareTranslatedNames(translatedVendorNames, a, b);
    }
}
