/*
 * Builds the profile menu screen: on view creation it inflates the layout, loads the avatar image
 * with Picasso and turns the "menu.customer.profile" navigation menu into a vertical list of item
 * and separator views. Clicking an item view calls openEntry, which hands the entry and its
 * feature id to the host BaseActivity, with this fragment's feature path as the origin. The back
 * view delegates to the activity's back handling. The fragment reports that login is required and
 * returns null for getTitle2.
 */
package com.gallario.android.clients.navigation.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.ui.BaseFragment;
import com.gallario.android.clients.avatar.model.AvatarHolder;
import com.gallario.android.clients.navigation.model.NavigationEntry;
import com.gallario.android.clients.navigation.model.NavigationInstance;
import com.gallario.android.clients.navigation.model.NavigationMenu;
import com.gallario.android.clients.navigation.model.NavigationSeparator;
import com.gallario.android.clients.navigation.model.NavigationType;
import com.gallario.android.clients.navigation.ui.item.NavigationMenuItem;
import com.gallario.android.clients.navigation.ui.item.NavigationMenuSeparator;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Fragment used to display the menu View of the CustomerActivity
 */
public class ProfileFragment extends BaseFragment {

    /**
     * These view references are looked up in onCreateView and point into the layout created there.
     */
    CircleImageView avatarView;
    LinearLayout entriesLayout;
    View backButton;

    private void goBack(View view) {
        requireActivity().onBackPressed();
    }


    /**
     * Open an Entry of the NavigationMenuList
     *
     * @param currentEntry the entry associate to the View
     * @param featureId    the id of the menu item
     * @param view         the view that was clicked
     */

    public void openEntry(NavigationEntry currentEntry, String featureId, View view) {
        // getActivity can return null once the fragment is detached, and the click is then
        // ignored.
        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (baseActivity != null)
            baseActivity.openNavigationEntry(currentEntry, featureId, "customer.dashboard_home");
    }

    @Override
    public String getFeaturePath() {
        // The same string is passed as the origin path in openEntry.
        return "customer.dashboard_home";
    }

    @Override
    public String getTitle2() {
        return null;
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching, because the fragment framework adds the returned
        // view to the container itself.
        final View layout = inflater.inflate(R.layout.fragment_profil, container, false);
        avatarView = layout.findViewById(R.id.menuAvatarImageView);
        entriesLayout = layout.findViewById(R.id.listEntries);
        backButton = layout.findViewById(R.id.back);
        backButton.setOnClickListener(this::goBack);
        // When no avatar is held, the bundled default drawable is shown instead and the missing
        // avatar is logged.
        if (AvatarHolder.getInstance().avatar != null) {
            String url = AvatarHolder.getInstance().avatar.url;
            Picasso.get().load(url)
                .into(avatarView, null);
        } else {
            Picasso.get().load(R.drawable.default_avatar)
                .into(avatarView, null);
            Log.e("CustomerActivity.java - initAvatar", "Can'animationLoop load the Avatar - CustomerInstance.getInstance().avatar is null");
        }
        // If the navigation singleton or the requested menu is missing, the layout is returned
        // with an empty entry list.
        if (NavigationInstance.getInstance() != null) {
            final NavigationMenu navigationMenu = NavigationInstance.getInstance().getNavigationMenu("menu.customer.profile");
            if (navigationMenu != null) {
                List<NavigationType> menuEntryList = navigationMenu.getNavigationList();
                // Elements that are neither a NavigationEntry nor a NavigationSeparator are
                // skipped without adding a view.
                for (int i = 0; i < menuEntryList.size(); i++) {
                    if (menuEntryList.get(i) instanceof NavigationEntry) {
                        NavigationMenuItem navigationMenuItem = new NavigationMenuItem(getContext());
                        final NavigationEntry currentEntry = (NavigationEntry) menuEntryList.get(i);
                        // The feature id is read from getItems() at the same index i, so that list
                        // must line up position by position with getNavigationList(); for example,
                        // the entry at index 2 takes the id of item 2.
                        final String featureId = navigationMenu.getItems().get(i).getId();
                        // currentEntry and featureId are final locals, so each click lambda
                        // captures the values of its own iteration.
                        navigationMenuItem.bindEntry(currentEntry, v -> openEntry(currentEntry, featureId, v), null, null);
                        entriesLayout.addView(navigationMenuItem);
                    } else if (menuEntryList.get(i) instanceof NavigationSeparator) {
                        NavigationMenuSeparator currentSeparator = new NavigationMenuSeparator(getContext());
                        String title = ((NavigationSeparator) menuEntryList.get(i)).getLabel();
                        currentSeparator.setSeparatorText(title);
                        entriesLayout.addView(currentSeparator);
                    }
                }
            }
        }
        return layout;
    }
}
