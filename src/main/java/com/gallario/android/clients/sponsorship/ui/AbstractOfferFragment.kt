/*
 * Base screen for a sponsorship offer: subclasses supply the view model, feature id and screen
 * prefix and implement refreshContent, while this class drives loading, routing, sharing and the
 * QR code flows. observeOfferState starts the load and reacts to each offer state. On success it
 * may swap itself for the rules acknowledgment or the how-to screen, then refreshes content; on
 * error it shows a message or error dialog. onResume shows the toolbar QR item and routes its
 * click to the QR dialog, which can save the code to the gallery or share its text; onPause hides
 * the item. Every host cast assumes a SponsorshipActivity.
 */
package com.gallario.android.clients.sponsorship.ui

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.gallario.android.clients.R
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.core.api.ApiError
import com.gallario.android.clients.core.api.LoadingState
import com.gallario.android.clients.core.api.SuccessState
import com.gallario.android.clients.core.helpers.DocumentDownloader
import com.gallario.android.clients.core.helpers.QrCodeGenerator
import com.gallario.android.clients.messages.ui.MessagesDialogFragment
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.clients.sponsorship.SponsorshipActivity
import com.gallario.android.clients.sponsorship.data.AmountOffer
import com.gallario.android.clients.sponsorship.data.Offer
import com.gallario.android.clients.sponsorship.data.OfferDetailsContent
import com.gallario.android.clients.sponsorship.data.QRCodeMessageStepContent
import com.gallario.android.clients.sponsorship.viewmodel.OfferViewModel
import com.gallario.android.clients.tracking.AtInternetTracker
import com.gallario.android.clients.utilities.DialogHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

abstract class AbstractOfferFragment : Fragment() {

    /**
     * Passed as the request code when shareOffer hands the email over to AppUtils.composeEmail.
     */
    internal val requestCode = 1001

    /**
     * Never assigned in this class; reading it before a subclass or caller sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var offer: Offer

    /**
     * Source of the offer state, the rules and legal links, the share texts and the QR code string
     * used throughout this class.
     */
    internal abstract val viewModel: OfferViewModel

    /**
     * Used as the analytics feature, passed to link opening and dialogs, and put in the arguments
     * of the rules acknowledgment screen.
     */
    abstract val featureId: String

