package com.welnolin.protobuf.zmqpb;

import h.e.g.j_2;
import h.e.g.k_2;
import h.e.g.r;
import h.e.g.s0;
import h.e.g.t0;
import h.e.g.z;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class ZmqProtobufResponse {
    /**
     * Each message keeps one shared DEFAULT_INSTANCE, created once at class load. The parse
     * methods and the Builder constructor both start from it.
     */
    public static final class OutputDocument extends z<OutputDocument, OutputDocument.Builder> implements OutputDocumentOrBuilder {
        private static final OutputDocument DEFAULT_INSTANCE = new OutputDocument();

        /**
         * Holds one key and its CheckStatus, an optional category and display text, and the list
         * of checksums reported in error.
         */
        public static final class MRZCheck extends z<MRZCheck, MRZCheck.Builder> implements MRZCheckOrBuilder {
            private static final MRZCheck DEFAULT_INSTANCE = new MRZCheck();

            /**
             * Every parse overload passes DEFAULT_INSTANCE as the prototype. A stream that cannot
             * be read or decoded surfaces as IOException, never as a null result.
             */
            public static MRZCheck parseFrom(InputStream inputStream) throws IOException {
                return z.parseFrom(DEFAULT_INSTANCE, inputStream);
            }

            /**
             * Same as the single-argument form, but passes the given registry through to the
             * parse.
             */
            public static MRZCheck parseFrom(InputStream inputStream, r extensionRegistry) throws IOException {
                return z.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
            }

            public static MRZCheck parseFrom(k_2 input) throws IOException {
                return z.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static MRZCheck parseFrom(k_2 input, r extensionRegistry) throws IOException {
                return z.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            /**
             * Every mutator follows one pattern: call copyOnWrite, change this.instance, then
             * return this so calls can be chained. Any new mutator must call copyOnWrite before it
             * touches instance. Getters only read the current instance and never call copyOnWrite.
             */
            public static final class Builder extends z.a<MRZCheck, Builder> implements MRZCheckOrBuilder {
                /**
                 * Appends every element of the iterable in iteration order. It does not replace
                 * the checksums already held.
                 */
                public Builder addAllChecksumInError(Iterable<? extends Checksum> iterable) {
                    copyOnWrite();
                    ((MRZCheck) this.instance).addAllChecksumInError(iterable);
                    return this;
                }

                public Builder addChecksumInError(Checksum checksum) {
                    copyOnWrite();
                    ((MRZCheck) this.instance).addChecksumInError(checksum);
                    return this;
                }

                public Builder clearCategory() {
                    copyOnWrite();
                    ((MRZCheck) this.instance).clearCategory();
                    return this;
                }

                public Builder clearChecksumInError() {
                    copyOnWrite();
                    ((MRZCheck) this.instance).clearChecksumInError();
                    return this;
                }

                public Builder clearDisplayText() {
                    copyOnWrite();
                    ((MRZCheck) this.instance).clearDisplayText();
                    return this;
                }

                public Builder clearKey() {
                    copyOnWrite();
                    ((MRZCheck) this.instance).clearKey();
                    return this;
                }

                public Builder clearValue() {
                    copyOnWrite();
                    ((MRZCheck) this.instance).clearValue();
                    return this;
                }

                @Override
                public Category getCategory() {
                    return this.instance.getCategory();
                }

                @Override
                public int getCategoryValue() {
                    return this.instance.getCategoryValue();
                }

                @Override
                public Checksum getChecksumInError(int i) {
                    return this.instance.getChecksumInError(i);
                }

                @Override
                public int getChecksumInErrorCount() {
                    return this.instance.getChecksumInErrorCount();
                }

                /**
                 * Wrapped in Collections.unmodifiableList, so a caller cannot add or remove
                 * checksums through this list. Attempting it throws UnsupportedOperationException.
                 * Use the add, set, remove and clear methods instead.
                 */
                @Override
                public List<Checksum> getChecksumInErrorList() {
                    return Collections.unmodifiableList(((MRZCheck) this.instance).getChecksumInErrorList());
                }

                @Override
                public String getDisplayText() {
                    return this.instance.getDisplayText();
                }

                @Override
                public j_2 getDisplayTextBytes() {
                    return this.instance.getDisplayTextBytes();
                }

                @Override
                public String getKey() {
                    return this.instance.getKey();
                }

                @Override
                public j_2 getKeyBytes() {
                    return this.instance.getKeyBytes();
                }

                @Override
                public CheckStatus getValue() {
                    return this.instance.getValue();
                }

                @Override
                public int getValueValue() {
                    return this.instance.getValueValue();
                }

                public Builder removeChecksumInError(int i) {
                    copyOnWrite();
                    ((MRZCheck) this.instance).removeChecksumInError(i);
                    return this;
                }

                public Builder setCategory(Category category) {
                    copyOnWrite();
                    ((MRZCheck) this.instance).setCategory(category);
                    return this;
                }

                /**
                 * Takes the raw int form of the category, unlike setCategory, which takes the
                 * enum. setValueValue and setValue form the same pair for the status.
                 */
                public Builder setCategoryValue(int i) {
                    copyOnWrite();
                    ((MRZCheck) this.instance).setCategoryValue(i);
                    return this;
                }

                public Builder setChecksumInError(int i, Checksum checksum) {
                    copyOnWrite();
                    ((MRZCheck) this.instance).setChecksumInError(i, checksum);
                    return this;
                }

                public Builder setDisplayText(String str) {
                    copyOnWrite();
                    ((MRZCheck) this.instance).setDisplayText(str);
                    return this;
                }

                public Builder setDisplayTextBytes(j_2 bytes) {
                    copyOnWrite();
                    ((MRZCheck) this.instance).setDisplayTextBytes(bytes);
                    return this;
                }

                public Builder setKey(String str) {
                    copyOnWrite();
                    ((MRZCheck) this.instance).setKey(str);
                    return this;
                }

                public Builder setKeyBytes(j_2 bytes) {
                    copyOnWrite();
                    ((MRZCheck) this.instance).setKeyBytes(bytes);
                    return this;
                }

                public Builder setValue(CheckStatus checkStatus) {
                    copyOnWrite();
                    ((MRZCheck) this.instance).setValue(checkStatus);
                    return this;
                }

                public Builder setValueValue(int i) {
                    copyOnWrite();
                    ((MRZCheck) this.instance).setValueValue(i);
                    return this;
                }

                /**
                 * Private, so a Builder can only be obtained through the message's own factory
                 * methods. It always starts from the shared default instance.
                 */
                private Builder() {
                    super(MRZCheck.DEFAULT_INSTANCE);
                }

                public Builder addChecksumInError(int i, Checksum checksum) {
                    copyOnWrite();
                    ((MRZCheck) this.instance).addChecksumInError(i, checksum);
                    return this;
                }

                /**
                 * The given builder is built at the moment of this call. What is stored is that
                 * built Checksum, not the builder itself.
                 */
                public Builder setChecksumInError(int i, Checksum.Builder builder) {
                    copyOnWrite();
                    ((MRZCheck) this.instance).setChecksumInError(i, builder.build());
                    return this;
                }

                public Builder addChecksumInError(Checksum.Builder builder) {
                    copyOnWrite();
                    ((MRZCheck) this.instance).addChecksumInError(builder.build());
                    return this;
                }

                public Builder addChecksumInError(int i, Checksum.Builder builder) {
                    copyOnWrite();
                    ((MRZCheck) this.instance).addChecksumInError(i, builder.build());
                    return this;
                }
            }
        }

        /**
         * Both MRZCheck and its Builder implement this interface. Code that only reads fields can
         * therefore accept either one.
         */
        public interface MRZCheckOrBuilder extends t0 {
            MRZCheck.Category getCategory();

            MRZCheck.Checksum getChecksumInError(int i);

            List<MRZCheck.Checksum> getChecksumInErrorList();

            @Override
            s0 getDefaultInstanceForType();

            @Override
            boolean isInitialized();

            String getKey();

            j_2 getKeyBytes();

            CheckStatus getValue();

            String getDisplayText();

            j_2 getDisplayTextBytes();

            int getCategoryValue();

            int getChecksumInErrorCount();

            int getValueValue();
        }
    }
}
