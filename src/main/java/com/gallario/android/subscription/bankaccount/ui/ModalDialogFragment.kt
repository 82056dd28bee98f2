/*
 * Full-screen dialog that shows a Message, with its body as HTML text, its first action as the
 * main button, an optional second action as an exit link and a close icon. Callers must set
 * message before the view is created, and may set the tracking names and a listener before showing
 * it. Each action button launches its action's link, then calls the listener if one is set and
 * otherwise dismisses the dialog. A screen event is tracked when the view is built, and a click
 * event when the main button is tapped.
 */
package com.gallario.android.subscription.bankaccount.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.gallario.android.clients.core.HtmlTextView
import com.gallario.android.clients.messages.model.Message
import com.gallario.android.clients.utilities.ActionLinkLauncher
import com.gallario.android.subscription.R
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.databinding.SubscriptionMessageModalBinding
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.ui.TrackingEventType

class ModalDialogFragment : DialogFragment() {
    lateinit var binding: SubscriptionMessageModalBinding
    lateinit var message: Message
    /**
     * eventName and eventCategory label the primary-button click event, while screenName and
     * screenCategory label the screen event.
     */
    var eventName: String? = null
    var eventCategory: String? = null
    var screenName: String? = null
    var screenCategory: String? = null
    /**
     * When set, every button defers to it and the dialog does not dismiss itself. The listener
     * methods return Unit, so the elvis dismiss runs only when listener is null.
     */
    var listener: ActionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Dialog);
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_bankaccount_modal_dialog, container, false
        ) as SubscriptionMessageModalBinding

        // Turns literal backslash-n sequences in the body into real line breaks.
        val body = message.body.replace("\\n", "\n")
        binding.closeModalImageView.setOnClickListener {
            this.listener?.onCloseClick() ?: dismiss()
        }
        binding.messageTextView.apply {
            setText(body, HtmlTextView.TextStyle.MESSAGE_DARK)
            setupWebClient(SubscriptionRepository.currentFeatureId, null, null)
        }
        // Reading actions[0] requires the message to carry at least one action, or it throws
        // IndexOutOfBoundsException.
        binding.actionButton.text = message.actions[0].label
        binding.actionButton.setOnClickListener {
            SubscriptionTracker.trackEvent(eventCategory, eventName, type = TrackingEventType.CLICK)
            ActionLinkLauncher.launch(requireContext(), message.actions[0])
            this.listener?.onPrimaryAction() ?: dismiss()
        }
        // A second action becomes the exit link, and with one action the exit view is hidden.
        if (message.actions.size > 1) {
            binding.actionButtonExitView.setText(message.actions[1].label)
            binding.actionButtonExitView.setOnClickListener {
                ActionLinkLauncher.launch(requireContext(), message.actions[1])
                this.listener?.onSecondaryAction() ?: dismiss()
            }
        } else {
            binding.actionButtonExitView.visibility = View.GONE
        }
        SubscriptionTracker.trackEvent(screenCategory, screenName, type = TrackingEventType.SCREEN)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        val lp = window?.attributes
        // FLAG_DIM_BEHIND is set with a zero dim amount, so the content behind the dialog is not
        // darkened. The !! on lp throws if the dialog has no window.
        lp?.dimAmount = 0f
        lp!!.flags = lp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window?.attributes = lp
        dialog?.window?.setWindowAnimations(R.style.Dialog)
        androidx.core.content.util.AppUtils.hideKeyboard(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Simple class name, also exposed through logTag, for use as the fragment manager tag.
         */
        val TAG: String = ModalDialogFragment::class.java.simpleName
        val logTag: String
            get() = TAG
    }

    /**
     * Receives the three button events in place of the default dismiss.
     */
    interface ActionListener {
        fun onPrimaryAction()
        fun onSecondaryAction()
        fun onCloseClick()
    }
}
