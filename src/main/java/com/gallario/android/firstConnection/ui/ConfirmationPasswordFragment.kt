/*
 * Shows the final confirmation screen and, on a button tap, hands off to an authentication
 * activity in another package. The header content comes from ConfirmationViewModel, which is built
 * from the shared PasswordCreationRepository object. The same repository also supplies the login,
 * password and matrix challenge sent in the launch intent.
 */
package com.gallario.android.firstConnection.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.gallario.android.firstConnection.FirstConnectionActivity
import com.gallario.android.firstConnection.R
import com.gallario.android.firstConnection.databinding.HeaderBinding
import com.gallario.android.firstConnection.model.PasswordCreationRepository
import com.gallario.android.firstConnection.viewmodel.ConfirmationViewModel
import com.gallario.android.firstConnection.viewmodel.ConfirmationViewModelFactory

class ConfirmationPasswordFragment : Fragment() {

    private lateinit var binding: HeaderBinding
    private val viewModel: ConfirmationViewModel by viewModels {
        ConfirmationViewModelFactory( PasswordCreationRepository)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        (requireActivity() as FirstConnectionActivity).supportActionBar?.hide()

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_confirmation,
            container,
            false
        )

        binding.lifecycleOwner = viewLifecycleOwner

        binding.setHeaderViewModel(viewModel)

        // The emitted value itself is never used; any non-null emission sets the same string
        // resource as the button text.
        viewModel.button.observe(viewLifecycleOwner, object : Observer<String?>{

            override fun onChanged(button: String?) {

                button?.let {

                    binding.actionButton.setText(
                        getString(R.string.confirmation_button))
                }

            }
        })

        binding.actionButton.setOnClickListener {

            // The explicit class name lets this intent target an activity in another package. The
            // extras are read from the repository at tap time, so they reflect its state at that
            // moment.
            val intent = Intent()
                .putExtra("firstConnection", true)
                .putExtra("login", PasswordCreationRepository.login)
                .putExtra("password", PasswordCreationRepository.passwordCreationData.password)
                .putExtra("randomChallenge", PasswordCreationRepository.passwordCreationData.matrixRandomChallenge)
                .putExtra("biometric", false)
                .setClassName("com.gallario.android.clients", "com.gallario.android.clients.authentication.AuthenticationActivity")

            // Each tap starts a new launch. If no activity matches the class name, Android throws
            // ActivityNotFoundException.
            startActivity(intent)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
