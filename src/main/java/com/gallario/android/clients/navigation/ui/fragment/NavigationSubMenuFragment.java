/*
 * Shows one navigation menu as a plain list. The menu id comes from the "FEATURE_ID" argument and
 * is looked up in NavigationInstance. Entry rows open through the host BaseActivity with
 * "customer.dashboard_home" as the parent feature. Submenu rows open "menu.customer.more" again
 * with the child id, so menus can nest to any depth, and the toolbar navigation click acts as
 * back.
 */
package com.gallario.android.clients.navigation.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.ui.BaseFragment;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.navigation.model.NavigationEntry;
import com.gallario.android.clients.navigation.model.NavigationInstance;
import com.gallario.android.clients.navigation.model.NavigationMenu;
import com.gallario.android.clients.navigation.model.NavigationSeparator;
import com.gallario.android.clients.navigation.model.NavigationType;
import com.gallario.android.clients.navigation.ui.item.NavigationMenuItem;
import com.gallario.android.clients.navigation.ui.item.NavigationMenuSeparator;
import com.gallario.android.clients.tracking.AtInternetTracker;

import java.util.List;

public class NavigationSubMenuFragment extends BaseFragment {

    BaseTextView titleView;

    Toolbar toolbar;

    LinearLayout entriesLayout;

    private String menuId;

    /**
     * Tracks the tapped id under "customer.menu" and opens the entry, but only while attached to
     * an activity.
     */
    public void openEntry(String idMenu, NavigationEntry entry, View view) {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            String id = "customer.dashboard_home";
            AtInternetTracker.trackEvent("customer.menu", idMenu);
            activity.openNavigationEntry(entry, idMenu, id);
        }
    }

    @Override
    public String getTitle2() {
        return null;
    }

    @Override
    public String getFeaturePath() {
        return "customer.dashboard_home";
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle args) {
        View view = inflater.inflate(R.layout.fragment_sub_menu, parent, false);
        titleView = view.findViewById(R.id.title);
        toolbar = view.findViewById(R.id.toolbar);
        entriesLayout = view.findViewById(R.id.listEntries);
        // The navigation click runs the host's back handling instead of finishing it.
        toolbar.setNavigationOnClickListener(view1 -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        // requireArguments expects the fragment to be created with an arguments Bundle; without a
        // "FEATURE_ID" key, "menu.customer.more" is used.
        bindMenuWithId(requireArguments().getString("FEATURE_ID", "menu.customer.more"));
        return view;
    }

    /**
     * Unlike the main menu, every item from index 0 is bound, with no icons or label overrides. If
     * NavigationInstance or the menu is missing, the title and list stay empty.
     */
    private void bindMenuWithId(String menuId) {
        this.menuId = menuId;
        NavigationInstance navigationInstance = NavigationInstance.getInstance();
        if (navigationInstance != null) {
            NavigationMenu menu = navigationInstance.getNavigationMenu(menuId);
            if (menu != null) {
                titleView.setText(menu.getLabel());
                List<NavigationType> entries = menu.getNavigationList();
                for (int i = 0; i < entries.size(); i++) {
                    NavigationMenuItem vh = new NavigationMenuItem(getContext());
                    if (entries.get(i) instanceof NavigationEntry) {
                        NavigationEntry entry = (NavigationEntry) entries.get(i);
                        // Read from getItems at the same index as getNavigationList, so the two
                        // lists must stay aligned.
                        String subFeatureId = menu.getItems().get(i).getId();
                        vh.bindEntry(entry, (View view) -> openEntry(subFeatureId, entry, view), null, null);
                        entriesLayout.addView(vh);
                    } else if (entries.get(i) instanceof NavigationMenu) {
                        NavigationMenu item = (NavigationMenu) entries.get(i);
                        // Opening a submenu reuses the "menu.customer.more" feature with the child
                        // id, which this fragment reads again as its "FEATURE_ID".
                        vh.bindMenu(item, (View view) -> {
                            BaseActivity activity = (BaseActivity) getActivity();
                            if (activity != null) {
                                AtInternetTracker.trackEvent("customer.menu", item.getId());
                                Bundle args = new Bundle();
                                args.putString("FEATURE_ID", item.getId());
                                activity.openFeatureWithBundle("menu.customer.more", args);
                            }
                        });
                        entriesLayout.addView(vh);
                    } else if (entries.get(i) instanceof NavigationSeparator) {
                        // Separators use their own view, so the row created for this index is
                        // discarded.
                        NavigationMenuSeparator separator = new NavigationMenuSeparator(getContext());
                        separator.setSeparatorText(((NavigationSeparator) entries.get(i)).getLabel());
                        entriesLayout.addView(separator);
                    }
                }
            }
        }
    }
}
