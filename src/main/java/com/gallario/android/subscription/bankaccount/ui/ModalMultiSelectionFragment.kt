/*
 * Shows a bottom sheet of checkable options and, when the validate button is pressed, sends the
 * checked ones with the list name to a listener. The caller must set listOfItems, listName and
 * listTitle before the sheet is shown, because onCreateView reads the title and onViewCreated
 * builds the adapter from the list. Across recreation, onSaveInstanceState splits the options into
 * parallel label, value and check arrays, and onCreate zips them back together by position.
 */
package com.gallario.android.subscription.bankaccount.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gallario.android.clients.core.model.common.Option
import com.gallario.android.subscription.R
import com.gallario.android.subscription.adapter.MultiSelectionAdapter
import com.gallario.android.subscription.databinding.ItemsListBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Takes the listener through the constructor; when the framework rebuilds this fragment from its
 * no-argument constructor, the lists and their checks come back from the saved state and the
 * listener is the screen shown under the sheet.
 */
class ModalMultiSelectionFragment(private var listener: OptionsSelectionListener? = null): BottomSheetDialogFragment() {
    companion object {
        val TAG = "ModalMultiSelectionFragment"
    }

    private lateinit var binding: ItemsListBinding
    /**
     * Options shown in the sheet; the saved check flags are read from these objects' isChecked
     * values.
     */
    lateinit var listOfItems: List<Option>
    lateinit var listName: String
    lateinit var listTitle: String

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            val checks = it.getBooleanArray("checks")!!
            // Rebuilds options by position: labels [A, B], values [a, b] and checks [true, false]
            // give Option(A, a, true) and Option(B, b, false); zip stops at the shorter of labels
            // and values.
            listOfItems = it.getStringArrayList("labels")!!.zip(it.getStringArrayList("values")!!).mapIndexed { i, (label, value) -> Option(label, value, checks[i]) }
            listName = it.getString("listName")!!
            listTitle = it.getString("listTitle")!!
            // Looks up the screen under the sheet as the primary navigation fragment of the
            // parent's primary navigation fragment's child manager; if that screen is not a
            // listener, validating only dismisses the sheet.
            listener = parentFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment as? OptionsSelectionListener
        }
    }

    override fun onSaveInstanceState(outState: Bundle)
    {
        super.onSaveInstanceState(outState)
        outState.putStringArrayList("labels", ArrayList(listOfItems.map { it.label }))
        outState.putStringArrayList("values", ArrayList(listOfItems.map { it.value }))
        outState.putBooleanArray("checks", listOfItems.map { it.isChecked }.toBooleanArray())
        outState.putString("listName", listName)
        outState.putString("listTitle", listTitle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bankaccount_modal_multi_selection, container, false)
        binding.title.text = listTitle
        binding.closeImageView.setOnClickListener {
            dismiss()
        }

        return binding.root
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
    }

    override  fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        val multiSelectionAdapter = MultiSelectionAdapter(listOfItems)
        // The layout must contain itemsList, otherwise the non-null assertion throws.
        requireView().findViewById<RecyclerView>(R.id.itemsList)!!.adapter = multiSelectionAdapter
        binding.validateButton.setOnClickListener {
            // The selection comes from the adapter's checkedItems, not from listOfItems.
            listener?.onOptionsSelected(multiSelectionAdapter.checkedItems, listName)
            dismiss()
        }
    }


}
