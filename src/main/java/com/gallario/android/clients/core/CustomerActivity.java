/*
 * Hosts the signed-in customer's screens in one fragment frame under a bottom tab bar, which
 * onCreate builds from the "menu.customer_main" navigation menu (up to four entries) plus an
 * application-menu tab that is always appended. Tab taps go through onBottomTabSelected, which
 * opens a navigation entry or a feature by id, or uses fixed positions when no menu was found.
 * Event-bus subscribers copy account, card, article and transfer-prepare data into shared
 * singletons such as AccountsState and CashTransferForm, where other screens read them.
 * onActivityResult routes results from the payment-wallet, link-loader and OTP flows, and
 * pendingOtpCheck holds an unfinished OTP case until the next auth refresh. On Back, the current
 * BaseFragment decides whether the activity pops the back stack.
 */
package com.gallario.android.clients.core;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.aurelhubert.ahbottomnavigation.notification.AHNotification;
import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.events.AccountDetailsEvent;
import com.gallario.android.clients.accounts.events.AccountRenameEvent;
import com.gallario.android.clients.accounts.events.AccountsSummaryEvent;
import com.gallario.android.clients.accounts.events.CreditcardsSummaryEvent;
import com.gallario.android.clients.accounts.ui.fragment.AccountsFragment;
import com.gallario.android.clients.accountstate.AccountsState;
import com.gallario.android.clients.articles.ArticleCache;
import com.gallario.android.clients.articles.loader.ParlonsCashLoader;
import com.gallario.android.clients.authentication.SessionAuthManager;
import com.gallario.android.clients.authentication.events.AuthRefreshEvent;
import com.gallario.android.clients.authentication.events.LogoutEvent;
import com.gallario.android.clients.cashtransfers.event.CashTransferPrepareEvent;
import com.gallario.android.clients.cashtransfers.ui.BaseNewCashTransferFragment;
import com.gallario.android.clients.core.helpers.ViewAnimationUtils;
import com.gallario.android.clients.core.events.GlobalEvent;
import com.gallario.android.clients.core.ui.BaseFragment;
import com.gallario.android.clients.bankidentifier.navigation.BankIdentifierScreens;
import com.gallario.android.clients.transfer.CashTransferForm;
import com.gallario.android.clients.navigation.request.ActionLinkDispatcher;
import com.gallario.android.clients.navigation.request.RequestSource;
import com.gallario.android.clients.navigation.event.CustomerTabsClosingEvent;
import com.gallario.android.clients.navigation.helpers.NavigationHelper;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.gallario.android.clients.navigation.model.Badge;
import com.gallario.android.clients.navigation.model.NavigationEntry;
import com.gallario.android.clients.navigation.model.NavigationInstance;
import com.gallario.android.clients.navigation.model.NavigationMenu;
import com.gallario.android.clients.navigation.viewmodel.NavigationViewModel;
import com.gallario.android.clients.session.otp.OtpRepository;
import com.gallario.android.clients.parlonscash.event.ParlonsCashEvent;
import com.gallario.android.clients.preferences.PreferenceKey;
import com.gallario.android.clients.preferences.PreferencesStore;
import com.gallario.android.clients.rating.suggestion.RatingSuggestionApi;
import com.gallario.android.clients.tracking.CrashReporter;
import com.gallario.android.googlepay.GooglePayManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity for the signed-in customer, hosting the bottom navigation tabs.
 */
public class CustomerActivity extends BaseActivity {

    public static int customerRequestCode = 10108;

    /**
     * Set when the request-100 result comes back with no intent, or with an intent that asks
     * neither to launch the loader nor to pass the link up. The next AuthRefreshEvent then asks
     * OtpRepository to resolve the OTP and clears the flag.
     */
    protected boolean pendingOtpCheck = false;

    private ConstraintLayout drawerLayout;
    private AHBottomNavigation bottomNavigation;
    ConstraintLayout mainContainer;
    private NavigationViewModel navigationViewModel;
    /**
     * When true at resume, the activity treats the resume as a return from customer tabs. It posts
     * CustomerTabsClosingEvent, refreshes the session and fades the container in. The flag is
     * cleared on that first resume.
     */
    private boolean customerTabsOpen;
    private Fragment backPressedOn; // the screen Back is pressed on, while the pop its back logic lets through runs

