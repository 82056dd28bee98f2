/*
 * Shows one promotional action link as a row: the constructor inflates the row layout into this
 * LinearLayout, and bindAction then fills its title and left icon from an ActionLink, overwriting
 * whatever an earlier call set.
 */
package com.gallario.android.clients.accounts.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.gallario.android.clients.R
import com.gallario.android.clients.databinding.ImageDetailBinding
import com.gallario.android.clients.navigation.model.ActionLink

class PromotionalLinkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) :
    LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var binding: ImageDetailBinding? = null

    init {
        // Passing this view as the parent with attachToRoot true adds the inflated content as
        // children of this LinearLayout; the binding is kept nullable, so every later access goes
        // through a safe call.
        this.binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ui_promotional_link, this, true)
    }

    fun bindAction(action: ActionLink) {
        binding?.titleView?.text = action.label
        binding?.let {
            // The icon is chosen by the link's featureId; any id not listed here gets the same
            // drawable as the first case, so a bound row always shows some icon.
            it.leftImage?.setImageResource(
                when (action.featureId) {
                    "customer.boursoshop_home" -> R.drawable.ic_boursoshop
                    "customer.pfm_provider_bank_add" -> R.drawable.ic_house_add
                    "customer.products_info" -> R.drawable.ic_bourso_search
                    "customer.mobility_info" -> R.drawable.ic_mobility_info
                    else -> R.drawable.ic_boursoshop
                }
            )
        }
    }
}
