/*
 * Holds contact-and-help state: loadContactInfo requests the origin feature's content through its
 * own repository and posts each ApiState to contactInfoData.
 */
package com.gallario.android.clients.chatbot.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.gallario.android.clients.chatbot.model.ContactLayerInfo
import com.gallario.android.clients.chatbot.repository.ContactHelpRepository
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.base.RefererFeatureId

class ContactHelpViewModel(
) : ViewModel() {

    private val repository = ContactHelpRepository()

    val contactInfoData = MutableLiveData<ApiState<ContactLayerInfo>>()


    fun loadContactInfo()
    {
        // postValue accepts calls from any thread; if several states arrive before the main thread
        // runs, only the last one reaches observers.
        repository.getContactInfo(RefererFeatureId.getOriginFeature()){ requestState ->
            contactInfoData.postValue(requestState)
        }
    }
}
