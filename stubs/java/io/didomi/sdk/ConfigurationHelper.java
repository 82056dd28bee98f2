// Stand-in for the consent SDK's helper over the configuration and the consent token (io.didomi.sdk.ConfigurationHelper,
// not served by any registry).
package io.didomi.sdk;

import io.didomi.sdk.config.ConfigLoader;

import java.util.HashSet;
import java.util.Set;

public class ConfigurationHelper {
    private final ConfigLoader configLoader;
    private final ConsentToken consentToken;

    public ConfigurationHelper(ConfigLoader configLoader, ConsentToken consentToken) {
        this.configLoader = configLoader;
        this.consentToken = consentToken;
    }

    public ConsentToken getConsentToken() { return consentToken; }

    /** The purposes the app lists as essential: always on, never asked. */
    public Set<Purpose> getEssentialPurposes() {
        Set<Purpose> essential = new HashSet<>();
        for (Purpose purpose : configLoader.getMasterConfig().getPurposes()) {
            if (configLoader.getCachedConfig().getApp().getEssentialPurposes().contains(purpose.getId())) essential.add(purpose);
        }
        return essential;
    }

    public Set<Purpose> removeEssentialPurposes(Set<Purpose> purposes) {
        purposes.removeAll(getEssentialPurposes());
        return purposes;
    }
}
