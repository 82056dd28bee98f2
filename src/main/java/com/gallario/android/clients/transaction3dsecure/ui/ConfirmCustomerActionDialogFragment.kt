/*
 * Shows a full-screen confirmation dialog with two HTML text views and one optional action button,
 * and back never dismisses it. Callers set title, message, buttonText, buttonStyle and listener on
 * the instance before it is shown, because onCreateView reads them once; a later button change
 * needs updateActionButton. Clicks go to ConfirmButtonClickListener, which prefers listener over
 * finishing the host. Pausing the dialog also finishes a Transaction3DSecureActivity or
 * StrongAuthResolveActivity host with success.
 */
package com.gallario.android.clients.transaction3dsecure.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.gallario.android.clients.R
import com.gallario.android.clients.core.HtmlTextView
import com.gallario.android.clients.core.HtmlTextView.Companion.setupWithDefaults
import com.gallario.android.clients.core.utils.enableScreenshots
import com.gallario.android.clients.databinding.HtmlOfferBinding
import com.gallario.android.clients.otp.ui.StrongAuthResolveActivity
import java.util.Timer
import java.util.TimerTask

class ConfirmCustomerActionDialogFragment : DialogFragment() {

    var buttonText: String? = null

    var message: String? = null

    var title: String? = null

    /**
     * Passed to setupWithDefaults on both text views; newInstance replaces this default.
     */
    var featureId: String = "ext.www_authenticated"

    /**
     * When set, it takes over the button click, and the click no longer finishes the host
     * activity.
     */
    var listener: ActionListener? = null

    var buttonStyle: ButtonStyle = ButtonStyle.PRIMARY

    lateinit var binding: HtmlOfferBinding

    /**
     * Runs function on the UI thread after duration milliseconds, scheduled on a new Timer thread,
     * and only if the fragment is still added and resumed when the timer fires; a duration of zero
     * or less runs nothing at all.
     */
    fun runAfterDelay(function: () -> Unit, duration: Long) {
        if (duration > 0) {
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    if (isAdded && isResumed) {
                        activity?.runOnUiThread { function() }
                    }
                }
            }, duration)
        }
    }

    /**
     * Needs binding, so call it only after onCreateView. A null buttonText hides the button as
     * INVISIBLE, keeping its layout space, and swaps in NoOpClickListener so an earlier handler
     * cannot fire.
     */
    fun updateActionButton() {
        val text = buttonText
        if (text != null) {
            binding.actionButton.apply {
                setText(text)
                setOnClickListener(ConfirmButtonClickListener(text, this@ConfirmCustomerActionDialogFragment))
                visibility = View.VISIBLE
            }

            when (buttonStyle) {
                ButtonStyle.PRIMARY -> {
                    binding.actionButton.setBackgroundDrawable(binding.actionButton.resources.getDrawable(R.drawable.bg_button_pink, null))
                    binding.actionButton.setTextColor(binding.actionButton.resources.getColor(android.R.color.white, null))
                }
                ButtonStyle.SECONDARY -> {
                    binding.actionButton.setBackgroundDrawable(null)
                    binding.actionButton.setTextColor(binding.actionButton.resources.getColor(R.color.linkColor, null))
                }
            }
        } else {
            binding.actionButton.apply {
                setText("")
                setOnClickListener(NoOpClickListener)
                visibility = View.INVISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses are swallowed, so back never dismisses the dialog.
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                //blocking onBackPressed
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.dialog_fragment_confirm_customer_action,
                container,
                false
        )
        // A null title or message shows as empty text.
        binding.bodyView.setText(title ?: "", HtmlTextView.TextStyle.TITLE_DARK)
        binding.bodyView.setupWithDefaults(featureId)
        binding.titleView.setText(message ?: "", HtmlTextView.TextStyle.MESSAGE_DARK)
        binding.titleView.setupWithDefaults(featureId)
        updateActionButton()

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Any pause, including the app going to the background, ends these hosts with RESULT_OK;
        // other hosts keep running.
        when (activity) {
            is Transaction3DSecureActivity -> (activity as Transaction3DSecureActivity).finishWithSuccess()
            is StrongAuthResolveActivity -> (activity as StrongAuthResolveActivity).finishWithSuccess()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // Stretches the dialog over the whole screen; the dim flag is set with a dim amount of
        // zero, so nothing behind is darkened.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val params = window?.attributes
        params?.dimAmount = 0.0f
        params!!.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window?.attributes = params
        dialog?.window?.setWindowAnimations(R.style.Dialog)
        context.enableScreenshots()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    interface ActionListener {
        fun onAction()
    }

    enum class ButtonStyle {
        PRIMARY,
        SECONDARY
    }

    companion object {

        /**
         * Sets only featureId; the other properties keep their defaults until assigned.
         */
        fun newInstance(featureId: String): ConfirmCustomerActionDialogFragment {
            return ConfirmCustomerActionDialogFragment().also { fragment ->
                fragment.featureId = featureId
            }
        }

        private val TAG = ConfirmCustomerActionDialogFragment::class.java.simpleName

        val logTag: String
            get() = TAG
    }
}
