/*
 * Presents one ConsentItem for a detail view. setPurpose stores the item, and the getters
 * translate its name, description and legal description keys through LanguagesHelper, while
 * getAppName builds the header name from the configuration. The getters dereference the stored
 * item, so a non-null item must be set first; hasPurpose reports whether one is.
 */
package io.didomi.sdk.purposes;

import androidx.lifecycle.ViewModel;

import io.didomi.sdk.LanguagesHelper;
import io.didomi.sdk.config.ConfigLoader;
import io.didomi.sdk.event.ConsentRepository;
import io.didomi.sdk.model.ConsentItem;
import io.didomi.sdk.utils.AppHeaderHelper;

public class PurposeViewModel extends ViewModel {
    private ConsentItem purpose = null;
    private ConfigLoader configurationRepository;
    protected LanguagesHelper languagesHelper;

    public PurposeViewModel(ConfigLoader configurationRepository, ConsentRepository eventsRepository, LanguagesHelper languagesHelper) {
        this.configurationRepository = configurationRepository;
        this.languagesHelper = languagesHelper;
    }

    public String getAppName() {
        return AppHeaderHelper.getAppName(configurationRepository, languagesHelper);
    }

    public String getDescription() {
        return languagesHelper.getTranslation(purpose.getTranslationKeyForDescription());
    }

    public String getDescriptionLegal() {
        return languagesHelper.getTranslation(purpose.getTranslationKeyForDescriptionLegal());
    }

    public String getName() {
        return languagesHelper.getTranslation(purpose.getTranslationKeyForName());
    }

    public boolean hasPurpose() {
        return purpose != null;
    }

    public void setPurpose(ConsentItem purpose) {
        this.purpose = purpose;
    }

}
