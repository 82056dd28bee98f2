package com.gallario.android.clients.utilities

import android.view.View
import androidx.annotation.AnyRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.gallario.android.clients.R
import com.gallario.android.clients.core.ui.CommonDialogFragment
import com.gallario.android.clients.navigation.model.ActionLink

/**
 * Helper to display dialog based on [CommonDialogFragment]
 * - Confirm
 * - Error
 * - Warning
 */
object DialogHelper {

    /**
     * Show a dialog once with arguments given depending on the caller
     * @param activity the caller context
     * @param featureId used as screen name for path for data tracking
     * @param title the dialog title, empty if null
     * @param details the dialog content, empty if null
     * @param actionLinks a list of links, ignored if null or empty
     * @param listener associated to the exit action button; without it and without links the exit action opens the dashboard home
     * @param animationRes raw animation resource, [R.raw.confirm] if not positive
     * @param cancelable layout prop
     */
    @JvmStatic fun showConfirmDialog(
        activity: AppCompatActivity,
        featureId: String,
        title: String?,
        details: String?,
        actionLinks: List<ActionLink>?,
        listener: View.OnClickListener?,
        @AnyRes animationRes: Int,
        cancelable: Boolean
    ) {
        // The style argument is set before the setters, all on the fresh fragment before it is
        // shown.
        val dialog = CommonDialogFragment().apply {
            arguments = bundleOf("style" to "confirm")
            setTitle(title ?: "")
            setDetails(details ?: "")
            setScreenName(featureId)
            // Zero and negative values both fall back to the confirm animation, so callers can
            // pass 0 to mean the default.
            setAnimationRes(if (animationRes <= 0) R.raw.confirm else animationRes)
            isCancelable = cancelable
        }

        val defaultButtonLabel = activity.applicationContext.getString(R.string.default_back)

        // An empty list is treated like null so that the home fallback below still applies.
        actionLinks?.takeIf(List<ActionLink>::isNotEmpty)?.let(dialog::setActionLinks)

        // A caller listener always gets the default back label; there is no way to pass a custom
        // exit label here.
        listener?.let { dialog.setExitAction(defaultButtonLabel, it)  }
        // Without a listener and without links the dialog would have no way out, so the exit
        // button opens the dashboard home instead.
        if (listener == null && (actionLinks == null || actionLinks.isEmpty())) {
            dialog.setExitAction(defaultButtonLabel, HomeNavigationClickListener(activity))
        }

        dialog.show(activity.supportFragmentManager, "ConfirmDialog")
    }

    /**
     * Show a dialog once with arguments given depending on the caller
     * @param activity the caller context
     * @param featureId used as screen name for path for data tracking
     * @param title the dialog title, default error title if null
     * @param details the dialog content, default error message if null
     * @param primaryLabel button label
     * @param exitLabel button label
     * @param listener notified on primary (onPositive) and exit (onNegative) clicks
     * @param cancelable layout prop
     */
    @JvmOverloads
    @JvmStatic fun showErrorDialog(
        activity: AppCompatActivity,
        featureId: String,
        title: String? = activity.applicationContext.getString(R.string.error_default_title),
        details: String? = activity.applicationContext.getString(R.string.error_default),
        primaryLabel: String? = null,
        exitLabel: String? = null,
        listener: DialogCallback? = null,
        cancelable: Boolean = false
    ) {
        val dialog = CommonDialogFragment().apply {
            arguments = bundleOf("style" to "error")
            // Defaults only cover Java callers or explicit nulls; with Kotlin defaults the title
            // is already set.
            setTitle(title ?: activity.applicationContext.getString(R.string.error_default_title))
            setDetails(details ?: activity.applicationContext.getString(R.string.error_default))
            setScreenName(featureId)
            setAnimationRes(R.raw.erreur)
            isCancelable = cancelable
        }

        // The listener is read at click time, so a null callback leaves the buttons clickable but
        // inert.
        primaryLabel?.run { dialog.setPrimaryAction(this) { listener?.onPositive() } }
        exitLabel?.run { dialog.setExitAction(this) { listener?.onNegative() } }

        // Ensures at least one button: with neither label, a retry exit button still reports
        // onNegative.
        if (primaryLabel == null &&
            exitLabel == null) {
            val defaultButtonLabel = activity.applicationContext.getString(R.string.error_return_retry)
            dialog.setExitAction(defaultButtonLabel) { listener?.onNegative()  }
        }

        dialog.show(activity.supportFragmentManager, "ErrorDialog")
    }

    /** [showErrorDialog] with its buttons and a non-cancelable dialog, for Java callers. */
    @JvmStatic fun showSimpleErrorDialog(activity: AppCompatActivity, featureId: String, title: String?, details: String?,
        primaryLabel: String?, exitLabel: String?, listener: DialogCallback?) =
        showErrorDialog(activity, featureId, title, details, primaryLabel, exitLabel, listener)

    /** [showErrorDialog] with the listener named callback, for Kotlin callers. */
    fun showErrorDialogWithDefaults(
        activity: AppCompatActivity,
        featureId: String,
        title: String? = activity.applicationContext.getString(R.string.error_default_title),
        details: String? = activity.applicationContext.getString(R.string.error_default),
        primaryLabel: String? = null,
        exitLabel: String? = null,
        callback: DialogCallback? = null,
        cancelable: Boolean = false
    ) = showErrorDialog(activity, featureId, title, details, primaryLabel, exitLabel, callback, cancelable)

    /**
     * Show a dialog once with arguments given depending on the caller
     * @param activity the caller context
     * @param featureId used as screen name for path for data tracking
     * @param title the dialog title
     * @param details the dialog content
     * @param primaryLabel button label
     * @param exitLabel button label
     * @param listener notified on primary (onPositive) and exit (onNegative) clicks
     * @param exitAction2Label secondary action label, shown only with [exitAction2Listener]
     * @param exitAction2Listener secondary action listener, shown only with [exitAction2Label]
     * @param cancelable layout prop
     */
    @JvmStatic fun showWarningDialog(
        activity: AppCompatActivity,
        featureId: String,
        title: String,
        details: String?,
        primaryLabel: String?,
        exitLabel: String?,
        listener: DialogCallback?,
        exitAction2Label: String?,
        exitAction2Listener: View.OnClickListener?,
        cancelable: Boolean
    ) {
        val dialog = CommonDialogFragment().apply {
            arguments = bundleOf("style" to "warning")
            setTitle(title)
            setDetails(details)
            setScreenName(featureId)
            setAnimationRes(R.raw.warning_orange)
            isCancelable = cancelable
        }

        // The secondary action is added only when both label and listener are present; either
        // alone is dropped.
        if (exitAction2Label != null && exitAction2Listener != null) {
            dialog.setSecondaryAction(exitAction2Listener, exitAction2Label)
        }
        // With no primary and no exit label the warning dialog shows no buttons of its own, unlike
        // the error dialog.
        primaryLabel?.run { dialog.setPrimaryAction(this) { listener?.onPositive() } }
        exitLabel?.run { dialog.setExitAction(this) { listener?.onNegative() } }
        dialog.show(activity.supportFragmentManager, "WarningDialog")
    }
}
