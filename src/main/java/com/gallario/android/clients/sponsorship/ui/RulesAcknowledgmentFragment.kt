/*
 * Presents the rules screen, where the user turns on a switch to accept the rules and then
 * confirms with the next button. The fragment-scoped view model, built from SponsorshipRepository,
 * supplies the title and label and records the switch state through updateFulfillment. The next
 * button acknowledges featureId through the view model and then observes rulesState with a
 * RulesAcknowledgmentObserver bound to this fragment. featureId keeps its default unless the
 * "featureId" argument overrides it.
 */
package com.gallario.android.clients.sponsorship.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.gallario.android.clients.R
import com.gallario.android.clients.core.HtmlTextView
import com.gallario.android.clients.databinding.LegalRulesBinding
import com.gallario.android.clients.sponsorship.SponsorshipActivity
import com.gallario.android.clients.sponsorship.data.AckMessageResponse
import com.gallario.android.clients.sponsorship.data.SponsorshipRepository
import com.gallario.android.clients.sponsorship.viewmodel.RulesAcknowledgmentViewModel
import com.gallario.android.clients.sponsorship.viewmodel.RulesAcknowledgmentViewModelFactory
import com.gallario.android.clients.tracking.AtInternetTracker

class RulesAcknowledgmentFragment : Fragment() {

  lateinit var binding: LegalRulesBinding
  private val viewModel: RulesAcknowledgmentViewModel by viewModels {
    RulesAcknowledgmentViewModelFactory(SponsorshipRepository)
  }

  /**
   * Gives code in the same module access to the fragment-scoped view model.
   */
  internal fun getViewModelFrom() = viewModel

  var featureId = "customer.sponsorship_home"

  private var rulesObserver: RulesAcknowledgmentObserver<AckMessageResponse>? = null

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate(
        inflater,
        R.layout.fragment_sponsorship_rules_acknowledgment,
        container,
        false
    )
    // Setting the lifecycle owner lets LiveData used in the layout expressions update the views.
    binding.lifecycleOwner = viewLifecycleOwner
    binding.setViewModel(viewModel)
    val rules = viewModel.rulesContent

    // The cast throws ClassCastException if the fragment is hosted by any other activity.
    binding.backArrow.setOnClickListener {
      (requireActivity() as SponsorshipActivity).onBackPressed()
    }

    binding.rulesAckTitle.text = rules.title
    binding.rulesSwitch.setText(rules.label)
    androidx.core.content.util.AppUtils.bundleOf()
    binding.rulesSwitch.findViewById<HtmlTextView>(R.id.labelHtml).setupWebClient(
        "customer.sponsorship_home/rules",
        "sPHomeRulesDetails",
        "rules_details"
    )
    binding.rulesSwitch.setOnCheckedChangeListener { _, isChecked ->
      viewModel.updateFulfillment(isChecked)
    }

    arguments?.let {
      // A missing argument or a null value falls back to the default id.
      featureId = it.getString("featureId")?: "customer.sponsorship_home"
    }

    binding.nextButton.setOnClickListener {
      // The acknowledgement is requested before the observer is registered, and it uses the
      // featureId read from the arguments above.
      viewModel.acknowledgeFeature(featureId)
      AtInternetTracker.trackEventWithBundle(
          featureId = "customer.sponsorship_home/rules",
          action = "rules_approval",
          eventName = "sPHomeRulesApproval"
      )

      // Each click replaces the previous observer on rulesState, so only one stays registered.
      rulesObserver?.let { viewModel.rulesState.removeObserver(it) }
      val observer = RulesAcknowledgmentObserver<AckMessageResponse>(this, featureId)
      rulesObserver = observer
      // Bound to viewLifecycleOwner, so the observer is removed automatically when the view is
      // destroyed.
      viewModel.rulesState.observe(viewLifecycleOwner, observer)
    }

    AtInternetTracker.trackPageWithBundle(
      "customer.sponsorship_home/rules",
        eventName = "sPHomeRulesScreen"
    )

    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

}
