/*
 * Shows one selected credit card and drives its Google Pay enrollment through a chain of server
 * round trips, each answered by an event bus event. Once GooglePayManager calls onRefresh,
 * setupGooglePayButton fetches eligible cards. The matching card's account key goes to
 * verifyContracts, whose reply either ends in a NOT_ELIGIBLE or ALREADY_ADDED state or triggers
 * prepareEnrollment, whose reply stores the OPC bytes and shows the add button. Tapping the button
 * builds a push-tokenize request from the card, the stored OPC bytes and the customer profile. The
 * card comes from the companion's selectedCard, which must be set before onResume.
 */
package com.gallario.android.clients.googlepay.ui

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.gallario.android.clients.R
import com.gallario.android.clients.accounts.model.Creditcard
import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.core.CustomerActivity
import com.gallario.android.clients.core.ui.BaseKotlinFragment
import com.gallario.android.clients.googlepay.api.event.GooglePayEligibleCardsEvent
import com.gallario.android.clients.googlepay.api.event.GooglePayPrepareEnrollmentEvent
import com.gallario.android.clients.googlepay.api.event.GooglePayVerifyContractsEvent
import com.gallario.android.clients.googlepay.requests.GooglePayApi
import com.gallario.android.clients.profile.model.ProfileHolder
import com.gallario.android.googlepay.GooglePayManager
import com.gallario.android.googlepay.callback.RefreshListener
import com.gallario.android.googlepay.request.model.PushTokenizeRequestObject
import com.gallario.android.googlepay.status.EligibilityStatus
import com.google.android.gms.identity.intents.model.UserAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
import org.json.JSONObject

class GooglePayFragment : BaseKotlinFragment(), CoroutineScope, RefreshListener {

    /**
     * Assigned only inside the button's click listener, so reading it before the first tap throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pushTokenizeRequestObject: PushTokenizeRequestObject
    /**
     * Holds one zero byte until a successful prepare-enrollment event replaces it with the UTF-8
     * bytes of the "zoneOPC" string; the click listener reads whatever value is current at tap
     * time.
     */
    private var zoneOpcBytes: ByteArray = ByteArray(1)
    /**
     * Each of these getters looks the view up again on every access through requireView, so
     * touching any of them while the fragment has no view (before onCreateView returns or after
     * onDestroyView) throws IllegalStateException.
     */
    private val googlePayLayout: View get() = requireView().findViewById(R.id.googlePayLayout)
    private val googlePayDetails: TextView get() = requireView().findViewById(R.id.googlePayDetails)
    private val googlePayButton: View get() = requireView().findViewById(R.id.googlePayButton)
    private val loaderButton: View get() = requireView().findViewById(R.id.loaderButton)
    private val loaderLayout: View get() = requireView().findViewById(R.id.loaderLayout)
    private val cardLabel: TextView get() = requireView().findViewById(R.id.cardLabel)
    private val cardImageView: ImageView get() = requireView().findViewById(R.id.cardImageView)
    private val lockView: View get() = requireView().findViewById(R.id.lockView)
    private val cardNumberLabel: TextView get() = requireView().findViewById(R.id.cardNumberLabel)
    private val expLabel: TextView get() = requireView().findViewById(R.id.expLabel)
    private val typeLabel: TextView get() = requireView().findViewById(R.id.typeLabel)
    private val titularLabel: TextView get() = requireView().findViewById(R.id.titularLabel)
    private val mToolbar: Toolbar get() = requireView().findViewById(R.id.mToolbar)

    companion object {
        // It is static, so it outlives any one fragment and is shared by all of them; it must be
        // non-null by the time onResume runs.
        @JvmStatic var selectedCard: Creditcard? = null
        // First wallet client that got the data-changed listener; it is private and never reset
        // here, so later clients returned by getClient never get a listener of their own.
        private var listenedClient: Any? = null
        // Fragment whose view is current, read by the wallet listener when it fires; it is set in
        // onViewCreated and cleared in onDestroyView.
        private var shownFragment: GooglePayFragment? = null
    }

