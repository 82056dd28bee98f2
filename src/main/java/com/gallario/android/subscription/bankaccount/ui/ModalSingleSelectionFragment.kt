/*
 * Shows a bottom sheet list where tapping one option reports it, with the list name, to a listener
 * and closes the sheet. The adapter is built with this fragment as its click listener, so row taps
 * arrive in onClick, which treats the view's tag as the option's index. listOfItems, listName and
 * listTitle must be set before the sheet is shown; across recreation they are saved as parallel
 * label and value arrays and zipped back together in onCreate.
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
import com.gallario.android.subscription.adapter.SingleSelectionAdapter
import com.gallario.android.subscription.databinding.ItemsListModalBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Takes the listener through the constructor; when the framework rebuilds this fragment from its
 * no-argument constructor, the lists come back from the saved state and the listener is the
 * screen shown under the sheet.
 */
class ModalSingleSelectionFragment (private var listener: OptionSelectionListener? = null): BottomSheetDialogFragment(), View.OnClickListener
{

    override fun onClick(view: View)
    {
        // Views without a tag are ignored; a tagged view must carry an Int index within
        // listOfItems, otherwise the cast or the lookup throws.
        if (view.tag != null) {
            val index = view.tag as Int
            val selectedOption = listOfItems[index]
            listener?.onOptionSelected(listOfItems[index], listName)
            dismiss()
        }
    }

    companion object {
        val TAG = "ModalSingleSelectionFragment"
        val logTag: String
            get() = TAG
        /**
         * Builds the sheet with the callback; the list, its name and its title still have to be
         * assigned before showing it.
         */
        fun newInstance(callback: OptionSelectionListener) = ModalSingleSelectionFragment(callback)
    }

    private lateinit var binding: ItemsListModalBinding
    lateinit var listOfItems: List<Option>
    lateinit var listName: String
    lateinit var listTitle: String

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            // Restores options from labels and values only, so they come back with no checked
            // state; zip stops at the shorter list.
            listOfItems = it.getStringArrayList("labels")!!.zip(it.getStringArrayList("values")!!) { label, value -> Option(label, value) }
            listName = it.getString("listName")!!
            listTitle = it.getString("listTitle")!!
            // A screen under the sheet that does not implement the listener leaves it null, so
            // taps only dismiss the sheet.
            listener = parentFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment as? OptionSelectionListener
        }
    }

    override fun onSaveInstanceState(outState: Bundle)
    {
        super.onSaveInstanceState(outState)
        outState.putStringArrayList("labels", ArrayList(listOfItems.map { it.label }))
        outState.putStringArrayList("values", ArrayList(listOfItems.map { it.value }))
        outState.putString("listName", listName)
        outState.putString("listTitle", listTitle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bankaccount_modal_single_selection, container, false)
        binding.title.text = listTitle
        binding.closeModalImage.setOnClickListener {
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
        requireView().findViewById<RecyclerView>(R.id.itemsList)!!.adapter = SingleSelectionAdapter(listOfItems, this)
    }
}
