package com.gallario.android.clients.settings.model

import com.gallario.android.clients.tracking.CrashReporter
import com.gallario.android.clients.help.model.MenuGroup
import com.gallario.android.clients.messages.model.Message
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.clients.talratia.config.TalratiaConfig
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject

/*
 * Note : be very careful if you modify this class structure
 * It is :
 * - deserialized with Gson
 * - its features serialized back with Gson to a JSONObject and queried by tag (see getWordingForFeature)
 * So tags must not be changed without updating all corresponding queries.
 */
class Settings {
    /**
     * Every property uses a private setter so that only Gson, by reflection, fills it; callers can
     * read but not reassign it.
     */
    @SerializedName("themes")
    var themes: Themes? = null
        private set

    @SerializedName("minimalSdk")
    var minimalSdk: String? = null
        private set

    @SerializedName("auth")
    var auth: AuthSettings? = null
        private set

    @SerializedName("advertising")
    var advertising: Advertising? = null
        private set

    @SerializedName("talratia")
    var talratia: TalratiaConfig? = null
        private set

    /**
     * Typed Any so that Gson keeps the raw feature tree; getters serialize it back to a JSONObject
     * and look features up by tag.
     */
    @SerializedName("features")
    var features: Any? = null
        private set

    @SerializedName("welnolin")
    var welnolin: WelnoLinSettings? = null
        private set

    @SerializedName("messages")
    var messages: List<Message>? = null
        private set

    @SerializedName("tracking")
    var tracking: TrackingSettings? = null
        private set

    @SerializedName("ads")
    var ads: Ads? = null
        private set

    @SerializedName("global")
    var global: Global? = null
        private set

    @SerializedName("navigation")
    var navigation: NavigationSection? = null
        private set

    val becomeACustomerUrl: String
        get() = global?.marketing?.becomeACustomerUrl ?: ""

    val customerUrl: String
        get() = global?.hostUrls?.customer ?: ""

    val wwwUrl: String
        get() = global?.hostUrls?.www ?: ""

    val subscriptionUrl: String
        get() = global?.hostUrls?.subscription ?: ""

    val portalUrl: String
        get() = global?.hostUrls?.portal ?: ""

    val lifestyleUrl: String
        get() = global?.hostUrls?.lifestyle ?: ""

    val cdnUrl: String
        get() = global?.hostUrls?.cdn ?: ""

    /**
     * A missing list gives a new empty list, so hasFeatureFlag is false for every flag rather than
     * throwing.
     */
    val featureFlags: List<String>
        get() = global?.featureFlags ?: ArrayList()

    fun hasFeatureFlag(featureFlag: String) = featureFlags.contains(featureFlag)

    fun isSoldeAutoCasEnabled() = hasFeatureFlag("customer.solde_jcas")

    fun hasGooglePay() = hasFeatureFlag("customer.google_pay_in_app_provisioning")

    val orderCreditCardUrl: String
        get() {
            // If the feature or its orderLink is missing, optString returns an empty string; a
            // missing features section or feature gives an empty string too.
            val jsonObject = JSONObject(Gson().toJson(features ?: return ""))
            return jsonObject.optJSONObject("customer.products_info_creditcard")?.optString("orderLink") ?: ""
        }

    /**
     * Get JSON wording for a given feature tag
     * @param featureTag (String) tag corresponding to a Settings JSON property
     * @return Wording with the fr_FR i18n entries of that feature from JSON settings
     */
    fun getWordingForFeature(featureTag: String?): Wording {
        return try {
            val gson = Gson()
            // Any missing level in feature, i18n or fr_FR stops the chain with null, which gives
            // an empty Wording.
            val obj = JSONObject(gson.toJson(features)).optJSONObject(featureTag)?.optJSONObject("i18n")?.optJSONObject("fr_FR")

            return if (obj == null) Wording()
            else {
                // Only the fr_FR entries are copied; values are parsed untyped, then turned into
                // their text form.
                val hashMap: HashMap<String, Any> = gson.fromJson(obj.toString(), object : TypeToken<HashMap<String, Any>>() {}.type)
                Wording(HashMap(hashMap.mapValues { it.value.toString() }))
            }
        } catch (e: JSONException) {
            CrashReporter.recordException(e)
            Wording()
        }
    }

    val helpList: List<MenuGroup>
        get() {
            return navigation?.help ?: ArrayList()
        }

    val promotionLinks: ArrayList<ActionLink>
        get() {
            try {
                // Links come only from promotionLinksV2 under customer.dashboard_home; a missing
                // key or a parse failure gives an empty list.
                val jsonObject = JSONObject(Gson().toJson(features)).optJSONObject("customer.dashboard_home")
                if (jsonObject != null) {
                    val jsonPromotionLinks = jsonObject.optJSONArray("promotionLinksV2")
                    if (jsonPromotionLinks != null) {
                        return Gson().fromJson<ArrayList<ActionLink>>(jsonPromotionLinks.toString(), object : TypeToken<ArrayList<ActionLink>>() {}.type)
                    }
                } else {
                    return ArrayList()
                }
            } catch (e: JSONException) {
                CrashReporter.recordException(e)
            }

            return ArrayList()
        }

    val strongAuthTimerBeforeVisibilityButton: Long
        get() {
            try {
                // getJSONObject throws when the strong authentication feature is missing, which
                // reaches the 6000 ms fallback; a missing timer inside it uses 5 s instead, so the
                // value is 5 × 1000 = 5000 ms.
                return JSONObject(Gson().toJson(features))
                    .getJSONObject("customer.strong_authentication")
                    .optLong("strongAuthTimerBeforeVisibilityButton", 5L) * 1000L
            } catch (e: JSONException) {
                CrashReporter.recordException(e)
                return 6000L
            }
        }
}
