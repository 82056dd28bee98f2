/*
 * Shows the customer's dashboard: a header with the total balance that sneaky mode can hide, a
 * grouped list of accounts, promotion cards and links, commercial offers and a Parlons Cash
 * article panel. refresh() asks OperationApi for the accounts summary, and the result comes back
 * as an AccountsSummaryEvent on the main thread, which rebuilds the list and header from the
 * AccountsState singleton. onCreateView looks up the views and wires listeners, the view model and
 * the tabs. onResume re-fetches data, rebuilds from cached state, reattaches the scroll listener
 * and snap helper, and replaces the promo-card observer, so it relies on the views, snapHelper and
 * accountsViewModel that onCreateView creates. AccountsState's professional flag picks which
 * section both the list and the header read.
 */
package com.gallario.android.clients.accounts.ui.fragment;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accountstate.AccountsState;
import com.gallario.android.clients.operations.OperationApi;
import com.gallario.android.clients.accounts.list.AccountEntryAdapter;
import com.gallario.android.clients.accounts.events.AccountsSummaryEvent;
import com.gallario.android.clients.accounts.model.Account;
import com.gallario.android.clients.accounts.model.AccountEntryAccount;
import com.gallario.android.clients.accounts.model.AccountEntryHeader;
import com.gallario.android.clients.accounts.model.AccountsSection;
import com.gallario.android.clients.accounts.model.Action;
import com.gallario.android.clients.accounts.model.Balance;
import com.gallario.android.clients.accounts.model.BaseAccountEntry;
import com.gallario.android.clients.accounts.model.CategoryAccount;
import com.gallario.android.clients.accounts.ui.viewmodel.AccountDetailsViewModel;
import com.gallario.android.clients.accounts.ui.viewmodel.AccountDetailsViewModelFactory;
import com.gallario.android.clients.accounts.ui.view.PromotionalLinkView;
import com.gallario.android.clients.advertising.AdvertisingManager;
import com.gallario.android.clients.advertising.InterstitielDialogFragment;
import com.gallario.android.clients.chatbot.ChatbotFeatures;
import com.gallario.android.clients.commercialoffers.ui.MyOffersComponent;
import com.gallario.android.clients.commercialoffers.CommercialOffers;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.core.CustomerActivity;
import com.gallario.android.clients.core.CustomerLifecycleObserver;
import com.gallario.android.clients.core.api.LoadingState;
import com.gallario.android.clients.core.api.SuccessState;
import com.gallario.android.clients.core.api.ApiError;
import com.gallario.android.clients.core.helpers.HeightAnimation;
import com.gallario.android.clients.core.helpers.ViewAnimationUtils;
import com.gallario.android.clients.core.ui.BaseFragment;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.core.ui.SnapRecyclerView;
import com.gallario.android.clients.core.ui.basetooltip.BaseTooltip;
import com.gallario.android.clients.core.ui.toolBar.RoundedCollapsingToolbarLayout;
import com.gallario.android.clients.preferences.PreferenceKey;
import com.gallario.android.clients.preferences.PreferencesStore;
import com.gallario.android.clients.promo.ui.PromoCardsAdapter;
import com.gallario.android.clients.tracking.AtInternetTracker;
import com.gallario.android.clients.navigation.event.CustomerTabsClosingEvent;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.gallario.android.clients.navigation.model.NavigationInstance;
import com.gallario.android.clients.opportunities.ui.OpportunitiesComponent;
import com.gallario.android.clients.parlonscash.event.ParlonsCashEvent;
import com.gallario.android.clients.parlonscash.ui.view.ParlonsCashView;
import com.gallario.android.clients.widgets.ui.AccountAppWidget;
import com.gallario.android.clients.articles.ArticleCache;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for account rows and promo cards, and receives summary, custom-tab
 * and Parlons Cash events through EventBus subscriber methods.
 */
