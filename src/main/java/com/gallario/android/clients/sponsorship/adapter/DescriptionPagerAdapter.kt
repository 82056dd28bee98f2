/*
 * Supplies a ViewPager with one or two DescriptionFragment pages built from a single
 * DescriptionContentResponse. The first page shows its itemsDescriptionList. A second page,
 * showing childrenItemsDescriptionList, exists only when showChildrenPage is true and that list is
 * non-empty. Page count, page contents and tab titles are all decided from the same response.
 */
package com.gallario.android.clients.sponsorship.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.gallario.android.clients.sponsorship.data.DescriptionContentResponse
import com.gallario.android.clients.sponsorship.ui.DescriptionFragment

class DescriptionPagerAdapter constructor(
    fragmentManager: FragmentManager,
    private val description: DescriptionContentResponse,
    private val showChildrenPage: Boolean
) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    override fun getCount(): Int {
        // A null or an empty children list gives one page, even when showChildrenPage is true.
        return if (showChildrenPage && description.childrenItemsDescriptionList?.isNotEmpty() == true) {

            2
        } else {

            1
        }
    }

    override fun getItem(position: Int): Fragment {
        return if (position == 1 && description.childrenItemsDescriptionList?.isNotEmpty() == true) {
            DescriptionFragment.newInstance(description.childrenItemsDescriptionList)

        } else {
            DescriptionFragment.newInstance(description.itemsDescriptionList)
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return if (position == 0) {
            description.pointsTitle
        } else {
            description.childrenPointsTitle ?: ""
        }
    }
}
