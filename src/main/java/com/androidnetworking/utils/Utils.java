/*
 * Static helpers that turn okhttp responses into library results: decoding a body into a bitmap
 * bounded by a requested size, filling an error with the server's body and status code, writing a
 * body to a file, and posting analytics to the main-thread executor. Bitmap decoding reads the
 * whole body into memory, measures the image, asks getResizedDimension for each target side, then
 * decodes with a power-of-two sample size and scales down whatever excess remains. One parser
 * factory is shared process-wide and created lazily with a Gson default. Each helper that reads a
 * response consumes its body source, so a body can be read by only one of them.
 */
package com.androidnetworking.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.ANResponse;
import com.androidnetworking.core.Core;
import com.androidnetworking.gsonparserfactory.GsonParserFactory;
import com.androidnetworking.interfaces.Parser;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

import okio.Okio;

public class Utils {

    /**
     * Read by getParserFactory and replaced by setParserFactory; setting it to null makes the next
     * get build a fresh Gson default.
     */
    private static Parser.Factory parserFactory;

    /**
     * A width and height of 0 together mean decode at full size; otherwise the result fits or
     * covers the bound according to scaleType. A null bitmap becomes an error response rather than
     * an exception.
     */
    public static ANResponse<Bitmap> decodeBitmap(Response response, int maxWidth, int maxHeight, Bitmap.Config decodeConfig,
        ImageView.ScaleType scaleType) {
        Bitmap bitmap = null;

        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        // Stays empty if reading the body fails, and an empty array decodes to no bitmap, so such
        // a failure ends in the parse-error response below.
        byte[] bytes = new byte[0];
        try {
            bytes = Okio.buffer(response.body().source()).readByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (maxWidth == 0 && maxHeight == 0) {
            decodeOptions.inPreferredConfig = decodeConfig;
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, decodeOptions);
        } else {
            // The first pass only fills outWidth and outHeight without allocating pixels, so the
            // sample size can be chosen before the real decode.
            decodeOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, decodeOptions);
            int actualWidth = decodeOptions.outWidth;
            int actualHeight = decodeOptions.outHeight;
            // Width and height are computed by the same helper with the arguments swapped, so each
            // side is derived from the other side's bound and the image's aspect ratio.
            int desiredWidth = getResizedDimension(maxWidth, maxHeight, actualWidth, actualHeight,
                scaleType);
            int desiredHeight = getResizedDimension(maxHeight, maxWidth, actualHeight, actualWidth,
                scaleType);
            decodeOptions.inJustDecodeBounds = false;
            // Largest power of two that still keeps the decoded image at least the desired size
            double wr = (double) actualWidth / desiredWidth;
            double hr = (double) actualHeight / desiredHeight;
            double ratio = Math.min(wr, hr);
            // Example: an 800x600 image with bound 200x0 gives desired 200x150, both ratios are 4,
            // n goes 1, 2, 4 and stops because 8 exceeds 4, so inSampleSize is 4 and the decode is
            // already 200x150.
            float n = 1.0f;
            while ((n * 2) <= ratio) {
                n *= 2;
            }
            decodeOptions.inSampleSize = (int) n;
            Bitmap tempBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, decodeOptions);

