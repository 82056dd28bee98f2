package com.welnolin.idcheckio.sdk.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.media.Image
import android.net.Uri
import android.util.Base64
import android.widget.ImageView

import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService

import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer

/**
 * Various utils to convert image into various formats
 *
 */
object ImageUtils {

    private const val TAG = "ImageUtils"

    /**
     * Returns a stream of bytes from an image using a format selected from the format of the image
     */
    fun ImageToBytes(image: Image): ByteArray {
        // Only JPEG and YUV_420_888 are accepted. Any other format throws.
        return when (image.format) {
            ImageFormat.JPEG -> {
                JPEGImageToBytes(image)
            }
            ImageFormat.YUV_420_888 -> {
                YUV_420_888toNV21(image)
            }
            else -> throw IllegalArgumentException("Invalid image format: ${image.format}")
        }
    }

    /**
     * Returns a stream of bytes from a JPEG image
     */
    fun JPEGImageToBytes(image: Image): ByteArray {
        val format = image.format
        assert(format == ImageFormat.JPEG)

        val time0 = Timer.time

        val plane = image.planes[0]
        val buffer = plane.buffer
        // remaining() is the size of the encoded JPEG held in the single plane.
        val bytes = ByteArray(buffer.remaining())

        val time1 = Timer.time

        val wrappedBuffer = ByteBuffer.wrap(bytes)
        // Copying drains the plane buffer, leaving its position at its limit.
        wrappedBuffer.put(buffer)

        val success = wrappedBuffer.position() == bytes.size
        assert(success)

        val time2 = Timer.time

        LoggingService.writeLog(
            TAG,
            "JPEGImageToBytes ${time2 - time0} allocate=${time1 - time0} read=${time2 - time1}",
            EnumLogLevel.VERBOSE,
            null
        )

        return bytes
    }

    /**
     * Convert an NV21 image to JPEG
     *
     * @param nv21 Byte NV21 image
     * @param width Integer Image width
     * @param height Integer Image height
     * @return byte[] JPEG
     */
    fun NV21toJPEG(nv21: ByteArray, width: Int, height: Int): ByteArray {
        val out = ByteArrayOutputStream()
        // NV21 input must hold width * height * 3 / 2 bytes.
        val yuv = android.graphics.YuvImage(nv21, android.graphics.ImageFormat.NV21, width, height, null)
        // Compresses the full frame at quality 100.
        yuv.compressToJpeg(android.graphics.Rect(0, 0, width, height), 100, out)
        return out.toByteArray()
    }

    /**
     * Convert an YUV_420_888 image to NV21
     *
     * This method copies all data bytes.
     *
     * (This method cannot safely convert all pixel data. It is only suitable if the YUV planes
     * have been reported to be either (a) planar or (b) the U and V planes are
     * interleaved in the correct order. If a [android.media.ImageReader] is used with
     * [android.graphics.ImageFormat.YUV_420_888] to acquire frames directly from
     * the camera, the correct arrangement will occur as long as a minimum API level of
     * [android.os.Build.VERSION_CODES.LOLLIPOP] is used, but cannot otherwise be guaranteed.
     * This option does not check whether the correct arrangement occurred at runtime.)
     *
     * @param image Image
     * @return byte[] NV21 image
     */
    fun YUV_420_888toNV21(image: Image): ByteArray {
        val time0 = Timer.time

        /**
         *                 NV21
         *         (packed interleaved,    3P
         *         12-bit per pixel)      buffer
         *                  │               │
         *                  ▼               ▼
         *         ┌────────────────┐─┐  ┌──────┐
         *         │                │ │  │ V U  │
         * Y       │                │ │  │V U V │
         * (1P     │                │ │  │ U V U│
         * pixel   │                │ │  │U V U │
         * stride) └────────────────┘ │  └──────┘
         *          - - - interleave-  -  - - - -
         *         ┌───────┐  ┌───────┐
         * U       │U U U U│  │U U U U│
         * (1P     │       │  │       │
         * pixel   │       │  │       │
         * stride) │       │  │       │
         *         └───────┘  └───────┘
         *          - - - interleave-  - - - - - -
         *         ┌───────┐  ┌───────┐
         * V       │V V V V│  │V V V V│
         * (1P     │       │  │       │
         * pixel   │       │  │       │
         * stride) │       │  │       │
         *         └───────┘  └───────┘
         *         ◄───────►
         *       row stride
         *
         *   Y         U         V
         * ┌────┐    ┌───┐    ┌────┐
         * │    │    │   │    │    │
         * │    │    │   │    │    │
         * └────┘    └───┘    └────┘
         */
        val yPlane = image.planes[0]
        val uPlane = image.planes[1]
        val vPlane = image.planes[2]

        val pixelStrideUV = vPlane.pixelStride
        // The copy below depends on interleaved chroma, with a pixel stride of 2.
        assert(pixelStrideUV == 2)

        val yBuffer = yPlane.buffer
        val uBuffer = uPlane.buffer
        val vBuffer = vPlane.buffer

        val ySize = yBuffer.remaining()
        val vSize = vBuffer.remaining()

        val time1 = Timer.time

        // The V buffer already holds V U V U ... V and lacks only the final U, so one byte is
        // added for it. For 4x4: ySize 16, vSize 7, total 24 = 4 * 4 * 1.5.
        val nv21 = ByteArray(ySize + vSize + 1)

        val time2 = Timer.time

        val buffer = ByteBuffer.wrap(nv21)

        buffer.put(yBuffer)
        // Each put advances the source buffer to its limit, so converting the same Image twice
        // reads nothing the second time.
        buffer.put(vBuffer)

        // The two bulk copies fill everything except the final byte.
        assert(buffer.position() == nv21.size - 1)

        // Index vSize - 1 of the U buffer is the last U sample missing from the V copy.
        nv21[nv21.size-1] = uBuffer.get(vSize - 1)

        val time3 = Timer.time

        LoggingService.writeLog(
            TAG,
            "YUV_420_888toNV21 ${time3 - time0} access=${time1 - time0} allocate=${time2 - time1} read=${time3 - time2}",
            EnumLogLevel.VERBOSE,
            null
        )

        return nv21
    }

