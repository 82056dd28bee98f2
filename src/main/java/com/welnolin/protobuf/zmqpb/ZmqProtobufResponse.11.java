package com.welnolin.protobuf.zmqpb;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.Collections;
import java.util.List;

public final class ZmqProtobufResponse {

    public static final class ClassInfo extends GeneratedMessageLite<ClassInfo, ClassInfo.Builder> implements ClassInfoOrBuilder {
        private static final ClassInfo DEFAULT_INSTANCE = new ClassInfo();

        /**
         * Every mutator calls copyOnWrite() before touching the instance. Without it, a message
         * already returned by build(), or the shared default instance, could be changed behind its
         * holder's back. The getters read the current instance directly and do not copy.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<ClassInfo, Builder> implements ClassInfoOrBuilder {
            /**
             * Appends each element of the iterable, in order, after whatever the list already
             * holds. To replace the contents, clear the list first.
             */
            public Builder addAllModelExistingPages(Iterable<? extends ModelPageType> iterable) {
                copyOnWrite();
                ((ClassInfo) this.instance).addAllModelExistingPages(iterable);
                return this;
            }

            /**
             * The ...Value variants take raw ints, and this builder passes them through without
             * checking them against ModelPageType. This lets numbers without a constant be stored
             * and round-tripped.
             */
            public Builder addAllModelExistingPagesValue(Iterable<Integer> iterable) {
                copyOnWrite();
                ((ClassInfo) this.instance).addAllModelExistingPagesValue(iterable);
                return this;
            }

            public Builder addAllModelFacePage(Iterable<? extends ModelPageType> iterable) {
                copyOnWrite();
                ((ClassInfo) this.instance).addAllModelFacePage(iterable);
                return this;
            }

            public Builder addAllModelFacePageValue(Iterable<Integer> iterable) {
                copyOnWrite();
                ((ClassInfo) this.instance).addAllModelFacePageValue(iterable);
                return this;
            }

            public Builder addAllModelSupportedPages(Iterable<? extends ModelPageType> iterable) {
                copyOnWrite();
                ((ClassInfo) this.instance).addAllModelSupportedPages(iterable);
                return this;
            }

            public Builder addAllModelSupportedPagesValue(Iterable<Integer> iterable) {
                copyOnWrite();
                ((ClassInfo) this.instance).addAllModelSupportedPagesValue(iterable);
                return this;
            }

            public Builder addModelExistingPages(ModelPageType value) {
                copyOnWrite();
                ((ClassInfo) this.instance).addModelExistingPages(value);
                return this;
            }

            public Builder addModelExistingPagesValue(int value) {
                copyOnWrite();
                ((ClassInfo) this.instance).addModelExistingPagesValue(value);
                return this;
            }

            public Builder addModelFacePage(ModelPageType value) {
                copyOnWrite();
                ((ClassInfo) this.instance).addModelFacePage(value);
                return this;
            }

            public Builder addModelFacePageValue(int value) {
                copyOnWrite();
                ((ClassInfo) this.instance).addModelFacePageValue(value);
                return this;
            }

            public Builder addModelSupportedPages(ModelPageType value) {
                copyOnWrite();
                ((ClassInfo) this.instance).addModelSupportedPages(value);
                return this;
            }

            public Builder addModelSupportedPagesValue(int value) {
                copyOnWrite();
                ((ClassInfo) this.instance).addModelSupportedPagesValue(value);
                return this;
            }

            /**
             * Resets the field to its default, so getDocType() then returns the same as on a fresh
             * builder.
             */
            public Builder clearDocType() {
                copyOnWrite();
                ((ClassInfo) this.instance).clearDocType();
                return this;
            }

            public Builder clearDocumentPrettyName() {
                copyOnWrite();
                ((ClassInfo) this.instance).clearDocumentPrettyName();
                return this;
            }

            public Builder clearEmitCountry() {
                copyOnWrite();
                ((ClassInfo) this.instance).clearEmitCountry();
                return this;
            }

            public Builder clearHasMRZ() {
                copyOnWrite();
                ((ClassInfo) this.instance).clearHasMRZ();
                return this;
            }

            public Builder clearIdentifier() {
                copyOnWrite();
                ((ClassInfo) this.instance).clearIdentifier();
                return this;
            }

            public Builder clearModelExistingPages() {
                copyOnWrite();
                ((ClassInfo) this.instance).clearModelExistingPages();
                return this;
            }

            public Builder clearModelFacePage() {
                copyOnWrite();
                ((ClassInfo) this.instance).clearModelFacePage();
                return this;
            }

            public Builder clearModelSupportedPages() {
                copyOnWrite();
                ((ClassInfo) this.instance).clearModelSupportedPages();
                return this;
            }

