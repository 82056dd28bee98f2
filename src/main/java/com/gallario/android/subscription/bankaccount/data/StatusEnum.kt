package com.gallario.android.subscription.bankaccount.data

/**
 * Has three states: not fulfilled, loading and fulfilled; ordinals follow this order.
 */
enum class StatusEnum {
    NOT_FULFILLED,
    LOADING,
    FULFILLED
}
