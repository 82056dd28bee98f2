package com.welnolin.idcheckio.gateway.model.response

/**
 * State of an analysis task on the gateway and the documents it covers.
 */
data class TaskResponse(val uid: String?, val status: TaskStatus?, val documentUids: List<String>?)
