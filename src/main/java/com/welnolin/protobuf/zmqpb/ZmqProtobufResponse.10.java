package com.welnolin.protobuf.zmqpb;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ZmqProtobufResponse {

    public static final class ClassInfo extends
            GeneratedMessageLite<ClassInfo, ClassInfo.Builder> implements
            ClassInfoOrBuilder {
        private static final ClassInfo DEFAULT_INSTANCE = new ClassInfo();
        private static volatile Parser<ClassInfo> PARSER;
        // Unknown page numbers map to UNRECOGNIZED instead of null.
        private static final Internal.ListAdapter.Converter<Integer, ModelPageType> modelSupportedPages_converter_ =
                new Internal.ListAdapter.Converter<Integer, ModelPageType>() {
                    @Override
                    public ModelPageType convert(Integer key) {
                        ModelPageType result = ModelPageType.forNumber(key);
                        return result == null ? ModelPageType.UNRECOGNIZED : result;
                    }
                };
        private static final Internal.ListAdapter.Converter<Integer, ModelPageType> modelExistingPages_converter_ =
                new Internal.ListAdapter.Converter<Integer, ModelPageType>() {
                    @Override
                    public ModelPageType convert(Integer key) {
                        ModelPageType result = ModelPageType.forNumber(key);
                        return result == null ? ModelPageType.UNRECOGNIZED : result;
                    }
                };
        private static final Internal.ListAdapter.Converter<Integer, ModelPageType> modelFacePage_converter_ =
                new Internal.ListAdapter.Converter<Integer, ModelPageType>() {
                    @Override
                    public ModelPageType convert(Integer key) {
                        ModelPageType result = ModelPageType.forNumber(key);
                        return result == null ? ModelPageType.UNRECOGNIZED : result;
                    }
                };
        private int type_;
        private String identifier_ = "";
        private boolean hasMRZ_;
        private String emitCountry_ = "";
        private Internal.IntList modelSupportedPages_ = GeneratedMessageLite.emptyIntList();
        private Internal.IntList modelExistingPages_ = GeneratedMessageLite.emptyIntList();
        private String documentPrettyName_ = "";
        private Internal.IntList modelFacePage_ = GeneratedMessageLite.emptyIntList();
        private boolean specimen_;
        private String docType_ = "";

        public static ClassInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ClassInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public int getTypeValue() {
            return this.type_;
        }

        @Override
        public String getIdentifier() {
            return this.identifier_;
        }

        @Override
        public ByteString getIdentifierBytes() {
            return ByteString.copyFromUtf8(this.identifier_);
        }

        @Override
        public boolean getHasMRZ() {
            return this.hasMRZ_;
        }

        @Override
        public String getEmitCountry() {
            return this.emitCountry_;
        }

        @Override
        public ByteString getEmitCountryBytes() {
            return ByteString.copyFromUtf8(this.emitCountry_);
        }

        @Override
        public ModelPageType getModelExistingPages(int index) {
            return modelExistingPages_converter_.convert(this.modelExistingPages_.getInt(index));
        }

        @Override
        public String getDocumentPrettyName() {
            return this.documentPrettyName_;
        }

        @Override
        public ByteString getDocumentPrettyNameBytes() {
            return ByteString.copyFromUtf8(this.documentPrettyName_);
        }

        @Override
        public ModelPageType getModelFacePage(int index) {
            return modelFacePage_converter_.convert(this.modelFacePage_.getInt(index));
        }

        @Override
        public boolean getSpecimen() {
            return this.specimen_;
        }

        @Override
        public String getDocType() {
            return this.docType_;
        }

        @Override
        public ByteString getDocTypeBytes() {
            return ByteString.copyFromUtf8(this.docType_);
        }

        @Override
        public DocumentType getType() {
            DocumentType result = DocumentType.forNumber(this.type_);
            return result == null ? DocumentType.UNRECOGNIZED : result;
        }

        private void setType(DocumentType value) {
            this.type_ = value.getNumber();
        }

        private void clearType() {
            this.type_ = 0;
        }

        private void setTypeValue(int value) {
            this.type_ = value;
        }

        private void setIdentifier(String value) {
            value.getClass();
            this.identifier_ = value;
        }

        private void clearIdentifier() {
            this.identifier_ = getDefaultInstance()
                    .getIdentifier();
        }

        private void setIdentifierBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.identifier_ = value.toStringUtf8();
        }

        private void setHasMRZ(boolean value) {
            hasMRZ_ = value;
        }

        private void clearHasMRZ() {
            hasMRZ_ = false;
        }

        private void setEmitCountry(String value) {
            value.getClass();
            this.emitCountry_ = value;
        }

        private void clearEmitCountry() {
            this.emitCountry_ = getDefaultInstance()
                    .getEmitCountry();
        }

        private void setEmitCountryBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.emitCountry_ = value.toStringUtf8();
        }

        private void setDocumentPrettyName(String value) {
            value.getClass();
            this.documentPrettyName_ = value;
        }

        private void clearDocumentPrettyName() {
            this.documentPrettyName_ = getDefaultInstance()
                    .getDocumentPrettyName();
        }

        private void setDocumentPrettyNameBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.documentPrettyName_ = value.toStringUtf8();
        }

        private void setSpecimen(boolean value) {
            specimen_ = value;
        }

        private void clearSpecimen() {
            specimen_ = false;
        }

        private void setDocType(String value) {
            value.getClass();
            this.docType_ = value;
        }

        private void clearDocType() {
            this.docType_ = getDefaultInstance()
                    .getDocType();
        }

        private void setDocTypeBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.docType_ = value.toStringUtf8();
        }

        public static ClassInfo parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static ClassInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ClassInfo parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ClassInfo parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ClassInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ClassInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ClassInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ClassInfo parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ClassInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ClassInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ClassInfo parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ClassInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ClassInfo prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        public List<ModelPageType> getModelExistingPagesList() {
            return new Internal.ListAdapter<Integer, ModelPageType>(modelExistingPages_, modelExistingPages_converter_);
        }

        @Override
        public int getModelExistingPagesCount() {
            return modelExistingPages_.size();
        }

        private void setModelExistingPages(int index, ModelPageType value) {
            value.getClass();
            ensureModelExistingPagesIsMutable();
            modelExistingPages_.setInt(index, value.getNumber());
        }

        private void addModelExistingPages(ModelPageType value) {
            value.getClass();
            ensureModelExistingPagesIsMutable();
            modelExistingPages_.addInt(value.getNumber());
        }

        private void clearModelExistingPages() {
            modelExistingPages_ = GeneratedMessageLite.emptyIntList();
        }

        private void ensureModelExistingPagesIsMutable() {
            Internal.IntList tmp = modelExistingPages_;
            if (!tmp.isModifiable()) {
                modelExistingPages_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        @Override
        public List<Integer> getModelExistingPagesValueList() {
            return modelExistingPages_;
        }

        @Override
        public int getModelExistingPagesValue(int index) {
            return modelExistingPages_.getInt(index);
        }

        private void setModelExistingPagesValue(int index, int value) {
            ensureModelExistingPagesIsMutable();
            modelExistingPages_.setInt(index, value);
        }

        private void addModelExistingPagesValue(int value) {
            ensureModelExistingPagesIsMutable();
            modelExistingPages_.addInt(value);
        }

        @Override
        public List<ModelPageType> getModelSupportedPagesList() {
            return new Internal.ListAdapter<Integer, ModelPageType>(modelSupportedPages_, modelSupportedPages_converter_);
        }

        @Override
        public int getModelSupportedPagesCount() {
            return modelSupportedPages_.size();
        }

        private void setModelSupportedPages(int index, ModelPageType value) {
            value.getClass();
            ensureModelSupportedPagesIsMutable();
            modelSupportedPages_.setInt(index, value.getNumber());
        }

        private void addModelSupportedPages(ModelPageType value) {
            value.getClass();
            ensureModelSupportedPagesIsMutable();
            modelSupportedPages_.addInt(value.getNumber());
        }

        private void clearModelSupportedPages() {
            modelSupportedPages_ = GeneratedMessageLite.emptyIntList();
        }

        private void ensureModelSupportedPagesIsMutable() {
            Internal.IntList tmp = modelSupportedPages_;
            if (!tmp.isModifiable()) {
                modelSupportedPages_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        @Override
        public List<Integer> getModelSupportedPagesValueList() {
            return modelSupportedPages_;
        }

        @Override
        public int getModelSupportedPagesValue(int index) {
            return modelSupportedPages_.getInt(index);
        }

        private void setModelSupportedPagesValue(int index, int value) {
            ensureModelSupportedPagesIsMutable();
            modelSupportedPages_.setInt(index, value);
        }

        private void addModelSupportedPagesValue(int value) {
            ensureModelSupportedPagesIsMutable();
            modelSupportedPages_.addInt(value);
        }

        @Override
        public List<ModelPageType> getModelFacePageList() {
            return new Internal.ListAdapter<Integer, ModelPageType>(modelFacePage_, modelFacePage_converter_);
        }

        @Override
        public int getModelFacePageCount() {
            return modelFacePage_.size();
        }

        private void setModelFacePage(int index, ModelPageType value) {
            value.getClass();
            ensureModelFacePageIsMutable();
            modelFacePage_.setInt(index, value.getNumber());
        }

        private void addModelFacePage(ModelPageType value) {
            value.getClass();
            ensureModelFacePageIsMutable();
            modelFacePage_.addInt(value.getNumber());
        }

        private void clearModelFacePage() {
            modelFacePage_ = GeneratedMessageLite.emptyIntList();
        }

        private void ensureModelFacePageIsMutable() {
            Internal.IntList tmp = modelFacePage_;
            if (!tmp.isModifiable()) {
                modelFacePage_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        @Override
        public List<Integer> getModelFacePageValueList() {
            return modelFacePage_;
        }

        @Override
        public int getModelFacePageValue(int index) {
            return modelFacePage_.getInt(index);
        }

        private void setModelFacePageValue(int index, int value) {
            ensureModelFacePageIsMutable();
            modelFacePage_.setInt(index, value);
        }

        private void addModelFacePageValue(int value) {
            ensureModelFacePageIsMutable();
            modelFacePage_.addInt(value);
        }

        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ClassInfo();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "type_",
                            "identifier_",
                            "hasMRZ_",
                            "emitCountry_",
                            "modelSupportedPages_",
                            "modelExistingPages_",
                            "documentPrettyName_",
                            "modelFacePage_",
                            "specimen_",
                            "docType_",

                    };
                    String info =
                            "\0\n\0\0\u0001\u00ca\n\0\u0003\0\u0001\f\u0002\u0208\u0003\u0007\u0004\u0208\u0005,\u0006,\u000b\u0208\u00c8,\u00c9\u0007\u00ca\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<ClassInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (ClassInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<ClassInfo>(DEFAULT_INSTANCE);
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

        @Override
        public ModelPageType getModelSupportedPages(int index) {
            return modelSupportedPages_converter_.convert(modelSupportedPages_.getInt(index));
        }
    }
}
