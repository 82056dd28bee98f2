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
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import oauth.keycloak.client.token.request.grant.type.GrantType

/**
 * This class exposes the APIs service of the Mobile Gateway.
 */
interface MobileGatewayApi {

  /**
   * This method will fetch an access token from Keycloak.
   * The access token is needed to use other services like the Mobile Gateway.
   */
  @FormUrlEncoded
  @POST("auth/protocol/openid-connect/token")
  suspend fun getKeycloakAccessToken(
    @Field("client_id") clientId: String,
    @Field("client_secret") clientSecret: String,
    @Field("grant_type") grantType: GrantType = GrantType.CLIENT_CREDENTIALS
  ): KeycloakTokenResponse

  /**
   * This function creates a folder/case. An idCheck can be instantiate after this call.
   * @param realm The environment for the use case.
   */
  @Headers("Content-Type:application/json;charset=UTF-8")
  @POST("cis/v1/{realm}/file")
  suspend fun createFile(
    @Body fileRequest: FileRequest,
    @Path("realm") realm: String
  ): GatewayResponse

  /**
   * This function creates an empty document.
   * @param realm The environment for the use case.
   * @param fileUid The uid of the associated folder/case
   */
  @Headers("Content-Type:application/json;charset=UTF-8")
  @POST("cis/v1/{realm}/document")
  suspend fun createDocument(
    @Body documentRequest: DocumentRequest,
    @Path("realm") realm: String,
    @Query("fileUid") fileUid: String?
  ): DocumentResponse

  /**
   * This function add OCR/image to a document.
   * @param realm The environment for the use case.
   * @param documentUid The Uid of the document you are working on.
   * @param request The data relative to the call.
   * @return The upload details and id.
   */
  @POST("cis/v1/{realm}/document/{documentUid}/addImage")
  suspend fun addImage(
    @Path("realm") realm: String,
    @Path("documentUid") documentUid: String,
    @Body request: AddImageRequest
  ): AddImageResponse

  /**
   * This function will make the checks on all the document added to the folder.
   * @param realm The environment for the use case.
   * @param uid The Uid of the folder you are working on.
   * @param disableManualAnalysis Option to auto-reject the folder instead of manual analysis in case of alert or failure.
   * @return The status of the process.
   */
  @POST("cis/v1/{realm}/document/{uid}/check")
  suspend fun checkDocument(
    @Path("realm") realm: String,
    @Path("uid") uid: String,
    @Query("disableManualAnalysis") disableManualAnalysis: Boolean?,
  ): GatewayResponse


  /**
   * This function will make the checks on all the document added to the folder.
   * @param realm The environment for the use case.
   * @param folderUid The Uid of the folder you are working on.
   * @return The status of the process.
   */
  @Headers("Content-Type:application/json;charset=UTF-8")
  @POST("cis/v1/{realm}/file/{folderUid}/check")
  suspend fun checkFile(
    @Path("realm") realm: String,
    @Path("folderUid") folderUid: String
  ): GatewayResponse

  /**
   * This function will start a fastcheck on all the images who have not already their entry.
   * This function has the same role as putting all the image upload in one call.
   * @param realm The environment for the use case.
   * @param documentUid The uid of the associated document.
   * @param disableManualAnalysis Option to auto-reject the folder instead of manual analysis in case of alert or failure.
   * @param fastCheckRequest The data about the images the server need.
   * @return The images uid referring to their type on the server.
   */
  @Headers("Content-Type:application/json;charset=UTF-8")
  @POST("cis/v1/{realm}/document/{documentUid}/fastcheck")
  suspend fun fastCheck(
    @Path("realm") realm: String,
    @Path("documentUid") documentUid: String,
    @Query("disableManualAnalysis") disableManualAnalysis: Boolean?,
    @Body fastCheckRequest: FastCheckRequest
  ): FastCheckResponse

  /**
   * This function get a task status to Mobile Gateway.
   * @param realm The environment for the use case.
   * @param taskId Task id.
   * @return The status code and task details.
   */
  @GET("cis/v1/{realm}/task/{taskId}")
  suspend fun getTaskStatus(
    @Path("realm") realm: String,
    @Path("taskId") taskId: String,
    @Query("waitTime") waitTime: Int? = null
  ): TaskResponse

