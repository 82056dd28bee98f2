/*
 * Declares the feature keys for the strong authentication form and resolve screens and adds both
 * to FeatureRegistry through registerScreens. It also holds helpers that open or close OTP
 * dialogs. showOtpDialog picks one of three dialogs: a message dialog, an information step dialog
 * or a start-step temporary dialog. The last two take the OTP from OtpChallengeManager's
 * currentOtp, not from the otp argument. dismissOtpFragments walks the activity's fragments from
 * the top down, skipping OTP dialogs, selectable markers and message dialogs, and cleans up the
 * first other fragment that is still attached.
 */
@file:JvmName("StrongAuthNavigation")

package com.gallario.android.clients.session

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.core.base.FeatureKey
import com.gallario.android.clients.core.base.FeatureRegistry
import com.gallario.android.clients.core.ui.SelectableMarker
import com.gallario.android.clients.messages.model.Message
import com.gallario.android.clients.messages.ui.MessagesDialogFragment
import com.gallario.android.clients.navigation.ui.activity.DismissibleOtpActivity
import com.gallario.android.clients.navigation.ui.activity.NavigationActionLinkLoaderActivity
import com.gallario.android.clients.otp.model.Otp
import com.gallario.android.clients.otp.ui.BaseOtpFragmentDialog
import com.gallario.android.clients.otp.ui.OtpInformationStepDialogFragment
import com.gallario.android.clients.otp.ui.OtpTempDialogFragment
import com.gallario.android.clients.otp.ui.StrongAuthResolveActivity

// Regroups navigation helpers for strong auth process

val strongAuthFormScreen = FeatureKey(
    FeatureKey.Scope.Customer,
    "strong_authentication_form",
    NavigationActionLinkLoaderActivity::class.java,
    FeatureKey.UsageType.Connected,
)
val strongAuthResolveScreen = FeatureKey(
    FeatureKey.Scope.Customer,
    "strong_authentication_resolve_prepare",
    StrongAuthResolveActivity::class.java,
    FeatureKey.UsageType.Both,
)

/**
 * A null activity, or one that is not a BaseActivity, is left untouched.
 */
fun dismissOtpFragments(activity: Activity?) {
    if (activity == null) return
    if (activity is BaseActivity) {
        val fragmentCount = activity.supportFragmentManager.fragments.count()
        var shouldRemoveBottomSheet = false
        // Walks from the last fragment to the first. For example, with fragments [A, OtpDialog,
        // Marker]: index 2 sets the bottom-sheet flag, index 1 is skipped, and index 0 (A) has its
        // loader view removed and is resumed, which ends the loop.
        for (index in fragmentCount - 1 downTo 0) {
            val fragment = activity.supportFragmentManager.fragments[index]

            when {
                fragment is BaseOtpFragmentDialog -> {
                    continue
                }
                fragment is SelectableMarker -> {
                    shouldRemoveBottomSheet = true
                    continue
                }
                // MessagesDialogFragment instances are not removed here
                fragment is MessagesDialogFragment -> {
                    continue
                }
                // Only the first non-skipped fragment that still has an activity is handled, and
                // the loop stops after it. A fragment whose activity is null matches no branch and
                // is passed over.
                fragment.activity != null -> {
                    fragment.view?.let { view ->
                        (fragment.activity as? BaseActivity)?.removeLoaderView(view as ViewGroup)
                    }
                    fragment.onResume()
                    break
                }
            }
        }
        // Pops a single back stack entry, however many selectable markers were found.
        if (shouldRemoveBottomSheet) {
            activity.supportFragmentManager.popBackStack()
        }
        // Closes a DismissibleOtpActivity after its fragments have been handled.
        if (activity is DismissibleOtpActivity) activity.finish()
    }
}

fun registerScreens() {
    FeatureRegistry.add(strongAuthFormScreen)
    FeatureRegistry.add(strongAuthResolveScreen)
}

fun showOtpDialog(
    fragmentManager: FragmentManager,
    otp: Otp,
    message: Message?,
    featureId: String,
) {
    // A message wins over the OTP, and no OTP dialog is shown in that case.
    if (message != null) {
        val dialogFragment = MessagesDialogFragment.newInstance(featureId)
        dialogFragment.setMessage(message)
        dialogFragment.setBlocking(true)
        // The user can cancel the dialog only when the message offers no actions.
        dialogFragment.isCancelable = message.actions.isEmpty()
        dialogFragment.show(fragmentManager, "MessagesDialogFragment")
    } else {
        // An OTP with a presentation screen starts at the information step; otherwise the
        // temporary dialog opens at its START step.
        if (otp.presentationScreen != null) {
            OtpInformationStepDialogFragment
                .newInstance(featureId, OtpChallengeManager.getInstance().currentOtp)
                .show(fragmentManager, "OtpFirstStepDialogFragment")
        } else {
            OtpTempDialogFragment.newInstance(
                featureId,
                OtpTempDialogFragment.Step.START,
                OtpChallengeManager.getInstance().currentOtp,
            ).show(fragmentManager, "OtpTempDialogFragment")
        }
    }
}
