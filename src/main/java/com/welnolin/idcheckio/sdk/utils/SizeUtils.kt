package com.welnolin.idcheckio.sdk.utils

import android.hardware.Camera
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.interfaces.camera.Size
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.protobuf.zmqpb.ZmqProtobuf

internal object SizeUtils {

    /**
     *  Convert a standard [Camera.Size] list to a [com.welnolin.idcheckio.sdk.interfaces.camera.Size] list
     *
     * @param sizes A [Camera.Size] list.
     *
     * @return  A list of [com.welnolin.idcheckio.sdk.interfaces.camera.Size]
     */
    fun convertToAXTSize(sizes: List<Camera.Size>): List<Size> {
        // Keep only the sizes matching the orientation of the max picture size
        val newSizeList = mutableListOf<Size>()

        // On an empty list max() gives null, and the loop below then adds nothing.
        val maxWidth = sizes.map { it.width }.max()
        val maxHeight = sizes.map { it.height }.max()

        LoggingService.writeLog(this::class.java.simpleName, "convertToAXTSize() -> maxRes=${maxWidth}x${maxHeight}", EnumLogLevel.DEBUG)

        // Get the right extremums to set the orientation
        for (size in sizes) {
            if (maxWidth != null && maxHeight != null) {
                when {
                    // Keeps only sizes with the same orientation as the largest width and height;
                    // for example, with maxima 4000x3000, 1920x1080 is kept and 1080x1920 is
                    // dropped. Square sizes match either branch.
                    maxWidth >= maxHeight && size.width >= size.height -> {
                        newSizeList.add(Size(size))
                    }
                    // When maxWidth equals maxHeight both branches apply, but when adds each size
                    // at most once.
                    maxHeight >= maxWidth && size.height >= size.width -> {
                        newSizeList.add(Size(size))
                    }
                }
            } else {
                // Reached only when no maximum exists, which cannot happen inside the loop because
                // a non-empty list always has one.
                newSizeList.add(Size(size))
            }
        }
        return newSizeList
    }


    /**
     * Convert an [android.util.Size] array to a [com.welnolin.idcheckio.sdk.interfaces.camera.Size] list
     *
     * @param sizes An [android.util.Size] array.
     *
     * @return  A list of [com.welnolin.idcheckio.sdk.interfaces.camera.Size], or a single empty size if [sizes] is null
     */
    fun convertToAXTSize(sizes: Array<android.util.Size>?): List<Size> {
        // A null array yields one 0x0 size rather than an empty list, so callers always get at
        // least one entry.
        sizes ?: return listOf(Size(0, 0))

        // Keep only the sizes matching the orientation of the max picture size
        val newSizeList = mutableListOf<Size>()

        // The maxima are taken independently and may come from different sizes, for example
        // 4000x2000 and 3000x3000 give 4000x3000.
        val maxWidth = sizes.map { it.width }.max()
        val maxHeight = sizes.map { it.height }.max()

        LoggingService.writeLog(this::class.java.simpleName, "convertToAXTSize() -> maxRes=${maxWidth}x${maxHeight}", EnumLogLevel.DEBUG)

        // Get the right extremums to set the orientation
        for (size in sizes) {
            if (maxWidth != null && maxHeight != null) {
                when {
                    maxWidth >= maxHeight && size.width >= size.height -> {
                        newSizeList.add(Size(size))
                    }
                    maxHeight >= maxWidth && size.height >= size.width -> {
                        newSizeList.add(Size(size))
                    }
                }
            } else {
                newSizeList.add(Size(size))
            }
        }

        return newSizeList
    }

    /**
     * Convert a [ZmqProtobuf.Size] to a [com.welnolin.idcheckio.sdk.interfaces.camera.Size]
     *
     * @param size A [ZmqProtobuf.Size]
     *
     * @return A [com.welnolin.idcheckio.sdk.interfaces.camera.Size] object
     */
    fun convertToAXTSize(size: ZmqProtobuf.Size): Size = Size(size.w, size.h)

    /**
     *  Convert a standard size list to a Protobuf one
     *
     * @param sizes A [com.welnolin.idcheckio.sdk.interfaces.camera.Size] list.
     *
     * @return List of [ZmqProtobuf.Size]
     */
    fun convertToProtobufSize(sizes: List<Size>): MutableList<ZmqProtobuf.Size> {
        val newList = mutableListOf<ZmqProtobuf.Size>()

        sizes.mapTo(newList) {
            // Width and height map to w and h; the setter order does not matter.
            ZmqProtobuf.Size.newBuilder().setH(it.height).setW(it.width).build()
        }

        return newList
    }

    /**
     * Convert a landscape [Size] to a portrait size, where width and height are reversed
     *
     * @param size A [Size]
     *
     * @return A portrait size
     */
    fun toPortrait(size: Size): Size = Size(size.height, size.width)
}
