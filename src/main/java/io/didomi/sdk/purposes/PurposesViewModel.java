/*
 * Extends the base purposes view model with the screen's translated labels, a sorted list of
 * additional data processing, a cursor over that list, and setters that change consent. Each
 * consent-changing method updates state through inherited helpers and then calls saveChoices. The
 * cursor fields currentIndex and visibleCount move together through moveToNextPurpose and
 * moveToPreviousPurpose, unless callers set them directly. shouldOpenVendors is only stored and
 * returned here.
 */
package io.didomi.sdk.purposes;

import android.content.Context;

import io.didomi.sdk.ApiEventHelper;
import io.didomi.sdk.ConfigurationHelper;
import io.didomi.sdk.LanguagesHelper;
import io.didomi.sdk.Purpose;
import io.didomi.sdk.VendorRepository;
import io.didomi.sdk.config.ConfigLoader;
import io.didomi.sdk.consent.ConsentRepository;
import io.didomi.sdk.consent.ConsentRejectedEvent;
import io.didomi.sdk.consent.UserConsentEvent;
import io.didomi.sdk.model.ConsentItem;
import io.didomi.sdk.notready.NotReadyException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PurposesViewModel extends BasePurposesViewModel {

    public PurposesViewModel(
            ConfigLoader configLoader,
            ConsentRepository consentRepository,
            VendorRepository vendorRepository,
            LanguagesHelper languagesHelper,
            ConfigurationHelper configurationHelper,
            ApiEventHelper apiEventHelper
    ) {
        super(
                configLoader,
                consentRepository,
                vendorRepository,
                languagesHelper,
                configurationHelper,
                apiEventHelper
        );
    }

    @Override
    public String getEssentialPurposeLabel() {
        return languagesHelper.getTranslation("essential_purpose_label");
    }

    /* START: Additional Data Processing related properties */

    public final List<ConsentItem> getSortedDataProcessingList() {
        // The repository set is copied into a new list before sorting, so the set itself is not
        // reordered. The translation map comes from a second call to the same repository method,
        // and each comparison is passed that map.
        Set<ConsentItem> dataProcessingSet = vendorRepository.getRequiredAdditionalDataProcessing();
        Map<ConsentItem, String> map = getDataProcessingTranslations();

        ArrayList<ConsentItem> dataProcessingList = new ArrayList<>(dataProcessingSet);
        Collections.sort(dataProcessingList, (o1, o2) ->
                compareDataProcessing(map, o1, o2));
        return dataProcessingList;
    }

    public final String getAdditionalDataProcessingTitle() {
        // toUpperCase() without arguments uses the device's default locale.
        return languagesHelper.getTranslation("additional_data_processing").toUpperCase();
    }

    public final String getAdditionalDataProcessingDescription() {
        return languagesHelper.getTranslation("list_of_additional_data_processing_on_purposes");
    }

    public final Map<ConsentItem, String> getDataProcessingTranslations() {
        // Built anew on each call from the repository's current set, so nothing is cached between
        // calls.
        return buildDataProcessingTranslations(vendorRepository.getRequiredAdditionalDataProcessing());
    }

    /* END: Additional Data Processing related properties */

    /* Navigation to Vendors */

    private boolean shouldOpenVendors;

    public final boolean getShouldOpenVendors() {
        return shouldOpenVendors;
    }

    /**
     * Starts at -1, meaning no item is current. The first successful moveToNextPurpose call moves
     * it to 0.
     */
    private int currentIndex = -1;

    public final int getCurrentIndex() {
        return currentIndex;
    }

    /* UI properties */

    public final String getViewAllPurposesLabel() {
        // Resolved from the configured preferences content together with the view_all_purposes
        // key, then uppercased.
        return languagesHelper.getCustomTranslation(
                configLoader.getAppConfiguration().getPreferences().getContent().getViewAllPurposes(),
                "view_all_purposes"
        ).toUpperCase();
    }

    /**
     * Starts at 0 while currentIndex starts at -1, so it stays one more than currentIndex until a
     * setter breaks that pairing. For example, after two forward moves the values are 2 and 1.
     */
    private int visibleCount;

    public final int getVisibleCount() {
        return visibleCount;
    }

    public final String getConsentOffLabel() {
        return languagesHelper.getTranslatedText(
                "consent_off",
                null
        );
    }

    public final String getConsentOnLabel() {
        return languagesHelper.getTranslatedText(
                "consent_on",
                null
        );
    }

    public final String getObjectToLegitimateInterestLabel() {
        return languagesHelper.getTranslatedText(
                "object_to_legitimate_interest",
                null
        );
    }

    public final String getObjectToLegitimateInterestStatusOffLabel() {
        return languagesHelper.getTranslatedText(
                "object_to_legitimate_interest_status_off",
                null
        );
    }

    public final String getObjectToLegitimateInterestStatusOnLabel() {
        return languagesHelper.getTranslatedText(
                "object_to_legitimate_interest_status_on",
                null
        );
    }

    public final String getPurposesOffLabel() {
        return languagesHelper.getTranslatedText(
                "purposes_off",
                null
        );
    }

    public final String getPurposesOnLabel() {
        return languagesHelper.getTranslatedText(
                "purposes_on",
                null
        );
    }

    public final String getReadMoreLabel() {
        return languagesHelper.getTranslatedText(
                "read_more",
                null
        );
    }

    public final String getSettingsLabel() {
        return languagesHelper.getTranslatedText(
                "settings",
                null
        ).toUpperCase();
    }

    public final String getSectionTitleOnPurposes() {
        return languagesHelper.getTranslatedText(
                "section_title_on_purposes",
                null
        ).toUpperCase();
    }

    public final String getBulkActionOnPurposes() {
        return languagesHelper.getCustomTranslation(
                configLoader.getAppConfiguration().getPreferences().getContent().getBulkActionOnPurposes(),
                "bulk_action_on_purposes"
        );
    }

    public final String getBulkActionSectionTitle() {
        return languagesHelper.getTranslatedText(
                "bulk_action_section_title",
                null
        ).toUpperCase();
    }

    /* Purposes management */

    public final boolean isPurposeEnabled(Purpose purpose) {
        // With option two on, a purpose also counts as enabled when it needs no consent, even if
        // it is not in the enabled set. With option two off, only membership in the enabled set
        // counts.
        if (configLoader.isOptionTwoEnabled()) {
            return getEnabledPurposes().contains(purpose) || !isConsentRequired(purpose);
        } else {
            return getEnabledPurposes().contains(purpose);
        }
    }

    /**
     * Moves to the next item, bounded by the sorted data processing list.
     */
    public final boolean moveToNextPurpose() {
        // The list is rebuilt and sorted on every call. With 3 items the last index is 2, so at
        // currentIndex 2 this returns false and nothing changes. With an empty list the bound is
        // -1, so even the initial -1 cannot advance.
        if (currentIndex >= getSortedDataProcessingList().size() - 1) {
            // Nothing to do
            return false;
        } else {
            ++visibleCount;
            ++currentIndex;
            return true;
        }
    }

    /**
     * Moves back to the previous item.
     */
    public final boolean moveToPreviousPurpose() {
        // Stops at 0, so moving backward never returns to the initial -1. From -1 or 0 this
        // returns false.
        if (currentIndex <= 0) {
            // Nothing to do
            return false;
        } else {
            --visibleCount;
            --currentIndex;
            return true;
        }
    }

    /**
     * Save the consent choices and notify with an event
     *
     * @param accept whether to set the user consent to ACCEPT or REJECT
     */
    public final void setAllPurposesConsent(boolean accept) {
        // Update internal states according to expected status
        try {
            // The event is sent only after the state change succeeds. If either call throws
            // NotReadyException, the stack trace is printed and saveChoices still runs afterward.
            if (accept) {
                acceptAllPurposes();
                sendEvent(new UserConsentEvent());
            } else {
                refuseAllPurposes();
                sendEvent(new ConsentRejectedEvent());
            }
        } catch (NotReadyException e) {
            e.printStackTrace();
        }

        // Save internal states
        saveChoices();
    }

    /**
     * Set selected purpose to ON/OFF
     */
    public final void setSelectedPurposeConsent(boolean accept) {
        if (accept) {
            enablePurposeConsent(selectedPurpose.e());
            // Consent state is set to 2 for on and 0 for off.
            setConsentState(2);
        } else {
            disablePurposeConsent(selectedPurpose.e());
            setConsentState(0);
        }
        saveChoices();
    }

    /**
     * Set selected purpose Legitimate Interest to ON/OFF
     */
    public final void setSelectedPurposeLegitimateInterest(boolean legitimateInterest) {
        if (legitimateInterest) {
            enablePurposeLegitimateInterest(selectedPurpose.e());
            // The mapping is the reverse of consent: enabling legitimate interest sets state 0,
            // and disabling it sets state 2.
            setLegitimateInterestState(0);
        } else {
            disablePurposeLegitimateInterest(selectedPurpose.e());
            setLegitimateInterestState(2);
        }
        saveChoices();
    }

    /**
     * Accept or refuse a purpose
     *
     * @param purpose The purpose to accept or refuse
     * @param selected Whether or not to accept the purpose
     */
    public final void setPurposeConsent(Purpose purpose, boolean selected) {
        if (selected) {
            // Changes the given purpose directly rather than the selected one, then saves like the
            // other setters.
            selectPurpose(purpose);
        } else {
            unselectPurpose(purpose);
        }
        saveChoices();
    }

    public final void clearSelectedPurpose() {
        // Clears only the selection. Choices already saved are not changed.
        selectedPurpose.setValue(null);
    }

    public final void setShouldOpenVendors(boolean shouldOpenVendors) {
        this.shouldOpenVendors = shouldOpenVendors;
    }

    public final void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public final void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
    }

    @Override
    public List<Purpose> getPurposesForPresentation(Context context, Set<? extends Purpose> newPurposes) {
        // Replaces the inherited purposes field with the given set before preparing the list. The
        // cast is unchecked, and the set is stored as it is, not copied.
        purposes = (Set<Purpose>) newPurposes;
        return preparePurposesForPresentation(context);
    }
}
