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
import java.util.Objects;

public final class ZmqProtobufResponse {

    public static final class Document extends GeneratedMessageLite<Document, Document.Builder> implements DocumentOrBuilder {
        private static volatile Parser<Document> PARSER;
        private static final Document DEFAULT_INSTANCE = new Document();

        public enum DocumentType implements Internal.EnumLite {
            UNKNOWN_DOC(0),
            VEHICLE_REGISTRATION_DOC(1),
            PASSPORT_DOC(2),
            TSFRONT_DOC(3),
            IDFRONT_DOC(4),
            DL_DOC(5),
            VISA_DOC(6),
            UNRECOGNIZED(-1);

            public static final int DL_DOC_VALUE = 5;
            public static final int IDFRONT_DOC_VALUE = 4;
            public static final int PASSPORT_DOC_VALUE = 2;
            public static final int TSFRONT_DOC_VALUE = 3;
            public static final int UNKNOWN_DOC_VALUE = 0;
            public static final int VEHICLE_REGISTRATION_DOC_VALUE = 1;
            public static final int VISA_DOC_VALUE = 6;
            private static final Internal.EnumLiteMap<DocumentType> internalValueMap = new Internal.EnumLiteMap<DocumentType>() {
                @Override
                public DocumentType findValueByNumber(int number) {
                    return DocumentType.forNumber(number);
                }
            };
            private final int value;

            DocumentType(int i) {
                this.value = i;
            }

            public static DocumentType forNumber(int i) {
                if (i == 0) {
                    return UNKNOWN_DOC;
                }
                if (i == 1) {
                    return VEHICLE_REGISTRATION_DOC;
                }
                if (i == 2) {
                    return PASSPORT_DOC;
                }
                if (i == 3) {
                    return TSFRONT_DOC;
                }
                if (i == 4) {
                    return IDFRONT_DOC;
                }
                if (i == 5) {
                    return DL_DOC;
                }
                if (i != 6) {
                    return null;
                }
                return VISA_DOC;
            }

            public static Internal.EnumLiteMap<DocumentType> internalGetValueMap() {
                return internalValueMap;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return DocumentTypeVerifier.INSTANCE;
            }

            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                }
                return this.value;
            }

            @Deprecated
            public static DocumentType valueOf(int i) {
                return forNumber(i);
            }

            private static final class DocumentTypeVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new DocumentTypeVerifier();

                private DocumentTypeVerifier() {
                }

