/*
 * Builds the main customer menu screen: a profile header with avatar and name, search, timeline
 * and logout buttons, and a list of rows taken from the "menu.customer_main" navigation menu from
 * index 4 onward. Each entry row routes taps through handleEntryClick, which turns a few known ids
 * into local actions and sends every other id to the host activity. Each submenu row opens
 * "menu.customer.more" with the submenu id in a Bundle. When the timeline feature flag is on, the
 * activity-scoped NavigationViewModel feeds the unread badge. An app bar offset listener shrinks
 * the header and fades the card as the bar collapses.
 */
package com.gallario.android.clients.navigation.ui.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.gallario.android.clients.R;
import com.gallario.android.clients.authentication.AuthSession;
import com.gallario.android.clients.avatar.model.AvatarHolder;
import com.gallario.android.clients.biometric.BiometricHelper;
import com.gallario.android.clients.chatbot.ChatbotFeatures;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.core.CustomerActivity;
import com.gallario.android.clients.core.ui.BaseFragment;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.core.ui.VersionInfo;
import com.gallario.android.clients.navigation.model.NavigationEntry;
import com.gallario.android.clients.navigation.model.NavigationInstance;
import com.gallario.android.clients.navigation.model.NavigationMenu;
import com.gallario.android.clients.navigation.model.NavigationSeparator;
import com.gallario.android.clients.navigation.model.NavigationType;
import com.gallario.android.clients.navigation.ui.item.NavigationMenuItem;
import com.gallario.android.clients.navigation.ui.item.NavigationMenuSeparator;
import com.gallario.android.clients.navigation.viewmodel.NavigationViewModel;
import com.gallario.android.clients.privacy.PrivacyInstance;
import com.gallario.android.clients.profile.model.ProfileHolder;
import com.gallario.android.clients.timeline.ui.TimeLineFragment;
import com.gallario.android.clients.tracking.AtInternetTracker;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import io.didomi.sdk.Didomi;

import java.util.List;

/**
 * Also receives the consent dialog result through PrivacyInstance.ConsentCallback when the privacy
 * row opens that dialog.
 */
public class NavigationMenuFragment extends BaseFragment implements PrivacyInstance.ConsentCallback {

    CircleImageView avatarImage;

    BaseTextView nameText;

    BaseTextView timelineBadge;

    CardView cardView;

    LinearLayout entriesLayout;

    View profileAvatarHeader;

    AppBarLayout appBarLayout;

    VersionInfo versionInfo;

    /**
     * Does nothing while the timeline feature flag is off; otherwise the host CustomerActivity
     * shows a new TimeLineFragment with an empty Bundle.
     */
    private void openTimeline(View view) {
        if (BaseApplication.getSettings().hasFeatureFlag("customer.enable_timeline")) {
            TimeLineFragment fragment = new TimeLineFragment();
            ((CustomerActivity) requireActivity()).showFragment(fragment, new Bundle(), true);
        }
    }

    ImageButton timelineButton;

    View logoutButton;

    /**
     * A non-null view means the top logout button was tapped, and null means the bottom link. For
     * example, a tap on logoutButton tracks "logout::from_top_icon" with
     * "userDidLogoutUsingTopNavIcon". Both cases then show the same disconnection dialog on the
     * CustomerActivity host.
     */
    private void logout(View view) {
        String fromTopIcon = view != null ? "top_icon" : "bottom_link";
        AtInternetTracker.trackEventWithFeature("customer.menu",
                "logout::from_" + fromTopIcon,
                "userDidLogoutUsing" + (view != null ? "TopNavIcon" : "BottomLink"));

        ((CustomerActivity) requireActivity()).showDisconnectionDialogSimple(
                getString(R.string.close_app_title),
                getString(R.string.close_app_message),
                getString(R.string.close_app_button_yes),
                getString(R.string.close_app_button_no),
                true
        );
    }

    View profileNameView;

    View searchView;

    View searchFocusView;

    /**
     * Bound to both the search view and its focus view, so either one opens the search feature.
     */
    void openSearch(View view) {
        ((BaseActivity) requireActivity()).openFeatureById("customer.search");
    }

    /**
     * Bound to both the avatar image and the name view.
     */
    void openProfile(View view) {
        ((BaseActivity) getActivity()).openFeatureById("menu.customer.profile");
    }

    /**
     * Taken from a provider scoped to the host activity, so it is shared with other fragments of
     * that activity.
     */
    private NavigationViewModel viewModel;

    /**
     * Both values are recomputed inside offsetListener on every app bar offset change.
     */
    private float headerAlpha;
    private float collapseFraction;
    /**
     * Created once per fragment instance and reused when the view is created again.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener;

    @Override
    public String getTitle2() {
        return null;
    }

    @Override
    public String getFeaturePath() {
        return "customer.application_menu";
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    /**
     * Click target bound to each entry row built in onCreateView; the view argument is not passed
     * on.
     */
    public void onEntryItemClick(NavigationEntry entry, String entryId, View view) {
        handleEntryClick(entry, entryId);
    }

