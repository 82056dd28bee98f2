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
import java.util.List;

public final class ZmqProtobufResponse {

    /**
     * DecodedField
     * this message is meant to propagate information about a Document Field.
     */
    public static final class DecodedField extends GeneratedMessageLite<DecodedField, DecodedField.Builder>
            implements DecodedFieldOrBuilder {
        private static volatile Parser<DecodedField> PARSER;

        /**
         * Word
         * A word of a decoded value, with its separator and truncation.
         */
        public static final class Word extends GeneratedMessageLite<Word, Word.Builder>
                implements WordOrBuilder {
            private static volatile Parser<Word> PARSER;
            public static final int SEPARATOR_FIELD_NUMBER = 2;
            public static final int TRUNCATION_FIELD_NUMBER = 3;
            public static final int WORD_FIELD_NUMBER = 1;
            private static final Word DEFAULT_INSTANCE = new Word();

            static {
                GeneratedMessageLite.registerDefaultInstance(Word.class, DEFAULT_INSTANCE);
            }

            /**
             * <code>string word = 1;</code>
             */
            private String word_ = "";
            /**
             * <code>.DecodedField.Word.Separator separator = 2;</code>
             */
            private int separator_;

            private Word() {}

            public static Word getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Parser<Word> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.createBuilder();
            }

            public static Builder newBuilder(Word prototype) {
                return DEFAULT_INSTANCE.createBuilder(prototype);
            }

            public static Word parseDelimitedFrom(InputStream input) throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static Word parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Word parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Word parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Word parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Word parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Word parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Word parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Word parseFrom(InputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Word parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Word parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Word parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0,
                    Object arg1) {
                switch (method.ordinal()) {
                    case 0:
                        return (byte) 1;
                    case 1:
                        return null;
                    case 2:
                        {
                            Object[] objects = {"word_", "separator_", "truncation_"};
                            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                                    "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\f\u0003\f", objects);
                        }
                    case 3:
                        return new Word();
                    case 4:
                        return new Builder();
                    case 5:
                        return DEFAULT_INSTANCE;
                    case 6:
                        {
                            // Parser is created lazily with double-checked locking
                            Parser<Word> parser = PARSER;
                            if (parser == null) {
                                synchronized (Word.class) {
                                    parser = PARSER;
                                    if (parser == null) {
                                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                        PARSER = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            /**
             * <code>string word = 1;</code>
             * @return The word.
             */
            @Override
            public String getWord() {
                return word_;
            }

            /**
             * <code>string word = 1;</code>
             * @return The bytes for word.
             */
            @Override
            public ByteString getWordBytes() {
                return ByteString.copyFromUtf8(word_);
            }

            /**
             * <code>string word = 1;</code>
             * @param value The word to set.
             */
            private void setWord(String value) {
                value.getClass();
                word_ = value;
            }

            /**
             * <code>string word = 1;</code>
             * @param value The bytes for word to set.
             */
            private void setWordBytes(ByteString value) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                word_ = value.toStringUtf8();
            }

            /**
             * <code>string word = 1;</code>
             */
            private void clearWord() {
                word_ = getDefaultInstance().getWord();
            }

            /**
             * <code>.DecodedField.Word.Separator separator = 2;</code>
             * @return value of separator.
             */
            @Override
            public Separator getSeparator() {
                Separator result = Separator.forNumber(separator_);
                return result == null ? Separator.UNRECOGNIZED : result;
            }

            /**
             * <code>.DecodedField.Word.Separator separator = 2;</code>
             * @return value of separator.
             */
            @Override
            public int getSeparatorValue() {
                return separator_;
            }

            /**
             * <code>.DecodedField.Word.Separator separator = 2;</code>
             * @param value to set.
             */
            private void setSeparator(Separator value) {
                separator_ = value.getNumber();
            }

            /**
             * <code>.DecodedField.Word.Separator separator = 2;</code>
             * @param value to set.
             */
            private void setSeparatorValue(int value) {
                separator_ = value;
            }

            /**
             * <code>.DecodedField.Word.Separator separator = 2;</code>
             */
            private void clearSeparator() {

                separator_ = 0;
            }

            /**
             * <code>.DecodedField.Word.Truncation truncation = 3;</code>
             */
            private int truncation_;

            /**
             * <code>.DecodedField.Word.Truncation truncation = 3;</code>
             * @return The truncation.
             */
            @Override
            public Truncation getTruncation() {
                Truncation result = Truncation.forNumber(truncation_);
                return result == null ? Truncation.UNRECOGNIZED : result;
            }

            /**
             * <code>.DecodedField.Word.Truncation truncation = 3;</code>
             * @return The enum numeric value on the wire for truncation.
             */
            @Override
            public int getTruncationValue() {
                return truncation_;
            }

            /**
             * <code>.DecodedField.Word.Truncation truncation = 3;</code>
             * @param value The truncation to set.
             */
            private void setTruncation(Truncation value) {
                truncation_ = value.getNumber();
            }

            /**
             * <code>.DecodedField.Word.Truncation truncation = 3;</code>
             * @param value The enum numeric value on the wire for truncation to set.
             */
            private void setTruncationValue(int value) {
                truncation_ = value;
            }

            /**
             * <code>.DecodedField.Word.Truncation truncation = 3;</code>
             */
            private void clearTruncation() {

                truncation_ = 0;
            }

            public static final class Builder extends GeneratedMessageLite.Builder<Word, Builder>
                    implements WordOrBuilder {

                private Builder() {
                    super(Word.DEFAULT_INSTANCE);
                }

                @Override
                public String getWord() {
                    return instance.getWord();
                }

                @Override
                public ByteString getWordBytes() {
                    return instance.getWordBytes();
                }

                public Builder setWord(String value) {
                    copyOnWrite();
                    ((Word) instance).setWord(value);
                    return this;
                }

                public Builder setWordBytes(ByteString value) {
                    copyOnWrite();
                    ((Word) instance).setWordBytes(value);
                    return this;
                }

                public Builder clearWord() {
                    copyOnWrite();
                    ((Word) instance).clearWord();
                    return this;
                }

                @Override
                public Separator getSeparator() {
                    return instance.getSeparator();
                }

                @Override
                public int getSeparatorValue() {
                    return instance.getSeparatorValue();
                }

                public Builder setSeparator(Separator value) {
                    copyOnWrite();
                    ((Word) instance).setSeparator(value);
                    return this;
                }

                public Builder setSeparatorValue(int value) {
                    copyOnWrite();
                    ((Word) instance).setSeparatorValue(value);
                    return this;
                }

                public Builder clearSeparator() {
                    copyOnWrite();
                    ((Word) instance).clearSeparator();
                    return this;
                }

                @Override
                public Truncation getTruncation() {
                    return instance.getTruncation();
                }

                @Override
                public int getTruncationValue() {
                    return instance.getTruncationValue();
                }

                public Builder setTruncation(Truncation value) {
                    copyOnWrite();
                    ((Word) instance).setTruncation(value);
                    return this;
                }

                public Builder setTruncationValue(int value) {
                    copyOnWrite();
                    ((Word) instance).setTruncationValue(value);
                    return this;
                }

                public Builder clearTruncation() {
                    copyOnWrite();
                    ((Word) instance).clearTruncation();
                    return this;
                }
            }

            /**
             * Protobuf enum {@code DecodedField.Word.Truncation}
             */
            public enum Truncation implements Internal.EnumLite {
                /**
                 * <code>Truncation_UNDEFINED = 0;</code>
                 */
                Truncation_UNDEFINED(0),
                /**
                 * <code>TRUNCATED = 1;</code>
                 */
                TRUNCATED(1),
                /**
                 * <code>MAYBE_TRUNCATED = 2;</code>
                 */
                MAYBE_TRUNCATED(2),
                /**
                 * <code>NOT_TRUNCATED = 3;</code>
                 */
                NOT_TRUNCATED(3),
                UNRECOGNIZED(-1),
                ;

                /**
                 * <code>Truncation_UNDEFINED = 0;</code>
                 */
                public static final int Truncation_UNDEFINED_VALUE = 0;
                /**
                 * <code>TRUNCATED = 1;</code>
                 */
                public static final int TRUNCATED_VALUE = 1;
                /**
                 * <code>MAYBE_TRUNCATED = 2;</code>
                 */
                public static final int MAYBE_TRUNCATED_VALUE = 2;
                /**
                 * <code>NOT_TRUNCATED = 3;</code>
                 */
                public static final int NOT_TRUNCATED_VALUE = 3;


                @Override
                public final int getNumber() {
                    if (this == UNRECOGNIZED) {
                        throw new IllegalArgumentException(
                                "Can't get the number of an unknown enum value.");
                    }
                    return value;
                }

                /**
                 * @param value The number of the enum to look for.
                 * @return The enum associated with the given number.
                 * @deprecated Use {@link #forNumber(int)} instead.
                 */
                @Deprecated
                public static Truncation valueOf(int value) {
                    return forNumber(value);
                }

                /**
                 * @param value The numeric wire value of the corresponding enum entry.
                 * @return The enum associated with the given numeric wire value.
                 */
                public static Truncation forNumber(int value) {
                    switch (value) {
                        case 0: return Truncation_UNDEFINED;
                        case 1: return TRUNCATED;
                        case 2: return MAYBE_TRUNCATED;
                        case 3: return NOT_TRUNCATED;
                        default: return null;
                    }
                }

                public static Internal.EnumLiteMap<Truncation>
                internalGetValueMap() {
                    return internalValueMap;
                }
                private static final Internal.EnumLiteMap<
                        Truncation> internalValueMap =
                        new Internal.EnumLiteMap<Truncation>() {
                            @Override
                            public Truncation findValueByNumber(int number) {
                                return Truncation.forNumber(number);
                            }
                        };

                public static Internal.EnumVerifier 
                internalGetVerifier() {
                    return TruncationVerifier.INSTANCE;
                }

                private static final class TruncationVerifier implements Internal.EnumVerifier {
                    static final Internal.EnumVerifier INSTANCE = 
                            new TruncationVerifier();

                    @Override
                    public boolean isInRange(int number) {
                        return Truncation.forNumber(number) != null;
                    }
                }

                private final int value;

                private Truncation(int value) {
                    this.value = value;
                }
            }

            /**
             * Protobuf enum {@code DecodedField.Word.Separator}
             */
            public enum Separator implements Internal.EnumLite {
                /**
                 * <code>Separator_UNDEFINED = 0;</code>
                 */
                Separator_UNDEFINED(0),
                /**
                 * <code>UNKNOWN = 1;</code>
                 */
                UNKNOWN(1),
                /**
                 * <code>COMPOUND_WORD = 2;</code>
                 */
                COMPOUND_WORD(2),
                /**
                 * <code>DISTINCT_WORD = 3;</code>
                 */
                DISTINCT_WORD(3),
                UNRECOGNIZED(-1),
                ;

                /**
                 * <code>Separator_UNDEFINED = 0;</code>
                 */
                public static final int Separator_UNDEFINED_VALUE = 0;
                /**
                 * <code>UNKNOWN = 1;</code>
                 */
                public static final int UNKNOWN_VALUE = 1;
                /**
                 * <code>COMPOUND_WORD = 2;</code>
                 */
                public static final int COMPOUND_WORD_VALUE = 2;
                /**
                 * <code>DISTINCT_WORD = 3;</code>
                 */
                public static final int DISTINCT_WORD_VALUE = 3;


                @Override
                public final int getNumber() {
                    if (this == UNRECOGNIZED) {
                        throw new IllegalArgumentException(
                                "Can't get the number of an unknown enum value.");
                    }
                    return value;
                }

                /**
                 * @param value The number of the enum to look for.
                 * @return The enum associated with the given number.
                 * @deprecated Use {@link #forNumber(int)} instead.
                 */
                @Deprecated
                public static Separator valueOf(int value) {
                    return forNumber(value);
                }

                /**
                 * @param value The numeric wire value of the corresponding enum entry.
                 * @return The enum associated with the given numeric wire value.
                 */
                public static Separator forNumber(int value) {
                    switch (value) {
                        case 0: return Separator_UNDEFINED;
                        case 1: return UNKNOWN;
                        case 2: return COMPOUND_WORD;
                        case 3: return DISTINCT_WORD;
                        default: return null;
                    }
                }

                public static Internal.EnumLiteMap<Separator>
                internalGetValueMap() {
                    return internalValueMap;
                }
                private static final Internal.EnumLiteMap<
                        Separator> internalValueMap =
                        new Internal.EnumLiteMap<Separator>() {
                            @Override
                            public Separator findValueByNumber(int number) {
                                return Separator.forNumber(number);
                            }
                        };

                public static Internal.EnumVerifier
                internalGetVerifier() {
                    return SeparatorVerifier.INSTANCE;
                }

                private static final class SeparatorVerifier implements 
                        Internal.EnumVerifier{
                    static final Internal.EnumVerifier INSTANCE = 
                            new SeparatorVerifier();

                    @Override
                    public boolean isInRange(int number) {
                        return Separator.forNumber(number) != null;
                    }
                }

                private final int value;

                private Separator(int value) {
                    this.value = value;
                }
            }

        }

        public interface WordOrBuilder extends MessageLiteOrBuilder {
            @Override
            MessageLite getDefaultInstanceForType();

            Word.Separator getSeparator();

            int getSeparatorValue();

            Word.Truncation getTruncation();

            int getTruncationValue();

            String getWord();

            ByteString getWordBytes();

            @Override
            boolean isInitialized();
        }

        /**
         * PossibleOCRError
         */
        public enum PossibleOCRError implements Internal.EnumLite {
            /**
             * <code>MISSING_FIRST_CHAR = 0;</code>
             */
            MISSING_FIRST_CHAR(0),
            /**
             * <code>MISSING_ISOLATED_WORD = 1;</code>
             */
            MISSING_ISOLATED_WORD(1),
            /**
             * <code>BAD_SEGMENTATION = 2;</code>
             */
            BAD_SEGMENTATION(2),
            UNRECOGNIZED(-1),
            ;

            /**
             * <code>MISSING_FIRST_CHAR = 0;</code>
             */
            public static final int MISSING_FIRST_CHAR_VALUE = 0;
            /**
             * <code>MISSING_ISOLATED_WORD = 1;</code>
             */
            public static final int MISSING_ISOLATED_WORD_VALUE = 1;
            /**
             * <code>BAD_SEGMENTATION = 2;</code>
             */
            public static final int BAD_SEGMENTATION_VALUE = 2;


            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /**
             * @param value The number of the enum to look for.
             * @return The enum associated with the given number.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static PossibleOCRError valueOf(int value) {
                return forNumber(value);
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             */
            public static PossibleOCRError forNumber(int value) {
                switch (value) {
                    case 0: return MISSING_FIRST_CHAR;
                    case 1: return MISSING_ISOLATED_WORD;
                    case 2: return BAD_SEGMENTATION;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<PossibleOCRError>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final Internal.EnumLiteMap<
                    PossibleOCRError> internalValueMap =
                    new Internal.EnumLiteMap<PossibleOCRError>() {
                        @Override
                        public PossibleOCRError findValueByNumber(int number) {
                            return PossibleOCRError.forNumber(number);
                        }
                    };

            public static Internal.EnumVerifier internalGetVerifier() {
                return PossibleOCRErrorVerifier.INSTANCE;
            }

            private static final class PossibleOCRErrorVerifier implements 
                    Internal.EnumVerifier{
                static final Internal.EnumVerifier INSTANCE = new PossibleOCRErrorVerifier();

                @Override
                public boolean isInRange(int number) {
                    return PossibleOCRError.forNumber(number) != null;
                }
            }

            private final int value;

            private PossibleOCRError(int value) {
                this.value = value;
            }
        }

        /**
         * TextAlteration
         */
        public enum TextAlteration implements Internal.EnumLite {
            /**
             * <code>NODIACRITICS = 0;</code>
             */
            NODIACRITICS(0),
            /**
             * <code>ASCIIFIED = 1;</code>
             */
            ASCIIFIED(1),
            /**
             * <code>UPPERCASED = 2;</code>
             */
            UPPERCASED(2),
            UNRECOGNIZED(-1),
            ;

            /**
             * <code>NODIACRITICS = 0;</code>
             */
            public static final int NODIACRITICS_VALUE = 0;
            /**
             * <code>ASCIIFIED = 1;</code>
             */
            public static final int ASCIIFIED_VALUE = 1;
            /**
             * <code>UPPERCASED = 2;</code>
             */
            public static final int UPPERCASED_VALUE = 2;


            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /**
             * @param value The number of the enum to look for.
             * @return The enum associated with the given number.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static TextAlteration valueOf(int value) {
                return forNumber(value);
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             */
            public static TextAlteration forNumber(int value) {
                switch (value) {
                    case 0: return NODIACRITICS;
                    case 1: return ASCIIFIED;
                    case 2: return UPPERCASED;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<TextAlteration>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final Internal.EnumLiteMap<
                    TextAlteration> internalValueMap =
                    new Internal.EnumLiteMap<TextAlteration>() {
                        @Override
                        public TextAlteration findValueByNumber(int number) {
                            return TextAlteration.forNumber(number);
                        }
                    };

            public static Internal.EnumVerifier 
            internalGetVerifier() {
                return TextAlterationVerifier.INSTANCE;
            }

            private static final class TextAlterationVerifier implements
                    Internal.EnumVerifier{
                static final Internal.EnumVerifier INSTANCE = new TextAlterationVerifier();

                @Override
                public boolean isInRange(int number) {
                    return TextAlteration.forNumber(number) != null;
                }
            }

            private final int value;

            private TextAlteration(int value) {
                this.value = value;
            }
        }
    }

    public interface DecodedFieldOrBuilder extends MessageLiteOrBuilder {

        DecodedField.CountryField getCountry();

        DecodedField.DateField getDate();

        @Override
        MessageLite getDefaultInstanceForType();

        DecodedField.LicenseField getLicense();

        DecodedField.LocationField getLocation();

        DecodedField.NamesField getNames();

        DecodedField.PossibleOCRError getPossibleOCRErrors(int index);

        int getPossibleOCRErrorsCount();

        List<DecodedField.PossibleOCRError> getPossibleOCRErrorsList();

        int getPossibleOCRErrorsValue(int index);

        List<Integer> getPossibleOCRErrorsValueList();

        String getRawValue();

        ByteString getRawValueBytes();

        DecodedField.SexField getSex();

        DecodedField.TextField getText();

        DecodedField.TextAlteration getTextAlterations(int index);

        int getTextAlterationsCount();

        List<DecodedField.TextAlteration> getTextAlterationsList();

        int getTextAlterationsValue(int index);

        List<Integer> getTextAlterationsValueList();

        String getTextValue();

        ByteString getTextValueBytes();

        DecodedField.ValueCase getValueCase();

        boolean hasCountry();

        boolean hasDate();

        boolean hasLicense();

        boolean hasLocation();

        boolean hasNames();

        boolean hasSex();

        boolean hasText();

        @Override
        boolean isInitialized();
    }
}
