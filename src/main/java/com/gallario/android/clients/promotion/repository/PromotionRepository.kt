/*
 * Loads the user's promotion cards for a feature and exposes them as LiveData. The request
 * callback parses the returned JSON, filters and maps the cards through buildCardItems, and posts
 * the result. Ads whose content is missing show as placeholders while a coroutine fetches their
 * content; the whole list is then rebuilt and posted again. A failed request or unparsable JSON
 * falls back to the bundled default card.
 */
package com.gallario.android.clients.promotion.repository

import android.net.Uri
import android.webkit.URLUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gallario.android.clients.R
import com.gallario.android.clients.advertising.np6.Np6Repository
import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.core.api.DefaultState
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState
import com.gallario.android.clients.core.base.ResultBase
import com.gallario.android.clients.core.helpers.ApiConfig
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.clients.promotion.model.AdPlaceholderItem
import com.gallario.android.clients.promotion.model.PromotionCard
import com.gallario.android.clients.promotion.model.PromotionItem
import com.gallario.android.clients.promotion.request.PromotionCardsRequest
import com.gallario.android.clients.tracking.CrashReporter
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.reflect.Type

class PromotionRepository : ResultBase() {

    /**
     * Get Promotion cards of the user.
     * First fetch the cards, then fetch np6 cards content if it's needed.
     * If no cards loads the default card.
     */
    fun getCards(featureId: String): LiveData<List<PromotionItem>> {
        var list: ArrayList<PromotionCard>
        // Starts with one placeholder so observers have something to show before the request
        // answers.
        val data: MutableLiveData<List<PromotionItem>> = MutableLiveData(arrayListOf(AdPlaceholderItem()))

        val promotionCardsRequest = PromotionCardsRequest(featureId) { result ->
            if (result is ErrorState) {
                val cardListType: Type = CardListType().type
                try {
                    list = Gson().fromJson<ArrayList<PromotionCard>>(result.value as String, cardListType)
                    data.postValue(buildCardItems(list))
                    // Each card that needs content gets its own IO coroutine. After
                    // attachAdContent fills that card in, the list is rebuilt from the same card
                    // objects, so the card now passes through instead of becoming a placeholder.
                    list.forEach { card ->
                        if (card.needAdditionnalData()) {
                            CoroutineScope(Dispatchers.IO).launch {
                                attachAdContent(card)
                                data.postValue(buildCardItems(list))
                            }
                        }
                    }
                } catch (e: JsonSyntaxException) {
                    data.postValue(readDefaultCards())
                    CrashReporter.recordException(e)
                }
            } else if (result is ErrorResult) {
                data.postValue(readDefaultCards())
            } else if (result is DefaultState) {
            }
        }
        promotionCardsRequest.execute()
        return data
    }

    private fun buildCardItems(cards: List<PromotionCard>): List<PromotionItem> {

        // Keeps non-ads, ads whose media type is np6, and other ads only when advertising is
        // enabled; for example, an ad with media type banner is dropped while advertising is off.
        // Cards still needing content become placeholders, and an empty result is replaced by the
        // default card.
        return cards
                .filter { card ->
                    (card.isAdvertising().not() || card.media?.type.equals("np6", ignoreCase = true)
                            || (card.isAdvertising() && BaseApplication.getAdvertising().isEnabled))

                }.map { promotionCard ->
                    if (promotionCard.needAdditionnalData()) {
                        AdPlaceholderItem()

                    } else {
                        promotionCard
                    }
                }
                .let { list ->
                    if (list.isEmpty()) {
                        readDefaultCards()
                    } else {
                        list
                    }
                }
    }

    /**
     *  Get NP6 content
     */
    private fun attachAdContent(card: PromotionCard) {
        // When the ad path or the media is missing, nothing changes and the card stays a
        // placeholder.
        val path = BaseApplication.getAdvertising().adPath
        if (path != null) {
            card.media?.identityId?.let { identityId ->
                val result = Np6Repository().fetchNp6(card.media.placementId, path, identityId)
                // A valid content url sets contentUrl, and the returned link becomes the action;
                // an invalid url uses the fallback card instead. A null value leaves the card
                // untouched.
                if (result is ErrorState) {
                    result.value?.let {
                        if (URLUtil.isValidUrl(it.contentUrl)) {
                            card.contentUrl = it.contentUrl
                            card.action = ActionLink(Uri.parse(it.link))
                        } else {
                            applyFallbackCard(card)
                        }
                    }
                }
                if (result is ErrorResult) {
                    applyFallbackCard(card)
                }
            }
        }
    }

    private fun applyFallbackCard(card: PromotionCard) {
        // Copies the fallback card's media url and action. If that url is null, the card still
        // needs content and keeps showing as a placeholder.
        card.contentUrl = card.media?.fallBackCard?.media?.url
        card.action = card.media?.fallBackCard?.action

    }

    /**
     * Builds a one-card list from the bundled raw resource after filling in its {cdn} and {api}
     * tokens. The resource is parsed as a single card object, not an array, and a failed read
     * yields an empty list.
     */
    private fun readDefaultCards(): ArrayList<PromotionCard> {
        var jsonString: String? = null
        try {
            jsonString = BaseApplication.getInstance()!!.resources.openRawResource(
                    R.raw.default_card).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return jsonString?.let {
            val jsonCdn = it.replace("{cdn}", BaseApplication.getSettings().cdnUrl)
            val jsonCdnApi = jsonCdn.replace("{api}", ApiConfig.getApiUrl())
            ArrayList<PromotionCard>().also { arrayList -> arrayList.add(Gson().fromJson(jsonCdnApi, PromotionCard::class.java)) }

        } ?: run {
            ArrayList()
        }
    }

}