            public Builder clearSpecimen() {
                copyOnWrite();
                ((ClassInfo) this.instance).clearSpecimen();
                return this;
            }

            /**
             * After this, getType() reads as UNKNOWN, because 0 is the default number.
             */
            public Builder clearType() {
                copyOnWrite();
                ((ClassInfo) this.instance).clearType();
                return this;
            }

            /**
             * Builder getters reflect the fields as set so far. Reading between writes is fine
             * because reads never trigger a copy.
             */
            @Override
            public String getDocType() {
                return ((ClassInfo) this.instance).getDocType();
            }

            @Override
            public ByteString getDocTypeBytes() {
                return ((ClassInfo) this.instance).getDocTypeBytes();
            }

            @Override
            public String getDocumentPrettyName() {
                return ((ClassInfo) this.instance).getDocumentPrettyName();
            }

            @Override
            public ByteString getDocumentPrettyNameBytes() {
                return ((ClassInfo) this.instance).getDocumentPrettyNameBytes();
            }

            @Override
            public String getEmitCountry() {
                return ((ClassInfo) this.instance).getEmitCountry();
            }

            @Override
            public ByteString getEmitCountryBytes() {
                return ((ClassInfo) this.instance).getEmitCountryBytes();
            }

            @Override
            public boolean getHasMRZ() {
                return ((ClassInfo) this.instance).getHasMRZ();
            }

            @Override
            public String getIdentifier() {
                return ((ClassInfo) this.instance).getIdentifier();
            }

            @Override
            public ByteString getIdentifierBytes() {
                return ((ClassInfo) this.instance).getIdentifierBytes();
            }

            @Override
            public ModelPageType getModelExistingPages(int index) {
                return ((ClassInfo) this.instance).getModelExistingPages(index);
            }

            @Override
            public int getModelExistingPagesCount() {
                return ((ClassInfo) this.instance).getModelExistingPagesCount();
            }

            @Override
            public List<ModelPageType> getModelExistingPagesList() {
                return ((ClassInfo) this.instance).getModelExistingPagesList();
            }

            @Override
            public int getModelExistingPagesValue(int index) {
                return ((ClassInfo) this.instance).getModelExistingPagesValue(index);
            }

            @Override
            public List<Integer> getModelExistingPagesValueList() {
                // Wrapped read-only so the returned list cannot be used to change the builder's
                // state outside copyOnWrite().
                return Collections.unmodifiableList(((ClassInfo) this.instance).getModelExistingPagesValueList());
            }

            @Override
            public ModelPageType getModelFacePage(int index) {
                return ((ClassInfo) this.instance).getModelFacePage(index);
            }

            @Override
            public int getModelFacePageCount() {
                return ((ClassInfo) this.instance).getModelFacePageCount();
            }

            @Override
            public List<ModelPageType> getModelFacePageList() {
                return ((ClassInfo) this.instance).getModelFacePageList();
            }

            @Override
            public int getModelFacePageValue(int index) {
                return ((ClassInfo) this.instance).getModelFacePageValue(index);
            }

            @Override
            public List<Integer> getModelFacePageValueList() {
                // Read-only for the same reason as the existing-pages value list.
                return Collections.unmodifiableList(((ClassInfo) this.instance).getModelFacePageValueList());
            }

            @Override
            public ModelPageType getModelSupportedPages(int index) {
                return ((ClassInfo) this.instance).getModelSupportedPages(index);
            }

            @Override
            public int getModelSupportedPagesCount() {
                return ((ClassInfo) this.instance).getModelSupportedPagesCount();
            }

            @Override
            public List<ModelPageType> getModelSupportedPagesList() {
                return ((ClassInfo) this.instance).getModelSupportedPagesList();
            }

            @Override
            public int getModelSupportedPagesValue(int index) {
                return ((ClassInfo) this.instance).getModelSupportedPagesValue(index);
            }

            @Override
            public List<Integer> getModelSupportedPagesValueList() {
                // Read-only for the same reason as the existing-pages value list.
                return Collections.unmodifiableList(((ClassInfo) this.instance).getModelSupportedPagesValueList());
            }

            @Override
            public boolean getSpecimen() {
                return ((ClassInfo) this.instance).getSpecimen();
            }

            @Override
            public DocumentType getType() {
                return ((ClassInfo) this.instance).getType();
            }

            @Override
            public int getTypeValue() {
                return ((ClassInfo) this.instance).getTypeValue();
            }

            public Builder setDocType(String value) {
                copyOnWrite();
                ((ClassInfo) this.instance).setDocType(value);
                return this;
            }

            /**
             * Takes the encoded bytes as they are, for callers that already hold a ByteString. The
             * String variant above takes text.
             */
            public Builder setDocTypeBytes(ByteString value) {
                copyOnWrite();
                ((ClassInfo) this.instance).setDocTypeBytes(value);
                return this;
            }

