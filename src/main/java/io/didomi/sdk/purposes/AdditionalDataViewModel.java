/*
 * Extends PurposeViewModel with one extra getter that returns the translated label for additional
 * data processing.
 */
package io.didomi.sdk.purposes;

import io.didomi.sdk.LanguagesHelper;
import io.didomi.sdk.config.ConfigLoader;
import io.didomi.sdk.event.ConsentRepository;

public final class AdditionalDataViewModel extends PurposeViewModel {
    public AdditionalDataViewModel(ConfigLoader configurationRepository, ConsentRepository eventsRepository, LanguagesHelper languagesHelper) {
        super(configurationRepository, eventsRepository, languagesHelper);
    }

    /**
     * Looks up a fixed translation key through the languagesHelper field inherited from the
     * superclass.
     */
    public final String getAdditionalDataProcessingLabel() {
        String label = this.languagesHelper.getTranslation("additional_data_processing");
        return label;
    }
}
