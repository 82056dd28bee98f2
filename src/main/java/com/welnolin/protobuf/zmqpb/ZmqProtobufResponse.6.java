package com.welnolin.protobuf.zmqpb;

import h.e.g.a1;
import h.e.g.b0;
import h.e.g.c0;
import h.e.g.j_2;
import h.e.g.k_2;
import h.e.g.r;
import h.e.g.s0;
import h.e.g.t0;
import h.e.g.z;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ZmqProtobufResponse {

    public static final class DecodedField extends
            z<DecodedField, DecodedField.Builder> implements
            DecodedFieldOrBuilder {
        private static volatile a1<DecodedField> PARSER;
        // Holds the message of whichever field of the oneof is set
        private Object value_;

        public static final class SexField extends
                z<SexField, SexField.Builder> implements
                SexFieldOrBuilder {
            private SexField() {
            }

            public enum Sex implements b0.c {
                /**
                 * <code>Sex_UNDEFINED = 0;</code>
                 */
                Sex_UNDEFINED(0),
                /**
                 * <code>Male = 1;</code>
                 */
                Male(1),
                /**
                 * <code>Female = 2;</code>
                 */
                Female(2),
                /**
                 * <code>Other = 3;</code>
                 */
                Other(3),
                UNRECOGNIZED(-1),
                ;

                /**
                 * <code>Sex_UNDEFINED = 0;</code>
                 */
                public static final int Sex_UNDEFINED_VALUE = 0;
                /**
                 * <code>Male = 1;</code>
                 */
                public static final int Male_VALUE = 1;
                /**
                 * <code>Female = 2;</code>
                 */
                public static final int Female_VALUE = 2;
                /**
                 * <code>Other = 3;</code>
                 */
                public static final int Other_VALUE = 3;

                @Override
                public final int getNumber() {
                    if (this == UNRECOGNIZED) {
                        throw new IllegalArgumentException(
                                "Can't get the number of an unknown enum value.");
                    }
                    return value;
                }

                /**
                 * @param value The numeric wire value of the corresponding enum entry.
                 * @return The enum associated with the given numeric wire value.
                 * @deprecated Use {@link #forNumber(int)} instead.
                 */
                @Deprecated
                public static Sex valueOf(int value) {
                    return forNumber(value);
                }

                public static Sex forNumber(int value) {
                    switch (value) {
                        case 0: return Sex_UNDEFINED;
                        case 1: return Male;
                        case 2: return Female;
                        case 3: return Other;
                        default: return null;
                    }
                }

                public static b0.d<Sex>
                internalGetValueMap() {
                    return internalValueMap;
                }
                private static final b0.d<
                        Sex> internalValueMap =
                        new b0.d<Sex>() {
                            @Override
                            public Sex findValueByNumber(int number) {
                                return Sex.forNumber(number);
                            }
                        };

                public static b0.e
                internalGetVerifier() {
                    return SexVerifier.INSTANCE;
                }

                private static final class SexVerifier implements
                        b0.e{
                    static final b0.e INSTANCE = new SexVerifier();
                    @Override
                    public boolean isInRange(int number) {
                        return Sex.forNumber(number) != null;
                    }
                };

                private final int value;

                private Sex(int value) {
                    this.value = value;
                }
            }

            public static final int VALUE_FIELD_NUMBER = 1;
            private int value_;
            @Override public int getValueValue() {
                return value_;
            }
            @Override public Sex getValue() {
                Sex result = Sex.forNumber(value_);
                return result == null ? Sex.UNRECOGNIZED : result;
            }
            private void setValueValue(int value) {
                this.value_ = value;
            }
            private void setValue(Sex value) {
                this.value_ = value.getNumber();

            }
            private void clearValue() {

                value_ = 0;
            }

            public static SexField parseFrom(
                    java.nio.ByteBuffer data)
                    throws c0 {
                return z.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static SexField parseFrom(
                    java.nio.ByteBuffer data,
                    r extensionRegistry)
                    throws c0 {
                return z.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static SexField parseFrom(j_2 data)
                    throws c0 {
                return z.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static SexField parseFrom(
                    j_2 data,
                    r extensionRegistry)
                    throws c0 {
                return z.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static SexField parseFrom(byte[] data)
                    throws c0 {
                return z.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static SexField parseFrom(
                    byte[] data,
                    r extensionRegistry)
                    throws c0 {
                return z.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static SexField parseFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return z.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static SexField parseFrom(
                    java.io.InputStream input,
                    r extensionRegistry)
                    throws java.io.IOException {
                return z.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static SexField parseDelimitedFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static SexField parseDelimitedFrom(
                    java.io.InputStream input,
                    r extensionRegistry)
                    throws java.io.IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static SexField parseFrom(
                    k_2 input)
                    throws java.io.IOException {
                return z.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static SexField parseFrom(
                    k_2 input,
                    r extensionRegistry)
                    throws java.io.IOException {
                return z.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }
            public static Builder newBuilder(SexField prototype) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            public static final class Builder extends
                    z.a<
                            SexField, Builder> implements
                    SexFieldOrBuilder {
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }


                @Override
                public int getValueValue() {
                    return instance.getValueValue();
                }
                public Builder setValueValue(int value) {
                    copyOnWrite();
                    instance.setValueValue(value);
                    return this;
                }
                @Override
                public Sex getValue() {
                    return instance.getValue();
                }
                public Builder setValue(Sex value) {
                    copyOnWrite();
                    instance.setValue(value);
                    return this;
                }
                public Builder clearValue() {
                    copyOnWrite();
                    instance.clearValue();
                    return this;
                }
            }
            @SuppressWarnings("unchecked")
            @Override
            protected final Object dynamicMethod(
                    f_2 method,
                    Object arg0, Object arg1) {
                switch (method.ordinal()) {
                    case 3: {
                        return new SexField();
                    }
                    case 4: {
                        return new Builder();
                    }
                    case 2: {
                        Object[] objects = new Object[] {
                                "value_",
                        };
                        String info =
                                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f"
                                ;
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case 5: {
                        return DEFAULT_INSTANCE;
                    }
                    case 6: {
                        a1<SexField> parser = PARSER;
                        if (parser == null) {
                            synchronized (SexField.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new b<
                                                    SexField>(DEFAULT_INSTANCE);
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


            private static final SexField DEFAULT_INSTANCE;
            static {
                DEFAULT_INSTANCE = new SexField();
                z.registerDefaultInstance(
                        SexField.class, DEFAULT_INSTANCE);
            }

            public static SexField getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile a1<SexField> PARSER;

            public static a1<SexField> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        public interface SexFieldOrBuilder extends t0 {

            @Override
            s0 getDefaultInstanceForType();

            SexField.Sex getValue();

            int getValueValue();

            @Override
            boolean isInitialized();
        }

        public static final class LocationField extends
                z<LocationField, LocationField.Builder> implements
                LocationFieldOrBuilder {
            private static volatile a1<LocationField> PARSER;

            public static final class LocationValue extends
                    z<LocationValue, LocationValue.Builder> implements
                    LocationValueOrBuilder {
                private LocationValue() {
                }

                public static final int VALUE_FIELD_NUMBER = 1;
                private String value_ = "";
                @Override
                public String getValue() {
                    return value_;
                }
                @Override
                public j_2
                getValueBytes() {
                    return j_2.l(value_);
                }
                private void setValue(
                        String value) {
                    value.getClass();

                    value_ = value;
                }
                private void clearValue() {

                    value_ = getDefaultInstance().getValue();
                }
                private void setValueBytes(
                        j_2 value) {
                    h.e.g.a.checkByteStringIsUtf8(value);
                    value_ = value.B();

                }

                public static final int DEBUGVALUE_FIELD_NUMBER = 10;
                private String debugValue_ = "";
                @Override
                public String getDebugValue() {
                    return debugValue_;
                }
                @Override
                public j_2
                getDebugValueBytes() {
                    return j_2.l(debugValue_);
                }
                private void setDebugValue(
                        String value) {
                    value.getClass();

                    debugValue_ = value;
                }
                private void clearDebugValue() {

                    debugValue_ = getDefaultInstance().getDebugValue();
                }
                private void setDebugValueBytes(
                        j_2 value) {
                    h.e.g.a.checkByteStringIsUtf8(value);
                    debugValue_ = value.B();

                }

                public static LocationValue parseFrom(
                        ByteBuffer data)
                        throws c0 {
                    return z.parseFrom(
                            DEFAULT_INSTANCE, data);
                }
                public static LocationValue parseFrom(
                        ByteBuffer data,
                        r extensionRegistry)
                        throws c0 {
                    return z.parseFrom(
                            DEFAULT_INSTANCE, data, extensionRegistry);
                }
                public static LocationValue parseFrom(j_2 data)
                        throws c0 {
                    return z.parseFrom(
                            DEFAULT_INSTANCE, data);
                }
                public static LocationValue parseFrom(
                        j_2 data,
                        r extensionRegistry)
                        throws c0 {
                    return z.parseFrom(
                            DEFAULT_INSTANCE, data, extensionRegistry);
                }
                public static LocationValue parseFrom(byte[] data)
                        throws c0 {
                    return z.parseFrom(
                            DEFAULT_INSTANCE, data);
                }
                public static LocationValue parseFrom(
                        byte[] data,
                        r extensionRegistry)
                        throws c0 {
                    return z.parseFrom(
                            DEFAULT_INSTANCE, data, extensionRegistry);
                }
                public static LocationValue parseFrom(InputStream input)
                        throws IOException {
                    return z.parseFrom(
                            DEFAULT_INSTANCE, input);
                }
                public static LocationValue parseFrom(
                        InputStream input,
                        r extensionRegistry)
                        throws IOException {
                    return z.parseFrom(
                            DEFAULT_INSTANCE, input, extensionRegistry);
                }
                public static LocationValue parseDelimitedFrom(InputStream input)
                        throws IOException {
                    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
                }
                public static LocationValue parseDelimitedFrom(
                        InputStream input,
                        r extensionRegistry)
                        throws IOException {
                    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
                }
                public static LocationValue parseFrom(
                        k_2 input)
                        throws IOException {
                    return z.parseFrom(
                            DEFAULT_INSTANCE, input);
                }
                public static LocationValue parseFrom(
                        k_2 input,
                        r extensionRegistry)
                        throws IOException {
                    return z.parseFrom(
                            DEFAULT_INSTANCE, input, extensionRegistry);
                }

                public static Builder newBuilder() {
                    return (Builder) DEFAULT_INSTANCE.createBuilder();
                }
                public static Builder newBuilder(LocationValue prototype) {
                    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
                }

                public static final class Builder extends
                        z.a<
                                LocationValue, Builder> implements
                        LocationValueOrBuilder {
                    private Builder() {
                        super(DEFAULT_INSTANCE);
                    }


                    @Override
                    public String getValue() {
                        return instance.getValue();
                    }
                    @Override
                    public j_2
                    getValueBytes() {
                        return instance.getValueBytes();
                    }
                    public Builder setValue(
                            String value) {
                        copyOnWrite();
                        instance.setValue(value);
                        return this;
                    }
                    public Builder clearValue() {
                        copyOnWrite();
                        instance.clearValue();
                        return this;
                    }
                    public Builder setValueBytes(
                            j_2 value) {
                        copyOnWrite();
                        instance.setValueBytes(value);
                        return this;
                    }

                    @Override
                    public String getDebugValue() {
                        return instance.getDebugValue();
                    }
                    @Override
                    public j_2
                    getDebugValueBytes() {
                        return instance.getDebugValueBytes();
                    }
                    public Builder setDebugValue(
                            String value) {
                        copyOnWrite();
                        instance.setDebugValue(value);
                        return this;
                    }
                    public Builder clearDebugValue() {
                        copyOnWrite();
                        instance.clearDebugValue();
                        return this;
                    }
                    public Builder setDebugValueBytes(
                            j_2 value) {
                        copyOnWrite();
                        instance.setDebugValueBytes(value);
                        return this;
                    }
                }
                @SuppressWarnings("unchecked")
                @Override
                protected final Object dynamicMethod(
                        f_2 method,
                        Object arg0, Object arg1) {
                    switch (method.ordinal()) {
                        case 0: {
                            return (byte) 1;
                        }
                        case 1: {
                            return null;
                        }
                        case 2: {
                            Object[] objects = new Object[] {
                                    "value_",
                                    "debugValue_",
                            };
                            String info =
                                    "\u0000\u0002\u0000\u0000\u0001\n\u0002\u0000\u0000\u0000\u0001\u0208\n\u0208"
                                    ;
                            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                        }
                        case 3: {
                            return new LocationValue();
                        }
                        case 4: {
                            return new Builder();
                        }
                        case 5: {
                            return DEFAULT_INSTANCE;
                        }
                        case 6: {
                            a1<LocationValue> parser = PARSER;
                            if (parser == null) {
                                synchronized (LocationValue.class) {
                                    parser = PARSER;
                                    if (parser == null) {
                                        parser =
                                                new b<
                                                        LocationValue>(DEFAULT_INSTANCE);
                                        PARSER = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                    }
                    throw new UnsupportedOperationException();
                }


                private static final LocationValue DEFAULT_INSTANCE;
                static {
                    DEFAULT_INSTANCE = new LocationValue();
                    z.registerDefaultInstance(
                            LocationValue.class, DEFAULT_INSTANCE);
                }

                public static LocationValue getDefaultInstance() {
                    return DEFAULT_INSTANCE;
                }

                private static volatile a1<LocationValue> PARSER;

                public static a1<LocationValue> parser() {
                    return DEFAULT_INSTANCE.getParserForType();
                }
            }

            public enum Precision implements b0.c {
                /**
                 * <code>Precision_UNDEFINED = 0;</code>
                 */
                Precision_UNDEFINED(0),
                /**
                 * <code>City = 1;</code>
                 */
                City(1),
                /**
                 * <code>Detailed = 2;</code>
                 */
                Detailed(2),
                /**
                 * <code>Authority = 3;</code>
                 */
                Authority(3),
                UNRECOGNIZED(-1),
                ;

                /**
                 * <code>Precision_UNDEFINED = 0;</code>
                 */
                public static final int Precision_UNDEFINED_VALUE = 0;
                /**
                 * <code>City = 1;</code>
                 */
                public static final int City_VALUE = 1;
                /**
                 * <code>Detailed = 2;</code>
                 */
                public static final int Detailed_VALUE = 2;
                /**
                 * <code>Authority = 3;</code>
                 */
                public static final int Authority_VALUE = 3;

                @Override
                public final int getNumber() {
                    if (this == UNRECOGNIZED) {
                        throw new IllegalArgumentException(
                                "Can't get the number of an unknown enum value.");
                    }
                    return value;
                }

                /**
                 * @param value The numeric wire value of the corresponding enum entry.
                 * @return The enum associated with the given numeric wire value.
                 * @deprecated Use {@link #forNumber(int)} instead.
                 */
                @Deprecated
                public static Precision valueOf(int value) {
                    return forNumber(value);
                }

                public static Precision forNumber(int value) {
                    switch (value) {
                        case 0: return Precision_UNDEFINED;
                        case 1: return City;
                        case 2: return Detailed;
                        case 3: return Authority;
                        default: return null;
                    }
                }

                public static b0.d<Precision>
                internalGetValueMap() {
                    return internalValueMap;
                }
                private static final b0.d<
                        Precision> internalValueMap =
                        new b0.d<Precision>() {
                            @Override
                            public Precision findValueByNumber(int number) {
                                return Precision.forNumber(number);
                            }
                        };

                public static b0.e
                internalGetVerifier() {
                    return PrecisionVerifier.INSTANCE;
                }

                private static final class PrecisionVerifier implements
                        b0.e{
                    static final b0.e INSTANCE = new PrecisionVerifier();
                    @Override
                    public boolean isInRange(int number) {
                        return Precision.forNumber(number) != null;
                    }
                };

                private final int value;

                private Precision(int value) {
                    this.value = value;
                }
            }

            public interface LocationValueOrBuilder extends t0 {

                /**
                 * @return The value.
                 */
                String getValue();
                /**
                 * @return The bytes for value.
                 */
                j_2
                getValueBytes();

                /**
                 * @return The debugValue.
                 */
                String getDebugValue();
                /**
                 * @return The bytes for debugValue.
                 */
                j_2
                getDebugValueBytes();

                @Override
                s0 getDefaultInstanceForType();

                @Override
                boolean isInitialized();
            }
        }

        public interface LocationFieldOrBuilder extends t0 {

            CountryField getCountry();

            String getDebugRaw();

            j_2 getDebugRawBytes();

            @Override
            s0 getDefaultInstanceForType();

            LocationField.LocationPart getParts(int index);

            int getPartsCount();

            List<LocationField.LocationPart> getPartsList();

            LocationField.Precision getPrecisionLevel();

            int getPrecisionLevelValue();

            String getRawFirstLines();

            j_2 getRawFirstLinesBytes();

            String getRawFormated();

            j_2 getRawFormatedBytes();

            boolean hasCountry();

            @Override
            boolean isInitialized();
        }
    }

}
