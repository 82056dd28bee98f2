/*
 * Entry step of the bank-account subscription flow: it asks for the camera permission if not yet
 * granted, then for privacy consent, then starts the prepare request and acts on its result. The
 * order is fixed: onViewCreated, then the permission launcher callback (only if something was
 * missing), then requestConsent, then either consent callback, and both of those lead to
 * setupSubscriptionFlow. That method picks one of two view-model requests, depending on whether
 * both stored subscription keys are present. It then observes the matching LiveData to navigate on
 * or show an error dialog.
 */
package com.gallario.android.subscription.bankaccount.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState
import com.gallario.android.clients.preferences.PreferenceKey
import com.gallario.android.clients.preferences.PreferencesStore
import com.gallario.android.clients.privacy.PrivacyInstance
import com.gallario.android.clients.utilities.DialogHelper
import com.gallario.android.subscription.R
import com.gallario.android.subscription.SubscriptionActivity
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.databinding.AnimatedHeaderBinding
import com.gallario.android.subscription.viewmodel.PrepareViewModel
import com.gallario.android.subscription.viewmodel.PrepareViewModelFactory
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.ui.TrackingEventType
import io.didomi.sdk.Didomi

/**
 * Both consent callbacks run the same flow, so the subscription goes on whether consent succeeds
 * or fails; consent only decides whether Adjust gets initialised.
 */
class TransitionalFragment : Fragment(), PrivacyInstance.ConsentCallback {
    /**
     * These three wrappers only carry the activity or fragment reference handed to the dialog
     * callbacks below.
     */
    class ResultObserver(val activity: SubscriptionActivity)
    class StatusObserver(val activity: SubscriptionActivity)
    class Holder(val fragment: Fragment)

    lateinit var binding: AnimatedHeaderBinding
    /**
     * Built lazily on first access through TransitionalViewModelFactory, and scoped to this
     * fragment.
     */
    private val viewModel: PrepareViewModel by viewModels(factoryProducer = TransitionalViewModelFactory)

    // Registered once, as the fragment is created (AndroidX refuses a registration once the host is
    // started), so coming back to this screen does not register it again.
    private val requestMultiplePermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // The result maps each requested permission to whether it was granted; the first
            // denial shows an error dialog and returns, so consent is only requested when every
            // permission was granted.
            for (i in it) {
                if (!i.value) {
                    DialogHelper.showErrorDialogWithDefaults(
                        requireActivity() as AppCompatActivity,
                        "subscription.bank_account_flash",
                        details = getString(R.string.permission_error),
                        callback = TransitionalNavigationListener(
                            Holder(this@TransitionalFragment)
                        )
                    )
                    return@registerForActivityResult
                }
            }
            requestConsent()
        }

    private fun setupSubscriptionFlow() {
        // Missing preferences become empty strings; userKey holds the stored resource id and
        // downloadKey the stored user key, and both must be non-empty to take the by-id branch
        // below.
        val userKey = PreferencesStore.getString(PreferenceKey.SUBSCRIPTION_RESOURCE_ID) ?: ""
        val downloadKey = PreferencesStore.getString(PreferenceKey.SUBSCRIPTION_USER_KEY) ?: ""
        // Adjust is only started once the user consented to its vendor
        if (Didomi.getInstance().isReady() &&
            (Didomi.getInstance().getUserConsentStatusForVendorAndRequiredPurposes((PrivacyInstance.Vendor.ADJUST).vendorId))
        ) {
            // The flag is set before initAdjust is called with the application instance, which
            // must be non-null here or the !! throws.
            BaseApplication.getAdvertisingIdProvider().attributionReceived = true
            BaseApplication.getAdvertisingIdProvider().initAdjust(
                BaseApplication.getInstance()!!
            )
        }
        val subscriptionActivity = requireActivity() as SubscriptionActivity
        // Example: with a resource id and a user key both stored, this branch runs; if either is
        // missing, the else branch clears the user key and requests with an empty id.
        if (userKey.isNotEmpty() && downloadKey.isNotEmpty()) {
            viewModel.updateUserKey(downloadKey)
            viewModel.requestPrepareResponse(userKey)
            // Observing with viewLifecycleOwner removes the observer when the view is destroyed;
            // ErrorState navigates to the identity-status screen, ErrorResult shows a dialog, and
            // any other result is ignored.
            viewModel.prepareResponseById.observe(viewLifecycleOwner) { result ->
                if (result is ErrorState) {
                    view?.findNavController()?.navigate(R.id.checkIdentityStatusTransitionalFragment)
                } else if (result is ErrorResult) {
                    DialogHelper.showErrorDialogWithDefaults(
                        subscriptionActivity,
                        "subscription.bank_account_flash",
                        "Une erreur est survenue",
                        details = (result).error
                            ?: getString(com.gallario.android.clients.R.string.error_default),
                            callback = TransitionalCallback(
                                ResultObserver(subscriptionActivity)
                            )
                    )
                }
            }
        } else {
            // Clears the user key first, then requests with an empty id; this path reads
            // prepareResponseWithoutId instead of prepareResponseById.
            viewModel.resetUserKey()
            viewModel.requestPrepareResponse("")
            viewModel.prepareResponseWithoutId.observe(viewLifecycleOwner) { result ->
                when (result) {
                    is ErrorState -> view?.findNavController()?.navigate(
                        R.id.action_transitionalFragment_to_subscriptionProductDetailsFragment
                    )
                    is ErrorResult -> DialogHelper.showErrorDialogWithDefaults(
                        subscriptionActivity,
                        "subscription.bank_account_flash",
                        "Une erreur est survenue",
                        details = (result).error
                            ?: getString(com.gallario.android.clients.R.string.error_default),
                            callback = TransitionalDialogCallback(
                                StatusObserver(subscriptionActivity)
                            )
                    )
                    else -> {}
                }
            }
        }
    }

    private fun requestConsent() {
        PrivacyInstance.requestConsent(requireActivity() as AppCompatActivity, this)
    }

    override fun onSuccess() {
        setupSubscriptionFlow()
    }

    override fun onError() {
        setupSubscriptionFlow()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bankaccount_transitional, container, false)

        // Lets the binding observe LiveData in the layout only for the view's lifetime.
        binding.lifecycleOwner = viewLifecycleOwner

        // Fires each time the view is created, including on return to this screen.
        SubscriptionTracker.trackEvent(
            "sBAStartNGA",
            "start_prepare_loading_milestone",
            type = TrackingEventType.SCREEN
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as SubscriptionActivity).hideToolbarAndProgress()

        // Keeps only the permissions not yet granted, so with the camera already allowed the list
        // is empty.
        val permissionRequest =
            listOf(
                Manifest.permission.CAMERA
            ).filter {
                (ContextCompat.checkSelfPermission(
                    requireContext(),
                    it
                ) != PackageManager.PERMISSION_GRANTED)
            }

        // With nothing to ask, consent is requested at once; otherwise the launcher callback
        // requests it once every permission is granted.
        if (permissionRequest.isEmpty()) {
            requestConsent()
        } else {
            requestMultiplePermissionsLauncher.launch(permissionRequest.toTypedArray())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Invoked by viewModels on first access to viewModel, so currentFeatureId is read at that
     * moment, not when the class loads.
     */
    private object TransitionalViewModelFactory : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            return PrepareViewModelFactory(
                SubscriptionRepository,
                SubscriptionRepository.currentFeatureId
            )
        }
    }
}
