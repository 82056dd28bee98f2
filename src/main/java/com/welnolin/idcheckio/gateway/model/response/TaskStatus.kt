package com.welnolin.idcheckio.gateway.model.response

enum class TaskStatus {
    SUBMITTED, STARTED, LIVENESS_STARTED, EMRTD_STARTED, VIDEOSCAN_STARTED, MANUAL_ANALYSIS_STARTED, ENDED, FAILED
}
