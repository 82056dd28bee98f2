package com.welnolin.idcheckio.gateway.model.response

/**
 * Side of a document an image shows.
 */
enum class ImagePart { RECTO, VERSO, OTHER }