    /**
     * Prepended to every analytics event name, so a prefix of "Home" turns "OfferView" into
     * "HomeOfferView".
     */
    abstract val screenPrefix: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs once per fragment instance, not on each resume; a recreated fragment tracks the
        // page again.
        AtInternetTracker.trackPageWithBundle(featureId, eventName = screenPrefix + "OfferView")
    }

    /**
     * Must be called while attached, because a null context makes the non-null cast to
     * ClipboardManager throw; the text serves as both the clip label and its content.
     */
    protected fun copyToClipboard(text: String) {
        val clipboard =
            context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText(text, text)
        clipboard.setPrimaryClip(clipData)
        Toast.makeText(activity, resources.getString(R.string.sponsorship_copy), Toast.LENGTH_LONG)
            .show()
        AtInternetTracker.trackEventWithFeature(
            featureId,
            "copy_code",
            screenPrefix + "CopyCode"
        )
    }

    /**
     * Tracks the tap first, then lets the host activity open the rules link held by the view
     * model.
     */
    protected fun openRulesDetails() {
        AtInternetTracker.trackEventWithBundle(
            featureId,
            eventName = screenPrefix + "RulesDetailsInOffer"
        )
        (requireActivity() as SponsorshipActivity).openActionLink(viewModel.rulesLink, featureId)
    }

    /**
     * Fills the amount detail view from the offer and its detail texts, or hides the view when
     * there is no amount.
     */
    protected fun bindAmountDetails(
        sponsorshipOfferAmountDetailView: SponsorshipOfferAmountDetailView,
        amountOffer: AmountOffer,
        offerDetailsContent: OfferDetailsContent
    ) {

        // A zero amount hides the whole view with GONE, so it takes no layout space and none of
        // its texts are set.
        if (amountOffer.amount == 0) {
            sponsorshipOfferAmountDetailView.visibility = View.GONE
        } else {
            val title = offerDetailsContent.title
            val body = offerDetailsContent.body
            val subtitle = offerDetailsContent.subtitle
            // The amount is rendered with plain toString, so 20 shows as "20"; exponent and
            // currency strings go to their own views unchanged.
            val amount = amountOffer.amount.toString()
            val exponent = amountOffer.exponent
            val currency = amountOffer.currency

            val toolbarTitleView =
                sponsorshipOfferAmountDetailView.findViewById<TextView>(R.id.title)
            toolbarTitleView.text = title

            val toolbarBodyView = sponsorshipOfferAmountDetailView.findViewById<TextView>(R.id.body)
            toolbarBodyView.text = body

            // An empty subtitle uses INVISIBLE rather than GONE, so its space stays and the texts
            // around it do not move; the other branch sets VISIBLE so a view hidden by an earlier
            // empty bind shows again.
            if (subtitle.isEmpty()) {
                val subTitleView =
                    sponsorshipOfferAmountDetailView.findViewById<TextView>(R.id.subtitle)
                subTitleView.visibility = View.INVISIBLE
            } else {
                val subTitleView =
                    sponsorshipOfferAmountDetailView.findViewById<TextView>(R.id.subtitle)
                subTitleView.text = subtitle
                subTitleView.visibility = View.VISIBLE
            }

            val toolbarAmountView =
                sponsorshipOfferAmountDetailView.findViewById<TextView>(R.id.amount)
            toolbarAmountView.text = amount

            val toolbarExponentView =
                sponsorshipOfferAmountDetailView.findViewById<TextView>(R.id.exponent)
            toolbarExponentView.text = exponent

            val toolbarCurrencyView =
                sponsorshipOfferAmountDetailView.findViewById<TextView>(R.id.currency)
            toolbarCurrencyView.text = currency
        }
    }

    /**
     * Tracks the share, then composes an email with no recipient, using the subject and message
     * from the reward details step.
     */
    protected fun shareOffer() {
        AtInternetTracker.trackEventWithFeature(
            featureId,
            "share_code",
            screenPrefix + "ShareCode"
        )
        // The message holds literal backslash-n pairs; each one becomes a real line break, so a
        // raw "Hi\nCODE" is sent as two lines.
        val shareMessage = viewModel.rewardDetailsStep.shareMessage.replace("\\n", "\n")

        androidx.core.content.util.AppUtils.composeEmail(
            this,
            null,
            viewModel.rewardDetailsStep.mailSubject,
            shareMessage,
            requestCode
        )
    }

    /**
     * Must be called once the view exists, because viewLifecycleOwner throws otherwise. The load
     * is started before observing, and the observer stops with the view's lifecycle.
     */
    protected fun observeOfferState(loaderView: ViewGroup?) {
        viewModel.loadOffer()
        viewModel.offerState.observe(viewLifecycleOwner, Observer {
            if (it is SuccessState) {
                // The rules acknowledgment wins over the how-to, and each is shown only while its
                // flag in the arguments is false; null arguments skip both redirects and reach the
                // toolbar branch.
                if (viewModel.isRulesAcknowledgmentDisplayed && arguments != null && !arguments!!.getBoolean(
                        "rulesAckHasBeenDisplayed"
                    )
                ) {
                    // Pops the offer's entry as the how-to does, so Back on the rules leaves no
                    // screen under them.
                    requireActivity().onBackPressed()
                    (requireActivity() as SponsorshipActivity).hideToolbar()
                    (requireActivity() as BaseActivity).showFragment(
                        RulesAcknowledgmentFragment(),
                        bundleOf("featureId" to featureId), false
                    )
                } else if (viewModel.isHowToDisplayed && arguments != null && !arguments!!.getBoolean(
                        "howToAHasBeenDisplayed"
                    )
                ) {
                    // Same pop of the offer entry as in the rules branch before the how-to pager
                    // is shown in its place.
                    requireActivity().onBackPressed()
                    (requireActivity() as SponsorshipActivity).hideToolbar()
                    (requireActivity() as BaseActivity).showFragment(
                        ScreenSlidePagerFragment(),
                        Bundle(), false
                    )
                } else {
                    (requireActivity() as SponsorshipActivity).showToolbar()
                    (requireActivity() as SponsorshipActivity).setToolbarTitle(it.data!!.pageTitle)
                }
                // Runs after whichever branch was taken, including both redirects, so subclasses
                // must be able to bind content even while the screen is being replaced.
                refreshContent()
                (requireActivity() as SponsorshipActivity).removeLoaderView(loaderView)
            } else if (it is ApiError) {
                (requireActivity() as SponsorshipActivity).removeLoaderView(loaderView)
                // This error code gets a two-action message dialog; any other error, or one
                // without details, falls through to the generic error dialog.
                if (it.details != null && it.details.errorCode == 120511) {
                    val messagesDialogFragment = MessagesDialogFragment.newInstance(featureId)

                    // The message must hold at least two actions, both ActionLink, or the indexing
                    // and casts below throw.
                    val message = viewModel.errorMessageFor(it.details)

                    val label0 = (message.actions[0] as ActionLink).label
                    val label1 = (message.actions[1] as ActionLink).label

                    // linkedMapOf keeps the labels in action order, 0 then 1; two actions with the
                    // same label would collapse into one entry, keeping the second listener.
                    val listeners = linkedMapOf<String, View.OnClickListener>(
                        label0 to ActionClickListener(0, MessageHandler(this), message),
                        label1 to ActionClickListener(1, MessageHandler(this), message)
                    )

                    messagesDialogFragment.setMessage(message)
                    // Non-blocking, so the user may dismiss it, and that dismissal goes to
                    // BackPressListener.
                    messagesDialogFragment.setBlocking(false)
                    messagesDialogFragment.setActionClickListeners(listeners)
                    messagesDialogFragment.setDismissListener(BackPressListener(MessageHandler(this)))
                    messagesDialogFragment.show(
                        (requireActivity() as SponsorshipActivity).supportFragmentManager,
                        "MessagesDialogFragment"
                    )
                } else {
                    // Shows the server message when the details carry one, else the default error
                    // text, with a fixed primary label.
                    DialogHelper.showErrorDialogWithDefaults(
                        (requireActivity() as BaseActivity),
                        featureId,
                        getString(R.string.error_title),
                        it.details?.message ?: getString(R.string.error_default),
                        primaryLabel = "Quitter",
                        callback = FinishListener(MessageHandler(this))
                    )
                }
                // Tracked for both kinds of error dialog, under the feature id plus "/error", so
                // feature "abc" reports as "abc/error".
                AtInternetTracker.trackPageWithBundle(
                    featureId + "/error",
                    eventName = screenPrefix + "OfferApiError"
                )
            } else if (it is LoadingState) {
                (requireActivity() as SponsorshipActivity).showLoaderView(loaderView, context)
                (requireActivity() as SponsorshipActivity).hideToolbar()
            }
        })
    }

    /**
     * Implemented by subclasses to bind the view model's data to their views; called after every
     * successful load.
     */
    abstract fun refreshContent()

    /**
     * Tracks the tap, then lets the host activity open the legal obligations link from the view
     * model.
     */
    protected fun openConditionsDetails() {
        AtInternetTracker.trackEventWithBundle(
            featureId,
            eventName = screenPrefix + "ConditionsDetailsInOffer"
        )
        (requireActivity() as SponsorshipActivity).openActionLink(
            viewModel.legalObligationsLink,
            featureId
        )
    }

    /**
     * Prepare a dialog fragment with a bitmap and texts to be displayed
     * Show Qr code in a dialog window
     */
    private fun showQrCodeDialog() {

        // Tracked each time the dialog is opened, before any of its buttons is used.
        AtInternetTracker.trackEventWithFeature(
            featureId,
            "open_qrcode",
            screenPrefix + "OpenQrcode"
        )

        // Read once here; the share listener below captures this value for its QR code text.
        val qrCodeMessageStep: QRCodeMessageStepContent = viewModel.qrCodeMessageStep

        val qrCodeFragment = QRCodeFragment()
        qrCodeFragment.bitMapString = viewModel.qrCodeImage
        qrCodeFragment.qrCodeTitle = qrCodeMessageStep.title
        qrCodeFragment.bodyMessage = qrCodeMessageStep.body
        qrCodeFragment.actionButtonLabel = qrCodeMessageStep.firstActionLabel
        qrCodeFragment.actionButtonExitLabel = qrCodeMessageStep.secondActionLabel
        // The listener captures qrCodeFragment so that closing and sharing can dismiss the same
        // instance.
        qrCodeFragment.listener = object : QRCodeFragment.QRCodeFragmentListener {
            override fun onCloseClick() = qrCodeFragment.dismiss()

            override fun saveQrCodeFromButton() {
                saveQrCode()
            }

            override fun shareQrCodeFromButton() {
                /*
                Create an intent that will send the qr code via sms
                 */
                val newIntent = Intent(android.content.Intent.ACTION_SEND)
                // Shares the QR code's text, not its image, which is what lets SMS apps handle the
                // intent.
                newIntent.type = "text/plain"
                newIntent.putExtra(Intent.EXTRA_TEXT, qrCodeMessageStep.qrCodeText)
                val queryIntentActivitiesInPackage = requireActivity().packageManager.queryIntentActivities(
                    newIntent, PackageManager.MATCH_DEFAULT_ONLY
                )
                // An activity whose package ends in ".sms" or ".mms" is preferred; when none is
                // found, the system resolves the plain-text ACTION_SEND.
                if (queryIntentActivitiesInPackage != null && !queryIntentActivitiesInPackage.isEmpty()) {
                    // The first match in the order the package manager returns wins.
                    val smsAppInfo = queryIntentActivitiesInPackage.firstOrNull {
                        it.activityInfo.packageName.endsWith(".sms") || it.activityInfo.packageName.endsWith(".mms")
                    }
                    if (smsAppInfo != null) {
                        // Binding to one package sends the intent straight to that app with no
                        // chooser.
                        newIntent.setPackage(smsAppInfo.activityInfo.packageName)
                    }
                    startActivity(newIntent)

                    // Dismissed only after the share app is launched.
                    qrCodeFragment.dismiss()

                    //tracking analytique pour le partage du qr code
                    AtInternetTracker.trackEventWithFeature(
                        featureId,
                        "share_qrcode",
                        screenPrefix + "ShareQrcode"
                    )
                } else {
                    // Reached only when no activity handles the intent; the alert uses hard-coded
                    // texts instead of string resources.
                    val dialogBuilder =
                        AlertDialog.Builder(requireContext())
                    val alertDialog = dialogBuilder.create()
                    alertDialog.setTitle("Probl√®me avec l'application de messagerie")
                    alertDialog.setMessage(
                        "Un probl√®me est survenu avec l'application Message sur votre t√©l√©phone, elle est utile pour l'envoi se votre Qr Code.\n" +
                                " D√©solé avons nous l'exp√©rience idéale"
                    )
                    alertDialog.show()
                }

            }
        }
        // The tag lets clearQrCode find and close this instance later.
        qrCodeFragment.show(requireActivity().supportFragmentManager, QRCodeFragment.fragmentTag)
    }

    /**
     * The toolbar menu must already contain action_qr_code_share, because findItem's result is
     * used without a null check. The listener is set again on each resume, so the most recently
     * resumed offer screen handles the click.
     */
    override fun onResume() {
            super.onResume()

        (requireActivity() as SponsorshipActivity).toolbar.menu.findItem(R.id.action_qr_code_share).isVisible = true
        (requireActivity() as SponsorshipActivity).toolbar.setOnMenuItemClickListener {
            // Every item click returns true, so other toolbar items are consumed here as well.
            when (it.itemId) {
                R.id.action_qr_code_share -> {
                    showQrCodeDialog()
                    true
                }
                else -> true
            }
        }
    }

    /**
     * Hides the QR item so it only shows while an offer screen is resumed; the click listener set
     * in onResume is left in place.
     */
    override fun onPause() {
        super.onPause()
        (requireActivity() as SponsorshipActivity).toolbar.menu.findItem(R.id.action_qr_code_share).isVisible = false
    }


    /**
     * Apply a background to transparent qr code
     */
    private fun applyBackground(originalBitmap: Bitmap, color : Int): Bitmap {
        //create a bitmap with a background
        val bitmapWithBackground =
            Bitmap.createBitmap(originalBitmap.width, originalBitmap.height, originalBitmap.config)

        // Filling the whole bitmap first makes the color show wherever the drawn code is
        // transparent.
        bitmapWithBackground.eraseColor(color)
        //draw qr code above the background
        val canvas = Canvas(bitmapWithBackground)
        // Drawn at the origin with no Paint, as both bitmaps have the same size.
        canvas.drawBitmap(originalBitmap, 0f, 0f, null)
        // The source is no longer needed once drawn, so its pixel memory is released now.
        originalBitmap.recycle()
        return bitmapWithBackground
    }

    /**
     * Save the qr code in phone gallery.
     */
    private fun saveQrCode() {

        //check if storage permissions has been granted
        if (!DocumentDownloader().hasStoragePermission(context)) {
            DocumentDownloader().requestFragmentPermission(this)
            return
        }

        // Tracked under the feature id plus "/qrcode", so feature "abc" reports as "abc/qrcode".
        AtInternetTracker.trackEventWithFeature(
                "$featureId/qrcode",
                "save_qrcode",
                screenPrefix + "SaveQrcode"
        )

        // A detached fragment stops here silently, after the save has already been tracked.
        val safeContext = context ?: return
        val contentResolver = safeContext.contentResolver ?: return

        val qrCodeMessageStep: QRCodeMessageStepContent = viewModel.qrCodeMessageStep

        val image: OutputStream?
        //compatibility with Android Q version

        //generate a qr code bitmap
        val bitmap = QrCodeGenerator.generate(viewModel.qrCodeImage)

        //generate a bitmap with background
        val newBitmap = applyBackground(bitmap, Color.WHITE)

        // The MediaStore path uses this name as is with the PNG MIME type, while the legacy path
        // adds ".png" itself.
        val imageName = getString(R.string.sponsorship_image_name)
        // Stays false when the stream is null, compress fails or an IOException is thrown, and
        // that leads to the error dialog below.
        var saved = false
        try {
            // From Android Q the image goes through MediaStore under DCIM/gallario; earlier
            // versions write the file directly into the public DCIM folder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, imageName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                    put(
                            MediaStore.MediaColumns.RELATIVE_PATH,
                            Environment.DIRECTORY_DCIM + "/gallario"
                    )
                }

                // The row is placed under DCIM/gallario through RELATIVE_PATH, so no storage path
                // is built on this branch.
                val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

                // A null uri from insert leaves image null, and nothing is written.
                image = uri?.let { contentResolver.openOutputStream(it) }
            } else {
                // The legacy branch builds DCIM/gallario under public external storage by hand.
                @Suppress("DEPRECATION") val imageDirectory = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM
                ).toString() + File.separator + "gallario"

                val file = File(imageDirectory)

                // mkdir creates one level only and its result is ignored; if the folder cannot be
                // made, opening the file throws FileNotFoundException, an IOException, and saved
                // stays false.
                if (!file.exists()) {
                    file.mkdir()
                }

                val imageFile = File(
                        imageDirectory,
                        "$imageName.png"
                )
                // FileOutputStream truncates an existing file, so saving again overwrites the
                // earlier image of the same name.
                image = FileOutputStream(imageFile)
            }

            if (image != null) {
                // PNG is lossless, so the quality of 100 has no effect; saved takes compress's own
                // success value.
                saved = newBitmap.compress(Bitmap.CompressFormat.PNG, 100, image)
                image.flush()
                image.close();
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Recycled on every path, after the write or the failure, as the bitmap is not used past
        // this point.
        newBitmap.recycle()

        // The dialog reports success with the step's texts, and any failure with the generic error
        // texts.
        val builder = AlertDialog.Builder(safeContext)
        if (saved) {
            builder.setTitle(qrCodeMessageStep.savedSuccessTitle)
                .setMessage(qrCodeMessageStep.savedSuccessBody)
        } else {
            builder.setTitle(getString(R.string.error_title))
                .setMessage(getString(R.string.error_default))
        }

        // The shared stateless listener just dismisses the dialog.
        builder.setPositiveButton(android.R.string.ok, DismissClickListener)

        builder.show()

    }

    /**
     * Reacts only to the storage request code used by DocumentDownloader; other request codes are
     * ignored.
     */
    override fun onRequestPermissionsResult(
            requestCode: Int, permissions: Array<out String>,
            grantResults: IntArray
    ) {
        //detect is request permission is following a qr code save
        val storagePermissionRequestCode = DocumentDownloader.REQUEST_CODE_WRITE_STORAGE
        if (storagePermissionRequestCode != null && requestCode == storagePermissionRequestCode) {
            // saveQrCode runs once for each granted entry, so a result granting two permissions
            // saves twice, and a denial does nothing.
            for (grantResult in grantResults) {
                //if permission is granted save the picture
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    saveQrCode()
                }
            }
        }
    }

    /**
     * A single stateless object, so every save dialog can share it.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, i: Int) {
            dialogInterface.dismiss()
        }
    }

    /** Gives the message dialog's listeners the offer screen that shows the message. */
    class MessageHandler(val owner: AbstractOfferFragment)

    companion object {
        /**
         * Lets code in this module reach the private applyBackground; it recycles the bitmap
         * passed in, just like the method it calls.
         */
        internal fun applyBackgroundFor(fragment: AbstractOfferFragment, bitmap: Bitmap, color: Int) =
            fragment.applyBackground(bitmap, color)

        /** Closes the QR code dialog shown over the offer screen. */
        internal fun clearQrCode(fragment: AbstractOfferFragment) =
            (fragment.requireActivity().supportFragmentManager.findFragmentByTag(QRCodeFragment.fragmentTag) as? QRCodeFragment)?.dismiss()
    }
}
