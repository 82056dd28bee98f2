/*
 * Splits the repository's confirmationEntry map into title, text and button LiveData for a
 * confirmation screen. Each mapper reads one fixed key, and a key missing from the map yields null
 * on that stream rather than an error. All three streams follow the same source, so each new map
 * updates all of them.
 */
package com.gallario.android.firstConnection.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.map
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.gallario.android.firstConnection.model.PasswordCreationRepository

class ConfirmationViewModel(
    repository: PasswordCreationRepository
) : ViewModel() {

    private val confirmation = repository.confirmationEntry

    val title: LiveData<String?> = confirmation.map(TitleMapper::apply)
    val text: LiveData<String?> = confirmation.map(TextMapper::apply)
    val button: LiveData<String?> = confirmation.map(ButtonMapper::apply)


    /**
     * HashMap.get returns null for an absent key, so a map without "title" yields a null title.
     */
    object TitleMapper : Function<HashMap<String, String>, String?> {
        override fun apply(o: HashMap<String, String>): String? {
            return o.get("title")
        }
    }

    object TextMapper : Function<HashMap<String, String>, String?> {
        override fun apply(o: HashMap<String, String>): String? {
            return o.get("text")
        }
    }

    object ButtonMapper : Function<HashMap<String, String>, String?> {
        override fun apply(o: HashMap<String, String>): String? {
            return o.get("button")
        }
    }
}