            public Builder setDocumentPrettyName(String value) {
                copyOnWrite();
                ((ClassInfo) this.instance).setDocumentPrettyName(value);
                return this;
            }

            public Builder setDocumentPrettyNameBytes(ByteString value) {
                copyOnWrite();
                ((ClassInfo) this.instance).setDocumentPrettyNameBytes(value);
                return this;
            }

            public Builder setEmitCountry(String value) {
                copyOnWrite();
                ((ClassInfo) this.instance).setEmitCountry(value);
                return this;
            }

            public Builder setEmitCountryBytes(ByteString value) {
                copyOnWrite();
                ((ClassInfo) this.instance).setEmitCountryBytes(value);
                return this;
            }

            public Builder setHasMRZ(boolean value) {
                copyOnWrite();
                ((ClassInfo) this.instance).setHasMRZ(value);
                return this;
            }

            public Builder setIdentifier(String value) {
                copyOnWrite();
                ((ClassInfo) this.instance).setIdentifier(value);
                return this;
            }

            public Builder setIdentifierBytes(ByteString value) {
                copyOnWrite();
                ((ClassInfo) this.instance).setIdentifierBytes(value);
                return this;
            }

            /**
             * index must lie in 0..getModelExistingPagesCount()-1. This replaces an existing entry
             * and never appends; use addModelExistingPages to grow the list.
             */
            public Builder setModelExistingPages(int index, ModelPageType value) {
                copyOnWrite();
                ((ClassInfo) this.instance).setModelExistingPages(index, value);
                return this;
            }

            /**
             * Same index rule as setModelExistingPages. The raw int is stored as given.
             */
            public Builder setModelExistingPagesValue(int index, int value) {
                copyOnWrite();
                ((ClassInfo) this.instance).setModelExistingPagesValue(index, value);
                return this;
            }

            /**
             * index must lie in 0..getModelFacePageCount()-1. This replaces an entry and does not
             * append.
             */
            public Builder setModelFacePage(int index, ModelPageType value) {
                copyOnWrite();
                ((ClassInfo) this.instance).setModelFacePage(index, value);
                return this;
            }

            public Builder setModelFacePageValue(int index, int value) {
                copyOnWrite();
                ((ClassInfo) this.instance).setModelFacePageValue(index, value);
                return this;
            }

            /**
             * index must lie in 0..getModelSupportedPagesCount()-1. This replaces an entry and
             * does not append.
             */
            public Builder setModelSupportedPages(int index, ModelPageType value) {
                copyOnWrite();
                ((ClassInfo) this.instance).setModelSupportedPages(index, value);
                return this;
            }

            public Builder setModelSupportedPagesValue(int index, int value) {
                copyOnWrite();
                ((ClassInfo) this.instance).setModelSupportedPagesValue(index, value);
                return this;
            }

            public Builder setSpecimen(boolean value) {
                copyOnWrite();
                ((ClassInfo) this.instance).setSpecimen(value);
                return this;
            }

            /**
             * Takes a DocumentType constant. For a number with no constant, use setTypeValue
             * instead.
             */
            public Builder setType(DocumentType value) {
                copyOnWrite();
                ((ClassInfo) this.instance).setType(value);
                return this;
            }

            /**
             * Passes the raw number through unchecked. For example, 5 can be stored here even
             * though DocumentType.forNumber(5) is null.
             */
            public Builder setTypeValue(int value) {
                copyOnWrite();
                ((ClassInfo) this.instance).setTypeValue(value);
                return this;
            }

            /**
             * Starts out pointing at the shared DEFAULT_INSTANCE. The first mutation's
             * copyOnWrite() gives the builder its own instance, so a builder that is never changed
             * costs no allocation.
             */
            private Builder() {
                super(ClassInfo.DEFAULT_INSTANCE);
            }
        }

        /**
         * UNKNOWN takes 0, so a type field that was never set reads back as UNKNOWN and not as
         * null. The gap at 5 is deliberate in the numbering. Reusing 5 would change how old data
         * with that number is read.
         */
        public enum DocumentType implements Internal.EnumLite {
            UNKNOWN(0),
            OTHER(1),
            HEALTH_CARD(2),
            DRIVING_LICENSE(3),
            VEHICLE_REGISTRATION(4),
            IDENTITY(6),
            PASSPORT(7),
            RESIDENT_CARD(8),
            VISA(9),
            UNRECOGNIZED(-1);
            
