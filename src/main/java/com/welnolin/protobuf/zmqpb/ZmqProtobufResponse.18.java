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
import java.util.List;

public final class ZmqProtobufResponse {
  /**
   * <pre>
   * All the fields of a document
   * </pre>
   */
  public  static final class Document extends
      GeneratedMessageLite<
          Document, Document.Builder> implements
      DocumentOrBuilder {
    /**
     * <pre>
     * Enum for Document Validity
     * </pre>
     */
    public enum Validity
        implements Internal.EnumLite {
      /**
       * <pre>
       * Control is not available.
       * </pre>
       *
       * <code>CONTROL_NOT_AVAILABLE = 0;</code>
       */
      CONTROL_NOT_AVAILABLE(0),
      /**
       * <pre>
       * The document is valid from a security point of view.
       * </pre>
       *
       * <code>VALID = 1;</code>
       */
      VALID(1),
      /**
       * <pre>
       * The document is invalid from a security point of view.
       * </pre>
       *
       * <code>INVALID = 2;</code>
       */
      INVALID(2),
      UNRECOGNIZED(-1),
      ;

      /**
       * <pre>
       * The document is valid from a security point of view.
       * </pre>
       *
       * <code>VALID = 1;</code>
       */
      public static final int VALID_VALUE = 1;
      /**
       * <pre>
       * The document is invalid from a security point of view.
       * </pre>
       *
       * <code>INVALID = 2;</code>
       */
      public static final int INVALID_VALUE = 2;
      /**
       * <pre>
       * Control is not available.
       * </pre>
       *
       * <code>CONTROL_NOT_AVAILABLE = 0;</code>
       */
      public static final int CONTROL_NOT_AVAILABLE_VALUE = 0;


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
      public static Validity valueOf(int value) {
        return forNumber(value);
      }

      public static Validity forNumber(int value) {
        switch (value) {
          case 1: return VALID;
          case 2: return INVALID;
          case 0: return CONTROL_NOT_AVAILABLE;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<Validity>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          Validity> internalValueMap =
            new Internal.EnumLiteMap<Validity>() {
              @Override
              public Validity findValueByNumber(int number) {
                return Validity.forNumber(number);
              }
            };

      public static Internal.EnumVerifier 
          internalGetVerifier() {
        return ValidityVerifier.INSTANCE;
      }

      private static final class ValidityVerifier implements 
               Internal.EnumVerifier {
          static final Internal.EnumVerifier           INSTANCE = new ValidityVerifier();
          @Override
          public boolean isInRange(int number) {
            return Validity.forNumber(number) != null;
          }
        };

      private final int value;

      private Validity(int value) {
        this.value = value;
      }
    }

    /**
     * <pre>
     * Enum for ICAO fields
     * </pre>
     */
    public enum IcaoFieldItem
        implements Internal.EnumLite {
      /**
       * <code>BirthDate = 0;</code>
       */
      BirthDate(0),
      /**
       * <code>CodeLine = 1;</code>
       */
      CodeLine(1),
      /**
       * <code>Country = 2;</code>
       */
      Country(2),
      /**
       * <code>DocumentNumber = 3;</code>
       */
      DocumentNumber(3),
      /**
       * <code>EmitCountry = 4;</code>
       */
      EmitCountry(4),
      /**
       * <code>EmitDate = 5;</code>
       */
      EmitDate(5),
      /**
       * <code>ExpirationDate = 6;</code>
       */
      ExpirationDate(6),
      /**
       * <code>FirstNames = 7;</code>
       */
      FirstNames(7),
      /**
       * <code>FirstRegistrationDate = 8;</code>
       */
      FirstRegistrationDate(8),
      /**
       * <code>Gender = 9;</code>
       */
      Gender(9),
      /**
       * <code>LastNames = 10;</code>
       */
      LastNames(10),
      /**
       * <code>Make = 11;</code>
       */
      Make(11),
      /**
       * <code>Model = 12;</code>
       */
      Model(12),
      /**
       * <code>Nationality = 13;</code>
       */
      Nationality(13),
      /**
       * <code>PersonalNumber = 14;</code>
       */
      PersonalNumber(14),
      /**
       * <code>RegistrationNumber = 15;</code>
       */
      RegistrationNumber(15),
      /**
       * <code>VehicleNumber = 16;</code>
       */
      VehicleNumber(16),
      /**
       * <code>Undefined = 17;</code>
       */
      Undefined(17),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>BirthDate = 0;</code>
       */
      public static final int BirthDate_VALUE = 0;
      /**
       * <code>CodeLine = 1;</code>
       */
      public static final int CodeLine_VALUE = 1;
      /**
       * <code>Country = 2;</code>
       */
      public static final int Country_VALUE = 2;
      /**
       * <code>DocumentNumber = 3;</code>
       */
      public static final int DocumentNumber_VALUE = 3;
      /**
       * <code>EmitCountry = 4;</code>
       */
      public static final int EmitCountry_VALUE = 4;
      /**
       * <code>EmitDate = 5;</code>
       */
      public static final int EmitDate_VALUE = 5;
      /**
       * <code>ExpirationDate = 6;</code>
       */
      public static final int ExpirationDate_VALUE = 6;
      /**
       * <code>FirstNames = 7;</code>
       */
      public static final int FirstNames_VALUE = 7;
      /**
       * <code>FirstRegistrationDate = 8;</code>
       */
      public static final int FirstRegistrationDate_VALUE = 8;
      /**
       * <code>Gender = 9;</code>
       */
      public static final int Gender_VALUE = 9;
      /**
       * <code>LastNames = 10;</code>
       */
      public static final int LastNames_VALUE = 10;
      /**
       * <code>Make = 11;</code>
       */
      public static final int Make_VALUE = 11;
      /**
       * <code>Model = 12;</code>
       */
      public static final int Model_VALUE = 12;
      /**
       * <code>Nationality = 13;</code>
       */
      public static final int Nationality_VALUE = 13;
      /**
       * <code>PersonalNumber = 14;</code>
       */
      public static final int PersonalNumber_VALUE = 14;
      /**
       * <code>RegistrationNumber = 15;</code>
       */
      public static final int RegistrationNumber_VALUE = 15;
      /**
       * <code>VehicleNumber = 16;</code>
       */
      public static final int VehicleNumber_VALUE = 16;
      /**
       * <code>Undefined = 17;</code>
       */
      public static final int Undefined_VALUE = 17;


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
      public static IcaoFieldItem valueOf(int value) {
        return forNumber(value);
      }

      public static IcaoFieldItem forNumber(int value) {
        switch (value) {
          case 0: return BirthDate;
          case 1: return CodeLine;
          case 2: return Country;
          case 3: return DocumentNumber;
          case 4: return EmitCountry;
          case 5: return EmitDate;
          case 6: return ExpirationDate;
          case 7: return FirstNames;
          case 8: return FirstRegistrationDate;
          case 9: return Gender;
          case 10: return LastNames;
          case 11: return Make;
          case 12: return Model;
          case 13: return Nationality;
          case 14: return PersonalNumber;
          case 15: return RegistrationNumber;
          case 16: return VehicleNumber;
          case 17: return Undefined;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<IcaoFieldItem>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          IcaoFieldItem> internalValueMap =
            new Internal.EnumLiteMap<IcaoFieldItem>() {
              @Override
              public IcaoFieldItem findValueByNumber(int number) {
                return IcaoFieldItem.forNumber(number);
              }
            };

      public static Internal.EnumVerifier 
          internalGetVerifier() {
        return IcaoFieldItemVerifier.INSTANCE;
      }

      private static final class IcaoFieldItemVerifier implements 
               Internal.EnumVerifier {
          static final Internal.EnumVerifier           INSTANCE = new IcaoFieldItemVerifier();
          @Override
          public boolean isInRange(int number) {
            return IcaoFieldItem.forNumber(number) != null;
          }
        };

      private final int value;

      private IcaoFieldItem(int value) {
        this.value = value;
      }
    }

  }
  public interface DocumentOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <pre>
     * Document type
     * </pre>
     *
     * @return The docType.
     */
    Document.DocumentType getDocType();
    /**
     * <pre>
     * Document type
     * </pre>
     *
     * @return The enum numeric value on the wire for docType.
     */
    int getDocTypeValue();

    /**
     * <pre>
     * The face image of the document owner
     * </pre>
     *
     * @return Whether the faceImage field is set.
     */
    boolean hasFaceImage();
    /**
     * <pre>
     * The face image of the document owner
     * </pre>
     *
     * @return The faceImage.
     */
    Image getFaceImage();

    /**
     * <pre>
     * Document validity
     * </pre>
     *
     * @return The validity.
     */
    Document.Validity getValidity();
    /**
     * <pre>
     * Document validity
     * </pre>
     *
     * @return The enum numeric value on the wire for validity.
     */
    int getValidityValue();

    /**
     * <pre>
     * Array of Document fields
     * </pre>
     */
    List<Document.Field> 
        getFieldsList();
    /**
     * <pre>
     * Array of Document fields
     * </pre>
     */
    Document.Field getFields(int index);
    /**
     * <pre>
     * Array of Document fields
     * </pre>
     */
    int getFieldsCount();

    /**
     * <pre>
     * Array of Document checksums
     * </pre>
     */
    List<Document.Checksum> 
        getChecksumList();
    /**
     * <pre>
     * Array of Document checksums
     * </pre>
     */
    Document.Checksum getChecksum(int index);
    /**
     * <pre>
     * Array of Document checksums
     * </pre>
     */
    int getChecksumCount();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  public  static final class SmartCropResult extends
      GeneratedMessageLite<
          SmartCropResult, SmartCropResult.Builder> implements
      SmartCropResultOrBuilder {
    private SmartCropResult() {
    }
    public enum ImageStatus
        implements Internal.EnumLite {
      /**
       * <pre>
       * image status not yet defined
       * </pre>
       *
       * <code>STATUS_UNDEF = 0;</code>
       */
      STATUS_UNDEF(0),
      /**
       * <pre>
       * image is OK
       * </pre>
       *
       * <code>IMAGE_OK = 1;</code>
       */
      IMAGE_OK(1),
      /**
       * <pre>
       * image not verified
       * </pre>
       *
       * <code>IMAGE_NOT_VERIFIED = 2;</code>
       */
      IMAGE_NOT_VERIFIED(2),
      /**
       * <pre>
       * Image is too blurry
       * </pre>
       *
       * <code>IMAGE_BLUR = 3;</code>
       */
      IMAGE_BLUR(3),
      /**
       * <pre>
       * Image has too much glare
       * </pre>
       *
       * <code>IMAGE_GLARE = 4;</code>
       */
      IMAGE_GLARE(4),
      UNRECOGNIZED(-1),
      ;

      /**
       * <pre>
       * image status not yet defined
       * </pre>
       *
       * <code>STATUS_UNDEF = 0;</code>
       */
      public static final int STATUS_UNDEF_VALUE = 0;
      /**
       * <pre>
       * image is OK
       * </pre>
       *
       * <code>IMAGE_OK = 1;</code>
       */
      public static final int IMAGE_OK_VALUE = 1;
      /**
       * <pre>
       * image not verified
       * </pre>
       *
       * <code>IMAGE_NOT_VERIFIED = 2;</code>
       */
      public static final int IMAGE_NOT_VERIFIED_VALUE = 2;
      /**
       * <pre>
       * Image is too blurry
       * </pre>
       *
       * <code>IMAGE_BLUR = 3;</code>
       */
      public static final int IMAGE_BLUR_VALUE = 3;
      /**
       * <pre>
       * Image has too much glare
       * </pre>
       *
       * <code>IMAGE_GLARE = 4;</code>
       */
      public static final int IMAGE_GLARE_VALUE = 4;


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
      public static ImageStatus valueOf(int value) {
        return forNumber(value);
      }

      public static ImageStatus forNumber(int value) {
        switch (value) {
          case 0: return STATUS_UNDEF;
          case 1: return IMAGE_OK;
          case 2: return IMAGE_NOT_VERIFIED;
          case 3: return IMAGE_BLUR;
          case 4: return IMAGE_GLARE;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<ImageStatus>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          ImageStatus> internalValueMap =
            new Internal.EnumLiteMap<ImageStatus>() {
              @Override
              public ImageStatus findValueByNumber(int number) {
                return ImageStatus.forNumber(number);
              }
            };

      public static Internal.EnumVerifier 
          internalGetVerifier() {
        return ImageStatusVerifier.INSTANCE;
      }

      private static final class ImageStatusVerifier implements 
               Internal.EnumVerifier {
          static final Internal.EnumVerifier           INSTANCE = new ImageStatusVerifier();
          @Override
          public boolean isInRange(int number) {
            return ImageStatus.forNumber(number) != null;
          }
        };

      private final int value;

      private ImageStatus(int value) {
        this.value = value;
      }
    }

    public static final int IMAGE_FIELD_NUMBER = 1;
    private Image image_;
    /**
     * <pre>
     * smartcrop image
     * </pre>
     *
     * <code>Image image = 1;</code>
     * @return Whether the image field is set.
     */
    @Override
    public boolean hasImage() {
      return image_ != null;
    }
    /**
     * <pre>
     * smartcrop image
     * </pre>
     *
     * <code>Image image = 1;</code>
     * @return The image.
     */
    @Override
    public Image getImage() {
      return image_ == null ? Image.getDefaultInstance() : image_;
    }
    /**
     * <pre>
     * smartcrop image
     * </pre>
     *
     * <code>Image image = 1;</code>
     */
    private void setImage(Image value) {
      value.getClass();
    image_ = value;
      
      }
    /**
     * <pre>
     * smartcrop image
     * </pre>
     *
     * <code>Image image = 1;</code>
     */
    private void mergeImage(Image value) {
      value.getClass();
      // Merge into the current image only when one is set and it is not the default instance.
      if (image_ != null && image_ != Image.getDefaultInstance()) {
        image_ = Image.newBuilder(image_).mergeFrom(value).buildPartial();
      } else {
        image_ = value;
      }
    }
    /**
     * <pre>
     * smartcrop image
     * </pre>
     *
     * <code>Image image = 1;</code>
     */
    private void clearImage() {
      image_ = null;
    }
    public static final int IMAGESTATUS_FIELD_NUMBER = 2;
    private int imageStatus_;
    /**
     * <pre>
     * status of the smartcrop image
     * </pre>
     *
     * <code>ImageStatus imageStatus = 2;</code>
     * @return The enum numeric value on the wire for imageStatus.
     */
    @Override
    public int getImageStatusValue() {
      return imageStatus_;
    }
    /**
     * <pre>
     * status of the smartcrop image
     * </pre>
     *
     * <code>ImageStatus imageStatus = 2;</code>
     * @return The imageStatus.
     */
    @Override
    public ImageStatus getImageStatus() {
      ImageStatus result = ImageStatus.forNumber(imageStatus_);
      return result == null ? ImageStatus.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * status of the smartcrop image
     * </pre>
     *
     * <code>ImageStatus imageStatus = 2;</code>
     * @param value The enum numeric value on the wire for imageStatus to set.
     */
    private void setImageStatusValue(int value) {
        imageStatus_ = value;
    }
    /**
     * <pre>
     * status of the smartcrop image
     * </pre>
     *
     * <code>ImageStatus imageStatus = 2;</code>
     * @param value The imageStatus to set.
     */
    private void setImageStatus(ImageStatus value) {
      imageStatus_ = value.getNumber();
        
    }
    /**
     * <pre>
     * status of the smartcrop image
     * </pre>
     *
     * <code>ImageStatus imageStatus = 2;</code>
     */
    private void clearImageStatus() {
      imageStatus_ = 0;
    }

    public static SmartCropResult parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SmartCropResult parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SmartCropResult parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SmartCropResult parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SmartCropResult parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SmartCropResult parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SmartCropResult parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SmartCropResult parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SmartCropResult parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SmartCropResult parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SmartCropResult parseFrom(CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SmartCropResult parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(SmartCropResult prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          SmartCropResult, Builder> implements
        SmartCropResultOrBuilder {
      // Construct using ZmqProtobufResponse.SmartCropResult.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * smartcrop image
       * </pre>
       *
       * <code>Image image = 1;</code>
       * @return Whether the image field is set.
       */
      @Override
      public boolean hasImage() {
        return instance.hasImage();
      }
      /**
       * <pre>
       * smartcrop image
       * </pre>
       *
       * <code>Image image = 1;</code>
       * @return The image.
       */
      @Override
      public Image getImage() {
        return instance.getImage();
      }
      /**
       * <pre>
       * smartcrop image
       * </pre>
       *
       * <code>Image image = 1;</code>
       */
      public Builder setImage(Image value) {
        copyOnWrite();
        instance.setImage(value);
        return this;
        }
      /**
       * <pre>
       * smartcrop image
       * </pre>
       *
       * <code>Image image = 1;</code>
       */
      public Builder setImage(
          Image.Builder builderForValue) {
        copyOnWrite();
        instance.setImage(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * smartcrop image
       * </pre>
       *
       * <code>Image image = 1;</code>
       */
      public Builder mergeImage(Image value) {
        copyOnWrite();
        instance.mergeImage(value);
        return this;
      }
      /**
       * <pre>
       * smartcrop image
       * </pre>
       *
       * <code>Image image = 1;</code>
       */
      public Builder clearImage() {  copyOnWrite();
        instance.clearImage();
        return this;
      }

      /**
       * <pre>
       * status of the smartcrop image
       * </pre>
       *
       * <code>ImageStatus imageStatus = 2;</code>
       * @return The enum numeric value on the wire for imageStatus.
       */
      @Override
      public int getImageStatusValue() {
        return instance.getImageStatusValue();
      }
      /**
       * <pre>
       * status of the smartcrop image
       * </pre>
       *
       * <code>ImageStatus imageStatus = 2;</code>
       * @return The imageStatus.
       */
      @Override
      public ImageStatus getImageStatus() {
        return instance.getImageStatus();
      }
      /**
       * <pre>
       * status of the smartcrop image
       * </pre>
       *
       * <code>ImageStatus imageStatus = 2;</code>
       * @param value The enum numeric value on the wire for imageStatus to set.
       * @return This builder for chaining.
       */
      public Builder setImageStatusValue(int value) {
        copyOnWrite();
        instance.setImageStatusValue(value);
        return this;
      }
      /**
       * <pre>
       * status of the smartcrop image
       * </pre>
       *
       * <code>ImageStatus imageStatus = 2;</code>
       * @param value The imageStatus to set.
       * @return This builder for chaining.
       */
      public Builder setImageStatus(ImageStatus value) {
        copyOnWrite();
        instance.setImageStatus(value);
        return this;
      }
      /**
       * <pre>
       * status of the smartcrop image
       * </pre>
       *
       * <code>ImageStatus imageStatus = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearImageStatus() {      copyOnWrite();
        instance.clearImageStatus();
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
          return new SmartCropResult();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "image_",
              "imageStatus_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\f";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<SmartCropResult> parser = PARSER;
          if (parser == null) {
            synchronized (SmartCropResult.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<SmartCropResult>(DEFAULT_INSTANCE);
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


    private static final SmartCropResult DEFAULT_INSTANCE = new SmartCropResult();
    static {
      GeneratedMessageLite.registerDefaultInstance(SmartCropResult.class, DEFAULT_INSTANCE);
    }

    public static SmartCropResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<SmartCropResult> PARSER;

    public static Parser<SmartCropResult> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  public interface SmartCropResultOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <pre>
     * smartcrop image
     * </pre>
     *
     * <code>Image image = 1;</code>
     * @return Whether the image field is set.
     */
    boolean hasImage();
    /**
     * <pre>
     * smartcrop image
     * </pre>
     *
     * <code>Image image = 1;</code>
     * @return The image.
     */
    Image getImage();

    /**
     * <pre>
     * status of the smartcrop image
     * </pre>
     *
     * <code>ImageStatus imageStatus = 2;</code>
     * @return The enum numeric value on the wire for imageStatus.
     */
    int getImageStatusValue();
    /**
     * <pre>
     * status of the smartcrop image
     * </pre>
     *
     * <code>ImageStatus imageStatus = 2;</code>
     * @return The imageStatus.
     */
    SmartCropResult.ImageStatus getImageStatus();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }

}
