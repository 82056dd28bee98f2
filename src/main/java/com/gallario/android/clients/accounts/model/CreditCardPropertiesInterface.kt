/*
 * Derives a card's lifecycle state and card image from the flag strings and visual name an
 * implementer supplies. Implementers provide only creditCardFlags and ressourceIdName; every other
 * property is recomputed on each read, with the is-state checks going through creditCardState and
 * resourceId going through VisualResource.getResourceId. Nothing is cached, so results track the
 * current contents of the flags list.
 */
package com.gallario.android.clients.accounts.model

import com.gallario.android.clients.R

interface CreditCardPropertiesInterface {
    /**
     * Flags are matched by exact, case-sensitive contains; unrecognised flags do not change the
     * state but do make the list non-empty.
     */
    val creditCardFlags: List<String>

    /**
     * Matched against VisualResource idName; null or unknown names fall back to the classic grey
     * drawable.
     */
    val ressourceIdName: String?

    val isSystematicAuthorization: Boolean
        get() = creditCardFlags.contains("CREDITCARD_SYSTEMATIC_AUTHORIZATION")

    val isDeferredCard: Boolean
        get() = creditCardFlags.contains("CREDITCARD_DEFERRED_DEBIT")

    /**
     * Each of these checks rescans the flags through creditCardState, so several checks in a row
     * repeat the work.
     */
    val isInOrder: Boolean
        get() = creditCardState == CreditCardState.IN_ORDER

    val isToActivate: Boolean
        get() = creditCardState == CreditCardState.TO_ACTIVATE

    val isBuilding: Boolean
        get() = creditCardState == CreditCardState.BUILDING

    val isShipped: Boolean
        get() = creditCardState == CreditCardState.SHIPPED

    val isOpposed: Boolean
        get() = creditCardState == CreditCardState.OPPOSED

    val isLocked: Boolean
        get() = creditCardState == CreditCardState.LOCKED

    val resourceId: Int
        get() = VisualResource.getResourceId(ressourceIdName)

    val creditCardState: CreditCardState
        get() {
            // An empty list is treated as an active card without scanning further.
            if (creditCardFlags.isEmpty()) {
                return CreditCardState.ACTIVATED
            }
            var state = CreditCardState.EMPTY

            // Later checks overwrite earlier ones, so precedence rises from IN_ORDER to SHIPPED,
            // then OPPOSED, then LOCKED; for example ["CREDITCARD_IN_ORDER", "CREDITCARD_OPPOSED"]
            // yields OPPOSED.
            if (creditCardFlags.contains("CREDITCARD_IN_ORDER")) {
                state = CreditCardState.IN_ORDER
            }
            if (creditCardFlags.contains("CREDITCARD_TO_ACTIVATE")) {
                state = CreditCardState.TO_ACTIVATE
            }
            if (creditCardFlags.contains("CREDITCARD_IS_BUILDING")) {
                state = CreditCardState.BUILDING
            }
            if (creditCardFlags.contains("CREDITCARD_IS_SHIPPED")) {
                state = CreditCardState.SHIPPED
            }
            // A non-empty list with none of the four lifecycle flags, such as only
            // ["CREDITCARD_DEFERRED_DEBIT"], also counts as ACTIVATED.
            if (!creditCardFlags.contains("CREDITCARD_IN_ORDER") && !creditCardFlags.contains(
                    "CREDITCARD_TO_ACTIVATE"
                ) && !creditCardFlags.contains("CREDITCARD_IS_BUILDING")
                && !creditCardFlags.contains("CREDITCARD_IS_SHIPPED")
            ) {
                state = CreditCardState.ACTIVATED
            }
            if (creditCardFlags.contains("CREDITCARD_OPPOSED")) {
                state = CreditCardState.OPPOSED
            }
            // Either lock flag wins over every other state because it is checked last;
            // ["CREDITCARD_OPPOSED", "CREDITCARD_LOCKED"] yields LOCKED.
            if (creditCardFlags.contains("CREDITCARD_IS_LOCKED_BY_USER") || creditCardFlags.contains(
                    "CREDITCARD_LOCKED"
                )
            ) {
                state = CreditCardState.LOCKED
            }
            return state
        }

    enum class VisualResource private constructor(
        private var idName: String,
        private var resource: Int
    ) {
        PREMIER_GOLD("premier_gold", R.drawable.cb_premier_gold),
        PREMIER_GOLD_V2("premier_v2_gold", R.drawable.cb_premier_v2_gold),
        CLASSIC_BLUE("classic_blue", R.drawable.cb_classic_blue),
        CLASSIC_GREY("classic_grey", R.drawable.cb_classic_grey),
        CLASSIC_PINK("classic_pink", R.drawable.cb_classic_pink),
        CLASSIC_PINK_V2("classic_v2_pink", R.drawable.cb_classic_v2_pink),
        TEEN_WHITE("teen_white", R.drawable.cb_teen_white),
        INFINITE("infinite", R.drawable.cb_infinite),
        PRIME_METAL("prime_metal", R.drawable.cb_prime_metal),
        METAL_ALUMINIUM("metal_aluminum", R.drawable.cb_metal_aluminum),
        METAL_PINK("metal_pink", R.drawable.cb_metal_pink),
        SCR_BLUE("scr_blue", R.drawable.cb_scr_blue),
        TEEN_V2_PINK("teen_v2_pink", R.drawable.cb_teen_v2_pink),
        PRIME_BLACK("prime_black", R.drawable.cb_prime_black),
        EXTERNAL("external", R.drawable.cb_external);

        companion object {

            @JvmStatic
            fun getResourceId(idName: String?): Int {

                // A null name skips the scan; otherwise values are searched in declaration order
                // and the first exact match returns.
                idName?.let {
                    for (res in values()) {
                        if (res.idName == idName) {
                            return res.resource
                        }
                    }
                }

                return R.drawable.cb_classic_grey
            }
        }
    }

    enum class CreditCardState {
        IN_ORDER, TO_ACTIVATE, BUILDING, SHIPPED, ACTIVATED, LOCKED, OPPOSED, EMPTY
    }
}