    /**
     * Text of the unread-count badge on the Menu tab. It is null below 1, the count itself up to
     * 20, and "20+" above 20. It is re-applied whenever a tab other than Menu is tapped.
     */
    String menuBadgeText;
    /**
     * Index of the tab titled "Menu", recorded by the unread-count observer. It stays 0 until the
     * observer finds that tab while another tab is selected.
     */
    int menuTabPosition;
    /**
     * Index of the last tapped tab. The unread observer uses it to skip badging the Menu tab while
     * that tab is selected.
     */
    int selectedTabPosition;

    /**
     * Builds a badge with the given text on the given background color resource, with text in the
     * light primary color, and sets it on the tab at position. The font is set on the whole bar
     * each time.
     */
    private void showTabNotification(String text, int position, int colorRes) {
        AHNotification.Builder builder = new AHNotification.Builder();
        builder.setText(text);
        builder.setBackgroundColor(ContextCompat.getColor(getBaseContext(), colorRes));
        builder.setTextColor(getBaseContext().getColor(R.color.colorPrimaryLight));
        AHNotification notification = builder.build();
        bottomNavigation.setNotificationTypeface(ResourcesCompat.getFont(this, R.font.proximanova_regular));
        bottomNavigation.setNotification(notification, position);
    }

    // In compatibility mode the cash transfer item is opened as its summary menu.
    private NavigationMenu.NavigationMenuItem adaptMenuItem(NavigationMenu.NavigationMenuItem navigationMenuItem) {
        // Changes the item in place and returns the same object. Only in compatibility mode, and
        // only for the cash-transfer item, the id becomes the summary menu and the type becomes
        // "menu", so onBottomTabSelected opens it through openFeatureById.
        if (!NavigationInstance.compatibilityEnable || !navigationMenuItem.getId().equals("customer.accounts_cashtransfer")) {
            return navigationMenuItem;
        }
        navigationMenuItem.setId("menu.customer.accounts_cashtransfer_summary");
        navigationMenuItem.setType("menu");
        return navigationMenuItem;
    }

    /**
     * Used by onBottomTabSelected when no main menu is available. Fixed positions map to content:
     * 1 to the cash-transfer summary menu, 2 to the credit card entry, 3 to the bank identifier
     * feature, 4 to the application menu and 0 to the dashboard. Any other position opens nothing
     * and returns false to the tab listener.
     */
    private boolean openDefaultTab(int position) {
        if (position != 0) {
            if (position == 1) {
                openFeatureById("menu.customer.accounts_cashtransfer_summary");
            } else if (position == 2) {
                openNavigationEntry(NavigationInstance.getInstance().getNavigationItem("customer.accounts_credit_card"), "customer.accounts_credit_card", "customer.dashboard_home");
            } else if (position == 3) {
                openNavigationEntry(NavigationInstance.getInstance().getNavigationItem(BankIdentifierScreens.getAccountsIdentifierFeature().getName()), BankIdentifierScreens.getAccountsIdentifierFeature().getName(), "customer.dashboard_home");
            } else if (position != 4) {
                return false;
            } else {
                openFeatureById("customer.application_menu");
            }
            return true;
        }
        // Position 0 opens the dashboard entry, with the dashboard itself as the origin.
        openNavigationEntry(NavigationInstance.getInstance().getNavigationItem("customer.dashboard_home"), "customer.dashboard_home", "customer.dashboard_home");
        return true;
    }

    public static void checkRatingSuggestion(final String userHash) {
        // Passes the stored date of the last rating suggestion and the user hash to
        // RatingSuggestionApi. The method is static and uses no activity state.
        RatingSuggestionApi.fetchShouldSuggestRating(PreferencesStore.getString(PreferenceKey.USER_APP_RATING_LAST_SUGGESTION_DATE), userHash);
    }

    public void showBottomNavigation() {
        // Wrapped in runOnUiThread so callers off the main thread can use it. hideBottomNavigation
        // has no such wrapper, so it needs the main thread.
        runOnUiThread(() -> bottomNavigation.setVisibility(View.VISIBLE));
    }

    public void requestRatingSuggestion(final String userHash) {
        // Runs the rating check on the base activity's handler thread instead of the UI thread.
        runOnHandlerThread(() -> checkRatingSuggestion(userHash));
    }