            // Sampling can only divide by powers of two, so any remaining excess over the desired
            // size is removed with a filtered rescale; a decode that is not larger is kept as is.
            if (tempBitmap != null && (tempBitmap.getWidth() > desiredWidth
                || tempBitmap.getHeight() > desiredHeight)) {
                bitmap = Bitmap.createScaledBitmap(tempBitmap, desiredWidth, desiredHeight, true);
                // The intermediate bitmap is released at once, since only the scaled copy is
                // returned.
                tempBitmap.recycle();
            } else {
                bitmap = tempBitmap;
            }
        }
        ANResponse<Bitmap> anResponse;
        if (bitmap == null) {
            com.androidnetworking.error.ANError anError = new com.androidnetworking.error.ANError(response);
            // Code 0 with detail "parseError" marks a body that could not be decoded, as opposed
            // to an HTTP error status.
            anError.setErrorCode(0);
            anError.setErrorDetail("parseError");
            anResponse = new ANResponse<>(anError);
        } else {
            anResponse = new ANResponse<>(bitmap);
        }
        return anResponse;
    }

    /**
     * Mutates and returns the same error object; the body is read as UTF-8 text, and if reading
     * throws, the exception is printed and the code and detail are still set.
     */
    public static com.androidnetworking.error.ANError getErrorForServerResponse(com.androidnetworking.error.ANError anError, ANRequest request, int responseCode) {
        if (request == null) {
            // Throwing null raises a NullPointerException, so a missing request fails before the
            // body is touched.
            throw null;
        }
        try {
            if (anError.getResponse() != null) {
                if (anError.getResponse().body() != null) {
                    if (anError.getResponse().body().source() != null) {
                        String errorBody = Okio.buffer(anError.getResponse().body().source()).readUtf8();
                        anError.setErrorBody(errorBody);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        anError.setErrorCode(responseCode);
        anError.setErrorDetail("responseFromServerError");
        return anError;
    }


    /**
     * Created on first use unless setParserFactory has already installed a factory.
     */
    public static Parser.Factory getParserFactory() {
        if (parserFactory == null) {
            parserFactory = new GsonParserFactory(new Gson());
        }
        return parserFactory;
    }

    public static void setParserFactory(Parser.Factory factory) {
        parserFactory = factory;
    }

    // Target size of one dimension, keeping the aspect ratio according to the scale type
    private static int getResizedDimension(int requestedSize, int imageSize, int actualSize,
        int
        actualMateSize,
        ImageView.ScaleType scaleType) {
        // With no bound on either side the actual size is kept.
        if (requestedSize == 0 && imageSize == 0) {
            return actualSize;
        }
        // FIT_XY ignores aspect ratio: each side takes its own bound, or its actual size when that
        // bound is 0.
        if (scaleType == ImageView.ScaleType.FIT_XY) {
            if (requestedSize == 0) {
                return actualSize;
            }
            return requestedSize;
        }
        // Only the other side is bounded, so this side is scaled by the same factor; for an
        // 800x600 image bounded to width 200, the height becomes 600 * 200/800 = 150.
        if (requestedSize == 0) {
            double ratio = (double) imageSize / (double) actualMateSize;
            return (int) (actualSize * ratio);
        }
        if (imageSize == 0) {
            return requestedSize;
        }
        // Both sides bounded: aspect is the other side over this side, so requestedSize * aspect
        // is the other side's length if this side were set to its bound.
        double matchedSize = (double) imageSize;
        double aspect = (double) actualMateSize / (double) actualSize;
        int resizedSize;
        // CENTER_CROP grows this side when the other would fall short of its bound, so the image
        // covers the box; for 400x200 into 100x100 the width becomes 100 / 0.5 = 200 and the
        // height stays 100. Other scale types shrink this side when the other would overflow,
        // giving 100x50 for the same input.
        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            if (requestedSize * aspect < matchedSize)
                resizedSize = (int) (matchedSize / aspect);
            else resizedSize = requestedSize;
        } else if (requestedSize * aspect > matchedSize)
            resizedSize = (int) (matchedSize / aspect);
        else resizedSize = requestedSize;
        return resizedSize;
    }

    /**
     * Creates dirPath and any missing parents, then writes the body to fileName inside it,
     * replacing an existing file's contents. Read and write errors propagate; errors while closing
     * are only printed.
     */
    public static void saveFile(Response response, String dirPath, String fileName)
        throws IOException {
        InputStream inputStream = null;
        FileOutputStream fw = null;
        try {
            inputStream = response.body().source().inputStream();
            File pathFile = new File(dirPath);
            if (!pathFile.exists()) {
                pathFile.mkdirs();
            }
            File file = new File(pathFile, fileName);
            fw = new FileOutputStream(file);
            // Copies in 2048-byte chunks, writing only the count each read returned, until read
            // reports end of stream with -1.
            final byte[] buff = new byte[2048];
            int length = 0;
            while ((length = inputStream.read(buff)) != -1) {
                fw.write(buff, 0, length);
            }
            fw.flush();
        } finally {
            // Both streams are closed even after a failed copy; each close is guarded separately
            // so a failure on the first still lets the second close.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fw != null) {
                try {
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Delivers the analytics callback through the executor obtained here instead of calling the
     * listener directly.
     */
    public static void sendAnalytics(final com.androidnetworking.interfaces.AnalyticsListener analyticsListener,
        final long timeTakenInMillis, final long bytesSent, final long bytesReceived,
        final boolean isFromCache) {
        // Wraps all five arguments in an AnalyticsRunnable and hands it to the executor for
        // main-thread tasks obtained from the Core singleton.
        Core.getInstance().getExecutorSupplier().forMainThreadTasks().execute(new AnalyticsRunnable(analyticsListener, timeTakenInMillis, bytesSent,
            bytesReceived, isFromCache));
    }
}
