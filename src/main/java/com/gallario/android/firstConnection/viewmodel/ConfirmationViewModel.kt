package com.gallario.android.firstConnection.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.gallario.android.firstConnection.model.PasswordCreationRepository

/**
 * Reads title, text and button labels from one confirmation map held by the repository.
 */
class ConfirmationViewModel(
    repository: PasswordCreationRepository
) : ViewModel() {

    private val confirmation = repository.getConfirmationEntry()

    val title: LiveData<String?> = Transformations.map(confirmation, TitleMapper)
    val text: LiveData<String?> = Transformations.map(confirmation, TextMapper)
    val button: LiveData<String?> = Transformations.map(confirmation, ButtonMapper)


    /**
     * A missing key yields null rather than an error, so the view must handle absent labels.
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
