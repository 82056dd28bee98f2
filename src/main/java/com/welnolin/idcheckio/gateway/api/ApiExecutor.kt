/*
 * Routes every Mobile Gateway call to one of two MobileGatewayApi instances, api or apiDev, while
 * itself implementing MobileGatewayApi so callers never choose between them. Each override calls
 * getApi(), which checks the shared Idcheckio.environment through isDevEnv() at call time. It then
 * forwards its arguments unchanged and in order, and returns the delegate's result. The choice is
 * made per call, not once at construction, so a change of environment takes effect on the next
 * request. Calls within one flow can reach different instances if the environment changes between
 * them.
 */
package com.welnolin.idcheckio.gateway.api

import com.welnolin.idcheckio.gateway.model.request.document.AddImageRequest
import com.welnolin.idcheckio.gateway.model.request.document.DocumentRequest
import com.welnolin.idcheckio.gateway.model.request.document.FastCheckRequest
import com.welnolin.idcheckio.gateway.model.request.document.StartEmrtdRequest
import com.welnolin.idcheckio.gateway.model.request.document.StartVideoScanRequest
import com.welnolin.idcheckio.gateway.model.request.document.UpdateDocumentRequest
import com.welnolin.idcheckio.gateway.model.request.file.AttachmentRequest
import com.welnolin.idcheckio.gateway.model.request.file.FileRequest
import com.welnolin.idcheckio.gateway.model.request.liveness.StartLivenessRequest
import com.welnolin.idcheckio.gateway.model.response.AddImageResponse
import com.welnolin.idcheckio.gateway.model.response.DocumentResponse
import com.welnolin.idcheckio.gateway.model.response.FastCheckResponse
import com.welnolin.idcheckio.gateway.model.response.GatewayResponse
import com.welnolin.idcheckio.gateway.model.response.GetVideoScanStatusResponse
import com.welnolin.idcheckio.gateway.model.response.KeycloakTokenResponse
import com.welnolin.idcheckio.gateway.model.response.TaskResponse
import com.welnolin.idcheckio.sdk.bean.SdkEnvironmentInternal
import com.welnolin.idcheckio.sdk.component.Idcheckio
import oauth.keycloak.client.token.request.grant.type.GrantType

/**
 * This class plays the role of proxy for the requests.
 *
 * It will redirect the calls to the right environment depending on the application context.
 */
class ApiExecutor(private val api: MobileGatewayApi, private val apiDev: MobileGatewayApi) : MobileGatewayApi {

  /**
   * Redirects to the right environment depending if the application is production/testing or not.
   */
  private fun getApi(): MobileGatewayApi {
    // Any SdkEnvironmentInternal value not matched in isDevEnv falls through to api.
    return if (isDevEnv()) {
      apiDev
    } else {
      api
    }
  }

  private fun isDevEnv(): Boolean {
    // The check compares against six listed values. A new development environment must be added
    // here, otherwise its requests go to api.
    return Idcheckio.environment == SdkEnvironmentInternal.LOCALHOST ||
        Idcheckio.environment == SdkEnvironmentInternal.AQUILA ||
        Idcheckio.environment == SdkEnvironmentInternal.VAGONBREI ||
        Idcheckio.environment == SdkEnvironmentInternal.VOLANS ||
        Idcheckio.environment == SdkEnvironmentInternal.QUALIF ||
        Idcheckio.environment == SdkEnvironmentInternal.QUALIF_FEATURE
  }

  /**
   * Arguments are forwarded by position, so uid here fills the interface's fileUid path parameter.
   * Renaming or reordering parameters in MobileGatewayApi must be mirrored in every override.
   */
  override suspend fun addAttachment(request: AttachmentRequest, realm: String, uid: String): GatewayResponse {
    return getApi().addAttachment(request, realm, uid)
  }

  override suspend fun addImage(realm: String, documentUid: String, request: AddImageRequest): AddImageResponse {
    return getApi().addImage(realm, documentUid, request)
  }

  override suspend fun checkDocument(
    realm: String,
    uid: String,
    disableManualAnalysis: Boolean?,
  ): GatewayResponse {
    // A null disableManualAnalysis is passed through as is, and Retrofit leaves a null @Query
    // value out of the URL.
    return getApi().checkDocument(realm, uid, disableManualAnalysis)
  }

  override suspend fun checkFile(realm: String, folderUid: String): GatewayResponse {
    return getApi().checkFile(realm, folderUid)
  }

  override suspend fun createDocument(request: DocumentRequest, realm: String, fileUid: String?): DocumentResponse {
    return getApi().createDocument(request, realm, fileUid)
  }

  override suspend fun createFile(request: FileRequest, realm: String): GatewayResponse {
    return getApi().createFile(request, realm)
  }

  override suspend fun fastCheck(
    realm: String,
    documentUid: String,
    disableManualAnalysis: Boolean?,
    request: FastCheckRequest
  ): FastCheckResponse {
    return getApi().fastCheck(realm, documentUid, disableManualAnalysis, request)
  }

  override suspend fun getKeycloakAccessToken(
    clientId: String,
    clientSecret: String,
    grantType: GrantType
  ): KeycloakTokenResponse {
    // Overrides cannot redeclare defaults, but the GrantType.CLIENT_CREDENTIALS default declared
    // in MobileGatewayApi still applies when a caller omits grantType on this class.
    return getApi().getKeycloakAccessToken(clientId, clientSecret, grantType)
  }

  override suspend fun getTaskStatus(realm: String, taskId: String, waitTime: Int?): TaskResponse {
    // waitTime likewise keeps the interface default of null, which drops the query parameter.
    return getApi().getTaskStatus(realm, taskId, waitTime)
  }

  override suspend fun getVideoScanStatus(realm: String, documentUid: String): GetVideoScanStatusResponse {
    return getApi().getVideoScanStatus(realm, documentUid)
  }

  override suspend fun linkDocument(realm: String, folderUid: String, documentUid: String) {
    // The delegate returns Unit, so return only passes completion through. Any exception from the
    // delegate reaches the caller unchanged, because nothing here catches it.
    return getApi().linkDocument(realm, folderUid, documentUid)
  }

  override suspend fun startEmrtd(realm: String, documentUid: String, request: StartEmrtdRequest): GatewayResponse {
    return getApi().startEmrtd(realm, documentUid, request)
  }

  override suspend fun startLiveness(
    request: StartLivenessRequest,
    realm: String,
    fileUid: String?,
    disableManualAnalysis: Boolean?,
  ): GatewayResponse {
    return getApi().startLiveness(request, realm, fileUid, disableManualAnalysis)
  }

  override suspend fun startVideoScan(realm: String, documentUid: String, request: StartVideoScanRequest): GatewayResponse {
    return getApi().startVideoScan(realm, documentUid, request)
  }

  override suspend fun updateDocument(request: UpdateDocumentRequest, realm: String, documentUid: String) {
    return getApi().updateDocument(request, realm, documentUid)
  }
}
