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

    public static final class OutputDocument extends
            GeneratedMessageLite<OutputDocument, OutputDocument.Builder> implements
            OutputDocumentOrBuilder {

        public enum ExpirationStatus
                implements
                Internal.EnumLite {
            ExpirationStatus_UNDEFINED(0),
            VALID(1),
            EXTENDED(2),
            POSSIBLY_EXTENDED(3),
            EXPIRED(4),
            UNKNOWN(5),
            UNRECOGNIZED(-1),
            ;

            public static final int ExpirationStatus_UNDEFINED_VALUE = 0;
            public static final int VALID_VALUE = 1;
            public static final int EXTENDED_VALUE = 2;
            public static final int POSSIBLY_EXTENDED_VALUE = 3;
            public static final int EXPIRED_VALUE = 4;
            public static final int UNKNOWN_VALUE = 5;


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
            public static ExpirationStatus valueOf(int value) {
                return forNumber(value);
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             */
            public static ExpirationStatus forNumber(int value) {
                switch (value) {
                    case 0:
                        return ExpirationStatus_UNDEFINED;
                    case 1:
                        return VALID;
                    case 2:
                        return EXTENDED;
                    case 3:
                        return POSSIBLY_EXTENDED;
                    case 4:
                        return EXPIRED;
                    case 5:
                        return UNKNOWN;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<ExpirationStatus>
            internalGetValueMap() {
                return internalValueMap;
            }

            private static final Internal.EnumLiteMap<
                    ExpirationStatus> internalValueMap =
                    new Internal.EnumLiteMap<ExpirationStatus>() {
                        @Override
                        public ExpirationStatus findValueByNumber(int number) {
                            return ExpirationStatus.forNumber(number);
                        }
                    };

            public static Internal.EnumVerifier
            internalGetVerifier() {
                return ExpirationStatusVerifier.INSTANCE;
            }

            private static final class ExpirationStatusVerifier implements
                    Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new ExpirationStatusVerifier();

                @Override
                public boolean isInRange(int number) {
                    return ExpirationStatus.forNumber(number) != null;
                }
            };

            private final int value;

            private ExpirationStatus(int value) {
                this.value = value;
            }
        }

        public enum EmissionStatus
                implements
                Internal.EnumLite {
            EmissionStatus_UNDEFINED(0),
            EMISSIONDATE_VALID(1),
            EMISSIONDATE_INVALID(2),
            EMISSIONDATE_UNKNOWN(3),
            UNRECOGNIZED(-1),
            ;

            public static final int EmissionStatus_UNDEFINED_VALUE = 0;
            public static final int EMISSIONDATE_VALID_VALUE = 1;
            public static final int EMISSIONDATE_INVALID_VALUE = 2;
            public static final int EMISSIONDATE_UNKNOWN_VALUE = 3;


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
            public static EmissionStatus valueOf(int value) {
                return forNumber(value);
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             */
            public static EmissionStatus forNumber(int value) {
                switch (value) {
                    case 0:
                        return EmissionStatus_UNDEFINED;
                    case 1:
                        return EMISSIONDATE_VALID;
                    case 2:
                        return EMISSIONDATE_INVALID;
                    case 3:
                        return EMISSIONDATE_UNKNOWN;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<EmissionStatus>
            internalGetValueMap() {
                return internalValueMap;
            }

            private static final Internal.EnumLiteMap<
                    EmissionStatus> internalValueMap =
                    new Internal.EnumLiteMap<EmissionStatus>() {
                        @Override
                        public EmissionStatus findValueByNumber(int number) {
                            return EmissionStatus.forNumber(number);
                        }
                    };

            public static Internal.EnumVerifier
            internalGetVerifier() {
                return EmissionStatusVerifier.INSTANCE;
            }

            private static final class EmissionStatusVerifier implements
                    Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new EmissionStatusVerifier();

                @Override
                public boolean isInRange(int number) {
                    return EmissionStatus.forNumber(number) != null;
                }
            };

            private final int value;

            private EmissionStatus(int value) {
                this.value = value;
            }
        }

        public enum ModelExpirationStatus
                implements
                Internal.EnumLite {
            ModelExpirationStatus_UNDEFINED(0),
            MODEL_VALID(1),
            MODEL_EXPIRED(4),
            MODEL_UNKNOWN(5),
            UNRECOGNIZED(-1),
            ;

            public static final int ModelExpirationStatus_UNDEFINED_VALUE = 0;
            public static final int MODEL_VALID_VALUE = 1;
            public static final int MODEL_EXPIRED_VALUE = 4;
            public static final int MODEL_UNKNOWN_VALUE = 5;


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
            public static ModelExpirationStatus valueOf(int value) {
                return forNumber(value);
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             */
            public static ModelExpirationStatus forNumber(int value) {
                switch (value) {
                    case 0:
                        return ModelExpirationStatus_UNDEFINED;
                    case 1:
                        return MODEL_VALID;
                    case 4:
                        return MODEL_EXPIRED;
                    case 5:
                        return MODEL_UNKNOWN;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<ModelExpirationStatus>
            internalGetValueMap() {
                return internalValueMap;
            }

            private static final Internal.EnumLiteMap<
                    ModelExpirationStatus> internalValueMap =
                    new Internal.EnumLiteMap<ModelExpirationStatus>() {
                        @Override
                        public ModelExpirationStatus findValueByNumber(int number) {
                            return ModelExpirationStatus.forNumber(number);
                        }
                    };

            public static Internal.EnumVerifier
            internalGetVerifier() {
                return ModelExpirationStatusVerifier.INSTANCE;
            }

            private static final class ModelExpirationStatusVerifier implements
                    Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new ModelExpirationStatusVerifier();

                @Override
                public boolean isInRange(int number) {
                    return ModelExpirationStatus.forNumber(number) != null;
                }
            };

            private final int value;

            private ModelExpirationStatus(int value) {
                this.value = value;
            }
        }

        public enum PagesMatchingLevel
                implements
                Internal.EnumLite {
            PagesMatchingLevel_UNDEFINED(0),
            PERFECT(1),
            PROBABLE(2),
            NOMATCH(3),
            NORESULT(4),
            NOTAPPLICABLE(5),
            UNRECOGNIZED(-1),
            ;

            public static final int PagesMatchingLevel_UNDEFINED_VALUE = 0;
            public static final int PERFECT_VALUE = 1;
            public static final int PROBABLE_VALUE = 2;
            public static final int NOMATCH_VALUE = 3;
            public static final int NORESULT_VALUE = 4;
            public static final int NOTAPPLICABLE_VALUE = 5;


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
            public static PagesMatchingLevel valueOf(int value) {
                return forNumber(value);
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             */
            public static PagesMatchingLevel forNumber(int value) {
                switch (value) {
                    case 0:
                        return PagesMatchingLevel_UNDEFINED;
                    case 1:
                        return PERFECT;
                    case 2:
                        return PROBABLE;
                    case 3:
                        return NOMATCH;
                    case 4:
                        return NORESULT;
                    case 5:
                        return NOTAPPLICABLE;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<PagesMatchingLevel>
            internalGetValueMap() {
                return internalValueMap;
            }

            private static final Internal.EnumLiteMap<
                    PagesMatchingLevel> internalValueMap =
                    new Internal.EnumLiteMap<PagesMatchingLevel>() {
                        @Override
                        public PagesMatchingLevel findValueByNumber(int number) {
                            return PagesMatchingLevel.forNumber(number);
                        }
                    };

            public static Internal.EnumVerifier
            internalGetVerifier() {
                return PagesMatchingLevelVerifier.INSTANCE;
            }

            private static final class PagesMatchingLevelVerifier implements
                    Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new PagesMatchingLevelVerifier();

                @Override
                public boolean isInRange(int number) {
                    return PagesMatchingLevel.forNumber(number) != null;
                }
            };

            private final int value;

            private PagesMatchingLevel(int value) {
                this.value = value;
            }
        }

        public static final class MRZCheck extends
                GeneratedMessageLite<MRZCheck, MRZCheck.Builder> implements
                MRZCheckOrBuilder {

            public enum Category
                    implements
                    Internal.EnumLite {
                Category_UNDEFINED(0),
                MRZ_FIELDS_SYNTAX(1),
                EMISSION_COUNTRY(2),
                DOC_NATIONALITY(3),
                MRZ_CHECKSUMS(4),
                UNRECOGNIZED(-1),
                ;

                public static final int Category_UNDEFINED_VALUE = 0;
                public static final int MRZ_FIELDS_SYNTAX_VALUE = 1;
                public static final int EMISSION_COUNTRY_VALUE = 2;
                public static final int DOC_NATIONALITY_VALUE = 3;
                public static final int MRZ_CHECKSUMS_VALUE = 4;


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
                public static Category valueOf(int value) {
                    return forNumber(value);
                }

                /**
                 * @param value The numeric wire value of the corresponding enum entry.
                 * @return The enum associated with the given numeric wire value.
                 */
                public static Category forNumber(int value) {
                    switch (value) {
                        case 0:
                            return Category_UNDEFINED;
                        case 1:
                            return MRZ_FIELDS_SYNTAX;
                        case 2:
                            return EMISSION_COUNTRY;
                        case 3:
                            return DOC_NATIONALITY;
                        case 4:
                            return MRZ_CHECKSUMS;
                        default:
                            return null;
                    }
                }

                public static Internal.EnumLiteMap<Category>
                internalGetValueMap() {
                    return internalValueMap;
                }

                private static final Internal.EnumLiteMap<
                        Category> internalValueMap =
                        new Internal.EnumLiteMap<Category>() {
                            @Override
                            public Category findValueByNumber(int number) {
                                return Category.forNumber(number);
                            }
                        };

                public static Internal.EnumVerifier
                internalGetVerifier() {
                    return CategoryVerifier.INSTANCE;
                }

                private static final class CategoryVerifier implements
                        Internal.EnumVerifier {
                    static final Internal.EnumVerifier INSTANCE = new CategoryVerifier();

                    @Override
                    public boolean isInRange(int number) {
                        return Category.forNumber(number) != null;
                    }
                };

                private final int value;

                private Category(int value) {
                    this.value = value;
                }
            }

        }

        public interface MRZCheckOrBuilder extends
                MessageLiteOrBuilder {

            String getKey();

            ByteString
            getKeyBytes();

            int getValueValue();

            CheckStatus getValue();

            String getDisplayText();

            ByteString
            getDisplayTextBytes();

            int getCategoryValue();

            MRZCheck.Category getCategory();

            List<MRZCheck.Checksum>
            getChecksumInErrorList();

            MRZCheck.Checksum getChecksumInError(int index);

            int getChecksumInErrorCount();

            @Override
            MessageLite getDefaultInstanceForType();

            @Override
            boolean isInitialized();
        }
    }

    public interface OutputDocumentOrBuilder extends
            MessageLiteOrBuilder {

        int getValidityValue();

        Document.Validity getValidity();

        boolean hasClassInfo();

        ClassInfo getClassInfo();

        boolean hasFaceImage();

        Image getFaceImage();

        List<OutputPage>
        getPageList();

        OutputPage getPage(int index);

        int getPageCount();

        List<CrossControl>
        getCrossCheckList();

        CrossControl getCrossCheck(int index);

        int getCrossCheckCount();

        int getPagesMatchingLevelValue();

        OutputDocument.PagesMatchingLevel getPagesMatchingLevel();

        List<String>
        getPagesMatchingLevelSourceList();

        int getPagesMatchingLevelSourceCount();

        String getPagesMatchingLevelSource(int index);

        ByteString
        getPagesMatchingLevelSourceBytes(int index);

        List<FieldV2>
        getFieldV2List();

        FieldV2 getFieldV2(int index);

        int getFieldV2Count();

        List<OutputDocument.MRZCheck>
        getMrzchecksList();

        OutputDocument.MRZCheck getMrzchecks(int index);

        int getMrzchecksCount();

        int getModelExpirationValue();

        OutputDocument.ModelExpirationStatus getModelExpiration();

        int getEmissionStatusValue();

        OutputDocument.EmissionStatus getEmissionStatus();

        int getExpirationStatusValue();

        OutputDocument.ExpirationStatus getExpirationStatus();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    public static final class Result extends
            GeneratedMessageLite<Result, Result.Builder> implements
            ResultOrBuilder {
        public static final int DOCUMENT_FIELD_NUMBER = 2;
        public static final int MRZDETECTION_FIELD_NUMBER = 1;
        private static volatile Parser<Result> PARSER;
        private static final Result DEFAULT_INSTANCE = new Result();
        // Holds either an MrzDetection (case 1) or an OutputDocument (case 2)
        private Object Result_;
        private int ResultCase_ = 0;

        static {
            GeneratedMessageLite.registerDefaultInstance(Result.class, DEFAULT_INSTANCE);
        }

        private Result() {
        }

        private void clearDocument() {
            if (ResultCase_ == 2) {
                ResultCase_ = 0;
                Result_ = null;
            }
        }

        private void clearMrzDetection() {
            if (ResultCase_ == 1) {
                ResultCase_ = 0;
                Result_ = null;
            }
        }

        private void clearResult() {
            ResultCase_ = 0;
            Result_ = null;
        }

        public static Result getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergeDocument(OutputDocument document) {
            document.getClass();
            if (ResultCase_ == 2 && Result_ != OutputDocument.getDefaultInstance()) {
                Result_ = OutputDocument.newBuilder((OutputDocument) Result_)
                        .mergeFrom(document).buildPartial();
            } else {
                Result_ = document;
            }
            ResultCase_ = 2;
        }

        private void mergeMrzDetection(MrzDetection detection) {
            detection.getClass();
            if (ResultCase_ == 1 && Result_ != MrzDetection.getDefaultInstance()) {
                Result_ = MrzDetection.newBuilder((MrzDetection) Result_).mergeFrom(detection)
                        .buildPartial();
            } else {
                Result_ = detection;
            }
            ResultCase_ = 1;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Result parseDelimitedFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
        }

        public static Result parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
        }

        public static Parser<Result> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setDocument(OutputDocument document) {
            document.getClass();
            Result_ = document;
            ResultCase_ = 2;
        }

        private void setMrzDetection(MrzDetection detection) {
            detection.getClass();
            Result_ = detection;
            ResultCase_ = 1;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg,
                Object secondArg) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    {
                        Object[] objects = {"Result_", "ResultCase_", MrzDetection.class, OutputDocument.class};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                                "\0\u0002\u0001\0\u0001\u0002\u0002\0\0\0\u0001<\0\u0002<\0", objects);
                    }
                case 3:
                    return new Result();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    {
                        // Lazily creates the shared parser with double-checked locking
                        Parser<Result> parser = PARSER;
                        if (parser == null) {
                            synchronized (Result.class) {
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

        @Override
        public OutputDocument getDocument() {
            if (ResultCase_ == 2) {
                return (OutputDocument) Result_;
            }
            return OutputDocument.getDefaultInstance();
        }

        @Override
        public MrzDetection getMrzDetection() {
            if (ResultCase_ == 1) {
                return (MrzDetection) Result_;
            }
            return MrzDetection.getDefaultInstance();
        }

        @Override
        public ResultCase getResultCase() {
            return ResultCase.forNumber(ResultCase_);
        }

        @Override
        public boolean hasDocument() {
            return ResultCase_ == 2;
        }

        @Override
        public boolean hasMrzDetection() {
            return ResultCase_ == 1;
        }

        public static Builder newBuilder(Result result) {
            return DEFAULT_INSTANCE.createBuilder(result);
        }

        public static Result parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        public static Result parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
        }

        public static Result parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Result parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Result parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static Result parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
        }

        public static Result parseFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
        }

        public static Result parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        public static Result parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Result parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Result, Builder> implements
                ResultOrBuilder {
            public Builder clearDocument() {
                copyOnWrite();
                instance.clearDocument();
                return this;
            }

            public Builder clearMrzDetection() {
                copyOnWrite();
                instance.clearMrzDetection();
                return this;
            }

            public Builder clearResult() {
                copyOnWrite();
                instance.clearResult();
                return this;
            }

            @Override
            public OutputDocument getDocument() {
                return instance.getDocument();
            }

            @Override
            public MrzDetection getMrzDetection() {
                return instance.getMrzDetection();
            }

            @Override
            public ResultCase getResultCase() {
                return instance.getResultCase();
            }

            @Override
            public boolean hasDocument() {
                return instance.hasDocument();
            }

            @Override
            public boolean hasMrzDetection() {
                return instance.hasMrzDetection();
            }

            public Builder mergeDocument(OutputDocument document) {
                copyOnWrite();
                instance.mergeDocument(document);
                return this;
            }

            public Builder mergeMrzDetection(MrzDetection detection) {
                copyOnWrite();
                instance.mergeMrzDetection(detection);
                return this;
            }

            public Builder setDocument(OutputDocument document) {
                copyOnWrite();
                instance.setDocument(document);
                return this;
            }

            public Builder setMrzDetection(MrzDetection detection) {
                copyOnWrite();
                instance.setMrzDetection(detection);
                return this;
            }

            private Builder() {
                super(Result.DEFAULT_INSTANCE);
            }

            public Builder setDocument(OutputDocument.Builder builder) {
                copyOnWrite();
                instance.setDocument(builder.build());
                return this;
            }

            public Builder setMrzDetection(MrzDetection.Builder builder) {
                copyOnWrite();
                instance.setMrzDetection(builder.build());
                return this;
            }
        }

        public enum ResultCase {
            MRZDETECTION(1),
            DOCUMENT(2),
            RESULT_NOT_SET(0);

            private final int value;

            private ResultCase(int value) {
                this.value = value;
            }

            /**
             * @param value The number of the enum to look for.
             * @return The enum associated with the given number.
             */
            public static ResultCase forNumber(int value) {
                switch (value) {
                    case 0:
                        return RESULT_NOT_SET;
                    case 1:
                        return MRZDETECTION;
                    case 2:
                        return DOCUMENT;
                    default:
                        return null;
                }
            }

            public int getNumber() {
                return this.value;
            }

            /**
             * @param value The number of the enum to look for.
             * @return The enum associated with the given number.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static ResultCase valueOf(int value) {
                return forNumber(value);
            }
        }
    }

    public interface ResultOrBuilder extends
            MessageLiteOrBuilder {

        @Override
        MessageLite getDefaultInstanceForType();

        OutputDocument getDocument();

        MrzDetection getMrzDetection();

        Result.ResultCase getResultCase();

        boolean hasDocument();

        boolean hasMrzDetection();

        @Override
        boolean isInitialized();
    }
}