    fun convertYUV420ToN21(imgYUV420: Image, faceFront: Boolean): ByteBuffer {

        val yPlane =  imgYUV420.planes[0]
        val ySize = yPlane.buffer
        val ySizeRawCopy = getRawCopy(ySize)

        val uPlane =  imgYUV420.planes[1]
        val uBuffer = uPlane.buffer
        val uSizeRawCopy = getRawCopy(uBuffer)

        val vPlane =  imgYUV420.planes[2]
        val vBuffer = vPlane.buffer
        val vSizeRawCopy = getRawCopy(vBuffer)


        // The output is width * height * 2 bytes, filled with 127. Only Y and, when faceFront is
        // false, width * height / 2 chroma bytes are written. For 640x480 that is 614400 bytes:
        // 307200 Y and 153600 chroma. When faceFront is true, the chroma area stays 127.
        val rez = ByteArray(imgYUV420.width * imgYUV420.height * 2)
        rez.fill(127)
        val outputBuffer = ByteBuffer.wrap(rez)

        for (i in 0 until imgYUV420.height) {
            // Copies width bytes per row and skips the row padding, since rowStride can exceed
            // width.
            outputBuffer.put(ySizeRawCopy, i * yPlane.rowStride, imgYUV420.width)
        }
        if (!faceFront) {

            for (i in 0 until imgYUV420.height / 2) {
                var offsetUOut = 0
                var offsetVOut = 0
                for (j in 0 until imgYUV420.width / 2) {
                    // Each pair is written U then V. pixelStride steps over interleaved samples.
                    outputBuffer.put(uSizeRawCopy[i * uPlane.rowStride + offsetUOut])
                    outputBuffer.put(vSizeRawCopy[i * vPlane.rowStride + offsetVOut])

                    offsetUOut += uPlane.pixelStride
                    offsetVOut += vPlane.pixelStride

                }
            }

            // Reverses the width * height bytes after Y. The written chroma, now with pairs as V
            // U, moves to the last width * height / 2 bytes, and the 127 fill moves in front of
            // it.
            fastReverse(rez, imgYUV420.width * imgYUV420.height,imgYUV420.width * imgYUV420.height )
        }
        //rotate 180
        fastReverse(rez, 0,imgYUV420.width * imgYUV420.height )


        // The returned buffer's position is left after the last put, not at zero.
        return outputBuffer
    }

    /**
     * Reverses array[start, start + size) in place. With start 2 and size 5, it swaps 2↔6 and 3↔5,
     * and index 4 stays.
     */
    fun fastReverse(array: ByteArray, start:Int, size: Int) {
        val end = start + size
        val half = size / 2
        for (i in start until (start+half)) {
            var tmp = array[i]
            array[i] = array[end - (i - start) - 1]
            array[end - (i - start) - 1] = tmp
        }
    }

    /**
     * Copies from the current position to the limit into an array sized by capacity. When position
     * is above zero, the tail stays zero. The input is drained.
     */
    fun getRawCopy(input: ByteBuffer): ByteArray {
        val rawBuffer = ByteBuffer.allocate(input.capacity())
        rawBuffer.put(input)
        return rawBuffer.array()
    }

