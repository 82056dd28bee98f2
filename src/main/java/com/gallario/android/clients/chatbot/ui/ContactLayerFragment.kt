/*
 * Shows the contact and help screen. On view creation it observes the view model's contact info
 * and starts a load. Loading shows the activity's loader, success renders the info, and an error
 * shows a dialog whose positive button reloads. Rendering fills the header, a chatbot card, up to
 * ten FAQ rows and the contact section. The companion helpers give the click listeners and the
 * dialog callback access to the private view model and the chatbot opening logic.
 */
package com.gallario.android.clients.chatbot.ui

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.gallario.android.clients.R
import com.gallario.android.clients.chatbot.ChatbotFeatures
import com.gallario.android.clients.chatbot.model.ContactLayerInfo
import com.gallario.android.clients.chatbot.repository.ChatBotState
import com.gallario.android.clients.chatbot.viewmodel.ContactHelpViewModel
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.core.CustomerActivity
import com.gallario.android.clients.core.api.ApiError
import com.gallario.android.clients.core.api.LoadingState
import com.gallario.android.clients.core.api.SuccessState
import com.gallario.android.clients.core.ui.BaseFragment
import com.gallario.android.clients.databinding.FaqContactBinding
import com.gallario.android.clients.tracking.AtInternetTracker
import com.gallario.android.clients.utilities.DialogHelper
import java.util.Date

class ContactLayerFragment : BaseFragment() {

    /**
     * Set in onCreateView; reading it before then throws, so every use has to come after the view
     * exists.
     */
    private lateinit var binding: FaqContactBinding

    /**
     * Scoped to this fragment, so the same instance survives configuration changes and is reached
     * by ContactLayerCallback through viewModelOf.
     */
    private val viewModel: ContactHelpViewModel by viewModels()

    override val featurePath: String
        get() = ChatbotFeatures.contactLayerFeature.name

    /**
     * Reading this property also shows the bottom navigation on the hosting activity, so each read
     * has that visible side effect.
     */
    override val isLoginRequired: Boolean
        get() {
            (activity as CustomerActivity?)?.showBottomNavigation()
            return true
        }

    override val title2: String?
        get() = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact_layer, container, false)
        // Binds to the view lifecycle rather than the fragment's, so binding observers stop when
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        // Observed with viewLifecycleOwner so a recreated view gets a fresh observer and the old
        // one is dropped.
        viewModel.contactInfoData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is SuccessState -> {
                    renderInfo(result.data)
                    (activity as? BaseActivity)?.removeLoaderView(this@ContactLayerFragment.view)
                }
                is ApiError -> {
                    (activity as? BaseActivity)?.removeLoaderView(this@ContactLayerFragment.view)
                    showError()
                }
                is LoadingState -> (activity as? BaseActivity)?.showLoaderView(this@ContactLayerFragment.view, context)
            }
        }
        // Runs after the observer is registered, so the loading and result states from this call
        // reach the UI.
        viewModel.loadContactInfo()
    }

    /**
     * Can run again on each success, for example after a retry; the steps below are written so
     * that a second pass does not duplicate content.
     */
    private fun renderInfo(info: ContactLayerInfo) {
        binding.apply {
            title.text = info.title
            greetingTextView.text = HtmlCompat.fromHtml(info.greeting, HtmlCompat.FROM_HTML_MODE_LEGACY)
            headerTextView.text = HtmlCompat.fromHtml(info.body, HtmlCompat.FROM_HTML_MODE_LEGACY)
            // The stub disappears from the hierarchy once it is inflated, so on a later render
            // findViewById returns null and the card is not inflated twice.
            view?.findViewById<ViewStub>(R.id.stubView)?.let { stub ->
                val lastChatbotMessage = ChatBotState.getInstance().messages.lastOrNull { it != null && !it.isFromUser }
                if (lastChatbotMessage != null) {
                    stub.layoutResource = R.layout.item_chatbot_card
                    val inflated = stub.inflate()
                    if (lastChatbotMessage.date != null) {
                        // Shows the age at minute resolution; a message sent 5 minutes before now
                        // shows as "5 minutes ago".
                        inflated?.findViewById<TextView>(R.id.timeTextView)?.text = DateUtils.getRelativeTimeSpanString(lastChatbotMessage.date!!.time, Date().time, DateUtils.MINUTE_IN_MILLIS)
                    }
                    inflated?.findViewById<TextView>(R.id.bodyTextView)?.text = HtmlCompat.fromHtml(lastChatbotMessage.answerText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    inflated?.findViewById<TextView>(R.id.linkTextView)?.let {
                        it.text = info.chatbotContinueMessage
                        it.setOnClickListener(ChatbotContinueClickListener(this@ContactLayerFragment, info))
                    }
                } else {
                    // With no chatbot message yet, it shows a prompt card whose hint comes from
                    // the info, and tapping the whole card opens the chatbot.
                    stub.layoutResource = R.layout.item_chatbot_cta
                    val inflated = stub.inflate()
                    inflated?.findViewById<TextView>(R.id.messageTextView)?.let {
                        it.hint = info.chatbotMessage
                    }
                    inflated?.setOnClickListener(ChatbotCtaClickListener(this@ContactLayerFragment))
                }
            }
            faqHeaderTextView.text = info.faqTitle
            info.faqLink?.let { link ->
                faqLinkText.text = link.label
                faqLinkText.setOnClickListener(
                    ActionLinkClickListener(
                        0,
                        link,
                        this@ContactLayerFragment
                    )
                )
            }
            // Clears earlier rows so a repeated success does not append a second copy of the list.
            faqList.removeAllViews()
            // The cap is taken before filtering, so rows can number fewer than ten; if 2 of the
            // first 10 questions have no action, only 8 rows appear, even when later questions
            // have actions.
            info.faqQuestions.take(10).forEach { question ->
                if (question.action == null) return@forEach
                val questionView = question.toView(layoutInflater, faqList)
                questionView.setOnClickListener(FaqQuestionClickListener(question, faqList, this@ContactLayerFragment, info))
                faqList.addView(questionView)
            }
            contactHeaderTextView.text = info.contactTitle
            contactBodyTextView.text = info.contactBody
            info.contactLink?.let { link ->
                contactLinkText.text = link.label
                contactLinkText.setOnClickListener(
                    ActionLinkClickListener(
                        1,
                        link,
                        this@ContactLayerFragment
                    )
                )
            }
            eliottImage.setOnClickListener(ContactClickListener(this@ContactLayerFragment))
        }
    }

    /**
     * Shows nothing when the host is not a BaseActivity; otherwise the dialog's positive button
     * triggers a reload through ContactLayerCallback.
     */
    private fun showError() {
        (activity as? BaseActivity)?.let { activity ->
            DialogHelper.showErrorDialogWithDefaults(
                activity = activity,
                featureId = featurePath,
                callback = ContactLayerCallback(this)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Exposes the private delegated view model to classes in this module, such as
         * ContactLayerCallback.
         */
        internal fun viewModelOf(fragment: ContactLayerFragment): ContactHelpViewModel {
            return fragment.viewModel
        }

        /**
         * Tracks the tap even if the fragment has no activity; in that case no feature is opened.
         */
        internal fun openChatbot(fragment: ContactLayerFragment) {
            AtInternetTracker.trackEvent(
                fragment.featurePath,
                "chatbot"
            )
            (fragment.activity as BaseActivity?)?.openFeature(ChatbotFeatures.helpChatbotFeature, fragment.featurePath)
        }
    }
}
