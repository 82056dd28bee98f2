// Stand-in for the consent SDK's list of vendors and purposes that need the user's choice (io.didomi.sdk.VendorRepository,
// not served by any registry): the IAB vendors of the vendor list (all, or the configured ones) plus the app's custom
// vendors, and the purposes these vendors use.
package io.didomi.sdk;

import io.didomi.sdk.config.AppConfiguration;
import io.didomi.sdk.config.ConfigLoader;
import io.didomi.sdk.model.ConsentItem;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VendorRepository {
    private final ConfigLoader configLoader;
    private Set<Vendor> requiredVendors = new HashSet<>();
    private Set<Purpose> requiredPurposes = new HashSet<>();

    public VendorRepository(ConfigLoader configLoader) {
        this.configLoader = configLoader;
        refreshRequiredVendors();
        refreshRequiredPurposes();
    }

    public void refreshRequiredVendors() {
        AppConfiguration.App.VendorsConfig config = configLoader.getCachedConfig().getApp().getVendors();
        Set<Vendor> vendors = new HashSet<>(config.getCustom());
        if (configLoader.getIabVendorList() != null && config.getIab().isEnabled()) {
            for (Vendor vendor : configLoader.getIabVendorList().getVendors().values()) {
                boolean listed = config.getIab().isAll() || config.getIab().getInclude().contains(vendor.getId());
                if (listed && !config.getIab().getExclude().contains(vendor.getId())) vendors.add(vendor);
            }
        }
        requiredVendors = vendors;
    }

    public void refreshRequiredPurposes() {
        requiredPurposes = purposesOf(requiredVendors, true, true);
    }

    public Set<Vendor> getRequiredVendors() { return requiredVendors; }
    public Set<Purpose> getRequiredPurposes() { return requiredPurposes; }
    public Set<Purpose> getRequiredConsentPurposes() { return purposesOf(requiredVendors, true, false); }
    public Set<Purpose> getRequiredLegIntPurposes() { return purposesOf(requiredVendors, false, true); }
    public Set<Vendor> getRequiredConsentVendors() { return vendorsWith(true); }
    public Set<Vendor> getRequiredLegIntVendors() { return vendorsWith(false); }

    /** No additional data processing is configured. */
    public Set<ConsentItem> getAdditionalDataProcessing() { return new HashSet<>(); }

    private Collection<Purpose> allPurposes() {
        Set<Purpose> purposes = new HashSet<>(configLoader.getMasterConfig().getPurposes());
        purposes.addAll(configLoader.getCachedConfig().getApp().getCustomPurposes());
        return purposes;
    }

    private Set<Vendor> vendorsWith(boolean consent) {
        Set<Vendor> vendors = new HashSet<>();
        for (Vendor vendor : requiredVendors) {
            List<String> ids = consent ? vendor.getPurposeIds() : vendor.getLegIntPurposeIds();
            if (!ids.isEmpty()) vendors.add(vendor);
        }
        return vendors;
    }

    private Set<Purpose> purposesOf(Set<Vendor> vendors, boolean consent, boolean legInt) {
        Set<String> ids = new HashSet<>();
        for (Vendor vendor : vendors) {
            if (consent) ids.addAll(vendor.getPurposeIds());
            if (legInt) ids.addAll(vendor.getLegIntPurposeIds());
        }
        Set<Purpose> purposes = new HashSet<>();
        for (Purpose purpose : allPurposes()) if (ids.contains(purpose.getId())) purposes.add(purpose);
        return purposes;
    }
}
