package com.gallario.android.clients.widgets

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText

import androidx.core.content.util.AppUtils

import com.gallario.android.clients.R

/**
 * The configuration screen for the [AccountAppWidget]
 * AppWidget.
 */
class AccountAppWidgetConfigureActivity : Activity() {
    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    private lateinit var appWidgetText: EditText

    private val addButtonClickListener = View.OnClickListener {
        val context = this@AccountAppWidgetConfigureActivity

        val widgetText = appWidgetText.text.toString()
        // Captured once so the stored key, the update call and the result extra all use the same
        // id.
        val appWidgetId = appWidgetId

        // When the button is clicked, store the string locally
        val prefs = context.getSharedPreferences("com.gallario.android.clients.widgets.ui.AccountAppWidget", 0).edit()
        // Key example: widget id 42 is stored as "accountAppWidget_42"; onCreate reads the same
        // key, so both prefixes must stay in step.
        prefs.putString("accountAppWidget_" + appWidgetId, widgetText)
        // apply writes asynchronously; the update call below can run before the value reaches
        // disk.
        prefs.apply()

        // Update the app widget
        val appWidgetManager = AppWidgetManager.getInstance(context)
        AppUtils.updateWidgetTitle(context, appWidgetManager, appWidgetId)

        // Make sure we pass back the original appWidgetId
        val resultValue = Intent()
        // The host matches the result to the widget being placed by this id.
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        setResult(RESULT_OK, resultValue)
        finish()
    }

    public override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)

        // Set the result to CANCELED.
        setResult(RESULT_CANCELED)

        setContentView(R.layout.widget_activity_account_app)
        appWidgetText = findViewById<View>(R.id.appwidget_text) as EditText
        findViewById<View>(R.id.add_button)!!.setOnClickListener(addButtonClickListener)

        // Find the widget id from the intent.
        val intent = intent
        val extras = intent.extras
        if (extras != null) {
            // A missing extra leaves the default INVALID_APPWIDGET_ID, which the check below
            // rejects.
            appWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        }

        // If this activity was started with an intent without an app widget ID, finish with an error.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            // Exits with the CANCELED result set earlier.
            finish()
            return
        }

        val context = this@AccountAppWidgetConfigureActivity

        // Load the stored title, or the default one if none was stored
        val widgetText = context.getSharedPreferences("com.gallario.android.clients.widgets.ui.AccountAppWidget", 0)
                .getString("accountAppWidget_" + appWidgetId, null)
                ?: context.getString(R.string.appwidget_title)
        appWidgetText.setText(widgetText)
    }
}
