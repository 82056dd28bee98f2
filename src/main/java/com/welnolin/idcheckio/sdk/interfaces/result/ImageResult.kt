/*
 * Holds one captured image as source, cropped and face strings, plus its quality status, which
 * defaults to QUALITY_OK.
 */
package com.welnolin.idcheckio.sdk.interfaces.result

import com.welnolin.idcheckio.sdk.interfaces.ImageStatus
import java.io.Serializable

class ImageResult : Serializable {
	var source:String = ""

	var cropped:String = ""

	var face:String = ""

    var imageStatus: ImageStatus = ImageStatus.QUALITY_OK
}
