// Stand-in for the consent SDK's pending vendor choices (io.didomi.sdk.vendors.VendorSelectionState, not served by any
// registry), shared by the preferences screens until they are committed.
package io.didomi.sdk.vendors;

import io.didomi.sdk.Vendor;

import java.util.HashSet;
import java.util.Set;

public final class VendorSelectionState {
    private static final VendorSelectionState INSTANCE = new VendorSelectionState();
    private Set<Vendor> enabledVendors = new HashSet<>();
    private Set<Vendor> disabledVendors = new HashSet<>();
    private Set<Vendor> enabledLegIntVendors = new HashSet<>();
    private Set<Vendor> disabledLegIntVendors = new HashSet<>();

    public static VendorSelectionState getInstance() { return INSTANCE; }

    public Set<Vendor> getEnabledVendors() { return enabledVendors; }
    public Set<Vendor> getDisabledVendors() { return disabledVendors; }
    public Set<Vendor> getEnabledLegIntVendors() { return enabledLegIntVendors; }
    public Set<Vendor> getDisabledLegIntVendors() { return disabledLegIntVendors; }
    public void setEnabledLegIntVendors(Set<Vendor> vendors) { enabledLegIntVendors = vendors; }
    public void setDisabledLegIntVendors(Set<Vendor> vendors) { disabledLegIntVendors = vendors; }
}
