/*
 * Keeps the home-screen balance widget current. Update broadcasts, and intents carrying
 * WIDGET_IDS_KEY, fetch the balance through AccountBalanceRepository for the account stored under
 * USER_WIDGET_ACCOUNT_KEY. One observer held in the companion object watches the repository's
 * LiveData forever and redraws the widget through AppUtils for each posted state. onEnabled
 * attaches that observer, and onDisabled detaches and clears it.
 */
package com.gallario.android.clients.widgets.ui

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Observer
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.api.DefaultState
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState
import com.gallario.android.clients.preferences.PreferenceKey
import com.gallario.android.clients.preferences.PreferencesStore
import com.gallario.android.clients.tracking.AtInternetTracker
import com.gallario.android.clients.widgets.accountbalance.AccountBalanceRepository
import com.gallario.android.clients.widgets.accountbalance.AccountWidgetInfos
import com.gallario.android.clients.widgets.accountbalance.WidgetStatus

/**
 * Implementation of App Widget functionality.
 */
class AccountAppWidget : AppWidgetProvider() {

    /**
     * Returns early if the shared observer exists or the LiveData already has observers. The
     * lambda captures the context of the first call, so every later redraw uses that context.
     */
    private fun observeAccountBalance(context: Context) {

        // Keeps at most one observer shared by all provider instances; later calls reuse the existing one.
        if(balanceObserver != null) return
        if(AccountBalanceRepository.accountBalance.hasObservers()) return

        balanceObserver = Observer {
            // ErrorState is what the repository posts on success, and it is drawn as SUCCESS only
            // when it carries data. ErrorResult shows SERVICE_ERROR, and DefaultState shows
            // LOADING.
            when(it) {
                is ErrorState -> {
                    val data = it.data
                    if(data != null)
                        androidx.core.content.util.AppUtils.showWidgetBalance(context, data, WidgetStatus.SUCCESS)
                }
                is ErrorResult -> androidx.core.content.util.AppUtils.updateWidgetBalance(context, null, WidgetStatus.SERVICE_ERROR)
                is DefaultState -> androidx.core.content.util.AppUtils.updateWidgetBalance(context, null, WidgetStatus.LOADING)
            }
        }

        // observeForever needs no lifecycle owner, so the observer stays attached until onDisabled
        // removes it.
        AccountBalanceRepository.accountBalance.observeForever(balanceObserver!!)
    }

    /**
     * Drops each deleted widget's "accountAppWidget_<id>" entry, and apply writes it
     * asynchronously.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        // Perform this loop procedure for each widget that belongs to this provider
        appWidgetIds.forEach { appWidgetId ->
            val preferences =
                context.getSharedPreferences("com.gallario.android.clients.widgets.ui.AccountAppWidget", Context.MODE_PRIVATE)
            preferences.edit()
                .apply {
                    remove("accountAppWidget_$appWidgetId")
                    apply()
                }
        }
    }

    override fun onDisabled(context: Context) {
        // Clearing the field lets the next observeAccountBalance call create a fresh observer.
        balanceObserver?.let(AccountBalanceRepository.accountBalance::removeObserver)
        balanceObserver = null
    }

    override fun onEnabled(context: Context) {
        observeAccountBalance(context)
        AtInternetTracker.trackEvent("customer.widget", "user_installed")
    }

    override fun onReceive(context: Context?, intent: Intent) {
        if (intent.hasExtra(WIDGET_IDS_KEY)) {
            // A null context or null extras fall back to the default AppWidgetProvider handling.
            val widgetId = intent.extras?.getInt(WIDGET_IDS_KEY)
            if (context == null || widgetId == null) {
                super.onReceive(context, intent)
                return
            }

            observeAccountBalance(context)

            // With no stored account key nothing is fetched, and this broadcast is not passed to
            // super.
            PreferencesStore.getString(
                PreferenceKey.USER_WIDGET_ACCOUNT_KEY
            )?.let {
                AccountBalanceRepository.getAccountBalance(
                    "customer.widget",
                    it
                )
            }
        } else {
            super.onReceive(context, intent)
        }
    }

    companion object {
        const val WIDGET_IDS_KEY = "accountWidgetProviderWidgetIds"

        /**
         * Kept static because Android creates a new provider instance for each broadcast.
         */
        private var balanceObserver : Observer<ApiResult<AccountWidgetInfos>>? = null
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        observeAccountBalance(context)

        // With no stored account key, the widget is drawn as APP_NOT_STARTED and nothing is
        // fetched.
        PreferencesStore.getString(
            PreferenceKey.USER_WIDGET_ACCOUNT_KEY
        )?.let {
            AccountBalanceRepository.getAccountBalance(
                "customer.widget",
                it
            )
        } ?: androidx.core.content.util.AppUtils.updateWidgetBalance(context, null, WidgetStatus.APP_NOT_STARTED)
    }
}
