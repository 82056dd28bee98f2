/*
 * Hosts an OAuth2 authorization step. The fragment arguments become an OAuth2ClientInfo, which is
 * posted to prepareTrigger. OAuth2ChangeObserver then chains the prepare, check and confirm calls
 * through the view model, while OAuth2ResultObserver is attached to the three error streams. The
 * bottom navigation is hidden while the fragment is started and shown again when it stops.
 * showError logs the failure and offers a dialog that returns to the dashboard.
 */
package com.gallario.android.clients.oauth2.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.gallario.android.clients.R
import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.core.CustomerActivity
import com.gallario.android.clients.core.ui.BaseFragment
import com.gallario.android.clients.databinding.OAuth2AddFragmentBinding
import com.gallario.android.clients.oauth.repository.OAuth2ClientInfo
import com.gallario.android.clients.oauth.repository.OAuth2Repository
import com.gallario.android.clients.oauth.viewmodel.OAuth2ViewModel
import com.gallario.android.clients.oauth.viewmodel.OAuth2ViewModelFactory
import com.gallario.android.clients.utilities.DialogHelper

class OAuth2Fragment : BaseFragment() {

    private lateinit var binding: OAuth2AddFragmentBinding
    private var oauth2Params: OAuth2ClientInfo? = null
    /**
     * This is internal so OAuth2ChangeObserver can set it. It goes back to false only with a new
     * fragment instance.
     */
    internal var redirectLaunched = false

    /**
     * The factory runs on first access, so featurePath is read then. The view model is kept across
     * configuration changes.
     */
    internal val viewModel: OAuth2ViewModel by viewModels {
        val featurePath = this@OAuth2Fragment.featurePath

        val apiInstance = OAuth2Repository()
        OAuth2ViewModelFactory(apiInstance, featurePath)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OAuth2AddFragmentBinding.inflate(inflater, container, false)

        arguments?.let {
            // Every argument key is put into paramsPrepare. With no arguments, oauth2Params stays
            // null and null is posted as the trigger.
            oauth2Params = OAuth2ClientInfo(paramsPrepare = androidx.core.content.util.AppUtils.bundleToMap(it))
        }

        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        // Observe Confirm Result
        viewModel.confirmResult.observe(viewLifecycleOwner, OAuth2ChangeObserver<OAuth2ClientInfo>(0, this))
        // Observe Prepare Trigger
        viewModel.prepareTrigger.observe(viewLifecycleOwner, OAuth2ChangeObserver<OAuth2ClientInfo>(1, this))
        // Observe Prepare Result
        viewModel.prepareResult.observe(viewLifecycleOwner, OAuth2ChangeObserver<OAuth2ClientInfo>(2, this))
        // Observe Check Result
        viewModel.checkResult.observe(viewLifecycleOwner, OAuth2ChangeObserver<OAuth2ClientInfo>(3, this))

        // Kinds 0, 1 and 2 tell OAuth2ResultObserver whether a prepare, check or confirm error
        // arrived.
        viewModel.prepareError.observe(viewLifecycleOwner, OAuth2ResultObserver<Any>(0, this))
        viewModel.checkError.observe(viewLifecycleOwner, OAuth2ResultObserver<Any>(1, this))
        viewModel.confirmError.observe(viewLifecycleOwner, OAuth2ResultObserver<Any>(2, this))
        // Kickoff the request
        viewModel.prepareTrigger.postValue(oauth2Params)

        // The hosting activity must be a CustomerActivity. onCreateView already runs on the main
        // thread, so runOnUiThread hides the navigation immediately.
        val customerActivity = requireActivity() as CustomerActivity
        customerActivity.runOnUiThread { customerActivity.hideBottomNavigation() }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val customerActivity = requireActivity() as CustomerActivity
        customerActivity.hideBottomNavigation()
    }

    /**
     * Showing it on stop gives the bottom navigation back to the other screens of the activity.
     */
    override fun onStop() {
        super.onStop()
        val customerActivity = requireActivity() as CustomerActivity
        customerActivity.showBottomNavigation()
    }

    override val title: String get() = ""

    /**
     * The same path names the view model, the error log event and the error dialog, and it is the
     * current feature when the dashboard link opens.
     */
    override val featurePath: String get() = "customer.oauth2_authorization_add"

    override val isLoginRequired: Boolean get() = true

    /**
     * The error dialog's positive button goes through BackToAccountCallback to the customer
     * dashboard.
     */
    fun showError(error: String) {
        BaseApplication.getDeviceInfo().logEvent("errorWhileOAuth2", featurePath, null)
        val activity = requireActivity() as AppCompatActivity
        DialogHelper.showErrorDialogWithDefaults(activity, featurePath, getString(R.string.oauth2_title_error), error, getString(R.string.error_back_account), callback = BackToAccountCallback(this))
    }

    companion object {
        private const val TAG = "OAuth2Fragment"
        private const val REQUEST_LAUNCH_OAUTH = 1
    }
}
