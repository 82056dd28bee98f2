/*
 * Routes the app's external entry points (notification taps and deep links) to the right screen,
 * checking authentication and resolving pending actions along the way. onCreate logs and dismisses
 * a tapped notification and stores the incoming ActionLink. onResume then does one of three
 * things: it shows a logout prompt, processes the intent directly when the user is logged out, or
 * refreshes the session and hands the result to RedirectStateObserver. processIntent and
 * resolvePendingLink decide whether to open the link, show the strong authentication dialog or
 * fetch pending actions, and most paths end in redirectToHome or redirectAfterLogout. The fields
 * actionLink, disconnected, linkHandled and resourceId are state that these steps set and read,
 * also through the companion's internal accessors.
 */
package com.gallario.android.clients.core

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.activity.viewModels
import androidx.lifecycle.LifecycleObserver
import com.gallario.android.clients.R
import com.gallario.android.clients.actions.link.ActionLinkViewModel
import com.gallario.android.clients.actions.link.ActionLinkViewModelFactory
import com.gallario.android.clients.authentication.session.AuthViewModel
import com.gallario.android.clients.core.api.UserAgentApiConfig
import com.gallario.android.clients.core.base.FeatureKey
import com.gallario.android.clients.core.base.RefererFeatureId
import com.gallario.android.clients.messages.events.MessageListEvent
import com.gallario.android.clients.messages.events.MessageListRefreshedEvent
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.clients.navigation.model.NavigationInstance
import com.gallario.android.clients.preferences.PreferenceKey
import com.gallario.android.clients.preferences.PreferencesStore
import com.gallario.android.clients.push.NotificationHandler
import com.gallario.android.clients.push.logNotification
import com.gallario.android.clients.session.strongAuthResolveScreen
import com.gallario.android.clients.transaction3dsecure.feature.transaction3DSecureFeature
import com.gallario.android.clients.transaction3dsecure.ui.ConfirmCustomerActionDialogFragment
import com.gallario.android.clients.talratia.TalratiaModule
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExternalRedirectActivity : BaseActivity(), LifecycleObserver {

    companion object {
        /**
         * Intent extra keys read in onCreate and redirectToHome; clearRedirectExtras removes all
         * six of them.
         */
        const val appActionLinkData = "appActionLinkData"
        const val notificationId = "notificationId"
        const val notificationMessageId = "notificationMessageId"
        const val notificationCategory = "notificationCategory"
        const val notificationTimeSent = "notificationTimeSent"
        const val foregroundRefresh = "foregroundRefresh"
        /**
         * Feature ids for which onResume, when the user is logged in, shows the disconnection
         * dialog instead of continuing the redirect.
         */
        private val logoutPromptFeatures = listOf("subscription.bank_account_flash", "subscription.ff_flash_cav")

        @JvmStatic
        fun Intent.clearRedirectExtras(): Intent {
            removeExtra(appActionLinkData)
            removeExtra(notificationId)
            removeExtra(notificationMessageId)
            removeExtra(notificationCategory)
            removeExtra(notificationTimeSent)
            removeExtra(foregroundRefresh)
            return this
        }

        /**
         * Internal entry points that let code outside the class run the private steps and read or
         * set the private state.
         */
        internal fun triggerProcessIntent(activity: ExternalRedirectActivity) = activity.processIntent()
        internal fun triggerResolvePendingLink(activity: ExternalRedirectActivity) = activity.resolvePendingLink()
        internal fun triggerRedirectAfterLogout(activity: ExternalRedirectActivity) = activity.redirectAfterLogout()
        internal fun setDisconnected(activity: ExternalRedirectActivity, value: Boolean) { activity.disconnected = value }
        internal fun setActionLink(activity: ExternalRedirectActivity, link: ActionLink?) { activity.actionLink = link }
        internal fun getFallbackFeatureId(activity: ExternalRedirectActivity) = activity.fallbackFeatureId
        internal fun triggerOpenActionLink(activity: ExternalRedirectActivity, link: ActionLink) = activity.handleActionLink(link)
        internal fun triggerShowStrongAuthDialog(activity: ExternalRedirectActivity) = activity.showStrongAuthDialog()
    }

    /**
     * Link to open. It is set from the intent in onCreate, cleared by resolvePendingLink before it
     * opens the link, and forwarded to the next activity by redirectToHome.
     */
    private var actionLink: ActionLink? = null
    /**
     * Set only through setDisconnected in the shown code; together with linkHandled it picks the
     * exit path in redirectToHome.
     */
    private var disconnected = false
    /**
     * Becomes true in handleActionLink. Once set, a disconnected redirect resets the cached client
     * state and restarts the app instead of returning RESULT_CANCELED.
     */
    private var linkHandled = false
    private var fallbackFeatureId = "ext.unknown"
    /**
     * Resource id read from a strong-auth link's API params. showStrongAuthDialog only shows the
     * dialog when it is set, and builds its wording keys from it.
     */
    private var resourceId: String? = null

    /**
     * The factory lambda runs when the view model is first used, so it receives fallbackFeatureId
     * as it is at that moment.
     */
    private val viewModel by viewModels<ActionLinkViewModel> { ActionLinkViewModelFactory(fallbackFeatureId) }

    /**
     * Ends this activity by one of three exits, chosen from the intent extras, disconnected and
     * linkHandled.
     */
    private fun redirectToHome() {
        var i = Intent()
        // A foreground refresh while still connected just finishes, returning to the screen below
        // without starting a new one.
        intent?.extras?.takeIf { it.containsKey(foregroundRefresh) && !disconnected }?.let {
            intent.clearRedirectExtras()
            finish()
            return
        }
        // Disconnected with no link opened: the intent is replaced by an empty one that carries
        // only the disconnection flag, and it is returned as the cancelled result.
        if (disconnected && !linkHandled) {
            intent.clearRedirectExtras()
            setIntent(Intent())
            // The flag is stored on the new Intent so the caller can detect the disconnection.
            intent.putExtra("hasBeenDisconnected", true)
            setResult(RESULT_CANCELED, intent)
            finish()
            return
        }

        // After a link was handled during a disconnection, cached components, the API client and
        // the Talratia session are reset before restarting. Reading client right after the reset
        // presumably recreates it.
        if (disconnected && linkHandled) {
            BaseApplication.clearCachedComponents()
            UserAgentApiConfig.resetClient()
            UserAgentApiConfig.getClient()
            TalratiaModule.resetSession()
        }
        when {
            BaseApplication.authentication.isLoggedIn -> {
                i.setClass(this, CustomerActivity::class.java)
            }
            !BaseApplication.authentication.isLoggedIn -> {
                i.setClass(this, LoginActivity::class.java)
            }
        }
        actionLink?.let { i.putExtra(appActionLinkData, it) }

        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        // NEW_TASK with CLEAR_TASK discards the existing task, so the target becomes the only
        // activity and back cannot return here.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        startActivity(i)
        finish()
    }

    /**
     * When logged out, the security helper's message list is emptied and a status update runs for
     * the logout feature; otherwise the normal home redirect follows.
     */
    private fun redirectAfterLogout() {
        if (!BaseApplication.authentication.isLoggedIn) {
            BaseApplication.securityHelper.messageList = ArrayList()
            runStatusUpdate(false, "customer.login_logout")
        } else {
            redirectToHome()
        }
    }

    /**
     * Opens the stored link directly only if it is the 3-D Secure or strong-auth screen and its
     * usage type fits the current login state. For example, a Connected link while logged out
     * fails the check, and any other feature id gets usage type null; both fall through to the
     * checks below.
     */
    private fun resolvePendingLink() {
        actionLink?.let { link ->
            val possibleLinks = listOf(link).firstOrNull {
                val usageType = when (it.featureId) {
                    transaction3DSecureFeature.getName() -> {
                        transaction3DSecureFeature.usageType
                    }
                    strongAuthResolveScreen.getName() -> {
                        strongAuthResolveScreen.usageType
                    }
                    else -> null
                }
                when (usageType) {
                    FeatureKey.UsageType.Connected -> BaseApplication.authentication.isLoggedIn
                    FeatureKey.UsageType.Disconnected -> !BaseApplication.authentication.isLoggedIn
                    // Both links are accepted whether or not the user is logged in.
                    FeatureKey.UsageType.Both -> true
                    null -> false
                }
            }
            // The extras and the field are cleared before the link is opened, so a later
            // processIntent or redirect does not handle it a second time.
            possibleLinks?.let {
                intent.clearRedirectExtras()
                actionLink = null
                handleActionLink(it)
                return
            }
        }
        // With no stored unlogged token (missing or empty), the strong auth dialog is tried, and
        // it falls back to redirectAfterLogout itself. With a token, pending actions are fetched
        // through the view model.
        if (PreferencesStore.getString(PreferenceKey.USER_UNLOGGED_JWT, "") ?: "" == "") {
            showStrongAuthDialog()
        } else {
            viewModel.fetchPendingActions()
        }
    }

    /**
     * A stored link goes to the view model's intent handling; without one, pending work is looked
     * up instead.
     */
    private fun processIntent() {
        if (intent != null) {
            when {
                actionLink == null -> resolvePendingLink()
                else -> viewModel.handleIntent(intent)
            }
        } else {
            resolvePendingLink()
        }
    }

    /**
     * Does nothing here; links in this activity are opened through handleActionLink.
     */
    override fun openLinkedFeature(actionLink: ActionLink, previousFeatureId: String) {}

    /**
     * Shown only to a logged-out user with a resourceId; any other state goes to
     * redirectAfterLogout.
     */
    private fun showStrongAuthDialog() {
        if (!BaseApplication.authentication.isLoggedIn && resourceId != null) {
            val wording = BaseApplication.settings.getWordingForFeature("customer.strong_authentication")
            val dialog = ConfirmCustomerActionDialogFragment.newInstance(strongAuthResolveScreen.getName())
            // Each text tries the resource-specific wording key, then the default wording key,
            // then the bundled string. For example, resourceId "abc" looks up
            // "otp_conclusion_abc_title" first.
            dialog.title = wording.get("otp_conclusion_${resourceId}_title", wording.get("otp_conclusion_default_title", BaseApplication.getInstance()!!.getString(R.string.otp_conclusion_default_title)))
            dialog.message = wording.get("otp_conclusion_${resourceId}_body", wording.get("otp_conclusion_default_body", BaseApplication.getInstance()!!.getString(R.string.otp_conclusion_default_body)))
            dialog.show(supportFragmentManager, ConfirmCustomerActionDialogFragment.logTag)
            // The action button fades in once the strong authentication delay has elapsed
            dialog.runAfterDelay({
                // The confirm listener is attached only inside this delayed block, together with
                // the button style and text.
                dialog.listener = ConfirmActionListener(ConfirmDialogHolder(dialog, this))
                dialog.buttonStyle = ConfirmCustomerActionDialogFragment.ButtonStyle.SECONDARY
                dialog.buttonText = wording.get("otp_conclusion_${resourceId}_button_title", wording.get("otp_conclusion_default_button_title", BaseApplication.getInstance()!!.getString(R.string.otp_conclusion_default_button_title)))
                dialog.updateActionButton()
                // Alpha goes from 0 to 1 over 1000 ms, and fillAfter keeps the button opaque after
                // the animation ends.
                val anim = AlphaAnimation(0.0f, 1.0f)
                anim.duration = 1000
                anim.fillAfter = true
                dialog.binding.actionButton.startAnimation(anim)
            }, BaseApplication.settings.strongAuthTimerBeforeVisibilityButton)
        } else {
            redirectAfterLogout()
            return
        }
    }

    /**
     * Common path for opening a link. A logged-out user's isDisconnectedByUser flag is cleared,
     * and setting linkHandled changes how redirectToHome later exits.
     */
    private fun handleActionLink(actionLink: ActionLink) {
        if (!BaseApplication.authentication.isLoggedIn) {
            BaseApplication.authentication.isDisconnectedByUser = false
        }
        if (actionLink.featureId == strongAuthResolveScreen.getName()) {
            // Kept for showStrongAuthDialog, which needs it to show the dialog at all.
            resourceId = actionLink.api.params.get("resourceId")?.asString
        }
        linkHandled = true
        openActionLink(actionLink, RefererFeatureId.getLastFeature())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_external_redirect)
        // Registers this activity as the current one in the navigation singleton.
        NavigationInstance.getInstance().activity = this
        val authViewModel = AuthViewModel()
        //Case notification
        when {
            // A notification tap is logged with its message id, category and send time, with
            // missing values logged as empty strings. The notification is then removed from the
            // tray.
            intent.extras?.containsKey(notificationId) == true -> {
                logNotification(baseContext,
                        intent.getStringExtra(notificationMessageId) ?: "",
                        intent.getStringExtra(notificationCategory) ?: "",
                        intent.getStringExtra(notificationTimeSent) ?: "",
                        NotificationHandler.Click)

                val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

                manager.cancel(intent.getIntExtra(notificationId, -1))
            }
        }
        //Case deep link
        var link: ActionLink? = null
        when {
            // A deep link in the intent data takes priority; the parcelable extra is read only
            // when no data URI is present.
            intent.data != null -> {
                link = ActionLink(intent.data)
            }
        }
        link?.let { actionLink = link }
        if (actionLink == null) {
            actionLink = intent.getParcelableExtra(appActionLinkData)
        }

        // Results of handleIntent and fetchPendingActions arrive through these observers.
        viewModel.actionLinkData.observe(this, ActionResultObserver<Any>(this))
        viewModel.actionsData.observe(this, ActionLinksObserver(this))
    }

    /**
     * Back presses are ignored; the activity leaves only through its own finish or redirect calls.
     */
    override fun onBackPressed() {
    }

    /**
     * Runs on the main thread. The message list is stored only when the load succeeded, listeners
     * are told the list was refreshed either way, and the redirect home follows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessagesEvent(event: MessageListEvent) {
        if (!event.isFailed && event.messageList != null) {
            BaseApplication.securityHelper.update(event.messageList)
        }
        EventBus.getDefault().post(MessageListRefreshedEvent())
        redirectToHome()
    }

    override fun onResume() {
        super.onResume()
        // A logged-in user arriving with a logout-prompt feature gets a dialog whose "no" button
        // finishes the activity. The link is passed along, and the rest of onResume is skipped.
        // Missing wording keys give empty strings.
        if (BaseApplication.authentication.isLoggedIn
                && logoutPromptFeatures.contains(actionLink?.featureId)) {
            val wording = BaseApplication.settings.getWordingForFeature(actionLink?.featureId)
            val title = getString(R.string.close_app_title)
            val prompt_message = wording.get("logout_prompt", "");
            val no = getString(R.string.close_app_button_no)
            val yes = getString(R.string.close_app_button_yes)
            val disconnection_message = wording.get("logout_out_details", "")
            val disconnection_disconnect_label = wording.get("logged_out_button", "")
            showDisconnectionDialog(prompt_message, yes, no, View.OnClickListener { finish() }, Pair(appActionLinkData, actionLink), disconnection_message, disconnection_disconnect_label, true)
            return
        }
        // Logged-out users are processed at once; logged-in users first go through a session
        // refresh whose outcome RedirectStateObserver handles.
        if (!BaseApplication.authentication.isLoggedIn) {
            processIntent()
        } else {
            AuthViewModel().refresh(BaseApplication.authentication.isLoggedIn,
                    RefererFeatureId.getLastFeature()).observe(this, RedirectStateObserver(this))
        }
    }
}
