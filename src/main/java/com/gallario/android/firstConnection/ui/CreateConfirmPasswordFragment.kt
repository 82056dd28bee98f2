/*
 * Drives the screen where the user re-enters the new 8-digit password on a keypad matrix and sees
 * it checked against the confirmation rules. The fragment hides the matrix's fingerprint button
 * and asks the view model for fresh keys. Once the keys arrive, it sets up the matrix for 8
 * digits. Each key press updates the digit display, clears every rule indicator and sends the
 * typed value to enterConfirmPassword. The indicators are rebuilt from confirmRules and are only
 * all checked again, with the fulfilled flag raised, when checkValue emits a non-null value.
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
import com.gallario.android.clients.authentication.ui.matrix.MatrixListener
import com.gallario.android.firstConnection.R
import com.gallario.android.firstConnection.databinding.PassCodeViewBinding
import com.gallario.android.firstConnection.model.PasswordCreationRepository
import com.gallario.android.firstConnection.ui.component.CheckIndicator
import com.gallario.android.firstConnection.viewmodel.PasswordCreationViewModel
import com.gallario.android.firstConnection.viewmodel.PasswordCreationViewModelFactory

class CreateConfirmPasswordFragment : Fragment() {

    private val viewModel: PasswordCreationViewModel by viewModels { PasswordCreationViewModelFactory("customer.login_credentials_first_connexion", PasswordCreationRepository) }
    private lateinit var binding: PassCodeViewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Lowers the fulfilled flag every time the view is created, so a recreated view starts
        // unfulfilled until checkValue emits again.
        viewModel.setFulfilled(false)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_confirm_password, container, false)

        // Binding to the view lifecycle lets the layout's LiveData expressions refresh while the
        // view exists and stop when it is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setPassCodeViewModel(viewModel)

        binding.matrix.apply {
            clear()
            resetPin()
            setFingerprintVisibility(View.INVISIBLE)
            setMatrixInterface(object : MatrixListener {
                override fun onMatrixChanged() {
                    binding.passCode.setDigitCount(binding.matrix.lenght)

                    // Any change to the entry invalidates the previous confirmation, so every
                    // indicator is unchecked until checkValue reports again.
                    for (i in 0 until binding.validatorList.childCount) {
                        (binding.validatorList.getChildAt(i) as CheckIndicator).isChecked = false
                    }

                    // A null pin from the matrix is sent as an empty string, so the view model
                    // always receives a value.
                    viewModel.enterConfirmPassword(binding.matrix.buildPinValue()?: "")
                }
                override fun onFingerprintClicked() = Unit
            })
        }

        // Only requests the keys; the matrix is set up later by the matrixKeys observer.
        viewModel.refreshMatrixKeys()

        binding.submitButton.setOnClickListener { view ->
            androidx.core.content.util.AppUtils.findNavController(view).navigate(R.id.action_confirmPasswordFragment_to_confirmPasswordTransitionFragment)
        }

        // Replaces all indicators with one unchecked CheckIndicator per rule; a null list just
        // leaves the container empty.
        viewModel.confirmRules.observe(viewLifecycleOwner, Observer { rules ->
            binding.validatorList.removeAllViews()
            rules?.forEach { rule ->
                CheckIndicator(requireContext()).apply {
                    text = rule.label
                    checkErrorCode = rule.value
                    isChecked = false
                    binding.validatorList.addView(this)
                }
            }
        })

        // An empty key list is ignored, so the matrix keeps its current state until real keys
        // arrive.
        viewModel.matrixKeys.observe(viewLifecycleOwner, Observer { keys ->
            if (keys.isNotEmpty()) {
                binding.matrix.clear()
                binding.matrix.resetPin()
                // 8-digit password
                binding.matrix.setup(keys, 8, null, "customer.login_credentials_first_connexion")
            }
        })

        // A null value changes nothing; any non-null value checks every indicator at once rather
        // than each rule separately.
        viewModel.checkValue.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                (0 until binding.validatorList.childCount).forEach { index ->
                    (binding.validatorList.getChildAt(index) as CheckIndicator).isChecked = true
                }
                viewModel.setFulfilled(true)
            }
        })

        viewModel.confirmError.observe(viewLifecycleOwner, Observer { })

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
