/*
 * Loads and holds the SDK's configuration: the app configuration, fetched from a URL or a local
 * file; a master vendor configuration read from the app's assets; and the IAB vendor list, fetched
 * from a fixed URL. load runs these steps in order and stores each result in a field. Later steps
 * read earlier ones: the TCF version choice and the vendor list request settings come from
 * cachedConfig, and vendor purpose remapping uses masterConfig. All network and cache access goes
 * through the RemoteFetcher. A failure anywhere in load is logged and rethrown as one generic
 * Exception.
 */
package io.didomi.sdk.config;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.didomi.sdk.ApiEventHelper;
import io.didomi.sdk.Logger;
import io.didomi.sdk.Vendor;
import io.didomi.sdk.model.DeviceStorageDisclosures;
import io.didomi.sdk.model.Feature;
import io.didomi.sdk.model.VendorTcfV1;
import io.didomi.sdk.model.VendorTcfV2;
import io.didomi.sdk.remote.GSONInterfaceAdapter;
import io.didomi.sdk.remote.RemoteFetcher;
import io.didomi.sdk.remote.RemoteRequest;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * General utility class for loading configurations.
 */
public class ConfigLoader {
    /**
     * One week in seconds, 7 × 86,400 = 604,800. The vendor list request takes it in the same
     * argument slot where the app config request passes 3600.
     */
    private static final int weekInSeconds = (int) TimeUnit.DAYS.toSeconds(7L);
    /**
     * True only when the app configuration came from the URL built from the API key. It is copied
     * into the IAB settings' defaultEnabled every time loadCachedConfig returns a config.
     */
    private boolean usingDefault = false;
    /**
     * load creates both mappers before the vendor list is processed, and loadIabVendorList uses
     * them without null checks.
     */
    VendorIdMapper idMapper;
    ListToMapConverter itemMapper;

    private String apiKey;
    private RemoteFetcher remoteFetcher;
    private ApiEventHelper urlBuilder;
    private String configFileName;
    private String configUrlOverride;
    private Boolean localOnly;
    private String regionCode;

    /**
     * These hold the results of load and are null until it has run. loadCachedConfig and
     * loadMasterConfig return the stored value instead of reloading when it is set.
     */
    VendorList iabVendorList;
    VendorConfig masterConfig;
    AppConfiguration cachedConfig;

    /**
     * The default constructor.
     * @param fetcher The {@link io.didomi.sdk.remote.RemoteFetcher} instance to use to fetch
     *                remote files.
     * @param builder The {@link io.didomi.sdk.ApiEventHelper} instance to use for building some of
     *                the remote file URLs.
     * @param apiKey The API key.
     */
    public ConfigLoader(
            RemoteFetcher fetcher,
            ApiEventHelper builder,
            String apiKey,
            String cacheFileName,
            String configUrlOverride,
            Boolean localOnly,
            String regionCode
    ) {
        remoteFetcher = fetcher;
        urlBuilder = builder;
        this.apiKey = apiKey;
        // A null cache file name falls back to didomi_config.json, and this name is passed to
        // every app config request built below.
        this.configFileName = (cacheFileName != null) ? cacheFileName : "didomi_config.json";
        this.configUrlOverride = configUrlOverride;
        this.localOnly = localOnly;
        this.regionCode = regionCode;
    }