            /**
             * Each of these must equal the constructor argument of its constant: PASSPORT(7) goes
             * with PASSPORT_VALUE = 7, and IDENTITY(6) with IDENTITY_VALUE = 6. Unlike the enum
             * constants, they can be used as int switch labels on raw values.
             */
            public static final int DRIVING_LICENSE_VALUE = 3;
            public static final int HEALTH_CARD_VALUE = 2;
            public static final int IDENTITY_VALUE = 6;
            public static final int OTHER_VALUE = 1;
            public static final int PASSPORT_VALUE = 7;
            public static final int RESIDENT_CARD_VALUE = 8;
            public static final int UNKNOWN_VALUE = 0;
            public static final int VEHICLE_REGISTRATION_VALUE = 4;
            public static final int VISA_VALUE = 9;
            /**
             * The protobuf runtime uses this map to turn parsed numbers into constants. It
             * delegates to forNumber so there is only one number-to-constant table to keep up to
             * date.
             */
            private static final Internal.EnumLiteMap<DocumentType> internalValueMap = new Internal.EnumLiteMap<DocumentType>() {
                @Override
                public DocumentType findValueByNumber(int number) {
                    return DocumentType.forNumber(number);
                }
            };
            private final int value;

            private DocumentType(int value) {
                this.value = value;
            }

            /**
             * Maps a wire number to its constant. 0 gives UNKNOWN, and 5 has no constant. Any
             * number not listed here, including 5, 10 and -1, gives null, so callers must handle
             * null. UNRECOGNIZED is never returned from here even though it carries -1.
             */
            public static DocumentType forNumber(int number) {
                if (number != 0) {
                    if (number == 1) {
                        return OTHER;
                    }
                    if (number == 2) {
                        return HEALTH_CARD;
                    }
                    if (number == 3) {
                        return DRIVING_LICENSE;
                    }
                    if (number == 4) {
                        return VEHICLE_REGISTRATION;
                    }
                    if (number == 6) {
                        return IDENTITY;
                    }
                    if (number == 7) {
                        return PASSPORT;
                    }
                    if (number == 8) {
                        return RESIDENT_CARD;
                    }
                    // Only 9 is left after the checks above. Every other number falls through to
                    // null.
                    if (number != 9) {
                        return null;
                    }
                    return VISA;
                }
                return UNKNOWN;
            }

            public static Internal.EnumLiteMap<DocumentType> internalGetValueMap() {
                return internalValueMap;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return DocumentTypeVerifier.INSTANCE;
            }

            @Override
            public final int getNumber() {
                // UNRECOGNIZED has no wire number of its own, and its -1 is never handed out.
                // Asking for it throws, so check for UNRECOGNIZED before serializing a value or
                // comparing its number.
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            /**
             * Deprecated alias with exactly the behaviour of forNumber, including null for
             * unmapped numbers.
             */
            @Deprecated
            public static DocumentType valueOf(int number) {
                return forNumber(number);
            }

            /**
             * Counts a number as in range exactly when forNumber maps it, so 0–4 and 6–9 pass
             * while 5 and -1 fail. This follows forNumber automatically, but a new constant still
             * has to be added there.
             */
            private static final class DocumentTypeVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new DocumentTypeVerifier();

                @Override
                public boolean isInRange(int number) {
                    return DocumentType.forNumber(number) != null;
                }
            }
        }
    }

    /**
     * Common read interface, so code can take either a built ClassInfo or a Builder in progress
     * and read the same fields from either.
     */
    public interface ClassInfoOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        String getDocType();

        ByteString getDocTypeBytes();

        String getDocumentPrettyName();

        ByteString getDocumentPrettyNameBytes();

        String getEmitCountry();

        ByteString getEmitCountryBytes();

        boolean getHasMRZ();

        String getIdentifier();

        ByteString getIdentifierBytes();

        ClassInfo.ModelPageType getModelExistingPages(int i);

        int getModelExistingPagesCount();

        List<ClassInfo.ModelPageType> getModelExistingPagesList();

        /**
         * Returns the raw stored number, which may have no ModelPageType constant.
         * getModelExistingPages(i) gives the mapped constant.
         */
        int getModelExistingPagesValue(int i);

        List<Integer> getModelExistingPagesValueList();

        ClassInfo.ModelPageType getModelFacePage(int i);

        int getModelFacePageCount();

        List<ClassInfo.ModelPageType> getModelFacePageList();

        int getModelFacePageValue(int i);

        List<Integer> getModelFacePageValueList();

        ClassInfo.ModelPageType getModelSupportedPages(int i);

        int getModelSupportedPagesCount();

        List<ClassInfo.ModelPageType> getModelSupportedPagesList();

        int getModelSupportedPagesValue(int i);

        List<Integer> getModelSupportedPagesValueList();

        boolean getSpecimen();

        ClassInfo.DocumentType getType();

        /**
         * Raw number of the type field. It can differ from getType().getNumber() when the stored
         * number has no DocumentType constant, since getNumber() throws for UNRECOGNIZED.
         */
        int getTypeValue();

        @Override
        boolean isInitialized();
    }
}
