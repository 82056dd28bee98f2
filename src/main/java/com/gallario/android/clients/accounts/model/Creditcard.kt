package com.gallario.android.clients.accounts.model

/**
 * Card model whose state and drawable are derived from its flags and visualId through
 * CreditCardPropertiesInterface.
 */
class Creditcard : CreditCardPropertiesInterface {
    /**
     * Unique id
     */
    var id: String? = null

    /**
     * Label of the card
     */
    var label: String? = null

    /**
     * Key of the account associated to this creditcard
     */
    var associatedAccountKey: String? = null
        /**
         * Only this class can assign the key; callers read it.
         */
        private set
    /**
     * Id of the resource to diplay card color
     */
    private var visualId: String? = null

    /**
     * Presentational information about the creditcard
     *
     * @return presentationalLabel
     * Object holding presentational informatipon
     */
    var presentationalLabel: CreditcardPresentationLabel? = null

    /**
     * Flags
     *
     * @return
     * flags
     */
    private var flags: List<String> = emptyList()

    /**
     * Exposes the private flags list; it starts empty, so a card without flags is reported as
     * ACTIVATED.
     */
    override val creditCardFlags: List<String>
        get() = flags

    /**
     * Threshold list
     *
     * @return
     * thresholds
     */
    var thresholds: List<CreditcardThreshold>? = null

    /**
     * State Action
     *
     * @return
     * State Action
     */
    var stateAction: StateAction? = null

    /**
     * Actions list
     *
     * @return
     * actions
     */
    var actions: List<CreditcardActionsSection>? = null

    /**
     * Additional labels
     *
     * @return
     * additonalLabels
     */
    var additionalLabels: List<AdditionalLabel>? = null

    /**
     * Visual label overlay as displayed in UI
     *
     * @return
     * visualLabelOverlay
     */
    var visualLabelOverlay: CreditcardLabelOverlay? = null

    /**
     * Exposes visualId so that resourceId can resolve the card drawable.
     */
    override val ressourceIdName: String?
        get() = visualId

    /**
     * Returns the first additional label whose id equals the argument ignoring case, or null when
     * nothing matches or no list is set.
     */
    fun getAdditionalLabel(id: String?): AdditionalLabel? {

        additionalLabels?.let {
            for (additionalLabel in it) {
                if (additionalLabel.id.equals(id, ignoreCase = true)) {
                    return additionalLabel
                }
            }
        }
        return null
    }
}
