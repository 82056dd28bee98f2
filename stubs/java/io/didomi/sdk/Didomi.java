// Stand-in for the consent SDK's entry point (io.didomi.sdk.Didomi, not served by any registry). It loads the notice
// configuration through the tree's ConfigLoader, shows the notice and the preferences through the tree's dialog
// factories, keeps the user's choices in a ConsentToken (saved in the default shared preferences, with the IAB TCF
// strings written by the tree's TcfV2Writer) and publishes the events through the tree's ConsentRepository.
package io.didomi.sdk;

import android.app.Application;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.didomi.sdk.callback.EventVisitor;
import io.didomi.sdk.callback.ThrowingCallback;
import io.didomi.sdk.config.ConfigLoader;
import io.didomi.sdk.dialogs.DialogFactory;
import io.didomi.sdk.dialogs.DialogFactoryProvider;
import io.didomi.sdk.event.ConsentChangedEvent;
import io.didomi.sdk.event.ConsentRepository;
import io.didomi.sdk.event.ErrorEvent;
import io.didomi.sdk.event.HideNoticeEvent;
import io.didomi.sdk.notready.NotReadyException;
import io.didomi.sdk.remote.RemoteFetcher;
import io.didomi.sdk.tcf.TcfStorage;
import io.didomi.sdk.tcf.TcfV2Writer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Didomi {
    static final String TOKEN_KEY = "didomi_token";
    private static final Didomi INSTANCE = new Didomi();

    final ConsentRepository consentRepository = new ConsentRepository();
    private final List<ThrowingCallback<Exception>> readyCallbacks = new ArrayList<>();
    private final List<ThrowingCallback<Exception>> errorCallbacks = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;
    private boolean failed;
    private Application application;
    ConfigLoader configLoader;
    VendorRepository vendorRepository;
    LanguagesHelper languagesHelper;
    ConfigurationHelper configurationHelper;
    ApiEventHelper apiEventHelper;
    private ConsentToken consentToken;
    private final TcfStorage tcfStorage = new TcfV2Writer();
    private AppCompatDialogFragment notice;
    private AppCompatDialogFragment preferences;

    public static Didomi getInstance() {
        return INSTANCE;
    }

    public void addEventListener(EventVisitor listener) {
        consentRepository.addListener(listener);
    }

    /**
     * Loads the configuration on a worker thread, then runs the onReady callbacks on the main thread (the onError ones
     * if loading failed). Without a local configuration path the configuration URL of the API key is asked for,
     * unless the remote configuration is disabled.
     */
    public void initialize(Application application, String apiKey, String localConfigurationPath, String remoteConfigurationUrl,
                           String providerId, boolean disableDidomiRemoteConfig) {
        this.application = application;
        ready = false;
        notice = preferences = null;
        consentToken = new ConsentToken();
        apiEventHelper = new ApiEventHelper(application);
        configLoader = new ConfigLoader(new RemoteFetcher(application), apiEventHelper, apiKey, localConfigurationPath,
                remoteConfigurationUrl, disableDidomiRemoteConfig, null);
        new Thread(() -> {
            try {
                configLoader.load(application);
                vendorRepository = new VendorRepository(configLoader);
                languagesHelper = new LanguagesHelper(configLoader);
                configurationHelper = new ConfigurationHelper(configLoader, consentToken);
                restoreToken();
                tcfStorage.clearConsent(preferences());
                tcfStorage.setSubjectToGdpr(preferences(), configLoader.getCachedConfig().getApp().isGdprAppliesGlobally());
                mainHandler.post(() -> {
                    ready = true;
                    run(readyCallbacks);
                });
            } catch (Exception e) {
                mainHandler.post(() -> {
                    failed = true;
                    run(errorCallbacks);
                    consentRepository.dispatch(new ErrorEvent(e.getMessage()));
                });
            }
        }).start();
    }

    /** Runs the callback once the SDK is ready (at once when it already is). */
    public void onReady(ThrowingCallback<Exception> callback) throws Exception {
        if (ready) callback.call(); else readyCallbacks.add(callback);
    }

    /** Runs the callback if the configuration fails to load (at once when it already has). */
    public void onError(ThrowingCallback<Exception> callback) throws Exception {
        if (failed) callback.call(); else errorCallbacks.add(callback);
    }

    private void run(List<ThrowingCallback<Exception>> callbacks) {
        for (ThrowingCallback<Exception> callback : new ArrayList<>(callbacks)) {
            try {
                callback.call();
            } catch (Exception e) {
                Logger.error("Error in a Didomi callback", e);
            }
        }
        callbacks.clear();
    }

    public boolean isReady() {
        return ready;
    }

    private void checkReady() throws NotReadyException {
        if (!ready) throw new NotReadyException();
    }

    /** Consent is asked for while the notice is enabled and the user has not chosen yet. */
    public boolean shouldConsentBeCollected() throws NotReadyException {
        checkReady();
        return configLoader.getCachedConfig().getNotice().isEnable() && !consentToken.hasChoices();
    }

    public void showNotice(AppCompatActivity activity) throws NotReadyException {
        checkReady();
        if (notice == null && shouldConsentBeCollected()) notice = dialogs(activity).showNoticeDialog(activity);
    }

    public void hideNotice() throws NotReadyException {
        checkReady();
        if (notice != null) {
            notice.dismissAllowingStateLoss();
            notice = null;
            consentRepository.dispatch(new HideNoticeEvent());
        }
    }

    public void showPreferences(AppCompatActivity activity) throws NotReadyException {
        checkReady();
        if (preferences == null) preferences = dialogs(activity).showPurposesDialog(activity, false);
    }

    public void hidePreferences() throws NotReadyException {
        checkReady();
        if (preferences != null) {
            preferences.dismissAllowingStateLoss();
            preferences = null;
        }
    }

    private DialogFactory dialogs(AppCompatActivity activity) {
        return new DialogFactoryProvider(activity, configLoader.getCachedConfig()).createDialogFactory();
    }

    /** Sets every required purpose and vendor on or off, for consent and for legitimate interest. */
    public void updateConsent(boolean purposesConsent, boolean purposesLegInt, boolean vendorsConsent, boolean vendorsLegInt) throws NotReadyException {
        checkReady();
        Set<Purpose> consentPurposes = configurationHelper.removeEssentialPurposes(new HashSet<>(vendorRepository.getRequiredConsentPurposes()));
        Set<Purpose> legIntPurposes = vendorRepository.getRequiredLegIntPurposes();
        Set<Vendor> consentVendors = vendorRepository.getRequiredConsentVendors();
        Set<Vendor> legIntVendors = vendorRepository.getRequiredLegIntVendors();
        Set<Purpose> noPurpose = Collections.emptySet();
        Set<Vendor> noVendor = Collections.emptySet();
        consentToken.set(purposesConsent ? consentPurposes : noPurpose, purposesConsent ? noPurpose : consentPurposes,
                purposesLegInt ? legIntPurposes : noPurpose, purposesLegInt ? noPurpose : legIntPurposes,
                vendorsConsent ? consentVendors : noVendor, vendorsConsent ? noVendor : consentVendors,
                vendorsLegInt ? legIntVendors : noVendor, vendorsLegInt ? noVendor : legIntVendors);
    }

    /** Sets the user's choices as given by the preferences screen and saves them. */
    public void setUserStatus(Set<Purpose> enabledPurposes, Set<Purpose> disabledPurposes, Set<Purpose> enabledLegIntPurposes,
                              Set<Purpose> disabledLegIntPurposes, Set<Vendor> enabledVendors, Set<Vendor> disabledVendors,
                              Set<Vendor> enabledLegIntVendors, Set<Vendor> disabledLegIntVendors) throws NotReadyException {
        checkReady();
        consentToken.set(enabledPurposes, disabledPurposes, enabledLegIntPurposes, disabledLegIntPurposes,
                enabledVendors, disabledVendors, enabledLegIntVendors, disabledLegIntVendors);
        saveConsent();
    }

    /** Stores the token and the IAB TCF strings in the default shared preferences, then publishes the change. */
    public void saveConsent() throws NotReadyException {
        checkReady();
        JsonObject token = new JsonObject();
        token.addProperty("created", consentToken.getCreated().getTime());
        token.addProperty("updated", consentToken.getUpdated().getTime());
        token.add("purposes", ids(consentToken.getEnabledPurposes()));
        token.add("purposes_off", ids(consentToken.getDisabledPurposes()));
        token.add("li_purposes", ids(consentToken.getEnabledLegitimatePurposes()));
        token.add("li_purposes_off", ids(consentToken.getDisabledLegIntPurposes()));
        token.add("vendors", ids(consentToken.getEnabledVendors()));
        token.add("vendors_off", ids(consentToken.getDisabledVendors()));
        token.add("li_vendors", ids(consentToken.getEnabledLegitimateVendors()));
        token.add("li_vendors_off", ids(consentToken.getDisabledLegIntVendors()));
        preferences().edit().putString(TOKEN_KEY, token.toString()).apply();
        tcfStorage.saveConsent(preferences(), configLoader.getIabVendorList().getInternalVersion(), 1, consentToken,
                configLoader.getCachedConfig(), configLoader.getIabVendorList(), new ArrayList<>(),
                configLoader.getCachedConfig().getLanguages().getDefaultLanguage());
        consentRepository.dispatch(new ConsentChangedEvent());
    }

    private static JsonArray ids(Map<String, ?> items) {
        JsonArray array = new JsonArray();
        for (String id : items.keySet()) array.add(id);
        return array;
    }

    private void restoreToken() {
        String saved = preferences().getString(TOKEN_KEY, null);
        if (saved == null) return;
        JsonObject token = new Gson().fromJson(saved, JsonObject.class);
        Collection<Purpose> purposes = vendorRepository.getRequiredPurposes();
        Collection<Vendor> vendors = vendorRepository.getRequiredVendors();
        consentToken.set(pick(purposes, token, "purposes"), pick(purposes, token, "purposes_off"),
                pick(purposes, token, "li_purposes"), pick(purposes, token, "li_purposes_off"),
                pick(vendors, token, "vendors"), pick(vendors, token, "vendors_off"),
                pick(vendors, token, "li_vendors"), pick(vendors, token, "li_vendors_off"));
        consentToken.setDates(new Date(token.get("created").getAsLong()), new Date(token.get("updated").getAsLong()));
    }

    private static <T> List<T> pick(Collection<T> items, JsonObject token, String key) {
        String ids = token.getAsJsonArray(key).toString();
        List<T> picked = new ArrayList<>();
        for (T item : items) {
            String id = item instanceof Purpose ? ((Purpose) item).getId() : ((Vendor) item).getId();
            if (ids.contains("\"" + id + "\"")) picked.add(item);
        }
        return picked;
    }

    private SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    /** null while the user has not chosen for this vendor. */
    public Boolean getUserConsentStatusForVendor(String vendorId) throws NotReadyException {
        checkReady();
        if (consentToken.getEnabledVendors().containsKey(vendorId)) return true;
        return consentToken.getDisabledVendors().containsKey(vendorId) ? false : null;
    }

    /** True when the vendor and every purpose it asks consent for are enabled. */
    public boolean getUserConsentStatusForVendorAndRequiredPurposes(String vendorId) throws NotReadyException {
        checkReady();
        Vendor vendor = consentToken.getEnabledVendors().get(vendorId);
        return vendor != null && consentToken.getEnabledPurposes().keySet().containsAll(vendor.getPurposeIds());
    }

    /** The consent as the web notice reads it: didomiConfig.user.externalConsent.value=<URL-encoded JSON>. */
    public String getQueryStringForWebView() throws NotReadyException {
        checkReady();
        JsonObject purposes = new JsonObject();
        purposes.add("enabled", ids(consentToken.getEnabledPurposes()));
        purposes.add("disabled", ids(consentToken.getDisabledPurposes()));
        JsonObject vendors = new JsonObject();
        vendors.add("enabled", ids(consentToken.getEnabledVendors()));
        vendors.add("disabled", ids(consentToken.getDisabledVendors()));
        JsonObject consent = new JsonObject();
        consent.add("purposes", purposes);
        consent.add("vendors", vendors);
        consent.addProperty("created", consentToken.getCreated() == null ? null : consentToken.getCreated().getTime());
        consent.addProperty("updated", consentToken.getUpdated() == null ? null : consentToken.getUpdated().getTime());
        return "didomiConfig.user.externalConsent.value=" + Uri.encode(consent.toString());
    }

    /** The app's logo for the notice header (a drawable named didomi_logo), 0 when the app has none. */
    public int getLogoResourceId() {
        return apiEventHelper.getIconResourceId(application, "didomi_logo");
    }

    public int getFallbackImageId() {
        return getLogoResourceId();
    }

    public ApiEvents getApiEventsRepository() throws NotReadyException {
        checkReady();
        return API_EVENTS;
    }

    private static final ApiEvents API_EVENTS = new ApiEvents();

    /** The SDK's usage events; with no remote service here they are only logged. */
    public static final class ApiEvents {
        public void triggerUIActionPurposeChangedEvent() {
            Logger.debug("UI action: purpose changed", null, 3);
        }
    }
}
