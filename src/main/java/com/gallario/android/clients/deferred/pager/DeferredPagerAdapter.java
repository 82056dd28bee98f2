/*
 * Pages deferred operations with one DeferredOperationsPageFragment per tab, each created with its
 * tab index when setTabs is called. Page titles come from each tab's action link label. Because
 * getItemPosition returns POSITION_NONE, the pager rebuilds every page on each
 * notifyDataSetChanged, which is how a new tab list replaces the old pages.
 */
package com.gallario.android.clients.deferred.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.gallario.android.clients.accounts.model.DeferredTab;
import com.gallario.android.clients.accounts.ui.fragment.DeferredOperationsPageFragment;

import java.util.ArrayList;
import java.util.List;

public class DeferredPagerAdapter extends FragmentStatePagerAdapter {

    private List<DeferredOperationsPageFragment> fragments = new ArrayList<>();

    private List<DeferredTab> tabs = new ArrayList<>();

    public DeferredPagerAdapter(FragmentManager fm) {
        // Behavior 0 is FragmentStatePagerAdapter's BEHAVIOR_SET_USER_VISIBLE_HINT.
        super(fm, 0);
    }

    @Override
    public Fragment getItem(final int position) {
        return fragments.get(position);
    }

    public List<DeferredOperationsPageFragment> getFragments() {
        return fragments;
    }

    public void setTabs(List<DeferredTab> tabs) {
        this.tabs = tabs;
        // Null tabs keep the earlier fragment list, while getCount reports 0 pages.
        if (tabs != null) {
            fragments = new ArrayList<>();
            for (int i = 0; i < tabs.size(); ++i) {
                DeferredOperationsPageFragment fragment = DeferredOperationsPageFragment.newInstance(i);
                fragments.add(fragment);
            }
        }
    }

    @Override
    public int getCount() {
        return tabs != null ? tabs.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs != null ? tabs.get(position).getActionLink().getLabel() : "";
    }

    @Override
    public int getItemPosition(Object fragment) {
        return POSITION_NONE;
    }
}
