package com.gallario.android.clients.utilities

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import com.gallario.android.clients.navigation.model.ActionLink

/**
 * Manages actions from a given ActionLink
 * This may be used in dialogs where actions should be taken depending on the clicked button.
 *
 *  Current:
 *  - ext.open_email
 *  - ext.continue
 *  - ext.restart
 *  - ext.www
 *
 *  Other feature ids are ignored.
 */
object ActionLinkLauncher {

    fun launch(context: Context, actionLink: ActionLink) {
        when {
            // A contextual name of open_mail_app also opens mail, even under another feature id.
            actionLink.featureId == "ext.open_email"
                    || actionLink.contextualName == "open_mail_app"

            -> {
                val emailIntent = Intent(Intent.ACTION_MAIN).apply {
                    addCategory(Intent.CATEGORY_APP_EMAIL)
                }

                // The chooser lets the user pick a mail app, with the action label as its title;
                // no exception is caught here.
                ContextCompat.startActivity(context, Intent.createChooser(emailIntent, actionLink.label),null)
            }

            // Continue launches nothing; the dialog dismissal alone is the outcome.
            actionLink.featureId == "ext.continue" -> {
                // do nothing for now
            }

            actionLink.featureId == "ext.restart" -> {
                // An explicit component lets this start the login screen from any context.
                val intent = Intent().apply {
                    setClassName("com.gallario.android.clients", "com.gallario.android.clients.core.LoginActivity")
                }

                ContextCompat.startActivity(context, intent,null)
            }

            actionLink.featureId == "ext.www" -> {
                // A null or malformed web value makes Uri.parse fail before the try block.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(actionLink.web))

                try {
                    ContextCompat.startActivity(context, intent,null)
                } catch (e: ActivityNotFoundException) {
                    // no activity can open the link
                }
            }
            else -> {
                // other feature ids are ignored
            }
        }
    }
}
