package com.welnolin.idcheckio.sdk.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.welnolin.idcheckio.sdk.interfaces.ImageStatus;
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult;
import com.welnolin.protobuf.zmqpb.ZmqProtobuf;
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.UIMessage.Kind;
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The engine's analysis results as the SDK maps them: one image per result, in order, with the image status the
 * engine's verdict gives; a JPEG the engine sends as bytes is kept in a file of the SDK's image folder; no identity
 * class, no document.
 */
@RunWith(RobolectricTestRunner.class)
public class ProtobufUtilsTest {

  @Test
  public void verdictsBecomeImageStatusesAndPicturesFiles() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    new File(context.getCacheDir(), "images").mkdirs();
    byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    CodedOutputStream out = CodedOutputStream.newInstance(bytes);
    for (Kind verdict : new Kind[]{Kind.IMAGE_BLUR, Kind.OCR_CHECKSUM_KO, Kind.OCR_FAILED, Kind.IMAGE_OK}) {
      out.writeMessage(1, ZmqProtobuf.SyncAPIResult.newBuilder().setStatus(verdict).setResult(ZmqProtobufResponse.ProcessingResult.newBuilder()
          .setSource(ZmqProtobufResponse.Image.newBuilder().setWidth(4).setHeight(3).setFormat(ZmqProtobufResponse.eImageFormat.ImageFormat.JPEG)
              .setData(ByteString.copyFrom(jpeg)).build()).build()).build());
    }
    out.flush();

    IdcheckioResult result = ProtobufUtils.INSTANCE.parseSyncApiResults(context, ZmqProtobuf.SyncAPIResults.parseFrom(bytes.toByteArray()), null);

    assertEquals(ImageStatus.QUALITY_ERROR_BLUR, result.getImages().get(0).getImageStatus());
    assertEquals(ImageStatus.INVALID_MRZ, result.getImages().get(1).getImageStatus());
    assertEquals(ImageStatus.NO_MRZ_FOUND, result.getImages().get(2).getImageStatus());
    assertEquals(ImageStatus.QUALITY_OK, result.getImages().get(3).getImageStatus());
    assertArrayEquals(jpeg, Files.readAllBytes(new File(result.getImages().get(0).getSource()).toPath()));
    assertNull(result.getDocument());
  }
}
