/*
 * Turns publisher restriction entries from the app configuration into PublisherRestriction objects
 * and then narrows the purpose lists of the required vendors to match them. The constructor sends
 * each entry through RestrictionFactory.createRestriction, which checks the purpose, the
 * restriction type and the vendor selection, and which fills two id sets: the vendors to change
 * locally and the vendor ids to encode in the TC string. applyToVendors then walks those
 * restrictions and mutates the Vendor objects held in requiredVendors. These are the same objects
 * the factory read, so the TC string ids reflect each vendor's purposes as they were before
 * applyToVendors runs.
 */
package io.didomi.sdk.restriction;

import com.iabtcf.v2.RestrictionType;

import io.didomi.sdk.Logger;
import io.didomi.sdk.Purpose;
import io.didomi.sdk.Vendor;
import io.didomi.sdk.config.AppConfiguration.App.VendorsConfig.IabConfig.RestrictionConfig;
import io.didomi.sdk.config.VendorList;
import io.didomi.sdk.utils.VendorLookup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class TcfRestrictions {
    /**
     * Purpose id that may only be restricted with the 'allow' or 'disallow' type;
     * createRestriction compares against the same literal.
     */
    public static final String cookiesPurposeId = "cookies";

    /**
     * Shared factory instance; the constructor passes it to the static createRestriction so that
     * collectIabIds can be called on it.
     */
    public static final RestrictionFactory Companion = new RestrictionFactory(null);

    private final VendorList iabConfiguration;
    private final Map<String, Purpose> availablePurposes;
    /**
     * Vendors whose purpose lists applyToVendors edits in place; the factory also reads them to
     * resolve vendor ids.
     */
    private final Set<Vendor> requiredVendors;

    /**
     * Only the restrictions that passed every check in createRestriction, in configuration order;
     * an entry that fails is logged and dropped, not kept as null.
     */
    private final List<PublisherRestriction> restrictions;

    /**
     * Builds the restriction list at once, so the vendor id sets are fixed at construction and
     * applyToVendors must be called separately to change any vendor.
     */
    public TcfRestrictions(
            List<? extends RestrictionConfig> configPublisherRestrictions,
            VendorList iabConfiguration,
            Map<String, ? extends Purpose> availablePurposes,
            Set<? extends Vendor> requiredVendors) {
        this.iabConfiguration = iabConfiguration;
        // The wildcard map and set are cast to plain types so they can be stored; no copy is made,
        // so later changes by the caller are seen here.
        this.availablePurposes = (Map<String, Purpose>) availablePurposes;
        this.requiredVendors = (Set<Vendor>) requiredVendors;
        if (configPublisherRestrictions != null) {
            List<PublisherRestriction> targetList = new ArrayList<>();
            for (RestrictionConfig restrictionConfig : configPublisherRestrictions) {
                // The vendor list's max vendor id bounds the ranges used for the TC string ids of
                // 'all' and 'allow' restrictions.
                PublisherRestriction publisherRestriction = RestrictionFactory.createRestriction(Companion,
                        iabConfiguration.getMaxVendorId(), availablePurposes, requiredVendors, restrictionConfig);
                if (publisherRestriction != null) {
                    targetList.add(publisherRestriction);
                }
            }
            restrictions = targetList;
        } else {
            // A null configuration list yields an empty restriction list, so getRestrictions never
            // returns null.
            restrictions = (List) EmptyList.INSTANCE;
        }
    }

    // Changes the purposes of each restricted vendor according to the restriction type
    public final void applyToVendors() {
        for (PublisherRestriction restriction : restrictions) {
            Set<Integer> vendorIds = restriction.getVendorIds();
            // Integer vendor ids are turned back into strings to find the Vendor in
            // requiredVendors; ids with no matching vendor are skipped.
            if (vendorIds != null) {
                for (Integer vId : vendorIds) {
                    Vendor vendor = VendorLookup.findVendorInSet(requiredVendors, String.valueOf(vId.intValue()));
                    if (vendor != null) {
                        switch (restriction.getRestrictionType()) {
                            case NOT_ALLOWED: {
                                // Special feature restrictions match the vendor's special feature
                                // ids by the purpose's IAB number as a string, not by the
                                // configured purpose id.
                                if (restriction.isSpecialFeature()) {
                                    String specialFeatureId = String.valueOf(restriction.getPurposeIabId());
                                    List<String> remainingSpecialFeatureIds = new ArrayList<>();
                                    for (String id : vendor.getSpecialFeatureIds()) {
                                        if (!Intrinsics.areEqual(id, specialFeatureId)) {
                                            remainingSpecialFeatureIds.add(id);
                                        }
                                    }
                                    vendor.setSpecialFeatureIds(remainingSpecialFeatureIds);
                                    break;
                                }
                                // For a normal purpose, 'disallow' (and the listed-out vendors of
                                // an 'allow') lose the purpose under both consent and legitimate
                                // interest.
                                String purposeId = restriction.getPurposeId();
                                if (vendor.getPurposeIds().contains(purposeId)) {
                                    List<String> remainingPurposeIds = new ArrayList<>();
                                    for (String id : vendor.getPurposeIds()) {
                                        if (!Intrinsics.areEqual(id, purposeId)) {
                                            remainingPurposeIds.add(id);
                                        }
                                    }
                                    vendor.setPurposeIds(remainingPurposeIds);
                                }
                                if (vendor.getLegIntPurposeIds().contains(purposeId)) {
                                    List<String> remainingLegIntPurposeIds = new ArrayList<>();
                                    for (String id : vendor.getLegIntPurposeIds()) {
                                        if (!Intrinsics.areEqual(id, purposeId)) {
                                            remainingLegIntPurposeIds.add(id);
                                        }
                                    }
                                    vendor.setLegIntPurposeIds(remainingLegIntPurposeIds);
                                }
                                break;
                            }
                            case REQUIRE_CONSENT: {
                                // Only a vendor that claims the purpose under legitimate interest
                                // is changed: the purpose leaves that list and is moved to consent
                                // only if the vendor declares it flexible. Example: purposes [1],
                                // legitimate interest [2], flexible [2], restriction on 2 gives
                                // legitimate interest [] and purposes [2, 1].
                                String purposeId = restriction.getPurposeId();
                                if (vendor.getLegIntPurposeIds().contains(purposeId)) {
                                    List<String> remainingLegIntPurposeIds = new ArrayList<>();
                                    for (String id : vendor.getLegIntPurposeIds()) {
                                        if (!Intrinsics.areEqual(id, purposeId)) {
                                            remainingLegIntPurposeIds.add(id);
                                        }
                                    }
                                    vendor.setLegIntPurposeIds(remainingLegIntPurposeIds);
                                    // A flexible purpose moves over to consent
                                    if (vendor.getFlexiblePurposeIds().contains(purposeId)
                                            && !vendor.getPurposeIds().contains(purposeId)) {
                                        // The moved purpose is put at the front of a new list,
                                        // followed by the vendor's existing consent purposes.
                                        List<String> purposeIds = CollectionsKt.mutableListOf(purposeId);
                                        purposeIds.addAll(vendor.getPurposeIds());
                                        vendor.setPurposeIds(purposeIds);
                                    }
                                }
                                break;
                            }
                            case REQUIRE_LEGITIMATE_INTEREST: {
                                // Mirror of the consent case: a vendor that claims the purpose
                                // under consent loses it there, and it moves to legitimate
                                // interest only if flexible and not already present.
                                String purposeId = restriction.getPurposeId();
                                if (vendor.getPurposeIds().contains(purposeId)) {
                                    List<String> remainingPurposeIds = new ArrayList<>();
                                    for (String id : vendor.getPurposeIds()) {
                                        if (!Intrinsics.areEqual(id, purposeId)) {
                                            remainingPurposeIds.add(id);
                                        }
                                    }
                                    vendor.setPurposeIds(remainingPurposeIds);
                                    // A flexible purpose moves over to legitimate interest
                                    if (vendor.getFlexiblePurposeIds().contains(purposeId)
                                            && !vendor.getLegIntPurposeIds().contains(purposeId)) {
                                        List<String> legIntPurposeIds = CollectionsKt.mutableListOf(purposeId);
                                        legIntPurposeIds.addAll(vendor.getLegIntPurposeIds());
                                        vendor.setLegIntPurposeIds(legIntPurposeIds);
                                    }
                                }
                                break;
                            }
                            // Any other restriction type leaves the vendor unchanged.
                            default:
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the list built by the constructor, not a copy.
     */
    public final List<PublisherRestriction> getRestrictions() {
        return restrictions;
    }

    /**
     * Holds the parsing and validation that the constructor uses to turn one configuration entry
     * into a PublisherRestriction, or into null with a logged error.
     */
    public static final class RestrictionFactory {
        public RestrictionFactory(DefaultConstructorMarker marker) {
        }

        /**
         * Collects the integer IAB ids of the IAB vendors in the set, using the IAB id when
         * present and the vendor id otherwise. Ids found in filterIds are left out, and ids that
         * are not integers are logged and skipped. Example: IAB ids "1", "7", "x" with filter
         * {"7"} give {1}.
         */
        private final Set<Integer> collectIabIds(Set<? extends Vendor> vendors, Set<String> filterIds) {
            List result = new ArrayList();
            for (Vendor vendor : vendors) {
                Integer valueOf;
                if (vendor.isIABVendor()) {
                    String iabId = vendor.getIabId();
                    if (iabId == null) {
                        iabId = vendor.getId();
                    }

                    if (filterIds != null && filterIds.contains(iabId)) {
                        valueOf = null;
                    } else {
                        try {
                            valueOf = Integer.parseInt(iabId);
                        } catch (NumberFormatException e) {
                            Logger.error("Vendor IAB id " + iabId + " is not integer, this should not be happening", null,2);
                            valueOf = null;
                        }
                    }
                } else {
                    valueOf = null;
                }
                if (valueOf != null) {
                    result.add(valueOf);
                }
            }
            // Duplicate ids collapse in the returned set.
            return CollectionsKt.toSet(result);
        }

        /**
         * Validates one configuration entry in stages and returns null, after logging, at the
         * first failure: missing purpose id, unknown purpose, purpose without an integer IAB id,
         * invalid type, missing vendor selection, or unusable vendor selection. On success both
         * vendorIds and tcStringVendorIds have been set.
         */
        public static final PublisherRestriction createRestriction(RestrictionFactory factory, int maxVendorId,
                Map<String, ? extends Purpose> availablePurposes, Set<? extends Vendor> requiredVendors,
                RestrictionConfig configPublisherRestriction) {
            String purposeId = configPublisherRestriction.getPurposeId();
            if (purposeId == null) {
                Logger.error("No purpose id specified for publisher restriction " + configPublisherRestriction.getId(), null,2);
                return null;
            }

            // The purpose id must be a key of the available purposes map; the purpose found
            // supplies the IAB number and the special feature flag.
            Purpose purpose = availablePurposes.get(purposeId);
            if (purpose == null) {
                Logger.error("Purpose id " + purposeId + " specified in publisher restrictions " +
                        "is not an existing purpose", null,2);
                return null;
            }

            int purposeIabId;
            Integer num;
            String iabId = purpose.getIabId();
            // A purpose with no IAB id is not a TCF purpose and cannot be restricted; a
            // non-numeric IAB id is rejected the same way.
            if (iabId != null) {
                try {
                    num = Integer.parseInt(iabId);
                } catch (NumberFormatException e) {
                    Logger.error("Error : Purpose iabId " + iabId + " is not an integer", null,2);
                    num = null;
                }
            } else {
                Logger.error("Purpose " + purpose.getId() +
                        " specified in publisher restrictions is not a TCF purpose", null,2);
                num = null;
            }

            if (num == null) {
                return null;
            } else {
                purposeIabId = num;
                String configPublisherRestrictionType = configPublisherRestriction.getType();

                boolean restrictionValid;

                // Special features accept only 'disallow', and the cookies purpose accepts only
                // 'allow' or 'disallow'. Every other purpose, and any entry that passes these two
                // checks, must use one of the four known types, so a valid type is always one of
                // those four strings.
                if (purpose.isSpecialFeature() && !Intrinsics.areEqual(configPublisherRestrictionType, "disallow")) {
                    Logger.error("Invalid restriction type " + configPublisherRestrictionType +
                            " for purpose " + purpose.getId() +
                            " : Only 'disallow' type is valid for special features", null,2);
                    restrictionValid = false;
                } else if (Intrinsics.areEqual(purpose.getId(), "cookies")
                        && !(Intrinsics.areEqual(configPublisherRestrictionType, "allow")
                        || Intrinsics.areEqual(configPublisherRestrictionType, "disallow"))) {
                    Logger.error("Invalid restriction type " + configPublisherRestrictionType +
                            " for purpose " + "cookies" + " : Only 'allow' and 'disallow' type are valid for " +
                            "Cookies purpose", null, 2);
                    restrictionValid = false;
                } else {
                    restrictionValid = SetsKt.setOf("allow", "disallow", "req-consent", "req-li").contains(configPublisherRestrictionType);
                    if (!restrictionValid) {
                        Logger.error("Invalid restriction type : " + configPublisherRestrictionType, null,2);
                    }
                }

                // An invalid type skips all the rest and ends at the final return null.
                if (restrictionValid) {
                    PublisherRestriction restriction;
                    RestrictionConfig.VendorSelection restrictionVendors = configPublisherRestriction.getVendors();
                    if (restrictionVendors == null) {
                        Logger.error("No Vendor information for publisher restriction " +
                                configPublisherRestriction.getId(), null, 2);
                        return null;
                    } else {
                        // Remembered because 'allow' changes how the vendor list is read: the
                        // listed vendors are exempt and every other vendor is restricted.
                        boolean allowTypeLocal = Intrinsics.areEqual(configPublisherRestriction.getType(), "allow");
                        String restrictionTypeName = configPublisherRestriction.getType();
                        boolean vendorsTypeValid = false;

                        RestrictionType restrictionType = null;
                        // Maps the type string to a TCF restriction type, with equals guarding
                        // each hash match. Both 'allow' and 'disallow' become NOT_ALLOWED, since
                        // an allow list is stored as a disallow for the vendors outside it.
                        switch (restrictionTypeName.hashCode()) {
                            case -1672356373:
                                if (restrictionTypeName.equals("req-consent")) {
                                    restrictionType = RestrictionType.REQUIRE_CONSENT;
                                    break;
                                }
                                break;
                            case -934555380:
                                if (restrictionTypeName.equals("req-li")) {
                                    restrictionType = RestrictionType.REQUIRE_LEGITIMATE_INTEREST;
                                    break;
                                }
                                break;
                            case 92906313:
                                if (restrictionTypeName.equals("allow")) {
                                    restrictionType = RestrictionType.NOT_ALLOWED;
                                    break;
                                }
                                break;
                            case 271239035:
                                if (restrictionTypeName.equals("disallow")) {
                                    restrictionType = RestrictionType.NOT_ALLOWED;
                                    break;
                                }
                                break;
                        }

                        if (restrictionType != null) {
                            // The restriction starts with only the purpose data and type; its
                            // vendor id sets are filled in by the vendor selection code below.
                            restriction = new PublisherRestriction(purposeId, purposeIabId, purpose.isSpecialFeature(), restrictionType,
                                    null, null, 48);
                        } else {
                            restriction = null;
                        }

                        if (restriction == null) {
                            return null;
                        } else {
                            String configPublisherRestrictionId = configPublisherRestriction.getId();
                            String configVendorsType = restrictionVendors.getType();
                            // An 'allow' for all vendors restricts nobody, so it is logged as info
                            // and the method returns null at the end.
                            if (allowTypeLocal && Intrinsics.areEqual(configVendorsType, "all")) {
                                Logger.info("Ignored restriction of type 'allow' with vendors type 'all' for " +
                                        "purpose " + purpose.getId(), null,2);
                            } else
                                if (purpose.isSpecialFeature() && !Intrinsics.areEqual(configVendorsType, "all")) {
                                Logger.error("Invalid restriction vendors type " + configVendorsType +
                                        " for purpose " + purpose.getId() +
                                        " : Only vendor restriction 'all' is valid for special features", null,2);
                            } else {
                                if (configVendorsType != null) {
                                    switch (configVendorsType.hashCode()) {
                                        case 96673:
                                            if (!configVendorsType.equals("all")) {
                                                break;
                                            }
                                            // For 'all', the local set is every required IAB
                                            // vendor with an integer id, while the TC string set
                                            // covers every id from 1 to maxVendorId. Example:
                                            // maxVendorId 3 gives {1, 2, 3}; a maxVendorId below 1
                                            // gives an empty set.
                                            restriction.setVendorIds(factory.collectIabIds(requiredVendors, null));
                                            vendorsTypeValid = true;
                                            restriction.setTcStringVendorIds(CollectionsKt.toSet(new IntRange(1, maxVendorId)));
                                            break;
                                        case 3322014:
                                            if (!configVendorsType.equals("list")) {
                                                break;
                                            }
                                            if (allowTypeLocal) {
                                                // For an 'allow' list, the local set is the required
                                                // IAB vendors whose id is not listed, so
                                                // applyToVendors strips the purpose only from
                                                // vendors outside the list.
                                                restriction.setVendorIds(factory.collectIabIds(requiredVendors, restrictionVendors.getIds()));
                                                Iterable iterable = restrictionVendors.getIds();
                                                List listedVendorIds = new ArrayList();
                                                Iterator iterator1 = iterable.iterator();

                                                Integer vId;
                                                while (iterator1.hasNext()) {
                                                    String vendorId = (String) iterator1.next();
                                                    // Listed ids that are not integers are logged and
                                                    // left out, so they cannot exclude any id from the
                                                    // TC string range.
                                                    try {
                                                        vId = Integer.parseInt(vendorId);
                                                    } catch (NumberFormatException e) {
                                                        vId = null;
                                                        Logger.error("Invalid vendor id " + vendorId +
                                                                " in publisher restriction for purpose " +
                                                                purpose.getId(), null,2);
                                                    }

                                                    if (vId != null) {
                                                        listedVendorIds.add(vId);
                                                    }
                                                }
                                                int maxVendorIdLocal = maxVendorId;
                                                vendorsTypeValid = true;

                                                // Every vendor id that is not in the allow list
                                                IntRange range = new IntRange(1, maxVendorIdLocal);
                                                List unlistedVendorIds = new ArrayList();
                                                IntIterator rangeIterator = range.iterator();
                                                while (rangeIterator.hasNext()) {
                                                    Number element = rangeIterator.next();
                                                    if (!listedVendorIds.contains(element.intValue())) {
                                                        unlistedVendorIds.add(element);
                                                    }
                                                }

                                                restriction.setTcStringVendorIds(CollectionsKt.toSet(unlistedVendorIds));
                                                break;
                                            } else {
                                                // For a 'disallow', 'req-consent' or 'req-li' list,
                                                // each listed id is looked up among the required
                                                // vendors; ids with no matching vendor are skipped
                                                // without a log.
                                                Set iterable = restrictionVendors.getIds();
                                                Set vendorIds = new LinkedHashSet();
                                                LinkedHashSet tcStringVendorIds = new LinkedHashSet();

                                                Iterator iterator2 = iterable.iterator();
                                                while (iterator2.hasNext()) {
                                                    Object vendorId = iterator2.next();
                                                    String vendorIdStr = (String)vendorId;
                                                    Vendor vendor = VendorLookup.findVendorInSet(requiredVendors, vendorIdStr);
                                                    if (vendor != null) {
                                                        Integer vendorIdInt;
                                                        if (!vendor.isIABVendor()) {
                                                            Logger.error("Vendor " + vendorIdStr +
                                                                    " specified in publisher restrictions is not an IAB vendor.", null,2);
                                                            vendorIdInt = null;
                                                        } else {
                                                            try {
                                                                // The listed string itself is parsed, not the
                                                                // vendor's IAB id, so the configured id must be the
                                                                // numeric IAB id.
                                                                vendorIdInt = Integer.parseInt(vendorIdStr);
                                                            } catch (NumberFormatException e) {
                                                                Logger.error("Vendor ids for publisher restrictions should be numerical values. Invalid value : " + vendorIdStr, null,2);

                                                                vendorIdInt = null;
                                                            }
                                                        }

                                                        if (vendorIdInt != null) {
                                                            int vendorId1 = vendorIdInt;
                                                            // Every valid listed vendor goes into the local set,
                                                            // but only those the restriction would actually
                                                            // change go into the TC string set.
                                                            vendorIds.add(vendorId1);
                                                            // The vendor counts only when the restriction affects one of its purposes
                                                            String restrictedPurposeId = restriction.getPurposeId();
                                                            boolean applies;
                                                            switch (restriction.getRestrictionType()) {
                                                                case NOT_ALLOWED:
                                                                    // A disallow counts when the vendor claims the
                                                                    // purpose under consent or legitimate interest; for
                                                                    // special features this test gives false, which is
                                                                    // only reachable through this list branch that
                                                                    // special features cannot reach.
                                                                    applies = !restriction.isSpecialFeature()
                                                                            && (vendor.getPurposeIds().contains(restrictedPurposeId)
                                                                            || vendor.getLegIntPurposeIds().contains(restrictedPurposeId));
                                                                    break;
                                                                case REQUIRE_CONSENT:
                                                                    // A required basis changes the vendor only if it
                                                                    // currently uses the other basis and the purpose is
                                                                    // flexible, matching the conditions applyToVendors
                                                                    // checks before moving a purpose.
                                                                    applies = vendor.getLegIntPurposeIds().contains(restrictedPurposeId)
                                                                            && vendor.getFlexiblePurposeIds().contains(restrictedPurposeId);
                                                                    break;
                                                                case REQUIRE_LEGITIMATE_INTEREST:
                                                                    applies = vendor.getPurposeIds().contains(restrictedPurposeId)
                                                                            && vendor.getFlexiblePurposeIds().contains(restrictedPurposeId);
                                                                    break;
                                                                default:
                                                                    applies = false;
                                                                    break;
                                                            }
                                                            if (applies) {
                                                                tcStringVendorIds.add(vendorId1);
                                                            }
                                                        }
                                                    }
                                                }

                                                restriction.setVendorIds(vendorIds);
                                                restriction.setTcStringVendorIds(tcStringVendorIds);
                                                vendorsTypeValid = true;
                                                break;
                                            }
                                        default:
                                            break;
                                    }
                                }

                                // The selection type must have been 'all' or 'list'; a null or
                                // other type leaves the flag false and is logged below.
                                if (vendorsTypeValid) {
                                    Collection restrictedVendorIds = restriction.getVendorIds();
                                    // An empty local set means no vendor would be changed, so the
                                    // restriction is dropped. Example: 'all' with no required IAB
                                    // vendors, or an 'allow' list naming every required vendor,
                                    // both end here.
                                    if (restrictedVendorIds == null || restrictedVendorIds.isEmpty()) {
                                        Logger.error("No valid vendor information for publisher restriction " + configPublisherRestrictionId, null,2);
                                        return null;
                                    }
                                    return restriction;
                                }
                                Logger.error("Invalid restriction vendors type : " + restrictionVendors.getType(), null, 2);
                            }
                            return null;
                        }
                    }
                }
                // Reached only when the type check above failed.
                return null;
            }
        }
    }
}
