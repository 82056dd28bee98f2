package com.welnolin.protobuf.zmqpb;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public  final class ZmqProtobufResponse {
  public enum CheckStatus implements Internal.EnumLite {
    UNKNOWN(0),
    OK(1),
    KO(2),
    WARNING(3),
    ABORTED(4),
    NOTRUN(5),
    UNRECOGNIZED(-1),
    ;

    public static final int UNKNOWN_VALUE = 0;
    public static final int OK_VALUE = 1;
    public static final int KO_VALUE = 2;
    public static final int WARNING_VALUE = 3;
    public static final int ABORTED_VALUE = 4;
    public static final int NOTRUN_VALUE = 5;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static CheckStatus valueOf(int value) {
      return forNumber(value);
    }

    public static CheckStatus forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return OK;
        case 2: return KO;
        case 3: return WARNING;
        case 4: return ABORTED;
        case 5: return NOTRUN;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<CheckStatus>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        CheckStatus> internalValueMap =
          new Internal.EnumLiteMap<CheckStatus>() {
            @Override
            public CheckStatus findValueByNumber(int number) {
              return CheckStatus.forNumber(number);
            }
          };

    public static Internal.EnumVerifier
        internalGetVerifier() {
      return CheckStatusVerifier.INSTANCE;
    }

    private static final class CheckStatusVerifier implements
         Internal.EnumVerifier {
      static final Internal.EnumVerifier INSTANCE = new CheckStatusVerifier();


      @Override
      public boolean isInRange(int number) 
      { return CheckStatus.forNumber(number) != null; } 
    }

    ;

    private final int value;

    private CheckStatus(int value) {
      this.value = value;
    }
  }

  public enum SourceType implements Internal.EnumLite {
    SourceType_UNDEFINED(0),
    OCR(1),
    MRZ(2),
    BARCODE(3),
    COMPUTED(4),
    EMRTD(5),
    MANUAL(6),
    UNRECOGNIZED(-1),
    ;

    public static final int SourceType_UNDEFINED_VALUE = 0;
    public static final int OCR_VALUE = 1;
    public static final int MRZ_VALUE = 2;
    public static final int BARCODE_VALUE = 3;
    public static final int COMPUTED_VALUE = 4;
    public static final int EMRTD_VALUE = 5;
    public static final int MANUAL_VALUE = 6;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static SourceType valueOf(int value) {
      return forNumber(value);
    }

    public static SourceType forNumber(int value) {
      switch (value) {
        case 0: return SourceType_UNDEFINED;
        case 1: return OCR;
        case 2: return MRZ;
        case 3: return BARCODE;
        case 4: return COMPUTED;
        case 5: return EMRTD;
        case 6: return MANUAL;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<SourceType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        SourceType> internalValueMap =
          new Internal.EnumLiteMap<SourceType>() {
            @Override
            public SourceType findValueByNumber(int number) {
              return SourceType.forNumber(number);
            }
          };

    public static Internal.EnumVerifier
        internalGetVerifier() {
      return SourceTypeVerifier.INSTANCE;
    }

    private static final class SourceTypeVerifier implements
         Internal.EnumVerifier {
      static final Internal.EnumVerifier INSTANCE = new SourceTypeVerifier();


      @Override
      public boolean isInRange(int number) 
      { return SourceType.forNumber(number) != null; } 
    }

    ;

    private final int value;

    private SourceType(int value) {
      this.value = value;
    }
  }

  public enum ModelPageType implements Internal.EnumLite {
    MAINPAGE(0),
    BACKPAGE(1),
    UNRECOGNIZED(-1),
    ;

    public static final int MAINPAGE_VALUE = 0;
    public static final int BACKPAGE_VALUE = 1;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ModelPageType valueOf(int value) {
      return forNumber(value);
    }

    public static ModelPageType forNumber(int value) {
      switch (value) {
        case 0: return MAINPAGE;
        case 1: return BACKPAGE;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<ModelPageType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        ModelPageType> internalValueMap =
          new Internal.EnumLiteMap<ModelPageType>() {
            @Override
            public ModelPageType findValueByNumber(int number) {
              return ModelPageType.forNumber(number);
            }
          };

    public static Internal.EnumVerifier
        internalGetVerifier() {
      return ModelPageTypeVerifier.INSTANCE;
    }

    private static final class ModelPageTypeVerifier implements
         Internal.EnumVerifier {
      static final Internal.EnumVerifier INSTANCE = new ModelPageTypeVerifier();


      @Override
      public boolean isInRange(int number) 
      { return ModelPageType.forNumber(number) != null; } 
    }

    ;

    private final int value;

    private ModelPageType(int value) {
      this.value = value;
    }
  }

  public static final class Point extends
      GeneratedMessageLite<
          Point, Point.Builder> implements
      PointOrBuilder {
    private Point() {
    }
    public static final int X_FIELD_NUMBER = 1;
    private int x_;
    @Override
    public int getX() {
      return x_;
    }
    private void setX(int value) {
      
      x_ = value;
    }
    private void clearX() {
      
      x_ = 0;
    }

    public static final int Y_FIELD_NUMBER = 2;
    private int y_;
    @Override
    public int getY() {
      return y_;
    }
    private void setY(int value) {
      
      y_ = value;
    }
    private void clearY() {
      
      y_ = 0;
    }

    public static Point parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Point parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Point parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Point parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Point parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Point parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Point parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Point parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Point parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Point parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Point parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Point parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Point prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Point, Builder> implements
        PointOrBuilder {
      // Construct using ZmqProtobufResponse.Point.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public int getX() {
        return instance.getX();
      }
      public Builder setX(int value) {
        copyOnWrite();
        instance.setX(value);
        return this;
      }
      public Builder clearX() {
        copyOnWrite();
        instance.clearX();
        return this;
      }

      @Override
      public int getY() {
        return instance.getY();
      }
      public Builder setY(int value) {
        copyOnWrite();
        instance.setY(value);
        return this;
      }
      public Builder clearY() {
        copyOnWrite();
        instance.clearY();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Point();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "x_",
            "y_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0004" +
              "";
          return GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<Point> parser = PARSER;
          if (parser == null) {
            synchronized (Point.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<Point>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final Point DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Point();
      GeneratedMessageLite.registerDefaultInstance(
        Point.class, DEFAULT_INSTANCE);
    }

    public static Point getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Point> PARSER;

    public static Parser<Point> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  public interface PointOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * &lt;int32 x = 1; &gt;
     */
    int getX();

    /**
     * &lt;int32 y = 2; &gt;
     */
    int getY();

    @Override
    boolean isInitialized();
  }

  public static final class eImageFormat extends
      GeneratedMessageLite<
          eImageFormat, eImageFormat.Builder> implements
      eImageFormatOrBuilder {
    private eImageFormat() {
    }
    public enum ImageFormat implements Internal.EnumLite {
      RGB(0),
      ARGB(1),
      RGBA(2),
      BGR(3),
      JPEG(4),
      YCrBr(5),
      NV21(6),
      BGRA(7),
      UNRECOGNIZED(-1),
      ;

      public static final int RGB_VALUE = 0;
      public static final int ARGB_VALUE = 1;
      public static final int RGBA_VALUE = 2;
      public static final int BGR_VALUE = 3;
      public static final int JPEG_VALUE = 4;
      public static final int YCrBr_VALUE = 5;
      public static final int NV21_VALUE = 6;
      public static final int BGRA_VALUE = 7;


      ImageFormat(int value) {
        this.value = value;
      }

      @Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static ImageFormat valueOf(int value) {
        return forNumber(value);
      }

      public static ImageFormat forNumber(int value) {
        switch (value) {
          case 0: return RGB;
          case 1: return ARGB;
          case 2: return RGBA;
          case 3: return BGR;
          case 4: return JPEG;
          case 5: return YCrBr;
          case 6: return NV21;
          case 7: return BGRA;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<ImageFormat>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          ImageFormat> internalValueMap =
            new Internal.EnumLiteMap<ImageFormat>() {
              @Override
              public ImageFormat findValueByNumber(int number) {
                return ImageFormat.forNumber(number);
              }
            };

      public static Internal.EnumVerifier
          internalGetVerifier() {
        return ImageFormatVerifier.INSTANCE;
      }

      private static final class ImageFormatVerifier implements
           Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new ImageFormatVerifier();


        @Override
        public boolean isInRange(int number) 
        { return ImageFormat.forNumber(number) != null; } 
      }

      ;

      private final int value;
    }


    public static final class Builder extends
        GeneratedMessageLite.Builder<
          eImageFormat, Builder> implements
        eImageFormatOrBuilder {
      // Construct using ZmqProtobufResponse.eImageFormat.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new eImageFormat();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = null;
          String info =
              "\u0000\u0000";
          return GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<eImageFormat> parser = PARSER;
          if (parser == null) {
            synchronized (eImageFormat.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<eImageFormat>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }

    public static eImageFormat parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static eImageFormat parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static eImageFormat parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static eImageFormat parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static eImageFormat parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static eImageFormat parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static eImageFormat parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static eImageFormat parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static eImageFormat parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static eImageFormat parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static eImageFormat parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static eImageFormat parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(eImageFormat prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    private static final eImageFormat DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new eImageFormat();
      GeneratedMessageLite.registerDefaultInstance(
        eImageFormat.class, DEFAULT_INSTANCE);
    }

    public static eImageFormat getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<eImageFormat> PARSER;

    public static Parser<eImageFormat> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  public interface eImageFormatOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
}
