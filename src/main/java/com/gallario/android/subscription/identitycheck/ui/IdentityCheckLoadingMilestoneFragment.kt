/*
 * Shows a loading milestone while the biometry status of a capture result is retrieved.
 * onCreateView reads the IdcheckioResult from the arguments, takes its folderUid and asks the view
 * model for the status. It then observes biometryStatusResult with IdentityCheckLoadingObserver,
 * which receives this fragment. The primary button stays disabled until showLoadedState stops the
 * loader, stores folderUid as identityAnalysisId and attaches the navigation listener.
 */
package com.gallario.android.subscription.identitycheck.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult
import com.gallario.android.subscription.R
import com.gallario.android.subscription.SubscriptionActivity
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.databinding.MilestoneBinding
import com.gallario.android.subscription.identitycheck.viewmodel.IdentityCheckViewModel
import com.gallario.android.subscription.identitycheck.viewmodel.IdentityCheckViewModelFactory
import com.gallario.android.subscription.ui.SubscriptionBackCallback
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.ui.TrackingEventType

class IdentityCheckLoadingMilestoneFragment : Fragment() {

  private lateinit var binding: MilestoneBinding


  /**
   * This instance is scoped to this fragment, so it is separate from the view model of
   * IdentityCaptureFragment.
   */
  val viewModel: IdentityCheckViewModel by viewModels() {
    IdentityCheckViewModelFactory(
      SubscriptionRepository
    )
  }

  val retryLimit = 5
  /**
   * Set in onCreateView from the result's online context, or empty when absent, and copied into
   * the view model by showLoadedState.
   */
  var folderUid = "";
  var statusMessage = ""
  var pollCount = 1
  private val documentType = DocumentType.LIVENESS
  /**
   * Relies on binding, so it must run only after onCreateView has assigned it. identityAnalysisId
   * is set before the click listener is attached, so a click always finds the folder id.
   */
  fun showLoadedState() {
    binding.loaderAnimation.cancelAnimation()
    binding.loaderAnimation.visibility = View.INVISIBLE
    binding.primaryActionButton.apply {
      isEnabled = true
      viewModel.identityAnalysisId = folderUid
      setOnClickListener(
        LoadingMilestoneNavigationListener(this@IdentityCheckLoadingMilestoneFragment)
      )
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Registered with the view lifecycle owner, so the back callback is removed when the view is
    // destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(
      viewLifecycleOwner,
      SubscriptionBackCallback()
    )
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_milestone, container, false)

    // Progress comes from the document picker content, not from the loading content used for the
    // texts below.
    viewModel.documentPickerPageContent.observe(viewLifecycleOwner) { content ->
      (requireActivity() as SubscriptionActivity).setProgressValue(content.progress)
    }

    val pageContent = viewModel.loadingPageContent

    // Texts are read once from the current loadingPageContent value, so a null value leaves them
    // empty and later changes are not shown.
    binding.apply {
      loaderTop.setAnimation(R.raw.onboarding_1)
      this.milestoneTitle.text = pageContent.value?.title
      this.milestoneMessage.text = pageContent.value?.message
      this.primaryActionButton.text = pageContent.value?.mainActionTitle
      primaryActionButton.isEnabled = false
      loaderAnimation.visibility = View.VISIBLE
    }

    // A missing "result" argument makes this cast throw, so navigation here must always bundle the
    // capture result.
    val result = arguments?.get("result") as IdcheckioResult

    this.folderUid = result.onlineContext?.folderUid ?: ""
    val documentUid = result.onlineContext?.documentUid ?: ""
    // The status request starts before the observer is attached. The observer is bound to
    // viewLifecycleOwner, so it stops receiving updates when the view is destroyed.
    viewModel.retrieveBiometryStatus(this.folderUid)
    viewModel.biometryStatusResult
      .observe(viewLifecycleOwner, IdentityCheckLoadingObserver(this))
    SubscriptionTracker.trackEvent(
      page = "identity_check_milestone_loading",
      type = TrackingEventType.SCREEN
    )
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

}
