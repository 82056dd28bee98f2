package com.welnolin.protobuf.zmqpb;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import java.util.List;

/**
 * Messages exchanged over the SDK pipes between the Kotlin modules and the native sequencer (requests, answers,
 * UI/camera/sensor/NFC/network traffic), protobuf-lite; results are in {@link ZmqProtobufResponse}.
 */
public final class ZmqProtobuf {
  private ZmqProtobuf() {}
  public static final class eActivable {
    private eActivable() {}
    public enum Activable implements Internal.EnumLite {
      DISABLED(0), ENABLED(1), UNRECOGNIZED(-1);
      private final int value;
      Activable(int value) { this.value = value; }
      @Override public final int getNumber() { if (this == UNRECOGNIZED) throw new IllegalArgumentException("Can't get the number of an unknown enum value."); return value; }
      public static Activable forNumber(int value) { return value >= 0 && value < 2 ? values()[value] : null; }
    }
  }
  public static final class eDisplayResult {
    private eDisplayResult() {}
    public enum DisplayResult implements Internal.EnumLite {
      NONE(0), CROPPED_PICTURE(1), DATA_OR_PICTURE(2), UNRECOGNIZED(-1);
      private final int value;
      DisplayResult(int value) { this.value = value; }
      @Override public final int getNumber() { if (this == UNRECOGNIZED) throw new IllegalArgumentException("Can't get the number of an unknown enum value."); return value; }
      public static DisplayResult forNumber(int value) { return value >= 0 && value < 3 ? values()[value] : null; }
    }
  }
  public static final class eDocumentType {
    private eDocumentType() {}
    public enum DocumentType implements Internal.EnumLite {
      DISABLED(0), ID(1), LIVENESS(2), A4(3), FRENCH_HEALTH_CARD(4), CHECK(5), OLD_DL_FR(6), PHOTO(7), VEHICLE_REGISTRATION(8), SELFIE(9), EMRTD(10), VIDEOIDSCAN(11), UNRECOGNIZED(-1);
      private final int value;
      DocumentType(int value) { this.value = value; }
      @Override public final int getNumber() { if (this == UNRECOGNIZED) throw new IllegalArgumentException("Can't get the number of an unknown enum value."); return value; }
      public static DocumentType forNumber(int value) { return value >= 0 && value < 12 ? values()[value] : null; }
    }
  }
  public static final class eFeedbackLevel {
    private eFeedbackLevel() {}
    public enum FeedbackLevel implements Internal.EnumLite {
      ALL(0), GUIDELINE(1), ERROR(2), UNRECOGNIZED(-1);
      private final int value;
      FeedbackLevel(int value) { this.value = value; }
      @Override public final int getNumber() { if (this == UNRECOGNIZED) throw new IllegalArgumentException("Can't get the number of an unknown enum value."); return value; }
      public static FeedbackLevel forNumber(int value) { return value >= 0 && value < 3 ? values()[value] : null; }
    }
  }
  public static final class eForceable {
    private eForceable() {}
    public enum Forceable implements Internal.EnumLite {
      DISABLED(0), ENABLED(1), FORCED(2), UNRECOGNIZED(-1);
      private final int value;
      Forceable(int value) { this.value = value; }
      @Override public final int getNumber() { if (this == UNRECOGNIZED) throw new IllegalArgumentException("Can't get the number of an unknown enum value."); return value; }
      public static Forceable forNumber(int value) { return value >= 0 && value < 3 ? values()[value] : null; }
    }
  }
  public static final class eOrientation {
    private eOrientation() {}
    public enum Orientation implements Internal.EnumLite {
      PORTRAIT(0), LANDSCAPE(1), UNRECOGNIZED(-1);
      private final int value;
      Orientation(int value) { this.value = value; }
      @Override public final int getNumber() { if (this == UNRECOGNIZED) throw new IllegalArgumentException("Can't get the number of an unknown enum value."); return value; }
      public static Orientation forNumber(int value) { return value >= 0 && value < 2 ? values()[value] : null; }
    }
  }
  public static final class eRotation {
    private eRotation() {}
    public enum Rotation implements Internal.EnumLite {
      ROTATION_0(0), ROTATION_90(1), ROTATION_180(2), ROTATION_270(3), UNRECOGNIZED(-1);
      private final int value;
      Rotation(int value) { this.value = value; }
      @Override public final int getNumber() { if (this == UNRECOGNIZED) throw new IllegalArgumentException("Can't get the number of an unknown enum value."); return value; }
      public static Rotation forNumber(int value) { return value >= 0 && value < 4 ? values()[value] : null; }
    }
  }
  public static final class eVideoFormat {
    private eVideoFormat() {}
    public enum VideoFormat implements Internal.EnumLite {
      MPEG_4(0), H264(1), UNRECOGNIZED(-1);
      private final int value;
      VideoFormat(int value) { this.value = value; }
      @Override public final int getNumber() { if (this == UNRECOGNIZED) throw new IllegalArgumentException("Can't get the number of an unknown enum value."); return value; }
      public static VideoFormat forNumber(int value) { return value >= 0 && value < 2 ? values()[value] : null; }
    }
  }
  public static final class Size extends GeneratedMessageLite<Size, Size.Builder> {
    private static final Size DEFAULT_INSTANCE = new Size();
    private static volatile Parser<Size> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(Size.class, DEFAULT_INSTANCE); }
    private int w_;
    public int getW() { return w_; }
    private int h_;
    public int getH() { return h_; }
    public static Size getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(Size prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<Size, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public int getW() { return instance.getW(); }
      public Builder setW(int value) { copyOnWrite(); instance.w_ = value; return this; }
      public int getH() { return instance.getH(); }
      public Builder setH(int value) { copyOnWrite(); instance.h_ = value; return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new Size();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0004",
            new Object[] {"w_", "h_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<Size>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }
  public static final class KeyValue extends GeneratedMessageLite<KeyValue, KeyValue.Builder> {
    private static final KeyValue DEFAULT_INSTANCE = new KeyValue();
    private static volatile Parser<KeyValue> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(KeyValue.class, DEFAULT_INSTANCE); }
    private String key_ = "";
    public String getKey() { return key_; }
    private String value_ = "";
    public String getValue() { return value_; }
    public static KeyValue getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(KeyValue prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<KeyValue, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public String getKey() { return instance.getKey(); }
      public Builder setKey(String value) { value.getClass(); copyOnWrite(); instance.key_ = value; return this; }
      public String getValue() { return instance.getValue(); }
      public Builder setValue(String value) { value.getClass(); copyOnWrite(); instance.value_ = value; return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new KeyValue();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208",
            new Object[] {"key_", "value_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<KeyValue>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }
  public static final class Request extends GeneratedMessageLite<Request, Request.Builder> {
    private static final Request DEFAULT_INSTANCE = new Request();
    private static volatile Parser<Request> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(Request.class, DEFAULT_INSTANCE); }
    private int kind_;
    public int getKindValue() { return kind_; }
    public Request.Kind getKind() { Request.Kind result = Request.Kind.forNumber(kind_); return result == null ? Request.Kind.UNRECOGNIZED : result; }
    public static Request getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(Request prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<Request, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Request.Kind getKind() { return instance.getKind(); }
      public Builder setKind(Request.Kind value) { copyOnWrite(); instance.kind_ = value.getNumber(); return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new Request();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000c",
            new Object[] {"kind_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<Request>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
    public enum Kind implements Internal.EnumLite {
      PROCESSING_RESULT(0), NFC_RESULT(1), LIVENESS_SUCCESS(2), LIVENESS_FAILURE(3), VIDEOIDSCAN_SUCCESS(4), VIDEOIDSCAN_FAILURE(5), DATA(6), QUAD(7), CLEAR(8), DISPLAY_MOTION(9), SHOW_INITIALIZATION_SPINNER(10), HIDE_INITIALIZATION_SPINNER(11), SHOW_LOADING(12), HIDE_LOADING(13), SHOW_ZOOM(14), HIDE_ZOOM(15), SHOW_FLASH(16), HIDE_FLASH(17), IMAGE_BLUR(18), IMAGE_GLARE(19), IMAGE_OK(20), OCR_FAILED(21), OCR_SUCCEEDED_WITHOUT_MRZ_THIS_SIDE(22), OCR_SUCCEEDED_WITHOUT_MRZ_DOCUMENT(23), HIDE_MASK(24), ENABLE_LOGO(25), FALCON_NETWORK_RECO_LATER_GENERIC(26), FALCON_NETWORK_RECO_LATER_SATURATED(27), FALCON_NETWORK_ABORTED_TOKEN(28), HIDE_CONFIRM(29), PICTURE_IN_PROGRESS(30), SHOW_SCANNER_ANIMATION(31), HIDE_SCANNER_ANIMATION(32), SHOW_MANUAL_BUTTON(33), HIDE_MANUAL_BUTTON(34), OCR_CHECKSUM_KO(35), OCR_BAD_DOCTYPE(36), LIVENESS_RESET(37), LIVENESS_QA_ACQUIRING_DATA(38), LIVENESS_QA_TOO_BLUR(39), LIVENESS_QA_WRONG_EXPOSURE(40), LIVENESS_QA_EXPOSURE_SIDE(41), LIVENESS_QA_ROLLING_INTENSITY(42), LIVENESS_QA_FACE_DETECTION(43), LIVENESS_QA_TOO_MANY_FACES(44), LIVENESS_QA_FACE_TOO_SMALL(45), LIVENESS_QA_FACE_TOO_BIG(46), LIVENESS_QA_NOT_CENTERED(47), LIVENESS_QA_MOTION(48), LIVENESS_QA_SECURE_WAIT(49), LIVENESS_QA_ENV_TOO_BRIGHT(50), LIVENESS_QA_MOTION_ABORT_TOOBIG(51), LIVENESS_QA_MOTION_ABORT_LOSTFACE(52), LIVENESS_QA_MOTION_ABORT_TOOBLURY(53), LIVENESS_QA_MOTION_ABORT_TRANSLATE(54), LIVENESS_QA_TURN_HEAD_RIGHT(55), LIVENESS_QA_TURN_HEAD_BACK(56), LIVENESS_QA_SCREEN_BRIGHTNESS_TOO_LOW(57), PROMPT_SCAN_VERSO_SKIPABLE(58), PROMPT_SCAN_VERSO_NON_SKIPABLE(59), PROMPT_RETRY(60), START_TOUCH_SCREEN(61), STOP_TOUCH_SCREEN(62), START_COLORS(63), LIVENESS_TUTORIAL(64), DIALOG(65), END_COLORS(66), CUSTOM_MESSAGE(67), CLEAR_CUSTOM_MESSAGE(68), CUSTOM_BUTTON(69), COLOR(70), DEBUG_QUAD(71), FACE_LOCATION(72), CAMERA_VIEW_TRANSFORM(73), ADJUST_CROP(74), DEBUG_MASK(75), DEBUG_TEXT(76), DISPLAY_PROGRESS_BAR(77), HIDE_PROGRESS_BAR(78), CHIP_FOUND(79), NFC_BACK_PRESSED(80), VIDEOIDSCAN_TILT_DOCUMENT_HORIZONTALLY(81), VIDEOIDSCAN_TILT_DOCUMENT_VERTICALLY(82), VIDEOIDSCAN_RECORD_PENDING(83), VIDEOIDSCAN_DOCUMENT_NOT_FOUND(84), VIDEOIDSCAN_DOCUMENT_LOST(85), VIDEOIDSCAN_GET_DOCUMENT_CENTERED(86), VIDEOIDSCAN_GET_DOCUMENT_CLOSER(87), VIDEOIDSCAN_GET_DOCUMENT_FURTHER(88), VIDEOIDSCAN_DOC_ACQUISITION_PROGRESS(89), VIDEOIDSCAN_CAPTURE_FINISHED(90), VIDEOIDSCAN_CAPTURE_TORCH_ON(91), VIDEOIDSCAN_CAPTURE_TORCH_OFF(92), VIDEOIDSCAN_CAPTURE_WITHOUT_QA(93), VIDEOIDSCAN_PUT_FACE_IN_TARGET(94), VIDEOIDSCAN_HOLD_POSITION(95), START_SENSOR(96), STOP_SENSOR(97), STOP_PREVIEW(98), AUTOFOCUS_STATUS(99), START_PREVIEW(100), START_CAPTURE(101), START_VIDEO(102), STOP_VIDEO(103), TAKE_PICTURE(104), START_AUTOFOCUS(105), STOP_AUTOFOCUS(106), CAMERA_REQUEST(107), SEND_PREVIEW_FRAME(108), LOCK_AE(109), LOCK_AWB(110), UNLOCK_AE(111), UNLOCK_AWB(112), START_FLASH(113), STOP_FLASH(114), NETWORK_EVENT(115), NETWORK_MESSAGE(116), NETWORK_REQUEST(117), FINALIZE(118), FINALIZE_FAILED(119), NFC_BACK(120), NFC_READY_TO_START(121), NFC_ACTIVITY_READY(122), START_NFC(123), STOP_NFC(124), NFC_MESSAGE(125), NFC_ERROR(126), UNRECOGNIZED(-1);
      private final int value;
      Kind(int value) { this.value = value; }
      @Override public final int getNumber() { if (this == UNRECOGNIZED) throw new IllegalArgumentException("Can't get the number of an unknown enum value."); return value; }
      public static Kind forNumber(int value) { return value >= 0 && value < 127 ? values()[value] : null; }
    }
  }
  public static final class Response extends GeneratedMessageLite<Response, Response.Builder> {
    private static final Response DEFAULT_INSTANCE = new Response();
    private static volatile Parser<Response> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(Response.class, DEFAULT_INSTANCE); }
    private int request_;
    public int getRequestValue() { return request_; }
    public Request.Kind getRequest() { Request.Kind result = Request.Kind.forNumber(request_); return result == null ? Request.Kind.UNRECOGNIZED : result; }
    private int status_;
    public int getStatusValue() { return status_; }
    public Response.Status getStatus() { Response.Status result = Response.Status.forNumber(status_); return result == null ? Response.Status.UNRECOGNIZED : result; }
    public static Response getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(Response prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<Response, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Request.Kind getRequest() { return instance.getRequest(); }
      public Builder setRequest(Request.Kind value) { copyOnWrite(); instance.request_ = value.getNumber(); return this; }
      public Response.Status getStatus() { return instance.getStatus(); }
      public Builder setStatus(Response.Status value) { copyOnWrite(); instance.status_ = value.getNumber(); return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new Response();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000c\u0002\u000c",
            new Object[] {"request_", "status_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<Response>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
    public enum Status implements Internal.EnumLite {
      OK(0), KO(1), UNRECOGNIZED(-1);
      private final int value;
      Status(int value) { this.value = value; }
      @Override public final int getNumber() { if (this == UNRECOGNIZED) throw new IllegalArgumentException("Can't get the number of an unknown enum value."); return value; }
      public static Status forNumber(int value) { return value >= 0 && value < 2 ? values()[value] : null; }
    }
  }
  public static final class UIMessage extends GeneratedMessageLite<UIMessage, UIMessage.Builder> {
    private static final UIMessage DEFAULT_INSTANCE = new UIMessage();
    private static volatile Parser<UIMessage> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(UIMessage.class, DEFAULT_INSTANCE); }
    private int kind_;
    public int getKindValue() { return kind_; }
    public UIMessage.Kind getKind() { UIMessage.Kind result = UIMessage.Kind.forNumber(kind_); return result == null ? UIMessage.Kind.UNRECOGNIZED : result; }
    public static UIMessage getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(UIMessage prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<UIMessage, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public UIMessage.Kind getKind() { return instance.getKind(); }
      public Builder setKind(UIMessage.Kind value) { copyOnWrite(); instance.kind_ = value.getNumber(); return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new UIMessage();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000c",
            new Object[] {"kind_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<UIMessage>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
    public enum Kind implements Internal.EnumLite {
      DATA(0), QUAD(1), CLEAR(2), DISPLAY_MOTION(3), SHOW_INITIALIZATION_SPINNER(4), HIDE_INITIALIZATION_SPINNER(5), SHOW_LOADING(6), HIDE_LOADING(7), SHOW_ZOOM(8), HIDE_ZOOM(9), SHOW_FLASH(10), HIDE_FLASH(11), IMAGE_BLUR(12), IMAGE_GLARE(13), IMAGE_OK(14), OCR_FAILED(15), OCR_SUCCEEDED_WITHOUT_MRZ_THIS_SIDE(16), OCR_SUCCEEDED_WITHOUT_MRZ_DOCUMENT(17), HIDE_MASK(18), ENABLE_LOGO(19), FALCON_NETWORK_RECO_LATER_GENERIC(20), FALCON_NETWORK_RECO_LATER_SATURATED(21), FALCON_NETWORK_ABORTED_TOKEN(22), HIDE_CONFIRM(23), PICTURE_IN_PROGRESS(24), SHOW_SCANNER_ANIMATION(25), HIDE_SCANNER_ANIMATION(26), SHOW_MANUAL_BUTTON(27), HIDE_MANUAL_BUTTON(28), OCR_CHECKSUM_KO(29), OCR_BAD_DOCTYPE(30), LIVENESS_RESET(31), LIVENESS_QA_ACQUIRING_DATA(32), LIVENESS_QA_TOO_BLUR(33), LIVENESS_QA_WRONG_EXPOSURE(34), LIVENESS_QA_EXPOSURE_SIDE(35), LIVENESS_QA_ROLLING_INTENSITY(36), LIVENESS_QA_FACE_DETECTION(37), LIVENESS_QA_TOO_MANY_FACES(38), LIVENESS_QA_FACE_TOO_SMALL(39), LIVENESS_QA_FACE_TOO_BIG(40), LIVENESS_QA_NOT_CENTERED(41), LIVENESS_QA_MOTION(42), LIVENESS_QA_SECURE_WAIT(43), LIVENESS_QA_ENV_TOO_BRIGHT(44), LIVENESS_QA_MOTION_ABORT_TOOBIG(45), LIVENESS_QA_MOTION_ABORT_LOSTFACE(46), LIVENESS_QA_MOTION_ABORT_TOOBLURY(47), LIVENESS_QA_MOTION_ABORT_TRANSLATE(48), LIVENESS_QA_TURN_HEAD_RIGHT(49), LIVENESS_QA_TURN_HEAD_BACK(50), LIVENESS_QA_SCREEN_BRIGHTNESS_TOO_LOW(51), PROMPT_SCAN_VERSO_SKIPABLE(52), PROMPT_SCAN_VERSO_NON_SKIPABLE(53), PROMPT_RETRY(54), START_TOUCH_SCREEN(55), STOP_TOUCH_SCREEN(56), START_COLORS(57), LIVENESS_TUTORIAL(58), DIALOG(59), END_COLORS(60), CUSTOM_MESSAGE(61), CLEAR_CUSTOM_MESSAGE(62), CUSTOM_BUTTON(63), COLOR(64), DEBUG_QUAD(65), FACE_LOCATION(66), CAMERA_VIEW_TRANSFORM(67), ADJUST_CROP(68), DEBUG_MASK(69), DEBUG_TEXT(70), DISPLAY_PROGRESS_BAR(71), HIDE_PROGRESS_BAR(72), CHIP_FOUND(73), NFC_BACK_PRESSED(74), VIDEOIDSCAN_TILT_DOCUMENT_HORIZONTALLY(75), VIDEOIDSCAN_TILT_DOCUMENT_VERTICALLY(76), VIDEOIDSCAN_RECORD_PENDING(77), VIDEOIDSCAN_DOCUMENT_NOT_FOUND(78), VIDEOIDSCAN_DOCUMENT_LOST(79), VIDEOIDSCAN_GET_DOCUMENT_CENTERED(80), VIDEOIDSCAN_GET_DOCUMENT_CLOSER(81), VIDEOIDSCAN_GET_DOCUMENT_FURTHER(82), VIDEOIDSCAN_DOC_ACQUISITION_PROGRESS(83), VIDEOIDSCAN_CAPTURE_FINISHED(84), VIDEOIDSCAN_CAPTURE_TORCH_ON(85), VIDEOIDSCAN_CAPTURE_TORCH_OFF(86), VIDEOIDSCAN_CAPTURE_WITHOUT_QA(87), VIDEOIDSCAN_PUT_FACE_IN_TARGET(88), VIDEOIDSCAN_HOLD_POSITION(89), IMAGE_NOT_VERIFIED(90), UNRECOGNIZED(-1);
      private final int value;
      Kind(int value) { this.value = value; }
      @Override public final int getNumber() { if (this == UNRECOGNIZED) throw new IllegalArgumentException("Can't get the number of an unknown enum value."); return value; }
      public static Kind forNumber(int value) { return value >= 0 && value < 91 ? values()[value] : null; }
    }
  }
  public static final class UIEvent extends GeneratedMessageLite<UIEvent, UIEvent.Builder> {
    private static final UIEvent DEFAULT_INSTANCE = new UIEvent();
    private static volatile Parser<UIEvent> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(UIEvent.class, DEFAULT_INSTANCE); }
    private int kind_;
    public int getKindValue() { return kind_; }
    public UIEvent.Kind getKind() { UIEvent.Kind result = UIEvent.Kind.forNumber(kind_); return result == null ? UIEvent.Kind.UNRECOGNIZED : result; }
    public static UIEvent getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(UIEvent prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<UIEvent, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public UIEvent.Kind getKind() { return instance.getKind(); }
      public Builder setKind(UIEvent.Kind value) { copyOnWrite(); instance.kind_ = value.getNumber(); return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new UIEvent();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000c",
            new Object[] {"kind_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<UIEvent>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
    public enum Kind implements Internal.EnumLite {
      MANUAL_BUTTON_ACTIVATED(0), UNRECOGNIZED(-1);
      private final int value;
      Kind(int value) { this.value = value; }
      @Override public final int getNumber() { if (this == UNRECOGNIZED) throw new IllegalArgumentException("Can't get the number of an unknown enum value."); return value; }
      public static Kind forNumber(int value) { return value >= 0 && value < 1 ? values()[value] : null; }
    }
  }
  public static final class UICustomMessage extends GeneratedMessageLite<UICustomMessage, UICustomMessage.Builder> {
    private static final UICustomMessage DEFAULT_INSTANCE = new UICustomMessage();
    private static volatile Parser<UICustomMessage> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(UICustomMessage.class, DEFAULT_INSTANCE); }
    private String text_ = "";
    public String getText() { return text_; }
    private int horizontal_;
    public int getHorizontalValue() { return horizontal_; }
    public UICustomMessage.HorizontalAlign getHorizontal() { UICustomMessage.HorizontalAlign result = UICustomMessage.HorizontalAlign.forNumber(horizontal_); return result == null ? UICustomMessage.HorizontalAlign.UNRECOGNIZED : result; }
    private int vertical_;
    public int getVerticalValue() { return vertical_; }
    public UICustomMessage.VerticalAlign getVertical() { UICustomMessage.VerticalAlign result = UICustomMessage.VerticalAlign.forNumber(vertical_); return result == null ? UICustomMessage.VerticalAlign.UNRECOGNIZED : result; }
    private int size_;
    public int getSizeValue() { return size_; }
    public UICustomMessage.Size getSize() { UICustomMessage.Size result = UICustomMessage.Size.forNumber(size_); return result == null ? UICustomMessage.Size.UNRECOGNIZED : result; }
    public static UICustomMessage getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(UICustomMessage prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<UICustomMessage, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public String getText() { return instance.getText(); }
      public Builder setText(String value) { value.getClass(); copyOnWrite(); instance.text_ = value; return this; }
      public UICustomMessage.HorizontalAlign getHorizontal() { return instance.getHorizontal(); }
      public Builder setHorizontal(UICustomMessage.HorizontalAlign value) { copyOnWrite(); instance.horizontal_ = value.getNumber(); return this; }
      public UICustomMessage.VerticalAlign getVertical() { return instance.getVertical(); }
      public Builder setVertical(UICustomMessage.VerticalAlign value) { copyOnWrite(); instance.vertical_ = value.getNumber(); return this; }
      public UICustomMessage.Size getSize() { return instance.getSize(); }
      public Builder setSize(UICustomMessage.Size value) { copyOnWrite(); instance.size_ = value.getNumber(); return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new UICustomMessage();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u000c\u0003\u000c\u0004\u000c",
            new Object[] {"text_", "horizontal_", "vertical_", "size_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<UICustomMessage>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
    public enum HorizontalAlign implements Internal.EnumLite {
      CENTER(0), LEFT(1), RIGHT(2), UNRECOGNIZED(-1);
      private final int value;
      HorizontalAlign(int value) { this.value = value; }
      @Override public final int getNumber() { if (this == UNRECOGNIZED) throw new IllegalArgumentException("Can't get the number of an unknown enum value."); return value; }
      public static HorizontalAlign forNumber(int value) { return value >= 0 && value < 3 ? values()[value] : null; }
    }
    public enum VerticalAlign implements Internal.EnumLite {
      MIDDLE(0), TOP(1), BOTTOM(2), UNRECOGNIZED(-1);
      private final int value;
      VerticalAlign(int value) { this.value = value; }
      @Override public final int getNumber() { if (this == UNRECOGNIZED) throw new IllegalArgumentException("Can't get the number of an unknown enum value."); return value; }
      public static VerticalAlign forNumber(int value) { return value >= 0 && value < 3 ? values()[value] : null; }
    }
    public enum Size implements Internal.EnumLite {
      NORMAL(0), SMALL(1), LARGE(2), UNRECOGNIZED(-1);
      private final int value;
      Size(int value) { this.value = value; }
      @Override public final int getNumber() { if (this == UNRECOGNIZED) throw new IllegalArgumentException("Can't get the number of an unknown enum value."); return value; }
      public static Size forNumber(int value) { return value >= 0 && value < 3 ? values()[value] : null; }
    }
  }
  public static final class UIProgressBar extends GeneratedMessageLite<UIProgressBar, UIProgressBar.Builder> {
    private static final UIProgressBar DEFAULT_INSTANCE = new UIProgressBar();
    private static volatile Parser<UIProgressBar> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(UIProgressBar.class, DEFAULT_INSTANCE); }
    private boolean show_;
    public boolean getShow() { return show_; }
    private boolean infinite_;
    public boolean getInfinite() { return infinite_; }
    private int progression_;
    public int getProgression() { return progression_; }
    public static UIProgressBar getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(UIProgressBar prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<UIProgressBar, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public boolean getShow() { return instance.getShow(); }
      public Builder setShow(boolean value) { copyOnWrite(); instance.show_ = value; return this; }
      public boolean getInfinite() { return instance.getInfinite(); }
      public Builder setInfinite(boolean value) { copyOnWrite(); instance.infinite_ = value; return this; }
      public int getProgression() { return instance.getProgression(); }
      public Builder setProgression(int value) { copyOnWrite(); instance.progression_ = value; return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new UIProgressBar();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0007\u0002\u0007\u0003\u0004",
            new Object[] {"show_", "infinite_", "progression_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<UIProgressBar>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }
  public static final class UIParameters extends GeneratedMessageLite<UIParameters, UIParameters.Builder> {
    private static final UIParameters DEFAULT_INSTANCE = new UIParameters();
    private static volatile Parser<UIParameters> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(UIParameters.class, DEFAULT_INSTANCE); }
    private String language_ = "";
    public String getLanguage() { return language_; }
    private Internal.ProtobufList<String> supportedTutorials_ = emptyProtobufList();
    public List<String> getSupportedTutorialsList() { return supportedTutorials_; }
    public String getSupportedTutorials(int index) { return supportedTutorials_.get(index); }
    public int getSupportedTutorialsCount() { return supportedTutorials_.size(); }
    public static UIParameters getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(UIParameters prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<UIParameters, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public String getLanguage() { return instance.getLanguage(); }
      public Builder setLanguage(String value) { value.getClass(); copyOnWrite(); instance.language_ = value; return this; }
      public Builder addSupportedTutorials(String value) { value.getClass(); copyOnWrite(); if (!instance.supportedTutorials_.isModifiable()) instance.supportedTutorials_ = mutableCopy(instance.supportedTutorials_); instance.supportedTutorials_.add(value); return this; }
      public Builder addAllSupportedTutorials(Iterable<? extends String> values) { copyOnWrite(); if (!instance.supportedTutorials_.isModifiable()) instance.supportedTutorials_ = mutableCopy(instance.supportedTutorials_); AbstractMessageLite.addAll(values, instance.supportedTutorials_); return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new UIParameters();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u021a",
            new Object[] {"language_", "supportedTutorials_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<UIParameters>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }
  public static final class CustomButton extends GeneratedMessageLite<CustomButton, CustomButton.Builder> {
    private static final CustomButton DEFAULT_INSTANCE = new CustomButton();
    private static volatile Parser<CustomButton> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(CustomButton.class, DEFAULT_INSTANCE); }
    private int id_;
    public int getId() { return id_; }
    private String label_ = "";
    public String getLabel() { return label_; }
    public static CustomButton getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(CustomButton prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<CustomButton, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public int getId() { return instance.getId(); }
      public Builder setId(int value) { copyOnWrite(); instance.id_ = value; return this; }
      public String getLabel() { return instance.getLabel(); }
      public Builder setLabel(String value) { value.getClass(); copyOnWrite(); instance.label_ = value; return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CustomButton();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0208",
            new Object[] {"id_", "label_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<CustomButton>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }
  public static final class CustomButtonResponse extends GeneratedMessageLite<CustomButtonResponse, CustomButtonResponse.Builder> {
    private static final CustomButtonResponse DEFAULT_INSTANCE = new CustomButtonResponse();
    private static volatile Parser<CustomButtonResponse> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(CustomButtonResponse.class, DEFAULT_INSTANCE); }
    private int id_;
    public int getId() { return id_; }
    private long ts_;
    public long getTs() { return ts_; }
    public static CustomButtonResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(CustomButtonResponse prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<CustomButtonResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public int getId() { return instance.getId(); }
      public Builder setId(int value) { copyOnWrite(); instance.id_ = value; return this; }
      public long getTs() { return instance.getTs(); }
      public Builder setTs(long value) { copyOnWrite(); instance.ts_ = value; return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CustomButtonResponse();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0002",
            new Object[] {"id_", "ts_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<CustomButtonResponse>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }
  public static final class ShowDialog extends GeneratedMessageLite<ShowDialog, ShowDialog.Builder> {
    private static final ShowDialog DEFAULT_INSTANCE = new ShowDialog();
    private static volatile Parser<ShowDialog> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(ShowDialog.class, DEFAULT_INSTANCE); }
    private int dialogType_;
    public int getDialogTypeValue() { return dialogType_; }
    public ShowDialog.DialogType getDialogType() { ShowDialog.DialogType result = ShowDialog.DialogType.forNumber(dialogType_); return result == null ? ShowDialog.DialogType.UNRECOGNIZED : result; }
    private String text_ = "";
    public String getText() { return text_; }
    public static ShowDialog getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(ShowDialog prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<ShowDialog, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public ShowDialog.DialogType getDialogType() { return instance.getDialogType(); }
      public Builder setDialogType(ShowDialog.DialogType value) { copyOnWrite(); instance.dialogType_ = value.getNumber(); return this; }
      public String getText() { return instance.getText(); }
      public Builder setText(String value) { value.getClass(); copyOnWrite(); instance.text_ = value; return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ShowDialog();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000c\u0002\u0208",
            new Object[] {"dialogType_", "text_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ShowDialog>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
    public enum DialogType implements Internal.EnumLite {
      INFO(0), WARNING(1), ERROR(2), UNRECOGNIZED(-1);
      private final int value;
      DialogType(int value) { this.value = value; }
      @Override public final int getNumber() { if (this == UNRECOGNIZED) throw new IllegalArgumentException("Can't get the number of an unknown enum value."); return value; }
      public static DialogType forNumber(int value) { return value >= 0 && value < 3 ? values()[value] : null; }
    }
  }
  public static final class ShowDialogResponse extends GeneratedMessageLite<ShowDialogResponse, ShowDialogResponse.Builder> {
    private static final ShowDialogResponse DEFAULT_INSTANCE = new ShowDialogResponse();
    private static volatile Parser<ShowDialogResponse> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(ShowDialogResponse.class, DEFAULT_INSTANCE); }
    private int status_;
    public int getStatusValue() { return status_; }
    public ShowDialogResponse.Status getStatus() { ShowDialogResponse.Status result = ShowDialogResponse.Status.forNumber(status_); return result == null ? ShowDialogResponse.Status.UNRECOGNIZED : result; }
    private String error_ = "";
    public String getError() { return error_; }
    private long ts_;
    public long getTs() { return ts_; }
    public static ShowDialogResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(ShowDialogResponse prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<ShowDialogResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public ShowDialogResponse.Status getStatus() { return instance.getStatus(); }
      public Builder setStatus(ShowDialogResponse.Status value) { copyOnWrite(); instance.status_ = value.getNumber(); return this; }
      public String getError() { return instance.getError(); }
      public Builder setError(String value) { value.getClass(); copyOnWrite(); instance.error_ = value; return this; }
      public long getTs() { return instance.getTs(); }
      public Builder setTs(long value) { copyOnWrite(); instance.ts_ = value; return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ShowDialogResponse();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000c\u0002\u0208\u0003\u0002",
            new Object[] {"status_", "error_", "ts_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ShowDialogResponse>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
    public enum Status implements Internal.EnumLite {
      OK(0), KO(1), UNRECOGNIZED(-1);
      private final int value;
      Status(int value) { this.value = value; }
      @Override public final int getNumber() { if (this == UNRECOGNIZED) throw new IllegalArgumentException("Can't get the number of an unknown enum value."); return value; }
      public static Status forNumber(int value) { return value >= 0 && value < 2 ? values()[value] : null; }
    }
  }
  public static final class ShowLivenessTutorial extends GeneratedMessageLite<ShowLivenessTutorial, ShowLivenessTutorial.Builder> {
    private static final ShowLivenessTutorial DEFAULT_INSTANCE = new ShowLivenessTutorial();
    private static volatile Parser<ShowLivenessTutorial> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(ShowLivenessTutorial.class, DEFAULT_INSTANCE); }
    private String id_ = "";
    public String getId() { return id_; }
    public static ShowLivenessTutorial getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(ShowLivenessTutorial prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<ShowLivenessTutorial, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public String getId() { return instance.getId(); }
      public Builder setId(String value) { value.getClass(); copyOnWrite(); instance.id_ = value; return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ShowLivenessTutorial();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208",
            new Object[] {"id_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ShowLivenessTutorial>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }
  public static final class ShowLivenessTutorialResponse extends GeneratedMessageLite<ShowLivenessTutorialResponse, ShowLivenessTutorialResponse.Builder> {
    private static final ShowLivenessTutorialResponse DEFAULT_INSTANCE = new ShowLivenessTutorialResponse();
    private static volatile Parser<ShowLivenessTutorialResponse> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(ShowLivenessTutorialResponse.class, DEFAULT_INSTANCE); }
    private int status_;
    public int getStatusValue() { return status_; }
    public ShowLivenessTutorialResponse.Status getStatus() { ShowLivenessTutorialResponse.Status result = ShowLivenessTutorialResponse.Status.forNumber(status_); return result == null ? ShowLivenessTutorialResponse.Status.UNRECOGNIZED : result; }
    public static ShowLivenessTutorialResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(ShowLivenessTutorialResponse prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<ShowLivenessTutorialResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public ShowLivenessTutorialResponse.Status getStatus() { return instance.getStatus(); }
      public Builder setStatus(ShowLivenessTutorialResponse.Status value) { copyOnWrite(); instance.status_ = value.getNumber(); return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ShowLivenessTutorialResponse();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000c",
            new Object[] {"status_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ShowLivenessTutorialResponse>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
    public enum Status implements Internal.EnumLite {
      OK(0), KO(1), UNRECOGNIZED(-1);
      private final int value;
      Status(int value) { this.value = value; }
      @Override public final int getNumber() { if (this == UNRECOGNIZED) throw new IllegalArgumentException("Can't get the number of an unknown enum value."); return value; }
      public static Status forNumber(int value) { return value >= 0 && value < 2 ? values()[value] : null; }
    }
  }
  public static final class ShowColorSequence extends GeneratedMessageLite<ShowColorSequence, ShowColorSequence.Builder> {
    private static final ShowColorSequence DEFAULT_INSTANCE = new ShowColorSequence();
    private static volatile Parser<ShowColorSequence> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(ShowColorSequence.class, DEFAULT_INSTANCE); }
    private Internal.ProtobufList<ShowColorSequence.Color> colors_ = emptyProtobufList();
    public List<ShowColorSequence.Color> getColorsList() { return colors_; }
    public ShowColorSequence.Color getColors(int index) { return colors_.get(index); }
    public int getColorsCount() { return colors_.size(); }
    public static ShowColorSequence getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(ShowColorSequence prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<ShowColorSequence, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ShowColorSequence();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b",
            new Object[] {"colors_", ShowColorSequence.Color.class});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ShowColorSequence>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
    public static final class Color extends GeneratedMessageLite<Color, Color.Builder> {
      private static final Color DEFAULT_INSTANCE = new Color();
      private static volatile Parser<Color> PARSER;
      static { GeneratedMessageLite.registerDefaultInstance(Color.class, DEFAULT_INSTANCE); }
      private String color_ = "";
      public String getColor() { return color_; }
      private int durationMs_;
      public int getDurationMs() { return durationMs_; }
      public static Color getDefaultInstance() { return DEFAULT_INSTANCE; }
      public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
      public static Builder newBuilder(Color prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
      public static final class Builder extends GeneratedMessageLite.Builder<Color, Builder> {
        private Builder() { super(DEFAULT_INSTANCE); }
        public String getColor() { return instance.getColor(); }
        public Builder setColor(String value) { value.getClass(); copyOnWrite(); instance.color_ = value; return this; }
        public int getDurationMs() { return instance.getDurationMs(); }
        public Builder setDurationMs(int value) { copyOnWrite(); instance.durationMs_ = value; return this; }
      }
      @Override
      protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: return new Color();
          case NEW_BUILDER: return new Builder();
          case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0004",
              new Object[] {"color_", "durationMs_"});
          case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
          case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<Color>(DEFAULT_INSTANCE); return PARSER;
          case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
          case SET_MEMOIZED_IS_INITIALIZED: return null;
        }
        throw new UnsupportedOperationException();
      }
    }
  }
  public static final class ShowColorResponse extends GeneratedMessageLite<ShowColorResponse, ShowColorResponse.Builder> {
    private static final ShowColorResponse DEFAULT_INSTANCE = new ShowColorResponse();
    private static volatile Parser<ShowColorResponse> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(ShowColorResponse.class, DEFAULT_INSTANCE); }
    private Internal.LongList ts_ = emptyLongList();
    public List<Long> getTsList() { return ts_; }
    public int getTsCount() { return ts_.size(); }
    public static ShowColorResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(ShowColorResponse prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<ShowColorResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder addTs(long value) { copyOnWrite(); if (!instance.ts_.isModifiable()) instance.ts_ = mutableCopy(instance.ts_); instance.ts_.addLong(value); return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ShowColorResponse();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001%",
            new Object[] {"ts_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ShowColorResponse>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }
  public static final class ShowCropMask extends GeneratedMessageLite<ShowCropMask, ShowCropMask.Builder> {
    private static final ShowCropMask DEFAULT_INSTANCE = new ShowCropMask();
    private static volatile Parser<ShowCropMask> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(ShowCropMask.class, DEFAULT_INSTANCE); }
    private ZmqProtobufResponse.Mask mask_;
    public boolean hasMask() { return mask_ != null; }
    public ZmqProtobufResponse.Mask getMask() { return mask_ == null ? ZmqProtobufResponse.Mask.getDefaultInstance() : mask_; }
    public static ShowCropMask getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(ShowCropMask prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<ShowCropMask, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public ZmqProtobufResponse.Mask getMask() { return instance.getMask(); }
      public Builder setMask(ZmqProtobufResponse.Mask value) { value.getClass(); copyOnWrite(); instance.mask_ = value; return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ShowCropMask();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009",
            new Object[] {"mask_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ShowCropMask>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }
  public static final class ShowDebug extends GeneratedMessageLite<ShowDebug, ShowDebug.Builder> {
    private static final ShowDebug DEFAULT_INSTANCE = new ShowDebug();
    private static volatile Parser<ShowDebug> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(ShowDebug.class, DEFAULT_INSTANCE); }
    private int debugCase_ = 0;
    private Object debug_;
    public enum DebugCase { TEXT(1), MASK(2), DEBUG_NOT_SET(0); private final int value; DebugCase(int value) { this.value = value; }
      public static DebugCase forNumber(int value) { for (DebugCase c : values()) if (c.value == value) return c; return null; } }
    public DebugCase getDebugCase() { return DebugCase.forNumber(debugCase_); }
    public boolean hasText() { return debugCase_ == 1; }
    public ShowDebug.ShowText getText() { return debugCase_ == 1 ? (ShowDebug.ShowText) debug_ : ShowDebug.ShowText.getDefaultInstance(); }
    public boolean hasMask() { return debugCase_ == 2; }
    public ShowDebug.ShowMask getMask() { return debugCase_ == 2 ? (ShowDebug.ShowMask) debug_ : ShowDebug.ShowMask.getDefaultInstance(); }
    public static ShowDebug getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(ShowDebug prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<ShowDebug, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public ShowDebug.ShowText getText() { return instance.getText(); }
      public Builder setText(ShowDebug.ShowText value) { value.getClass(); copyOnWrite(); instance.debug_ = value; instance.debugCase_ = 1; return this; }
      public ShowDebug.ShowMask getMask() { return instance.getMask(); }
      public Builder setMask(ShowDebug.ShowMask value) { value.getClass(); copyOnWrite(); instance.debug_ = value; instance.debugCase_ = 2; return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ShowDebug();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000",
            new Object[] {"debug_", "debugCase_", ShowDebug.ShowText.class, ShowDebug.ShowMask.class});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ShowDebug>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
    public static final class ShowText extends GeneratedMessageLite<ShowText, ShowText.Builder> {
      private static final ShowText DEFAULT_INSTANCE = new ShowText();
      private static volatile Parser<ShowText> PARSER;
      static { GeneratedMessageLite.registerDefaultInstance(ShowText.class, DEFAULT_INSTANCE); }
      private String text_ = "";
      public String getText() { return text_; }
      public static ShowText getDefaultInstance() { return DEFAULT_INSTANCE; }
      public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
      public static Builder newBuilder(ShowText prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
      public static final class Builder extends GeneratedMessageLite.Builder<ShowText, Builder> {
        private Builder() { super(DEFAULT_INSTANCE); }
        public String getText() { return instance.getText(); }
        public Builder setText(String value) { value.getClass(); copyOnWrite(); instance.text_ = value; return this; }
      }
      @Override
      protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: return new ShowText();
          case NEW_BUILDER: return new Builder();
          case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208",
              new Object[] {"text_"});
          case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
          case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ShowText>(DEFAULT_INSTANCE); return PARSER;
          case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
          case SET_MEMOIZED_IS_INITIALIZED: return null;
        }
        throw new UnsupportedOperationException();
      }
    }
    public static final class ShowMask extends GeneratedMessageLite<ShowMask, ShowMask.Builder> {
      private static final ShowMask DEFAULT_INSTANCE = new ShowMask();
      private static volatile Parser<ShowMask> PARSER;
      static { GeneratedMessageLite.registerDefaultInstance(ShowMask.class, DEFAULT_INSTANCE); }
      private ZmqProtobufResponse.Mask m_;
      public boolean hasM() { return m_ != null; }
      public ZmqProtobufResponse.Mask getM() { return m_ == null ? ZmqProtobufResponse.Mask.getDefaultInstance() : m_; }
      private String id_ = "";
      public String getId() { return id_; }
      private String color_ = "";
      public String getColor() { return color_; }
      public static ShowMask getDefaultInstance() { return DEFAULT_INSTANCE; }
      public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
      public static Builder newBuilder(ShowMask prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
      public static final class Builder extends GeneratedMessageLite.Builder<ShowMask, Builder> {
        private Builder() { super(DEFAULT_INSTANCE); }
        public ZmqProtobufResponse.Mask getM() { return instance.getM(); }
        public Builder setM(ZmqProtobufResponse.Mask value) { value.getClass(); copyOnWrite(); instance.m_ = value; return this; }
        public String getId() { return instance.getId(); }
        public Builder setId(String value) { value.getClass(); copyOnWrite(); instance.id_ = value; return this; }
        public String getColor() { return instance.getColor(); }
        public Builder setColor(String value) { value.getClass(); copyOnWrite(); instance.color_ = value; return this; }
      }
      @Override
      protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: return new ShowMask();
          case NEW_BUILDER: return new Builder();
          case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0009\u0002\u0208\u0003\u0208",
              new Object[] {"m_", "id_", "color_"});
          case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
          case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ShowMask>(DEFAULT_INSTANCE); return PARSER;
          case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
          case SET_MEMOIZED_IS_INITIALIZED: return null;
        }
        throw new UnsupportedOperationException();
      }
    }
  }
  public static final class FaceLocation extends GeneratedMessageLite<FaceLocation, FaceLocation.Builder> {
    private static final FaceLocation DEFAULT_INSTANCE = new FaceLocation();
    private static volatile Parser<FaceLocation> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(FaceLocation.class, DEFAULT_INSTANCE); }
    private ZmqProtobufResponse.Mask wholeFace_;
    public boolean hasWholeFace() { return wholeFace_ != null; }
    public ZmqProtobufResponse.Mask getWholeFace() { return wholeFace_ == null ? ZmqProtobufResponse.Mask.getDefaultInstance() : wholeFace_; }
    private boolean faceOK_;
    public boolean getFaceOK() { return faceOK_; }
    public static FaceLocation getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(FaceLocation prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<FaceLocation, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public ZmqProtobufResponse.Mask getWholeFace() { return instance.getWholeFace(); }
      public Builder setWholeFace(ZmqProtobufResponse.Mask value) { value.getClass(); copyOnWrite(); instance.wholeFace_ = value; return this; }
      public boolean getFaceOK() { return instance.getFaceOK(); }
      public Builder setFaceOK(boolean value) { copyOnWrite(); instance.faceOK_ = value; return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new FaceLocation();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0007",
            new Object[] {"wholeFace_", "faceOK_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<FaceLocation>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }
  public static final class CameraViewTransform extends GeneratedMessageLite<CameraViewTransform, CameraViewTransform.Builder> {
    private static final CameraViewTransform DEFAULT_INSTANCE = new CameraViewTransform();
    private static volatile Parser<CameraViewTransform> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(CameraViewTransform.class, DEFAULT_INSTANCE); }
    private double zoomFactor_;
    public double getZoomFactor() { return zoomFactor_; }
    private ZmqProtobufResponse.Mask livenessFaceTarget_;
    public boolean hasLivenessFaceTarget() { return livenessFaceTarget_ != null; }
    public ZmqProtobufResponse.Mask getLivenessFaceTarget() { return livenessFaceTarget_ == null ? ZmqProtobufResponse.Mask.getDefaultInstance() : livenessFaceTarget_; }
    public static CameraViewTransform getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(CameraViewTransform prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<CameraViewTransform, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public double getZoomFactor() { return instance.getZoomFactor(); }
      public Builder setZoomFactor(double value) { copyOnWrite(); instance.zoomFactor_ = value; return this; }
      public ZmqProtobufResponse.Mask getLivenessFaceTarget() { return instance.getLivenessFaceTarget(); }
      public Builder setLivenessFaceTarget(ZmqProtobufResponse.Mask value) { value.getClass(); copyOnWrite(); instance.livenessFaceTarget_ = value; return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CameraViewTransform();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0000\u0002\u0009",
            new Object[] {"zoomFactor_", "livenessFaceTarget_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<CameraViewTransform>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }
  public static final class AdjustCropRequest extends GeneratedMessageLite<AdjustCropRequest, AdjustCropRequest.Builder> {
    private static final AdjustCropRequest DEFAULT_INSTANCE = new AdjustCropRequest();
    private static volatile Parser<AdjustCropRequest> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(AdjustCropRequest.class, DEFAULT_INSTANCE); }
    private ZmqProtobufResponse.Mask cropMask_;
    public boolean hasCropMask() { return cropMask_ != null; }
    public ZmqProtobufResponse.Mask getCropMask() { return cropMask_ == null ? ZmqProtobufResponse.Mask.getDefaultInstance() : cropMask_; }
    private ZmqProtobufResponse.Image source_;
    public boolean hasSource() { return source_ != null; }
    public ZmqProtobufResponse.Image getSource() { return source_ == null ? ZmqProtobufResponse.Image.getDefaultInstance() : source_; }
    public static AdjustCropRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(AdjustCropRequest prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<AdjustCropRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public ZmqProtobufResponse.Mask getCropMask() { return instance.getCropMask(); }
      public Builder setCropMask(ZmqProtobufResponse.Mask value) { value.getClass(); copyOnWrite(); instance.cropMask_ = value; return this; }
      public ZmqProtobufResponse.Image getSource() { return instance.getSource(); }
      public Builder setSource(ZmqProtobufResponse.Image value) { value.getClass(); copyOnWrite(); instance.source_ = value; return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new AdjustCropRequest();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0009",
            new Object[] {"cropMask_", "source_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<AdjustCropRequest>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }
  public static final class AdjustCropResponse extends GeneratedMessageLite<AdjustCropResponse, AdjustCropResponse.Builder> {
    private static final AdjustCropResponse DEFAULT_INSTANCE = new AdjustCropResponse();
    private static volatile Parser<AdjustCropResponse> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(AdjustCropResponse.class, DEFAULT_INSTANCE); }
    private int verdict_;
    public int getVerdictValue() { return verdict_; }
    public AdjustCropResponse.Verdict getVerdict() { AdjustCropResponse.Verdict result = AdjustCropResponse.Verdict.forNumber(verdict_); return result == null ? AdjustCropResponse.Verdict.UNRECOGNIZED : result; }
    private ZmqProtobufResponse.Mask cropMask_;
    public boolean hasCropMask() { return cropMask_ != null; }
    public ZmqProtobufResponse.Mask getCropMask() { return cropMask_ == null ? ZmqProtobufResponse.Mask.getDefaultInstance() : cropMask_; }
    public static AdjustCropResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(AdjustCropResponse prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<AdjustCropResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public AdjustCropResponse.Verdict getVerdict() { return instance.getVerdict(); }
      public Builder setVerdict(AdjustCropResponse.Verdict value) { copyOnWrite(); instance.verdict_ = value.getNumber(); return this; }
      public ZmqProtobufResponse.Mask getCropMask() { return instance.getCropMask(); }
      public Builder setCropMask(ZmqProtobufResponse.Mask value) { value.getClass(); copyOnWrite(); instance.cropMask_ = value; return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new AdjustCropResponse();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000c\u0002\u0009",
            new Object[] {"verdict_", "cropMask_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<AdjustCropResponse>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
    public enum Verdict implements Internal.EnumLite {
      ACCEPTED(0), REJECTED(1), UNRECOGNIZED(-1);
      private final int value;
      Verdict(int value) { this.value = value; }
      @Override public final int getNumber() { if (this == UNRECOGNIZED) throw new IllegalArgumentException("Can't get the number of an unknown enum value."); return value; }
      public static Verdict forNumber(int value) { return value >= 0 && value < 2 ? values()[value] : null; }
    }
  }
  public static final class ConfirmRequest extends GeneratedMessageLite<ConfirmRequest, ConfirmRequest.Builder> {
    private static final ConfirmRequest DEFAULT_INSTANCE = new ConfirmRequest();
    private static volatile Parser<ConfirmRequest> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(ConfirmRequest.class, DEFAULT_INSTANCE); }
    private ZmqProtobufResponse.ProcessingResult data_;
    public boolean hasData() { return data_ != null; }
    public ZmqProtobufResponse.ProcessingResult getData() { return data_ == null ? ZmqProtobufResponse.ProcessingResult.getDefaultInstance() : data_; }
    public static ConfirmRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(ConfirmRequest prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<ConfirmRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public ZmqProtobufResponse.ProcessingResult getData() { return instance.getData(); }
      public Builder setData(ZmqProtobufResponse.ProcessingResult value) { value.getClass(); copyOnWrite(); instance.data_ = value; return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ConfirmRequest();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009",
            new Object[] {"data_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ConfirmRequest>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }
  public static final class ConfirmResponse extends GeneratedMessageLite<ConfirmResponse, ConfirmResponse.Builder> {
    private static final ConfirmResponse DEFAULT_INSTANCE = new ConfirmResponse();
    private static volatile Parser<ConfirmResponse> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(ConfirmResponse.class, DEFAULT_INSTANCE); }
    private int verdict_;
    public int getVerdictValue() { return verdict_; }
    public ConfirmResponse.Verdict getVerdict() { ConfirmResponse.Verdict result = ConfirmResponse.Verdict.forNumber(verdict_); return result == null ? ConfirmResponse.Verdict.UNRECOGNIZED : result; }
    public static ConfirmResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(ConfirmResponse prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<ConfirmResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public ConfirmResponse.Verdict getVerdict() { return instance.getVerdict(); }
      public Builder setVerdict(ConfirmResponse.Verdict value) { copyOnWrite(); instance.verdict_ = value.getNumber(); return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ConfirmResponse();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000c",
            new Object[] {"verdict_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ConfirmResponse>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
    public enum Verdict implements Internal.EnumLite {
      ACCEPTED(0), REJECTED(1), UNRECOGNIZED(-1);
      private final int value;
      Verdict(int value) { this.value = value; }
      @Override public final int getNumber() { if (this == UNRECOGNIZED) throw new IllegalArgumentException("Can't get the number of an unknown enum value."); return value; }
      public static Verdict forNumber(int value) { return value >= 0 && value < 2 ? values()[value] : null; }
    }
  }
  public static final class ViewSize extends GeneratedMessageLite<ViewSize, ViewSize.Builder> {
    private static final ViewSize DEFAULT_INSTANCE = new ViewSize();
    private static volatile Parser<ViewSize> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(ViewSize.class, DEFAULT_INSTANCE); }
    private int orientation_;
    public int getOrientationValue() { return orientation_; }
    public eRotation.Rotation getOrientation() { eRotation.Rotation result = eRotation.Rotation.forNumber(orientation_); return result == null ? eRotation.Rotation.UNRECOGNIZED : result; }
    private Size size_;
    public boolean hasSize() { return size_ != null; }
    public Size getSize() { return size_ == null ? Size.getDefaultInstance() : size_; }
    public static ViewSize getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(ViewSize prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<ViewSize, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public eRotation.Rotation getOrientation() { return instance.getOrientation(); }
      public Builder setOrientation(eRotation.Rotation value) { copyOnWrite(); instance.orientation_ = value.getNumber(); return this; }
      public Size getSize() { return instance.getSize(); }
      public Builder setSize(Size value) { value.getClass(); copyOnWrite(); instance.size_ = value; return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ViewSize();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000c\u0002\u0009",
            new Object[] {"orientation_", "size_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ViewSize>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }
  public static final class Camera extends GeneratedMessageLite<Camera, Camera.Builder> {
    private static final Camera DEFAULT_INSTANCE = new Camera();
    private static volatile Parser<Camera> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(Camera.class, DEFAULT_INSTANCE); }
    private String id_ = "";
    public String getId() { return id_; }
    private String modelName_ = "";
    public String getModelName() { return modelName_; }
    private boolean flash_;
    public boolean getFlash() { return flash_; }
    private int orientation_;
    public int getOrientationValue() { return orientation_; }
    public eOrientation.Orientation getOrientation() { eOrientation.Orientation result = eOrientation.Orientation.forNumber(orientation_); return result == null ? eOrientation.Orientation.UNRECOGNIZED : result; }
    private int rotation_;
    public int getRotationValue() { return rotation_; }
    public eRotation.Rotation getRotation() { eRotation.Rotation result = eRotation.Rotation.forNumber(rotation_); return result == null ? eRotation.Rotation.UNRECOGNIZED : result; }
    private Internal.IntList tags_ = emptyIntList();
    public List<Integer> getTagsValueList() { return tags_; }
    public int getTagsCount() { return tags_.size(); }
    private Internal.ProtobufList<Size> pictureSizeList_ = emptyProtobufList();
    public List<Size> getPictureSizeListList() { return pictureSizeList_; }
    public Size getPictureSizeList(int index) { return pictureSizeList_.get(index); }
    public int getPictureSizeListCount() { return pictureSizeList_.size(); }
    private Internal.ProtobufList<Size> previewSizeList_ = emptyProtobufList();
    public List<Size> getPreviewSizeListList() { return previewSizeList_; }
    public Size getPreviewSizeList(int index) { return previewSizeList_.get(index); }
    public int getPreviewSizeListCount() { return previewSizeList_.size(); }
    private Internal.ProtobufList<Size> videoSizeList_ = emptyProtobufList();
    public List<Size> getVideoSizeListList() { return videoSizeList_; }
    public Size getVideoSizeList(int index) { return videoSizeList_.get(index); }
    public int getVideoSizeListCount() { return videoSizeList_.size(); }
    private int imageFormat_;
    public int getImageFormatValue() { return imageFormat_; }
    public ZmqProtobufResponse.eImageFormat.ImageFormat getImageFormat() { ZmqProtobufResponse.eImageFormat.ImageFormat result = ZmqProtobufResponse.eImageFormat.ImageFormat.forNumber(imageFormat_); return result == null ? ZmqProtobufResponse.eImageFormat.ImageFormat.UNRECOGNIZED : result; }
    private int videoFormat_;
    public int getVideoFormatValue() { return videoFormat_; }
    public eVideoFormat.VideoFormat getVideoFormat() { eVideoFormat.VideoFormat result = eVideoFormat.VideoFormat.forNumber(videoFormat_); return result == null ? eVideoFormat.VideoFormat.UNRECOGNIZED : result; }
    private boolean canRecordAndGrabPreviews_;
    public boolean getCanRecordAndGrabPreviews() { return canRecordAndGrabPreviews_; }
    private double zoomFactorCorrection_;
    public double getZoomFactorCorrection() { return zoomFactorCorrection_; }
    private Internal.ProtobufList<KeyValue> miscParams_ = emptyProtobufList();
    public List<KeyValue> getMiscParamsList() { return miscParams_; }
    public KeyValue getMiscParams(int index) { return miscParams_.get(index); }
    public int getMiscParamsCount() { return miscParams_.size(); }
    public static Camera getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(Camera prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<Camera, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public String getId() { return instance.getId(); }
      public Builder setId(String value) { value.getClass(); copyOnWrite(); instance.id_ = value; return this; }
      public String getModelName() { return instance.getModelName(); }
      public Builder setModelName(String value) { value.getClass(); copyOnWrite(); instance.modelName_ = value; return this; }
      public boolean getFlash() { return instance.getFlash(); }
      public Builder setFlash(boolean value) { copyOnWrite(); instance.flash_ = value; return this; }
      public eOrientation.Orientation getOrientation() { return instance.getOrientation(); }
      public Builder setOrientation(eOrientation.Orientation value) { copyOnWrite(); instance.orientation_ = value.getNumber(); return this; }
      public eRotation.Rotation getRotation() { return instance.getRotation(); }
      public Builder setRotation(eRotation.Rotation value) { copyOnWrite(); instance.rotation_ = value.getNumber(); return this; }
      public Builder addTags(Camera.Tag value) { copyOnWrite(); if (!instance.tags_.isModifiable()) instance.tags_ = mutableCopy(instance.tags_); instance.tags_.addInt(value.getNumber()); return this; }
      public Builder addPictureSizeList(Size value) { value.getClass(); copyOnWrite(); if (!instance.pictureSizeList_.isModifiable()) instance.pictureSizeList_ = mutableCopy(instance.pictureSizeList_); instance.pictureSizeList_.add(value); return this; }
      public Builder addPictureSizeList(int index, Size value) { value.getClass(); copyOnWrite(); if (!instance.pictureSizeList_.isModifiable()) instance.pictureSizeList_ = mutableCopy(instance.pictureSizeList_); instance.pictureSizeList_.add(index, value); return this; }
      public Builder addAllPictureSizeList(Iterable<? extends Size> values) { copyOnWrite(); if (!instance.pictureSizeList_.isModifiable()) instance.pictureSizeList_ = mutableCopy(instance.pictureSizeList_); AbstractMessageLite.addAll(values, instance.pictureSizeList_); return this; }
      public Builder addPreviewSizeList(Size value) { value.getClass(); copyOnWrite(); if (!instance.previewSizeList_.isModifiable()) instance.previewSizeList_ = mutableCopy(instance.previewSizeList_); instance.previewSizeList_.add(value); return this; }
      public Builder addPreviewSizeList(int index, Size value) { value.getClass(); copyOnWrite(); if (!instance.previewSizeList_.isModifiable()) instance.previewSizeList_ = mutableCopy(instance.previewSizeList_); instance.previewSizeList_.add(index, value); return this; }
      public Builder addAllPreviewSizeList(Iterable<? extends Size> values) { copyOnWrite(); if (!instance.previewSizeList_.isModifiable()) instance.previewSizeList_ = mutableCopy(instance.previewSizeList_); AbstractMessageLite.addAll(values, instance.previewSizeList_); return this; }
      public Builder addVideoSizeList(Size value) { value.getClass(); copyOnWrite(); if (!instance.videoSizeList_.isModifiable()) instance.videoSizeList_ = mutableCopy(instance.videoSizeList_); instance.videoSizeList_.add(value); return this; }
      public Builder addVideoSizeList(int index, Size value) { value.getClass(); copyOnWrite(); if (!instance.videoSizeList_.isModifiable()) instance.videoSizeList_ = mutableCopy(instance.videoSizeList_); instance.videoSizeList_.add(index, value); return this; }
      public Builder addAllVideoSizeList(Iterable<? extends Size> values) { copyOnWrite(); if (!instance.videoSizeList_.isModifiable()) instance.videoSizeList_ = mutableCopy(instance.videoSizeList_); AbstractMessageLite.addAll(values, instance.videoSizeList_); return this; }
      public ZmqProtobufResponse.eImageFormat.ImageFormat getImageFormat() { return instance.getImageFormat(); }
      public Builder setImageFormat(ZmqProtobufResponse.eImageFormat.ImageFormat value) { copyOnWrite(); instance.imageFormat_ = value.getNumber(); return this; }
      public eVideoFormat.VideoFormat getVideoFormat() { return instance.getVideoFormat(); }
      public Builder setVideoFormat(eVideoFormat.VideoFormat value) { copyOnWrite(); instance.videoFormat_ = value.getNumber(); return this; }
      public boolean getCanRecordAndGrabPreviews() { return instance.getCanRecordAndGrabPreviews(); }
      public Builder setCanRecordAndGrabPreviews(boolean value) { copyOnWrite(); instance.canRecordAndGrabPreviews_ = value; return this; }
      public double getZoomFactorCorrection() { return instance.getZoomFactorCorrection(); }
      public Builder setZoomFactorCorrection(double value) { copyOnWrite(); instance.zoomFactorCorrection_ = value; return this; }
      public Builder addMiscParams(KeyValue value) { value.getClass(); copyOnWrite(); if (!instance.miscParams_.isModifiable()) instance.miscParams_ = mutableCopy(instance.miscParams_); instance.miscParams_.add(value); return this; }
      public Builder addMiscParams(int index, KeyValue value) { value.getClass(); copyOnWrite(); if (!instance.miscParams_.isModifiable()) instance.miscParams_ = mutableCopy(instance.miscParams_); instance.miscParams_.add(index, value); return this; }
      public Builder addAllMiscParams(Iterable<? extends KeyValue> values) { copyOnWrite(); if (!instance.miscParams_.isModifiable()) instance.miscParams_ = mutableCopy(instance.miscParams_); AbstractMessageLite.addAll(values, instance.miscParams_); return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new Camera();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000e\u0000\u0000\u0001\u000e\u000e\u0000\u0005\u0000\u0001\u0208\u0002\u0208\u0003\u0007\u0004\u000c\u0005\u000c\u0006,\u0007\u001b\u0008\u001b\u0009\u001b\n\u000c\u000b\u000c\u000c\u0007\r\u0000\u000e\u001b",
            new Object[] {"id_", "modelName_", "flash_", "orientation_", "rotation_", "tags_", "pictureSizeList_", Size.class, "previewSizeList_", Size.class, "videoSizeList_", Size.class, "imageFormat_", "videoFormat_", "canRecordAndGrabPreviews_", "zoomFactorCorrection_", "miscParams_", KeyValue.class});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<Camera>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
    public enum Tag implements Internal.EnumLite {
      BACK(0), FRONT(1), UNRECOGNIZED(-1);
      private final int value;
      Tag(int value) { this.value = value; }
      @Override public final int getNumber() { if (this == UNRECOGNIZED) throw new IllegalArgumentException("Can't get the number of an unknown enum value."); return value; }
      public static Tag forNumber(int value) { return value >= 0 && value < 2 ? values()[value] : null; }
    }
  }
  public static final class CameraParameters extends GeneratedMessageLite<CameraParameters, CameraParameters.Builder> {
    private static final CameraParameters DEFAULT_INSTANCE = new CameraParameters();
    private static volatile Parser<CameraParameters> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(CameraParameters.class, DEFAULT_INSTANCE); }
    private Internal.ProtobufList<Camera> cameras_ = emptyProtobufList();
    public List<Camera> getCamerasList() { return cameras_; }
    public Camera getCameras(int index) { return cameras_.get(index); }
    public int getCamerasCount() { return cameras_.size(); }
    public static CameraParameters getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(CameraParameters prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<CameraParameters, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder addCameras(Camera value) { value.getClass(); copyOnWrite(); if (!instance.cameras_.isModifiable()) instance.cameras_ = mutableCopy(instance.cameras_); instance.cameras_.add(value); return this; }
      public Builder addCameras(int index, Camera value) { value.getClass(); copyOnWrite(); if (!instance.cameras_.isModifiable()) instance.cameras_ = mutableCopy(instance.cameras_); instance.cameras_.add(index, value); return this; }
      public Builder addAllCameras(Iterable<? extends Camera> values) { copyOnWrite(); if (!instance.cameras_.isModifiable()) instance.cameras_ = mutableCopy(instance.cameras_); AbstractMessageLite.addAll(values, instance.cameras_); return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CameraParameters();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b",
            new Object[] {"cameras_", Camera.class});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<CameraParameters>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }
  public static final class CameraRequest extends GeneratedMessageLite<CameraRequest, CameraRequest.Builder> {
    private static final CameraRequest DEFAULT_INSTANCE = new CameraRequest();
    private static volatile Parser<CameraRequest> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(CameraRequest.class, DEFAULT_INSTANCE); }
    private String id_ = "";
    public String getId() { return id_; }
    private Size pictureSize_;
    public boolean hasPictureSize() { return pictureSize_ != null; }
    public Size getPictureSize() { return pictureSize_ == null ? Size.getDefaultInstance() : pictureSize_; }
    private Size previewSize_;
    public boolean hasPreviewSize() { return previewSize_ != null; }
    public Size getPreviewSize() { return previewSize_ == null ? Size.getDefaultInstance() : previewSize_; }
    public static CameraRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(CameraRequest prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<CameraRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public String getId() { return instance.getId(); }
      public Builder setId(String value) { value.getClass(); copyOnWrite(); instance.id_ = value; return this; }
      public Size getPictureSize() { return instance.getPictureSize(); }
      public Builder setPictureSize(Size value) { value.getClass(); copyOnWrite(); instance.pictureSize_ = value; return this; }
      public Size getPreviewSize() { return instance.getPreviewSize(); }
      public Builder setPreviewSize(Size value) { value.getClass(); copyOnWrite(); instance.previewSize_ = value; return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CameraRequest();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0009\u0003\u0009",
            new Object[] {"id_", "pictureSize_", "previewSize_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<CameraRequest>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }
  public static final class CameraResponse extends GeneratedMessageLite<CameraResponse, CameraResponse.Builder> {
    private static final CameraResponse DEFAULT_INSTANCE = new CameraResponse();
    private static volatile Parser<CameraResponse> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(CameraResponse.class, DEFAULT_INSTANCE); }
    private boolean ok_;
    public boolean getOk() { return ok_; }
    private double hFov_;
    public double getHFov() { return hFov_; }
    private String reason_ = "";
    public String getReason() { return reason_; }
    public static CameraResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(CameraResponse prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<CameraResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public boolean getOk() { return instance.getOk(); }
      public Builder setOk(boolean value) { copyOnWrite(); instance.ok_ = value; return this; }
      public double getHFov() { return instance.getHFov(); }
      public Builder setHFov(double value) { copyOnWrite(); instance.hFov_ = value; return this; }
      public String getReason() { return instance.getReason(); }
      public Builder setReason(String value) { value.getClass(); copyOnWrite(); instance.reason_ = value; return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CameraResponse();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0007\u0002\u0000\u0003\u0208",
            new Object[] {"ok_", "hFov_", "reason_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<CameraResponse>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }
  public static final class ImageMetadata extends GeneratedMessageLite<ImageMetadata, ImageMetadata.Builder> {
    private static final ImageMetadata DEFAULT_INSTANCE = new ImageMetadata();
    private static volatile Parser<ImageMetadata> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(ImageMetadata.class, DEFAULT_INSTANCE); }
    private int width_;
    public int getWidth() { return width_; }
    private int height_;
    public int getHeight() { return height_; }
    private long captureTs_;
    public long getCaptureTs() { return captureTs_; }
    private int format_;
    public int getFormatValue() { return format_; }
    public ZmqProtobufResponse.eImageFormat.ImageFormat getFormat() { ZmqProtobufResponse.eImageFormat.ImageFormat result = ZmqProtobufResponse.eImageFormat.ImageFormat.forNumber(format_); return result == null ? ZmqProtobufResponse.eImageFormat.ImageFormat.UNRECOGNIZED : result; }
    public static ImageMetadata getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(ImageMetadata prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<ImageMetadata, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public int getWidth() { return instance.getWidth(); }
      public Builder setWidth(int value) { copyOnWrite(); instance.width_ = value; return this; }
      public int getHeight() { return instance.getHeight(); }
      public Builder setHeight(int value) { copyOnWrite(); instance.height_ = value; return this; }
      public long getCaptureTs() { return instance.getCaptureTs(); }
      public Builder setCaptureTs(long value) { copyOnWrite(); instance.captureTs_ = value; return this; }
      public ZmqProtobufResponse.eImageFormat.ImageFormat getFormat() { return instance.getFormat(); }
      public Builder setFormat(ZmqProtobufResponse.eImageFormat.ImageFormat value) { copyOnWrite(); instance.format_ = value.getNumber(); return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ImageMetadata();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0002\u0004\u000c",
            new Object[] {"width_", "height_", "captureTs_", "format_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ImageMetadata>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }
  public static final class StartAudioVideoCapture extends GeneratedMessageLite<StartAudioVideoCapture, StartAudioVideoCapture.Builder> {
    private static final StartAudioVideoCapture DEFAULT_INSTANCE = new StartAudioVideoCapture();
    private static volatile Parser<StartAudioVideoCapture> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(StartAudioVideoCapture.class, DEFAULT_INSTANCE); }
    private int videoActionId_;
    public int getVideoActionId() { return videoActionId_; }
    private double fps_;
    public double getFps() { return fps_; }
    private boolean withAudio_;
    public boolean getWithAudio() { return withAudio_; }
    private boolean stream_;
    public boolean getStream() { return stream_; }
    public static StartAudioVideoCapture getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(StartAudioVideoCapture prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<StartAudioVideoCapture, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public int getVideoActionId() { return instance.getVideoActionId(); }
      public Builder setVideoActionId(int value) { copyOnWrite(); instance.videoActionId_ = value; return this; }
      public double getFps() { return instance.getFps(); }
      public Builder setFps(double value) { copyOnWrite(); instance.fps_ = value; return this; }
      public boolean getWithAudio() { return instance.getWithAudio(); }
      public Builder setWithAudio(boolean value) { copyOnWrite(); instance.withAudio_ = value; return this; }
      public boolean getStream() { return instance.getStream(); }
      public Builder setStream(boolean value) { copyOnWrite(); instance.stream_ = value; return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new StartAudioVideoCapture();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0000\u0003\u0007\u0004\u0007",
            new Object[] {"videoActionId_", "fps_", "withAudio_", "stream_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<StartAudioVideoCapture>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }
  public static final class StartAudioVideoCaptureResponse extends GeneratedMessageLite<StartAudioVideoCaptureResponse, StartAudioVideoCaptureResponse.Builder> {
    private static final StartAudioVideoCaptureResponse DEFAULT_INSTANCE = new StartAudioVideoCaptureResponse();
    private static volatile Parser<StartAudioVideoCaptureResponse> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(StartAudioVideoCaptureResponse.class, DEFAULT_INSTANCE); }
    private boolean ok_;
    public boolean getOk() { return ok_; }
    private long tsStarted_;
    public long getTsStarted() { return tsStarted_; }
    private String reason_ = "";
    public String getReason() { return reason_; }
    private int videoActionId_;
    public int getVideoActionId() { return videoActionId_; }
    public static StartAudioVideoCaptureResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(StartAudioVideoCaptureResponse prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<StartAudioVideoCaptureResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public boolean getOk() { return instance.getOk(); }
      public Builder setOk(boolean value) { copyOnWrite(); instance.ok_ = value; return this; }
      public long getTsStarted() { return instance.getTsStarted(); }
      public Builder setTsStarted(long value) { copyOnWrite(); instance.tsStarted_ = value; return this; }
      public String getReason() { return instance.getReason(); }
      public Builder setReason(String value) { value.getClass(); copyOnWrite(); instance.reason_ = value; return this; }
      public int getVideoActionId() { return instance.getVideoActionId(); }
      public Builder setVideoActionId(int value) { copyOnWrite(); instance.videoActionId_ = value; return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new StartAudioVideoCaptureResponse();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0007\u0002\u0002\u0003\u0208\u0004\u0004",
            new Object[] {"ok_", "tsStarted_", "reason_", "videoActionId_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<StartAudioVideoCaptureResponse>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }
  public static final class StopAudioVideoCapture extends GeneratedMessageLite<StopAudioVideoCapture, StopAudioVideoCapture.Builder> {
    private static final StopAudioVideoCapture DEFAULT_INSTANCE = new StopAudioVideoCapture();
    private static volatile Parser<StopAudioVideoCapture> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(StopAudioVideoCapture.class, DEFAULT_INSTANCE); }
    private int videoActionId_;
    public int getVideoActionId() { return videoActionId_; }
    public static StopAudioVideoCapture getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(StopAudioVideoCapture prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<StopAudioVideoCapture, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public int getVideoActionId() { return instance.getVideoActionId(); }
      public Builder setVideoActionId(int value) { copyOnWrite(); instance.videoActionId_ = value; return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new StopAudioVideoCapture();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004",
            new Object[] {"videoActionId_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<StopAudioVideoCapture>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }
  public static final class CapturedAudioVideo extends GeneratedMessageLite<CapturedAudioVideo, CapturedAudioVideo.Builder> {
    private static final CapturedAudioVideo DEFAULT_INSTANCE = new CapturedAudioVideo();
    private static volatile Parser<CapturedAudioVideo> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(CapturedAudioVideo.class, DEFAULT_INSTANCE); }
    private String path_ = "";
    public String getPath() { return path_; }
    private int format_;
    public int getFormatValue() { return format_; }
    public eVideoFormat.VideoFormat getFormat() { eVideoFormat.VideoFormat result = eVideoFormat.VideoFormat.forNumber(format_); return result == null ? eVideoFormat.VideoFormat.UNRECOGNIZED : result; }
    private boolean videoInViewOrientation_;
    public boolean getVideoInViewOrientation() { return videoInViewOrientation_; }
    public static CapturedAudioVideo getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(CapturedAudioVideo prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<CapturedAudioVideo, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public String getPath() { return instance.getPath(); }
      public Builder setPath(String value) { value.getClass(); copyOnWrite(); instance.path_ = value; return this; }
      public eVideoFormat.VideoFormat getFormat() { return instance.getFormat(); }
      public Builder setFormat(eVideoFormat.VideoFormat value) { copyOnWrite(); instance.format_ = value.getNumber(); return this; }
      public boolean getVideoInViewOrientation() { return instance.getVideoInViewOrientation(); }
      public Builder setVideoInViewOrientation(boolean value) { copyOnWrite(); instance.videoInViewOrientation_ = value; return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CapturedAudioVideo();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u000c\u0003\u0007",
            new Object[] {"path_", "format_", "videoInViewOrientation_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<CapturedAudioVideo>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }
  public static final class StopAudioVideoCaptureResponse extends GeneratedMessageLite<StopAudioVideoCaptureResponse, StopAudioVideoCaptureResponse.Builder> {
    private static final StopAudioVideoCaptureResponse DEFAULT_INSTANCE = new StopAudioVideoCaptureResponse();
    private static volatile Parser<StopAudioVideoCaptureResponse> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(StopAudioVideoCaptureResponse.class, DEFAULT_INSTANCE); }
    private CapturedAudioVideo video_;
    public boolean hasVideo() { return video_ != null; }
    public CapturedAudioVideo getVideo() { return video_ == null ? CapturedAudioVideo.getDefaultInstance() : video_; }
    private int videoActionId_;
    public int getVideoActionId() { return videoActionId_; }
    public static StopAudioVideoCaptureResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(StopAudioVideoCaptureResponse prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<StopAudioVideoCaptureResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public CapturedAudioVideo getVideo() { return instance.getVideo(); }
      public Builder setVideo(CapturedAudioVideo value) { value.getClass(); copyOnWrite(); instance.video_ = value; return this; }
      public int getVideoActionId() { return instance.getVideoActionId(); }
      public Builder setVideoActionId(int value) { copyOnWrite(); instance.videoActionId_ = value; return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new StopAudioVideoCaptureResponse();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0004",
            new Object[] {"video_", "videoActionId_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<StopAudioVideoCaptureResponse>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }
  public static final class DeviceParameters extends GeneratedMessageLite<DeviceParameters, DeviceParameters.Builder> {
    private static final DeviceParameters DEFAULT_INSTANCE = new DeviceParameters();
    private static volatile Parser<DeviceParameters> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(DeviceParameters.class, DEFAULT_INSTANCE); }
    private String phoneUID_ = "";
    public String getPhoneUID() { return phoneUID_; }
    private String installationUID_ = "";
    public String getInstallationUID() { return installationUID_; }
    private String applicationId_ = "";
    public String getApplicationId() { return applicationId_; }
    private String applicationVersion_ = "";
    public String getApplicationVersion() { return applicationVersion_; }
    private String phoneProcessorInfos_ = "";
    public String getPhoneProcessorInfos() { return phoneProcessorInfos_; }
    private String phoneModel_ = "";
    public String getPhoneModel() { return phoneModel_; }
    private String phoneOSVersion_ = "";
    public String getPhoneOSVersion() { return phoneOSVersion_; }
    private String sdkName_ = "";
    public String getSdkName() { return sdkName_; }
    private String sdkVersion_ = "";
    public String getSdkVersion() { return sdkVersion_; }
    private String buildInformation_ = "";
    public String getBuildInformation() { return buildInformation_; }
    public static DeviceParameters getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(DeviceParameters prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<DeviceParameters, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public String getPhoneUID() { return instance.getPhoneUID(); }
      public Builder setPhoneUID(String value) { value.getClass(); copyOnWrite(); instance.phoneUID_ = value; return this; }
      public String getInstallationUID() { return instance.getInstallationUID(); }
      public Builder setInstallationUID(String value) { value.getClass(); copyOnWrite(); instance.installationUID_ = value; return this; }
      public String getApplicationId() { return instance.getApplicationId(); }
      public Builder setApplicationId(String value) { value.getClass(); copyOnWrite(); instance.applicationId_ = value; return this; }
      public String getApplicationVersion() { return instance.getApplicationVersion(); }
      public Builder setApplicationVersion(String value) { value.getClass(); copyOnWrite(); instance.applicationVersion_ = value; return this; }
      public String getPhoneProcessorInfos() { return instance.getPhoneProcessorInfos(); }
      public Builder setPhoneProcessorInfos(String value) { value.getClass(); copyOnWrite(); instance.phoneProcessorInfos_ = value; return this; }
      public String getPhoneModel() { return instance.getPhoneModel(); }
      public Builder setPhoneModel(String value) { value.getClass(); copyOnWrite(); instance.phoneModel_ = value; return this; }
      public String getPhoneOSVersion() { return instance.getPhoneOSVersion(); }
      public Builder setPhoneOSVersion(String value) { value.getClass(); copyOnWrite(); instance.phoneOSVersion_ = value; return this; }
      public String getSdkName() { return instance.getSdkName(); }
      public Builder setSdkName(String value) { value.getClass(); copyOnWrite(); instance.sdkName_ = value; return this; }
      public String getSdkVersion() { return instance.getSdkVersion(); }
      public Builder setSdkVersion(String value) { value.getClass(); copyOnWrite(); instance.sdkVersion_ = value; return this; }
      public String getBuildInformation() { return instance.getBuildInformation(); }
      public Builder setBuildInformation(String value) { value.getClass(); copyOnWrite(); instance.buildInformation_ = value; return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new DeviceParameters();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\u0008\u0208\u0009\u0208\n\u0208",
            new Object[] {"phoneUID_", "installationUID_", "applicationId_", "applicationVersion_", "phoneProcessorInfos_", "phoneModel_", "phoneOSVersion_", "sdkName_", "sdkVersion_", "buildInformation_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<DeviceParameters>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }
  public static final class DeviceMotion extends GeneratedMessageLite<DeviceMotion, DeviceMotion.Builder> {
    private static final DeviceMotion DEFAULT_INSTANCE = new DeviceMotion();
    private static volatile Parser<DeviceMotion> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(DeviceMotion.class, DEFAULT_INSTANCE); }
    private float x_;
    public float getX() { return x_; }
    private float y_;
    public float getY() { return y_; }
    private float z_;
    public float getZ() { return z_; }
    public static DeviceMotion getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(DeviceMotion prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<DeviceMotion, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public float getX() { return instance.getX(); }
      public Builder setX(float value) { copyOnWrite(); instance.x_ = value; return this; }
      public float getY() { return instance.getY(); }
      public Builder setY(float value) { copyOnWrite(); instance.y_ = value; return this; }
      public float getZ() { return instance.getZ(); }
      public Builder setZ(float value) { copyOnWrite(); instance.z_ = value; return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new DeviceMotion();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0001\u0002\u0001\u0003\u0001",
            new Object[] {"x_", "y_", "z_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<DeviceMotion>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }
  public static final class SensorParameters extends GeneratedMessageLite<SensorParameters, SensorParameters.Builder> {
    private static final SensorParameters DEFAULT_INSTANCE = new SensorParameters();
    private static volatile Parser<SensorParameters> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(SensorParameters.class, DEFAULT_INSTANCE); }
    private boolean sensorAvailable_;
    public boolean getSensorAvailable() { return sensorAvailable_; }
    public static SensorParameters getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(SensorParameters prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<SensorParameters, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public boolean getSensorAvailable() { return instance.getSensorAvailable(); }
      public Builder setSensorAvailable(boolean value) { copyOnWrite(); instance.sensorAvailable_ = value; return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new SensorParameters();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007",
            new Object[] {"sensorAvailable_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<SensorParameters>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }
  public static final class SensorMeasurement extends GeneratedMessageLite<SensorMeasurement, SensorMeasurement.Builder> {
    private static final SensorMeasurement DEFAULT_INSTANCE = new SensorMeasurement();
    private static volatile Parser<SensorMeasurement> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(SensorMeasurement.class, DEFAULT_INSTANCE); }
    private String exposureTime_ = "";
    public String getExposureTime() { return exposureTime_; }
    private String aperture_ = "";
    public String getAperture() { return aperture_; }
    private String sensitivity_ = "";
    public String getSensitivity() { return sensitivity_; }
    public static SensorMeasurement getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(SensorMeasurement prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<SensorMeasurement, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public String getExposureTime() { return instance.getExposureTime(); }
      public Builder setExposureTime(String value) { value.getClass(); copyOnWrite(); instance.exposureTime_ = value; return this; }
      public String getAperture() { return instance.getAperture(); }
      public Builder setAperture(String value) { value.getClass(); copyOnWrite(); instance.aperture_ = value; return this; }
      public String getSensitivity() { return instance.getSensitivity(); }
      public Builder setSensitivity(String value) { value.getClass(); copyOnWrite(); instance.sensitivity_ = value; return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new SensorMeasurement();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208",
            new Object[] {"exposureTime_", "aperture_", "sensitivity_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<SensorMeasurement>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }
  public static final class Measurement extends GeneratedMessageLite<Measurement, Measurement.Builder> {
    private static final Measurement DEFAULT_INSTANCE = new Measurement();
    private static volatile Parser<Measurement> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(Measurement.class, DEFAULT_INSTANCE); }
    private float screenBrightness_;
    public float getScreenBrightness() { return screenBrightness_; }
    private SensorMeasurement sensor_;
    public boolean hasSensor() { return sensor_ != null; }
    public SensorMeasurement getSensor() { return sensor_ == null ? SensorMeasurement.getDefaultInstance() : sensor_; }
    public static Measurement getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(Measurement prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<Measurement, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public float getScreenBrightness() { return instance.getScreenBrightness(); }
      public Builder setScreenBrightness(float value) { copyOnWrite(); instance.screenBrightness_ = value; return this; }
      public SensorMeasurement getSensor() { return instance.getSensor(); }
      public Builder setSensor(SensorMeasurement value) { value.getClass(); copyOnWrite(); instance.sensor_ = value; return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new Measurement();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0001\u0002\u0009",
            new Object[] {"screenBrightness_", "sensor_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<Measurement>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }
  public static final class ImageFormatRequirement extends GeneratedMessageLite<ImageFormatRequirement, ImageFormatRequirement.Builder> {
    private static final ImageFormatRequirement DEFAULT_INSTANCE = new ImageFormatRequirement();
    private static volatile Parser<ImageFormatRequirement> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(ImageFormatRequirement.class, DEFAULT_INSTANCE); }
    private boolean required_;
    public boolean getRequired() { return required_; }
    private int format_;
    public int getFormatValue() { return format_; }
    public ZmqProtobufResponse.eImageFormat.ImageFormat getFormat() { ZmqProtobufResponse.eImageFormat.ImageFormat result = ZmqProtobufResponse.eImageFormat.ImageFormat.forNumber(format_); return result == null ? ZmqProtobufResponse.eImageFormat.ImageFormat.UNRECOGNIZED : result; }
    private int maxPictureFilesize_;
    public int getMaxPictureFilesize() { return maxPictureFilesize_; }
    public static ImageFormatRequirement getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(ImageFormatRequirement prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<ImageFormatRequirement, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public boolean getRequired() { return instance.getRequired(); }
      public Builder setRequired(boolean value) { copyOnWrite(); instance.required_ = value; return this; }
      public ZmqProtobufResponse.eImageFormat.ImageFormat getFormat() { return instance.getFormat(); }
      public Builder setFormat(ZmqProtobufResponse.eImageFormat.ImageFormat value) { copyOnWrite(); instance.format_ = value.getNumber(); return this; }
      public int getMaxPictureFilesize() { return instance.getMaxPictureFilesize(); }
      public Builder setMaxPictureFilesize(int value) { copyOnWrite(); instance.maxPictureFilesize_ = value; return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ImageFormatRequirement();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0007\u0002\u000c\u0003\u0004",
            new Object[] {"required_", "format_", "maxPictureFilesize_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ImageFormatRequirement>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }
  public static final class ImageStepFormatRequirement extends GeneratedMessageLite<ImageStepFormatRequirement, ImageStepFormatRequirement.Builder> {
    private static final ImageStepFormatRequirement DEFAULT_INSTANCE = new ImageStepFormatRequirement();
    private static volatile Parser<ImageStepFormatRequirement> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(ImageStepFormatRequirement.class, DEFAULT_INSTANCE); }
    private ImageFormatRequirement preview_;
    public boolean hasPreview() { return preview_ != null; }
    public ImageFormatRequirement getPreview() { return preview_ == null ? ImageFormatRequirement.getDefaultInstance() : preview_; }
    private ImageFormatRequirement result_;
    public boolean hasResult() { return result_ != null; }
    public ImageFormatRequirement getResult() { return result_ == null ? ImageFormatRequirement.getDefaultInstance() : result_; }
    public static ImageStepFormatRequirement getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(ImageStepFormatRequirement prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<ImageStepFormatRequirement, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public ImageFormatRequirement getPreview() { return instance.getPreview(); }
      public Builder setPreview(ImageFormatRequirement value) { value.getClass(); copyOnWrite(); instance.preview_ = value; return this; }
      public Builder mergePreview(ImageFormatRequirement value) { value.getClass(); copyOnWrite(); instance.preview_ = instance.preview_ == null || instance.preview_ == ImageFormatRequirement.getDefaultInstance() ? value : ImageFormatRequirement.newBuilder(instance.preview_).mergeFrom(value).buildPartial(); return this; }
      public ImageFormatRequirement getResult() { return instance.getResult(); }
      public Builder setResult(ImageFormatRequirement value) { value.getClass(); copyOnWrite(); instance.result_ = value; return this; }
      public Builder mergeResult(ImageFormatRequirement value) { value.getClass(); copyOnWrite(); instance.result_ = instance.result_ == null || instance.result_ == ImageFormatRequirement.getDefaultInstance() ? value : ImageFormatRequirement.newBuilder(instance.result_).mergeFrom(value).buildPartial(); return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ImageStepFormatRequirement();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0009",
            new Object[] {"preview_", "result_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ImageStepFormatRequirement>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }
  public static final class AllImagesOutputRequirement extends GeneratedMessageLite<AllImagesOutputRequirement, AllImagesOutputRequirement.Builder> {
    private static final AllImagesOutputRequirement DEFAULT_INSTANCE = new AllImagesOutputRequirement();
    private static volatile Parser<AllImagesOutputRequirement> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(AllImagesOutputRequirement.class, DEFAULT_INSTANCE); }
    private ImageStepFormatRequirement source_;
    public boolean hasSource() { return source_ != null; }
    public ImageStepFormatRequirement getSource() { return source_ == null ? ImageStepFormatRequirement.getDefaultInstance() : source_; }
    private ImageStepFormatRequirement cropped_;
    public boolean hasCropped() { return cropped_ != null; }
    public ImageStepFormatRequirement getCropped() { return cropped_ == null ? ImageStepFormatRequirement.getDefaultInstance() : cropped_; }
    private ImageStepFormatRequirement croppedPage_;
    public boolean hasCroppedPage() { return croppedPage_ != null; }
    public ImageStepFormatRequirement getCroppedPage() { return croppedPage_ == null ? ImageStepFormatRequirement.getDefaultInstance() : croppedPage_; }
    private ImageStepFormatRequirement face_;
    public boolean hasFace() { return face_ != null; }
    public ImageStepFormatRequirement getFace() { return face_ == null ? ImageStepFormatRequirement.getDefaultInstance() : face_; }
    private String outputFolder_ = "";
    public String getOutputFolder() { return outputFolder_; }
    public static AllImagesOutputRequirement getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(AllImagesOutputRequirement prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<AllImagesOutputRequirement, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public ImageStepFormatRequirement getSource() { return instance.getSource(); }
      public Builder setSource(ImageStepFormatRequirement value) { value.getClass(); copyOnWrite(); instance.source_ = value; return this; }
      public Builder mergeSource(ImageStepFormatRequirement value) { value.getClass(); copyOnWrite(); instance.source_ = instance.source_ == null || instance.source_ == ImageStepFormatRequirement.getDefaultInstance() ? value : ImageStepFormatRequirement.newBuilder(instance.source_).mergeFrom(value).buildPartial(); return this; }
      public ImageStepFormatRequirement getCropped() { return instance.getCropped(); }
      public Builder setCropped(ImageStepFormatRequirement value) { value.getClass(); copyOnWrite(); instance.cropped_ = value; return this; }
      public Builder mergeCropped(ImageStepFormatRequirement value) { value.getClass(); copyOnWrite(); instance.cropped_ = instance.cropped_ == null || instance.cropped_ == ImageStepFormatRequirement.getDefaultInstance() ? value : ImageStepFormatRequirement.newBuilder(instance.cropped_).mergeFrom(value).buildPartial(); return this; }
      public ImageStepFormatRequirement getCroppedPage() { return instance.getCroppedPage(); }
      public Builder setCroppedPage(ImageStepFormatRequirement value) { value.getClass(); copyOnWrite(); instance.croppedPage_ = value; return this; }
      public Builder mergeCroppedPage(ImageStepFormatRequirement value) { value.getClass(); copyOnWrite(); instance.croppedPage_ = instance.croppedPage_ == null || instance.croppedPage_ == ImageStepFormatRequirement.getDefaultInstance() ? value : ImageStepFormatRequirement.newBuilder(instance.croppedPage_).mergeFrom(value).buildPartial(); return this; }
      public ImageStepFormatRequirement getFace() { return instance.getFace(); }
      public Builder setFace(ImageStepFormatRequirement value) { value.getClass(); copyOnWrite(); instance.face_ = value; return this; }
      public Builder mergeFace(ImageStepFormatRequirement value) { value.getClass(); copyOnWrite(); instance.face_ = instance.face_ == null || instance.face_ == ImageStepFormatRequirement.getDefaultInstance() ? value : ImageStepFormatRequirement.newBuilder(instance.face_).mergeFrom(value).buildPartial(); return this; }
      public String getOutputFolder() { return instance.getOutputFolder(); }
      public Builder setOutputFolder(String value) { value.getClass(); copyOnWrite(); instance.outputFolder_ = value; return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new AllImagesOutputRequirement();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0009\u0002\u0009\u0003\u0009\u0004\u0009\u0005\u0208",
            new Object[] {"source_", "cropped_", "croppedPage_", "face_", "outputFolder_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<AllImagesOutputRequirement>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }
  public static final class Extraction extends GeneratedMessageLite<Extraction, Extraction.Builder> {
    private static final Extraction DEFAULT_INSTANCE = new Extraction();
    private static volatile Parser<Extraction> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(Extraction.class, DEFAULT_INSTANCE); }
    private int codeline_;
    public int getCodelineValue() { return codeline_; }
    public Extraction.DataRequirement getCodeline() { Extraction.DataRequirement result = Extraction.DataRequirement.forNumber(codeline_); return result == null ? Extraction.DataRequirement.UNRECOGNIZED : result; }
    private int face_;
    public int getFaceValue() { return face_; }
    public eActivable.Activable getFace() { eActivable.Activable result = eActivable.Activable.forNumber(face_); return result == null ? eActivable.Activable.UNRECOGNIZED : result; }
    public static Extraction getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(Extraction prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<Extraction, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Extraction.DataRequirement getCodeline() { return instance.getCodeline(); }
      public Builder setCodeline(Extraction.DataRequirement value) { copyOnWrite(); instance.codeline_ = value.getNumber(); return this; }
      public eActivable.Activable getFace() { return instance.getFace(); }
      public Builder setFace(eActivable.Activable value) { copyOnWrite(); instance.face_ = value.getNumber(); return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new Extraction();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000c\u0002\u000c",
            new Object[] {"codeline_", "face_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<Extraction>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
    public enum DataRequirement implements Internal.EnumLite {
      DISABLED(0), ANY(1), DECODED(2), VALID(3), REJECT(4), UNRECOGNIZED(-1);
      private final int value;
      DataRequirement(int value) { this.value = value; }
      @Override public final int getNumber() { if (this == UNRECOGNIZED) throw new IllegalArgumentException("Can't get the number of an unknown enum value."); return value; }
      public static DataRequirement forNumber(int value) { return value >= 0 && value < 5 ? values()[value] : null; }
    }
  }
  public static final class ExtraParameters extends GeneratedMessageLite<ExtraParameters, ExtraParameters.Builder> {
    private static final ExtraParameters DEFAULT_INSTANCE = new ExtraParameters();
    private static volatile Parser<ExtraParameters> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(ExtraParameters.class, DEFAULT_INSTANCE); }
    private Internal.ProtobufList<KeyValue> values_ = emptyProtobufList();
    public List<KeyValue> getValuesList() { return values_; }
    public KeyValue getValues(int index) { return values_.get(index); }
    public int getValuesCount() { return values_.size(); }
    public static ExtraParameters getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(ExtraParameters prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<ExtraParameters, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ExtraParameters();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b",
            new Object[] {"values_", KeyValue.class});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ExtraParameters>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }
  public static final class Configuration extends GeneratedMessageLite<Configuration, Configuration.Builder> {
    private static final Configuration DEFAULT_INSTANCE = new Configuration();
    private static volatile Parser<Configuration> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(Configuration.class, DEFAULT_INSTANCE); }
    private AllImagesOutputRequirement imageOutput_;
    public boolean hasImageOutput() { return imageOutput_ != null; }
    public AllImagesOutputRequirement getImageOutput() { return imageOutput_ == null ? AllImagesOutputRequirement.getDefaultInstance() : imageOutput_; }
    private boolean documentOrientationBestDPI_;
    public boolean getDocumentOrientationBestDPI() { return documentOrientationBestDPI_; }
    private boolean useHD_;
    public boolean getUseHD() { return useHD_; }
    private int documentType_;
    public int getDocumentTypeValue() { return documentType_; }
    public eDocumentType.DocumentType getDocumentType() { eDocumentType.DocumentType result = eDocumentType.DocumentType.forNumber(documentType_); return result == null ? eDocumentType.DocumentType.UNRECOGNIZED : result; }
    private int displayResult_;
    public int getDisplayResultValue() { return displayResult_; }
    public eDisplayResult.DisplayResult getDisplayResult() { eDisplayResult.DisplayResult result = eDisplayResult.DisplayResult.forNumber(displayResult_); return result == null ? eDisplayResult.DisplayResult.UNRECOGNIZED : result; }
    private Extraction side1Extraction_;
    public boolean hasSide1Extraction() { return side1Extraction_ != null; }
    public Extraction getSide1Extraction() { return side1Extraction_ == null ? Extraction.getDefaultInstance() : side1Extraction_; }
    private Extraction side2Extraction_;
    public boolean hasSide2Extraction() { return side2Extraction_ != null; }
    public Extraction getSide2Extraction() { return side2Extraction_ == null ? Extraction.getDefaultInstance() : side2Extraction_; }
    private int feedbackLevel_;
    public int getFeedbackLevelValue() { return feedbackLevel_; }
    public eFeedbackLevel.FeedbackLevel getFeedbackLevel() { eFeedbackLevel.FeedbackLevel result = eFeedbackLevel.FeedbackLevel.forNumber(feedbackLevel_); return result == null ? eFeedbackLevel.FeedbackLevel.UNRECOGNIZED : result; }
    private boolean adjustCrop_;
    public boolean getAdjustCrop() { return adjustCrop_; }
    private double manualButtonTimer_;
    public double getManualButtonTimer() { return manualButtonTimer_; }
    private boolean jsonifyResults_;
    public boolean getJsonifyResults() { return jsonifyResults_; }
    private int scanRV_;
    public int getScanRVValue() { return scanRV_; }
    public eForceable.Forceable getScanRV() { eForceable.Forceable result = eForceable.Forceable.forNumber(scanRV_); return result == null ? eForceable.Forceable.UNRECOGNIZED : result; }
    private ExtraParameters extraParameters_;
    public boolean hasExtraParameters() { return extraParameters_ != null; }
    public ExtraParameters getExtraParameters() { return extraParameters_ == null ? ExtraParameters.getDefaultInstance() : extraParameters_; }
    public static Configuration getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(Configuration prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<Configuration, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public AllImagesOutputRequirement getImageOutput() { return instance.getImageOutput(); }
      public Builder setImageOutput(AllImagesOutputRequirement value) { value.getClass(); copyOnWrite(); instance.imageOutput_ = value; return this; }
      public Builder setImageOutput(AllImagesOutputRequirement.Builder builderForValue) { return setImageOutput(builderForValue.build()); }
      public boolean getDocumentOrientationBestDPI() { return instance.getDocumentOrientationBestDPI(); }
      public Builder setDocumentOrientationBestDPI(boolean value) { copyOnWrite(); instance.documentOrientationBestDPI_ = value; return this; }
      public boolean getUseHD() { return instance.getUseHD(); }
      public Builder setUseHD(boolean value) { copyOnWrite(); instance.useHD_ = value; return this; }
      public eDocumentType.DocumentType getDocumentType() { return instance.getDocumentType(); }
      public Builder setDocumentType(eDocumentType.DocumentType value) { copyOnWrite(); instance.documentType_ = value.getNumber(); return this; }
      public eDisplayResult.DisplayResult getDisplayResult() { return instance.getDisplayResult(); }
      public Builder setDisplayResult(eDisplayResult.DisplayResult value) { copyOnWrite(); instance.displayResult_ = value.getNumber(); return this; }
      public Extraction getSide1Extraction() { return instance.getSide1Extraction(); }
      public Builder setSide1Extraction(Extraction value) { value.getClass(); copyOnWrite(); instance.side1Extraction_ = value; return this; }
      public Extraction getSide2Extraction() { return instance.getSide2Extraction(); }
      public Builder setSide2Extraction(Extraction value) { value.getClass(); copyOnWrite(); instance.side2Extraction_ = value; return this; }
      public eFeedbackLevel.FeedbackLevel getFeedbackLevel() { return instance.getFeedbackLevel(); }
      public Builder setFeedbackLevel(eFeedbackLevel.FeedbackLevel value) { copyOnWrite(); instance.feedbackLevel_ = value.getNumber(); return this; }
      public boolean getAdjustCrop() { return instance.getAdjustCrop(); }
      public Builder setAdjustCrop(boolean value) { copyOnWrite(); instance.adjustCrop_ = value; return this; }
      public double getManualButtonTimer() { return instance.getManualButtonTimer(); }
      public Builder setManualButtonTimer(double value) { copyOnWrite(); instance.manualButtonTimer_ = value; return this; }
      public boolean getJsonifyResults() { return instance.getJsonifyResults(); }
      public Builder setJsonifyResults(boolean value) { copyOnWrite(); instance.jsonifyResults_ = value; return this; }
      public eForceable.Forceable getScanRV() { return instance.getScanRV(); }
      public Builder setScanRV(eForceable.Forceable value) { copyOnWrite(); instance.scanRV_ = value.getNumber(); return this; }
      public ExtraParameters getExtraParameters() { return instance.getExtraParameters(); }
      public Builder setExtraParameters(ExtraParameters value) { value.getClass(); copyOnWrite(); instance.extraParameters_ = value; return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new Configuration();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\r\u0000\u0000\u0001\r\r\u0000\u0000\u0000\u0001\u0009\u0002\u0007\u0003\u0007\u0004\u000c\u0005\u000c\u0006\u0009\u0007\u0009\u0008\u000c\u0009\u0007\n\u0000\u000b\u0007\u000c\u000c\r\u0009",
            new Object[] {"imageOutput_", "documentOrientationBestDPI_", "useHD_", "documentType_", "displayResult_", "side1Extraction_", "side2Extraction_", "feedbackLevel_", "adjustCrop_", "manualButtonTimer_", "jsonifyResults_", "scanRV_", "extraParameters_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<Configuration>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }
  public static final class SyncAPIConfiguration extends GeneratedMessageLite<SyncAPIConfiguration, SyncAPIConfiguration.Builder> {
    private static final SyncAPIConfiguration DEFAULT_INSTANCE = new SyncAPIConfiguration();
    private static volatile Parser<SyncAPIConfiguration> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(SyncAPIConfiguration.class, DEFAULT_INSTANCE); }
    private DeviceParameters deviceParameters_;
    public boolean hasDeviceParameters() { return deviceParameters_ != null; }
    public DeviceParameters getDeviceParameters() { return deviceParameters_ == null ? DeviceParameters.getDefaultInstance() : deviceParameters_; }
    private int imageRotation_;
    public int getImageRotationValue() { return imageRotation_; }
    public eRotation.Rotation getImageRotation() { eRotation.Rotation result = eRotation.Rotation.forNumber(imageRotation_); return result == null ? eRotation.Rotation.UNRECOGNIZED : result; }
    private Configuration configuration_;
    public boolean hasConfiguration() { return configuration_ != null; }
    public Configuration getConfiguration() { return configuration_ == null ? Configuration.getDefaultInstance() : configuration_; }
    private UIParameters uiParameters_;
    public boolean hasUiParameters() { return uiParameters_ != null; }
    public UIParameters getUiParameters() { return uiParameters_ == null ? UIParameters.getDefaultInstance() : uiParameters_; }
    public static SyncAPIConfiguration getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(SyncAPIConfiguration prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<SyncAPIConfiguration, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public DeviceParameters getDeviceParameters() { return instance.getDeviceParameters(); }
      public Builder setDeviceParameters(DeviceParameters value) { value.getClass(); copyOnWrite(); instance.deviceParameters_ = value; return this; }
      public eRotation.Rotation getImageRotation() { return instance.getImageRotation(); }
      public Builder setImageRotation(eRotation.Rotation value) { copyOnWrite(); instance.imageRotation_ = value.getNumber(); return this; }
      public Configuration getConfiguration() { return instance.getConfiguration(); }
      public Builder setConfiguration(Configuration value) { value.getClass(); copyOnWrite(); instance.configuration_ = value; return this; }
      public UIParameters getUiParameters() { return instance.getUiParameters(); }
      public Builder setUiParameters(UIParameters value) { value.getClass(); copyOnWrite(); instance.uiParameters_ = value; return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new SyncAPIConfiguration();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0009\u0002\u000c\u0003\u0009\u0004\u0009",
            new Object[] {"deviceParameters_", "imageRotation_", "configuration_", "uiParameters_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<SyncAPIConfiguration>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }
  public static final class SyncAPIImages extends GeneratedMessageLite<SyncAPIImages, SyncAPIImages.Builder> {
    private static final SyncAPIImages DEFAULT_INSTANCE = new SyncAPIImages();
    private static volatile Parser<SyncAPIImages> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(SyncAPIImages.class, DEFAULT_INSTANCE); }
    private Internal.ProtobufList<ZmqProtobufResponse.Image> images_ = emptyProtobufList();
    public List<ZmqProtobufResponse.Image> getImagesList() { return images_; }
    public ZmqProtobufResponse.Image getImages(int index) { return images_.get(index); }
    public int getImagesCount() { return images_.size(); }
    public static SyncAPIImages getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(SyncAPIImages prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<SyncAPIImages, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder addImages(ZmqProtobufResponse.Image value) { value.getClass(); copyOnWrite(); if (!instance.images_.isModifiable()) instance.images_ = mutableCopy(instance.images_); instance.images_.add(value); return this; }
      public Builder addImages(int index, ZmqProtobufResponse.Image value) { value.getClass(); copyOnWrite(); if (!instance.images_.isModifiable()) instance.images_ = mutableCopy(instance.images_); instance.images_.add(index, value); return this; }
      public Builder addAllImages(Iterable<? extends ZmqProtobufResponse.Image> values) { copyOnWrite(); if (!instance.images_.isModifiable()) instance.images_ = mutableCopy(instance.images_); AbstractMessageLite.addAll(values, instance.images_); return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new SyncAPIImages();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b",
            new Object[] {"images_", ZmqProtobufResponse.Image.class});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<SyncAPIImages>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }
  public static final class SyncAPIResult extends GeneratedMessageLite<SyncAPIResult, SyncAPIResult.Builder> {
    private static final SyncAPIResult DEFAULT_INSTANCE = new SyncAPIResult();
    private static volatile Parser<SyncAPIResult> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(SyncAPIResult.class, DEFAULT_INSTANCE); }
    private int status_;
    public int getStatusValue() { return status_; }
    public UIMessage.Kind getStatus() { UIMessage.Kind result = UIMessage.Kind.forNumber(status_); return result == null ? UIMessage.Kind.UNRECOGNIZED : result; }
    private ZmqProtobufResponse.ProcessingResult result_;
    public boolean hasResult() { return result_ != null; }
    public ZmqProtobufResponse.ProcessingResult getResult() { return result_ == null ? ZmqProtobufResponse.ProcessingResult.getDefaultInstance() : result_; }
    public static SyncAPIResult getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(SyncAPIResult prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<SyncAPIResult, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public UIMessage.Kind getStatus() { return instance.getStatus(); }
      public Builder setStatus(UIMessage.Kind value) { copyOnWrite(); instance.status_ = value.getNumber(); return this; }
      public ZmqProtobufResponse.ProcessingResult getResult() { return instance.getResult(); }
      public Builder setResult(ZmqProtobufResponse.ProcessingResult value) { value.getClass(); copyOnWrite(); instance.result_ = value; return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new SyncAPIResult();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000c\u0002\u0009",
            new Object[] {"status_", "result_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<SyncAPIResult>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }
  public static final class SyncAPIResults extends GeneratedMessageLite<SyncAPIResults, SyncAPIResults.Builder> {
    private static final SyncAPIResults DEFAULT_INSTANCE = new SyncAPIResults();
    private static volatile Parser<SyncAPIResults> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(SyncAPIResults.class, DEFAULT_INSTANCE); }
    private Internal.ProtobufList<SyncAPIResult> results_ = emptyProtobufList();
    public List<SyncAPIResult> getResultsList() { return results_; }
    public SyncAPIResult getResults(int index) { return results_.get(index); }
    public int getResultsCount() { return results_.size(); }
    public static SyncAPIResults parseFrom(byte[] data) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static SyncAPIResults getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(SyncAPIResults prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<SyncAPIResults, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new SyncAPIResults();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b",
            new Object[] {"results_", SyncAPIResult.class});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<SyncAPIResults>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }
  public static final class NFCInitMessage extends GeneratedMessageLite<NFCInitMessage, NFCInitMessage.Builder> {
    private static final NFCInitMessage DEFAULT_INSTANCE = new NFCInitMessage();
    private static volatile Parser<NFCInitMessage> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(NFCInitMessage.class, DEFAULT_INSTANCE); }
    private ByteString historicalBytes_ = ByteString.EMPTY;
    public ByteString getHistoricalBytes() { return historicalBytes_; }
    public static NFCInitMessage getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(NFCInitMessage prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<NFCInitMessage, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public ByteString getHistoricalBytes() { return instance.getHistoricalBytes(); }
      public Builder setHistoricalBytes(ByteString value) { value.getClass(); copyOnWrite(); instance.historicalBytes_ = value; return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new NFCInitMessage();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n",
            new Object[] {"historicalBytes_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<NFCInitMessage>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }
  public static final class NFCMessage extends GeneratedMessageLite<NFCMessage, NFCMessage.Builder> {
    private static final NFCMessage DEFAULT_INSTANCE = new NFCMessage();
    private static volatile Parser<NFCMessage> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(NFCMessage.class, DEFAULT_INSTANCE); }
    private Internal.ProtobufList<ByteString> apdu_ = emptyProtobufList();
    public List<ByteString> getApduList() { return apdu_; }
    public ByteString getApdu(int index) { return apdu_.get(index); }
    public int getApduCount() { return apdu_.size(); }
    private Internal.IntList transceiveDurationMs_ = emptyIntList();
    public List<Integer> getTransceiveDurationMsList() { return transceiveDurationMs_; }
    public int getTransceiveDurationMsCount() { return transceiveDurationMs_.size(); }
    private int error_;
    public int getErrorValue() { return error_; }
    public NFCMessage.Error getError() { NFCMessage.Error result = NFCMessage.Error.forNumber(error_); return result == null ? NFCMessage.Error.UNRECOGNIZED : result; }
    private String miscError_ = "";
    public String getMiscError() { return miscError_; }
    public static NFCMessage getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(NFCMessage prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<NFCMessage, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder addApdu(ByteString value) { value.getClass(); copyOnWrite(); if (!instance.apdu_.isModifiable()) instance.apdu_ = mutableCopy(instance.apdu_); instance.apdu_.add(value); return this; }
      public Builder addAllApdu(Iterable<? extends ByteString> values) { copyOnWrite(); if (!instance.apdu_.isModifiable()) instance.apdu_ = mutableCopy(instance.apdu_); AbstractMessageLite.addAll(values, instance.apdu_); return this; }
      public Builder addTransceiveDurationMs(int value) { copyOnWrite(); if (!instance.transceiveDurationMs_.isModifiable()) instance.transceiveDurationMs_ = mutableCopy(instance.transceiveDurationMs_); instance.transceiveDurationMs_.addInt(value); return this; }
      public NFCMessage.Error getError() { return instance.getError(); }
      public Builder setError(NFCMessage.Error value) { copyOnWrite(); instance.error_ = value.getNumber(); return this; }
      public String getMiscError() { return instance.getMiscError(); }
      public Builder setMiscError(String value) { value.getClass(); copyOnWrite(); instance.miscError_ = value; return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new NFCMessage();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0002\u0000\u0001\u001c\u0002\'\u0003\u000c\u0004\u0208",
            new Object[] {"apdu_", "transceiveDurationMs_", "error_", "miscError_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<NFCMessage>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
    public enum Error implements Internal.EnumLite {
      UNDEFINED(0), MISC(1), CARD_DISAPPEARED(2), NFC_DISABLED(3), CARD_RESPONSE_TIMEOUT(4), SESSION_CANCELLED(5), SESSION_CANCELED_BY_USER(6), NETWORK_ERROR(7), CARD_DETECTION_TIMEOUT(8), UNRECOGNIZED(-1);
      private final int value;
      Error(int value) { this.value = value; }
      @Override public final int getNumber() { if (this == UNRECOGNIZED) throw new IllegalArgumentException("Can't get the number of an unknown enum value."); return value; }
      public static Error forNumber(int value) { return value >= 0 && value < 9 ? values()[value] : null; }
    }
  }
  public static final class NetworkEvent extends GeneratedMessageLite<NetworkEvent, NetworkEvent.Builder> {
    private static final NetworkEvent DEFAULT_INSTANCE = new NetworkEvent();
    private static volatile Parser<NetworkEvent> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(NetworkEvent.class, DEFAULT_INSTANCE); }
    private int kind_;
    public int getKindValue() { return kind_; }
    public NetworkEvent.Kind getKind() { NetworkEvent.Kind result = NetworkEvent.Kind.forNumber(kind_); return result == null ? NetworkEvent.Kind.UNRECOGNIZED : result; }
    private int code_;
    public int getCode() { return code_; }
    private String message_ = "";
    public String getMessage() { return message_; }
    public static NetworkEvent getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(NetworkEvent prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<NetworkEvent, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public NetworkEvent.Kind getKind() { return instance.getKind(); }
      public Builder setKind(NetworkEvent.Kind value) { copyOnWrite(); instance.kind_ = value.getNumber(); return this; }
      public int getCode() { return instance.getCode(); }
      public Builder setCode(int value) { copyOnWrite(); instance.code_ = value; return this; }
      public String getMessage() { return instance.getMessage(); }
      public Builder setMessage(String value) { value.getClass(); copyOnWrite(); instance.message_ = value; return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new NetworkEvent();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000c\u0002\u0004\u0003\u0208",
            new Object[] {"kind_", "code_", "message_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<NetworkEvent>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
    public enum Kind implements Internal.EnumLite {
      CONNECTED(0), DISCONNECTED(1), ABORTED(2), UNRECOGNIZED(-1);
      private final int value;
      Kind(int value) { this.value = value; }
      @Override public final int getNumber() { if (this == UNRECOGNIZED) throw new IllegalArgumentException("Can't get the number of an unknown enum value."); return value; }
      public static Kind forNumber(int value) { return value >= 0 && value < 3 ? values()[value] : null; }
    }
  }
  public static final class NetworkMessage extends GeneratedMessageLite<NetworkMessage, NetworkMessage.Builder> {
    private static final NetworkMessage DEFAULT_INSTANCE = new NetworkMessage();
    private static volatile Parser<NetworkMessage> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(NetworkMessage.class, DEFAULT_INSTANCE); }
    private ByteString data_ = ByteString.EMPTY;
    public ByteString getData() { return data_; }
    public static NetworkMessage getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(NetworkMessage prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<NetworkMessage, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public ByteString getData() { return instance.getData(); }
      public Builder setData(ByteString value) { value.getClass(); copyOnWrite(); instance.data_ = value; return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new NetworkMessage();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n",
            new Object[] {"data_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<NetworkMessage>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }
  public static final class NetworkRequest extends GeneratedMessageLite<NetworkRequest, NetworkRequest.Builder> {
    private static final NetworkRequest DEFAULT_INSTANCE = new NetworkRequest();
    private static volatile Parser<NetworkRequest> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(NetworkRequest.class, DEFAULT_INSTANCE); }
    private int kind_;
    public int getKindValue() { return kind_; }
    public NetworkRequest.Kind getKind() { NetworkRequest.Kind result = NetworkRequest.Kind.forNumber(kind_); return result == null ? NetworkRequest.Kind.UNRECOGNIZED : result; }
    public static NetworkRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(NetworkRequest prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<NetworkRequest, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public NetworkRequest.Kind getKind() { return instance.getKind(); }
      public Builder setKind(NetworkRequest.Kind value) { copyOnWrite(); instance.kind_ = value.getNumber(); return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new NetworkRequest();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000c",
            new Object[] {"kind_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<NetworkRequest>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
    public enum Kind implements Internal.EnumLite {
      OPEN(0), CLOSE(1), UNRECOGNIZED(-1);
      private final int value;
      Kind(int value) { this.value = value; }
      @Override public final int getNumber() { if (this == UNRECOGNIZED) throw new IllegalArgumentException("Can't get the number of an unknown enum value."); return value; }
      public static Kind forNumber(int value) { return value >= 0 && value < 2 ? values()[value] : null; }
    }
  }
  public static final class Network extends GeneratedMessageLite<Network, Network.Builder> {
    private static final Network DEFAULT_INSTANCE = new Network();
    private static volatile Parser<Network> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(Network.class, DEFAULT_INSTANCE); }
    private int msgOrEvtCase_ = 0;
    private Object msgOrEvt_;
    public enum MsgOrEvtCase { MSG(1), EVENT(2), REQUEST(3), MSGOREVT_NOT_SET(0); private final int value; MsgOrEvtCase(int value) { this.value = value; }
      public static MsgOrEvtCase forNumber(int value) { for (MsgOrEvtCase c : values()) if (c.value == value) return c; return null; } }
    public MsgOrEvtCase getMsgOrEvtCase() { return MsgOrEvtCase.forNumber(msgOrEvtCase_); }
    public boolean hasMsg() { return msgOrEvtCase_ == 1; }
    public NetworkMessage getMsg() { return msgOrEvtCase_ == 1 ? (NetworkMessage) msgOrEvt_ : NetworkMessage.getDefaultInstance(); }
    public boolean hasEvent() { return msgOrEvtCase_ == 2; }
    public NetworkEvent getEvent() { return msgOrEvtCase_ == 2 ? (NetworkEvent) msgOrEvt_ : NetworkEvent.getDefaultInstance(); }
    public boolean hasRequest() { return msgOrEvtCase_ == 3; }
    public NetworkRequest getRequest() { return msgOrEvtCase_ == 3 ? (NetworkRequest) msgOrEvt_ : NetworkRequest.getDefaultInstance(); }
    public static Network getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(Network prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<Network, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public NetworkMessage getMsg() { return instance.getMsg(); }
      public Builder setMsg(NetworkMessage value) { value.getClass(); copyOnWrite(); instance.msgOrEvt_ = value; instance.msgOrEvtCase_ = 1; return this; }
      public NetworkEvent getEvent() { return instance.getEvent(); }
      public Builder setEvent(NetworkEvent value) { value.getClass(); copyOnWrite(); instance.msgOrEvt_ = value; instance.msgOrEvtCase_ = 2; return this; }
      public NetworkRequest getRequest() { return instance.getRequest(); }
      public Builder setRequest(NetworkRequest value) { value.getClass(); copyOnWrite(); instance.msgOrEvt_ = value; instance.msgOrEvtCase_ = 3; return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new Network();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000",
            new Object[] {"msgOrEvt_", "msgOrEvtCase_", NetworkMessage.class, NetworkEvent.class, NetworkRequest.class});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<Network>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }
  public static final class ZMQMsg extends GeneratedMessageLite<ZMQMsg, ZMQMsg.Builder> {
    private static final ZMQMsg DEFAULT_INSTANCE = new ZMQMsg();
    private static volatile Parser<ZMQMsg> PARSER;
    static { GeneratedMessageLite.registerDefaultInstance(ZMQMsg.class, DEFAULT_INSTANCE); }
    private int msgCase_ = 0;
    private Object msg_;
    public enum MsgCase { REQUEST(1), RESPONSE(2), UIMESSAGE(3), UICUSTOM(4), UIEVENT(5), UIPROGRESSBAR(6), DOCACQUISITIONPROGRESS(7), UIPARAMETERS(8), CUSTOMBUTTON(9), CUSTOMBUTTONRESPONSE(10), DIALOG(11), DIALOGRESPONSE(12), TUTORIAL(13), TUTORIALRESPONSE(14), SHOWCOLORSEQ(15), SHOWCOLORRESPONSE(16), CROP(17), DEBUGCROPMASK(18), DEFAULTCROPMASK(19), DOCTARGETMASK(20), SHOWDEBUG(21), FACE(22), CAMERAVIEWTRANSFORM(23), ADJUSTCROPREQUEST(24), ADJUSTCROPRESPONSE(25), CONFIRM(26), CONFIRMRESPONSE(27), PROCESSINGRESULT(28), VIEWSIZE(29), CAMERAPARAMETERS(30), CAMERAREQUEST(31), CAMERARESPONSE(32), HDSHOOTING(33), STARTAV(34), STARTAVRESPONSE(35), STOPAV(36), STOPAVRESPONSE(37), DEVICEPARAMETERS(38), DEVICEMOTION(39), SENSORPARAMETERS(40), MEASUREMENT(41), CONFIGURATION(42), NFCMESSAGE(43), NFCINITMESSAGE(44), NETWORK(45), MSG_NOT_SET(0); private final int value; MsgCase(int value) { this.value = value; }
      public static MsgCase forNumber(int value) { for (MsgCase c : values()) if (c.value == value) return c; return null; } }
    public MsgCase getMsgCase() { return MsgCase.forNumber(msgCase_); }
    public boolean hasRequest() { return msgCase_ == 1; }
    public Request getRequest() { return msgCase_ == 1 ? (Request) msg_ : Request.getDefaultInstance(); }
    public boolean hasResponse() { return msgCase_ == 2; }
    public Response getResponse() { return msgCase_ == 2 ? (Response) msg_ : Response.getDefaultInstance(); }
    public boolean hasUiMessage() { return msgCase_ == 3; }
    public UIMessage getUiMessage() { return msgCase_ == 3 ? (UIMessage) msg_ : UIMessage.getDefaultInstance(); }
    public boolean hasUiCustom() { return msgCase_ == 4; }
    public UICustomMessage getUiCustom() { return msgCase_ == 4 ? (UICustomMessage) msg_ : UICustomMessage.getDefaultInstance(); }
    public boolean hasUievent() { return msgCase_ == 5; }
    public UIEvent getUievent() { return msgCase_ == 5 ? (UIEvent) msg_ : UIEvent.getDefaultInstance(); }
    public boolean hasUiProgressBar() { return msgCase_ == 6; }
    public UIProgressBar getUiProgressBar() { return msgCase_ == 6 ? (UIProgressBar) msg_ : UIProgressBar.getDefaultInstance(); }
    public boolean hasDocAcquisitionProgress() { return msgCase_ == 7; }
    public UIProgressBar getDocAcquisitionProgress() { return msgCase_ == 7 ? (UIProgressBar) msg_ : UIProgressBar.getDefaultInstance(); }
    public boolean hasUiParameters() { return msgCase_ == 8; }
    public UIParameters getUiParameters() { return msgCase_ == 8 ? (UIParameters) msg_ : UIParameters.getDefaultInstance(); }
    public boolean hasCustomButton() { return msgCase_ == 9; }
    public CustomButton getCustomButton() { return msgCase_ == 9 ? (CustomButton) msg_ : CustomButton.getDefaultInstance(); }
    public boolean hasCustomButtonResponse() { return msgCase_ == 10; }
    public CustomButtonResponse getCustomButtonResponse() { return msgCase_ == 10 ? (CustomButtonResponse) msg_ : CustomButtonResponse.getDefaultInstance(); }
    public boolean hasDialog() { return msgCase_ == 11; }
    public ShowDialog getDialog() { return msgCase_ == 11 ? (ShowDialog) msg_ : ShowDialog.getDefaultInstance(); }
    public boolean hasDialogResponse() { return msgCase_ == 12; }
    public ShowDialogResponse getDialogResponse() { return msgCase_ == 12 ? (ShowDialogResponse) msg_ : ShowDialogResponse.getDefaultInstance(); }
    public boolean hasTutorial() { return msgCase_ == 13; }
    public ShowLivenessTutorial getTutorial() { return msgCase_ == 13 ? (ShowLivenessTutorial) msg_ : ShowLivenessTutorial.getDefaultInstance(); }
    public boolean hasTutorialResponse() { return msgCase_ == 14; }
    public ShowLivenessTutorialResponse getTutorialResponse() { return msgCase_ == 14 ? (ShowLivenessTutorialResponse) msg_ : ShowLivenessTutorialResponse.getDefaultInstance(); }
    public boolean hasShowColorSeq() { return msgCase_ == 15; }
    public ShowColorSequence getShowColorSeq() { return msgCase_ == 15 ? (ShowColorSequence) msg_ : ShowColorSequence.getDefaultInstance(); }
    public boolean hasShowColorResponse() { return msgCase_ == 16; }
    public ShowColorResponse getShowColorResponse() { return msgCase_ == 16 ? (ShowColorResponse) msg_ : ShowColorResponse.getDefaultInstance(); }
    public boolean hasCrop() { return msgCase_ == 17; }
    public ShowCropMask getCrop() { return msgCase_ == 17 ? (ShowCropMask) msg_ : ShowCropMask.getDefaultInstance(); }
    public boolean hasDebugCropMask() { return msgCase_ == 18; }
    public ShowCropMask getDebugCropMask() { return msgCase_ == 18 ? (ShowCropMask) msg_ : ShowCropMask.getDefaultInstance(); }
    public boolean hasDefaultCropMask() { return msgCase_ == 19; }
    public ZmqProtobufResponse.Mask getDefaultCropMask() { return msgCase_ == 19 ? (ZmqProtobufResponse.Mask) msg_ : ZmqProtobufResponse.Mask.getDefaultInstance(); }
    public boolean hasDocTargetMask() { return msgCase_ == 20; }
    public ZmqProtobufResponse.Mask getDocTargetMask() { return msgCase_ == 20 ? (ZmqProtobufResponse.Mask) msg_ : ZmqProtobufResponse.Mask.getDefaultInstance(); }
    public boolean hasShowDebug() { return msgCase_ == 21; }
    public ShowDebug getShowDebug() { return msgCase_ == 21 ? (ShowDebug) msg_ : ShowDebug.getDefaultInstance(); }
    public boolean hasFace() { return msgCase_ == 22; }
    public FaceLocation getFace() { return msgCase_ == 22 ? (FaceLocation) msg_ : FaceLocation.getDefaultInstance(); }
    public boolean hasCameraViewTransform() { return msgCase_ == 23; }
    public CameraViewTransform getCameraViewTransform() { return msgCase_ == 23 ? (CameraViewTransform) msg_ : CameraViewTransform.getDefaultInstance(); }
    public boolean hasAdjustCropRequest() { return msgCase_ == 24; }
    public AdjustCropRequest getAdjustCropRequest() { return msgCase_ == 24 ? (AdjustCropRequest) msg_ : AdjustCropRequest.getDefaultInstance(); }
    public boolean hasAdjustCropResponse() { return msgCase_ == 25; }
    public AdjustCropResponse getAdjustCropResponse() { return msgCase_ == 25 ? (AdjustCropResponse) msg_ : AdjustCropResponse.getDefaultInstance(); }
    public boolean hasConfirm() { return msgCase_ == 26; }
    public ConfirmRequest getConfirm() { return msgCase_ == 26 ? (ConfirmRequest) msg_ : ConfirmRequest.getDefaultInstance(); }
    public boolean hasConfirmResponse() { return msgCase_ == 27; }
    public ConfirmResponse getConfirmResponse() { return msgCase_ == 27 ? (ConfirmResponse) msg_ : ConfirmResponse.getDefaultInstance(); }
    public boolean hasProcessingResult() { return msgCase_ == 28; }
    public ZmqProtobufResponse.FinalProcessingResults getProcessingResult() { return msgCase_ == 28 ? (ZmqProtobufResponse.FinalProcessingResults) msg_ : ZmqProtobufResponse.FinalProcessingResults.getDefaultInstance(); }
    public boolean hasViewSize() { return msgCase_ == 29; }
    public ViewSize getViewSize() { return msgCase_ == 29 ? (ViewSize) msg_ : ViewSize.getDefaultInstance(); }
    public boolean hasCameraParameters() { return msgCase_ == 30; }
    public CameraParameters getCameraParameters() { return msgCase_ == 30 ? (CameraParameters) msg_ : CameraParameters.getDefaultInstance(); }
    public boolean hasCameraRequest() { return msgCase_ == 31; }
    public CameraRequest getCameraRequest() { return msgCase_ == 31 ? (CameraRequest) msg_ : CameraRequest.getDefaultInstance(); }
    public boolean hasCameraResponse() { return msgCase_ == 32; }
    public CameraResponse getCameraResponse() { return msgCase_ == 32 ? (CameraResponse) msg_ : CameraResponse.getDefaultInstance(); }
    public boolean hasHdShooting() { return msgCase_ == 33; }
    public ZmqProtobufResponse.Image getHdShooting() { return msgCase_ == 33 ? (ZmqProtobufResponse.Image) msg_ : ZmqProtobufResponse.Image.getDefaultInstance(); }
    public boolean hasStartAV() { return msgCase_ == 34; }
    public StartAudioVideoCapture getStartAV() { return msgCase_ == 34 ? (StartAudioVideoCapture) msg_ : StartAudioVideoCapture.getDefaultInstance(); }
    public boolean hasStartAVResponse() { return msgCase_ == 35; }
    public StartAudioVideoCaptureResponse getStartAVResponse() { return msgCase_ == 35 ? (StartAudioVideoCaptureResponse) msg_ : StartAudioVideoCaptureResponse.getDefaultInstance(); }
    public boolean hasStopAV() { return msgCase_ == 36; }
    public StopAudioVideoCapture getStopAV() { return msgCase_ == 36 ? (StopAudioVideoCapture) msg_ : StopAudioVideoCapture.getDefaultInstance(); }
    public boolean hasStopAVResponse() { return msgCase_ == 37; }
    public StopAudioVideoCaptureResponse getStopAVResponse() { return msgCase_ == 37 ? (StopAudioVideoCaptureResponse) msg_ : StopAudioVideoCaptureResponse.getDefaultInstance(); }
    public boolean hasDeviceParameters() { return msgCase_ == 38; }
    public DeviceParameters getDeviceParameters() { return msgCase_ == 38 ? (DeviceParameters) msg_ : DeviceParameters.getDefaultInstance(); }
    public boolean hasDeviceMotion() { return msgCase_ == 39; }
    public DeviceMotion getDeviceMotion() { return msgCase_ == 39 ? (DeviceMotion) msg_ : DeviceMotion.getDefaultInstance(); }
    public boolean hasSensorParameters() { return msgCase_ == 40; }
    public SensorParameters getSensorParameters() { return msgCase_ == 40 ? (SensorParameters) msg_ : SensorParameters.getDefaultInstance(); }
    public boolean hasMeasurement() { return msgCase_ == 41; }
    public Measurement getMeasurement() { return msgCase_ == 41 ? (Measurement) msg_ : Measurement.getDefaultInstance(); }
    public boolean hasConfiguration() { return msgCase_ == 42; }
    public Configuration getConfiguration() { return msgCase_ == 42 ? (Configuration) msg_ : Configuration.getDefaultInstance(); }
    public boolean hasNfcMessage() { return msgCase_ == 43; }
    public NFCMessage getNfcMessage() { return msgCase_ == 43 ? (NFCMessage) msg_ : NFCMessage.getDefaultInstance(); }
    public boolean hasNfcInitMessage() { return msgCase_ == 44; }
    public NFCInitMessage getNfcInitMessage() { return msgCase_ == 44 ? (NFCInitMessage) msg_ : NFCInitMessage.getDefaultInstance(); }
    public boolean hasNetwork() { return msgCase_ == 45; }
    public Network getNetwork() { return msgCase_ == 45 ? (Network) msg_ : Network.getDefaultInstance(); }
    public static ZMQMsg parseFrom(byte[] data) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static ZMQMsg getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(ZMQMsg prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<ZMQMsg, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Request getRequest() { return instance.getRequest(); }
      public Builder setRequest(Request value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 1; return this; }
      public Response getResponse() { return instance.getResponse(); }
      public Builder setResponse(Response value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 2; return this; }
      public UIMessage getUiMessage() { return instance.getUiMessage(); }
      public Builder setUiMessage(UIMessage value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 3; return this; }
      public UICustomMessage getUiCustom() { return instance.getUiCustom(); }
      public Builder setUiCustom(UICustomMessage value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 4; return this; }
      public Builder setUiCustom(UICustomMessage.Builder builderForValue) { return setUiCustom(builderForValue.build()); }
      public UIEvent getUievent() { return instance.getUievent(); }
      public Builder setUievent(UIEvent value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 5; return this; }
      public UIProgressBar getUiProgressBar() { return instance.getUiProgressBar(); }
      public Builder setUiProgressBar(UIProgressBar value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 6; return this; }
      public UIProgressBar getDocAcquisitionProgress() { return instance.getDocAcquisitionProgress(); }
      public Builder setDocAcquisitionProgress(UIProgressBar value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 7; return this; }
      public UIParameters getUiParameters() { return instance.getUiParameters(); }
      public Builder setUiParameters(UIParameters value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 8; return this; }
      public CustomButton getCustomButton() { return instance.getCustomButton(); }
      public Builder setCustomButton(CustomButton value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 9; return this; }
      public CustomButtonResponse getCustomButtonResponse() { return instance.getCustomButtonResponse(); }
      public Builder setCustomButtonResponse(CustomButtonResponse value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 10; return this; }
      public ShowDialog getDialog() { return instance.getDialog(); }
      public Builder setDialog(ShowDialog value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 11; return this; }
      public ShowDialogResponse getDialogResponse() { return instance.getDialogResponse(); }
      public Builder setDialogResponse(ShowDialogResponse value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 12; return this; }
      public ShowLivenessTutorial getTutorial() { return instance.getTutorial(); }
      public Builder setTutorial(ShowLivenessTutorial value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 13; return this; }
      public ShowLivenessTutorialResponse getTutorialResponse() { return instance.getTutorialResponse(); }
      public Builder setTutorialResponse(ShowLivenessTutorialResponse value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 14; return this; }
      public ShowColorSequence getShowColorSeq() { return instance.getShowColorSeq(); }
      public Builder setShowColorSeq(ShowColorSequence value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 15; return this; }
      public ShowColorResponse getShowColorResponse() { return instance.getShowColorResponse(); }
      public Builder setShowColorResponse(ShowColorResponse value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 16; return this; }
      public ShowCropMask getCrop() { return instance.getCrop(); }
      public Builder setCrop(ShowCropMask value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 17; return this; }
      public ShowCropMask getDebugCropMask() { return instance.getDebugCropMask(); }
      public Builder setDebugCropMask(ShowCropMask value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 18; return this; }
      public ZmqProtobufResponse.Mask getDefaultCropMask() { return instance.getDefaultCropMask(); }
      public Builder setDefaultCropMask(ZmqProtobufResponse.Mask value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 19; return this; }
      public ZmqProtobufResponse.Mask getDocTargetMask() { return instance.getDocTargetMask(); }
      public Builder setDocTargetMask(ZmqProtobufResponse.Mask value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 20; return this; }
      public ShowDebug getShowDebug() { return instance.getShowDebug(); }
      public Builder setShowDebug(ShowDebug value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 21; return this; }
      public FaceLocation getFace() { return instance.getFace(); }
      public Builder setFace(FaceLocation value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 22; return this; }
      public CameraViewTransform getCameraViewTransform() { return instance.getCameraViewTransform(); }
      public Builder setCameraViewTransform(CameraViewTransform value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 23; return this; }
      public AdjustCropRequest getAdjustCropRequest() { return instance.getAdjustCropRequest(); }
      public Builder setAdjustCropRequest(AdjustCropRequest value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 24; return this; }
      public AdjustCropResponse getAdjustCropResponse() { return instance.getAdjustCropResponse(); }
      public Builder setAdjustCropResponse(AdjustCropResponse value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 25; return this; }
      public ConfirmRequest getConfirm() { return instance.getConfirm(); }
      public Builder setConfirm(ConfirmRequest value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 26; return this; }
      public ConfirmResponse getConfirmResponse() { return instance.getConfirmResponse(); }
      public Builder setConfirmResponse(ConfirmResponse value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 27; return this; }
      public ZmqProtobufResponse.FinalProcessingResults getProcessingResult() { return instance.getProcessingResult(); }
      public Builder setProcessingResult(ZmqProtobufResponse.FinalProcessingResults value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 28; return this; }
      public ViewSize getViewSize() { return instance.getViewSize(); }
      public Builder setViewSize(ViewSize value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 29; return this; }
      public CameraParameters getCameraParameters() { return instance.getCameraParameters(); }
      public Builder setCameraParameters(CameraParameters value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 30; return this; }
      public CameraRequest getCameraRequest() { return instance.getCameraRequest(); }
      public Builder setCameraRequest(CameraRequest value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 31; return this; }
      public CameraResponse getCameraResponse() { return instance.getCameraResponse(); }
      public Builder setCameraResponse(CameraResponse value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 32; return this; }
      public ZmqProtobufResponse.Image getHdShooting() { return instance.getHdShooting(); }
      public Builder setHdShooting(ZmqProtobufResponse.Image value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 33; return this; }
      public StartAudioVideoCapture getStartAV() { return instance.getStartAV(); }
      public Builder setStartAV(StartAudioVideoCapture value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 34; return this; }
      public StartAudioVideoCaptureResponse getStartAVResponse() { return instance.getStartAVResponse(); }
      public Builder setStartAVResponse(StartAudioVideoCaptureResponse value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 35; return this; }
      public StopAudioVideoCapture getStopAV() { return instance.getStopAV(); }
      public Builder setStopAV(StopAudioVideoCapture value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 36; return this; }
      public StopAudioVideoCaptureResponse getStopAVResponse() { return instance.getStopAVResponse(); }
      public Builder setStopAVResponse(StopAudioVideoCaptureResponse value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 37; return this; }
      public DeviceParameters getDeviceParameters() { return instance.getDeviceParameters(); }
      public Builder setDeviceParameters(DeviceParameters value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 38; return this; }
      public DeviceMotion getDeviceMotion() { return instance.getDeviceMotion(); }
      public Builder setDeviceMotion(DeviceMotion value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 39; return this; }
      public SensorParameters getSensorParameters() { return instance.getSensorParameters(); }
      public Builder setSensorParameters(SensorParameters value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 40; return this; }
      public Measurement getMeasurement() { return instance.getMeasurement(); }
      public Builder setMeasurement(Measurement value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 41; return this; }
      public Configuration getConfiguration() { return instance.getConfiguration(); }
      public Builder setConfiguration(Configuration value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 42; return this; }
      public NFCMessage getNfcMessage() { return instance.getNfcMessage(); }
      public Builder setNfcMessage(NFCMessage value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 43; return this; }
      public NFCInitMessage getNfcInitMessage() { return instance.getNfcInitMessage(); }
      public Builder setNfcInitMessage(NFCInitMessage value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 44; return this; }
      public Network getNetwork() { return instance.getNetwork(); }
      public Builder setNetwork(Network value) { value.getClass(); copyOnWrite(); instance.msg_ = value; instance.msgCase_ = 45; return this; }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ZMQMsg();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000-\u0001\u0000\u0001--\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000\u0004<\u0000\u0005<\u0000\u0006<\u0000\u0007<\u0000\u0008<\u0000\u0009<\u0000\n<\u0000\u000b<\u0000\u000c<\u0000\r<\u0000\u000e<\u0000\u000f<\u0000\u0010<\u0000\u0011<\u0000\u0012<\u0000\u0013<\u0000\u0014<\u0000\u0015<\u0000\u0016<\u0000\u0017<\u0000\u0018<\u0000\u0019<\u0000\u001a<\u0000\u001b<\u0000\u001c<\u0000\u001d<\u0000\u001e<\u0000\u001f<\u0000 <\u0000!<\u0000\"<\u0000#<\u0000$<\u0000%<\u0000&<\u0000\'<\u0000(<\u0000)<\u0000*<\u0000+<\u0000,<\u0000-<\u0000",
            new Object[] {"msg_", "msgCase_", Request.class, Response.class, UIMessage.class, UICustomMessage.class, UIEvent.class, UIProgressBar.class, UIProgressBar.class, UIParameters.class, CustomButton.class, CustomButtonResponse.class, ShowDialog.class, ShowDialogResponse.class, ShowLivenessTutorial.class, ShowLivenessTutorialResponse.class, ShowColorSequence.class, ShowColorResponse.class, ShowCropMask.class, ShowCropMask.class, ZmqProtobufResponse.Mask.class, ZmqProtobufResponse.Mask.class, ShowDebug.class, FaceLocation.class, CameraViewTransform.class, AdjustCropRequest.class, AdjustCropResponse.class, ConfirmRequest.class, ConfirmResponse.class, ZmqProtobufResponse.FinalProcessingResults.class, ViewSize.class, CameraParameters.class, CameraRequest.class, CameraResponse.class, ZmqProtobufResponse.Image.class, StartAudioVideoCapture.class, StartAudioVideoCaptureResponse.class, StopAudioVideoCapture.class, StopAudioVideoCaptureResponse.class, DeviceParameters.class, DeviceMotion.class, SensorParameters.class, Measurement.class, Configuration.class, NFCMessage.class, NFCInitMessage.class, Network.class});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: if (PARSER == null) PARSER = new DefaultInstanceBasedParser<ZMQMsg>(DEFAULT_INSTANCE); return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }
}
