/*
 * Runs the password confirmation step behind a transition screen and then routes the user on
 * success or failure. Once the view is created, it registers two observers on the view model, one
 * for the response and one for the error, and only then calls confirmPassword. A non-null response
 * navigates to the confirmation screen, while a non-null error message opens an authentication
 * error dialog. The view model receives a key string and the shared PasswordCreationRepository
 * object through its factory.
 */
package com.gallario.android.firstConnection.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import com.gallario.android.clients.authentication.ui.fragment.dialog.AuthenticationErrorDialogFragment
import com.gallario.android.clients.core.ui.SelectableMarker
import com.gallario.android.firstConnection.FirstConnectionActivity
import com.gallario.android.firstConnection.R
import com.gallario.android.firstConnection.response.ConfirmFirstPasswordResponse
import com.gallario.android.firstConnection.databinding.LottieAnimationBinding
import com.gallario.android.firstConnection.model.PasswordCreationRepository
import com.gallario.android.firstConnection.viewmodel.ConfirmPasswordViewModel
import com.gallario.android.firstConnection.viewmodel.ConfirmPasswordViewModelFactory

class ConfirmPasswordTransitionFragment : Fragment(), SelectableMarker {

    private lateinit var binding: LottieAnimationBinding
    /**
     * The view model is created lazily on first access and scoped to this fragment, so the factory
     * runs only once and the same instance survives view recreation.
     */
    private val viewModel: ConfirmPasswordViewModel by viewModels {
        ConfirmPasswordViewModelFactory(
            "customer.login_credentials_first_connexion",
            PasswordCreationRepository
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        (requireActivity() as FirstConnectionActivity).supportActionBar?.hide()

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_confirm_password_transition,
            container,
            false
        )

        // Ties LiveData-driven layout expressions to the view lifecycle, so the layout stops
        // updating when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.setVariable(8192000, viewModel)

        viewModel.value.observe(viewLifecycleOwner, object : Observer<ConfirmFirstPasswordResponse?>{

            override fun onChanged(response: ConfirmFirstPasswordResponse?) {
                // A null emission is ignored, so only an actual response triggers navigation.
                response?.let {
                    Navigation.findNavController(binding.root).navigate(
                        R.id.action_confirmPasswordTransitionFragment_to_confirmationFragment
                    )
                }
            }
        })

        viewModel.error.observe(viewLifecycleOwner, object: Observer<String?> {

            override fun onChanged(error: String?) {

                // Only a non-null message opens the dialog, and each new message opens a new
                // dialog instance.
                error?.let{

                    val title = getString(R.string.error_title)
                    val action = getString(R.string.error_action_button)
                    val actionListener = View.OnClickListener { }

                    val modal = AuthenticationErrorDialogFragment()

                    modal.setTitle(title)
                    modal.setMessage(error)
                    modal.setActionText(action)
                    modal.setActionListener(actionListener)
                    modal.show(requireActivity().supportFragmentManager, "AuthenticationDialogFragment")
                }
            }
        })

        // This call runs on every onCreateView, so returning to this fragment and recreating its
        // view starts the confirmation again; both observers are already registered before it
        // runs.
        viewModel.confirmPassword()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
