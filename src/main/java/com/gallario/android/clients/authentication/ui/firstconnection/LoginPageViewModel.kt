/*
 * Factory that builds LoadingViewModel instances from the feature id and repository it holds; any
 * other requested class throws IllegalArgumentException.
 */
package com.gallario.android.clients.authentication.ui.firstconnection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.clients.authentication.session.AuthRepository

class LoginPageViewModel(private val featureId: String,
                                private val repository: AuthRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // ViewModel itself also passes this check, since LoadingViewModel can be assigned to it.
        if (modelClass.isAssignableFrom(LoadingViewModel::class.java)) {
            return LoadingViewModel(featureId, repository) as T
        }
        throw java.lang.IllegalArgumentException("Unknown ViewModel class")
    }
}
