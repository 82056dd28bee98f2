package com.welnolin.idcheckio.gateway.repository

import com.welnolin.idcheckio.gateway.model.response.TaskResponse
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper

/**
 * Polls the status of a gateway task; waitTime is optional and may be null.
 */
interface TaskRepository {
    /**
     * @param realm To know in which realm the file has to be created
     * @param taskUid Get task (status, documents uids,...)
     * @param waitTime If you have long polling enabled on the gw and want to use it, fill this in seconds
     * @return A TaskResponse which contains the status and the documents uids
     */
    suspend fun getTask(realm: String, taskUid: String, waitTime: Int?) : ResultWrapper<TaskResponse>
}
