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
    /**
     * <pre>
     * Field contains information about the value of one field
     * </pre>
     */
    public static final class FieldV2 extends
            GeneratedMessageLite<ZmqProtobufResponse.FieldV2, ZmqProtobufResponse.FieldV2.Builder> implements
            ZmqProtobufResponse.FieldV2OrBuilder {
        private ZmqProtobufResponse.DecodedField value_;
        public static final int VALUE_FIELD_NUMBER = 2;
        public static final int SOURCES_FIELD_NUMBER = 3;
        public static final int KEY_FIELD_NUMBER = 1;
        private static volatile Parser<FieldV2> PARSER;

        private FieldV2() {
        }

        public static final class SourceField extends
                GeneratedMessageLite<ZmqProtobufResponse.FieldV2.SourceField, ZmqProtobufResponse.FieldV2.SourceField.Builder> implements
                ZmqProtobufResponse.FieldV2.SourceFieldOrBuilder {
            private ZmqProtobufResponse.DecodedField field_;
            public static final int FIELD_FIELD_NUMBER = 1;
            public static final int SOURCETYPE_FIELD_NUMBER = 10;
            private int sourcetype_;
            public static final int PAGE_FIELD_NUMBER = 11;
            private int page_;

            private SourceField() {
            }

            @Override
            public int getSourcetypeValue() {
                return sourcetype_;
            }

            private void clearSourcetype() {
                sourcetype_ = 0;
            }

            private void setSourcetypeValue(int sourcetype) {
                this.sourcetype_ = sourcetype;
            }

            private void setPage(int page) {
                this.page_ = page;
            }

            private void clearField() {
                field_ = null;
            }

            /**
             * <pre>
             * Decoded value
             * </pre>
             *
             * <code>.DecodedField field = 1;</code>
             */
            @Override
            public ZmqProtobufResponse.DecodedField getField() {
                return field_ == null ? ZmqProtobufResponse.DecodedField.getDefaultInstance() : field_;
            }

            /**
             * <pre>
             * Decoded value
             * </pre>
             *
             * <code>.DecodedField field = 1;</code>
             */
            private void setField(ZmqProtobufResponse.DecodedField value) {
                value.getClass();
                field_ = value;
            }

            private void mergeField(ZmqProtobufResponse.DecodedField value) {
                value.getClass();
                if (field_ != null &&
                        field_ != ZmqProtobufResponse.DecodedField.getDefaultInstance()) {
                    field_ =
                            ZmqProtobufResponse.DecodedField.newBuilder(field_).mergeFrom(value).buildPartial();
                } else {
                    field_ = value;
                }
            }

            /**
             * <pre>
             * Decoded value
             * </pre>
             *
             * <code>.DecodedField field = 1;</code>
             */
            @Override
            public boolean hasField() {
                return field_ != null;
            }

            @Override
            public SourceType getSourcetype() {
                SourceType result = SourceType.forNumber(sourcetype_);
                return result == null ? SourceType.UNRECOGNIZED : result;
            }

            private void setSourcetype(SourceType value) {
                sourcetype_ = value.getNumber();
            }

            private void clearPage() {
                page_ = 0;
            }

            @Override
            public int getPage() {
                return page_;
            }

            public static final class Builder extends
                    GeneratedMessageLite.Builder<ZmqProtobufResponse.FieldV2.SourceField, Builder> implements
                    ZmqProtobufResponse.FieldV2.SourceFieldOrBuilder {
                // Construct using ZmqProtobufResponse.FieldV2.SourceField.newBuilder()
                private Builder() {
                    super(SourceField.DEFAULT_INSTANCE);
                }

                @Override
                public ZmqProtobufResponse.DecodedField getField() {
                    return instance.getField();
                }

                @Override
                public boolean hasField() {
                    return instance.hasField();
                }

                public Builder setField(ZmqProtobufResponse.DecodedField value) {
                    copyOnWrite();
                    instance.setField(value);
                    return this;
                }

                public Builder setField(ZmqProtobufResponse.DecodedField.Builder builderForValue) {
                    copyOnWrite();
                    instance.setField(builderForValue.build());
                    return this;
                }

                public Builder mergeField(ZmqProtobufResponse.DecodedField value) {
                    copyOnWrite();
                    instance.mergeField(value);
                    return this;
                }

                public Builder clearField() {
                    copyOnWrite();
                    instance.clearField();
                    return this;
                }

                @Override
                public int getSourcetypeValue() {
                    return instance.getSourcetypeValue();
                }

                public Builder setSourcetypeValue(int value) {
                    copyOnWrite();
                    instance.setSourcetypeValue(value);
                    return this;
                }

                @Override
                public SourceType getSourcetype() {
                    return instance.getSourcetype();
                }

                public Builder setSourcetype(SourceType value) {
                    copyOnWrite();
                    instance.setSourcetype(value);
                    return this;
                }

                public Builder clearSourcetype() {
                    copyOnWrite();
                    instance.clearSourcetype();
                    return this;
                }

                @Override
                public int getPage() {
                    return instance.getPage();
                }

                public Builder setPage(int value) {
                    copyOnWrite();
                    instance.setPage(value);
                    return this;
                }

                public Builder clearPage() {
                    copyOnWrite();
                    instance.clearPage();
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
                        return new SourceField();
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[]{
                                "field_",
                                "sourcetype_",
                                "page_",
                        };
                        String info =
                                "\u0000\u0003\u0000\u0000\u0001\u000b\u0003\u0000\u0000\u0000\u0001\t\n"
                                        + "\f\u000b\u0004";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        Parser<SourceField> parser = PARSER;
                        if (parser == null) {
                            synchronized (SourceField.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new DefaultInstanceBasedParser<SourceField>(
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

            private static final SourceField DEFAULT_INSTANCE;

            static {
                DEFAULT_INSTANCE = new SourceField();
                GeneratedMessageLite.registerDefaultInstance(
                        FieldV2.SourceField.class, DEFAULT_INSTANCE);
            }

            public static ZmqProtobufResponse.FieldV2.SourceField getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile Parser<ZmqProtobufResponse.FieldV2.SourceField> PARSER;

            public static SourceField parseFrom(
                    ByteString data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static SourceField parseFrom(
                    ByteString data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static SourceField parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static SourceField parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static SourceField parseFrom(InputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }
            public static SourceField parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static SourceField parseDelimitedFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static SourceField parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static SourceField parseFrom(
                    CodedInputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }
            public static SourceField parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static SourceField parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static SourceField parseFrom(
                    ByteBuffer data,
                    ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public static Builder newBuilder(SourceField prototype) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            public static Parser<SourceField> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }


        public interface SourceFieldOrBuilder extends MessageLiteOrBuilder {

            @Override
            MessageLite getDefaultInstanceForType();

            /**
             * <pre>
             * Decoded value
             * </pre>
             *
             * <code>.DecodedField field = 1;</code>
             */
            ZmqProtobufResponse.DecodedField getField();

            int getPage();

            SourceType getSourcetype();

            int getSourcetypeValue();

            boolean hasField();

            @Override
            boolean isInitialized();
        }

        private void clearValue() {
            value_ = null;
        }

        /**
         * <pre>
         * Decoded value
         * </pre>
         *
         * <code>.DecodedField value = 2;</code>
         */
        public ZmqProtobufResponse.DecodedField getValue() {
            return value_ == null ? ZmqProtobufResponse.DecodedField.getDefaultInstance() : value_;
        }

        /**
         * <pre>
         * Decoded value
         * </pre>
         *
         * <code>.DecodedField value = 2;</code>
         */
        public boolean hasValue() {
            return value_ != null;
        }

        /**
         * <pre>
         * Decoded value
         * </pre>
         *
         * <code>.DecodedField value = 2;</code>
         */
        private void setValue(ZmqProtobufResponse.DecodedField value) {
            value.getClass();
            value_ = value;
        }


        private void mergeValue(ZmqProtobufResponse.DecodedField value) {
            value.getClass();
            if (value_ != null &&
                    value_ != ZmqProtobufResponse.DecodedField.getDefaultInstance()) {
                value_ =
                        ZmqProtobufResponse.DecodedField.newBuilder(value_).mergeFrom(value).buildPartial();
            } else {
                value_ = value;
            }
        }
        private Internal.ProtobufList<FieldV2.SourceField> sources_ =
                emptyProtobufList();

        /**
         * <pre>
         * Where this field value comes from
         * </pre>
         */
        public List<FieldV2.SourceField> getSourcesList() {
            return sources_;
        }

        /**
         * <pre>
         * Where this field value comes from
         * </pre>
         */
        public List<? extends FieldV2.SourceFieldOrBuilder>
        getSourcesOrBuilderList() {
            return sources_;
        }

        /**
         * <pre>
         * Where this field value comes from
         * </pre>
         */
        public int getSourcesCount() {
            return sources_.size();
        }

        /**
         * <pre>
         * Where this field value comes from
         * </pre>
         */
        public FieldV2.SourceField getSources(int index) {
            return sources_.get(index);
        }

        /**
         * <pre>
         * Where this field value comes from
         * </pre>
         */
        public FieldV2.SourceFieldOrBuilder getSourcesOrBuilder(
                int index) {
            return sources_.get(index);
        }

        private void ensureSourcesIsMutable() {
            Internal.ProtobufList<FieldV2.SourceField> tmp = sources_;
            if (!tmp.isModifiable()) {
                sources_ = mutableCopy(tmp);
            }
        }

        /**
         * <pre>
         * Where this field value comes from
         * </pre>
         */
        private void setSources(
                int index, FieldV2.SourceField value) {
            value.getClass();
            ensureSourcesIsMutable();
            sources_.set(index, value);
        }

        /**
         * <pre>
         * Where this field value comes from
         * </pre>
         */
        private void addSources(FieldV2.SourceField value) {
            value.getClass();
            ensureSourcesIsMutable();
            sources_.add(value);
        }

        /**
         * <pre>
         * Where this field value comes from
         * </pre>
         */
        private void addSources(
                int index, FieldV2.SourceField value) {
            value.getClass();
            ensureSourcesIsMutable();
            sources_.add(index, value);
        }

        /**
         * <pre>
         * Where this field value comes from
         * </pre>
         */
        private void addAllSources(
                Iterable<? extends FieldV2.SourceField> values) {
            ensureSourcesIsMutable();
            AbstractMessageLite.addAll(values, sources_);
        }

        /**
         * <pre>
         * Where this field value comes from
         * </pre>
         */
        private void clearSources() {
            sources_ = emptyProtobufList();
        }

        /**
         * <pre>
         * Where this field value comes from
         * </pre>
         */
        private void removeSources(int index) {
            ensureSourcesIsMutable();
            sources_.remove(index);
        }

        private String key_ = "";

        /**
         * <pre>
         * Field key
         * </pre>
         *
         * <code>string key = 1;</code>
         */
        public String getKey() {
            return key_;
        }

        /**
         * <pre>
         * Field key
         * </pre>
         *
         * <code>string key = 1;</code>
         */
        public ByteString
        getKeyBytes() {
            return ByteString.copyFromUtf8(key_);
        }

        /**
         * <pre>
         * Field key
         * </pre>
         *
         * <code>string key = 1;</code>
         */
        private void setKey(
                String value) {
            value.getClass();
            key_ = value;
        }

        /**
         * <pre>
         * Field key
         * </pre>
         *
         * <code>string key = 1;</code>
         */
        private void clearKey() {
            key_ = getDefaultInstance().getKey();
        }

        /**
         * <pre>
         * Field key
         * </pre>
         *
         * <code>string key = 1;</code>
         */
        private void setKeyBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            key_ = value.toStringUtf8();
        }

        /**
         * <pre>
         * Field contains information about the value of one field
         * </pre>
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<ZmqProtobufResponse.FieldV2, Builder> implements
                ZmqProtobufResponse.FieldV2OrBuilder {
            // Construct using ZmqProtobufResponse.FieldV2.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * Decoded value
             * </pre>
             *
             * <code>.DecodedField value = 2;</code>
             */
            @Override
            public ZmqProtobufResponse.DecodedField getValue() {
                return instance.getValue();
            }

            /**
             * <pre>
             * Decoded value
             * </pre>
             *
             * <code>.DecodedField value = 2;</code>
             */
            public Builder setValue(ZmqProtobufResponse.DecodedField value) {
                copyOnWrite();
                instance.setValue(value);
                return this;
            }

            /**
             * <pre>
             * Decoded value
             * </pre>
             *
             * <code>.DecodedField value = 2;</code>
             */
            public Builder setValue(ZmqProtobufResponse.DecodedField.Builder builderForValue) {
                copyOnWrite();
                instance.setValue(builderForValue.build());
                return this;
            }

            /**
             * <pre>
             * Decoded value
             * </pre>
             *
             * <code>.DecodedField value = 2;</code>
             */
            public Builder mergeValue(ZmqProtobufResponse.DecodedField value) {
                copyOnWrite();
                instance.mergeValue(value);
                return this;
            }

            /**
             * <pre>
             * Decoded value
             * </pre>
             *
             * <code>.DecodedField value = 2;</code>
             */
            @Override
            public boolean hasValue() {
                return instance.hasValue();
            }

            /**
             * <pre>
             * Decoded value
             * </pre>
             *
             * <code>.DecodedField value = 2;</code>
             */
            public Builder clearValue() {
                copyOnWrite();
                instance.clearValue();
                return this;
            }

            /**
             * <pre>
             * Where this field value comes from
             * </pre>
             */
            @Override
            public List<FieldV2.SourceField> getSourcesList() {
                return java.util.Collections.unmodifiableList(
                        instance.getSourcesList());
            }

            /**
             * <pre>
             * Where this field value comes from
             * </pre>
             */
            @Override
            public int getSourcesCount() {
                return instance.getSourcesCount();
            }
            /**
             * <pre>
             * Where this field value comes from
             * </pre>
             */
            @Override
            public FieldV2.SourceField getSources(int index) {
                return instance.getSources(index);
            }
            /**
             * <pre>
             * Where this field value comes from
             * </pre>
             */
            public Builder setSources(
                    int index, FieldV2.SourceField value) {
                copyOnWrite();
                instance.setSources(index, value);
                return this;
            }

            /**
             * <pre>
             * Where this field value comes from
             * </pre>
             */
            public Builder setSources(
                    int index, FieldV2.SourceField.Builder builderForValue) {
                copyOnWrite();
                instance.setSources(index, builderForValue.build());
                return this;
            }
            /**
             * <pre>
             * Where this field value comes from
             * </pre>
             */
            public Builder addSources(FieldV2.SourceField value) {
                copyOnWrite();
                instance.addSources(value);
                return this;
            }
            /**
             * <pre>
             * Where this field value comes from
             * </pre>
             */
            public Builder addSources(
                    int index, FieldV2.SourceField value) {
                copyOnWrite();
                instance.addSources(index, value);
                return this;
            }
            /**
             * <pre>
             * Where this field value comes from
             * </pre>
             */
            public Builder addSources(
                    FieldV2.SourceField.Builder builderForValue) {
                copyOnWrite();
                instance.addSources(builderForValue.build());
                return this;
            }
            /**
             * <pre>
             * Where this field value comes from
             * </pre>
             */
            public Builder addSources(
                    int index, FieldV2.SourceField.Builder builderForValue) {
                copyOnWrite();
                instance.addSources(index, builderForValue.build());
                return this;
            }
            /**
             * <pre>
             * Where this field value comes from
             * </pre>
             */
            public Builder addAllSources(
                    Iterable<? extends FieldV2.SourceField> values) {
                copyOnWrite();
                instance.addAllSources(values);
                return this;
            }
            /**
             * <pre>
             * Where this field value comes from
             * </pre>
             */
            public Builder clearSources() {
                copyOnWrite();
                instance.clearSources();
                return this;
            }
            /**
             * <pre>
             * Where this field value comes from
             * </pre>
             */
            public Builder removeSources(int index) {
                copyOnWrite();
                instance.removeSources(index);
                return this;
            }

            /**
             * <pre>
             * Field key
             * </pre>
             *
             * <code>string key = 1;</code>
             */
            @Override
            public String getKey() {
                return instance.getKey();
            }

            /**
             * <pre>
             * Field key
             * </pre>
             *
             * <code>string key = 1;</code>
             */
            @Override
            public ByteString
            getKeyBytes() {
                return instance.getKeyBytes();
            }
            /**
             * <pre>
             * Field key
             * </pre>
             *
             * <code>string key = 1;</code>
             */
            public Builder setKey(
                    String value) {
                copyOnWrite();
                instance.setKey(value);
                return this;
            }

            /**
             * <pre>
             * Field key
             * </pre>
             *
             * <code>string key = 1;</code>
             */
            public Builder clearKey() {
                copyOnWrite();
                instance.clearKey();
                return this;
            }
            /**
             * <pre>
             * Field key
             * </pre>
             *
             * <code>string key = 1;</code>
             */
            public Builder setKeyBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setKeyBytes(value);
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
                    return new FieldV2();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "key_",
                            "value_",
                            "sources_",
                            ZmqProtobufResponse.FieldV2.SourceField.class,
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0208"
                                    + "\u0002\t\u0003\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<FieldV2> parser = PARSER;
                    if (parser == null) {
                        synchronized (FieldV2.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<FieldV2>(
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

        public static FieldV2 parseFrom(
                ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FieldV2 parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FieldV2 parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FieldV2 parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FieldV2 parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FieldV2 parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FieldV2 parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static FieldV2 parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FieldV2 parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FieldV2 parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static FieldV2 parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FieldV2 parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static FieldV2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(FieldV2 prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        private static final FieldV2 DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new FieldV2();
            GeneratedMessageLite.registerDefaultInstance(
                    FieldV2.class, DEFAULT_INSTANCE);
        }

        public static Parser<FieldV2> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface FieldV2OrBuilder extends MessageLiteOrBuilder {

        @Override
        MessageLite getDefaultInstanceForType();

        /**
         * <pre>
         * Field key
         * </pre>
         *
         * <code>string key = 1;</code>
         */
        String getKey();

        /**
         * <pre>
         * Field key
         * </pre>
         *
         * <code>string key = 1;</code>
         */
        ByteString getKeyBytes();

        /**
         * <pre>
         * Decoded value
         * </pre>
         *
         * <code>.DecodedField value = 2;</code>
         */
        ZmqProtobufResponse.DecodedField getValue();

        /**
         * <pre>
         * Decoded value
         * </pre>
         *
         * <code>.DecodedField value = 2;</code>
         */
        boolean hasValue();

        /**
         * <pre>
         * Where this field value comes from
         * </pre>
         */
        List<ZmqProtobufResponse.FieldV2.SourceField>
        getSourcesList();

        /**
         * <pre>
         * Where this field value comes from
         * </pre>
         */
        ZmqProtobufResponse.FieldV2.SourceField getSources(int index);

        /**
         * <pre>
         * Where this field value comes from
         * </pre>
         */
        int getSourcesCount();

        @Override
        boolean isInitialized();
    }


    public static final class DecodedField extends
            GeneratedMessageLite<ZmqProtobufResponse.DecodedField, ZmqProtobufResponse.DecodedField.Builder> implements
            ZmqProtobufResponse.DecodedFieldOrBuilder {
        private int valueCase_ = 0;
        private Object value_;
        private static volatile Parser<DecodedField> PARSER;


        /**
         * <pre>
         * Field recognized as text values.
         * </pre>
         *
         * <code>string textValue = 7;</code>
         */
        private String textValue_ = "";
        public static final int TEXTVALUE_FIELD_NUMBER = 7;

        private String rawValue_ = "";

        private DecodedField() {
        }

        public static final int TEXT_FIELD_NUMBER = 101;

        public static final int NAMES_FIELD_NUMBER = 102;
        public static final int DATE_FIELD_NUMBER = 103;
        public static final int COUNTRY_FIELD_NUMBER = 104;
        public static final int LOCATION_FIELD_NUMBER = 105;
        public static final int SEX_FIELD_NUMBER = 106;
        public static final int LICENSE_FIELD_NUMBER = 107;

        public static final int RAWVALUE_FIELD_NUMBER = 8;

        public static final int TEXTALTERATIONS_FIELD_NUMBER = 9;
        private int textAlterationsMemoizedSerializedSize;
        private Internal.IntList textAlterations_ = emptyIntList();
        private static final Internal.ListAdapter.Converter<
                Integer, TextAlteration> textAlterations_converter_ =
                new Internal.ListAdapter.Converter<
                        Integer, TextAlteration>() {
                    @Override
                    public TextAlteration convert(Integer from) {
                        TextAlteration result = TextAlteration.forNumber(from);
                        return result == null ? TextAlteration.UNRECOGNIZED : result;
                    }
                };

        public static final int POSSIBLEOCRERRORS_FIELD_NUMBER = 10;
        private int possibleOCRErrorsMemoizedSerializedSize;
        private Internal.IntList possibleOCRErrors_ = emptyIntList();
        private static final Internal.ListAdapter.Converter<
                Integer, PossibleOCRError> possibleOCRErrors_converter_ =
                new Internal.ListAdapter.Converter<
                        Integer, PossibleOCRError>() {
                    @Override
                    public PossibleOCRError convert(Integer from) {
                        PossibleOCRError result = PossibleOCRError.forNumber(from);
                        return result == null ? PossibleOCRError.UNRECOGNIZED : result;
                    }
                };

        private static final DecodedField DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new DecodedField();
            GeneratedMessageLite.registerDefaultInstance(
                    DecodedField.class, DEFAULT_INSTANCE);
        }

        private void addAllPossibleOCRErrors(Iterable<? extends PossibleOCRError> values) {
            ensurePossibleOCRErrorsIsMutable();
            for (PossibleOCRError value : values) {
                possibleOCRErrors_.addInt(value.getNumber());
            }
        }

        private void addAllPossibleOCRErrorsValue(Iterable<Integer> values) {
            ensurePossibleOCRErrorsIsMutable();
            for (int value : values) {
                possibleOCRErrors_.addInt(value);
            }
        }

        private void addAllTextAlterations(Iterable<? extends TextAlteration> values) {
            ensureTextAlterationsIsMutable();
            for (TextAlteration value : values) {
                textAlterations_.addInt(value.getNumber());
            }
        }

        private void addAllTextAlterationsValue(Iterable<Integer> values) {
            ensureTextAlterationsIsMutable();
            for (int value : values) {
                textAlterations_.addInt(value);
            }
        }

        private void addPossibleOCRErrors(PossibleOCRError value) {
            value.getClass();
            ensurePossibleOCRErrorsIsMutable();
            possibleOCRErrors_.addInt(value.getNumber());
        }

        private void addPossibleOCRErrorsValue(int value) {
            ensurePossibleOCRErrorsIsMutable();
            possibleOCRErrors_.addInt(value);
        }

        private void addTextAlterations(TextAlteration value) {
            value.getClass();
            ensureTextAlterationsIsMutable();
            textAlterations_.addInt(value.getNumber());
        }

        private void addTextAlterationsValue(int value) {
            ensureTextAlterationsIsMutable();
            textAlterations_.addInt(value);
        }

        private void clearCountry() {
            if (valueCase_ == 104) {
                valueCase_ = 0;
                value_ = null;
            }
        }

        private void clearDate() {
            if (valueCase_ == 103) {
                valueCase_ = 0;
                value_ = null;
            }
        }

        private void clearLicense() {
            if (valueCase_ == 107) {
                valueCase_ = 0;
                value_ = null;
            }
        }

        private void clearLocation() {
            if (valueCase_ == 105) {
                valueCase_ = 0;
                value_ = null;
            }
        }

        private void clearNames() {
            if (valueCase_ == 102) {
                valueCase_ = 0;
                value_ = null;
            }
        }

        private void clearPossibleOCRErrors() {
            possibleOCRErrors_ = emptyIntList();
        }

        private void clearRawValue() {
            rawValue_ = getDefaultInstance().getRawValue();
        }

        private void clearSex() {
            if (valueCase_ == 106) {
                valueCase_ = 0;
                value_ = null;
            }
        }
    }

}
