/*
 * Dialog that hosts the advanced search filter screens in a nested navigation host. newInstance
 * stores accountKey and featureId as arguments. onViewCreated starts editing on the
 * activity-scoped view model and installs the filter navigation graph, handing the same arguments
 * to its start destination. The screens inside the host dismiss this dialog when the user applies,
 * cancels or navigates away.
 */
package com.gallario.android.clients.advancedsearch.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import com.gallario.android.clients.R
import com.gallario.android.clients.core.ui.BaseDialogFragment

class AdvancedSearchFiltersDialogFragment : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A custom window animation style sets how the dialog window enters and leaves.
        dialog.window?.attributes?.windowAnimations = R.style.filterDialog
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_advanced_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This is the same activity-scoped instance the inner screens use. If the argument is
        // missing, the fallback feature id is used, but only when the view model is created here.
        val vm: AdvancedSearchViewModel by activityViewModels {
            AdvancedSearchViewModelFactory(arguments?.getString("featureId")?:"customer.accounts_bank_movements")
        }
        // Runs each time the view is created, before the graph is installed in the nested host.
        vm.startEditing()

        // setGraph passes this bundle as the start destination's arguments, which is where the
        // inner screens' navArgs read accountKey and featureId.
        Navigation.findNavController(view.findViewById<FragmentContainerView>(R.id.searchNavHostFragment))
            .setGraph(R.navigation.navigation_advanced_search, arguments)
    }

    /**
     * With the super call, DialogFragment's own dismiss handling runs from here.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // Super is called here.
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(accountKey: String, featureId: String): AdvancedSearchFiltersDialogFragment {
            // These keys must match the names that navArgs and getString("featureId") look up.
            val that = AdvancedSearchFiltersDialogFragment()
            that.arguments = bundleOf(
                "accountKey" to accountKey,
                "featureId" to featureId
            )
            return that
        }
    }
}
