/*
 * Fetches a gateway task by uid. It logs the request at DEBUG level, then runs api.getTaskStatus
 * through safeApiCall on the given dispatcher, Dispatchers.IO by default, and returns its
 * ResultWrapper<TaskResponse>.
 */
package com.welnolin.idcheckio.gateway.repository

import com.welnolin.idcheckio.gateway.api.ApiExecutor
import com.welnolin.idcheckio.gateway.model.response.TaskResponse
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper
import com.welnolin.idcheckio.gateway.network.helper.safeApiCall
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class TaskRepositoryImpl(private val api: ApiExecutor, private val dispatcher: CoroutineDispatcher = Dispatchers.IO) : TaskRepository {

    override suspend fun getTask(realm: String, taskUid: String, waitTime: Int?) = LoggingService.writeLog(
        TAG,
        "getTaskStatus(realm = $realm, id = $taskUid, waitTime = $waitTime)",
        EnumLogLevel.DEBUG
    ).run {
        safeApiCall(dispatcher) {
            // waitTime is passed through as is, in seconds per the interface, and null is
            // forwarded unchanged; taskUid is sent as taskId.
            api.getTaskStatus(realm = realm, taskId =  taskUid, waitTime = waitTime)
        }
    }

    companion object {
        const val TAG = "TaskRepositoryImpl"
    }
}
