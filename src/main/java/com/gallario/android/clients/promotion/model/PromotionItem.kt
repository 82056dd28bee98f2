/*
 * Common base type so cards and placeholders can share one list.
 */
package com.gallario.android.clients.promotion.model

abstract class PromotionItem