                @Override
                public boolean isInRange(int i) {
                    return DocumentType.forNumber(i) != null;
                }
            }
        }

        public static final class Field extends GeneratedMessageLite<Field, Field.Builder> implements FieldOrBuilder {
            private static final Field DEFAULT_INSTANCE;
            public static final int IRI_FIELD_NUMBER = 3;
            public static final int KEY_FIELD_NUMBER = 1;
            private static volatile Parser<Field> PARSER = null;
            public static final int VALUE_FIELD_NUMBER = 2;
            private int key_;
            private String iri_ = "";
            private String value_ = "";

            private Field() {
            }

            @Override
            public String getValue() {
                return this.value_;
            }

            private void setValue(String str) {
                Objects.requireNonNull(str);
                this.value_ = str;
            }

            private void clearValue() {
                this.value_ = getDefaultInstance().getValue();
            }

            @Override
            public ByteString getValueBytes() {
                return ByteString.copyFromUtf8(this.value_);
            }

            private void setValueBytes(ByteString bytes) {
                AbstractMessageLite.checkByteStringIsUtf8(bytes);
                this.value_ = bytes.toStringUtf8();
            }

            @Override
            public String getIri() {
                return this.iri_;
            }

            private void setIri(String str) {
                Objects.requireNonNull(str);
                this.iri_ = str;
            }

            private void clearIri() {
                this.iri_ = getDefaultInstance().getIri();
            }

            @Override
            public ByteString getIriBytes() {
                return ByteString.copyFromUtf8(this.iri_);
            }

            private void setIriBytes(ByteString bytes) {
                AbstractMessageLite.checkByteStringIsUtf8(bytes);
                this.iri_ = bytes.toStringUtf8();
            }

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new Field();
                    case NEW_BUILDER:
                        return new Builder();
                    case BUILD_MESSAGE_INFO:
                        return newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\f\u0002\u0208\u0003\u0208", new Object[]{"key_", "value_", "iri_"});
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser<Field> parser = PARSER;
                        if (parser == null) {
                            synchronized (Field.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED:
                        return null;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            static {
                Field field = new Field();
                DEFAULT_INSTANCE = field;
                registerDefaultInstance(Field.class, field);
            }

            public static Field getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static final class Builder extends GeneratedMessageLite.Builder<Field, Builder> implements FieldOrBuilder {
                private Builder() {
                    super(Field.DEFAULT_INSTANCE);
                }

                @Override
                public IcaoFieldItem getKey() {
                    return ((Field) this.instance).getKey();
                }

                public Builder setKey(IcaoFieldItem icaoFieldItem) {
                    copyOnWrite();
                    ((Field) this.instance).setKey(icaoFieldItem);
                    return this;
                }

                public Builder clearKey() {
                    copyOnWrite();
                    ((Field) this.instance).clearKey();
                    return this;
                }

                @Override
                public int getKeyValue() {
                    return ((Field) this.instance).getKeyValue();
                }

                public Builder setKeyValue(int i) {
                    copyOnWrite();
                    ((Field) this.instance).setKeyValue(i);
                    return this;
                }

                @Override
                public String getValue() {
                    return ((Field) this.instance).getValue();
                }

                public Builder setValue(String str) {
                    copyOnWrite();
                    ((Field) this.instance).setValue(str);
                    return this;
                }

                public Builder clearValue() {
                    copyOnWrite();
                    ((Field) this.instance).clearValue();
                    return this;
                }

                @Override
                public ByteString getValueBytes() {
                    return ((Field) this.instance).getValueBytes();
                }

                public Builder setValueBytes(ByteString bytes) {
                    copyOnWrite();
                    ((Field) this.instance).setValueBytes(bytes);
                    return this;
                }

                @Override
                public String getIri() {
                    return ((Field) this.instance).getIri();
                }

                public Builder setIri(String str) {
                    copyOnWrite();
                    ((Field) this.instance).setIri(str);
                    return this;
                }

                public Builder clearIri() {
                    copyOnWrite();
                    ((Field) this.instance).clearIri();
                    return this;
                }

                @Override
                public ByteString getIriBytes() {
                    return ((Field) this.instance).getIriBytes();
                }

                public Builder setIriBytes(ByteString bytes) {
                    copyOnWrite();
                    ((Field) this.instance).setIriBytes(bytes);
                    return this;
                }
            }

            @Override
            public IcaoFieldItem getKey() {
                IcaoFieldItem forNumber = IcaoFieldItem.forNumber(this.key_);
                return forNumber == null ? IcaoFieldItem.UNRECOGNIZED : forNumber;
            }

            private void setKey(IcaoFieldItem icaoFieldItem) {
                this.key_ = icaoFieldItem.getNumber();
            }

            private void clearKey() {
                this.key_ = 0;
            }

            @Override
            public int getKeyValue() {
                return this.key_;
            }

            private void setKeyValue(int i) {
                this.key_ = i;
            }

            public static Field parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
                return (Field) parseFrom(DEFAULT_INSTANCE, byteBuffer);
            }

            public static Field parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (Field) parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
            }

            public static Field parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
                return (Field) parseFrom(DEFAULT_INSTANCE, bytes);
            }

            public static Field parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (Field) parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
            }

            public static Field parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return (Field) parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Field parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (Field) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Field parseFrom(InputStream inputStream) throws IOException {
                return (Field) parseFrom(DEFAULT_INSTANCE, inputStream);
            }

            public static Field parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
                return (Field) parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
            }

            public static Field parseDelimitedFrom(InputStream inputStream) throws IOException {
                return (Field) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
            }

            public static Field parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
                return (Field) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
            }

            public static Field parseFrom(CodedInputStream input) throws IOException {
                return (Field) parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Field parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return (Field) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public static Builder newBuilder(Field field) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(field);
            }

            public static Parser<Field> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        public interface FieldOrBuilder extends MessageLiteOrBuilder {
            String getIri();

            ByteString getIriBytes();

            IcaoFieldItem getKey();

            int getKeyValue();

            String getValue();

            ByteString getValueBytes();

            @Override
            MessageLite getDefaultInstanceForType();

            @Override
            boolean isInitialized();
        }

        public static final class Checksum extends GeneratedMessageLite<Checksum, Checksum.Builder> implements ChecksumOrBuilder {
            private static final Checksum DEFAULT_INSTANCE;
            private static volatile Parser<Checksum> PARSER = null;
            public static final int VALID_FIELD_NUMBER = 2;
            public static final int VALUE_FIELD_NUMBER = 1;
            private boolean valid_;
            private String value_ = "";

            private Checksum() {
            }

            @Override
            public String getValue() {
                return this.value_;
            }

            private void setValue(String str) {
                Objects.requireNonNull(str);
                this.value_ = str;
            }

            private void clearValue() {
                this.value_ = getDefaultInstance().getValue();
            }

            @Override
            public ByteString getValueBytes() {
                return ByteString.copyFromUtf8(this.value_);
            }

            private void setValueBytes(ByteString bytes) {
                AbstractMessageLite.checkByteStringIsUtf8(bytes);
                this.value_ = bytes.toStringUtf8();
            }

            @Override
            public boolean getValid() {
                return this.valid_;
            }

            private void setValid(boolean valid) {
                this.valid_ = valid;
            }

            private void clearValid() {
                this.valid_ = false;
            }

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new Checksum();
                    case NEW_BUILDER:
                        return new Builder();
                    case BUILD_MESSAGE_INFO:
                        return newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\u0007", new Object[]{"value_", "valid_"});
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser<Checksum> parser = PARSER;
                        if (parser == null) {
                            synchronized (Checksum.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED:
                        return null;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            public static Checksum getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static final class Builder extends GeneratedMessageLite.Builder<Checksum, Builder> implements ChecksumOrBuilder {
                private Builder() {
                    super(Checksum.DEFAULT_INSTANCE);
                }

                @Override
                public String getValue() {
                    return ((Checksum) this.instance).getValue();
                }

                public Builder setValue(String str) {
                    copyOnWrite();
                    ((Checksum) this.instance).setValue(str);
                    return this;
                }

                public Builder clearValue() {
                    copyOnWrite();
                    ((Checksum) this.instance).clearValue();
                    return this;
                }

                @Override
                public ByteString getValueBytes() {
                    return ((Checksum) this.instance).getValueBytes();
                }

                public Builder setValueBytes(ByteString bytes) {
                    copyOnWrite();
                    ((Checksum) this.instance).setValueBytes(bytes);
                    return this;
                }

                @Override
                public boolean getValid() {
                    return ((Checksum) this.instance).getValid();
                }

                public Builder setValid(boolean valid) {
                    copyOnWrite();
                    ((Checksum) this.instance).setValid(valid);
                    return this;
                }

                public Builder clearValid() {
                    copyOnWrite();
                    ((Checksum) this.instance).clearValid();
                    return this;
                }
            }

            static {
                Checksum checksum = new Checksum();
                DEFAULT_INSTANCE = checksum;
                registerDefaultInstance(Checksum.class, checksum);
            }

            public static Checksum parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
                return (Checksum) parseFrom(DEFAULT_INSTANCE, byteBuffer);
            }

            public static Checksum parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (Checksum) parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
            }

            public static Checksum parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
                return (Checksum) parseFrom(DEFAULT_INSTANCE, bytes);
            }

            public static Checksum parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (Checksum) parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
            }

            public static Checksum parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return (Checksum) parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Checksum parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (Checksum) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Checksum parseFrom(InputStream inputStream) throws IOException {
                return (Checksum) parseFrom(DEFAULT_INSTANCE, inputStream);
            }

            public static Checksum parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
                return (Checksum) parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
            }

            public static Checksum parseDelimitedFrom(InputStream inputStream) throws IOException {
                return (Checksum) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
            }

            public static Checksum parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
                return (Checksum) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
            }

            public static Checksum parseFrom(CodedInputStream input) throws IOException {
                return (Checksum) parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Checksum parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return (Checksum) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public static Builder newBuilder(Checksum checksum) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(checksum);
            }

            public static Parser<Checksum> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        public interface ChecksumOrBuilder extends MessageLiteOrBuilder {
            boolean getValid();

            String getValue();

            ByteString getValueBytes();

            @Override
            MessageLite getDefaultInstanceForType();

            @Override
            boolean isInitialized();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Document, Builder> implements DocumentOrBuilder {
            private Builder() {
                super(Document.DEFAULT_INSTANCE);
            }

            @Override
            public DocumentType getDocType() {
                return ((Document) this.instance).getDocType();
            }

            public Builder setDocType(DocumentType documentType) {
                copyOnWrite();
                ((Document) this.instance).setDocType(documentType);
                return this;
            }

            public Builder clearDocType() {
                copyOnWrite();
                ((Document) this.instance).clearDocType();
                return this;
            }

            @Override
            public int getDocTypeValue() {
                return ((Document) this.instance).getDocTypeValue();
            }

            public Builder setDocTypeValue(int i) {
                copyOnWrite();
                ((Document) this.instance).setDocTypeValue(i);
                return this;
            }

            @Override
            public Validity getValidity() {
                return ((Document) this.instance).getValidity();
            }

            public Builder setValidity(Validity validity) {
                copyOnWrite();
                ((Document) this.instance).setValidity(validity);
                return this;
            }

            public Builder clearValidity() {
                copyOnWrite();
                ((Document) this.instance).clearValidity();
                return this;
            }

            @Override
            public int getValidityValue() {
                return ((Document) this.instance).getValidityValue();
            }

            public Builder setValidityValue(int i) {
                copyOnWrite();
                ((Document) this.instance).setValidityValue(i);
                return this;
            }

            @Override
            public boolean hasFaceImage() {
                return ((Document) this.instance).hasFaceImage();
            }

            @Override
            public Image getFaceImage() {
                return ((Document) this.instance).getFaceImage();
            }

            public Builder setFaceImage(Image image) {
                copyOnWrite();
                ((Document) this.instance).setFaceImage(image);
                return this;
            }

            public Builder setFaceImage(Image.Builder builder) {
                copyOnWrite();
                ((Document) this.instance).setFaceImage((Image) builder.build());
                return this;
            }

            public Builder mergeFaceImage(Image image) {
                copyOnWrite();
                ((Document) this.instance).mergeFaceImage(image);
                return this;
            }

            public Builder clearFaceImage() {
                copyOnWrite();
                ((Document) this.instance).clearFaceImage();
                return this;
            }

            @Override
            public List<Checksum> getChecksumList() {
                return Collections.unmodifiableList(((Document) this.instance).getChecksumList());
            }

            @Override
            public int getChecksumCount() {
                return ((Document) this.instance).getChecksumCount();
            }

            @Override
            public Checksum getChecksum(int i) {
                return ((Document) this.instance).getChecksum(i);
            }

            public Builder setChecksum(int i, Checksum checksum) {
                copyOnWrite();
                ((Document) this.instance).setChecksum(i, checksum);
                return this;
            }

            public Builder setChecksum(int i, Checksum.Builder builder) {
                copyOnWrite();
                ((Document) this.instance).setChecksum(i, (Checksum) builder.build());
                return this;
            }

            public Builder addChecksum(Checksum checksum) {
                copyOnWrite();
                ((Document) this.instance).addChecksum(checksum);
                return this;
            }

            public Builder addChecksum(int i, Checksum checksum) {
                copyOnWrite();
                ((Document) this.instance).addChecksum(i, checksum);
                return this;
            }

            public Builder addChecksum(Checksum.Builder builder) {
                copyOnWrite();
                ((Document) this.instance).addChecksum((Checksum) builder.build());
                return this;
            }

            public Builder addChecksum(int i, Checksum.Builder builder) {
                copyOnWrite();
                ((Document) this.instance).addChecksum(i, (Checksum) builder.build());
                return this;
            }

            public Builder addAllChecksum(Iterable<? extends Checksum> iterable) {
                copyOnWrite();
                ((Document) this.instance).addAllChecksum(iterable);
                return this;
            }

            public Builder clearChecksum() {
                copyOnWrite();
                ((Document) this.instance).clearChecksum();
                return this;
            }

            public Builder removeChecksum(int i) {
                copyOnWrite();
                ((Document) this.instance).removeChecksum(i);
                return this;
            }

            @Override
            public List<Field> getFieldsList() {
                return Collections.unmodifiableList(((Document) this.instance).getFieldsList());
            }

            @Override
            public int getFieldsCount() {
                return ((Document) this.instance).getFieldsCount();
            }

            @Override
            public Field getFields(int i) {
                return ((Document) this.instance).getFields(i);
            }

            public Builder setFields(int i, Field field) {
                copyOnWrite();
                ((Document) this.instance).setFields(i, field);
                return this;
            }

            public Builder setFields(int i, Field.Builder builder) {
                copyOnWrite();
                ((Document) this.instance).setFields(i, (Field) builder.build());
                return this;
            }

            public Builder addFields(Field field) {
                copyOnWrite();
                ((Document) this.instance).addFields(field);
                return this;
            }

            public Builder addFields(int i, Field field) {
                copyOnWrite();
                ((Document) this.instance).addFields(i, field);
                return this;
            }

            public Builder addFields(Field.Builder builder) {
                copyOnWrite();
                ((Document) this.instance).addFields((Field) builder.build());
                return this;
            }

            public Builder addFields(int i, Field.Builder builder) {
                copyOnWrite();
                ((Document) this.instance).addFields(i, (Field) builder.build());
                return this;
            }

            public Builder addAllFields(Iterable<? extends Field> iterable) {
                copyOnWrite();
                ((Document) this.instance).addAllFields(iterable);
                return this;
            }

            public Builder clearFields() {
                copyOnWrite();
                ((Document) this.instance).clearFields();
                return this;
            }

            public Builder removeFields(int i) {
                copyOnWrite();
                ((Document) this.instance).removeFields(i);
                return this;
            }
        }
    }

    public interface DocumentOrBuilder extends MessageLiteOrBuilder {
        Document.Checksum getChecksum(int i);

        int getChecksumCount();

        List<Document.Checksum> getChecksumList();

        Document.DocumentType getDocType();

        int getDocTypeValue();

        Image getFaceImage();

        Document.Field getFields(int i);

        int getFieldsCount();

        List<Document.Field> getFieldsList();

        Document.Validity getValidity();

        int getValidityValue();

        boolean hasFaceImage();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }
}