    public void hideBottomNavigation() {
        bottomNavigation.setVisibility(View.GONE);
    }

    /**
     * Records the selection, restores the Menu badge, clears the tapped tab's badge, then opens
     * the content. When a menu exists it always returns true. A position at or past the menu's
     * item count opens nothing. Position 4 opens the application menu without reading the menu
     * item.
     */
    public boolean onBottomTabSelected(NavigationMenu navigationMenu, int position, boolean wasSelected) {
        AHBottomNavigationItem tabItem = bottomNavigation.getItem(position);
        selectedTabPosition = position;
        // Tapping any tab whose title is not "Menu" shows the stored menuBadgeText again at
        // menuTabPosition.
        if (!tabItem.getTitle(this).equals("Menu")) {
            showTabNotification(menuBadgeText, menuTabPosition, R.color.base_razzmatazz);
        }
        // A null notification removes the badge from the tapped tab.
        runOnUiThread(() -> bottomNavigation.setNotification((AHNotification) null, position));
        if (navigationMenu == null) {
            return openDefaultTab(position);
        }
        if (position < navigationMenu.getItems().size()) {
            if (position == 4) {
                openFeatureById("customer.application_menu");
            } else {
                NavigationMenu.NavigationMenuItem navigationMenuItem = (NavigationMenu.NavigationMenuItem) navigationMenu.getItems().get(position);
                // adaptMenuItem changes navigationMenuItem itself, so its return value is not
                // needed here.
                adaptMenuItem(navigationMenuItem);
                // An "item" type opens the navigation entry with the dashboard as origin. A "menu"
                // type opens the feature id. Any other type does nothing.
                if (navigationMenuItem.getType().equals("item")) {
                    openNavigationEntry(NavigationInstance.getInstance().getNavigationItem(navigationMenuItem.getId()), navigationMenuItem.getId(), "customer.dashboard_home");
                } else if (navigationMenuItem.getType().equals("menu")) {
                    openFeatureById(navigationMenuItem.getId());
                }
            }
        }
        return true;
    }

    public void logError(String message) {
        // Registered as the observer for the view model's error text. A null message is ignored.
        if (message != null) {
            Log.e(CustomerActivity.class.getSimpleName(), message);
        }
    }

    @Override
    public void openLinkedFeature(ActionLink actionLink, String label) {
        boolean isDebtorMessage;
        actionLink.getFeatureId();
        String featureId = actionLink.getFeatureId();
        // The hash comparison only skips the string compare for other ids; equals makes the final
        // decision. The debtor-message link goes straight to ActionLinkDispatcher with no label
        // and the default source. Every other link goes through openActionLink with the label.
        int hashCode = featureId.hashCode();
        if (hashCode != -1546959719) {
            isDebtorMessage = false;
        } else {
            isDebtorMessage = featureId.equals("customer.accounts_cashtransfer_valid_debtor_message");
        }
        if (!isDebtorMessage) {
            actionLink.getFeatureId();
            openActionLink(actionLink, label);
            return;
        }
        ActionLinkDispatcher.dispatch(actionLink, null, RequestSource.DEFAULT, actionLink.getFeatureId());
    }

