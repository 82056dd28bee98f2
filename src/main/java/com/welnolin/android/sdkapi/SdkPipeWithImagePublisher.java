/*
 * Extends the basic pipe with native calls that publish images and video fragments. It keeps the
 * handle storage, publish, receive and close behaviour inherited from SdkPipe.
 */
package com.welnolin.android.sdkapi;

import android.media.Image;

import com.welnolin.android.etrace.utils.exceptions.NativeException;

import java.nio.ByteBuffer;

public class SdkPipeWithImagePublisher extends SdkPipe {
    protected SdkPipeWithImagePublisher(long _native_obj) {
        // The handle is passed up to SdkPipe, so the inherited close and finalize apply to this
        // pipe too.
        super(_native_obj);
    }

    public native void publishNativeImage(String topic, Image image) throws NativeException;
    public native void publishImageOwned(String topic, byte[] owner_id, byte[] image) throws NativeException;
    public native boolean shouldSendImage() throws NativeException;
    /**
     * The fragment is given as a ByteBuffer with an offset and size, rather than as a byte array
     * like publishImageOwned.
     */
    public native void publishVideoFragment(String topic, int lun_format, ByteBuffer image, int offset, int size, long img_timestamp, boolean is_last_slice, boolean has_disk_slice, boolean move_ownership) throws NativeException;
}
