package com.welnolin.idcheckio.sdk.interfaces

import java.io.Serializable

/**
 * SDK initialization error object, with mandatory error type (see [IdcheckioError]) with optional code and message
 */
data class ErrorMsg (val type:IdcheckioError, val code:Int? = null, val message:String?): Serializable