public class AccountsFragment extends BaseFragment
    implements AccountEntryAdapter.OnAccountEntryClickListener, PromoCardsAdapter.Listener {

  public boolean isTopLevelScreen() {
    return true;
  }

  /**
   * Total balance text; tapping it toggles sneaky mode like the eye image does.
   */
  BaseTextView amountText;

  BaseTextView synthesisText;

  /**
   * Always animated in the opposite direction to the amount and synthesis texts.
   */
  View showAmountButton;

  View showAmountImage;

  NestedScrollView nestedScrollView;


  RecyclerView accountsList;

  AccountEntryAdapter accountsAdapter;

  /**
   * Flattened header and account rows; cleared and refilled on every rebuild, then handed to the
   * adapter.
   */
  private List<BaseAccountEntry> entries = new ArrayList<>();

  SnapRecyclerView promoRecyclerView;

  MyOffersComponent myOffersComponent;

  AppBarLayout appBarLayout;

  SwipeRefreshLayout swipeRefresh;

  View toolbar;

  ParlonsCashView parlonsCashView;

  RoundedCollapsingToolbarLayout collapsingToolbar;

  TabLayout accountTabs;

  OpportunitiesComponent opportunitiesComponent;

  AppCompatImageButton chatbotButton;

  LinearLayout promotionalLayout;

  PromoCardsAdapter promoCardsAdapter;

  /**
   * Created in onCreateView and attached to the promo list in onResume.
   */
  private PagerSnapHelper snapHelper;

  /**
   * Pixel offset of the toolbar when the app bar is fully expanded, scaled toward zero as it
   * collapses; set in onResume as -65dp.
   */
  private float toolbarTranslation;
  /**
   * Pixel offset of the refresh layout when expanded: 90dp if a commercial offers action exists,
   * else 60dp.
   */
  private float expandedTranslation;
  /**
   * Built once on the first resume and reused by later resumes.
   */
  private AppBarLayout.OnOffsetChangedListener offsetListener;

  /**
   * Whether account has commercial offer
   */
  private boolean hasCommercialOffer = false;

  /**
   * Created lazily on the first view creation and kept across recreated views.
   */
  private TabLayout.OnTabSelectedListener tabSelectedListener = null;

  private AccountDetailsViewModel accountsViewModel;

  /**
   * LiveData currently feeding the promo cards, kept so its observers can be dropped before a new
   * source is observed.
   */
  private LiveData<?> operationsData;

  /**
   * Removes every observer this fragment's lifecycle owns on the previous source before observing
   * the new one, so each resume leaves exactly one live promo-card observer instead of stacking
   * them.
   */
  private <T> void observeOperations(LiveData<T> data, Observer<T> observer) {
    if (operationsData != null) {
      operationsData.removeObservers(this);
    }
    operationsData = data;
    data.observe(this, observer);
  }

  /**
   * Animate header sizes and elements material motion
   *
   * @param sneaky Boolean state of the sneaky mode (if true show clear data)
   */
  void animateHeader(boolean sneaky) {
    // if sneaky is false, reset the layout to 160dp (it was how it was when sneaky mode was false)
    float futureHeight = androidx.core.content.util.AppUtils.dpToPx(getContext(), sneaky ? 128 : 160);
    // Sneaky mode gives a 128dp header with the synthesis text at -95dp; otherwise 160dp and
    // -80dp, both converted to pixels.
    float futureTranslation = androidx.core.content.util.AppUtils.dpToPx(
        getContext(), sneaky ? -95 : -80);
    // The two texts receive the flag and the show-amount button its negation, so one group shows
    // while the other hides.
    ViewAnimationUtils.animateScaleAlpha(amountText, sneaky);
    ViewAnimationUtils.animateScaleAlpha(synthesisText, sneaky);
    ViewAnimationUtils.animateScaleAlpha(showAmountButton, !sneaky);
    // Animates the toolbar height from its current measured height to the target, so a toggle in
    // mid-animation starts from wherever it stands.
    HeightAnimation animation = new HeightAnimation(this.collapsingToolbar,
        this.collapsingToolbar.getHeight(), futureHeight);
    this.collapsingToolbar.startAnimation(animation);
    ViewAnimationUtils
        .animateProperty(synthesisText, "translationY", futureTranslation, false, false);
  }

  public void refresh() {
    // Falls back to the dashboard feature id when the fragment has none; the copy into a final
    // local is required for the lambda.
    String featureId = getFeatureId();
    if (featureId == null)
      featureId = "customer.dashboard_home";
    final String finalFeatureId = featureId;
    runOnActivity(() -> {
      OperationApi.fetchAccountsSummary(finalFeatureId);
    });
  }

  /**
   * Every category with at least one bank yields a header, then one row per account across all its
   * banks; only the last account of the last bank is flagged last. Example: banks A with 2
   * accounts and B with 1 give header, A0 false, A1 false, B0 true. Categories with null or empty
   * banks add nothing.
   */
  void rebuildAccountList() {
    this.accountsAdapter.clear();
    this.entries.clear();
    final Boolean professional = AccountsState.getInstance().isProfessional();
    final AccountsSection section = AccountsState.getInstance().getSection(professional);
    if (section != null && section.getCategories() != null && section.getCategories().size() > 0) {
      for (CategoryAccount category : section.getCategories()) {
        if (category.getBanks() != null && category.getBanks().size() > 0) {
          this.entries.add(new AccountEntryHeader(category.getLabel()));
          for (int i = 0; i < category.getBanks().size(); i++) {
            for (int j = 0; j < category.getBanks().get(i).getAccounts().size(); j++) {
              final Account account = category.getBanks().get(i).getAccounts().get(j);
              final boolean isLastInSection = (j == (category.getBanks().get(i).getAccounts().size()
                  - 1) && (i == category.getBanks().size() - 1));
              this.entries.add(
                  new AccountEntryAccount(account, category.getId(), isLastInSection)
              );
            }
          }
        }
      }
    }
    // RecyclerView forbids adapter notifications during layout, so the new entries are pushed only
    // outside that phase; the adapter was already cleared above.
    if (!accountsList.isComputingLayout()) {
      accountsAdapter.setEntries(entries);
      accountsAdapter.notifyDataSetChanged();
    }

    //Add the layout button from promotionlinks after
    List<ActionLink> promotionLinks = BaseApplication.getSettings().getPromotionLinks();

    // Old link views are removed first so that repeated rebuilds do not duplicate them.
    if (promotionalLayout.getChildCount() > 0) {
      promotionalLayout.removeAllViews();
    }

    for (ActionLink link : promotionLinks) {
      PromotionalLinkView promotionalView = new PromotionalLinkView(getContext());

      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);

      // setMargins takes raw pixels, so these are 16px, not 16dp.
      params.setMargins(16, 16, 16, 16);

      promotionalView.bindAction(link);
      promotionalView.setLayoutParams(params);
      // Each lambda captures its own link, so every view opens the link it was bound to.
      promotionalView
          .setOnClickListener(v -> onPromotionLinkClicked(link, v));
      promotionalLayout.addView(promotionalView);

    }
  }

  public void onPromotionLinkClicked(ActionLink link, View v) {
    // The tracking label is the prefix plus the link's feature id; navigation goes through the
    // shared NavigationInstance activity rather than this fragment's.
    AtInternetTracker.trackEvent("customer.dashboard_home", "accountlist_bottom_links::"+link.getFeatureId());
    NavigationInstance.getInstance().activity.openActionLink(link,"customer.dashboard_home");
  }

  public void openLink(ActionLink link) {
    ((BaseActivity) getActivity()).openActionLink(link, "customer.dashboard_home");

  }
  /**
   * Makes sure the web address has a scheme, rebuilds an ActionLink from it and tags it
   * "ext.www_authenticated" when it has no feature id; it opens on the UI thread and does nothing
   * if the fragment is detached.
   */
  public void openWebLink(ActionLink link) {
    String strUrl = androidx.core.content.util.AppUtils.ensureUrlScheme(link.getWeb());
    ActionLink alink = new ActionLink(Uri.parse(strUrl));
    if(alink.getFeatureId() == null || alink.getFeatureId().equals("") ) {
      alink.setFeatureId("ext.www_authenticated");
    }
    final Runnable runnable = () -> {
      openLink(alink);
    };

    Activity activity = getActivity();
    if (activity != null) {
      activity.runOnUiThread(runnable);
    }
  }
  /**
   * Ignored unless the fragment is added and resumed; the first action's link wins, otherwise the
   * bank movements feature opens.
   */
  public void onAccountClicked(Account account, String category, int position) {
    if (!isAdded() || !isResumed())
      return;
    final BaseActivity activity = (BaseActivity) getActivity();
    if (activity == null) {
      return;
    }
    // Clear the cached account operations
    AccountsState.getInstance().operations.clear();

    if (account.getActions() != null
        && account.getActions().size() > 0
        && account.getActions().get(0) != null
        && account.getActions().get(0).getActionLink() != null) {
      final Action action = account.getActions().get(0);
      activity.openActionLink(action.getActionLink(), "customer.dashboard_home");
      return;
    }
    activity.openFeatureById("customer.accounts_bank_movements");
  }

  /**
   * Flips the activity's sneaky mode: the header animates to the new state, then the activity
   * stores it along with the dashboard feature path.
   */
  protected void toggleAmountVisibility(View v) {
    if (!isAdded() || !isResumed() || getActivity() == null) {
      return;
    }
    final boolean enable = !((BaseActivity) getActivity()).isSneakyModeEnabled();
    animateHeader(enable);
    ((BaseActivity) getActivity()).setSneakyMode(enable, "customer.dashboard_home");
  }

  protected void onChatbotClicked(View button) {
    final CustomerActivity activity = (CustomerActivity) getActivity();

    // The cast above already ran; this check only stops the click when the fragment is not usable.
    if (!isAdded() || !isResumed() || activity == null) {
      return;
    }

    AtInternetTracker.trackEvent("customer.dashboard_home", "chatbot");
    activity.openFeature(ChatbotFeatures.getHelpChatbotFeature(), "customer.dashboard_home");
  }

  /**
   * Returns early when the fragment is not added and resumed, or when the activity, link or title
   * is null.
   */
  public void onPromotionCardClicked(ActionLink link, String prCardTitle) {
    if (!isAdded() || !isResumed() || ((BaseActivity) getActivity()) == null || link == null || prCardTitle == null)
      return;
    // Links whose web address contains this marker go through openWebLink (scheme fix-up and
    // default feature id); all others open directly. Both branches log the same event with the
    // card title as metricId.
    if (link.getWeb().contains("content-server.np6")) {
      final Runnable promotionCardClick = () -> {
        openWebLink(link);
      };
      runOnActivity(promotionCardClick);
      final Bundle info = new Bundle();
      info.putString("metricId", prCardTitle);
      AtInternetTracker.trackEventWithBundle("customer.dashboard_home", "on_promotion_card::" + prCardTitle, "userDashboardClickOnPromotionCard", info);
    }
    else {
      (( BaseActivity ) getActivity()).openActionLink(link, "customer.dashboard_home");
      final Bundle info = new Bundle();
      info.putString("metricId", prCardTitle);
      AtInternetTracker.trackEventWithBundle("customer.dashboard_home", "on_promotion_card::" + prCardTitle, "userDashboardClickOnPromotionCard", info);
    }
  }

  public void onDismissPromoCardClick() {
    // Dismissing clears every card by setting an empty list rather than removing a single one.
    promoCardsAdapter.setPromoCards(new ArrayList<>());
  }

  /**
   * Reads the first balance of the current section: the text is the formatted amount followed by
   * the currency symbol, and the date label uses today's date as "dd MMMM yyyy", not a date from
   * the data. With no usable balance the header keeps its previous text.
   */
  private void showHeaderBalance() {
    // Take amount and date and update header
    final Boolean professional = AccountsState.getInstance().isProfessional();
    final AccountsSection section = AccountsState.getInstance().getSection(professional);
    if (section != null
        && section.getBalances() != null
        && section.getBalances().size() > 0
        && section.getBalances().get(0) != null) {
      final Balance balance = section.getBalances().get(0);

      amountText.setText(androidx.core.content.util.AppUtils.formatValue(balance.getAmount()));
      amountText.append(androidx.core.content.util.AppUtils.getFormattedCurrencySymbol(balance.getCurrency()));
      synthesisText.setText(getString(R.string.accounts_header_amount_date_label,
          androidx.core.content.util.AppUtils.formatDate(Calendar.getInstance().getTime(), "dd MMMM yyyy")));
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAccountListEvent(final AccountsSummaryEvent accountListEvent) {
    // A failed summary leaves the list and header as they were, but the fade and spinner below
    // still finish.
    if (!accountListEvent.isFailed()) {
      rebuildAccountList();
      showHeaderBalance(); // the summary just received, not the one the screen resumed with
    }

    // Stop animation + stop pull refresh animation
    final Runnable runnable = () -> {
      // Runs from fully opaque to the list's view alpha; one Animation instance is started on all
      // three views so they change together, undoing the 0.2 fade started by pull-to-refresh.
      final Animation animation = new AlphaAnimation(1, accountsList.getAlpha());
      animation.setInterpolator(new DecelerateInterpolator());
      animation.setDuration(200);
      accountsList.startAnimation(animation);
      amountText.startAnimation(animation);
      synthesisText.startAnimation(animation);
      swipeRefresh.setRefreshing(false);
    };
    final Activity activity = getActivity();
    if (activity != null) {
      activity.runOnUiThread(runnable);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflated without attaching; the fragment manager adds it to the container.
    final View layout = inflater.inflate(R.layout.fragment_accounts_list, container, false);
    toolbar = layout.findViewById(R.id.toolbar);
    showAmountImage = layout.findViewById(R.id.headerShowAmountImageView);
    amountText = layout.findViewById(R.id.headerAmountTextView);
    synthesisText = layout.findViewById(R.id.headerSynthesisTextView);
    showAmountButton = layout.findViewById(R.id.headerShowAmount);
    nestedScrollView = layout.findViewById(R.id.nestedScrollView);
    accountsList = layout.findViewById(R.id.accountsList);
    promoRecyclerView = layout.findViewById(R.id.promoRecyclerView);
    myOffersComponent = layout.findViewById(R.id.myOffersComponent);
    appBarLayout = layout.findViewById(R.id.appBarLayout);
    swipeRefresh = layout.findViewById(R.id.swipeRefreshAccounts);
    parlonsCashView = layout.findViewById(R.id.parlonsCash);
    collapsingToolbar = layout.findViewById(R.id.mainCollapsing);
    accountTabs = layout.findViewById(R.id.accountTabs);
    opportunitiesComponent = layout.findViewById(R.id.opportunitiesComponent);
    chatbotButton = layout.findViewById(R.id.chatbotButton);
    promotionalLayout = layout.findViewById(R.id.promotionalLinearLayout);

    amountText.setOnClickListener(this::toggleAmountVisibility);
    showAmountImage.setOnClickListener(this::toggleAmountVisibility);
    this.chatbotButton.setOnClickListener(this::onChatbotClicked);
    // The button is wired either way but hidden when the native chatbot is disabled.
    if (!ChatbotFeatures.isNativeChatbotEnabled()) {
      this.chatbotButton.setVisibility(View.GONE);
    }
    snapHelper = new PagerSnapHelper();
    swipeRefresh.setColorSchemeColors(
        getContext().getResources().getColor(R.color.formTextColor),
        getContext().getResources().getColor(R.color.errorBgColor));
    // Pull-to-refresh is ignored unless resumed; otherwise it fades the list and header texts to
    // 0.2 over 200ms, fetches, and records a user refresh. The summary event restores the views
    // and stops the spinner.
    swipeRefresh.setOnRefreshListener(() -> {
      if (!isAdded() || !isResumed()) {
        return;
      }
      float alpha = 1.0f;
      if (accountsList != null) {
        alpha = accountsList.getAlpha();
      }
      final Animation animation = new AlphaAnimation(alpha, 0.2f);
      animation.setInterpolator(new DecelerateInterpolator());
      animation.setDuration(200);
      if (accountsList != null) {
        accountsList.startAnimation(animation);
      }
      if (amountText != null) {
        amountText.startAnimation(animation);
      }
      if (synthesisText != null) {
        synthesisText.startAnimation(animation);
      }
      refresh();
      CustomerLifecycleObserver.getOrCreate((CustomerActivity) requireActivity()).observeRefresh(CustomerLifecycleObserver.RefreshType.USER_REFRESH);
    });

    promoCardsAdapter = new PromoCardsAdapter();
    promoCardsAdapter.setListener(this);

    accountsAdapter = new AccountEntryAdapter(getContext(), this);
    accountsList.setAdapter(accountsAdapter);
    accountsList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    accountsList.setNestedScrollingEnabled(false);


    // A pending ad is shown once as a dialog, then cleared from the manager so it does not appear
    // again on the next view creation.
    if (AdvertisingManager.getInstance().getAd() != null) {
      InterstitielDialogFragment.Companion
          .newInstance(AdvertisingManager.getInstance().getAd())
          .show(requireActivity().getSupportFragmentManager(),
              "InterstitielDialogFragment");
      AdvertisingManager.getInstance().setAd(null);
    }

    androidx.core.content.util.AppUtils.setTabsFont(getContext(), accountTabs);

    // Tabs appear only when the customer has personal accounts: professional selects tab 0,
    // otherwise tab 1. The selection happens before the listener is added, so this initial choice
    // does not reach AccountsTabListener.
    if(AccountsState.getInstance().hasPersonalAccounts()){
      accountTabs.setVisibility(View.VISIBLE);
      if(AccountsState.getInstance().isProfessional()){
        if(accountTabs != null && accountTabs.getTabAt(0) != null) {
          accountTabs.getTabAt(0).select();
        }
      } else {
        if(accountTabs != null && accountTabs.getTabAt(1) != null) {
          accountTabs.getTabAt(1).select();
        }
      }
      if (this.tabSelectedListener == null)
        this.tabSelectedListener = new AccountsTabListener(this);
      accountTabs.addOnTabSelectedListener(this.tabSelectedListener);
    }else{
      accountTabs.setVisibility(View.GONE);
    }

    PreferenceKey show = PreferenceKey.USER_CHATBOT_TOOLTIP_SEEN;
    // The tooltip is always built but shown only while the preference is unset; the flag is
    // written right after showing, so it appears once.
    final BaseTooltip tooltip = androidx.core.content.util.AppUtils.createTooltip(requireContext(), chatbotButton, getString(R.string.eliott_tool_tip));
    if(!PreferencesStore.getBoolean(show)){
      tooltip.show();
      PreferencesStore.putBoolean(show,true);
    }
    AccountDetailsViewModelFactory factory = new AccountDetailsViewModelFactory("customer.dashboard_home");
    ViewModelStore viewModelStore = getViewModelStore();
    // The view model lives in the fragment's store, so it survives view recreation, while the
    // observer uses the view lifecycle and goes away with the view.
    accountsViewModel = new ViewModelProvider(viewModelStore,factory).get(AccountDetailsViewModel.class);
    accountsViewModel.getResult().observe(getViewLifecycleOwner(), result -> {
      // Success binds the data as CommercialOffers; errors and loading both hide the offers
      // layout.
      if (result instanceof SuccessState) {
        myOffersComponent.bindOffers((CommercialOffers) ((SuccessState) result).getData());
      } else if (result instanceof ApiError) {
        myOffersComponent.hideLayout();
      } else if (result instanceof LoadingState) {
        myOffersComponent.hideLayout();
      }
    });
    return layout;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onCustomTabsClosingEvent(CustomerTabsClosingEvent event) {
    // Re-fetches the summary whenever custom tabs close.
    this.refresh();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onParlonsCashEvent(final ParlonsCashEvent event) {
    // Failed events leave the cached article untouched.
    if (event.isFailed()) {
      return;
    }
    // Caches the first article so onResume can replay it without a new event; the view is shown
    // only when the cache then holds an article.
    ArticleCache.getInstance().setFirstArticle(event.getData());

    final Runnable runnable = () -> {
      if (ArticleCache.getInstance().article != null) {
        parlonsCashView.setText(ArticleCache.getInstance().article.getTitle());
        parlonsCashView.setVideoLink(ArticleCache.getInstance().article.getPermalink());
        parlonsCashView.setVisibility(View.VISIBLE);
      } else {
        parlonsCashView.setVisibility(View.GONE);
      }
    };
    final Activity activity = getActivity();
    if (activity != null) {
      activity.runOnUiThread(runnable);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Starts a new fetch while the header and list below are drawn from the cached state; the
    // summary event redraws them later.
    this.refresh();
    // True only when the global settings, their marketing block and its commercial offers action
    // are all non-null.
    hasCommercialOffer = BaseApplication.getSettings().getGlobal() != null
        && BaseApplication.getSettings().getGlobal().getMarketing() != null
        && BaseApplication.getSettings().getGlobal().getMarketing().getCommercialOffersAction() != null;

    // Puts the header into the activity's current sneaky state; with no activity it uses the
    // non-sneaky layout.
    animateHeader(getActivity() != null &&
        ((BaseActivity) getActivity()).isSneakyModeEnabled()
    );
    showHeaderBalance();

    collapsingToolbar.setGradientColor(
        ContextCompat.getColor(getContext(), R.color.gradientHeaderStart),
        getContext().getColor(R.color.gradientHeaderEnd),
        135
    );

    if (getContext() != null) {
      this.toolbarTranslation = androidx.core.content.util.AppUtils.dpToPx(this.getContext(), -65);
      if(hasCommercialOffer){
        this.expandedTranslation = androidx.core.content.util.AppUtils.dpToPx(this.getContext(), 90);
      } else {
        this.expandedTranslation = androidx.core.content.util.AppUtils.dpToPx(this.getContext(), 60);
      }
    }

    if (this.offsetListener == null) {
      this.offsetListener =
          (AppBarLayout appBarLayout, int verticalOffset) -> {
            // rawProgress is 0 when expanded and 1 when collapsed. Halfway: raw 0.5, reversed 0.5,
            // reversed to the fourth 0.0625, decelerated 1-(0.9375)^2 ≈ 0.121, which becomes the
            // alpha; the toolbar sits at half its offset and rounding at 50.
            final float rawProgress = Math.abs((float) verticalOffset)
                / appBarLayout.getTotalScrollRange();
            final float reversedRawProgress = 1 - rawProgress;
            final float progress = new DecelerateInterpolator()
                .getInterpolation(reversedRawProgress * reversedRawProgress * reversedRawProgress
                    * reversedRawProgress);

            if (this.toolbar != null) {
              this.toolbar.setTranslationY(this.toolbarTranslation * reversedRawProgress);
            }

            if (this.swipeRefresh != null) {
              this.swipeRefresh.setTranslationY(this.expandedTranslation * reversedRawProgress);
            }

            if (this.synthesisText != null) {
              this.synthesisText.setAlpha(progress);
            }

            if (this.promoRecyclerView != null) {
              this.promoRecyclerView.setAlpha(progress);

              // Below 0.08 the cards become INVISIBLE, which keeps their space but stops them
              // receiving touches while nearly transparent.
              if (progress > 0.08)
                this.promoRecyclerView.setVisibility(View.VISIBLE);
              else
                this.promoRecyclerView.setVisibility(View.INVISIBLE);
            }
            // 100 when fully expanded down to 0 when collapsed, passed as the rounding percentage.
            float scale = 100 - (rawProgress * 100);

            if (this.collapsingToolbar != null) {
              this.collapsingToolbar.setPercentRounded(scale);
            }

          };
    }
    // The same listener instance is passed on every resume.
    this.appBarLayout.addOnOffsetChangedListener(this.offsetListener);

    // Makes the promo list stop on one card at a time; attaching again to the same RecyclerView
    // does nothing.
    this.snapHelper.attachToRecyclerView(promoRecyclerView);
    promoRecyclerView.setAdapter(promoCardsAdapter);

    // Shows the cached accounts immediately, before the fresh summary arrives.
    this.rebuildAccountList();

    // Update parlons cash infos *replay the event if we have already
    final Runnable runnable = () -> {
      if (ArticleCache.getInstance().article != null) {
        parlonsCashView.setText(ArticleCache.getInstance().article.getTitle());
        parlonsCashView.setVideoLink(ArticleCache.getInstance().article.getPermalink());
        parlonsCashView.setVisibility(View.VISIBLE);
      } else {
        parlonsCashView.setVisibility(View.GONE);
      }
    };
    final Activity activity = getActivity();
    if (activity != null) {
      activity.runOnUiThread(runnable);
    }

    // Rebinds opportunities on each resume and then forces a redraw.
    opportunitiesComponent.bindOpportunities();
    opportunitiesComponent.invalidate();

    // Update widget
    final int[] widgetIds = AppWidgetManager.getInstance(getContext())
        .getAppWidgetIds(new ComponentName(getContext(), AccountAppWidget.class));
    if (widgetIds.length > 0) {
      final Intent intent = new Intent();
      intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
      intent.putExtra("accountWidgetProviderWidgetIds", widgetIds);
      getContext().sendBroadcast(intent);
    }

    // Fills the result LiveData observed in onCreateView, which drives the offers component.
    accountsViewModel.loadDetails();
    // The previous observer is replaced on every resume.
    observeOperations(accountsViewModel.fetchOperations(), (operationsResult) -> {
      // Each result replaces the whole promo card list.
      promoCardsAdapter.setPromoCards(operationsResult);
    });

    // Records an automatic refresh, distinct from the user refresh sent by pull-to-refresh, then
    // selects the first tab of the activity's navigation.
    CustomerLifecycleObserver customerLifecycleObserver = CustomerLifecycleObserver.getOrCreate((CustomerActivity) requireActivity());
    customerLifecycleObserver.observeRefresh(CustomerLifecycleObserver.RefreshType.AUTO_REFRESH);
    ((CustomerActivity) requireActivity()).selectTab(0);
  }

  @Override
  public String getFeaturePath() {
    // Same path used as tracking and navigation context throughout this screen.
    return "customer.dashboard_home";
  }

  @Override
  public boolean isLoginRequired() {
    // The dashboard is only reachable by a logged-in customer.
    return true;
  }

  public String getToolbarSubtitle() {
    // No subtitle is shown under the toolbar.
    return null;
  }
}
