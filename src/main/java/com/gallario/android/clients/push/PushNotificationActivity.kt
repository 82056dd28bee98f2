/*
 * Runs the push-notification enrolment screen. onCreate picks a path from two stored flags. With
 * push enabled and access, it goes straight to the notification-settings check. With push enabled
 * but no access, it requests a token. With push disabled, it shows an enrolment proposal. Token
 * results come back through PushTokenObserver, and failures open a retry-or-exit dialog. Returning
 * from the system settings runs the check again. The screen ends through finishWithSuccess, which
 * records that the prompt was shown, or through finishWithTokenError.
 */
package com.gallario.android.clients.push

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import com.gallario.android.clients.R
import com.gallario.android.clients.avatar.ui.Avatar
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.core.ui.BaseButton
import com.gallario.android.clients.core.ui.BaseButtonSecondaryAction
import com.gallario.android.clients.core.ui.BaseTextView
import com.gallario.android.clients.databinding.LottieAvatarBinding
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.clients.notifications.channel.NotificationChannelHelper
import com.gallario.android.clients.notifications.data.PushNotificationRepository
import com.gallario.android.clients.push.viewmodel.PushNotificationProposalViewModel
import com.gallario.android.clients.preferences.PreferenceKey
import com.gallario.android.clients.preferences.PreferencesStore
import com.gallario.android.clients.tracking.AtInternetTracker
import com.gallario.android.clients.transaction3dsecure.feature.transaction3DSecureFeature
import com.gallario.android.clients.utilities.DialogCallback
import com.gallario.android.clients.utilities.DialogHelper
import kotlinx.coroutines.TimeoutCancellationException
import java.io.IOException

class PushNotificationActivity : BaseActivity() {

