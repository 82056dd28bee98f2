/*
 * Holds the latest account-balance result in one process-wide LiveData and refreshes it by running
 * an AccountRequest. Each fetch first posts DefaultState and then maps the request's states. A
 * success stores the current time under USER_WIDGET_LATEST_UPDATE_DATE and posts ErrorState
 * carrying the data. An ApiError posts ErrorResult, and loading posts DefaultState again.
 */
package com.gallario.android.clients.widgets.accountbalance

import androidx.lifecycle.MutableLiveData
import com.gallario.android.clients.core.api.ApiError
import com.gallario.android.clients.core.api.DefaultState
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState
import com.gallario.android.clients.core.api.LoadingState
import com.gallario.android.clients.core.api.SuccessState
import com.gallario.android.clients.core.base.ResultBase
import com.gallario.android.clients.preferences.PreferenceKey
import com.gallario.android.clients.preferences.PreferencesStore
import com.gallario.android.clients.widgets.account.AccountRequest
import java.util.Date

object AccountBalanceRepository : ResultBase() {

    var accountBalance = MutableLiveData<ApiResult<AccountWidgetInfos>>()

    fun reset() {
        // Swaps in a new LiveData instead of clearing the old one, so observers still attached to
        // the old instance get no further posts.
        accountBalance = MutableLiveData()
    }

    fun getAccountBalance(
        featureId: String, accountId: String) {
        accountBalance.postValue(DefaultState())
        AccountRequest(
            featureId, accountId
        ) {
            when(it) {
                is SuccessState -> {
                    PreferencesStore.putLong(PreferenceKey.USER_WIDGET_LATEST_UPDATE_DATE, Date().time)
                    accountBalance.postValue(ErrorState(it.data))
                }
                is ApiError -> accountBalance.postValue(ErrorResult(it.error))
                is LoadingState -> accountBalance.postValue(DefaultState())
            }
        }.execute()
    }

}