  /**
   * This function get the status of a videoscan.
   * @param realm The environment for the use case.
   * @param documentUid The id of the associated document.
   * @return Returns the current video scan status.
   */
  @GET("cis/v1/{realm}/document/{documentUid}/videoscan")
  @Headers("Content-Type:application/json;charset=UTF-8")
  suspend fun getVideoScanStatus(
    @Path("realm") realm: String,
    @Path("documentUid") documentUid: String
  ): GetVideoScanStatusResponse


  /**
   * This function link a finished task to a created document.
   * @param folderUid The id of the folder you're trying to push the document to.
   * @param realm The environment for the use case.
   * @param documentUid The id of the document.
   */
  @Headers("Content-Type:application/json;charset=UTF-8")
  @POST("cis/v1/{realm}/file/{folderUid}/link/{documentUid}")
  suspend fun linkDocument(
    @Path("realm") realm: String,
    @Path("folderUid") folderUid: String,
    @Path("documentUid") documentUid: String,
  )

  /**
   * This function will launch the reading of the ePass chip the document use case.
   * @param documentUid The Uid of the document you are working on.
   * @param realm The environment for the use case.
   * @return The errors or not.
   */
  @Headers("Content-Type:application/json;charset=UTF-8")
  @POST("cis/v1/{realm}/document/{documentUid}/emrtd")
  suspend fun startEmrtd(
    @Path("realm") realm: String,
    @Path("documentUid") documentUid: String,
    @Body request: StartEmrtdRequest
  ): GatewayResponse

  /**
   * This function will send the liveness to the server.
   * @param requestImages The data relative to the call.
   * @param realm The environment for the use case.
   * @param fileUid The uid of the associated folder.
   * @param disableManualAnalysis Auto-reject the folder instead of manual analysis in case of alert or failure.
   * @return The server response for the started liveness.
   */
  @Headers("Content-Type:application/json;charset=UTF-8")
  @POST("cis/v1/{realm}/liveness")
  suspend fun startLiveness(
    @Body requestImages: StartLivenessRequest,
    @Path("realm") realm: String,
    @Query("fileUid") fileUid: String?,
    @Query("disableManualAnalysis") disableManualAnalysis: Boolean?,
  ): GatewayResponse

  /**
   * This function allow user to add attachments for a case in order to make further analysis.
   * @param attachmentRequest the attachment details
   * @param realm current use case realm
   * @param fileUid the id of this case
   * @return [GatewayResponse]
   */
  @Headers("Content-Type:application/json;charset=UTF-8")
  @POST("cis/v1/{realm}/file/{uid}/attachment")
  suspend fun addAttachment(
    @Body attachmentRequest: AttachmentRequest,
    @Path("realm") realm: String,
    @Path("uid") fileUid: String
  ): GatewayResponse

  /**
   * This function starts a videoscan on the server.
   * @param realm The environment for the use case.
   * @param documentUid The uid of the associated document.
   * @param videoScanRequest The data about the video scan the server need.
   */
  @Headers("Content-Type:application/json;charset=UTF-8")
  @POST("cis/v1/{realm}/document/{documentUid}/videoscan")
  suspend fun startVideoScan(
    @Path("realm") realm: String,
    @Path("documentUid") documentUid: String,
    @Body videoScanRequest: StartVideoScanRequest
  ): GatewayResponse

  /**
   * This function will trigger an server side update on the document you pass in URL.
   *
   * @param realm The environment for the use case.
   * @param updateDocumentRequest The information needed to trigger the update on server.
   * @param documentUid The unique identifier of the document.
   */
  @POST("cis/v1/{realm}/document/{documentUid}/update")
  @Headers("Content-Type:application/json;charset=UTF-8")
  suspend fun updateDocument(
    @Body updateDocumentRequest: UpdateDocumentRequest,
    @Path("realm") realm: String,
    @Path("documentUid") documentUid: String,
  )
}
