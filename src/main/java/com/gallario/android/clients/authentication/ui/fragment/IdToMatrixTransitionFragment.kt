/*
 * Decides, after login, whether the user goes to the matrix screen or to the first-connection
 * activity. With a login argument, onCreateView asks the view model for the first-connection
 * status; without one it shows MatrixFragment at once. A false status or any of the three errors
 * opens the matrix. First-password data, once the view model publishes it, launches
 * FirstConnectionActivity with the login and response and then pops the back stack. The companion
 * functions hold both navigation paths so the observer lambdas can share them.
 */
package com.gallario.android.clients.authentication.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.gallario.android.clients.R
import com.gallario.android.clients.accountstate.AccountsState
import com.gallario.android.clients.authentication.session.AuthRepository
import com.gallario.android.clients.authentication.ui.firstconnection.AuthenticationItem
import com.gallario.android.clients.authentication.ui.firstconnection.LoginCredentialsViewModel
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.core.ui.BaseFragment
import com.gallario.android.clients.databinding.AnimationLayoutBinding

class IdToMatrixTransitionFragment : BaseFragment() {

    companion object {
        fun openMatrix(fragment: IdToMatrixTransitionFragment) {
            fragment.showMatrixFragment()
        }

        /**
         * The target activity is named by package and class strings, so it is resolved only when
         * the intent is started, and the Intent itself carries the extras.
         */
        fun openFirstConnection(fragment: IdToMatrixTransitionFragment, login: String?, response: String?) {
            val bundle = Intent()
                .putExtra("login", login)
                .putExtra("prepareFirstPasswordResponse", response)
                .setClassName("com.gallario.android.clients", "com.gallario.android.firstConnection.FirstConnectionActivity")
            fragment.startActivity(bundle)
            // The parent's back stack is popped only after the activity has been started, which
            // removes the latest fragment transaction.
            fragment.parentFragmentManager.popBackStack()
        }
    }
    private lateinit var binding: AnimationLayoutBinding
    /**
     * The factory runs on the first access to viewModel, so the arguments must be set by then; the
     * login passed in may be null.
     */
    private val viewModel by viewModels<AuthenticationItem> {
        LoginCredentialsViewModel(AuthRepository(),
                requireArguments().getString("login", null),
                "customer.login_credentials_first_connexion")
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val login = requireArguments().getString("login", null)
        // Without a login there is nothing to check, so the matrix is shown before the layout is
        // inflated, and the observers are still registered.
        if (login != null) {
            viewModel.fetchFirstConnectionStatus()
        } else {
            showMatrixFragment()
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_id_to_matrix_transition, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        with(viewModel) {
            // A non-null status is stored as loaded on the shared AccountsState; only false opens
            // the matrix, leaving true to the first-password observers.
            isFirstConnection.observe(viewLifecycleOwner) { t -> if (t != null) { AccountsState.getInstance().loaded = t; if (!t) openMatrix(this@IdToMatrixTransitionFragment) } }
            firstConnectionError.observe(viewLifecycleOwner) { if (it != null) openMatrix(this@IdToMatrixTransitionFragment) }
            userId.observe(viewLifecycleOwner) {  }
            initLoginError.observe(viewLifecycleOwner) { if (it != null) openMatrix(this@IdToMatrixTransitionFragment) }
            // Sends the login read from the arguments together with the prepared response.
            prepareFirstPasswordData.observe(viewLifecycleOwner) {if (it != null) openFirstConnection(this@IdToMatrixTransitionFragment,login, it.response) }
            prepareFirstPasswordError.observe(viewLifecycleOwner) { if (it != null) openMatrix(this@IdToMatrixTransitionFragment) }
        }
        return binding.root
    }

    /**
     * Shows MatrixFragment with an empty bundle; the cast throws if the host activity is not a
     * BaseActivity.
     */
    private fun showMatrixFragment() {
        (requireActivity() as BaseActivity).showFragment(MatrixFragment(), androidx.core.content.util.AppUtils.bundleOf(), false)
    }
    /**
     * The screen is reachable without a logged-in session.
     */
    override val isLoginRequired: Boolean get() = false

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override val featurePath: String get() = "customer.login_credentials_first_connexion"
    override val title: String get() = ""
}
