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

    public static final class DecodedField extends GeneratedMessageLite<DecodedField, DecodedField.Builder> implements DecodedFieldOrBuilder {
        private static volatile Parser<DecodedField> PARSER = null;
        private static final DecodedField DEFAULT_INSTANCE = new DecodedField();

        public static final class Builder extends GeneratedMessageLite.Builder<DecodedField, Builder> implements DecodedFieldOrBuilder {
            public Builder addAllPossibleOCRErrors(Iterable<? extends PossibleOCRError> values) {
                copyOnWrite();
                ((DecodedField) this.instance).addAllPossibleOCRErrors(values);
                return this;
            }

            public Builder addAllPossibleOCRErrorsValue(Iterable<Integer> values) {
                copyOnWrite();
                ((DecodedField) this.instance).addAllPossibleOCRErrorsValue(values);
                return this;
            }

            public Builder addAllTextAlterations(Iterable<? extends TextAlteration> values) {
                copyOnWrite();
                ((DecodedField) this.instance).addAllTextAlterations(values);
                return this;
            }

            public Builder addAllTextAlterationsValue(Iterable<Integer> values) {
                copyOnWrite();
                ((DecodedField) this.instance).addAllTextAlterationsValue(values);
                return this;
            }

            public Builder addPossibleOCRErrors(PossibleOCRError value) {
                copyOnWrite();
                ((DecodedField) this.instance).addPossibleOCRErrors(value);
                return this;
            }

            public Builder addPossibleOCRErrorsValue(int value) {
                copyOnWrite();
                ((DecodedField) this.instance).addPossibleOCRErrorsValue(value);
                return this;
            }

            public Builder addTextAlterations(TextAlteration value) {
                copyOnWrite();
                ((DecodedField) this.instance).addTextAlterations(value);
                return this;
            }

            public Builder addTextAlterationsValue(int value) {
                copyOnWrite();
                ((DecodedField) this.instance).addTextAlterationsValue(value);
                return this;
            }

            public Builder clearCountry() {
                copyOnWrite();
                ((DecodedField) this.instance).clearCountry();
                return this;
            }

            public Builder clearDate() {
                copyOnWrite();
                ((DecodedField) this.instance).clearDate();
                return this;
            }

            public Builder clearLicense() {
                copyOnWrite();
                ((DecodedField) this.instance).clearLicense();
                return this;
            }

            public Builder clearLocation() {
                copyOnWrite();
                ((DecodedField) this.instance).clearLocation();
                return this;
            }

            public Builder clearNames() {
                copyOnWrite();
                ((DecodedField) this.instance).clearNames();
                return this;
            }

            public Builder clearPossibleOCRErrors() {
                copyOnWrite();
                ((DecodedField) this.instance).clearPossibleOCRErrors();
                return this;
            }

            public Builder clearRawValue() {
                copyOnWrite();
                ((DecodedField) this.instance).clearRawValue();
                return this;
            }

            public Builder clearSex() {
                copyOnWrite();
                ((DecodedField) this.instance).clearSex();
                return this;
            }

            public Builder clearText() {
                copyOnWrite();
                ((DecodedField) this.instance).clearText();
                return this;
            }

            public Builder clearTextAlterations() {
                copyOnWrite();
                ((DecodedField) this.instance).clearTextAlterations();
                return this;
            }

            public Builder clearTextValue() {
                copyOnWrite();
                ((DecodedField) this.instance).clearTextValue();
                return this;
            }

            public Builder clearValue() {
                copyOnWrite();
                ((DecodedField) this.instance).clearValue();
                return this;
            }

            @Override
            public CountryField getCountry() {
                return this.instance.getCountry();
            }

            @Override
            public DateField getDate() {
                return this.instance.getDate();
            }

            @Override
            public LicenseField getLicense() {
                return this.instance.getLicense();
            }

            @Override
            public LocationField getLocation() {
                return this.instance.getLocation();
            }

            @Override
            public NamesField getNames() {
                return this.instance.getNames();
            }

            @Override
            public PossibleOCRError getPossibleOCRErrors(int index) {
                return this.instance.getPossibleOCRErrors(index);
            }

            @Override
            public int getPossibleOCRErrorsCount() {
                return this.instance.getPossibleOCRErrorsCount();
            }

            @Override
            public List<PossibleOCRError> getPossibleOCRErrorsList() {
                return ((DecodedField) this.instance).getPossibleOCRErrorsList();
            }

            @Override
            public int getPossibleOCRErrorsValue(int index) {
                return this.instance.getPossibleOCRErrorsValue(index);
            }

            @Override
            public List<Integer> getPossibleOCRErrorsValueList() {
                return Collections.unmodifiableList(((DecodedField) this.instance).getPossibleOCRErrorsValueList());
            }

            @Override
            public String getRawValue() {
                return this.instance.getRawValue();
            }

            @Override
            public ByteString getRawValueBytes() {
                return this.instance.getRawValueBytes();
            }

            @Override
            public SexField getSex() {
                return this.instance.getSex();
            }

            @Override
            public TextField getText() {
                return this.instance.getText();
            }

            @Override
            public TextAlteration getTextAlterations(int index) {
                return this.instance.getTextAlterations(index);
            }

            @Override
            public int getTextAlterationsCount() {
                return this.instance.getTextAlterationsCount();
            }

            @Override
            public List<TextAlteration> getTextAlterationsList() {
                return ((DecodedField) this.instance).getTextAlterationsList();
            }

            @Override
            public int getTextAlterationsValue(int index) {
                return this.instance.getTextAlterationsValue(index);
            }

            @Override
            public List<Integer> getTextAlterationsValueList() {
                return Collections.unmodifiableList(((DecodedField) this.instance).getTextAlterationsValueList());
            }

            @Override
            public String getTextValue() {
                return this.instance.getTextValue();
            }

            @Override
            public ByteString getTextValueBytes() {
                return this.instance.getTextValueBytes();
            }

            @Override
            public ValueCase getValueCase() {
                return this.instance.getValueCase();
            }

            @Override
            public boolean hasCountry() {
                return this.instance.hasCountry();
            }

            @Override
            public boolean hasDate() {
                return this.instance.hasDate();
            }

            @Override
            public boolean hasLicense() {
                return this.instance.hasLicense();
            }

            @Override
            public boolean hasLocation() {
                return this.instance.hasLocation();
            }

            @Override
            public boolean hasNames() {
                return this.instance.hasNames();
            }

            @Override
            public boolean hasSex() {
                return this.instance.hasSex();
            }

            @Override
            public boolean hasText() {
                return this.instance.hasText();
            }

            public Builder mergeCountry(CountryField value) {
                copyOnWrite();
                ((DecodedField) this.instance).mergeCountry(value);
                return this;
            }

            public Builder mergeDate(DateField value) {
                copyOnWrite();
                ((DecodedField) this.instance).mergeDate(value);
                return this;
            }

            public Builder mergeLicense(LicenseField value) {
                copyOnWrite();
                ((DecodedField) this.instance).mergeLicense(value);
                return this;
            }

            public Builder mergeLocation(LocationField value) {
                copyOnWrite();
                ((DecodedField) this.instance).mergeLocation(value);
                return this;
            }

            public Builder mergeNames(NamesField value) {
                copyOnWrite();
                ((DecodedField) this.instance).mergeNames(value);
                return this;
            }

            public Builder mergeSex(SexField value) {
                copyOnWrite();
                ((DecodedField) this.instance).mergeSex(value);
                return this;
            }

            public Builder mergeText(TextField value) {
                copyOnWrite();
                ((DecodedField) this.instance).mergeText(value);
                return this;
            }

            public Builder setCountry(CountryField value) {
                copyOnWrite();
                ((DecodedField) this.instance).setCountry(value);
                return this;
            }

            public Builder setCountry(CountryField.Builder builderForValue) {
                copyOnWrite();
                ((DecodedField) this.instance).setCountry(builderForValue.build());
                return this;
            }

            public Builder setDate(DateField value) {
                copyOnWrite();
                ((DecodedField) this.instance).setDate(value);
                return this;
            }

            public Builder setDate(DateField.Builder builderForValue) {
                copyOnWrite();
                ((DecodedField) this.instance).setDate(builderForValue.build());
                return this;
            }

            public Builder setLicense(LicenseField value) {
                copyOnWrite();
                ((DecodedField) this.instance).setLicense(value);
                return this;
            }

            public Builder setLicense(LicenseField.Builder builderForValue) {
                copyOnWrite();
                ((DecodedField) this.instance).setLicense(builderForValue.build());
                return this;
            }

            public Builder setLocation(LocationField value) {
                copyOnWrite();
                ((DecodedField) this.instance).setLocation(value);
                return this;
            }

            public Builder setLocation(LocationField.Builder builderForValue) {
                copyOnWrite();
                ((DecodedField) this.instance).setLocation(builderForValue.build());
                return this;
            }

            public Builder setNames(NamesField value) {
                copyOnWrite();
                ((DecodedField) this.instance).setNames(value);
                return this;
            }

            public Builder setNames(NamesField.Builder builderForValue) {
                copyOnWrite();
                ((DecodedField) this.instance).setNames(builderForValue.build());
                return this;
            }

            public Builder setPossibleOCRErrors(int index, PossibleOCRError value) {
                copyOnWrite();
                ((DecodedField) this.instance).setPossibleOCRErrors(index, value);
                return this;
            }

            public Builder setPossibleOCRErrorsValue(int index, int value) {
                copyOnWrite();
                ((DecodedField) this.instance).setPossibleOCRErrorsValue(index, value);
                return this;
            }

            public Builder setRawValue(String value) {
                copyOnWrite();
                ((DecodedField) this.instance).setRawValue(value);
                return this;
            }

            public Builder setRawValueBytes(ByteString value) {
                copyOnWrite();
                ((DecodedField) this.instance).setRawValueBytes(value);
                return this;
            }

            public Builder setSex(SexField value) {
                copyOnWrite();
                ((DecodedField) this.instance).setSex(value);
                return this;
            }

            public Builder setSex(SexField.Builder builderForValue) {
                copyOnWrite();
                ((DecodedField) this.instance).setSex(builderForValue.build());
                return this;
            }

            public Builder setText(TextField value) {
                copyOnWrite();
                ((DecodedField) this.instance).setText(value);
                return this;
            }

            public Builder setText(TextField.Builder builderForValue) {
                copyOnWrite();
                ((DecodedField) this.instance).setText(builderForValue.build());
                return this;
            }

            public Builder setTextAlterations(int index, TextAlteration value) {
                copyOnWrite();
                ((DecodedField) this.instance).setTextAlterations(index, value);
                return this;
            }

            public Builder setTextAlterationsValue(int index, int value) {
                copyOnWrite();
                ((DecodedField) this.instance).setTextAlterationsValue(index, value);
                return this;
            }

            public Builder setTextValue(String value) {
                copyOnWrite();
                ((DecodedField) this.instance).setTextValue(value);
                return this;
            }

            public Builder setTextValueBytes(ByteString value) {
                copyOnWrite();
                ((DecodedField) this.instance).setTextValueBytes(value);
                return this;
            }

            private Builder() {
                super(DecodedField.DEFAULT_INSTANCE);
            }
        }

        public interface LicenseFieldOrBuilder extends MessageLiteOrBuilder {
            DateField getEndDate();

            DateField getStartDate();

            String getType();

            ByteString getTypeBytes();

            boolean hasEndDate();

            boolean hasStartDate();

            @Override
            MessageLite getDefaultInstanceForType();

            @Override
            boolean isInitialized();
        }

        public interface LocationFieldOrBuilder extends MessageLiteOrBuilder {
            String getDebugRaw();

            ByteString getDebugRawBytes();

            LocationField.LocationPart getParts(int index);

            int getPartsCount();

            List<LocationField.LocationPart> getPartsList();

            LocationField.Precision getPrecisionLevel();

            int getPrecisionLevelValue();

            String getRawFirstLines();

            ByteString getRawFirstLinesBytes();

            String getRawFormated();

            ByteString getRawFormatedBytes();

            CountryField getCountry();

            boolean hasCountry();

            @Override
            MessageLite getDefaultInstanceForType();

            @Override
            boolean isInitialized();
        }

        public static final class LicenseField extends GeneratedMessageLite<LicenseField, LicenseField.Builder> implements LicenseFieldOrBuilder {
            public static final int ENDDATE_FIELD_NUMBER = 3;
            private static final LicenseField DEFAULT_INSTANCE = new LicenseField();
            private static volatile Parser<LicenseField> PARSER = null;
            public static final int STARTDATE_FIELD_NUMBER = 2;
            public static final int TYPE_FIELD_NUMBER = 1;
            private DateField endDate_;
            private DateField startDate_;
            private String type_ = "";

            public static final class Builder extends GeneratedMessageLite.Builder<LicenseField, Builder> implements LicenseFieldOrBuilder {
                public Builder clearEndDate() {
                    copyOnWrite();
                    ((LicenseField) this.instance).clearEndDate();
                    return this;
                }

                public Builder clearStartDate() {
                    copyOnWrite();
                    ((LicenseField) this.instance).clearStartDate();
                    return this;
                }

                public Builder clearType() {
                    copyOnWrite();
                    ((LicenseField) this.instance).clearType();
                    return this;
                }

                @Override
                public DateField getEndDate() {
                    return this.instance.getEndDate();
                }

                @Override
                public DateField getStartDate() {
                    return this.instance.getStartDate();
                }

                @Override
                public String getType() {
                    return this.instance.getType();
                }

                @Override
                public ByteString getTypeBytes() {
                    return this.instance.getTypeBytes();
                }

                @Override
                public boolean hasEndDate() {
                    return this.instance.hasEndDate();
                }

                @Override
                public boolean hasStartDate() {
                    return this.instance.hasStartDate();
                }

                public Builder mergeEndDate(DateField value) {
                    copyOnWrite();
                    ((LicenseField) this.instance).mergeEndDate(value);
                    return this;
                }

                public Builder mergeStartDate(DateField value) {
                    copyOnWrite();
                    ((LicenseField) this.instance).mergeStartDate(value);
                    return this;
                }

                public Builder setEndDate(DateField value) {
                    copyOnWrite();
                    ((LicenseField) this.instance).setEndDate(value);
                    return this;
                }

                public Builder setEndDate(DateField.Builder builderForValue) {
                    copyOnWrite();
                    ((LicenseField) this.instance).setEndDate(builderForValue.build());
                    return this;
                }

                public Builder setStartDate(DateField value) {
                    copyOnWrite();
                    ((LicenseField) this.instance).setStartDate(value);
                    return this;
                }

                public Builder setStartDate(DateField.Builder builderForValue) {
                    copyOnWrite();
                    ((LicenseField) this.instance).setStartDate(builderForValue.build());
                    return this;
                }

                public Builder setType(String value) {
                    copyOnWrite();
                    ((LicenseField) this.instance).setType(value);
                    return this;
                }

                public Builder setTypeBytes(ByteString value) {
                    copyOnWrite();
                    ((LicenseField) this.instance).setTypeBytes(value);
                    return this;
                }

                private Builder() {
                    super(LicenseField.DEFAULT_INSTANCE);
                }
            }

            private LicenseField() {
            }

            private void clearEndDate() {
                this.endDate_ = null;
            }

            private void clearStartDate() {
                this.startDate_ = null;
            }

            private void clearType() {
                this.type_ = getDefaultInstance().getType();
            }

            public static LicenseField getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private void mergeEndDate(DateField value) {
                value.getClass();
                DateField dateField = this.endDate_;
                if (dateField == null || dateField == DateField.getDefaultInstance()) {
                    this.endDate_ = value;
                } else {
                    this.endDate_ = DateField.newBuilder(this.endDate_).mergeFrom(value).buildPartial();
                }
            }

            private void mergeStartDate(DateField value) {
                value.getClass();
                DateField dateField = this.startDate_;
                if (dateField == null || dateField == DateField.getDefaultInstance()) {
                    this.startDate_ = value;
                } else {
                    this.startDate_ = DateField.newBuilder(this.startDate_).mergeFrom(value).buildPartial();
                }
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public static LicenseField parseDelimitedFrom(InputStream input) throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static LicenseField parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Parser<LicenseField> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            private void setEndDate(DateField value) {
                value.getClass();
                this.endDate_ = value;
            }

            private void setStartDate(DateField value) {
                value.getClass();
                this.startDate_ = value;
            }

            private void setType(String value) {
                value.getClass();
                this.type_ = value;
            }

            private void setTypeBytes(ByteString value) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.type_ = value.toStringUtf8();
            }

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                Parser<LicenseField> parser;
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new LicenseField();
                    case NEW_BUILDER:
                        return new Builder();
                    case BUILD_MESSAGE_INFO:
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\t\u0003\t", new Object[]{"type_", "startDate_", "endDate_"});
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser<LicenseField> cached = PARSER;
                        if (cached != null) {
                            return cached;
                        }
                        // Lazily create the parser once, guarded by double-checked locking
                        synchronized (LicenseField.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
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

            @Override
            public DateField getEndDate() {
                DateField dateField = this.endDate_;
                return dateField == null ? DateField.getDefaultInstance() : dateField;
            }

            @Override
            public DateField getStartDate() {
                DateField dateField = this.startDate_;
                return dateField == null ? DateField.getDefaultInstance() : dateField;
            }

            @Override
            public String getType() {
                return this.type_;
            }

            @Override
            public ByteString getTypeBytes() {
                return ByteString.copyFromUtf8(this.type_);
            }

            @Override
            public boolean hasEndDate() {
                return this.endDate_ != null;
            }

            @Override
            public boolean hasStartDate() {
                return this.startDate_ != null;
            }

            public static Builder newBuilder(LicenseField prototype) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            public static LicenseField parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static LicenseField parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static LicenseField parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static LicenseField parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static LicenseField parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static LicenseField parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static LicenseField parseFrom(InputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static LicenseField parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static LicenseField parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static LicenseField parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            static {
                GeneratedMessageLite.registerDefaultInstance(LicenseField.class, DEFAULT_INSTANCE);
            }
        }

        public static final class LocationField extends GeneratedMessageLite<LocationField, LocationField.Builder> implements LocationFieldOrBuilder {
            public static final int COUNTRY_FIELD_NUMBER = 7;
            public static final int DEBUGRAW_FIELD_NUMBER = 10;
            private static volatile Parser<LocationField> PARSER;
            public static final int PARTS_FIELD_NUMBER = 6;
            public static final int PRECISIONLEVEL_FIELD_NUMBER = 3;
            public static final int RAWFIRSTLINES_FIELD_NUMBER = 2;
            public static final int RAWFORMATED_FIELD_NUMBER = 1;
            private static final LocationField DEFAULT_INSTANCE = new LocationField();
            private CountryField country_;
            private int precisionLevel_;
            private String rawFormated_ = "";
            private String rawFirstLines_ = "";
            private Internal.ProtobufList<LocationPart> parts_ = GeneratedMessageLite.emptyProtobufList();
            private String debugRaw_ = "";

            static {
                GeneratedMessageLite.registerDefaultInstance(LocationField.class, DEFAULT_INSTANCE);
            }

            private LocationField() {
            }

            private void addAllParts(Iterable<? extends LocationPart> values) {
                ensurePartsIsMutable();
                AbstractMessageLite.addAll(values, this.parts_);
            }

            private void addParts(LocationPart value) {
                value.getClass();
                ensurePartsIsMutable();
                this.parts_.add(value);
            }

            private void clearCountry() {
                this.country_ = null;
            }

            private void clearDebugRaw() {
                this.debugRaw_ = getDefaultInstance().getDebugRaw();
            }

            private void clearParts() {
                this.parts_ = GeneratedMessageLite.emptyProtobufList();
            }

            private void clearPrecisionLevel() {
                this.precisionLevel_ = 0;
            }

            private void clearRawFirstLines() {
                this.rawFirstLines_ = getDefaultInstance().getRawFirstLines();
            }
        }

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

            @Deprecated
            public static ValueCase valueOf(int value) {
                return forNumber(value);
            }

            public static ValueCase forNumber(int value) {
                if (value == 0) {
                    return VALUE_NOT_SET;
                }
                if (value == 107) {
                    return LICENSE;
                }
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
                    default:
                        return null;
                }
            }

            public int getNumber() {
                return this.value;
            }
        }
    }
}