    /**
     * Every tap is tracked first, then the id is mapped to an action code and dispatched. For
     * example, "ext.device_settings" maps to 2 and opens that feature, while an id not listed
     * stays -1 and falls through to openNavigationEntry with "customer.application_menu" as the
     * parent.
     */
    private void handleEntryClick(NavigationEntry entry, String entryId) {
        AtInternetTracker.trackEvent("customer.menu", entryId);
        int actionId = -1;
        switch (entryId) {
            case "customer.privacy_settings":
                actionId = 1;
                break;
            case "ext.device_settings":
                actionId = 2;
                break;
            case "customer.login_logout":
                actionId = 3;
                break;
            case "ext.device_user_post_comment":
                actionId = 0;
                break;
            default:
                break;
        }
        switch (actionId) {
            case 0:
                ((CustomerActivity)requireActivity()).openFeatureById("ext.device_user_post_comment");
                return;

            case 1:
                BaseActivity activity = (BaseActivity) requireActivity();
                // This fragment is passed as the callback, so onSuccess runs when the dialog
                // reports success.
                PrivacyInstance.INSTANCE.showConsentDialog(activity, this);
                break;

            case 2:
                BaseActivity me = (BaseActivity) requireActivity();
                me.openFeatureById("ext.device_settings");
                break;

            case 3:
                // Tracks and shows the same dialog that logout(null) would, using the bottom-link
                // labels.
                AtInternetTracker.trackEventWithFeature("customer.menu",
                        "logout::from_bottom_link",
                        "userDidLogoutUsing" + "BottomLink");
                ((CustomerActivity) requireActivity()).showDisconnectionDialogSimple(
                        getString(R.string.close_app_title),
                        getString(R.string.close_app_message),
                        getString(R.string.close_app_button_yes),
                        getString(R.string.close_app_button_no),
                        true
                );
                break;

            default:
                // Uses getActivity rather than requireActivity, so a tap while detached is ignored
                // instead of throwing.
                BaseActivity base = (BaseActivity) getActivity();
                if (base != null) {
                    base.openNavigationEntry(entry, entryId, "customer.application_menu");
                }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle args) {
        View baseView = inflater.inflate(R.layout.fragment_navigation_menu, parent, false);
        avatarImage = baseView.findViewById(R.id.menuAvatarImageView);
        nameText = baseView.findViewById(R.id.menuAvatarTextView);
        timelineBadge = baseView.findViewById(R.id.badgeTimeline);
        cardView = baseView.findViewById(R.id.cardView);
        entriesLayout = baseView.findViewById(R.id.listEntries);
        profileAvatarHeader = baseView.findViewById(R.id.profilHeaderAvatar);
        versionInfo = baseView.findViewById(R.id.versionInfo);
        appBarLayout = baseView.findViewById(R.id.appBarLayout);
        timelineButton = baseView.findViewById(R.id.timelineButton);
        logoutButton = baseView.findViewById(R.id.logoutButton);
        profileNameView = baseView.findViewById(R.id.menuAvatarName);
        searchView = baseView.findViewById(R.id.searchView);
        searchFocusView = baseView.findViewById(R.id.clickFocusSearch);

        // Listeners are attached before any data is bound; the same fragment methods serve both
        // the avatar and name views, and both search views.
        timelineButton.setOnClickListener(view -> openTimeline(view));
        logoutButton.setOnClickListener(view -> logout(view));
        avatarImage.setOnClickListener(this::openProfile);
        profileNameView.setOnClickListener(this::openProfile);

        searchView.setOnClickListener(this::openSearch);
        searchFocusView.setOnClickListener(this::openSearch);
        viewModel = new ViewModelProvider(requireActivity()).get(NavigationViewModel.class);
        // Observers are attached only while the timeline flag is on and are tied to the view
        // lifecycle, so they stop when this view is destroyed.
        if (BaseApplication.getSettings().hasFeatureFlag("customer.enable_timeline")) {
            viewModel.getUnreadCount().observe(getViewLifecycleOwner(), this::updateTimelineBadge);
            viewModel.getError().observe(getViewLifecycleOwner(), this::showError);
            viewModel.getLoading().observe(getViewLifecycleOwner(), this::onTimelineStateChanged);
        }
        // A known avatar URL is loaded with Picasso; otherwise the bundled default avatar drawable
        // is shown.
        if (AvatarHolder.getInstance().avatar != null) {
            final String url = AvatarHolder.getInstance().avatar.url;
            Activity act = getActivity();
            if (act != null) {
                act.runOnUiThread(() -> Picasso.get().load(url).into(avatarImage));
            }
        } else {
            Log.e("CustomerActivity.java - initAvatar", "Can'animationLoop load the Avatar - CustomerInstance.getInstance().avatar is null");
            final int defaultAvatar = R.drawable.default_avatar;
            Picasso.get().load(defaultAvatar).into(avatarImage, null);
        }

        // The shown name is "firstName lastName" from the profile when one is held, otherwise the
        // session username.
        Activity act = getActivity();
        if (act != null) {
            act.runOnUiThread(() -> {
                if (nameText != null) {
                    if (ProfileHolder.getInstance().profile != null) {
                        setAvatarName(ProfileHolder.getInstance().profile.firstName + " " + ProfileHolder.getInstance().profile.lastName);
                    } else {
                        setAvatarName(AuthSession.getInstance().username);
                    }
                }
            });
        }

        NavigationInstance navigationInstance = NavigationInstance.getInstance();
        if (navigationInstance != null) {
            NavigationMenu menu = navigationInstance.getNavigationMenu("menu.customer_main");
            // Rows are built only when the main menu has at least 5 items, and the loop starts at
            // index 4, so the first four items never appear here. For example, with 7 items, rows
            // are built for indexes 4, 5 and 6.
            if (menu != null && (menu.getItems() != null && menu.getItems().size() >= 5)) {
                List<NavigationType> entries = menu.getNavigationList();
                for (int i = 4; i < entries.size(); i++) {
                    NavigationMenuItem vh = new NavigationMenuItem(getContext());
                    if (entries.get(i) instanceof NavigationEntry) {
                        NavigationEntry entry = (NavigationEntry) entries.get(i);
                        // The id is read from getItems at the same index as getNavigationList, so
                        // the two lists must stay aligned.
                        String entryId = menu.getItems().get(i).getId();
                        String label = null;
                        if (entryId.equalsIgnoreCase("ext.device_settings")) {
                            // Only the device settings row gets a label here, which depends on
                            // whether biometrics can be used; every other row is passed a null
                            // label.
                            label = BiometricHelper.canUseBiometric() ? "Réglages - Biométrie" : "Réglages";
                        }
                        boolean isVisible = true;
                        boolean isPrivacy = entryId.equalsIgnoreCase("customer.privacy_settings");
                        // The privacy row appears only when the privacy feature flag is on and the
                        // consent SDK reports it is ready; otherwise continue skips it and the
                        // created row view is never added.
                        if (isPrivacy) {
                            boolean allowPrivacyFlag = BaseApplication.getSettings().hasFeatureFlag("customer.didomi_privacy");
                            boolean showConsentItem = false;
                            if (allowPrivacyFlag) {
                                Didomi didomi = Didomi.getInstance();
                                showConsentItem = didomi.isReady();
                            } else {
                                showConsentItem = false;
                            }
                            isVisible = showConsentItem;
                        }
                        if (!isVisible) {
                            continue;
                        }
                        Drawable icon = null;
                        // hasIcon returns a Boolean that may be null; null counts as no icon.
                        if (entry.hasIcon() != null && entry.hasIcon() && getContext() != null) {
                            final String replacedKey = entryId;
                            // Maps the entry id to a drawable. An empty id, or one that matches
                            // none of the listed ids or chatbot feature names, falls back to the
                            // device settings icon.
                            int resId = (replacedKey.length() == 0)
                                    ? R.drawable.ic_device_settings
                                    : replacedKey.equals("customer.links_check_cash_order")
                                    ? R.drawable.ic_check_cash_order
                                    : replacedKey.equals(ChatbotFeatures.getHelpChatbotFeature().getName())
                                    ? R.drawable.ic_eliott_icon
                                    : replacedKey.equals(ChatbotFeatures.getContactLayerFeature().getName())
                                    ? R.drawable.ic_help_contact
                                    : replacedKey.equals("customer.help_faq_summary")
                                    ? R.drawable.ic_help_home
                                    : replacedKey.equals("ext.device_user_post_comment")
                                    ? R.drawable.ic_comment
                                    : replacedKey.equals("customer.privacy_settings")
                                    ? R.drawable.ic_cookie
                                    : replacedKey.equals("ext.device_settings")
                                    ? R.drawable.ic_device_settings
                                    : replacedKey.equals("customer.login_logout")
                                    ? R.drawable.ic_logout
                                    : R.drawable.ic_device_settings;

                            icon = ContextCompat.getDrawable(getContext(), resId);
                        }
                        // Final copy captured by the click lambda.
                        final NavigationEntry entriesClick = entry;
                        vh.bindEntry(entry, (View view) -> onEntryItemClick(entriesClick, entryId, view), icon, label);
                        entriesLayout.addView(vh);
                    } else if (entries.get(i) instanceof NavigationMenu) {
                        NavigationMenu item = (NavigationMenu) entries.get(i);
                        // Submenu rows do not open directly: they open "menu.customer.more" with
                        // the submenu id under "FEATURE_ID", the key NavigationSubMenuFragment
                        // reads its menu id from.
                        vh.bindMenu(item, (View view) -> {
                            BaseActivity base = (BaseActivity) getActivity();
                            if (base != null) {
                                AtInternetTracker.trackEvent("customer.menu", item.getId());
                                Bundle featureArgs = new Bundle();
                                featureArgs.putString("FEATURE_ID", item.getId());
                                base.openFeatureWithBundle("menu.customer.more", featureArgs);
                            }
                        });
                        entriesLayout.addView(vh);
                    } else if (entries.get(i) instanceof NavigationSeparator) {
                        // Separators use their own view type, so the row view created for this
                        // index is discarded.
                        NavigationMenuSeparator separator = new NavigationMenuSeparator(getContext());
                        separator.setSeparatorText(((NavigationSeparator) entries.get(i)).getLabel());
                        entriesLayout.addView(separator);
                    }
                }
            }
        }
        if (BaseApplication.getSettings().hasFeatureFlag("customer.enable_timeline")) {
            timelineButton.setVisibility(View.VISIBLE);
        } else {
            timelineButton.setVisibility(View.GONE);
        }
        versionInfo.showVersion();
        // The null check keeps one listener per fragment instance, but it is added to the app bar
        // on each onCreateView.
        if (offsetListener == null) {
            offsetListener = (appBarLayout, verticalOffset) -> {
                // The fraction is the absolute offset divided by the total scroll range, eased by
                // a DecelerateInterpolator with its default factor (1 - (1 - t)^2). For example,
                // an offset of -50 with a range of 100 gives 0.5, which becomes 0.75.
                collapseFraction = new DecelerateInterpolator().getInterpolation(Math.abs((float) verticalOffset) / appBarLayout.getTotalScrollRange());
                // The fraction is cubed and eased again, then subtracted from 1, so the card fades
                // slowly at first. For example, 0.75 cubed is about 0.42, which eases to about
                // 0.67, giving an alpha of about 0.33.
                headerAlpha = 1.0F - new DecelerateInterpolator().getInterpolation(collapseFraction * collapseFraction * collapseFraction);
                if (getContext() != null) {
                    // The header height shrinks linearly from 130 dp when expanded to 90 dp when
                    // fully collapsed. For example, a fraction of 0.75 gives 100 dp.
                    int heightPixel = androidx.core.content.util.AppUtils.dpToPx(getContext(), Math.round(130F - collapseFraction * 40F));
                    profileAvatarHeader.setLayoutParams(new CoordinatorLayout.LayoutParams(profileAvatarHeader.getLayoutParams().width, heightPixel));
                }
                cardView.setAlpha(headerAlpha);
            };
        }
        appBarLayout.addOnOffsetChangedListener(offsetListener);
        // Marks tab index 4 as selected on the host whenever this view is created.
        CustomerActivity callback = (CustomerActivity) getActivity();
        if (callback != null)
            callback.selectTab(4);

        return baseView;
    }

    /**
     * The content description adds the profile button description after the name, so screen
     * readers announce both.
     */
    private void setAvatarName(String name) {
        nameText.setText(name);
        nameText.setContentDescription(name + ", " + getString(R.string.menu_profile_button_description));
    }

    @Override
    public void onSuccess() {
        // Sends the consent data tagged with this screen's feature path once the consent dialog
        // reports success.
        PrivacyInstance.INSTANCE.postDidomiJson("customer.application_menu");
    }

    @Override
    public void onError() {

    }

    /**
     * A null count is ignored. A count below 1 hides the badge, 1 to 20 is shown as is, and larger
     * counts show "20+". For example, 25 displays "20+". The timeline button's content description
     * repeats the shown text.
     */
    public void updateTimelineBadge(Integer nbUnread) {
        if (nbUnread != null) {
            String displayed = String.valueOf(nbUnread);
            if (nbUnread < 1) {
                timelineBadge.setVisibility(View.GONE);
            } else if (nbUnread <= 20) {
                timelineBadge.setVisibility(View.VISIBLE);
            } else {
                timelineBadge.setVisibility(View.VISIBLE);
                displayed = "20+";
            }
            timelineBadge.setText(displayed);
            timelineButton.setContentDescription(getString(R.string.timeline_button_description) + " (" + displayed + ")");
        }
    }

    /**
     * Errors from the view model are only logged; nothing is shown to the user.
     */
    public void showError(String error) {
        if (error != null) {
            Log.e(NavigationMenuFragment.class.getSimpleName(), error);
        }
    }

    public void onTimelineStateChanged(Boolean isLoading) {
        if (isLoading != null) {
            isLoading.toString();
        }
    }
}
