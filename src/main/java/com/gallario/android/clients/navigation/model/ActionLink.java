/*
 * Models a navigation action link: a label, a feature id, an optional web URL and an ApiData call
 * description (href, method and JSON params). The SerializedName fields map JSON keys for Gson,
 * and the class can also be built from a JSON object, a Bundle or a deep-link Uri. A Uri is first
 * turned into JSON by generateJsonFromUri and then read by the JSON constructor, so both paths
 * share the same defaults. ActionLink and ApiData both travel as Parcelables, and
 * convertParamsToBundle turns the stored params back into Bundle extras.
 */
package com.gallario.android.clients.navigation.model;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.webkit.URLUtil;

import androidx.annotation.Nullable;
import androidx.core.content.util.AppUtils;

import com.gallario.android.clients.accounts.model.ActionLinkInformations;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionLink implements Parcelable {
    @SerializedName("label")
    private String label;

    @SerializedName("featureId")
    private String featureId;

    @SerializedName("web")
    private String web;

    @SerializedName("disabled")
    private Boolean disabled;

    @SerializedName("contextualName")
    private String contextualName;

    @SerializedName("api")
    private ApiData api;

    @SerializedName("information")
    private ActionLinkInformations information;

    private boolean isRedirected = false; // flag to know if our intent has been redirected

    /**
     * Builds the JSON shape the JSON constructor reads. It holds label "deeplink", the whole Uri
     * as web, an empty contextualName, and the featureId query parameter or
     * "ext.www_authenticated". It also holds a GET "/" api whose params merge the query
     * parameters. A null Uri gives an empty object, which the constructor turns into an empty
     * label, a null web, the default feature id and no api. On a JSONException the partly filled
     * object is still returned.
     */
    public static JSONObject generateJsonFromUri(@Nullable Uri action) {
        JSONObject data = new JSONObject();
        if (action == null) return data;
        try {
            data.put("label", "deeplink");
            data.put("web", action.toString());
            data.put("contextualName", "");
            String featureId = action.getQueryParameter("featureId");
            if (featureId == null) {
                featureId = "ext.www_authenticated";
            }
            data.put("featureId", featureId);

            JSONObject api = new JSONObject();

            api.put("href", "/");
            api.put("method", "GET");


            JSONObject deepLinkQueryParams = AppUtils.queryToJson(action);
            JSONObject params;

            // When the converted query holds a "params" object, that object becomes the base map
            // and the other query keys are added to it.
            if (deepLinkQueryParams.optJSONObject("params") != null) {
                params = deepLinkQueryParams.optJSONObject("params");
            } else {
                params = new JSONObject();
            }

            for (Iterator iter = deepLinkQueryParams.keys(); iter.hasNext(); ) {
                String key = (String) iter.next();

                // "params" is already the base and featureId already sits at the top level, so
                // neither is copied again.
                if (key.equals("params")) {
                    continue;
                }
                if (key.equals("featureId")) {
                    continue;
                }
                String value = deepLinkQueryParams.optString(key);
                Object valuesExist = params.opt(key);

                // Empty values are dropped, and an existing key is never overwritten. For example,
                // with ?a=1&params={"a":"2"} the result keeps a=2.
                if (!value.equals("") && valuesExist == null) {
                    params.put(key, value);
                }
            }

            api.put("params", params);


            data.put("api", api);

            Log.d("json", data.toString());
        } catch (JSONException e) {
            Log.d("json", e.getLocalizedMessage());
        }
        return data;
    }

    public static final Creator<ActionLink> CREATOR = new Creator<ActionLink>() {
        @Override
        public ActionLink createFromParcel(Parcel in) {
            return new ActionLink(in);
        }

        @Override
        public ActionLink[] newArray(int size) {
            return new ActionLink[size];
        }
    };

    public ActionLink() {
    }

    /**
     * web is kept only when URLUtil.isValidUrl accepts it, otherwise it is null. A null Bundle
     * still yields an ApiData (GET "/" with empty params), so api is never null here, while
     * contextualName stays null.
     */
    public ActionLink(String label, String featureId, Bundle params, String web) {
        this.label = label;
        this.featureId = featureId;
        if (URLUtil.isValidUrl(web)) {
            this.web = web;
        } else {
            this.web = null;
        }

        if (params != null) {
            this.api = new ApiData(params);
        } else {
            this.api = new ApiData(new Bundle());
        }
    }

    public ActionLink(@Nullable Uri action) {
        this(generateJsonFromUri(action));
    }

    /**
     * A missing label or contextualName becomes "", and a missing or invalid web becomes null. A
     * missing featureId becomes "ext.www_authenticated". api is set only when "api" is a JSON
     * object and otherwise stays null, so callers of getApi must handle null.
     */
    public ActionLink(JSONObject jsonActionLink) {
        this.label = jsonActionLink.optString("label", "");
        this.contextualName = jsonActionLink.optString("contextualName", "");
        if (URLUtil.isValidUrl(jsonActionLink.optString("web"))) {
            this.web = jsonActionLink.optString("web");
        } else {
            this.web = null;
        }

        this.featureId = jsonActionLink.optString("featureId", "ext.www_authenticated");
        try {
            if (jsonActionLink.optJSONObject("api") != null) {
                this.api = new ApiData(jsonActionLink.getJSONObject("api"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side alone shifts
     * every later value. disabled and information are not parceled, so a read copy has both null.
     */
    protected ActionLink(Parcel in) {
        this.label = in.readString();
        this.featureId = in.readString();
        this.web = in.readString();
        this.api = in.readParcelable(ApiData.class.getClassLoader());
        this.contextualName = in.readString();
        this.isRedirected = in.readInt() == 1;
    }

    public String getLabel() {
        return label;
    }

    public String getWeb() {
        return web;
    }

    public ApiData getApi() {
        return api;
    }

    public String getFeatureId() {
        return featureId;
    }

    public void setDisabled(Boolean disable) {
        disabled = disable;
    }

    public Boolean isDisabled() {
        return disabled;
    }

    public String getContextualName() {
        return contextualName;
    }

    public ActionLinkInformations getInformation() {
        return information;
    }

    public void setInformation(ActionLinkInformations information) {
        this.information = information;
    }


    // Copies the JSON params into the bundle; nested objects are flattened into the same bundle.
    private void getBundleFromJson(Bundle bundle, JsonObject jsonObject) {

        for (String str : jsonObject.keySet()) {
            JsonElement aux = jsonObject.get(str);
            // JsonNull values match none of the branches and are left out of the bundle.
            if (aux instanceof JsonPrimitive) {
                if (aux.getAsJsonPrimitive().isString()) {
                    bundle.putString(str, aux.getAsString());
                } else if (aux.getAsJsonPrimitive().isBoolean()) {
                    bundle.putBoolean(str, aux.getAsBoolean());
                } else if (aux.getAsJsonPrimitive().isNumber()) {
                    // Every number becomes a double, so 3 arrives as 3.0 and must be read with
                    // getDouble.
                    bundle.putDouble(str, aux.getAsNumber().doubleValue());
                }
            } else if (aux instanceof JsonArray) {
                // Elements are read with getAsString, so [1,true] becomes the strings "1" and
                // "true".
                JsonArray jsonArray = aux.getAsJsonArray();
                String[] array = new String[jsonArray.size()];
                for (int i = 0; i < jsonArray.size(); i++) {
                    array[i] = jsonArray.get(i).getAsString();
                }
                bundle.putStringArray(str, array);
            } else if (aux instanceof JsonObject) {
                // Nested keys share one namespace with outer keys, so equal names overwrite each
                // other.
                getBundleFromJson(bundle, aux.getAsJsonObject());
            }

        }

    }


    /**
     * Always returns a non-null Bundle. It is empty when there is no api, no params, or params
     * that are not a JSON object.
     */
    public Bundle convertParamsToBundle() {

        Bundle bundle = new Bundle();
        if (this.api == null || this.api.params == null) {
            return bundle;
        } else {
            if (!(this.api.params instanceof JsonObject)) {
                return bundle;
            }
            getBundleFromJson(bundle, this.api.getParams());
        }
        return bundle;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must stay the read order of the Parcel constructor; isRedirected is stored
     * as 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.featureId);
        dest.writeString(this.web);
        dest.writeParcelable(this.api, 0);
        dest.writeString(this.contextualName);
        dest.writeInt(this.isRedirected ? 1 : 0);
    }

    /**
     * Describes a request as href, method and a params JsonElement. The Bundle and JSON
     * constructors fall back to "/", "GET" and an empty object.
     */
    public static class ApiData implements Parcelable {
        @SerializedName("href")
        private String href;

        @SerializedName("method")
        private String method;

        @SerializedName("params")
        private JsonElement params;


        /**
         * A params string that Gson cannot parse becomes an empty object instead of failing the
         * whole read.
         */
        protected ApiData(Parcel in) {
            this.href = in.readString();
            this.method = in.readString();
            try {
                this.params = new Gson().fromJson(in.readString(), JsonElement.class);
            } catch (JsonSyntaxException e) {
                this.params = new JsonObject();
                e.printStackTrace();
            }
        }

        /**
         * Each bundle value goes through JSONObject.wrap, and the whole object is then reparsed by
         * Gson. On Android a value that wrap cannot convert comes back null, and put then drops
         * its key. A null bundle reaches the NullPointerException branch, giving empty params with
         * "/" and "GET".
         */
        public ApiData(Bundle userInfo) {
            this.href = "/";
            this.method = "GET";
            try {
                JSONObject paramsToJson = new JSONObject();
                for (String key : userInfo.keySet()) {
                    paramsToJson.put(key, JSONObject.wrap(userInfo.get(key)));
                }
                this.params = new Gson().fromJson(paramsToJson.toString(), JsonElement.class);
            } catch (JSONException | NullPointerException e) {
                this.params = new JsonObject();
            }

        }

        /**
         * All three keys are required. If href, method or params is missing, every field resets to
         * "/", "GET" and an empty object, even one already read. params may be any JSON value, not
         * only an object.
         */
        public ApiData(JSONObject jsonLink) {
            try {
                this.href = (jsonLink.getString("href"));
                this.method = (jsonLink.getString("method"));
                this.params = new Gson().fromJson(jsonLink.get("params").toString(), JsonElement.class);
            } catch (JSONException e) {
                this.href = "/";
                this.method = "GET";
                this.params = new JsonObject();
            }
        }

        /**
         * A null params becomes an empty object; href and method are stored as given, null
         * included.
         */
        public ApiData(String href, String method, JsonObject params) {
            this.href = href;
            this.method = method;
            if (params != null) {
                this.params = params;
            } else {
                this.params = new JsonObject();
            }
        }

        public ApiData(String href, String method) {
            this.href = href;
            this.method = method;
            this.params = new JsonObject();
        }

        public String getHref() {
            return href;
        }

        public String getMethod() {
            return method;
        }

        /**
         * Non-object params (an array, a primitive, a JSON null or null) yield a new empty object
         * on each call, so edits to it are not kept.
         */
        public JsonObject getParams() {
            if (params instanceof JsonObject)
                return (JsonObject) params;
            else
                return new JsonObject();
        }

        public void setHref(String href) {
            this.href = href;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        /**
         * Accepts any element including null; getParams then reports an empty object.
         */
        public void setParams(JsonElement params) {
            this.params = params;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Null fields are written as "/", "GET" and "{}", so a read copy has non-null href and
            // method.
            dest.writeString(this.href == null ? "/" : this.href);
            dest.writeString(this.method == null ? "GET" : this.method);
            dest.writeString(this.params == null ? new JsonObject().toString() : this.params.toString());
        }

        public static final Creator<ApiData> CREATOR = new Creator<ApiData>() {
            @Override
            public ApiData createFromParcel(Parcel in) {
                return new ApiData(in);
            }

            @Override
            public ApiData[] newArray(int size) {
                return new ApiData[size];
            }
        };

    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setFeatureId(String featureId) {
        this.featureId = featureId;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public void setApi(ApiData api) {
        this.api = api;
    }

    public void setContextualName(String contextualName) {
        this.contextualName = contextualName;
    }

    public void setRedirected(Boolean aBoolean) {
        this.isRedirected = aBoolean;
    }

    public Boolean isRedirected() {
        return this.isRedirected;
    }
}
