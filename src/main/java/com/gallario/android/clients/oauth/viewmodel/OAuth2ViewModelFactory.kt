/*
 * Builds OAuth2ViewModel for a ViewModelProvider, passing in the repository and feature id its
 * constructor requires.
 */
package com.gallario.android.clients.oauth.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gallario.android.clients.oauth.repository.OAuth2Repository

class OAuth2ViewModelFactory(
    private val repository: OAuth2Repository,
    private val featureId: String
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel itself; any unrelated class
        // throws.
        if (modelClass.isAssignableFrom(OAuth2ViewModel::class.java)) {
            return OAuth2ViewModel(repository, featureId) as T
        }
        throw IllegalArgumentException("Unknown view model class")
    }
}
