/*
 * Holds the state of the identity-document step: picker page content, the selected DocumentType
 * (starting at ID) and a biometry status LiveData shared with the repository. Requests are posted
 * to the repository, and their results land in that shared LiveData; none are returned here. The
 * identity analysis id and report are written into the subscription data snapshot taken at
 * construction. When that snapshot was null, those writes are dropped. pollRetrieveBiometryStatus
 * re-requests the status after a fixed wait on viewModelScope, so a pending poll is cancelled when
 * the view model is cleared.
 */
package com.gallario.android.subscription.identitycheck.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.subscription.bankaccount.data.IdentityDocumentPickerPageContent
import com.gallario.android.subscription.bankaccount.data.MilestonePageContent
import com.gallario.android.subscription.bankaccount.data.SubscriptionData
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.identitycheck.data.IdentityDocumentData
import com.gallario.android.subscription.identitycheck.data.LogSdkEventRequestParameters
import com.gallario.android.subscription.identitycheck.data.RetrieveBiometryStatusResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IdentityCheckViewModel(
        private val repository: SubscriptionRepository
) : ViewModel() {

    val documentPickerPageContent: LiveData<IdentityDocumentPickerPageContent>
    private val subscriptionData: SubscriptionData?
    val biometryStatusResult: MutableLiveData<ApiResult<RetrieveBiometryStatusResponse>>
    val selectedDocumentType: MutableLiveData<DocumentType>
    /**
     * The setter writes through to subscriptionData before storing the value locally. If
     * subscriptionData is null, only the local field changes.
     */
    var identityAnalysisId: String = ""
        set(value) {
            subscriptionData?.identityAnalysisId = value
            field = value
        }


    init {
        documentPickerPageContent = repository.getIdentityDocumentPickerPageContent()
        subscriptionData = repository.mutableLiveDataSubscriptionData.value as SubscriptionData?
        biometryStatusResult = repository.mutableLiveDataRetrieveBiometryStatusResponse

        // Starts at ID; clearIdentityAnalysis resets the selection to this same value.
        selectedDocumentType = MutableLiveData(DocumentType.ID)
    }

    val allowedDocuments: Array<String>
        get() = repository.getAllowedDocuments()

    val loadingPageContent: LiveData<MilestonePageContent>
        get() = repository.getMilestonePageContent("identityCheckLoading")

    val notAllowedDocumentMessage: String
        get() = repository.getNotAllowedDocumentMessage()

    /**
     * Each call schedules a single delayed request. Callers must call again to keep polling.
     */
    fun pollRetrieveBiometryStatus(folderUid: String) {
        viewModelScope.launch {
            // Wait before asking for the biometry status again
            delay(5000)
            retrieveBiometryStatus(folderUid)
        }
    }

    fun logSdkEvent(parameters: LogSdkEventRequestParameters) {
        repository.postLogWelnoLinSdkEvent(resourceId = "prospectbankaccountflash-" + subscriptionData?.resourceId, parameters = parameters)
    }

    fun retrieveBiometryStatus(folderUid: String) {
        repository.postRetrieveBiometryStatus(resourceId = folderUid)
    }

    /**
     * Resets the selection to its init default and clears the id and report held in
     * subscriptionData.
     */
    fun clearIdentityAnalysis() {
        selectedDocumentType.value = DocumentType.ID
        subscriptionData?.identityAnalysisId = null
        subscriptionData?.identityAnalysisReport = null
    }

    fun setIdentityAnalysisReport(document: IdentityDocumentData) {
        subscriptionData?.identityAnalysisReport = document
    }
}
