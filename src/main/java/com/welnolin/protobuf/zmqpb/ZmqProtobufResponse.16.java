package com.welnolin.protobuf.zmqpb;

import com.google.protobuf.AbstractMessageLite;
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
import java.util.Collections;
import java.util.List;

public final class ZmqProtobufResponse {
  public static final class MrzDetection extends
          GeneratedMessageLite<MrzDetection, MrzDetection.Builder> implements
          MrzDetectionOrBuilder {
    public static final int IMAGE_FIELD_NUMBER = 1;
    public static final int MASK_FIELD_NUMBER = 2;
    private static volatile Parser<MrzDetection> PARSER;
    public static final int VALID_FIELD_NUMBER = 3;
    private Image image_;
    private boolean valid_;
    private Internal.ProtobufList<Mask> mask_;

    private MrzDetection() {
      mask_ = emptyProtobufList();
    }

    private void addAllMask(Iterable<? extends Mask> values) {
      ensureMaskIsMutable();
      AbstractMessageLite.addAll(values, mask_);
    }

    private void addMask(Mask value) {
      value.getClass();
      ensureMaskIsMutable();
      mask_.add(value);
    }

    private void clearImage() {
      image_ = null;
    }

    private void clearMask() {
      mask_ = emptyProtobufList();
    }

    private void clearValid() {
      valid_ = false;
    }

    // Copies the list before the first change when it is still the shared immutable one.
    private void ensureMaskIsMutable() {
      Internal.ProtobufList<Mask> current = this.mask_;
      if (!current.isModifiable()) {
        this.mask_ = mutableCopy(current);
      }
    }

    private void mergeImage(Image value) {
      value.getClass();
      Image current = this.image_;
      if (current != null && current != Image.getDefaultInstance()) {
        this.image_ = Image.newBuilder(this.image_).mergeFrom(value).buildPartial();
      } else {
        this.image_ = value;
      }
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(MrzDetection prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static MrzDetection parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MrzDetection parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MrzDetection parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MrzDetection parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MrzDetection parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MrzDetection parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MrzDetection parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MrzDetection parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MrzDetection parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MrzDetection parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MrzDetection parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MrzDetection parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private void removeMask(int index) {
      ensureMaskIsMutable();
      mask_.remove(index);
    }

    private void setImage(Image value) {
      value.getClass();
      this.image_ = value;
    }

    private void setMask(int index, Mask value) {
      value.getClass();
      ensureMaskIsMutable();
      mask_.set(index, value);
    }

    private void addMask(int index, Mask value) {
      value.getClass();
      ensureMaskIsMutable();
      mask_.add(index, value);
    }

    private void setValid(boolean value) {
      this.valid_ = value;
    }

    @Override
    public Image getImage() {
      Image current = this.image_;
      return current == null ? Image.getDefaultInstance() : current;
    }

    @Override
    public Mask getMask(int index) {
      return mask_.get(index);
    }

    @Override
    public int getMaskCount() {
      return mask_.size();
    }

    @Override
    public List<Mask> getMaskList() {
      return mask_;
    }

    public MaskOrBuilder getMaskOrBuilder(int index) {
      return mask_.get(index);
    }

    public List<? extends MaskOrBuilder> getMaskOrBuilderList() {
      return mask_;
    }

    @Override
    public boolean getValid() {
      return valid_;
    }

    @Override
    public boolean hasImage() {
      return image_ != null;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    MrzDetection, Builder> implements
            MrzDetectionOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public boolean hasImage() {
        return instance.hasImage();
      }
      @Override
      public Image getImage() {
        return instance.getImage();
      }
      public Builder setImage(Image value) {
        copyOnWrite();
        instance.setImage(value);
        return this;
        }
      public Builder setImage(
              Image.Builder builderForValue) {
        copyOnWrite();
        instance.setImage(builderForValue.build());
        return this;
      }
      public Builder mergeImage(Image value) {
        copyOnWrite();
        instance.mergeImage(value);
        return this;
      }
      public Builder clearImage() {  copyOnWrite();
        instance.clearImage();
        return this;
      }

      @Override
      public List<Mask> getMaskList() {
        return Collections.unmodifiableList(
                instance.getMaskList());
      }
      @Override
      public int getMaskCount() {
        return instance.getMaskCount();
      }
      @Override
      public Mask getMask(int index) {
        return instance.getMask(index);
      }
      public Builder setMask(
              int index, Mask value) {
        copyOnWrite();
        instance.setMask(index, value);
        return this;
      }
      public Builder setMask(
              int index, Mask.Builder builderForValue) {
        copyOnWrite();
        instance.setMask(index, builderForValue.build());
        return this;
      }
      public Builder addMask(Mask value) {
        copyOnWrite();
        instance.addMask(value);
        return this;
      }
      public Builder addMask(
              int index, Mask value) {
        copyOnWrite();
        instance.addMask(index, value);
        return this;
      }
      public Builder addMask(
              Mask.Builder builderForValue) {
        copyOnWrite();
        instance.addMask(builderForValue.build());
        return this;
      }
      public Builder addMask(
              int index, Mask.Builder builderForValue) {
        copyOnWrite();
        instance.addMask(index, builderForValue.build());
        return this;
      }
      public Builder addAllMask(
              Iterable<? extends Mask> values) {
        copyOnWrite();
        instance.addAllMask(values);
        return this;
      }
      public Builder clearMask() {  copyOnWrite();
        instance.clearMask();
        return this;
      }
      public Builder removeMask(int index) {  copyOnWrite();
        instance.removeMask(index);
        return this;
      }

      @Override
      public boolean getValid() {
        return instance.getValid();
      }
      public Builder setValid(boolean value) {
        copyOnWrite();
        instance.setValid(value);
        return this;
      }
      public Builder clearValid() {  copyOnWrite();
        instance.clearValid();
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
          return new MrzDetection();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
                  "image_",
                  "mask_",
                  Mask.class,
                  "valid_",
          };
          // Field layout read by the lite runtime schema
          String info =
                  "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\t\u0002\u001b" +
                          "\u0003\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<MrzDetection> parser = PARSER;
          if (parser == null) {
            synchronized (MrzDetection.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new DefaultInstanceBasedParser<MrzDetection>(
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


    private static final MrzDetection DEFAULT_INSTANCE;
    static {
      MrzDetection defaultInstance = new MrzDetection();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
              MrzDetection.class, defaultInstance);
    }

    public static MrzDetection getDefaultInstance() {
    return DEFAULT_INSTANCE;
    }

  public static Parser<MrzDetection> parser() {
  return DEFAULT_INSTANCE.getParserForType();
  }
}

  public interface MrzDetectionOrBuilder extends
          MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    boolean hasImage();

    Image getImage();

    List<Mask>
    getMaskList();

    Mask getMask(int index);

    int getMaskCount();

    boolean getValid();

    @Override
    boolean isInitialized();
  }

public interface DocumentOrBuilder extends
          MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    int getDocTypeValue();

    Document.DocumentType getDocType();

    boolean hasFaceImage();

    Image getFaceImage();

    List<Document.Field>
        getFieldsList();

    Document.Field getFields(int index);

    int getFieldsCount();

    List<Document.Checksum>
        getChecksumList();

    Document.Checksum getChecksum(int index);

    int getChecksumCount();

    int getValidityValue();

    Document.Validity getValidity();

    @Override
    boolean isInitialized();
  }

  public interface MaskOrBuilder extends
          MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    Point getLeftBottom();

    Point getLeftTop();

    Point getRightBottom();

    Point getRightTop();

    boolean hasLeftBottom();

    boolean hasLeftTop();

    boolean hasRightBottom();

    boolean hasRightTop();

    @Override
    boolean isInitialized();
  }

  public static final class Document extends
        GeneratedMessageLite<Document, Document.Builder> implements
          DocumentOrBuilder {

    public interface ChecksumOrBuilder extends MessageLiteOrBuilder {
      @Override
      MessageLite getDefaultInstanceForType();

      boolean getValid();

      String getValue();

      ByteString getValueBytes();

      @Override
      boolean isInitialized();
    }

    public interface FieldOrBuilder extends MessageLiteOrBuilder {
      @Override
      MessageLite getDefaultInstanceForType();

      String getIri();

      ByteString getIriBytes();

      IcaoFieldItem getKey();

      int getKeyValue();

      String getValue();

      ByteString getValueBytes();

      @Override
      boolean isInitialized();
    }

    public static final int CHECKSUM_FIELD_NUMBER = 4;
    public static final int DOCTYPE_FIELD_NUMBER = 1;
    public static final int FACEIMAGE_FIELD_NUMBER = 2;
    public static final int FIELDS_FIELD_NUMBER = 3;
    private static volatile Parser<Document> PARSER;
    public static final int VALIDITY_FIELD_NUMBER = 5;
    private int docType_;
    private Image faceImage_;
    private int validity_;
    private Internal.ProtobufList<Field> fields_;
    private Internal.ProtobufList<Checksum> checksum_;

    private Document() {
      fields_ = emptyProtobufList();
      checksum_ = emptyProtobufList();
    }

    private void addAllChecksum(Iterable<? extends Checksum> values) {
      ensureChecksumIsMutable();
      AbstractMessageLite.addAll(values, checksum_);
    }

    private void addAllFields(Iterable<? extends Field> values) {
      ensureFieldsIsMutable();
      AbstractMessageLite.addAll(values, fields_);
    }

    private void addChecksum(Checksum value) {
      value.getClass();
      ensureChecksumIsMutable();
      checksum_.add(value);
    }

    private void addFields(Field value) {
      value.getClass();
      ensureFieldsIsMutable();
      fields_.add(value);
    }

    private void clearChecksum() {
      checksum_ = emptyProtobufList();
    }

    private void clearDocType() {
      docType_ = 0;
    }

    private void clearFaceImage() {
      faceImage_ = null;
    }

    private void clearFields() {
      fields_ = emptyProtobufList();
    }

    private void clearValidity() {
      validity_ = 0;
    }

    // Copies the list before the first change when it is still the shared immutable one.
    private void ensureChecksumIsMutable() {
      Internal.ProtobufList<Checksum> current = this.checksum_;
      if (!current.isModifiable()) {
        this.checksum_ = mutableCopy(current);
      }
    }

    private void ensureFieldsIsMutable() {
      Internal.ProtobufList<Field> current = this.fields_;
      if (!current.isModifiable()) {
        this.fields_ = mutableCopy(current);
      }
    }

    public static Document getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private void mergeFaceImage(Image value) {
      value.getClass();
      Image current = this.faceImage_;
      if (current != null && current != Image.getDefaultInstance()) {
        this.faceImage_ = Image.newBuilder(this.faceImage_).mergeFrom(value).buildPartial();
      } else {
        this.faceImage_ = value;
      }
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Document prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Document parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Document parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Document parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Document parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Document parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Document parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Document parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Document parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Document parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Document parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Document parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Document parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<Document> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeChecksum(int index) {
      ensureChecksumIsMutable();
      checksum_.remove(index);
    }

    private void removeFields(int index) {
      ensureFieldsIsMutable();
      fields_.remove(index);
    }

    private void setChecksum(int index, Checksum value) {
      value.getClass();
      ensureChecksumIsMutable();
      checksum_.set(index, value);
    }

    private void addChecksum(int index, Checksum value) {
      value.getClass();
      ensureChecksumIsMutable();
      checksum_.add(index, value);
    }

    private void setDocType(DocumentType value) {
      docType_ = value.getNumber();
    }

    private void setDocTypeValue(int value) {
      this.docType_ = value;
    }

    private void setFaceImage(Image value) {
      value.getClass();
      this.faceImage_ = value;
    }

    private void setFields(int index, Field value) {
      value.getClass();
      ensureFieldsIsMutable();
      fields_.set(index, value);
    }

    private void addFields(int index, Field value) {
      value.getClass();
      ensureFieldsIsMutable();
      fields_.add(index, value);
    }

    private void setValidity(Validity value) {
      validity_ = value.getNumber();
    }

    private void setValidityValue(int value) {
      this.validity_ = value;
    }

    @Override
    public Checksum getChecksum(int index) {
      return checksum_.get(index);
    }

    @Override
    public int getChecksumCount() {
      return checksum_.size();
    }

    @Override
    public List<Checksum> getChecksumList() {
      return checksum_;
    }

    public ChecksumOrBuilder getChecksumOrBuilder(int index) {
      return checksum_.get(index);
    }

    public List<? extends ChecksumOrBuilder> getChecksumOrBuilderList() {
      return checksum_;
    }

    @Override
    public DocumentType getDocType() {
      DocumentType type = DocumentType.forNumber(docType_);
      return type == null ? DocumentType.UNRECOGNIZED : type;
    }

    @Override
    public int getDocTypeValue() {
      return docType_;
    }

    @Override
    public Image getFaceImage() {
      Image current = this.faceImage_;
      return current == null ? Image.getDefaultInstance() : current;
    }

    @Override
    public Field getFields(int index) {
      return fields_.get(index);
    }

    @Override
    public int getFieldsCount() {
      return fields_.size();
    }

    @Override
    public List<Field> getFieldsList() {
      return fields_;
    }

    public FieldOrBuilder getFieldsOrBuilder(int index) {
      return fields_.get(index);
    }

    public List<? extends FieldOrBuilder> getFieldsOrBuilderList() {
      return fields_;
    }

    @Override
    public Validity getValidity() {
      Validity validity = Validity.forNumber(validity_);
      return validity == null ? Validity.UNRECOGNIZED : validity;
    }

    @Override
    public int getValidityValue() {
      return validity_;
    }

    @Override
    public boolean hasFaceImage() {
      return faceImage_ != null;
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Document();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
                  "docType_",
                  "faceImage_",
                  "fields_",
                  Field.class,
                  "checksum_",
                  Checksum.class,
                  "validity_",
          };
          // Field layout read by the lite runtime schema
          String info =
                  "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0002\u0000\u0001\f\u0002\t" +
                          "\u0003\u001b\u0004\u001b\u0005\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<Document> parser = PARSER;
          if (parser == null) {
            synchronized (Document.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new DefaultInstanceBasedParser<Document>(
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

    private static final Document DEFAULT_INSTANCE;
    static {
      Document defaultInstance = new Document();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
              Document.class, defaultInstance);
    }
  }
}