    public void selectTab(int position) {
        AHBottomNavigation navigation = bottomNavigation;
        // Positions past the tabs added so far, or with no item, are ignored.
        if (navigation != null && position < navigation.getItemsCount() && bottomNavigation.getItem(position) != null) {
            bottomNavigation.setCurrentItem(position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountDetailsEvent(AccountDetailsEvent accountDetailsEvent) {
        // On success the details are stored in AccountsState, where onAccountRenameEvent later
        // reads them. On failure the event is only logged and the stored details are kept.
        if (!accountDetailsEvent.isFailed()) {
            AccountsState.getInstance().accountDetails = accountDetailsEvent.details;
        } else {
            Log.e("CustomerActivity", "onAccountDetailsEvent");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountRenameEvent(AccountRenameEvent accountRenameEvent) {
        if (!accountRenameEvent.isFailed()) {
            // Takes the label from the stored accountDetails and copies it onto the account that
            // AccountsState finds by the same account key. It relies on onAccountDetailsEvent
            // having stored those details first.
            AccountsState.getInstance().findAccountByKey(AccountsState.getInstance().accountDetails.getAccount().getAccountKey()).setLabel(AccountsState.getInstance().accountDetails.getAccount().getLabel());
        } else {
            // The dialog shows the event message under the default error title. Its click listener
            // does nothing itself.
            showErrorDialog(getString(R.string.error_default), accountRenameEvent.getMessage(), null, "customer.dashboard_home", null, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            }, null);
        }
    }

    // Ahead of the screens that read AccountsState on the same event (the dashboard registers before the activity when
    // it comes back to the front), so they show this summary and not the one before.
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onAccountsSummaryEvent(AccountsSummaryEvent accountsSummaryEvent) {
        if (!accountsSummaryEvent.isFailed()) {
            // A failed summary leaves the previous sections in place.
            AccountsState.getInstance().setSections(accountsSummaryEvent.sections);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A result other than RESULT_OK or RESULT_CANCELED is logged and reported as a wallet init
        // error.
        if (requestCode == 10007) {
            // For request 10007, RESULT_OK initializes the wallet and then requests payment, in
            // that order. RESULT_CANCELED is passed to GooglePayManager.handleCanceled.
            if (resultCode != RESULT_OK) {
                if (resultCode != RESULT_CANCELED) {
                    Log.e("onActivityResult", "Error on Google Pay Wallet init. ResultCode: " + resultCode);
                    CrashReporter.recordException(new Exception("Error on Google Pay Wallet init. ResultCode: " + resultCode));
                    return;
                }
                GooglePayManager.handleCanceled(this, 10007);
            } else {
                GooglePayManager.initializeWallet(this, 10007);
                GooglePayManager.requestPayment(this, 10007);
            }
        } else if (requestCode == 10008) {
            if (resultCode == RESULT_OK) {
                // Request 10008 with RESULT_OK restarts the same wallet flow, but under request
                // code 10007, so that result comes back through the branch above.
                GooglePayManager.initializeWallet(this, 10007);
                GooglePayManager.requestPayment(this, 10007);
            }
        } else if (requestCode == 10) {
            // A loader closed without a link (cancelled) leaves the person where they were.
            if (resultCode == RESULT_OK && intent.hasExtra("actionLinkToGet")) {
                // The fromFeatureId extra becomes the label for openActionLink.
                openActionLink((ActionLink) intent.getParcelableExtra("actionLinkToGet"), intent.getStringExtra("fromFeatureId"));
            }
        } else if (requestCode == 100) {
            // With no intent back from request 100, the OTP check waits for the next auth refresh.
            if (intent == null) {
                this.pendingOtpCheck = true;
                return;
            }
            boolean booleanExtra = intent.getBooleanExtra("shouldPassActionLinkToParentActivity", false);
            // Launching the loader takes precedence over passing the link up. The same intent is
            // reused for the loader, and its result returns under request 10 above.
            if (intent.getBooleanExtra("shouldLaunchActionLinkLoaderActivity", false)) {
                startActivityForResult(intent, 10);
            } else if (booleanExtra) {
                openActionLink((ActionLink) intent.getParcelableExtra("actionLinkToGet"), intent.getStringExtra("fromFeatureId"));
            } else {
                this.pendingOtpCheck = true;
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthRefreshEvent(AuthRefreshEvent authRefreshEvent) {
        runOnUiThread(() -> {
            // Fades the main container from 0.9 to 0 alpha over 500 ms, with a HideViewListener
            // bound to this activity.
            Animation fadeOut = ViewAnimationUtils.createFadeAnimation(500, 0.9F, 0.0F);
            fadeOut.setAnimationListener(new HideViewListener(this));
            mainContainer.startAnimation(fadeOut);
        });
        // The OTP check deferred by onActivityResult runs once here and the flag is then cleared.
        if (this.pendingOtpCheck) {
            OtpRepository.INSTANCE.handleUnresolvedOtp(this);
            this.pendingOtpCheck = false;
        }
        if (authRefreshEvent.refresh) {
            // When refresh is set, the event's reason is shown as a short toast.
            Toast.makeText(this, authRefreshEvent.reason, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // With one back-stack entry left, Back on any screen except the accounts list swaps in a
        // new AccountsFragment. On the accounts list it asks for confirmation before finishing the
        // activity.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            if (!(getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout) instanceof AccountsFragment)) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fragmentFrameLayout, new AccountsFragment(), null);
                transaction.commit();
                return;
            }
            showAlertDialog(getString(R.string.close_app_title), getString(R.string.close_app_message), (dialog, which) -> finish(), null, true);
            return;
        }
        // The cast expects the screen in the frame to be a BaseFragment or null.
        BaseFragment baseFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout);
        // Cash-transfer fragments handle back themselves, and their return value is ignored, so
        // the activity never pops in that case. Other fragments let the activity pop only when
        // isLoginRequired returns true.
        if (baseFragment instanceof BaseNewCashTransferFragment) {
            baseFragment.isLoginRequired();
        } else if (baseFragment != null && baseFragment.isLoginRequired()) {
            backPressedOn = baseFragment;
            super.onBackPressed();
            // Cleared right after the pop, so the back-stack listener sees it only during a pop
            // started here.
            backPressedOn = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCashTransferPrepareEvent(CashTransferPrepareEvent cashTransferPrepareEvent) {
        if (!cashTransferPrepareEvent.success) {
            CashTransferForm.getInstance().transferData = cashTransferPrepareEvent.prepare.getData();
            CashTransferForm.getInstance().reference = cashTransferPrepareEvent.prepare.getDataId();
            CashTransferForm.getInstance().prepareInformation = cashTransferPrepareEvent.prepare.getInformations();
            CashTransferForm.getInstance().prepareFields = cashTransferPrepareEvent.prepare.getFields();
            // The page size is the maximum length of the label field in the prepare data.
            CashTransferForm.getInstance().pageSize = cashTransferPrepareEvent.prepare.getFields().getLabel().getMaxLength();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreditcardsSummaryEvent(CreditcardsSummaryEvent creditcardsSummaryEvent) {
        if (!creditcardsSummaryEvent.isFailed()) {
            // A failed card summary keeps the previous list.
            AccountsState.getInstance().creditCards = creditcardsSummaryEvent.creditcards;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalEvent(GlobalEvent globalEvent) {
        // Events whose type has ordinal 2 pass their error to handleErrorResponse. All other event
        // types go to the base activity.
        if (globalEvent.eventType.ordinal() != 2) {
            super.onGlobalEvent(globalEvent);
        } else {
            handleErrorResponse(globalEvent.error);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent logoutEvent) {
        // Any logout event redirects to the disconnected flow.
        redirectToDisconnected("", null, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onParlonsCashEvent(ParlonsCashEvent parlonsCashEvent) {
        if (!parlonsCashEvent.isFailed()) {
            // Only data from a successful event becomes the first cached article.
            ArticleCache.getInstance().setFirstArticle(parlonsCashEvent.getData());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume first consumes any action link carried in the intent. With the timeline flag
        // on, it then refreshes the unread count, which feeds the Menu badge observer set up in
        // onCreate.
        consumeActionLinkExtra();
        if (BaseApplication.getSettings().hasFeatureFlag("customer.enable_timeline")) {
            navigationViewModel.fetchUnreadCount();
        }
        // The layout is not resized or panned when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // A return from customer tabs fades the container in from 0 to 0.9 alpha. Any other resume
        // fades it out from 0.9 to 0. Because the flag is cleared first, a later resume takes the
        // fade-out path.
        if (this.customerTabsOpen) {
            this.customerTabsOpen = false;
            EventBus.getDefault().post(new CustomerTabsClosingEvent());
            // Refreshes the session with the current connected state.
            SessionAuthManager.refreshSession("customer.redirection_navigator", BaseApplication.getAuthentication().connected);
            runOnUiThread(() -> {
                Animation fadeIn = ViewAnimationUtils.createFadeAnimation(500, 0.0F, 0.9F);
                fadeIn.setAnimationListener(new ShowViewListener(this));
                mainContainer.startAnimation(fadeIn);
            });
            return;
        }
        runOnUiThread(() -> {
            Animation fadeOut = ViewAnimationUtils.createFadeAnimation(500, 0.9F, 0.0F);
            fadeOut.setAnimationListener(new HideViewListener(this));
            mainContainer.startAnimation(fadeOut);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers this activity with the navigation singleton on every start.
        NavigationInstance.getInstance().setActivity(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_customer);
        this.drawerLayout = findViewById(R.id.drawerLayout);
        this.bottomNavigation = findViewById(R.id.bottomNavigationView);
        this.mainContainer = findViewById(R.id.fragment_container_main_activity);
        // A screen shown without a back-stack entry (recipients, attachments) is not taken away by popping the entry beneath it:
        // once the back stack changes, only the screen it shows stays. The screen isLoginRequired has just shown in place of the
        // one Back was pressed on (added before the pop's) is that screen, rather than the one the pop brings back under it.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            Fragment shown = getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout);
            if (backPressedOn != null && !backPressedOn.isAdded()) // gone already: the screen isLoginRequired showed in its place comes before the pop's
                for (Fragment first : getSupportFragmentManager().getFragments())
                    if (first.getId() == R.id.fragmentFrameLayout) { shown = first; break; }
            if (keepOnlyScreen(shown)) showBottomNavigation(); // as the screen beneath shows it (the new-recipient screens hide it)
        });
        // Without a connected session, the activity redirects and returns before the view model,
        // status bar and tabs are set up. The back-stack listener above is registered in either
        // case.
        if (!BaseApplication.getAuthentication().connected) {
            redirectToDisconnected("", null, null);
            return;
        }
        navigationViewModel = new ViewModelProvider(this).get(NavigationViewModel.class);
        // Article loading runs on the handler thread, away from the UI thread.
        runOnHandlerThread(() -> ParlonsCashLoader.loadParlonsCash("customer.dashboard_home"));

        // Status bar uses a darker shade of the header gradient end color.
        Window window = getWindow();
        int color = ContextCompat.getColor(this, R.color.gradientHeaderEnd);
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Only the value channel is scaled. For example, a header color with value 1.0 becomes 0.9
        // with the same hue and saturation, giving a darker status bar.
        hsv[2] = hsv[2] * 0.9f;
        window.setStatusBarColor(Color.HSVToColor(hsv));
        // The dashboard opens before any tab exists.
        openFeatureById("customer.dashboard_home");
        // The shared observer is reset first, so getOrCreate builds one for this activity.
        CustomerLifecycleObserver.setInstance(null);
        CustomerLifecycleObserver lifecycleObserver = CustomerLifecycleObserver.getOrCreate(this);
        Lifecycle lifecycle = getLifecycle();
        lifecycle.addObserver(lifecycleObserver);

        NavigationMenu navigationMenu = NavigationInstance.getInstance().getNavigationMenu("menu.customer_main");
        // The listener captures this menu. When the menu is null, every tap goes through
        // openDefaultTab.
        bottomNavigation.setOnTabSelectedListener((position, wasSelected) -> onBottomTabSelected(navigationMenu, position, wasSelected));
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        bottomNavigation.setNotificationAnimationDuration(0);
        bottomNavigation.setInactiveColor(ContextCompat.getColor(this, R.color.base_lynch));
        bottomNavigation.setTitleTypeface(ResourcesCompat.getFont(this, R.font.proximanova_regular));
        // Active tab titles are 14 sp and inactive ones 13 sp.
        bottomNavigation.setTitleTextSizeInSp(14.0f, 13.0f);

        if (!(navigationMenu == null || navigationMenu.getItems() == null)) {
            int size = navigationMenu.getItems().size();
            // At most the first four menu items become tabs, and item entries without details are
            // skipped, so a tab position can differ from its menu index. The Menu tab is appended
            // after the loop.
            for (int i = 0; i < size && i < 4; i++) {
                if (((NavigationMenu.NavigationMenuItem) navigationMenu.getItems().get(i)).getType().equalsIgnoreCase("item")) {
                    NavigationEntry entryDetails = ((NavigationMenu.NavigationMenuItem) navigationMenu.getItems().get(i)).getEntryDetails();
                    if (entryDetails == null) continue;
                    String label = entryDetails.shortLabel;
                    // Falls back to the full label when no short label is set.
                    if (label == null) {
                        label = entryDetails.label;
                    }
                    Drawable icon = this.getDrawable(NavigationHelper.getNavigationIcon(((NavigationMenu.NavigationMenuItem) navigationMenu.getItems().get(i)).getId()));
                    AHBottomNavigationItem entryTabItem = new AHBottomNavigationItem(label, icon, this.getBaseContext().getColor(R.color.base_razzmatazz));
                    bottomNavigation.addItem(entryTabItem);
                    // The badge is placed on the tab just added, found from the current tab count
                    // rather than i, because skipped items shift the positions.
                    int notificationPosition = bottomNavigation.getItemsCount() - 1;
                    if (entryDetails.getBadges() != null) {
                        for (Badge badge : entryDetails.getBadges()) {
                            String type = badge.getType();
                            int badgeKind = -1;
                            // The hash check only short-cuts; equals decides. "pin_empty" gives
                            // kind 0 and "pin" gives kind 1. Any other badge type adds no badge.
                            int hashCode = type.hashCode();
                            if (hashCode != -602384861) {
                                if (hashCode == 110997 && type.equals("pin")) {
                                    badgeKind = 1;
                                }
                            } else if (type.equals("pin_empty")) {
                                badgeKind = 0;
                            }
                            if (badgeKind == 0 || badgeKind == 1) {
                                // A null or zero value shows a single space, so 0 gives " " and 3
                                // gives "3". If an entry has several matching badges, each one
                                // replaces the previous one on the same tab.
                                String num = (badge.getValue() == null || badge.getValue().intValue() == 0) ? " " : Integer.toString(badge.getValue().intValue());
                                AHNotification.Builder builder = new AHNotification.Builder();
                                builder.setText(num);
                                builder.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.base_cerulean));
                                builder.setTextColor(getBaseContext().getColor(R.color.colorPrimaryLight));
                                AHNotification notification = builder.build();
                                bottomNavigation.setNotificationTypeface(ResourcesCompat.getFont(this, R.font.proximanova_regular));
                                bottomNavigation.setNotification(notification, notificationPosition);
                            }
                        }
                    }
                } else if (((NavigationMenu.NavigationMenuItem) navigationMenu.getItems().get(i)).getType().equalsIgnoreCase("menu")) {
                    NavigationMenu menuDetails = ((NavigationMenu.NavigationMenuItem) navigationMenu.getItems().get(i)).getMenuDetails();
                    // Uses the short label, or the full label when the short label is null.
                    // Menu-type tabs get no badges.
                    String shortLabel = menuDetails.getShortLabel() != null ? menuDetails.getShortLabel() : menuDetails.getLabel();
                    AHBottomNavigationItem menuTabItem = new AHBottomNavigationItem(shortLabel, this.getDrawable(NavigationHelper.getNavigationIcon(((NavigationMenu.NavigationMenuItem) navigationMenu.getItems().get(i)).getId())), this.getBaseContext().getColor(R.color.base_razzmatazz));
                    bottomNavigation.addItem(menuTabItem);
                }
            }
        }
        // This tab is added whether or not the menu loaded, so the bar has at least one item.
        AHBottomNavigationItem applicationMenuItem = new AHBottomNavigationItem(getString(R.string.menu), getDrawable(NavigationHelper.getNavigationIcon("customer.application_menu")), getBaseContext().getColor(R.color.base_razzmatazz));
        bottomNavigation.addItem(applicationMenuItem);

        if (bottomNavigation.getItemsCount() > 0) {
            // A false second argument selects the first tab without calling the tab listener,
            // since the dashboard is already open.
            bottomNavigation.setCurrentItem(0, false);
        }
        if (BaseApplication.getSettings().hasFeatureFlag("customer.enable_timeline")) {
            navigationViewModel.getUnreadCount().observe(this, unreadCount -> {
                if (!(unreadCount == null || bottomNavigation == null)) {
                    // For example, a count of 0 clears the badge text, 7 gives "7" and 25 gives
                    // "20+".
                    if (unreadCount.intValue() < 1) {
                        menuBadgeText = null;
                    } else if (unreadCount.intValue() <= 20) {
                        menuBadgeText = String.valueOf(unreadCount);
                    } else {
                        menuBadgeText = "20+";
                    }
                    for (int position = 0; position < bottomNavigation.getItemsCount(); position++) {
                        if (bottomNavigation.getItem(position).getTitle(CustomerActivity.this).equals("Menu")) {
                            // Skips the badge while the Menu tab is selected, and records its
                            // position for onBottomTabSelected to restore the badge later.
                            if (selectedTabPosition != position) {
                                menuTabPosition = position;
                                showTabNotification(menuBadgeText, position, R.color.base_razzmatazz);
                            }
                        }
                    }
                }
            });
            // Errors from the view model are only logged.
            navigationViewModel.getError().observe(this, this::logError);
            navigationViewModel.getLoading().observe(this, loading -> {
            });
        }
    }
}