    private AppConfiguration loadCachedConfig() {
        // A repeated load reuses the parsed config but rewrites defaultEnabled from usingDefault,
        // which still holds the value set by the first load.
        if (this.cachedConfig != null) {
            this.cachedConfig.getApp().getVendors().getIab().defaultEnabled = this.usingDefault;
            return this.cachedConfig;
        }

        // usingDefault is reset before a source is chosen, so only the API-key URL branch below
        // leaves it true.
        this.usingDefault = false;
        String url;
        RemoteRequest req;
        // Sources are tried in this order: an explicit URL override wins; otherwise the URL built
        // from the API key and region is used unless localOnly is set; otherwise the request gets
        // a null URL and false as its second argument.
        if (this.configUrlOverride != null) {
            url = this.configUrlOverride;
            req = new RemoteRequest(url, true, "didomi_config_cache.json", 3600, this.configFileName);
        } else if (!this.localOnly) {
            url = this.urlBuilder.buildConfigUrl(this.apiKey, this.regionCode);
            req = new RemoteRequest(url, true, "didomi_config_cache.json", 3600, this.configFileName);
            this.usingDefault = true;
        } else {
            url = null;
            req = new RemoteRequest(url, false, "didomi_config_cache.json", 3600, this.configFileName);
        }

        // The adapter makes Gson build any value declared as the Vendor interface as a
        // VendorTcfV1.
        Gson gs = new GsonBuilder()
                .registerTypeAdapter(Vendor.class, new GSONInterfaceAdapter<>(VendorTcfV1.class))
                .create();
        AppConfiguration parsed = gs.fromJson(this.remoteFetcher.fetch(req), AppConfiguration.class);
        // A null parse, as Gson gives for a null input string, is returned as is. load then stores
        // null, the following isOptionTwoEnabled call throws, and load reports its generic
        // failure.
        if(parsed != null) {
            parsed.getApp().getVendors().getIab().defaultEnabled = this.usingDefault;
        }

        return parsed;
    }

