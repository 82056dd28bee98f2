package com.welnolin.protobuf.zmqpb;

import com.google.protobuf.AbstractMessageLite;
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
    public static final class DecodedField extends
            GeneratedMessageLite<DecodedField, DecodedField.Builder> implements
            DecodedFieldOrBuilder {
        private static volatile Parser<DecodedField> PARSER;
        private Object value_;

        public static final class CountryField extends
                GeneratedMessageLite<CountryField, CountryField.Builder> implements
                CountryFieldOrBuilder {
            private CountryField() {
                value_ = "";
                iso3166Alpha3_ = "";
            }
            public static final int VALUE_FIELD_NUMBER = 1;
            private String value_;
            /**
             * <code>string value = 1;</code>
             */
            public String getValue() {
                return value_;
            }
            /**
             * <code>string value = 1;</code>
             */
            public ByteString
            getValueBytes() {
                return ByteString.copyFromUtf8(value_);
            }
            /**
             * <code>string value = 1;</code>
             */
            private void setValue(
                    String value) {
                value.getClass();

                value_ = value;
            }
            /**
             * <code>string value = 1;</code>
             */
            private void clearValue() {

                value_ = getDefaultInstance().getValue();
            }
            /**
             * <code>string value = 1;</code>
             */
            private void setValueBytes(
                    ByteString value) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                value_ = value.toStringUtf8();

            }

            public static final int ISO3166ALPHA3_FIELD_NUMBER = 2;
            private String iso3166Alpha3_;
            /**
             * <code>string iso3166Alpha3 = 2;</code>
             */
            public String getIso3166Alpha3() {
                return iso3166Alpha3_;
            }
            /**
             * <code>string iso3166Alpha3 = 2;</code>
             */
            public ByteString
            getIso3166Alpha3Bytes() {
                return ByteString.copyFromUtf8(iso3166Alpha3_);
            }
            /**
             * <code>string iso3166Alpha3 = 2;</code>
             */
            private void setIso3166Alpha3(
                    String value) {
                value.getClass();

                iso3166Alpha3_ = value;
            }
            /**
             * <code>string iso3166Alpha3 = 2;</code>
             */
            private void clearIso3166Alpha3() {

                iso3166Alpha3_ = getDefaultInstance().getIso3166Alpha3();
            }
            /**
             * <code>string iso3166Alpha3 = 2;</code>
             */
            private void setIso3166Alpha3Bytes(
                    ByteString value) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                iso3166Alpha3_ = value.toStringUtf8();

            }

            public static CountryField parseFrom(
                    ByteBuffer data)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data);
            }
            public static CountryField parseFrom(
                    ByteBuffer data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static CountryField parseFrom(ByteString data)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data);
            }
            public static CountryField parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static CountryField parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data);
            }
            public static CountryField parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static CountryField parseFrom(InputStream input)
                    throws IOException {
                return parseFrom(DEFAULT_INSTANCE, input);
            }
            public static CountryField parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static CountryField parseDelimitedFrom(InputStream input)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static CountryField parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static CountryField parseFrom(
                    CodedInputStream input)
                    throws IOException {
                return parseFrom(DEFAULT_INSTANCE, input);
            }
            public static CountryField parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }
            public static Builder newBuilder(CountryField prototype) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                            CountryField, Builder> implements
                    CountryFieldOrBuilder {
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }


                /**
                 * <code>string value = 1;</code>
                 */
                public String getValue() {
                    return instance.getValue();
                }
                /**
                 * <code>string value = 1;</code>
                 */
                public ByteString
                getValueBytes() {
                    return instance.getValueBytes();
                }
                /**
                 * <code>string value = 1;</code>
                 */
                public Builder setValue(
                        String value) {
                    copyOnWrite();
                    instance.setValue(value);
                    return this;
                }
                /**
                 * <code>string value = 1;</code>
                 */
                public Builder clearValue() {
                    copyOnWrite();
                    instance.clearValue();
                    return this;
                }
                /**
                 * <code>string value = 1;</code>
                 */
                public Builder setValueBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setValueBytes(value);
                    return this;
                }

                /**
                 * <code>string iso3166Alpha3 = 2;</code>
                 */
                public String getIso3166Alpha3() {
                    return instance.getIso3166Alpha3();
                }
                /**
                 * <code>string iso3166Alpha3 = 2;</code>
                 */
                public ByteString
                getIso3166Alpha3Bytes() {
                    return instance.getIso3166Alpha3Bytes();
                }
                /**
                 * <code>string iso3166Alpha3 = 2;</code>
                 */
                public Builder setIso3166Alpha3(
                        String value) {
                    copyOnWrite();
                    instance.setIso3166Alpha3(value);
                    return this;
                }
                /**
                 * <code>string iso3166Alpha3 = 2;</code>
                 */
                public Builder clearIso3166Alpha3() {
                    copyOnWrite();
                    instance.clearIso3166Alpha3();
                    return this;
                }
                /**
                 * <code>string iso3166Alpha3 = 2;</code>
                 */
                public Builder setIso3166Alpha3Bytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setIso3166Alpha3Bytes(value);
                    return this;
                }
            }
            @Override
            protected final Object dynamicMethod(
                    GeneratedMessageLite.MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new CountryField();
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[] {
                                "value_",
                                "iso3166Alpha3_",
                        };
                        String info =
                                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208" +
                                        "\u0002\u0208";
                        return newMessageInfo(
                                DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        Parser<CountryField> parser = PARSER;
                        if (parser == null) {
                            synchronized (CountryField.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new GeneratedMessageLite.DefaultInstanceBasedParser<CountryField>(DEFAULT_INSTANCE);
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


            private static final CountryField DEFAULT_INSTANCE;
            static {
                CountryField defaultInstance = new CountryField();

                DEFAULT_INSTANCE = defaultInstance;
                GeneratedMessageLite.registerDefaultInstance(
                        CountryField.class, defaultInstance);
            }

            public static CountryField getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile Parser<CountryField> PARSER;

            public static Parser<CountryField> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        public interface CountryFieldOrBuilder extends
                MessageLiteOrBuilder {
            @Override
            MessageLite getDefaultInstanceForType();

            String getIso3166Alpha3();

            ByteString getIso3166Alpha3Bytes();

            String getValue();

            ByteString getValueBytes();

            @Override
            boolean isInitialized();
        }

        public static final class DateField extends
                GeneratedMessageLite<DateField, DateField.Builder> implements
                DateFieldOrBuilder {
            private DateField() {
                value_ = "";
            }
            public static final int VALUE_FIELD_NUMBER = 1;
            private String value_;
            /**
             * <code>string value = 1;</code>
             */
            public String getValue() {
                return value_;
            }
            /**
             * <code>string value = 1;</code>
             */
            public ByteString
            getValueBytes() {
                return ByteString.copyFromUtf8(value_);
            }
            /**
             * <code>string value = 1;</code>
             */
            private void setValue(
                    String value) {
                value.getClass();

                value_ = value;
            }
            /**
             * <code>string value = 1;</code>
             */
            private void clearValue() {

                value_ = getDefaultInstance().getValue();
            }
            /**
             * <code>string value = 1;</code>
             */
            private void setValueBytes(
                    ByteString value) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                value_ = value.toStringUtf8();

            }

            public static final int YEARSIGNIFICANT_FIELD_NUMBER = 2;
            private boolean yearSignificant_;
            /**
             * <code>bool yearSignificant = 2;</code>
             */
            public boolean getYearSignificant() {
                return yearSignificant_;
            }
            /**
             * <code>bool yearSignificant = 2;</code>
             */
            private void setYearSignificant(boolean value) {

                yearSignificant_ = value;
            }
            /**
             * <code>bool yearSignificant = 2;</code>
             */
            private void clearYearSignificant() {

                yearSignificant_ = false;
            }

            public static final int MONTHSIGNIFICANT_FIELD_NUMBER = 3;
            private boolean monthSignificant_;
            /**
             * <code>bool monthSignificant = 3;</code>
             */
            public boolean getMonthSignificant() {
                return monthSignificant_;
            }
            /**
             * <code>bool monthSignificant = 3;</code>
             */
            private void setMonthSignificant(boolean value) {

                monthSignificant_ = value;
            }
            /**
             * <code>bool monthSignificant = 3;</code>
             */
            private void clearMonthSignificant() {

                monthSignificant_ = false;
            }

            public static final int DAYSIGNIFICANT_FIELD_NUMBER = 4;
            private boolean daySignificant_;
            /**
             * <code>bool daySignificant = 4;</code>
             */
            public boolean getDaySignificant() {
                return daySignificant_;
            }
            /**
             * <code>bool daySignificant = 4;</code>
             */
            private void setDaySignificant(boolean value) {

                daySignificant_ = value;
            }
            /**
             * <code>bool daySignificant = 4;</code>
             */
            private void clearDaySignificant() {

                daySignificant_ = false;
            }

            public static final int TWODIGITYEAR_FIELD_NUMBER = 5;
            private boolean twoDigitYear_;
            /**
             * <code>bool twoDigitYear = 5;</code>
             */
            public boolean getTwoDigitYear() {
                return twoDigitYear_;
            }
            /**
             * <code>bool twoDigitYear = 5;</code>
             */
            private void setTwoDigitYear(boolean value) {

                twoDigitYear_ = value;
            }
            /**
             * <code>bool twoDigitYear = 5;</code>
             */
            private void clearTwoDigitYear() {

                twoDigitYear_ = false;
            }

            public static final int INFINITE_FIELD_NUMBER = 6;
            private boolean infinite_;
            /**
             * <code>bool infinite = 6;</code>
             */
            public boolean getInfinite() {
                return infinite_;
            }
            /**
             * <code>bool infinite = 6;</code>
             */
            private void setInfinite(boolean value) {

                infinite_ = value;
            }
            /**
             * <code>bool infinite = 6;</code>
             */
            private void clearInfinite() {

                infinite_ = false;
            }

            public static DateField parseFrom(
                    ByteBuffer data)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data);
            }
            public static DateField parseFrom(
                    ByteBuffer data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static DateField parseFrom(ByteString data)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data);
            }
            public static DateField parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static DateField parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data);
            }
            public static DateField parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static DateField parseFrom(InputStream input)
                    throws IOException {
                return parseFrom(DEFAULT_INSTANCE, input);
            }
            public static DateField parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static DateField parseDelimitedFrom(InputStream input)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static DateField parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static DateField parseFrom(
                    CodedInputStream input)
                    throws IOException {
                return parseFrom(DEFAULT_INSTANCE, input);
            }
            public static DateField parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }
            public static Builder newBuilder(DateField prototype) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                            DateField, Builder> implements
                    DateFieldOrBuilder {
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }


                /**
                 * <code>string value = 1;</code>
                 */
                public String getValue() {
                    return instance.getValue();
                }
                /**
                 * <code>string value = 1;</code>
                 */
                public ByteString
                getValueBytes() {
                    return instance.getValueBytes();
                }
                /**
                 * <code>string value = 1;</code>
                 */
                public Builder setValue(
                        String value) {
                    copyOnWrite();
                    instance.setValue(value);
                    return this;
                }
                /**
                 * <code>string value = 1;</code>
                 */
                public Builder clearValue() {
                    copyOnWrite();
                    instance.clearValue();
                    return this;
                }
                /**
                 * <code>string value = 1;</code>
                 */
                public Builder setValueBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setValueBytes(value);
                    return this;
                }

                /**
                 * <code>bool yearSignificant = 2;</code>
                 */
                public boolean getYearSignificant() {
                    return instance.getYearSignificant();
                }
                /**
                 * <code>bool yearSignificant = 2;</code>
                 */
                public Builder setYearSignificant(boolean value) {
                    copyOnWrite();
                    instance.setYearSignificant(value);
                    return this;
                }
                /**
                 * <code>bool yearSignificant = 2;</code>
                 */
                public Builder clearYearSignificant() {
                    copyOnWrite();
                    instance.clearYearSignificant();
                    return this;
                }

                /**
                 * <code>bool monthSignificant = 3;</code>
                 */
                public boolean getMonthSignificant() {
                    return instance.getMonthSignificant();
                }
                /**
                 * <code>bool monthSignificant = 3;</code>
                 */
                public Builder setMonthSignificant(boolean value) {
                    copyOnWrite();
                    instance.setMonthSignificant(value);
                    return this;
                }
                /**
                 * <code>bool monthSignificant = 3;</code>
                 */
                public Builder clearMonthSignificant() {
                    copyOnWrite();
                    instance.clearMonthSignificant();
                    return this;
                }

                /**
                 * <code>bool daySignificant = 4;</code>
                 */
                public boolean getDaySignificant() {
                    return instance.getDaySignificant();
                }
                /**
                 * <code>bool daySignificant = 4;</code>
                 */
                public Builder setDaySignificant(boolean value) {
                    copyOnWrite();
                    instance.setDaySignificant(value);
                    return this;
                }
                /**
                 * <code>bool daySignificant = 4;</code>
                 */
                public Builder clearDaySignificant() {
                    copyOnWrite();
                    instance.clearDaySignificant();
                    return this;
                }

                /**
                 * <code>bool twoDigitYear = 5;</code>
                 */
                public boolean getTwoDigitYear() {
                    return instance.getTwoDigitYear();
                }
                /**
                 * <code>bool twoDigitYear = 5;</code>
                 */
                public Builder setTwoDigitYear(boolean value) {
                    copyOnWrite();
                    instance.setTwoDigitYear(value);
                    return this;
                }
                /**
                 * <code>bool twoDigitYear = 5;</code>
                 */
                public Builder clearTwoDigitYear() {
                    copyOnWrite();
                    instance.clearTwoDigitYear();
                    return this;
                }

                /**
                 * <code>bool infinite = 6;</code>
                 */
                public boolean getInfinite() {
                    return instance.getInfinite();
                }
                /**
                 * <code>bool infinite = 6;</code>
                 */
                public Builder setInfinite(boolean value) {
                    copyOnWrite();
                    instance.setInfinite(value);
                    return this;
                }
                /**
                 * <code>bool infinite = 6;</code>
                 */
                public Builder clearInfinite() {
                    copyOnWrite();
                    instance.clearInfinite();
                    return this;
                }
            }
            @Override
            protected final Object dynamicMethod(
                    GeneratedMessageLite.MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new DateField();
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[] {
                                "value_",
                                "yearSignificant_",
                                "monthSignificant_",
                                "daySignificant_",
                                "twoDigitYear_",
                                "infinite_",
                        };
                        String info =
                                "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208" +
                                        "\u0002\u0007\u0003\u0007\u0004\u0007\u0005\u0007\u0006\u0007";
                        return newMessageInfo(
                                DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        Parser<DateField> parser = PARSER;
                        if (parser == null) {
                            synchronized (DateField.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new GeneratedMessageLite.DefaultInstanceBasedParser<DateField>(DEFAULT_INSTANCE);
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


            private static final DateField DEFAULT_INSTANCE;
            static {
                DateField defaultInstance = new DateField();

                DEFAULT_INSTANCE = defaultInstance;
                GeneratedMessageLite.registerDefaultInstance(
                        DateField.class, defaultInstance);
            }

            public static DateField getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile Parser<DateField> PARSER;

            public static Parser<DateField> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

        }

        public interface DateFieldOrBuilder extends
                MessageLiteOrBuilder {
            boolean getDaySignificant();

            @Override
            MessageLite getDefaultInstanceForType();

            boolean getInfinite();

            boolean getMonthSignificant();

            boolean getTwoDigitYear();

            String getValue();

            ByteString getValueBytes();

            boolean getYearSignificant();

            @Override
            boolean isInitialized();
        }
    }

}
