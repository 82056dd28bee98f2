/*
 * Empty list entry that stands in for a card whose content is not available yet.
 */
package com.gallario.android.clients.promotion.model

class AdPlaceholderItem : PromotionItem()
