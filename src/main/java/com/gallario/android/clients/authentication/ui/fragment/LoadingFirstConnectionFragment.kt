/*
 * Shows a transition view while a first-login SMS token is posted, then leaves navigation to two
 * observers: a login string opens the ID screen, and an error string sends the user back to login.
 */
package com.gallario.android.clients.authentication.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.gallario.android.clients.R
import com.gallario.android.clients.authentication.ui.firstconnection.LoadingViewModel
import com.gallario.android.clients.core.BaseActivity

class LoadingFirstConnectionFragment : Fragment() {

    /**
     * viewModels invokes the LoginViewModelFactory object only when the model is first needed, so
     * the LoginPageViewModel it returns must act as the provider factory.
     */
    private val viewModel by viewModels<LoadingViewModel>(factoryProducer = LoginViewModelFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val bundle = arguments
        if (bundle != null) {
            // Posts the token only when arguments exist; a missing key gives null.
            viewModel.postFirstLoginSms(bundle.getString("token", null))
        }
        val activity = activity as BaseActivity?
        viewModel.login.observe(viewLifecycleOwner, FirstConnectionLoginObserver(activity))
        // The same arguments go to the error observer so that it can reopen login with them.
        viewModel.error.observe(viewLifecycleOwner, LoginNavigationObserver(activity, bundle))
        return inflater.inflate(R.layout.ui_transition_view, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
