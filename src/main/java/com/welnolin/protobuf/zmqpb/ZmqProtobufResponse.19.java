package com.welnolin.protobuf.zmqpb;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ZmqProtobufResponse {

  /**
   * Protobuf type {@code Mask}
   */
  public  static final class Mask extends
      GeneratedMessageLite<
        Mask, Mask.Builder>
        implements MaskOrBuilder {
    private Mask() {
    }
    public static final int LEFTTOP_FIELD_NUMBER = 1;
    private Point leftTop_;
    /**
     * <code>Point leftTop = 1;</code>
     */
    @Override
    public boolean hasLeftTop() {
      return leftTop_ != null;
    }
    /**
     * <code>Point leftTop = 1;</code>
     */
    @Override
    public Point getLeftTop() {
      return leftTop_ == null ? Point.getDefaultInstance() : leftTop_;
    }
    /**
     * <code>Point leftTop = 1;</code>
     */
    private void setLeftTop(Point value) {
      value.getClass();
  leftTop_ = value;
    }
    /**
     * <code>Point leftTop = 1;</code>
     */
    private void mergeLeftTop(Point value) {
      value.getClass();
  if (leftTop_ != null &&
        leftTop_ != Point.getDefaultInstance()) {
      leftTop_ =
        Point.newBuilder(leftTop_).mergeFrom(value)
            .buildPartial();
    } else {
      leftTop_ = value;
    }
    }
    /**
     * <code>Point leftTop = 1;</code>
     */
    private void clearLeftTop() {  leftTop_ = null;
    }

    public static final int RIGHTTOP_FIELD_NUMBER = 2;
    private Point rightTop_;
    /**
     * <code>Point rightTop = 2;</code>
     */
    @Override
    public boolean hasRightTop() {
      return rightTop_ != null;
    }
    /**
     * <code>Point rightTop = 2;</code>
     */
    @Override
    public Point getRightTop() {
      return rightTop_ == null ? Point.getDefaultInstance() : rightTop_;
    }
    /**
     * <code>Point rightTop = 2;</code>
     */
    private void setRightTop(Point value) {
      value.getClass();
  rightTop_ = value;
    }
    /**
     * <code>Point rightTop = 2;</code>
     */
    private void mergeRightTop(Point value) {
      value.getClass();
  if (rightTop_ != null &&
        rightTop_ != Point.getDefaultInstance()) {
      rightTop_ =
        Point.newBuilder(rightTop_).mergeFrom(value)
            .buildPartial();
    } else {
      rightTop_ = value;
    }
    }
    /**
     * <code>Point rightTop = 2;</code>
     */
    private void clearRightTop() {  rightTop_ = null;
    }

    public static final int RIGHTBOTTOM_FIELD_NUMBER = 3;
    private Point rightBottom_;
    /**
     * <code>Point rightBottom = 3;</code>
     */
    @Override
    public boolean hasRightBottom() {
      return rightBottom_ != null;
    }
    /**
     * <code>Point rightBottom = 3;</code>
     */
    @Override
    public Point getRightBottom() {
      return rightBottom_ == null ? Point.getDefaultInstance() : rightBottom_;
    }
    /**
     * <code>Point rightBottom = 3;</code>
     */
    private void setRightBottom(Point value) {
      value.getClass();
  rightBottom_ = value;
    }
    /**
     * <code>Point rightBottom = 3;</code>
     */
    private void mergeRightBottom(Point value) {
      value.getClass();
  if (rightBottom_ != null &&
        rightBottom_ != Point.getDefaultInstance()) {
      rightBottom_ =
        Point.newBuilder(rightBottom_).mergeFrom(value)
            .buildPartial();
    } else {
      rightBottom_ = value;
    }
    }
    /**
     * <code>Point rightBottom = 3;</code>
     */
    private void clearRightBottom() {  rightBottom_ = null;
    }

    public static final int LEFTBOTTOM_FIELD_NUMBER = 4;
    private Point leftBottom_;
    /**
     * <code>Point leftBottom = 4;</code>
     */
    @Override
    public boolean hasLeftBottom() {
      return leftBottom_ != null;
    }
    /**
     * <code>Point leftBottom = 4;</code>
     */
    @Override
    public Point getLeftBottom() {
      return leftBottom_ == null ? Point.getDefaultInstance() : leftBottom_;
    }
    /**
     * <code>Point leftBottom = 4;</code>
     */
    private void setLeftBottom(Point value) {
      value.getClass();
  leftBottom_ = value;
    }
    /**
     * <code>Point leftBottom = 4;</code>
     */
    private void mergeLeftBottom(Point value) {
      value.getClass();
  if (leftBottom_ != null &&
        leftBottom_ != Point.getDefaultInstance()) {
      leftBottom_ =
        Point.newBuilder(leftBottom_).mergeFrom(value)
            .buildPartial();
    } else {
      leftBottom_ = value;
    }
    }
    /**
     * <code>Point leftBottom = 4;</code>
     */
    private void clearLeftBottom() {  leftBottom_ = null;
    }

    public static Mask parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Mask parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Mask parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Mask parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Mask parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Mask parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Mask parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Mask parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Mask parseFrom(CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Mask parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Mask parseFrom(ByteString input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Mask parseFrom(
        ByteString input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Mask prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Mask}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Mask, Builder>
          implements MaskOrBuilder {
      // Construct using Mask.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>Point leftTop = 1;</code>
       */
      @Override
      public boolean hasLeftTop() {
        return instance.hasLeftTop();
      }
      /**
       * <code>Point leftTop = 1;</code>
       */
      @Override
      public Point getLeftTop() {
        return instance.getLeftTop();
      }
      /**
       * <code>Point leftTop = 1;</code>
       */
      public Builder setLeftTop(Point value) {
        copyOnWrite();
        instance.setLeftTop(value);
        return this;
        }
      /**
       * <code>Point leftTop = 1;</code>
       */
      public Builder setLeftTop(
          Point.Builder builderForValue) {
        copyOnWrite();
        instance.setLeftTop(builderForValue.build());
        return this;
      }
      /**
       * <code>Point leftTop = 1;</code>
       */
      public Builder mergeLeftTop(Point value) {
        copyOnWrite();
        instance.mergeLeftTop(value);
        return this;
      }
      /**
       * <code>Point leftTop = 1;</code>
       */
      public Builder clearLeftTop() {  copyOnWrite();
        instance.clearLeftTop();
        return this;
      }

      /**
       * <code>Point rightTop = 2;</code>
       */
      @Override
      public boolean hasRightTop() {
        return instance.hasRightTop();
      }
      /**
       * <code>Point rightTop = 2;</code>
       */
      @Override
      public Point getRightTop() {
        return instance.getRightTop();
      }
      /**
       * <code>Point rightTop = 2;</code>
       */
      public Builder setRightTop(Point value) {
        copyOnWrite();
        instance.setRightTop(value);
        return this;
        }
      /**
       * <code>Point rightTop = 2;</code>
       */
      public Builder setRightTop(
          Point.Builder builderForValue) {
        copyOnWrite();
        instance.setRightTop(builderForValue.build());
        return this;
      }
      /**
       * <code>Point rightTop = 2;</code>
       */
      public Builder mergeRightTop(Point value) {
        copyOnWrite();
        instance.mergeRightTop(value);
        return this;
      }
      /**
       * <code>Point rightTop = 2;</code>
       */
      public Builder clearRightTop() {  copyOnWrite();
        instance.clearRightTop();
        return this;
      }

      /**
       * <code>Point rightBottom = 3;</code>
       */
      @Override
      public boolean hasRightBottom() {
        return instance.hasRightBottom();
      }
      /**
       * <code>Point rightBottom = 3;</code>
       */
      @Override
      public Point getRightBottom() {
        return instance.getRightBottom();
      }
      /**
       * <code>Point rightBottom = 3;</code>
       */
      public Builder setRightBottom(Point value) {
        copyOnWrite();
        instance.setRightBottom(value);
        return this;
        }
      /**
       * <code>Point rightBottom = 3;</code>
       */
      public Builder setRightBottom(
          Point.Builder builderForValue) {
        copyOnWrite();
        instance.setRightBottom(builderForValue.build());
        return this;
      }
      /**
       * <code>Point rightBottom = 3;</code>
       */
      public Builder mergeRightBottom(Point value) {
        copyOnWrite();
        instance.mergeRightBottom(value);
        return this;
      }
      /**
       * <code>Point rightBottom = 3;</code>
       */
      public Builder clearRightBottom() {  copyOnWrite();
        instance.clearRightBottom();
        return this;
      }

      /**
       * <code>Point leftBottom = 4;</code>
       */
      @Override
      public boolean hasLeftBottom() {
        return instance.hasLeftBottom();
      }
      /**
       * <code>Point leftBottom = 4;</code>
       */
      @Override
      public Point getLeftBottom() {
        return instance.getLeftBottom();
      }
      /**
       * <code>Point leftBottom = 4;</code>
       */
      public Builder setLeftBottom(Point value) {
        copyOnWrite();
        instance.setLeftBottom(value);
        return this;
        }
      /**
       * <code>Point leftBottom = 4;</code>
       */
      public Builder setLeftBottom(
          Point.Builder builderForValue) {
        copyOnWrite();
        instance.setLeftBottom(builderForValue.build());
        return this;
      }
      /**
       * <code>Point leftBottom = 4;</code>
       */
      public Builder mergeLeftBottom(Point value) {
        copyOnWrite();
        instance.mergeLeftBottom(value);
        return this;
      }
      /**
       * <code>Point leftBottom = 4;</code>
       */
      public Builder clearLeftBottom() {  copyOnWrite();
        instance.clearLeftBottom();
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
          return new Mask();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "leftTop_",
            "rightTop_",
            "rightBottom_",
            "leftBottom_",
          };
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000" +
              "\u0001\t\u0002\t\u0003\t\u0004\t";
          return GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<Mask> parser = PARSER;
          if (parser == null) {
            synchronized (Mask.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<Mask>(
                        DEFAULT_INSTANCE);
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


    private static final Mask DEFAULT_INSTANCE;
    static {
      Mask defaultInstance = new Mask();
      GeneratedMessageLite.registerDefaultInstance(
        Mask.class, defaultInstance);
      DEFAULT_INSTANCE = defaultInstance;
    }

    public static Mask getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Mask> PARSER;

    public static Parser<Mask> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface MaskOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>Point leftTop = 1;</code>
     */
    boolean hasLeftTop();
    /**
     * <code>Point leftTop = 1;</code>
     */
    Point getLeftTop();

    /**
     * <code>Point rightTop = 2;</code>
     */
    boolean hasRightTop();
    /**
     * <code>Point rightTop = 2;</code>
     */
    Point getRightTop();

    /**
     * <code>Point rightBottom = 3;</code>
     */
    boolean hasRightBottom();
    /**
     * <code>Point rightBottom = 3;</code>
     */
    Point getRightBottom();

    /**
     * <code>Point leftBottom = 4;</code>
     */
    boolean hasLeftBottom();
    /**
     * <code>Point leftBottom = 4;</code>
     */
    Point getLeftBottom();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code ProcessingResult}
   */
  public  static final class ProcessingResult extends
      GeneratedMessageLite<
        ProcessingResult, ProcessingResult.Builder>
        implements ProcessingResultOrBuilder {
    private ProcessingResult() {
    }
    public static final int CROPRESULT_FIELD_NUMBER = 1;
    private SmartCropResult cropResult_;
    /**
     * <code>SmartCropResult cropResult = 1;</code>
     */
    @Override
    public boolean hasCropResult() {
      return cropResult_ != null;
    }
    /**
     * <code>SmartCropResult cropResult = 1;</code>
     */
    @Override
    public SmartCropResult getCropResult() {
      return cropResult_ == null ? SmartCropResult.getDefaultInstance() : cropResult_;
    }
    /**
     * <code>SmartCropResult cropResult = 1;</code>
     */
    private void setCropResult(SmartCropResult value) {
      value.getClass();
  cropResult_ = value;
    }
    /**
     * <code>SmartCropResult cropResult = 1;</code>
     */
    private void mergeCropResult(SmartCropResult value) {
      value.getClass();
  if (cropResult_ != null &&
        cropResult_ != SmartCropResult.getDefaultInstance()) {
      cropResult_ =
        SmartCropResult.newBuilder(cropResult_).mergeFrom(value)
            .buildPartial();
    } else {
      cropResult_ = value;
    }
    }
    /**
     * <code>SmartCropResult cropResult = 1;</code>
     */
    private void clearCropResult() {  cropResult_ = null;
    }

    public static final int EXTRACTRESULT_FIELD_NUMBER = 2;
    private Result extractResult_;
    /**
     * <code>Result extractResult = 2;</code>
     */
    @Override
    public boolean hasExtractResult() {
      return extractResult_ != null;
    }
    /**
     * <code>Result extractResult = 2;</code>
     */
    @Override
    public Result getExtractResult() {
      return extractResult_ == null ? Result.getDefaultInstance() : extractResult_;
    }
    /**
     * <code>Result extractResult = 2;</code>
     */
    private void setExtractResult(Result value) {
      value.getClass();
  extractResult_ = value;
    }
    /**
     * <code>Result extractResult = 2;</code>
     */
    private void mergeExtractResult(Result value) {
      value.getClass();
  if (extractResult_ != null &&
        extractResult_ != Result.getDefaultInstance()) {
      extractResult_ =
        Result.newBuilder(extractResult_).mergeFrom(value)
            .buildPartial();
    } else {
      extractResult_ = value;
    }
    }
    /**
     * <code>Result extractResult = 2;</code>
     */
    private void clearExtractResult() {  extractResult_ = null;
    }

    public static final int SOURCE_FIELD_NUMBER = 3;
    private Image source_;
    /**
     * <code>Image source = 3;</code>
     */
    @Override
    public boolean hasSource() {
      return source_ != null;
    }
    /**
     * <code>Image source = 3;</code>
     */
    @Override
    public Image getSource() {
      return source_ == null ? Image.getDefaultInstance() : source_;
    }
    /**
     * <code>Image source = 3;</code>
     */
    private void setSource(Image value) {
      value.getClass();
  source_ = value;
    }
    /**
     * <code>Image source = 3;</code>
     */
    private void mergeSource(Image value) {
      value.getClass();
  if (source_ != null &&
        source_ != Image.getDefaultInstance()) {
      source_ =
        Image.newBuilder(source_).mergeFrom(value)
            .buildPartial();
    } else {
      source_ = value;
    }
    }
    /**
     * <code>Image source = 3;</code>
     */
    private void clearSource() {  source_ = null;
    }

    public static ProcessingResult parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ProcessingResult parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ProcessingResult parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ProcessingResult parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ProcessingResult parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ProcessingResult parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ProcessingResult parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ProcessingResult parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ProcessingResult parseFrom(CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ProcessingResult parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ProcessingResult parseFrom(ByteString input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ProcessingResult parseFrom(
        ByteString input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ProcessingResult prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code ProcessingResult}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ProcessingResult, Builder>
          implements ProcessingResultOrBuilder {
      // Construct using ProcessingResult.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>SmartCropResult cropResult = 1;</code>
       */
      @Override
      public boolean hasCropResult() {
        return instance.hasCropResult();
      }
      /**
       * <code>SmartCropResult cropResult = 1;</code>
       */
      @Override
      public SmartCropResult getCropResult() {
        return instance.getCropResult();
      }
      /**
       * <code>SmartCropResult cropResult = 1;</code>
       */
      public Builder setCropResult(SmartCropResult value) {
        copyOnWrite();
        instance.setCropResult(value);
        return this;
        }
      /**
       * <code>SmartCropResult cropResult = 1;</code>
       */
      public Builder setCropResult(
          SmartCropResult.Builder builderForValue) {
        copyOnWrite();
        instance.setCropResult(builderForValue.build());
        return this;
      }
      /**
       * <code>SmartCropResult cropResult = 1;</code>
       */
      public Builder mergeCropResult(SmartCropResult value) {
        copyOnWrite();
        instance.mergeCropResult(value);
        return this;
      }
      /**
       * <code>SmartCropResult cropResult = 1;</code>
       */
      public Builder clearCropResult() {  copyOnWrite();
        instance.clearCropResult();
        return this;
      }

      /**
       * <code>Result extractResult = 2;</code>
       */
      @Override
      public boolean hasExtractResult() {
        return instance.hasExtractResult();
      }
      /**
       * <code>Result extractResult = 2;</code>
       */
      @Override
      public Result getExtractResult() {
        return instance.getExtractResult();
      }
      /**
       * <code>Result extractResult = 2;</code>
       */
      public Builder setExtractResult(Result value) {
        copyOnWrite();
        instance.setExtractResult(value);
        return this;
        }
      /**
       * <code>Result extractResult = 2;</code>
       */
      public Builder setExtractResult(
          Result.Builder builderForValue) {
        copyOnWrite();
        instance.setExtractResult(builderForValue.build());
        return this;
      }
      /**
       * <code>Result extractResult = 2;</code>
       */
      public Builder mergeExtractResult(Result value) {
        copyOnWrite();
        instance.mergeExtractResult(value);
        return this;
      }
      /**
       * <code>Result extractResult = 2;</code>
       */
      public Builder clearExtractResult() {  copyOnWrite();
        instance.clearExtractResult();
        return this;
      }

      /**
       * <code>Image source = 3;</code>
       */
      @Override
      public boolean hasSource() {
        return instance.hasSource();
      }
      /**
       * <code>Image source = 3;</code>
       */
      @Override
      public Image getSource() {
        return instance.getSource();
      }
      /**
       * <code>Image source = 3;</code>
       */
      public Builder setSource(Image value) {
        copyOnWrite();
        instance.setSource(value);
        return this;
        }
      /**
       * <code>Image source = 3;</code>
       */
      public Builder setSource(
          Image.Builder builderForValue) {
        copyOnWrite();
        instance.setSource(builderForValue.build());
        return this;
      }
      /**
       * <code>Image source = 3;</code>
       */
      public Builder mergeSource(Image value) {
        copyOnWrite();
        instance.mergeSource(value);
        return this;
      }
      /**
       * <code>Image source = 3;</code>
       */
      public Builder clearSource() {  copyOnWrite();
        instance.clearSource();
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
          return new ProcessingResult();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "cropResult_",
            "extractResult_",
            "source_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000" +
              "\u0001\t\u0002\t\u0003\t";
          return GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<ProcessingResult> parser = PARSER;
          if (parser == null) {
            synchronized (ProcessingResult.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<ProcessingResult>(
                        DEFAULT_INSTANCE);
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


    private static final ProcessingResult DEFAULT_INSTANCE;
    static {
      ProcessingResult defaultInstance = new ProcessingResult();
      GeneratedMessageLite.registerDefaultInstance(
        ProcessingResult.class, defaultInstance);
      DEFAULT_INSTANCE = defaultInstance;
    }

    public static ProcessingResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ProcessingResult> PARSER;

    public static Parser<ProcessingResult> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ProcessingResultOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>SmartCropResult cropResult = 1;</code>
     */
    boolean hasCropResult();
    /**
     * <code>SmartCropResult cropResult = 1;</code>
     */
    SmartCropResult getCropResult();

    /**
     * <code>Result extractResult = 2;</code>
     */
    boolean hasExtractResult();
    /**
     * <code>Result extractResult = 2;</code>
     */
    Result getExtractResult();

    /**
     * <code>Image source = 3;</code>
     */
    boolean hasSource();
    /**
     * <code>Image source = 3;</code>
     */
    Image getSource();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
}
