/*
 * Shows a title and an HTML body in a bottom sheet dialog with a close icon. newInstance stores
 * both strings in the fragment arguments. onCreateView inflates the layout and makes the close
 * icon dismiss the sheet. onViewCreated then styles the two text views and fills them from those
 * arguments. The binding is assigned only in onCreateView, so that method must run before
 * onViewCreated reads it.
 */
package com.gallario.android.clients.core.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.gallario.android.clients.R
import com.gallario.android.clients.databinding.BaseModalBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MoreInfoModalFragment : BottomSheetDialogFragment() {

    private lateinit var binding: BaseModalBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating with attachToRoot false leaves the fragment to attach the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_more_info_modal, container, false)

        binding.closeImage.setOnClickListener {
            dismiss()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.listStyleTag.add(
            """
                    body{
                        font-family: 'ProximaNova-Medium"';
                        font-size: 17px;
                        text-align: center;
                        color:#D20073
                    }
                    """
        )

        // A missing "title" or "body" argument, as when the fragment is built without newInstance,
        // shows as empty text instead of failing.
        binding.title.setText(arguments?.getString("title") ?: "")

        binding.moreInfo.listStyleTag.add(
            """
                    body{
                        font-family: 'ProximaNova-Medium"';
                        font-size: 16px;
                        color:#003883;
                        text-align: center;
                        line-height: 1.5;
                    }
                    """
        )

        binding.moreInfo.setText(arguments?.getString("body") ?: "")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val TAG = "MoreInfoModalFragment"



        @JvmStatic
        fun newInstance(title: String, body: String): MoreInfoModalFragment {
            val moreInfoModalFragment = MoreInfoModalFragment()
            // These keys must match the ones read in onViewCreated.
            moreInfoModalFragment.arguments = bundleOf("title" to title, "body" to body)
            return moreInfoModalFragment
        }
    }
}