    fun getContrastColor(color: Int): Int {
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)
        // Weighted luma on a 0–255 scale. Yellow (255,255,0) gives about 226 > 186, so black. Red
        // gives about 76, so white.
        return if (r * 0.299 + g * 0.587 + b * 0.114 > 186) Color.BLACK else Color.WHITE
    }

    /**
     * Crops a bitmap into a circle drawn on a white circular border
     * @param bitmap: a layer include a photo
     */
    fun getCroppedBitmap(bitmap: Bitmap): Bitmap {
        val output = Bitmap.createBitmap(
            bitmap.width,
            bitmap.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)

        // -0x1 is 0xFFFFFFFF, opaque white.
        val color = -0x1
        val paint = Paint()
        val rect = Rect(
            0, 0, bitmap.width,
            bitmap.height
        )

        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = color
        // The radius is width / 2, so for a taller bitmap the circle is as wide as the bitmap and
        // cuts off the top and bottom.
        canvas.drawCircle(
            (bitmap.width / 2).toFloat(),
            (bitmap.height / 2).toFloat(),
            (bitmap.width / 2).toFloat(),
            paint
        )
        // SRC_IN keeps bitmap pixels only where the circle was drawn.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)

        // 20 px larger so that a 10 px white ring shows around the cropped photo.
        val bmp = Bitmap.createBitmap(
            bitmap.width + 20,
            bitmap.height + 20, Bitmap.Config.ARGB_8888
        )
        val ringCanvas = Canvas(bmp)
        val ringPaint = Paint()

        ringCanvas.drawARGB(0, 0, 0, 0)
        ringPaint.isAntiAlias = true
        ringPaint.color = color
        ringCanvas.drawCircle(
            (bmp.width / 2).toFloat(),
            (bmp.height / 2).toFloat(),
            (bmp.width / 2).toFloat(),
            ringPaint
        )

        // The 10 px offset centres the cropped circle inside the ring.
        ringCanvas.drawBitmap(output, 10f, 10f, ringPaint)

        return bmp
    }

    /**
     * Returns the bounds of the image displayed in an ImageView
     */
    fun getImageBounds(imageView: ImageView): RectF {
        val bounds = RectF()
        val drawable = imageView.drawable
        // With no drawable, an empty RectF at the origin is returned.
        if (drawable != null) {

            // Maps the drawable bounds into view coordinates through the image matrix.
            imageView.imageMatrix.mapRect(bounds, RectF(drawable.bounds))
        }
        return bounds
    }

    /**
     * Returns a base64 String which represents the given path of image
     * @param imagePath: a path of image
     * @return: a string encode in Base64
     */
    fun getBase64FromPath(context: Context, imagePath: String): String {
        // NO_WRAP gives a single line. A failed read encodes an empty array to "".
        return Base64.encodeToString(getByteArrayFromPath(context, imagePath), Base64.NO_WRAP)
    }

    /**
     * Returns a byte array of image from the given path
     * @param imagePath: a path of image we want to get the bytes
     * @return: a byte array (ByteArray)
     */
    fun getByteArrayFromPath(context: Context, imagePath: String): ByteArray {
        // A leading "/" means a file path. Anything else is parsed as a uri string.
        return if (imagePath.startsWith("/")) {
            getByteArrayFromUri(context, Uri.fromFile(File(imagePath)))
        } else {
            getByteArrayFromUri(context, Uri.parse(imagePath))
        }
    }

    /**
     * Retrieves the image bytes from the given uri
     */
    fun getByteArrayFromUri(context: Context, uri: Uri): ByteArray {
        var finalImage = ByteArray(0)
        // If opening fails, an empty array is returned at once.
        val stream = try {
            context.contentResolver.openInputStream(uri)
        } catch (e: Exception) {
            LoggingService.writeLog(
                "ImageUtils",
                "Error when retrieving and converting image from URI",
                EnumLogLevel.DEBUG,
                e
            )
            return finalImage
        }

        // now read the whole content stream
        try {
            val baos = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            // A null stream throws here and is caught below, giving an empty array.
            var length: Int = stream!!.read(buffer)
            while (length != -1) {
                baos.write(buffer, 0, length)
                length = stream.read(buffer)
            }
            finalImage = baos.toByteArray()
            baos.close()
            stream.close()
        } catch (e: Exception) {
            LoggingService.writeLog(
                "ImageUtils",
                "Error when retrieving and converting image from URI",
                EnumLogLevel.DEBUG,
                e
            )
            runCatching { stream?.close() }
        }
        return finalImage
    }
}
