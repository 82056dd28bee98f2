/*
 * Shows a web view that loads the card PIN page once the PIN view model supplies its address. On
 * view creation the fragment inflates the binding and enables JavaScript. It then attaches a
 * loading observer and two result observers to the view model and calls loadPin. The observers
 * read the binding, so it must be assigned before they are registered.
 */
package com.gallario.android.clients.pinByWeb.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import com.gallario.android.clients.R
import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.core.CustomerActivity
import com.gallario.android.clients.core.ui.BaseFragment
import com.gallario.android.clients.databinding.WebViewBinding
import com.gallario.android.clients.pin.viewmodel.PinViewModel
import com.gallario.android.clients.pin.viewmodel.PinViewModelFactory
import com.gallario.android.clients.rating.RatingFunnel

class PinByWebFragment : BaseFragment() {

    /**
     * The view model is created on the first getViewModel call, in this fragment's own store. If
     * the arguments or the selectedCreditCardId entry are missing, toString turns the null into
     * the text "null" for the factory.
     */
    private val viewModelLazy: Lazy<PinViewModel> =
        createViewModelLazy(
            viewModelClass = PinViewModel::class,
            storeProducer = { viewModelStore },
            factoryProducer = { PinViewModelFactory(featurePath, arguments?.get("selectedCreditCardId").toString()) }
        )

    internal lateinit var binding: WebViewBinding

    private fun getViewModel() = viewModelLazy.value

    override val featurePath = "customer.accounts_credit_card_pinbyweb"

    override val title: String = ""

    /**
     * Reading this property also launches the review prompt when the rating flag is set, then
     * always reports true.
     */
    override val isLoginRequired: Boolean get() {
        if (BaseApplication.getSettings().hasFeatureFlag("customer.rating_application")) {
            RatingFunnel.showPlayStoreReview(context, this, "customer.accounts_credit_card_pinbyweb")
        }
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_credit_card_pin_by_web, container, false)

        with(binding.webView) {
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
        }

        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        getViewModel().apply {
            isLoading.observe(viewLifecycleOwner, LoadingObserver(this@PinByWebFragment))
            // Kind 0 shows the error dialog, and kind 1 loads the PIN URL into the web view.
            errorMessage.observe(viewLifecycleOwner, ResultObserver(0, this@PinByWebFragment))
            pinValue.observe(viewLifecycleOwner, ResultObserver(1, this@PinByWebFragment))
        }

        if (BaseApplication.getSettings().hasFeatureFlag("customer.rating_application")) {
            (this.activity as? CustomerActivity)?.runOnHandlerThread {
                CustomerActivity.checkRatingSuggestion("customer.accounts_credit_card_pinbyweb")
            }
        }

        getViewModel().loadPin()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
