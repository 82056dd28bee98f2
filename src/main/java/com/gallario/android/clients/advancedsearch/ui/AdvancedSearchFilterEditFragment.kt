/*
 * Base class for the screens that each edit one filter in the advanced search flow; a subclass
 * supplies its layout and the onApply step. Every screen shares the activity-scoped
 * AdvancedSearchViewModel, so it edits whatever filter was stored as selectedFilter before it was
 * opened. Apply runs onApply and then pops back, cancel pops without applying, and the toolbar
 * reset clears the selected filter and then pops.
 */
package com.gallario.android.clients.advancedsearch.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.gallario.android.clients.R

abstract class AdvancedSearchFilterEditFragment(private val layoutId: Int) : Fragment() {

    /**
     * The factory runs only if the activity holds no AdvancedSearchViewModel yet; otherwise the
     * existing instance is reused whatever featureId this fragment carries.
     */
    val viewModel: AdvancedSearchViewModel by activityViewModels {
        AdvancedSearchViewModelFactory(featureId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.toolbar)?.apply {
            // The title is null when no filter was selected before this screen opened.
            title = viewModel.selectedFilter?.title
            setOnMenuItemClickListener { menu ->
                when (menu.itemId) {
                    R.id.action_reset -> {
                        // Passing null resets the selected filter before popping, so the list
                        // screen sees the cleared value when it starts again.
                        viewModel.selectedFilter?.reset(null)
                        findNavController().popBackStack()
                        true
                    }
                    else -> false
                }
            }
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }

        view.findViewById<View>(R.id.filterApplyButton)?.setOnClickListener {
            // onApply runs before the pop, while this fragment's views still exist.
            onApply()
            findNavController().popBackStack()
        }

        view.findViewById<View>(R.id.filterCancelButton)?.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    abstract fun onApply()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Gives an empty string when there are no arguments or no "featureId" entry.
     */
    val featureId: String
        get() = arguments?.getString("featureId")?:""
}
