/*
 * Factory that builds AuthenticationItem view models, handing each one the login, feature id and
 * repository given to this factory.
 */
package com.gallario.android.clients.authentication.ui.firstconnection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.clients.authentication.session.AuthRepository

class LoginCredentialsViewModel(private val repository: AuthRepository,
                                       private val login: String,
                                       private val featureId: String) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches a supertype such as ViewModel itself, so the unchecked
        // cast holds; any other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(AuthenticationItem::class.java)) {
            return AuthenticationItem(login, featureId, repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
