/*
 * Display states the widget code passes to the AppUtils widget helpers.
 */
package com.gallario.android.clients.widgets.accountbalance

enum class WidgetStatus {
    APP_NOT_STARTED, SERVICE_ERROR, LOADING, SUCCESS
}
