/*
 * Lists credit card products from ProductDetailsViewModel in a RecyclerView, and lets the action
 * button navigate to the introduction pager. When the view model emits a non-null card message,
 * that message is put into a modal dialog, and the exit button is wired to a listener built from
 * the dialog and this fragment. The fragment also records a screen event, and asks the host
 * SubscriptionActivity to fill its menu and, on resume, to show the toolbar and hide progress.
 */
package com.gallario.android.subscription.bankaccount.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallario.android.clients.messages.model.Message
import com.gallario.android.subscription.R
import com.gallario.android.subscription.bankaccount.data.ProductData
import com.gallario.android.subscription.SubscriptionActivity
import com.gallario.android.subscription.adapter.ProductAdapter
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.databinding.ProductListBindingBase
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.ui.TrackingEventType
import com.gallario.android.subscription.viewmodel.ProductDetailsViewModel
import com.gallario.android.subscription.viewmodel.ProductDetailsViewModelFactory

class SubscriptionProductDetailsFragment : Fragment() {
    /**
     * Holder that groups the modal and this fragment into one value for the exit button's click
     * listener.
     */
    class OtherCardObserver(val dialog: ModalDialogFragment, val productFragment: Fragment)
    /**
     * Holder that carries this fragment into the listener given to the product adapter.
     */
    class ProductsObserver(val productFragment: Fragment)


    private lateinit var binding: ProductListBindingBase

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_bankaccount_subscription_product_details,
            container,
            false
        )

        // Although declared inside onCreateView, viewModels still resolves the instance scoped to
        // this fragment, so each view creation reuses the same view model.
        val viewModelProvider: ProductDetailsViewModel by viewModels {
            ProductDetailsViewModelFactory(
                SubscriptionRepository
            )
        }

        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModelProvider)
        // get the navigation controller
        binding.actionButton.setOnClickListener {
            Navigation.findNavController(it)
                .navigate(R.id.action_subscriptionProductDetailsFragment_to_screenSlidePagerFragment)
        }

        // One dialog per view creation, reused and refilled for each non-null message.
        val modalDialog = ModalDialogFragment()
        viewModelProvider.anotherCreditCardMessage.observe(
            viewLifecycleOwner,
            object : Observer<Message?> {
                override fun onChanged(card: Message?) {
                    // Null emissions are ignored. Until a message arrives, the exit button gets no
                    // click listener from this code.
                    if (card != null) {
                        // Reads the current value again rather than the callback argument, and
                        // falls back to an empty Message if that value is null.
                        modalDialog.message = viewModelProvider.anotherCreditCardMessage.value
                            ?: Message()
                        modalDialog.listener = ModalDialogDismissListener(modalDialog)
                        binding.exitButton.setOnClickListener(OtherCardMessageClickListener(OtherCardObserver(modalDialog, this@SubscriptionProductDetailsFragment)))
                    }
                }
            })

        viewModelProvider.creditCards.observe(viewLifecycleOwner, object : Observer<List<ProductData>?> {
            override fun onChanged(cards: List<ProductData>?) {
                // A null list is treated as empty, so the adapter then shows no rows.
                val items = cards ?: listOf()
                binding.recyclerView.apply {
                    // Each emission replaces the adapter and the layout manager, and the listener
                    // gets the same list the adapter displays.
                    adapter = ProductAdapter(
                        items, ProductDetailsLoadedListener(
                            ProductsObserver(this@SubscriptionProductDetailsFragment), items
                        )
                    )
                    layoutManager = LinearLayoutManager(requireActivity())
                }
            }
        })

        // Records the screen view. The cast on the next line assumes the host is
        // SubscriptionActivity, and throws ClassCastException under any other activity.
        SubscriptionTracker.trackEvent(
            page = "credit_card_presentation",
            type = TrackingEventType.SCREEN
        )

        (activity as SubscriptionActivity).populateMoreMenu()
        return binding.root
    }

    /**
     * Runs on every resume, so the toolbar is shown and the progress hidden each time this screen
     * comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as SubscriptionActivity).showToolbarHideProgress()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
