/*
 * Lists the legal represented persons from the activity's offers state and opens the tracking
 * feature for the one the user taps. The fragment observes legalState on SponsorshipActivity,
 * shows the toolbar, and titles it from an optional actionLink argument. It then either jumps
 * straight to a lone person or fills the adapter. listLegalRepresented and the adapter's items are
 * filled in the same loop, so a click position indexes straight into the person list.
 */
package com.gallario.android.clients.sponsorship.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallario.android.clients.R
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.core.api.SuccessState
import com.gallario.android.clients.core.adapter.TitleListAdapter
import com.gallario.android.clients.core.adapter.TitleRecyclerItem
import com.gallario.android.clients.databinding.BaseRecyclerBinding
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.clients.sponsorship.SponsorshipActivity
import com.gallario.android.clients.sponsorship.SponsorshipFeatures
import com.gallario.android.clients.sponsorship.data.LegalRepresented
import com.gallario.android.clients.tracking.AtInternetTracker

class SponsorshipLegalRepresentedTrackingFragment : Fragment(), TitleListAdapter.OnItemClickListener {
    lateinit var binding: BaseRecyclerBinding
    private var listLegalRepresented = arrayListOf<LegalRepresented>()
    /**
     * Created with this fragment as its click listener, so taps come back through onItemClick.
     */
    private val adapter: TitleListAdapter = TitleListAdapter(this@SponsorshipLegalRepresentedTrackingFragment)

    /**
     * Pops the top back stack entry, then asks the hosting BaseActivity to open the tracking
     * feature with the person stored under the "legalRepresented" key; the cast fails if the
     * activity is not a BaseActivity.
     */
    private fun openRepresented(represented: LegalRepresented) {
        val bundle = Bundle()
        bundle.putParcelable("legalRepresented", represented)
        activity?.supportFragmentManager?.popBackStack()
        val baseActivity = requireActivity() as BaseActivity
        baseActivity.openFeatureWithBundle(SponsorshipFeatures.tracking.name, bundle)
    }

    override fun onItemClick(position: Int) {
        // Relies on listLegalRepresented matching the submitted items index for index.
        openRepresented(listLegalRepresented[position])
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_sponsorship_legal_represented,
            group,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        // Sent on each view creation, so it also fires when the view is rebuilt from the back
        // stack.
        AtInternetTracker.trackPageWithBundle(
            "customer.sponsorship_details",
            eventName = "sPDetails"
        )

        // The observer is bound to viewLifecycleOwner, and the list and items are rebuilt from
        // each new success state.
        val array = ArrayList<TitleRecyclerItem>()
        (requireActivity() as SponsorshipActivity).offersViewModel.legalState.observe(viewLifecycleOwner, Observer { responseState ->
            if (responseState is SuccessState) {
                val activity = requireActivity() as SponsorshipActivity
                activity.showToolbar()
                // Without an actionLink argument the toolbar title is left as it was; a link with
                // no label sets an empty title.
                val args = arguments
                if (args != null) {
                    if (args.containsKey("actionLink")) {
                        val actionLink = args.getParcelable<ActionLink>("actionLink")
                        val activity1 = requireActivity() as SponsorshipActivity
                        activity1.setToolbarTitle(actionLink?.label ?: "")
                    }
                }

                // A single represented person is opened directly instead of being listed
                if (responseState.data.size == 1) {
                    openRepresented(responseState.data[0])
                } else {
                    // Both lists are cleared first so that a repeated success state replaces the
                    // shown persons instead of appending to them.
                    listLegalRepresented.clear()
                    array.clear()
                    for (represented in responseState.data) {
                        listLegalRepresented.add(represented)
                        // Each row shows the first and last name joined by a single space.
                        array.add(
                            TitleRecyclerItem(
                                represented.firstName + " " + represented.lastName
                            )
                        )
                        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
                        binding.recyclerView.adapter = adapter
                        adapter.submitList(array)
                    }
                }
            }
        })

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
