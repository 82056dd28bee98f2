/*
 * Runs two gateway calls in a singleton coroutine scope on the Default dispatcher: starting a
 * liveness session and fetching a task. Each call reports its outcome to one stored callback. Each
 * public call stores the one-time token, replaces the callback and then launches a coroutine. That
 * coroutine sends a Success value to onCisSuccess and turns network or generic errors into
 * ErrorMsg values for onCisFailed. All launched work shares one Job, which cancelCurrentTask can
 * cancel and replace. Every cancelCurrentTask call clears the callback, so results that arrive
 * later are dropped.
 */
package com.welnolin.idcheckio.sdk.component

import android.content.Context
import com.welnolin.idcheckio.gateway.model.CisStatus
import com.welnolin.idcheckio.gateway.model.response.GatewayResponse
import com.welnolin.idcheckio.gateway.model.response.TaskResponse
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper.GenericError
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper.NetworkError
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper.Success
import com.welnolin.idcheckio.gateway.network.interceptor.TokenAuthInterceptor
import com.welnolin.idcheckio.gateway.repository.RepositoryManager
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.interfaces.cis.CISEnum
import com.welnolin.idcheckio.sdk.interfaces.cis.CISInterface
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.utils.exhaustive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

object CIS : CoroutineScope {
    private const val TAG = "CIS"

    /**
     * Injected in init; its livenessRepository and taskRepository serve the two launches below.
     */
    private val repositoryManager: RepositoryManager = RepositoryManager()

    /**
     * Created here so that init can have the component inject its emrtdSetup.
     */
    private val emrtdInterceptorHolder = EmrtdInterceptorHolder()

    /**
     * One slot shared by both calls: each new startLiveness or getTask overwrites it, and results
     * are delivered only while it is non-null.
     */
    private var callback: CISInterface? = null
    /**
     * Parent of every coroutine launched through this scope; lateinit because init assigns it
     * through reinitJob.
     */
    private lateinit var job: Job

    /**
     * Injection happens before the first Job is created, once, on first access to the object.
     */
    init {
        Idcheckio.sdkAppComponent.inject(repositoryManager)
        Idcheckio.sdkAppComponent.inject(emrtdInterceptorHolder)
        reinitJob()
    }

    private fun reinitJob() {
        job = Job()
    }

    /**
     * Only a user abort cancels running work; otherwise coroutines keep running, but their results
     * find no callback.
     */
    fun cancelCurrentTask(userAborted: Boolean = false) {
        LoggingService.writeLog(TAG, "cancelCurrentTask : userAborted=$userAborted", EnumLogLevel.DEBUG)
        if (userAborted) {
            if (job.isActive) {
                LoggingService.writeLog(TAG, "userAborted = true -> cancel current (active) job ($job)", EnumLogLevel.WARN)
                job.cancel()
                // A cancelled Job cannot host new children, so without a fresh one every later
                // launch would be cancelled at once.
                reinitJob()
            }
        }

        callback = null
    }

    /**
     * Read on each launch, so new coroutines attach to whichever Job is current.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Default

    /**
     * Both known steps cast to ErrorMsg, which holds because both error mappers below always build
     * one; UNKNOWN is ignored.
     */
    private fun onCisFailed(cise: CISEnum, errorMsg: Any?) {
        callback?.run {
            when (cise) {
                CISEnum.GET_TASK -> {
                    this.onCISFailed(cise, errorMsg as ErrorMsg)
                }
                CISEnum.START_LIVENESS -> {
                    this.onCISFailed(cise, errorMsg as ErrorMsg)
                }
                CISEnum.UNKNOWN -> {
                }
            }.exhaustive
        }
    }

    /**
     * Uses as? casts, so a value of another type reaches the callback as null instead of throwing.
     */
    internal fun onCisSuccess(cise: CISEnum, result: Any?) {
        callback?.run {
            when (cise) {
                CISEnum.GET_TASK -> {
                    this.onCISSuccess(cise, result as? TaskResponse)
                }
                CISEnum.START_LIVENESS -> {
                    this.onCISSuccess(cise, result as? GatewayResponse)
                }
                CISEnum.UNKNOWN -> {
                }
            }.exhaustive
        }
    }

    internal fun onGenericError(cise: CISEnum, error: GenericError) {
        // Keeps the server's code and message under ONLINE_ERROR.
        onCisFailed(cise, ErrorMsg(IdcheckioError.ONLINE_ERROR, error.code, error.message))
    }

    internal fun onNetworkError(cise: CISEnum, context: Context) {
        // Context is used only to read the localized message; the code comes from
        // CisStatus.NO_CONNECTION.
        onCisFailed(cise, ErrorMsg(IdcheckioError.NO_INTERNET_ACCESS, CisStatus.NO_CONNECTION.errorCode, context.resources.getString(R.string.idcheckio_sdk_error_no_internet_access)))
    }

    fun startLiveness(token: String, realm: String, biometricConsent: Boolean, referenceDocumentUid: String, folderUid: String?, manualAnalysis: Boolean, callback: CISInterface, context: Context) {
        LoggingService.writeLog(TAG, "startLiveness", EnumLogLevel.DEBUG)
        // The token is stored before the launch, so it is in place before the coroutine issues its
        // request.
        TokenAuthInterceptor.updateOneTimeToken(token)
        this.callback = callback
        launch {
            // The last argument is inverted: manualAnalysis=true sends false, and false sends
            // true.
            val startLiveness = repositoryManager.livenessRepository.startLiveness(realm, folderUid, biometricConsent, referenceDocumentUid, !manualAnalysis)
            when (startLiveness) {
                is Success -> onCisSuccess(CISEnum.START_LIVENESS, startLiveness.value)
                is NetworkError -> onNetworkError(CISEnum.START_LIVENESS, context)
                is GenericError -> onGenericError(CISEnum.START_LIVENESS, startLiveness)
            }.exhaustive
        }
    }

    fun getTask(token: String, realm: String, taskUid: String, waitTime: Int, callback: CISInterface, context: Context) {
        LoggingService.writeLog(TAG, "getTask", EnumLogLevel.DEBUG)
        TokenAuthInterceptor.updateOneTimeToken(token)
        this.callback = callback
        launch {
            // waitTime is passed through unchanged; the result is mapped like startLiveness but
            // tagged GET_TASK.
            val task = repositoryManager.taskRepository.getTask(realm, taskUid, waitTime)
            when (task) {
                is Success -> onCisSuccess(CISEnum.GET_TASK, task.value)
                is NetworkError -> onNetworkError(CISEnum.GET_TASK, context)
                is GenericError -> onGenericError(CISEnum.GET_TASK, task)
            }
        }.exhaustive
    }
}
