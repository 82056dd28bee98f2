/*
 * Exposes the repository's login and first-step message texts as LiveData for a data-bound screen.
 * Title, text and button each take one key from the same message source, so they change together.
 * The login is a snapshot that changes only when refreshLogin is called.
 */
package com.gallario.android.firstConnection.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.gallario.android.firstConnection.model.PasswordCreationRepository

class FirstConnectionViewModel(
    private val repository: PasswordCreationRepository
) : ViewModel() {

    val login: MutableLiveData<String> = MutableLiveData(repository.login)

    private val firstStepMessage = repository.passwordCreationFirstStepMessage

    val title = firstStepMessage.map {
        it["title"]
    }

    val text = firstStepMessage.map {
        it["text"]
    }

    val button = firstStepMessage.map {
        it["button"]
    }

    fun refreshLogin() {
        login.value = repository.login
    }
}
