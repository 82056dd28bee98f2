/*
 * Drives the first step of password creation, where the user types an 8-digit password on a keypad
 * matrix loaded from the view model. A loader stays on screen until non-empty keys arrive; after
 * that the matrix is shown and set up. Each key press updates the digit display and passes the
 * value to enterPassword. The creationRules list builds one CheckIndicator per rule. When apiError
 * emits, the error body's codes decide which indicators stay checked and whether the step is
 * fulfilled. A null or empty rule list is reported to the tracker as a page event.
 */
package com.gallario.android.firstConnection.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.gallario.android.clients.authentication.ui.matrix.MatrixListener
import com.gallario.android.clients.tracking.AtInternetTracker
import com.gallario.android.firstConnection.R
import com.gallario.android.firstConnection.databinding.PassCodeAnimationBaseBinding
import com.gallario.android.firstConnection.model.PasswordCreationRepository
import com.gallario.android.firstConnection.ui.component.CheckIndicator
import com.gallario.android.firstConnection.viewmodel.PasswordCreationViewModel
import com.gallario.android.firstConnection.viewmodel.PasswordCreationViewModelFactory
import org.json.JSONArray
import org.json.JSONObject

class CreatePasswordFragment : Fragment() {

    /**
     * The viewModels delegate scopes this instance to this fragment, so it is a separate view
     * model from the confirmation screen's, even though both use the same factory arguments.
     */
    private val viewModel: PasswordCreationViewModel by viewModels { PasswordCreationViewModelFactory("customer.login_credentials_first_connexion", PasswordCreationRepository) }
    private lateinit var binding: PassCodeAnimationBaseBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_password, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setPassCodeViewModel(viewModel)

        // Submitting moves to the confirmation screen.
        binding.submitButton.setOnClickListener { view ->
            androidx.core.content.util.AppUtils.findNavController(view).navigate(R.id.action_createPasswordFragment_to_confirmPasswordFragment)
        }

        binding.passCode.run {
            reset()
        }

        // Loading is asynchronous; the matrix is shown and configured only in the matrixKeys
        // observer below.
        viewModel.loadMatrix()

        viewModel.matrixKeys.observe(viewLifecycleOwner, Observer { keys ->
            keys?.let {
                if (keys.isNotEmpty()) {
                    binding.matrix.clear()
                    binding.matrix.resetPin()

                    // The loader is looked up in the fragment's root view; the safe call skips
                    // hiding it if the layout has no loaderLayout.
                    requireView().findViewById<ConstraintLayout>(R.id.loaderLayout)?.visibility = View.GONE
                    binding.matrix.visibility = View.VISIBLE

                    // 8-digit password
                    binding.matrix.setup(keys, 8, null, "customer.login_credentials_first_connexion")
                }
            }
        })

        binding.matrix.apply {
            clear()
            resetPin()
            setFingerprintVisibility(View.INVISIBLE)
            setMatrixInterface(object : MatrixListener {
                override fun onMatrixChanged() {
                    binding.passCode.setDigitCount(binding.matrix.lenght)
                    // A null pin is sent as an empty string.
                    viewModel.enterPassword(binding.matrix.buildPinValue() ?: "")
                }

                override fun onFingerprintClicked() = Unit
            })
        }
        // A null list sends only the tracking event. An empty list clears the indicators and sends
        // the same event, so the user sees no rules.
        viewModel.creationRules.observe(viewLifecycleOwner, Observer { rules ->
            if (rules != null) {
                binding.validatorList.removeAllViews()
                if(rules.isEmpty()) showNoValidationRulesError()
                rules?.forEach { rule ->
                    CheckIndicator(requireContext()).apply {
                        text = rule.label
                        checkErrorCode = rule.value
                        isChecked = false

                        binding.validatorList.addView(this)
                    }
                }
            } else {
                showNoValidationRulesError()
            }
        })

        // Only non-null errors are handled. This is the only place in this fragment that updates
        // the fulfilled flag.
        viewModel.apiError.observe(viewLifecycleOwner, Observer { error ->
            if (error != null) {
                showValidationResult(error)
            }
        })

        return binding.root
    }

    /**
     * Sets each indicator's check state from the server's error body and raises the fulfilled flag
     * only at 8 digits with no matching error. For example, with an errors array of {"code":3},
     * the indicator whose errorCode() is 3 is unchecked and the step stays unfulfilled, while all
     * other indicators are checked.
     */
    private fun showValidationResult(response: com.androidnetworking.error.ANError) {
        var isValid = true
        (0 until binding.validatorList.childCount).forEach { i ->
            (binding.validatorList.getChildAt(i) as CheckIndicator).apply {
                var result = true
                // An unparseable body or a missing "errors" array counts as no errors, which
                // leaves every indicator checked. The body is parsed again for each indicator.
                val errors: JSONArray? = runCatching { JSONObject(response.errorBody) }.getOrNull()?.optJSONArray("errors")

                // the indicator stays checked unless one of the returned errors
                // carries its error code
                errors?.let {
                    (0 until errors.length()).forEach { index: Int ->
                        val json = it.optJSONObject(index) ?: JSONObject()
                        // Entries that are not objects become empty objects, so they yield -1 and
                        // only match an indicator whose errorCode() is -1.
                        val code = json.optInt("code", -1)
                        if(errorCode() == code) {
                            isValid = false
                            result = false
                        }
                    }
                }


                isChecked = result
            }
        }
        // the password is complete at 8 digits
        viewModel.setFulfilled(
            binding.matrix.lenght == 8 && isValid
        )
    }

    /**
     * Reports the missing rules as a page event tagged with the view model's featureId; nothing is
     * shown to the user here.
     */
    private fun showNoValidationRulesError() {
        AtInternetTracker.trackPageWithFeature(
            viewModel.featureId,
            "no_validation_rules::error",
            "fPNovalidationRulesError"
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
