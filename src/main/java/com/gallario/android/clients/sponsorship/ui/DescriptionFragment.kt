/*
 * Shows a list of ItemDescription entries in a RecyclerView: newInstance stores the list in the
 * arguments under "description", and onCreateView reads it back and hands it to
 * ItemDescriptionAdapter. Creating the fragment through newInstance is what supplies the list.
 */
package com.gallario.android.clients.sponsorship.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallario.android.clients.R
import com.gallario.android.clients.databinding.DescriptionRecyclerBinding
import com.gallario.android.clients.sponsorship.adapter.ItemDescriptionAdapter
import com.gallario.android.clients.sponsorship.data.ItemDescription

class DescriptionFragment : Fragment() {
    lateinit var binding: DescriptionRecyclerBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_sponsorship_description,
            container,
            false
        )

        // If the arguments or the "description" entry are absent, the recycler gets no layout
        // manager or adapter and shows nothing.
        arguments?.getParcelableArrayList<ItemDescription>("description")?.let { it ->
            binding.descriptionRecycler.apply {
                // A default LinearLayoutManager lays the items out vertically, one per row.
                layoutManager = LinearLayoutManager(activity)
                adapter = ItemDescriptionAdapter(it)
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * JvmStatic exposes newInstance as a static method to Java callers.
         */
        @JvmStatic
        fun newInstance(description: List<ItemDescription>): DescriptionFragment {
            return DescriptionFragment().apply {
                arguments = bundleOf("description" to description)
            }
        }

    }
}