    /**
     * Assigned in onCreate. The code sets selected to true before token requests and to false once
     * a page is waiting for the user to choose.
     */
    lateinit var binding: LottieAvatarBinding
    /**
     * Read once, when the activity is constructed; later changes to the store are not seen by this
     * instance.
     */
    private val pushEnabled = BaseApplication.localStore.isPushEnabled
    /**
     * Activity-result launchers must be registered before the activity reaches STARTED, and a
     * property initializer guarantees that. The settings check re-runs whatever result code comes
     * back.
     */
    private val notificationSettingsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) {
        onNotificationPermissionResult()
    }

    /**
     * Feature name used for tracking
     */
    lateinit var featureName: String

    /**
     * Created lazily through the shared TokenViewModelFactoryProvider instance on first access,
     * which happens in onCreate when the observers are attached.
     */
    val viewModel: PushNotificationProposalViewModel by viewModels { TokenViewModelFactoryProvider.instance() }

    /**
     * featureName starts as the enrolment feature name. Only the push-enabled, no-access path in
     * onCreate replaces it, and onCreate runs before onStart tracks the page.
     */
    init {
        featureName = enrollmentInfo.name
    }

    override fun openLinkedFeature(actionLink: ActionLink?, originFeature: String?) {
        // Nothing to do
    }


    /**
     * Report an error
     *
     */
    fun reportTokenError(error: PushError) {
        // Token errors always go to the retry dialog instead of ending the activity directly.
        showEnrolmentErrorDialog(error)
    }

    /**
     * Actions following result of notification permission
     */
    fun onNotificationPermissionResult() {

        /**
         * Check if notifications are disabled after coming back from system settings page
         */
        checkNotificationsEnabled()
    }

    /**
     * Finishes with success without checking whether notifications are now on, unlike the launcher
     * callback, which re-runs the check.
     */
    fun onSettingsReturned() {
        finishWithSuccess()
    }

    /**
     * Finishes with an error
     *
     */
    fun finishWithTokenError(error: PushError) {
        // The error is published to the repository because RESULT_CANCELED itself carries no error
        // detail.
        PushNotificationRepository.postPushTokenRetrievalError(error)
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Maps the token retrieval error
     */
    fun mapTokenError(ex: Exception): PushErrorType {
        // The checks run in order and the first substring match wins. For example, an IOException
        // whose message contains SERVICE_NOT_AVAILABLE maps to SERVICE_UNAVAILABLE, and one with
        // AUTHENTICATION_FAILED maps to SERVICE_ERROR. A null message is treated as empty, so it
        // maps to UNKNOWN.
        val errorType: PushErrorType = when (ex) {
            is TimeoutCancellationException -> PushErrorType.TIMEOUT
            is IOException -> {
                val message = ex.message ?: ""
                when {
                    message.contains("SERVICE_NOT_AVAILABLE") -> PushErrorType.SERVICE_UNAVAILABLE
                    message.contains("AUTHENTICATION_FAILED") -> PushErrorType.SERVICE_ERROR
                    message.contains("MISSING_INSTANCEID_SERVICE") -> PushErrorType.SERVICE_MISSING
                    else -> PushErrorType.UNKNOWN
                }
            }
            else -> PushErrorType.UNKNOWN
        }
        return errorType
    }

    /**
     * Opens the notification settings screen for this application
     */
    fun openNotificationSettings() {
        val intent = Intent()
        when {
            // From API 26 the platform constant and its package extra are used. Older versions set
            // the same action string by hand, together with package and uid extras.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            }
            else -> {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", packageName)
                intent.putExtra("app_uid", applicationInfo.uid)
            }
        }
        // Launching through the result launcher means that coming back from settings calls
        // onNotificationPermissionResult.
        notificationSettingsLauncher.launch(intent)
    }

    /**
     * Triggered when token is successfully requested
     *
     * @param token received token
     */
    fun onTokenReceived(token: String?) {
        // The accept event is tracked before the token is checked, so it is recorded even when the
        // token is null.
        AtInternetTracker.trackEventWithBundle(
                featureName,
                "accept", "userPushNotificationsAcceptEnroll"
        )
        if (token == null) {
            showEnrolmentErrorDialog(PushError("token received is null", PushErrorType.UNKNOWN))
        } else {
            // The outcome of the post arrives through postResult, which
            // ActivityNotificationObserver watches.
            viewModel.postPushToken(token = token)
        }
    }

    /**
     * Display the error dialog to help deciding how to proceed
     *
     * @param error identified error when requesting for Push token
     */
    private fun showEnrolmentErrorDialog(error: PushError) {
        // Each text is looked up in the enrolment feature's wording, with a local string resource
        // as the fallback when the key is missing.
        val wording = BaseApplication.settings.getWordingForFeature(enrollmentInfo.name)
        DialogHelper.showErrorDialogWithDefaults(
                activity = this,
                featureId = "ext.no_feature",
                title = wording.get("enrolment_failed_no_push_token_title", getString(R.string.push_notif_enrolment_error_title)),
                details = wording.get("enrolment_failed_no_push_token_msg", getString(R.string.push_notif_enrolment_error_message)),
                primaryLabel = getString(R.string.otp_retry),
                exitLabel = getString(R.string.error_cancel),
                callback = object : DialogCallback {
                    override fun onPositive() {
                        // Retrying sends the new token result back through PushTokenObserver, so
                        // another failure opens this dialog again.
                        binding.selected = true
                        // Retry error dialog button has been pushed, retry requesting for Pushnotification
                        viewModel.requestPushToken()
                    }

                    override fun onNegative() {
                        // Exiting ends the activity with the same error that opened this dialog.
                        finishWithTokenError(error)
                    }
                }
        )
    }


    /**
     * Checks if Notification messages are enabled on the user device
     */
    private fun checkNotificationsEnabled() {
        // Make sure the security notification channel exists
        val channelHelper = NotificationChannelHelper(this)
        // Called before any branch, so it runs on every path, including those that finish at once.
        channelHelper.createSecurityChannel()
        // With push disabled there is nothing to verify, and the prompt is marked as displayed
        // right away.
        if (pushEnabled) {
            val managerCompat = NotificationManagerCompat.from(this)
            if (areNotificationsEnabled(managerCompat)) {
                finishWithSuccess()
                return
            } else {
                // Notifications are disabled: show the mandatory activation proposal
                val wording = BaseApplication.settings.getWordingForFeature(enrollmentInfo.name)


                // The same layout is reused for a mandatory proposal. Unlike the enrolment texts,
                // these wording keys are read without fallbacks.
                findViewById<Avatar>(R.id.avatar).visibility = View.GONE
                findViewById<BaseTextView>(R.id.titleLabel).text = wording["mandatory_activation_title"]
                findViewById<BaseTextView>(R.id.detailsLabel).text = wording["mandatory_activation_settings"]
                findViewById<BaseButton>(R.id.validateButton).text = wording["mandatory_activation_settings_ok_button"]
                findViewById<BaseButtonSecondaryAction>(R.id.cancelButton).setText(wording["mandatory_activation_cancel_button"])
                findViewById<BaseButton>(R.id.validateButton).setOnClickListener(PushDismissClickListener(0, this))
                findViewById<BaseButtonSecondaryAction>(R.id.cancelButton).setOnClickListener(PushDismissClickListener(1, this))

                // The page now waits for the user to press one of the two dismiss buttons.
                binding.selected = false
            }
        } else {
            finishWithSuccess()
            return
        }
    }

    /**
     * Marks the notification prompt as displayed and quits the activity
     */
    private fun finishWithSuccess() {
        // This is set on every success exit, including when push is disabled and when settings
        // return.
        PreferencesStore.putBoolean(PreferenceKey.USER_NOTIFICATIONS_PROMPT_DISPLAYED, true)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before this method or checkNotificationsEnabled writes
        // binding.selected.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_push_notification)
        binding.isExpanded = pushEnabled
        binding.selected = true
        // Both observers are attached, with this activity as lifecycle owner, before any request
        // below is made.
        viewModel.pushTokenResult.observe(this, PushTokenObserver(this))
        viewModel.postResult.observe(this, ActivityNotificationObserver(this))

        val hasAccess = BaseApplication.localStore.hasAccess()
        if (pushEnabled) {
            if (hasAccess) {
                checkNotificationsEnabled()
            } else {
                // Renamed before onStart runs, so this path is tracked as the blocking page.
                featureName = transaction3DSecureFeature.name + "_blocking_page"
                binding.selected = true
                viewModel.requestPushToken()
            }
        } else {
            // Push is disabled, so the enrolment proposal is shown. Each text falls back to a
            // local string resource.
            val wording = BaseApplication.settings.getWordingForFeature(enrollmentInfo.name)

            findViewById<Avatar>(R.id.avatar).visibility = View.VISIBLE
            findViewById<Avatar>(R.id.avatar).refresh()

            findViewById<BaseTextView>(R.id.infoLabel).text = wording["enrolment_notice"]
            findViewById<BaseButtonSecondaryAction>(R.id.cancelButton).setText(wording.get("enrolment_cancel_button",
                    getString(R.string.push_notif_proposal_action_no)))
            findViewById<BaseTextView>(R.id.detailsLabel).text = wording.get("activation_proposal",
                    getString(R.string.push_notif_proposal_details))
            findViewById<BaseButton>(R.id.validateButton).text = wording.get("enrolment_ok_button",
                    getString(R.string.push_notif_proposal_action_ok))
            // Kind 0 goes on the validate button and kind 1 on the cancel button.
            findViewById<BaseButton>(R.id.validateButton).setOnClickListener(PushEnableClickListener(0, this))
            findViewById<BaseButtonSecondaryAction>(R.id.cancelButton).setOnClickListener(PushEnableClickListener(1, this))

            binding.selected = false
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again each time the activity comes back to the foreground, such as after
        // the settings screen, so the page is tracked again each time.
        AtInternetTracker.trackPage(featureName, null)
    }
}
