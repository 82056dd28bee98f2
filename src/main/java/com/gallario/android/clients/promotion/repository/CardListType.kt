/*
 * Gson type token that lets a JSON array parse into a card list.
 */
package com.gallario.android.clients.promotion.repository

import com.gallario.android.clients.promotion.model.PromotionCard
import com.google.gson.reflect.TypeToken

class CardListType : TypeToken<ArrayList<PromotionCard>>()
