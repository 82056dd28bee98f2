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

    public static final class DecodedField extends
            GeneratedMessageLite<DecodedField, DecodedField.Builder> implements
            DecodedFieldOrBuilder {

        // Oneof value: valueCase_ holds the field number of the set member, 0 when none is set
        private int valueCase_ = 0;
        private Object value_;

        public enum ValueCase {
            TEXT(101),
            NAMES(102),
            DATE(103),
            COUNTRY(104),
            LOCATION(105),
            SEX(106),
            LICENSE(107),
            VALUE_NOT_SET(0);
            private final int value;

            private ValueCase(int value) {
                this.value = value;
            }

            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static ValueCase valueOf(int value) {
                return forNumber(value);
            }

            public static ValueCase forNumber(int value) {
                switch (value) {
                    case 101:
                        return TEXT;
                    case 102:
                        return NAMES;
                    case 103:
                        return DATE;
                    case 104:
                        return COUNTRY;
                    case 105:
                        return LOCATION;
                    case 106:
                        return SEX;
                    case 107:
                        return LICENSE;
                    case 0:
                        return VALUE_NOT_SET;
                    default:
                        return null;
                }
            }

            public int getNumber() {
                return this.value;
            }
        }


        @Override
        public ValueCase
        getValueCase() {
            return ValueCase.forNumber(
                    valueCase_);
        }

        private void clearValue() {
            valueCase_ = 0;
            value_ = null;
        }

        private String textValue_ = "";

        @Override
        public String getTextValue() {
            return textValue_;
        }

        @Override
        public ByteString
        getTextValueBytes() {
            return ByteString.copyFromUtf8(textValue_);
        }

        private void setTextValue(
                String value) {
            value.getClass();

            textValue_ = value;
        }

        private void clearTextValue() {

            textValue_ = getDefaultInstance().getTextValue();
        }

        private void setTextValueBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            textValue_ = value.toStringUtf8();

        }

        private Internal.IntList textAlterations_ = emptyIntList();
        // Numbers without a known constant map to UNRECOGNIZED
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

        @Override
        public java.util.List<TextAlteration> getTextAlterationsList() {
            return new Internal.ListAdapter<
                    Integer, TextAlteration>(textAlterations_, textAlterations_converter_);
        }

        @Override
        public int getTextAlterationsCount() {
            return textAlterations_.size();
        }

        @Override
        public TextAlteration getTextAlterations(int index) {
            return textAlterations_converter_.convert(textAlterations_.getInt(index));
        }

        private void setTextAlterations(
                int index, TextAlteration value) {
            value.getClass();
            ensureTextAlterationsIsMutable();
            textAlterations_.setInt(index, value.getNumber());
        }

        private void ensureTextAlterationsIsMutable() {
            Internal.IntList tmp = textAlterations_;
            if (!tmp.isModifiable()) {
                textAlterations_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void clearTextAlterations() {
            textAlterations_ = emptyIntList();
        }

        @Override
        public java.util.List<Integer>
        getTextAlterationsValueList() {
            return textAlterations_;
        }

        @Override
        public int getTextAlterationsValue(int index) {
            return textAlterations_.getInt(index);
        }

        private void setTextAlterationsValue(
                int index, int value) {
            ensureTextAlterationsIsMutable();
            textAlterations_.setInt(index, value);
        }

        private Internal.IntList possibleOCRErrors_ = emptyIntList();

        @Override
        public java.util.List<PossibleOCRError> getPossibleOCRErrorsList() {
            return new Internal.ListAdapter<
                    Integer, PossibleOCRError>(possibleOCRErrors_, possibleOCRErrors_converter_);
        }

        @Override
        public int getPossibleOCRErrorsCount() {
            return possibleOCRErrors_.size();
        }

        @Override
        public PossibleOCRError getPossibleOCRErrors(int index) {
            return possibleOCRErrors_converter_.convert(possibleOCRErrors_.getInt(index));
        }

        private void setPossibleOCRErrors(
                int index, PossibleOCRError value) {
            value.getClass();
            ensurePossibleOCRErrorsIsMutable();
            possibleOCRErrors_.setInt(index, value.getNumber());
        }

        private void ensurePossibleOCRErrorsIsMutable() {
            Internal.IntList tmp = possibleOCRErrors_;
            if (!tmp.isModifiable()) {
                possibleOCRErrors_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        @Override
        public java.util.List<Integer>
        getPossibleOCRErrorsValueList() {
            return possibleOCRErrors_;
        }

        @Override
        public int getPossibleOCRErrorsValue(int index) {
            return possibleOCRErrors_.getInt(index);
        }

        private void setPossibleOCRErrorsValue(
                int index, int value) {
            ensurePossibleOCRErrorsIsMutable();
            possibleOCRErrors_.setInt(index, value);
        }

        private String rawValue_ = "";

        @Override
        public String getRawValue() {
            return rawValue_;
        }

        @Override
        public ByteString
        getRawValueBytes() {
            return ByteString.copyFromUtf8(rawValue_);
        }

        private void setRawValue(
                String value) {
            value.getClass();

            rawValue_ = value;
        }

        private void setRawValueBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            rawValue_ = value.toStringUtf8();

        }

        @Override
        public boolean hasText() {
            return valueCase_ == 101;
        }

        @Override
        public TextField getText() {
            if (valueCase_ == 101) {
                return (TextField) value_;
            }
            return TextField.getDefaultInstance();
        }

        private void setText(TextField value) {
            value.getClass();
            value_ = value;
            valueCase_ = 101;
        }

        private void mergeText(TextField value) {
            value.getClass();
            if (valueCase_ == 101 && value_ != TextField.getDefaultInstance()) {
                value_ = ((TextField.Builder) TextField.newBuilder((TextField) value_)
                        .mergeFrom(value)).buildPartial();
            } else {
                value_ = value;
            }
            valueCase_ = 101;
        }

        private void clearText() {
            if (valueCase_ == 101) {
                valueCase_ = 0;
                value_ = null;
            }
        }


        @Override
        public boolean hasNames() {
            return valueCase_ == 102;
        }

        @Override
        public NamesField getNames() {
            if (valueCase_ == 102) {
                return (NamesField) value_;
            }
            return NamesField.getDefaultInstance();
        }

        private void setNames(NamesField value) {
            value.getClass();
            value_ = value;
            valueCase_ = 102;
        }

        private void mergeNames(NamesField value) {
            value.getClass();
            if (valueCase_ == 102 && value_ != NamesField.getDefaultInstance()) {
                value_ = ((NamesField.Builder) NamesField.newBuilder((NamesField) value_)
                        .mergeFrom(value)).buildPartial();
            } else {
                value_ = value;
            }
            valueCase_ = 102;
        }


        @Override
        public boolean hasDate() {
            return valueCase_ == 103;
        }

        @Override
        public DateField getDate() {
            if (valueCase_ == 103) {
                return (DateField) value_;
            }
            return DateField.getDefaultInstance();
        }

        private void setDate(DateField value) {
            value.getClass();
            value_ = value;
            valueCase_ = 103;
        }

        private void mergeDate(DateField value) {
            value.getClass();
            if (valueCase_ == 103 && value_ != DateField.getDefaultInstance()) {
                value_ = ((DateField.Builder) DateField.newBuilder((DateField) value_)
                        .mergeFrom(value)).buildPartial();
            } else {
                value_ = value;
            }
            valueCase_ = 103;
        }


        @Override
        public boolean hasCountry() {
            return valueCase_ == 104;
        }

        @Override
        public CountryField getCountry() {
            if (valueCase_ == 104) {
                return (CountryField) value_;
            }
            return CountryField.getDefaultInstance();
        }

        private void setCountry(CountryField value) {
            value.getClass();
            value_ = value;
            valueCase_ = 104;
        }

        private void mergeCountry(CountryField value) {
            value.getClass();
            if (valueCase_ == 104 && value_ != CountryField.getDefaultInstance()) {
                value_ = ((CountryField.Builder) CountryField.newBuilder((CountryField) value_)
                        .mergeFrom(value)).buildPartial();
            } else {
                value_ = value;
            }
            valueCase_ = 104;
        }


        @Override
        public boolean hasLocation() {
            return valueCase_ == 105;
        }

        @Override
        public LocationField getLocation() {
            if (valueCase_ == 105) {
                return (LocationField) value_;
            }
            return LocationField.getDefaultInstance();
        }

        private void setLocation(LocationField value) {
            value.getClass();
            value_ = value;
            valueCase_ = 105;
        }

        private void mergeLocation(LocationField value) {
            value.getClass();
            if (valueCase_ == 105 && value_ != LocationField.getDefaultInstance()) {
                value_ = ((LocationField.Builder) LocationField.newBuilder((LocationField) value_)
                        .mergeFrom(value)).buildPartial();
            } else {
                value_ = value;
            }
            valueCase_ = 105;
        }


        @Override
        public boolean hasSex() {
            return valueCase_ == 106;
        }

        @Override
        public SexField getSex() {
            if (valueCase_ == 106) {
                return (SexField) value_;
            }
            return SexField.getDefaultInstance();
        }

        private void setSex(SexField value) {
            value.getClass();
            value_ = value;
            valueCase_ = 106;
        }

        private void mergeSex(SexField value) {
            value.getClass();
            if (valueCase_ == 106 && value_ != SexField.getDefaultInstance()) {
                value_ = ((SexField.Builder) SexField.newBuilder((SexField) value_)
                        .mergeFrom(value)).buildPartial();
            } else {
                value_ = value;
            }
            valueCase_ = 106;
        }


        @Override
        public boolean hasLicense() {
            return valueCase_ == 107;
        }

        @Override
        public LicenseField getLicense() {
            if (valueCase_ == 107) {
                return (LicenseField) value_;
            }
            return LicenseField.getDefaultInstance();
        }

        private void setLicense(LicenseField value) {
            value.getClass();
            value_ = value;
            valueCase_ = 107;
        }

        private void mergeLicense(LicenseField value) {
            value.getClass();
            if (valueCase_ == 107 && value_ != LicenseField.getDefaultInstance()) {
                value_ = ((LicenseField.Builder) LicenseField.newBuilder((LicenseField) value_)
                        .mergeFrom(value)).buildPartial();
            } else {
                value_ = value;
            }
            valueCase_ = 107;
        }




        public static DecodedField parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static DecodedField parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DecodedField parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static DecodedField parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DecodedField parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static DecodedField parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DecodedField parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static DecodedField parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DecodedField parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }


        public static DecodedField parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DecodedField parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static DecodedField parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }


        public static DecodedField getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(DecodedField prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Parser<DecodedField> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 3: {
                    return new DecodedField();
                }
                case 4: {
                    return new Builder();
                }
                case 2: {
                    Object[] objects = new Object[] {
                            "value_",
                            "valueCase_",
                            "textValue_",
                            "rawValue_",
                            "textAlterations_",
                            "possibleOCRErrors_",
                            TextField.class,
                            NamesField.class,
                            DateField.class,
                            CountryField.class,
                            LocationField.class,
                            SexField.class,
                            LicenseField.class,
                    };
                    String info =
                            "\u0000\u000b\u0001\u0000\u0007k\u000b\u0000\u0002\u0000\u0007\u0208\b\u0208\t" +
                                    ",\n" +
                                    ",e<\u0000f<\u0000g<\u0000h<\u0000i<\u0000j<\u0000k<\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    Parser<DecodedField> parser = PARSER;
                    if (parser == null) {
                        synchronized (DecodedField.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<DecodedField>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 0: {
                    return (byte) 1;
                }
                case 1: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final DecodedField DEFAULT_INSTANCE = new DecodedField();

        private static volatile Parser<DecodedField> PARSER;

    }
}