    /**
     * Called back through the RefreshListener registered in onViewCreated. Apart from the wallet
     * listener, this is the only path into setupGooglePayButton, so eligibility is not fetched
     * until GooglePayManager calls it.
     */
    override fun onRefresh() {
        val client = GooglePayManager.getClient()
        if (listenedClient == null) {
            listenedClient = client
            client.addDataChangedListener {
                // one listener for the wallet, though each onResume makes a new client: it checks
                // again only for the screen now shown
                shownFragment?.let { shown -> if (shown.view != null) shown.setupGooglePayButton() }
            }
        }
        setupGooglePayButton()
    }

    /**
     * The same path string is passed to every API call and metric in this class as the screen key.
     */
    override val featurePath: String get() {
        return "customer.products_info_creditcard_google_pay"
    }

    override val title2: String? get() {
        return ""
    }

    override val isLoginRequired: Boolean get() {
        return true
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_google_pay, container, false)
    }

    /**
     * First reply in the chain. Only the first eligible card whose associatedAccountKey equals the
     * selected card's moves on to verifyContracts; if none matches, the state becomes
     * NOT_ELIGIBLE. With no selectedCard the whole event, failures included, is ignored.
     */
    @Subscribe
    fun onGooglePayEligibilityCardsEvent(eventGooglePay: GooglePayEligibleCardsEvent) {
        selectedCard?.run {
            if (!eventGooglePay.isFailed) {
                // getJSONArray throws JSONException when "eligibleCards" is missing.
                val jsonCardsArray = eventGooglePay.jsonData.getJSONArray("eligibleCards")
                val creditCardAccountKey = associatedAccountKey
                var cardNotFound = true
                for (i in 0 until jsonCardsArray.length()) {
                    val currentCard = jsonCardsArray.getJSONObject(i)
                    // Example: with selected key "A2" and eligibleCards
                    // [{"associatedAccountKey":"A1"},{"associatedAccountKey":"A2"}], index 1
                    // matches, verifyContracts("A2", …) is launched and the loop stops.
                    if (currentCard.getString("associatedAccountKey") == creditCardAccountKey) {
                        Log.e(
                                "GooglePayFragment",
                                "${"Eligibility card has the "}${currentCard.getString("associatedAccountKey")} accountKey"
                        )
                        val accountKey = currentCard.getString("associatedAccountKey")
                        launch(Dispatchers.Main) {
                            GooglePayApi.verifyContracts(accountKey, "customer.products_info_creditcard_google_pay")
                        }
                        cardNotFound = false
                        break
                    }
                }
                if (cardNotFound) {
                    updateCardState(EligibilityStatus.NOT_ELIGIBLE)
                }
            } else {
                showError(eventGooglePay.message)
            }
        }
    }

    /**
     * Last reply in the chain. Success shows the card as eligible and keeps the OPC for the next
     * tap; failure marks it not eligible and also shows the error dialog.
     */
    @Subscribe
    fun onGooglePayPrepareEnrollment(eventGooglePay: GooglePayPrepareEnrollmentEvent) {
        if (!eventGooglePay.isFailed) {
            updateCardState(EligibilityStatus.ELIGIBLE)
            zoneOpcBytes = eventGooglePay.jsonData.getString("zoneOPC").toByteArray()
        } else {
            updateCardState(EligibilityStatus.NOT_ELIGIBLE)
            showError(eventGooglePay.message)
        }
    }

    /**
     * Second reply. Only the first account object in the response array is read, and an empty
     * array leaves eligible false, which ends in NOT_ELIGIBLE. An eligible account whose
     * listOfDevice lacks this device's id goes on to prepareEnrollment; otherwise the state is
     * ALREADY_ADDED. Example:
     * [{"accountKey":"K","eligible":true,"listOfDevice":[{"idDevice":"D1"}]}] gives ALREADY_ADDED
     * when getDeviceId() is "D1" and prepareEnrollment("K", …) when it is "D2".
     */
    @Subscribe
    fun onGooglePayVerifyContract(eventGooglePay: GooglePayVerifyContractsEvent) {
        if (!eventGooglePay.isFailed) {
            val jsonListAccount = JSONArray(eventGooglePay.responseString)
            var accountKeyStr = ""
            var eligibilityBool = false
            var jsonDevicesArray = JSONArray()
            var deviceId = ""
            if (jsonListAccount.length() != 0) {
                val jsonListDevice = jsonListAccount.getJSONObject(0) ?: JSONObject()
                accountKeyStr = jsonListDevice.getString("accountKey") ?: ""
                // getString, getBoolean and getJSONArray throw JSONException when the key is
                // missing rather than returning null.
                eligibilityBool = jsonListDevice.getBoolean("eligible")
                jsonDevicesArray = jsonListDevice.getJSONArray("listOfDevice") ?: JSONArray()
                deviceId = GooglePayManager.getDeviceId() ?: ""
            }
            var deviceIdAvailable = false
            if (jsonListAccount.length() != 0) {
                for (i in 0 until jsonDevicesArray.length()) {
                    val jsonDeviceIdObj: JSONObject = jsonDevicesArray.getJSONObject(i)
                    // Device entries without "idDevice" are skipped instead of failing the lookup.
                    if (jsonDeviceIdObj.has("idDevice")) {
                        val getDeviceId = jsonDeviceIdObj.getString("idDevice")
                        if (getDeviceId == deviceId) {
                            deviceIdAvailable = true
                            break
                        }
                    }
                }
            }
            if (eligibilityBool) {
                if (!deviceIdAvailable) {
                    // The enrollment id and device id are read from GooglePayManager again here,
                    // not taken from the loop's deviceId.
                    val enrollmentId = GooglePayManager.getEnrollmentId() ?: ""
                    val enrollmentDeviceId = GooglePayManager.getDeviceId() ?: ""
                    launch(Dispatchers.Main) {
                        GooglePayApi.prepareEnrollment(accountKeyStr, enrollmentId, enrollmentDeviceId, "customer.products_info_creditcard_google_pay")
                    }
                } else {
                    updateCardState(EligibilityStatus.ALREADY_ADDED)
                }
            } else {
                updateCardState(EligibilityStatus.NOT_ELIGIBLE)
            }
        } else {
            showError(eventGooglePay.message)
        }
    }

    /**
     * Final step of every successful chain. It hides both loaders, shows the result layout and
     * reports the status as a "cardStatus" string with the Google Pay view metric. Only ELIGIBLE
     * leaves the add button visible.
     */
    private fun updateCardState(status: EligibilityStatus) {
        showLoader(false)
        googlePayLayout.visibility = View.VISIBLE
        val bundle = Bundle()
        when (status) {
            EligibilityStatus.NOT_ELIGIBLE -> {
                googlePayDetails.text = getString(R.string.google_pay_is_not_eligible)
                googlePayButton.visibility = View.GONE
                bundle.putString("cardStatus", "not eligible")
            }
            EligibilityStatus.ELIGIBLE -> {
                googlePayDetails.text = getString(R.string.google_pay_is_eligible)
                googlePayButton.visibility = View.VISIBLE
                bundle.putString("cardStatus", "eligible")
            }
            EligibilityStatus.ALREADY_ADDED -> {
                googlePayDetails.text = getString(R.string.google_pay_is_already_added)
                googlePayButton.visibility = View.GONE
                bundle.putString("cardStatus", "already added")
            }
        }
        BaseApplication.getDeviceInfo().trackResourceWithBundle(
                R.string.metric_google_pay_view,
                "customer.products_info_creditcard_google_pay",
                bundle
        )
        loaderButton.visibility = View.GONE
    }

    /**
     * Runs on each resume, so GooglePayManager is initialized, connected and status-checked again
     * every time the screen returns to the front. The same request code 10108 goes to both
     * checkStatus and registerResult. The card views are then filled from selectedCard.
     */
    override fun onResume() {
        super.onResume()
        // Throws IllegalArgumentException with this message when no card was set before the screen
        // resumed.
        requireNotNull(selectedCard) { "Credit card param is null. Must not be null." }
        showLoader(true)
        // Manager setup is skipped when the fragment has no context or activity.
        context?.let { ctx ->
            activity?.let { act ->
                GooglePayManager.initialize(ctx, act)
                GooglePayManager.connect()
                GooglePayManager.checkStatus(act, 10108)
                GooglePayManager.registerResult(act, 10108)
            }
        }
        selectedCard?.let { creditCard ->
            cardLabel.text = creditCard.presentationalLabel?.accountLabel ?: ""
            cardImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), creditCard.resourceId))
            lockView.visibility = if (creditCard.isLocked) View.VISIBLE else View.GONE
            cardImageView.alpha = if (creditCard.isLocked) 0.5f else 1f
            // Spaces in the card number are shown as tabs, so "1234 5678" is displayed as
            // "1234\t5678".
            cardNumberLabel.text = creditCard.visualLabelOverlay?.text?.number.orEmpty().replace(" ", "\t")
            cardNumberLabel.setTextColor(Color.parseColor(creditCard.visualLabelOverlay?.color))
            expLabel.text = selectedCard?.visualLabelOverlay?.text?.expiration.orEmpty()
            expLabel.setTextColor(Color.parseColor(selectedCard?.visualLabelOverlay?.color))
            typeLabel.text = selectedCard?.visualLabelOverlay?.text?.type.orEmpty()
            typeLabel.setTextColor(Color.parseColor(selectedCard?.visualLabelOverlay?.color))
            titularLabel.text = creditCard.visualLabelOverlay?.text?.holder
            titularLabel.setTextColor(Color.parseColor(creditCard.visualLabelOverlay?.color))
        }
    }

    /**
     * Registers this instance both as the target of the wallet listener and as the manager's
     * refresh listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shownFragment = this
        GooglePayManager.setRefreshListener(this)
        mToolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Shows the full-screen loader, which updateCardState hides again, then wires the add button
     * and starts the eligibility chain. Each tap builds a fresh request and swaps the button for
     * the button loader while pushTokenize runs.
     */
    private fun setupGooglePayButton() {
        showLoader(true)
        loaderButton.visibility = View.GONE
        googlePayButton.setOnClickListener {
            selectedCard?.let { selectedCard ->
                val creditCardIPANUmber = selectedCard.associatedAccountKey
                val customer = ProfileHolder.getInstance().profile
                pushTokenizeRequestObject = PushTokenizeRequestObject()
                pushTokenizeRequestObject.opc = zoneOpcBytes
                // Takes four characters ending one before the last: for a key of length 10,
                // substring(5, 9) yields indices 5 to 8 and drops the final character.
                pushTokenizeRequestObject.lastDigits = if (creditCardIPANUmber == null) "" else creditCardIPANUmber.substring(creditCardIPANUmber.length - 5, creditCardIPANUmber.length - 1)
                pushTokenizeRequestObject.displayName = selectedCard.label ?: ""
                // The country is fixed; the other address fields come from the customer profile.
                pushTokenizeRequestObject.userAddress = UserAddress.newBuilder()
                        .setName("${customer.firstName} ${customer.lastName}")
                        .setAddress1(customer.homeAddress1) // "Street address line 1"
                        .setAddress2("${customer.homeAddress2} ${customer.homeAddress3}") // "Optional street address line 2"
                        .setCountryCode("FR")
                        .setLocality(customer.homeCity)
                        .setPostalCode(customer.homeZipCode)
                        .setPhoneNumber(customer.phoneNumber).build()
                val buildRequest = pushTokenizeRequestObject.buildRequest()
                launch(Dispatchers.Main) {
                    GooglePayManager.pushTokenize(requireActivity(), buildRequest)
                }
                loaderButton.visibility = View.VISIBLE
                // INVISIBLE, unlike GONE, keeps the button's space in the layout.
                googlePayButton.visibility = View.INVISIBLE
                BaseApplication.getDeviceInfo().trackResource(
                        R.string.metric_google_pay_click,
                        "customer.products_info_creditcard_google_pay"
                )
            }
        }

        // Starts the chain that onGooglePayEligibilityCardsEvent answers.
        launch(Dispatchers.Main) {
            GooglePayApi.fetchEligibleCards("customer.products_info_creditcard_google_pay")
        }
    }

    private fun showLoader(show: Boolean) {
        loaderLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Passed to the error dialog so that its button does nothing beyond what the dialog itself
     * does.
     */
    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {}
    }

    /**
     * Requires the host activity to be a CustomerActivity; otherwise the cast throws
     * ClassCastException.
     */
    fun showError(message: String) {
        (activity as CustomerActivity).showErrorDialog(getString(R.string.error_default_title), message, null, getString(R.string.error_return_retry), "customer.products_info_creditcard_google_pay", null, NoOpClickListener)
    }

    override fun onDestroyView() {
        // A newer instance may already have set shownFragment in its own onViewCreated, so the
        // field is cleared only while it still points here.
        if (shownFragment === this) shownFragment = null
        super.onDestroyView()
    }
}