    /**
     * Fetches the IAB vendor list for TCF v1 or v2 unless one is already held. It then tags each
     * vendor with the iab namespace, maps its purpose ids to internal ids through masterConfig,
     * and records the highest vendor id as the internal version. cachedConfig, masterConfig,
     * idMapper and itemMapper must be set first, which load arranges.
     */
    private VendorList loadIabVendorList(Application app, boolean twoEnabled) throws Exception {
        VendorList list = this.iabVendorList;
        if (list == null) {
            String version = twoEnabled ? "v2" : "v1";
            String cacheFileName = twoEnabled ? "didomi_iab_config_v2" : "didomi_iab_config";
            String localFileName = twoEnabled ? "didomi_iab_config_v2.json" : "didomi_iab_config.json";

            // When the IAB settings require an updated list, no local file name is passed, and the
            // configured timeout is multiplied by 1000. Example: requireUpdatedGVL true with
            // timeout 0 gives a null local file name, 0, and a final flag of true. With
            // requireUpdatedGVL false the final flag is false whatever the timeout.
            boolean defaultLocalFallback = cachedConfig.getApp().getVendors().getIab().isRequireUpdatedGVL();
            int timeout = cachedConfig.getApp().getVendors().getIab().getUpdateGVLTimeout();

            String iabVendorListUrl = "https://sdk.privacy-center.org/tcf/" + version + "/vendor-list.json";
            RemoteRequest req = new RemoteRequest(iabVendorListUrl, true,
                    cacheFileName,
                    weekInSeconds,
                    (defaultLocalFallback ? null : localFileName),
                    false,
                    timeout * 1000,
                    (timeout * 1000 == 0) && defaultLocalFallback);

            String res = this.remoteFetcher.fetch(req);

            // A null fetch result aborts with an exception, which load catches and reports as its
            // generic configuration error.
            if (res == null) {
                String msg = "Unable to download the IAB vendors list";
                Logger.error(msg);
                throw new Exception(msg);
            }

            VendorList t;
            if (twoEnabled) {
                Gson gson = new GsonBuilder()
                        .registerTypeAdapter(Vendor.class, new GSONInterfaceAdapter<>(VendorTcfV2.class))
                        .create();
                // The v2 JSON already keys vendors by id in an object, so the parsed maps are used
                // without conversion.
                t = (VendorList) com.google.gson.internal.Primitives.wrap(VendorListV2.class).cast(gson.fromJson(res, (Type) VendorListV2.class));

            } else {
                Gson gson = new GsonBuilder()
                        .registerTypeAdapter(Vendor.class, new GSONInterfaceAdapter<>(VendorTcfV1.class))
                        .create();
                // The v1 JSON gives vendors and features as arrays. itemMapper keys each entry by
                // its toString into the transient maps that getVendors and getFeatures return. The
                // casts to HashMap hold because ListToMapConverter builds a HashMap.
                VendorListV1 listV1 = (VendorListV1) com.google.gson.internal.Primitives.wrap(VendorListV1.class).cast(gson.fromJson(res, (Type) VendorListV1.class));
                t = listV1;
                Map<String, Vendor> vendorMap = itemMapper.toMap(listV1.getVendorSet());
                Map<String, Feature> featureMap = itemMapper.toMap(listV1.getFeatureSet());
                listV1.vendorMap = (HashMap<String, Vendor>) vendorMap;
                listV1.featureMap = (HashMap<String, Feature>) featureMap;
            }

            list = t;
        }

        VendorConfig masterConfig = this.masterConfig;
        VendorIdMapper idMapper = this.idMapper;

        // Example: vendor ids "1", "7" and "3" leave internalVersion at 7. A vendor id that is not
        // a decimal integer makes parseInt throw, which aborts the whole load.
        if (list.getVendors() != null) {
            list.setInternalVersion(0);
            for (Vendor v : list.getVendors().values()) {
                v.setNamespace("iab");
                // Each id list is replaced by its internal ids, and IAB ids with no matching
                // purpose in the shared map are dropped.
                v.setPurposeIds(idMapper.mapIabIdsToInternal(masterConfig, v.getPurposeIds()));
                v.setLegIntPurposeIds(idMapper.mapIabIdsToInternal(masterConfig, v.getLegIntPurposeIds()));
                v.setFlexiblePurposeIds(idMapper.mapIabIdsToInternal(masterConfig, v.getFlexiblePurposeIds()));
                int iVal = Integer.parseInt(v.getId());
                if (iVal > list.getInternalVersion()) {
                    list.setInternalVersion(iVal);
                }
            }
        }

        // Only a UTC timestamp with a literal Z suffix in this pattern parses. A parse failure is
        // logged, and the list is still returned. Both shown setLastUpdated implementations
        // discard the date, so getLastUpdated keeps returning the raw string.
        if (list.getLastUpdated() != null && list.getLastUpdated().length() > 0) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                list.setLastUpdated(format.parse(list.getLastUpdated()));
            } catch (ParseException ex) {
                String msg = "Error parsing date: ".concat(list.getLastUpdated());
                Logger.error(msg, ex);
            }
        }

        return list;
    }

    /**
     * Reads didomi_master_config.json from the app's assets on each call until masterConfig is
     * set. It parses the file as VendorConfigV2 when TCF v2 is enabled and as VendorConfigV1
     * otherwise, and in both cases binds the Vendor interface to VendorTcfV1.
     */
    private VendorConfig loadMasterConfig(Application app, boolean twoEnabled) throws Exception {
        if (this.masterConfig != null) {
            return this.masterConfig;
        }

        if (twoEnabled) {
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(VendorConfig.class, new GSONInterfaceAdapter<>(VendorConfigV2.class))
                    .registerTypeAdapter(Vendor.class, new GSONInterfaceAdapter<>(VendorTcfV1.class))
                    .create();
            return gson.fromJson(readAssetFile(app, "didomi_master_config.json"), VendorConfigV2.class);

        }

        Gson gson = new GsonBuilder()
            .registerTypeAdapter(VendorConfig.class, new GSONInterfaceAdapter<>(VendorConfigV1.class))
            .registerTypeAdapter(Vendor.class, new GSONInterfaceAdapter<>(VendorTcfV1.class))
            .create();
        return gson.fromJson(readAssetFile(app, "didomi_master_config.json"), VendorConfigV1.class);
    }

    /**
     * Reads a text file from the application's assets folder.
     * @param app The application instance.
     * @param assetFileName The asset file name.
     * @return Returns the text file content.
     * @throws Exception May throw an exception if the file cannot be found or read correctly.
     */
    public static String readAssetFile(Application app, String assetFileName)
            throws Exception {
        BufferedReader reader = null;

        try {
            reader = new BufferedReader(
                    new InputStreamReader(app.getAssets().open(assetFileName)));

            String mLine = "";

            String line;
            // Lines are joined without separators, so line breaks are dropped and the returned
            // text is the file on one line.
            while ((line = reader.readLine()) != null) {
                mLine += line;
            }

            return mLine;
        } catch (IOException e) {
            String message = "Unable to read the configuration file";
            Logger.error(message, e);
            throw new Exception(message);
        } finally {
            // A close failure is logged and swallowed, so it does not replace the returned content
            // or an exception already being thrown.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    String msg =
                            "Unable to close the stream reader for the configuration file";
                    Logger.error(msg, e);
                }
            }
        }
    }

    /**
     * Loads device storage disclosures for the specified vendor when required.
     * @param vendor The vendor.
     */
    public void loadDeviceStorageDisclosures(Vendor vendor) {
        // Vendors without a disclosure URL are left unchanged. Otherwise the vendor is updated
        // with the parsed disclosures, or with null when the response is missing, cannot be parsed
        // or is not valid.
        if (vendor.getDeviceStorageDisclosureUrl() == null) {
            return;
        }

        RemoteRequest req = new RemoteRequest(vendor.getDeviceStorageDisclosureUrl(), true, null, 0, null);
        String response = this.remoteFetcher.fetch(req);

        DeviceStorageDisclosures disc = null;
        Gson gson = new GsonBuilder()
                .create();

        try {
            disc = gson.fromJson(response, DeviceStorageDisclosures.class);
        } catch (Exception ex) {
            Logger.error("Error while loading vendor device storage disclosures : " + ex);
        }
        vendor.updateDeviceStorageDisclosures(disc != null && disc.isValid() ? disc : null);
    }

    /**
     * Returns the API key specified during config loader initialization.
     */
    public String getApiKey() {
        return this.apiKey;
    }

    /**
     * Returns the app configuration (contents of didomi_config.json file).
     */
    public AppConfiguration getCachedConfig() {
        return this.cachedConfig;
    }

    /**
     * This is null until load has fetched the vendor list.
     */
    public VendorList getIabVendorList() {
        return iabVendorList;
    }

    public VendorConfig getMasterConfig() {
        return this.masterConfig;
    }

    /**
     * Order matters here: cachedConfig decides the TCF version, and the mappers and masterConfig
     * must exist before the vendor list is processed. Any exception from these steps is logged
     * with its cause and replaced by a generic Exception. Fields set before the failure keep their
     * values.
     */
    public void load(Application app) throws Exception {
        try {
            cachedConfig = loadCachedConfig();
            idMapper = new VendorIdMapper();
            itemMapper = new ListToMapConverter();

            boolean twoEnabled = isOptionTwoEnabled();

            masterConfig = loadMasterConfig(app, twoEnabled);
            iabVendorList = loadIabVendorList(app, twoEnabled);
        } catch (Exception ex) {
            String message = "Unable to load the configuration for the Didomi SDK";
            Logger.error(message, ex);
            throw new Exception(message);
        }
    }

    /**
     * Both option checks read cachedConfig without a null check, so they throw until load has
     * stored a configuration.
     */
    public boolean isOptionOneEnabled() {
        return cachedConfig.getApp().getVendors().getIab().isEnabled() && cachedConfig.getApp().getVendors().getIab().matchesVersion(1);
    }

    public boolean isOptionTwoEnabled() {
        return cachedConfig.getApp().getVendors().getIab().isEnabled() && cachedConfig.getApp().getVendors().getIab().matchesVersion(2);
    }
}
