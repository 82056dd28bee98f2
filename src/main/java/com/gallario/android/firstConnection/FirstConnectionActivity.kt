/*
 * Hosts the first-connection password-creation flow. On creation it applies the password theme and
 * inflates the layout. It then stores the login and the prepare response from the intent in the
 * shared state of PasswordCreationRepository. Last, it sets up a toolbar with no title and an up
 * button. Up navigation goes to the NavHost controller, and linked features are ignored.
 */
package com.gallario.android.firstConnection

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.firstConnection.model.PasswordCreationRepository
import org.json.JSONObject

class FirstConnectionActivity : BaseActivity() {
    public lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before setContentView, so the inflated views take its style.
        setTheme(R.style.AppThemeCreatePassword)
        setContentView(R.layout.activity_first_connection)

        // The default covers a missing key, and the elvis covers a null intent or null extras, so
        // loginId is never null and falls back to the title string.
        val loginId = intent?.extras?.getString("login", getString(R.string.title_firstconnection))
            ?: getString(R.string.title_firstconnection)
        PasswordCreationRepository.login = loginId

        val returnPrepareFirstPassword =
            intent?.extras?.getString("prepareFirstPasswordResponse", "") ?: ""
        // With no extra the string is empty, and an empty JSON object is used in its place.
        PasswordCreationRepository.setFirstPasswordPrepareData(JSONObject(returnPrepareFirstPassword.ifEmpty { "{}" }))
        androidx.core.content.util.AppUtils.logDebugValue("LOGGER", PasswordCreationRepository.login)

        // The !! makes a layout without activityActionBar fail at this line rather than later.
        toolbar = findViewById<Toolbar>(R.id.activityActionBar)!!
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            title = ""
            setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // navigateUp returns false when the controller has nothing to go back to, and that value
        // is passed straight back to the framework.
        return androidx.core.content.util.AppUtils.findNavController(this, R.id.NavHost).navigateUp()
    }

    override fun openLinkedFeature(link: ActionLink?, value: String?) {}
}
