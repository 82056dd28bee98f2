package com.gallario.android.clients.core.helpers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class QrCodeGenerator {

    /**
     * Base64.decode throws IllegalArgumentException on invalid Base64, and decodeByteArray returns
     * null when the bytes are not a decodable image.
     */
    public static Bitmap decodeBase64(String imageDataBytes) {
        byte[] imageBytes = Base64.decode(imageDataBytes, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
    }

    /** The QR code bitmap of its base64 PNG (as the server makes it), for saving and sharing. */
    public static Bitmap generate(String base64QrCodeImage) {
        return decodeBase64(base64QrCodeImage);
    }

}
