package com.gallario.android.clients.injection;

import com.gallario.android.clients.accounts.ui.fragment.operationdetails.attachments.AttachmentsState;
import com.gallario.android.clients.accountstate.AccountsState;
import com.gallario.android.clients.articles.ArticleCache;
import com.gallario.android.clients.avatar.model.AvatarHolder;
import com.gallario.android.clients.chatbot.repository.ChatBotState;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.opportunity.OpportunityCache;
import com.gallario.android.clients.profile.model.ProfileHolder;
import com.gallario.android.clients.rating.RatingState;
import com.gallario.android.clients.search.SearchHolder;
import com.gallario.android.clients.session.OtpChallengeManager;
import com.gallario.android.clients.transfer.CashTransferForm;
import com.gallario.android.clients.transfer.CashTransferState;
import com.gallario.android.clients.transfer.RecipientState;

/**
 * The session-wide states of the screens, held once per application (BaseApplication.getAppComponents(),
 * dropped with the cached components at logout). Each state's own getInstance() creates it on first use.
 */
public class AppComponents {
    private OtpChallengeManager settings;
    private AccountsState session;
    private CashTransferForm eventBus;
    private CashTransferState navigator;
    private RecipientState tracker;
    private RatingState responseMapper;
    private ProfileHolder resourceProvider;
    private ArticleCache repository;
    private OpportunityCache notifier;
    private ChatBotState featureFlags;
    private AvatarHolder cacheManager;
    private SearchHolder analyticsReporter;
    private AttachmentsState attachments;

    public static OtpChallengeManager getSettings(AppComponents c) { return c.settings; }
    public static void setSettings(AppComponents c, OtpChallengeManager value) { c.settings = value; }
    public static AccountsState getSession(AppComponents c) { return c.session; }
    public static void setSession(AppComponents c, AccountsState value) { c.session = value; }
    public static CashTransferForm getEventBus(AppComponents c) { return c.eventBus; }
    public static void setEventBus(AppComponents c, CashTransferForm value) { c.eventBus = value; }
    public static CashTransferState getNavigator(AppComponents c) { return c.navigator; }
    public static void setNavigator(AppComponents c, CashTransferState value) { c.navigator = value; }
    public static RecipientState getTracker(AppComponents c) { return c.tracker; }
    public static void setTracker(AppComponents c, RecipientState value) { c.tracker = value; }
    public static RatingState getResponseMapper(AppComponents c) { return c.responseMapper; }
    public static void setResponseMapper(AppComponents c, RatingState value) { c.responseMapper = value; }
    public static ProfileHolder getResourceProvider(AppComponents c) { return c.resourceProvider; }
    public static void setResourceProvider(AppComponents c, ProfileHolder value) { c.resourceProvider = value; }
    public static ArticleCache getRepository(AppComponents c) { return c.repository; }
    public static void setRepository(AppComponents c, ArticleCache value) { c.repository = value; }
    public static OpportunityCache getNotifier(AppComponents c) { return c.notifier; }
    public static void setNotifier(AppComponents c, OpportunityCache value) { c.notifier = value; }
    public static ChatBotState getFeatureFlags(AppComponents c) { return c.featureFlags; }
    public static void setFeatureFlags(AppComponents c, ChatBotState value) { c.featureFlags = value; }
    public static AvatarHolder getCacheManager(AppComponents c) { return c.cacheManager; }
    public static void setCacheManager(AppComponents c, AvatarHolder value) { c.cacheManager = value; }
    public static SearchHolder getAnalyticsReporter(AppComponents c) { return c.analyticsReporter; }
    public static void setAnalyticsReporter(AppComponents c, SearchHolder value) { c.analyticsReporter = value; }
    public static void setAttachments(AppComponents c, AttachmentsState value) { c.attachments = value; }

    public static AttachmentsState obtainAttachments() {
        AppComponents c = BaseApplication.getAppComponents();
        if (c.attachments == null) c.attachments = new AttachmentsState();
        return c.attachments;
    }
}
