package com.welnolin.idcheckio.sdk.bean

enum class Profile {
    BASIC(EnumParameters.USE_HD, EnumParameters.CONFIRM_TYPE, EnumParameters.ORIENTATION, EnumParameters.ONLINE_CONFIG),
    /**
     * An enum entry used as a base must be declared above the entry that uses it. Entries are
     * built in declaration order, so a later one would still be null here.
     */
    MRZ(BASIC, EnumParameters.SIDE_1_EXTRACTION, EnumParameters.SIDE_2_EXTRACTION, EnumParameters.INTEGRITY_CHECK),
    ID(MRZ, EnumParameters.SCAN_BOTH_SIDES),
    VEHICLE_REGISTRATION(BASIC, EnumParameters.SIDE_1_EXTRACTION),
    /**
     * Unlike BASIC, this entry has no USE_HD.
     */
    CREDIT_CARD(EnumParameters.CONFIRM_TYPE, EnumParameters.ORIENTATION, EnumParameters.ONLINE_CONFIG),
    /**
     * TOKEN is mandatory and nothing is forbidden. The other entries leave both extra lists empty.
     */
    LIVENESS(arrayOf(EnumParameters.ORIENTATION, EnumParameters.ONLINE_CONFIG), arrayOf(EnumExtraParameters.TOKEN), arrayOf()),
    OTHERS(BASIC, EnumParameters.SCAN_BOTH_SIDES),
    PHOTO(EnumParameters.CONFIRM_TYPE, EnumParameters.ORIENTATION, EnumParameters.SIDE_1_EXTRACTION, EnumParameters.SIDE_2_EXTRACTION, EnumParameters.SCAN_BOTH_SIDES, EnumParameters.INTEGRITY_CHECK, EnumParameters.ONLINE_CONFIG);

    /**
     * Property initializers run before any secondary constructor body, so the lists exist when the
     * constructors fill them.
     */
    private val compatiblesParams: ArrayList<EnumParameters> = ArrayList()
    /**
     * This is the same list, not a copy. The second constructor reads a base profile's parameters
     * through it.
     */
    private val compatibleParameters: List<EnumParameters>
        get() = compatiblesParams

    internal val extraParamsMandatory: ArrayList<EnumExtraParameters> = ArrayList()
    internal val extraParamsForbidden: ArrayList<EnumExtraParameters> = ArrayList()

    //base constructors
    /**
     * Create a profile with only the parameters specified
     *
     * @param params one or several [EnumParameters]
     */
    constructor(vararg params: EnumParameters) {
        for (param in params) {
            if (!isPresent(param)) {
                compatiblesParams.add(param)
            }
        }
    }

    /**
     * Create a profile by overriding a base profile by adding more parameters
     *
     * @param baseProfile the profile to override
     * @param params one or several [EnumParameters]
     */
    constructor(baseProfile: Profile, vararg params: EnumParameters) {
        // Base parameters come first, then the new ones. Duplicates are dropped, so ID holds each
        // parameter once.
        for (param in baseProfile.compatibleParameters) {
            if (!isPresent(param)) {
                compatiblesParams.add(param)
            }
        }
        for (param in params) {
            if (!isPresent(param)) {
                compatiblesParams.add(param)
            }
        }
    }

    /**
     * Create a profile with only the parameters specified
     *
     * @param params one or several [EnumParameters]
     * @param mandatory the mandatory [EnumExtraParameters]
     * @param forbidden the forbidden [EnumExtraParameters]
     */
    constructor(params: Array<EnumParameters>, mandatory: Array<EnumExtraParameters>, forbidden: Array<EnumExtraParameters>) {
        for (param in params) {
            if (!isPresent(param)) {
                compatiblesParams.add(param)
            }
        }
        for (param in mandatory) {
            if (!extraParamsMandatory.contains(param)) {
                extraParamsMandatory.add(param)
            }
        }
        for (param in forbidden) {
            if (!extraParamsForbidden.contains(param)) {
                extraParamsForbidden.add(param)
            }
        }
    }

    /**
     * Also used during construction to keep the parameter list free of duplicates.
     */
    fun isPresent(params: EnumParameters): Boolean {
        return compatiblesParams.contains(params)
    }
}
