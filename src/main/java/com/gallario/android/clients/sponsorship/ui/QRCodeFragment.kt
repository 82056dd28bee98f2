/*
 * Shows a full-screen dialog with a QR code image decoded from a string, a title, an HTML body and
 * two buttons, and passes taps to a Listener. The caller must set all five string fields before
 * the view is created, because onCreateView reads each lateinit field and throws if one is unset.
 * onSaveInstanceState saves the fields and onCreate restores them. After recreation, onCreate
 * looks up the listener again from the parent fragment or activity. ClickHandler maps a numeric
 * action to a listener callback and dismisses the dialog itself only when no listener is set.
 */
package com.gallario.android.clients.sponsorship.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.gallario.android.clients.R
import com.gallario.android.clients.core.helpers.BitmapHelper
import com.gallario.android.clients.databinding.FragmentSponsorshipQrCodeBinding
import com.gallario.android.clients.tracking.AtInternetTracker

class QRCodeFragment : DialogFragment() {

  lateinit var binding: FragmentSponsorshipQrCodeBinding
  var listener: Listener? = null
  lateinit var bitMapString: String
  lateinit var qrCodeTitle: String
  lateinit var actionButtonLabel: String
  lateinit var actionButtonExitLabel: String
  lateinit var bodyMessage: String

  companion object {
    val fragmentTag: String
      get() = TAG

    /**
     * The action code chooses the callback: 0 is the logo (close), 1 is the exit button and 2 is
     * the main button. With a null listener, the safe call yields null and the elvis falls through
     * to dismiss(). Any listener returns Unit, which is not null, so the dialog stays open and the
     * listener decides what happens next.
     */
    private class ClickHandler(
        val action: Int,
        val fragment: QRCodeFragment
    ) : View.OnClickListener {
      override fun onClick(view: View) {
        when (action) {
          0 -> onCloseClick() ?: fragment.dismiss()
          1 -> onExitClick() ?: fragment.dismiss()
          2 -> onActionClick() ?: fragment.dismiss()
          else -> throw NullPointerException()
        }
      }

      private fun onCloseClick() = fragment.listener?.onCloseClick()

      private fun onExitClick() = fragment.listener?.onExitClick()

      private fun onActionClick() = fragment.listener?.onActionClick()

    }

    private const val TAG = "QRCodeModalDialogFragment"
    private const val KEY_BITMAP = "qr_code_bitmap"
    private const val KEY_TITLE = "qr_code_title"
    private const val KEY_ACTION_LABEL = "qr_code_action_label"
    private const val KEY_EXIT_LABEL = "qr_code_exit_label"
    private const val KEY_BODY = "qr_code_body"
  }

  interface Listener {
    fun onActionClick()
    fun onExitClick()
    fun onCloseClick()
  }

  /** The offer screens' listener: the main button saves the QR code, the second one shares it. */
  interface QRCodeFragmentListener : Listener {
    fun saveQrCodeFromButton()
    fun shareQrCodeFromButton()
    override fun onActionClick() = saveQrCodeFromButton()
    override fun onExitClick() = shareQrCodeFromButton()
    override fun onCloseClick() {}
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The style is set here because it must be in place before the dialog is created.
    setStyle(STYLE_NORMAL, R.style.Dialog)
    // Each field is restored only when its key is present, so a field that was never set stays
    // uninitialized.
    savedInstanceState?.let { state ->
      state.getString(KEY_BITMAP)?.let { bitMapString = it }
      state.getString(KEY_TITLE)?.let { qrCodeTitle = it }
      state.getString(KEY_ACTION_LABEL)?.let { actionButtonLabel = it }
      state.getString(KEY_EXIT_LABEL)?.let { actionButtonExitLabel = it }
      state.getString(KEY_BODY)?.let { bodyMessage = it }
      // The listener is not saved in the bundle. An existing listener is kept; otherwise the
      // parent fragment is checked first, then the activity.
      if (listener == null) listener = parentFragment as? Listener ?: activity as? Listener
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // The isInitialized checks let the state be saved before the caller has set every field,
    // without throwing.
    if (::bitMapString.isInitialized) outState.putString(KEY_BITMAP, bitMapString)
    if (::qrCodeTitle.isInitialized) outState.putString(KEY_TITLE, qrCodeTitle)
    if (::actionButtonLabel.isInitialized) outState.putString(KEY_ACTION_LABEL, actionButtonLabel)
    if (::actionButtonExitLabel.isInitialized) {
      outState.putString(KEY_EXIT_LABEL, actionButtonExitLabel)
    }
    if (::bodyMessage.isInitialized) outState.putString(KEY_BODY, bodyMessage)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    binding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_sponsorship_qr_code, container, false)
    // These codes must match the branches in ClickHandler.onClick.
    binding.logoImage.setOnClickListener(ClickHandler(0, this))
    binding.actionButtonExit.setOnClickListener(ClickHandler(1, this))
    binding.actionButton.setOnClickListener(ClickHandler(2, this))
    binding.qrCodeImage.setImageBitmap(BitmapHelper.decodeBitmap(bitMapString))
    binding.qrCodeTitle.text = qrCodeTitle
    binding.actionButton.text = actionButtonLabel
    // The CSS rule is added before the body text is set so it applies to the HTML in bodyMessage.
    binding.messageTextView.listStyleTag.add("""
                    body{
                        font-family: 'ProximaNova-Medium"';
                        font-size: 16px;
                        color:#003883;
                        text-align: center;
                        line-height: 1.2;
                    }
                    """)
    binding.messageTextView.setText(bodyMessage)
    binding.actionButtonExit.setText(actionButtonExitLabel)
    // A page view is recorded each time the view is created, so recreation records it again.
    AtInternetTracker.trackPageWithBundle(
        "sponsorship_bank_account_offer/qrcode",
        eventName = "sPBankQrcodeView"
    )
    return binding.root
  }

  override fun onStart() {
    super.onStart()
    // The dialog window is sized to full screen here, after the dialog exists.
    val window = dialog?.window
    window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    val params = window?.attributes
    // FLAG_DIM_BEHIND is set with dimAmount 0, so nothing behind the dialog is visibly darkened.
    params?.dimAmount = 0f
    params!!.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
    // The attributes are assigned back so that the window applies the changed flags and dim
    // amount.
    window?.attributes = params

    dialog?.window?.setWindowAnimations(R.style.Dialog)
    androidx.core.content.util.AppUtils.hideKeyboard(context)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

}
