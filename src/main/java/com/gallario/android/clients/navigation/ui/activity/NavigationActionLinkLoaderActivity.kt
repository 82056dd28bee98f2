package com.gallario.android.clients.navigation.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.gallario.android.clients.R
import com.gallario.android.clients.core.api.ActionLinkApiRequest
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState
import com.gallario.android.clients.core.base.RefererFeatureId
import com.gallario.android.clients.databinding.ActivityNavigationActionLinkLoaderBinding
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.clients.utilities.DialogCallback
import com.gallario.android.clients.utilities.DialogHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class NavigationActionLinkLoaderActivity: DismissibleOtpActivity() {

    companion object {
        const val actionLinkToGet = "actionLinkToGet"
        const val fromFeatureIdToGet = "fromFeatureId"
        const val shouldOverrideCurrentActivity = "shouldOverrideCurrentActivity"
        const val NAVIGATION_ACTIONLINK_LOADER_REQUEST_CODE = 10
        const val shouldPassActionLinkToParentActivity = "shouldPassActionLinkToParentActivity"
        const val shouldLaunchActionLinkLoaderActivity = "shouldLaunchActionLinkLoaderActivity"
    }

    private lateinit var binding: ActivityNavigationActionLinkLoaderBinding
    private lateinit var actionLink: ActionLink

    /**
     * ActionLink Api callback which is executed when the request succeeds or when an error occurs.
     * On success the result is returned to the calling activity via setResult.
     * Else a dialog is displayed in order to offer either a retry or to kill the loader activity.
     */
    class LoadStateHandler(
            val activity: NavigationActionLinkLoaderActivity
    ) : (ApiResult<String>) -> Unit {
        override fun invoke(state: ApiResult<String>) {
            when (state) {
                is ErrorState<*> -> {
                    // A null payload shows an error dialog offering a retry instead of being parsed.
                    val apiResult = state.data as String? ?: run {
                        DialogHelper.showErrorDialogWithDefaults(activity, activity.actionLink.featureId, activity.getString(R.string.error_default_title),
                                activity.getString(R.string.error_default),
                                activity.getString(R.string.error_return_retry), activity.getString(R.string.error_cancel), callback = LoaderRetryListener(this))
                        return
                    }
                    val jsonResult = JSONObject(apiResult)
                    val featurePath = RefererFeatureId.featurePathList.last()
                    val intent = Intent()
                    // Without a redirectAction the result still goes back as RESULT_OK, carrying
                    // only the feature path and no action link.
                    if (jsonResult.has("redirectAction")) {
                        try {
                            //redirectAction exist keep going
                            val jsonActionlink = jsonResult.getJSONObject("redirectAction").toString()
                            // The TypeToken keeps the ActionLink type for Gson, so the redirect
                            // object is turned back into the same parcelable that callers read
                            // from actionLinkToGet.
                            val actionLink = Gson().fromJson<ActionLink>(jsonActionlink,
                                    object : TypeToken<ActionLink>() {}.type)
                            intent.putExtra(actionLinkToGet, actionLink)
                        } catch (e: Exception) {
                            // the redirect action could not be parsed: show an error dialog
                            DialogHelper.showErrorDialogWithDefaults(activity, activity.actionLink.featureId, activity.getString(R.string.error_default_title),
                                    e.localizedMessage
                                        ?: activity.getString(R.string.error_default),
                                    activity.getString(R.string.error_cancel), callback = LoaderCancelListener(this))
                            return
                        }
                    }
                    // The feature path is put on the result whenever no redirect parsing failed.
                    intent.putExtra(fromFeatureIdToGet, featurePath)
                    // This finishes only when no error dialog has been shown.
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
                is ErrorResult<*> -> DialogHelper.showErrorDialogWithDefaults(activity, activity.actionLink.featureId, activity.getString(R.string.error_default_title),
                        state.error
                                ?: activity.getString(R.string.error_default),
                        activity.getString(R.string.error_return_retry), activity.getString(R.string.error_cancel), callback = LoaderRetryListener(this))
                else -> {}
            }
        }
    }

    class LoaderCancelListener(
            private val owner: LoadStateHandler
    ) : DialogCallback {
        override fun onNegative() {
        }

        /**
         * Only the positive button closes the loader; the negative one does nothing.
         */
        override fun onPositive() {
            owner.activity.finishActivity()
        }
    }

    class LoaderRetryListener(
            private val owner: LoadStateHandler
    ): DialogCallback {
        override fun onNegative() {
            owner.activity.finishActivity()
        }

        override fun onPositive() {
            // A retry sends a new one-shot request for the same stored action link.
            owner.activity.loadActionLink()
        }
    }

    /**
     * In order to retrieve an ActionLink we create and execute one-shot [ActionLinkApiRequest]
     */
    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_navigation_action_link_loader)
        binding.lifecycleOwner = this

        // The ActionLink to load comes from the launching intent
        intent.getParcelableExtra<ActionLink>(actionLinkToGet)?.let { actionLink = it }

        // The request starts on every onCreate, so a recreated activity fetches the link again.
        loadActionLink()
    }


    private fun loadActionLink() {
        ActionLinkApiRequest(actionLink, hashMapOf(), updateDataState = LoadStateHandler(this)).execute()
    }

    /**
     * A link opened while loading finishes the loader with that link instead of opening the
     * feature on top of it.
     */
    override fun openLinkedFeature(actionLink: ActionLink, currentFeature: String) {
        finishWithActionLink(actionLink, currentFeature)
    }
}
