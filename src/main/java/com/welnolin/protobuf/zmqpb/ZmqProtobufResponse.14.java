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

public final class ZmqProtobufResponse {

  /**
   * Protobuf type {@code com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument}
   */
  public static final class OutputDocument extends
      GeneratedMessageLite<OutputDocument, OutputDocument.Builder> implements
      OutputDocumentOrBuilder {
    private static volatile Parser<OutputDocument> PARSER;

    public interface MRZCheckOrBuilder extends
        MessageLiteOrBuilder {

      int getCategoryValue();

      com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Category getCategory();

      java.lang.String getKey();

      ByteString
          getKeyBytes();

      int getValueValue();

      CheckStatus getValue();

      java.lang.String getDisplayText();

      ByteString
          getDisplayTextBytes();

      java.util.List<com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum> 
          getChecksumInErrorList();

      com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum getChecksumInError(int index);

      int getChecksumInErrorCount();

      @java.lang.Override
      MessageLite getDefaultInstanceForType();

      @java.lang.Override
      boolean isInitialized();
    }
    /**
     * Protobuf type {@code com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck}
     */
    public static final class MRZCheck extends
        GeneratedMessageLite<
            MRZCheck, MRZCheck.Builder> implements
        MRZCheckOrBuilder {
      public interface ChecksumOrBuilder extends
          MessageLiteOrBuilder {

        /**
         * <code>charsPerLine = 1;</code>
         * @return The charsPerLine.
         */
        int getCharsPerLine();

        /**
         * <code>.com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.CheckDigit checkDigit = 2;</code>
         * @return Whether the checkDigit field is set.
         */
        boolean hasCheckDigit();
        /**
         * <code>.com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.CheckDigit checkDigit = 2;</code>
         * @return The checkDigit.
         */
        com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.CheckDigit getCheckDigit();

        /**
         * <code>repeated .com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.MRZRange mrzRange = 3;</code>
         */
        java.util.List<com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.MRZRange> 
            getMrzRangeList();
        /**
         * <code>repeated .com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.MRZRange mrzRange = 3;</code>
         */
        com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.MRZRange getMrzRange(int index);
        /**
         * <code>repeated .com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.MRZRange mrzRange = 3;</code>
         */
        int getMrzRangeCount();

        @java.lang.Override
        MessageLite getDefaultInstanceForType();

        @java.lang.Override
        boolean isInitialized();
      }
      /**
       * Protobuf type {@code com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum}
       */
      public static final class Checksum extends
          GeneratedMessageLite<
              Checksum, Checksum.Builder> implements
          ChecksumOrBuilder {
        private Checksum() {
          mrzRange_ = emptyProtobufList();
        }
        public interface CheckDigitOrBuilder extends
            MessageLiteOrBuilder {

          /**
           * <code>position = 1;</code>
           * @return The position.
           */
          int getPosition();

          @java.lang.Override
          MessageLite getDefaultInstanceForType();

          @java.lang.Override
          boolean isInitialized();
        }
        /**
         * Protobuf type {@code com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.CheckDigit}
         */
        public static final class CheckDigit extends
            GeneratedMessageLite<
                CheckDigit, CheckDigit.Builder> implements
            CheckDigitOrBuilder {
          private CheckDigit() {
          }

          public static final int POSITION_FIELD_NUMBER = 1;
          private int position_;
          /**
           * <code>position = 1;</code>
           * @return The position.
           */
          @java.lang.Override
          public int getPosition() {
            return position_;
          }
          private void setPosition(int value) {
            position_ = value;
          }
          private void clearPosition() {
            position_ = 0;
          }

          public static CheckDigit parseFrom(ByteBuffer data)
              throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
          }
          public static CheckDigit parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
          }
          public static CheckDigit parseFrom(ByteString data)
              throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
          }
          public static CheckDigit parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
          }
          public static CheckDigit parseFrom(byte[] data)
              throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
          }
          public static CheckDigit parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
          }
          public static CheckDigit parseFrom(InputStream input)
              throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
          }
          public static CheckDigit parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
              throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
          }
          public static CheckDigit parseDelimitedFrom(InputStream input)
              throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
          }
          public static CheckDigit parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
              throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
          }
          public static CheckDigit parseFrom(CodedInputStream input)
              throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
          }
          public static CheckDigit parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
              throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
          }

          public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
          }
          public static Builder newBuilder(CheckDigit prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
          }

          /**
           * Protobuf type {@code com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.CheckDigit}
           */
          public static final class Builder extends
              GeneratedMessageLite.Builder<
                  CheckDigit, Builder> implements
              CheckDigitOrBuilder {
            // Construct using com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.CheckDigit.newBuilder()
            private Builder() {
              super(DEFAULT_INSTANCE);
            }


            /**
             * <code>position = 1;</code>
             * @return The position.
             */
            @java.lang.Override
            public int getPosition() {
              return instance.getPosition();
            }
            /**
             * <code>position = 1;</code>
             * @param value The position to set.
             * @return This builder for chaining.
             */
            public Builder setPosition(int value) {
              copyOnWrite();
              instance.setPosition(value);
              return this;
            }
            /**
             * <code>position = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearPosition() {
              copyOnWrite();
              instance.clearPosition();
              return this;
            }
          }
          @java.lang.Override
          @SuppressWarnings({"unchecked", "fallthrough"})
          protected final java.lang.Object dynamicMethod(
              GeneratedMessageLite.MethodToInvoke method,
              java.lang.Object arg0, java.lang.Object arg1) {
            // Dispatches on the ordinal of the requested method.
            switch (method.ordinal()) {
              case 3: {
                return new CheckDigit();
              }
              case 4: {
                return new Builder();
              }
              case 2: {
                java.lang.Object[] objects = new java.lang.Object[] {
                  "position_",
                };
                java.lang.String info =
                    "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
              }
              case 5: {
                return DEFAULT_INSTANCE;
              }
              case 6: {
                Parser<CheckDigit> parser = PARSER;
                if (parser == null) {
                  synchronized (CheckDigit.class) {
                    parser = PARSER;
                    if (parser == null) {
                      parser =
                          new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


          private static final CheckDigit DEFAULT_INSTANCE;
          static {
            CheckDigit defaultInstance = new CheckDigit();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
              CheckDigit.class, defaultInstance);
          }

          public static CheckDigit getDefaultInstance() {
            return DEFAULT_INSTANCE;
          }

          private static volatile Parser<CheckDigit> PARSER;

          public static Parser<CheckDigit> parser() {
            return DEFAULT_INSTANCE.getParserForType();
          }
        }

        public interface MRZRangeOrBuilder extends
            MessageLiteOrBuilder {

          /**
           * <code>position = 1;</code>
           * @return The position.
           */
          int getPosition();

          /**
           * <code>length = 2;</code>
           * @return The length.
           */
          int getLength();

          @java.lang.Override
          MessageLite getDefaultInstanceForType();

          @java.lang.Override
          boolean isInitialized();
        }
        /**
         * Protobuf type {@code com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.MRZRange}
         */
        public static final class MRZRange extends
            GeneratedMessageLite<
                MRZRange, MRZRange.Builder> implements
            MRZRangeOrBuilder {
          private MRZRange() {
          }

          public static final int POSITION_FIELD_NUMBER = 1;
          private int position_;
          /**
           * <code>position = 1;</code>
           * @return The position.
           */
          @java.lang.Override
          public int getPosition() {
            return position_;
          }
          private void setPosition(int value) {
            position_ = value;
          }
          private void clearPosition() {
            position_ = 0;
          }

          public static final int LENGTH_FIELD_NUMBER = 2;
          private int length_;
          /**
           * <code>length = 2;</code>
           * @return The length.
           */
          @java.lang.Override
          public int getLength() {
            return length_;
          }
          private void setLength(int value) {
            length_ = value;
          }
          private void clearLength() {
            length_ = 0;
          }

          public static MRZRange parseFrom(ByteBuffer data)
              throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
          }
          public static MRZRange parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
          }
          public static MRZRange parseFrom(ByteString data)
              throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
          }
          public static MRZRange parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
          }
          public static MRZRange parseFrom(byte[] data)
              throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
          }
          public static MRZRange parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
          }
          public static MRZRange parseFrom(InputStream input)
              throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
          }
          public static MRZRange parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
              throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
          }
          public static MRZRange parseDelimitedFrom(InputStream input)
              throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
          }
          public static MRZRange parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
              throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
          }
          public static MRZRange parseFrom(CodedInputStream input)
              throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
          }
          public static MRZRange parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
              throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
          }

          public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
          }
          public static Builder newBuilder(MRZRange prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
          }

          /**
           * Protobuf type {@code com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.MRZRange}
           */
          public static final class Builder extends
              GeneratedMessageLite.Builder<
                  MRZRange, Builder> implements
              MRZRangeOrBuilder {
            // Construct using com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.MRZRange.newBuilder()
            private Builder() {
              super(DEFAULT_INSTANCE);
            }


            /**
             * <code>position = 1;</code>
             * @return The position.
             */
            @java.lang.Override
            public int getPosition() {
              return instance.getPosition();
            }
            /**
             * <code>position = 1;</code>
             * @param value The position to set.
             * @return This builder for chaining.
             */
            public Builder setPosition(int value) {
              copyOnWrite();
              instance.setPosition(value);
              return this;
            }
            /**
             * <code>position = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearPosition() {
              copyOnWrite();
              instance.clearPosition();
              return this;
            }

            /**
             * <code>length = 2;</code>
             * @return The length.
             */
            @java.lang.Override
            public int getLength() {
              return instance.getLength();
            }
            /**
             * <code>length = 2;</code>
             * @param value The length to set.
             * @return This builder for chaining.
             */
            public Builder setLength(int value) {
              copyOnWrite();
              instance.setLength(value);
              return this;
            }
            /**
             * <code>length = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearLength() {
              copyOnWrite();
              instance.clearLength();
              return this;
            }
          }
          @java.lang.Override
          @SuppressWarnings({"unchecked", "fallthrough"})
          protected final java.lang.Object dynamicMethod(
              GeneratedMessageLite.MethodToInvoke method,
              java.lang.Object arg0, java.lang.Object arg1) {
            // Dispatches on the ordinal of the requested method.
            switch (method.ordinal()) {
              case 3: {
                return new MRZRange();
              }
              case 4: {
                return new Builder();
              }
              case 2: {
                java.lang.Object[] objects = new java.lang.Object[] {
                  "position_",
                  "length_",
                };
                java.lang.String info =
                    "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002" +
                    "\u000b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
              }
              case 5: {
                return DEFAULT_INSTANCE;
              }
              case 6: {
                Parser<MRZRange> parser = PARSER;
                if (parser == null) {
                  synchronized (MRZRange.class) {
                    parser = PARSER;
                    if (parser == null) {
                      parser =
                          new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


          private static final MRZRange DEFAULT_INSTANCE;
          static {
            MRZRange defaultInstance = new MRZRange();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
              MRZRange.class, defaultInstance);
          }

          public static MRZRange getDefaultInstance() {
            return DEFAULT_INSTANCE;
          }

          private static volatile Parser<MRZRange> PARSER;

          public static Parser<MRZRange> parser() {
            return DEFAULT_INSTANCE.getParserForType();
          }
        }

        public static final int CHARSPERLINE_FIELD_NUMBER = 1;
        private int charsPerLine_;
        /**
         * <code>charsPerLine = 1;</code>
         * @return The charsPerLine.
         */
        @java.lang.Override
        public int getCharsPerLine() {
          return charsPerLine_;
        }
        private void setCharsPerLine(int value) {
          charsPerLine_ = value;
        }
        private void clearCharsPerLine() {
          charsPerLine_ = 0;
        }

        public static final int CHECKDIGIT_FIELD_NUMBER = 2;
        private com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.CheckDigit checkDigit_;
        /**
         * <code>.com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.CheckDigit checkDigit = 2;</code>
         * @return Whether the checkDigit field is set.
         */
        @java.lang.Override
        public boolean hasCheckDigit() {
          return checkDigit_ != null;
        }
        /**
         * <code>.com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.CheckDigit checkDigit = 2;</code>
         * @return The checkDigit.
         */
        @java.lang.Override
        public com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.CheckDigit getCheckDigit() {
          return checkDigit_ == null ? com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.CheckDigit.getDefaultInstance() : checkDigit_;
        }
        private void setCheckDigit(CheckDigit value) {
          // Rejects a null value.
          value.getClass();
          checkDigit_ = value;
        }
        private void mergeCheckDigit(CheckDigit value) {
          value.getClass();
          if (checkDigit_ != null &&
              checkDigit_ != CheckDigit.getDefaultInstance()) {
            checkDigit_ =
                CheckDigit.newBuilder(checkDigit_).mergeFrom(value).buildPartial();
          } else {
            checkDigit_ = value;
          }
        }
        private void clearCheckDigit() {
          checkDigit_ = null;
        }

        public static final int MRZRANGE_FIELD_NUMBER = 3;
        private Internal.ProtobufList<com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.MRZRange> mrzRange_;
        /**
         * <code>repeated .com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.MRZRange mrzRange = 3;</code>
         */
        @java.lang.Override
        public java.util.List<com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.MRZRange> getMrzRangeList() {
          return mrzRange_;
        }
        /**
         * <code>repeated .com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.MRZRange mrzRange = 3;</code>
         */
        public java.util.List<? extends com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.MRZRangeOrBuilder> 
            getMrzRangeOrBuilderList() {
          return mrzRange_;
        }
        /**
         * <code>repeated .com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.MRZRange mrzRange = 3;</code>
         */
        @java.lang.Override
        public int getMrzRangeCount() {
          return mrzRange_.size();
        }
        /**
         * <code>repeated .com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.MRZRange mrzRange = 3;</code>
         */
        @java.lang.Override
        public com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.MRZRange getMrzRange(int index) {
          return mrzRange_.get(index);
        }
        /**
         * <code>repeated .com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.MRZRange mrzRange = 3;</code>
         */
        public com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.MRZRangeOrBuilder getMrzRangeOrBuilder(
            int index) {
          return mrzRange_.get(index);
        }
        // Replaces a shared immutable list with a mutable copy before a change.
        private void ensureMrzRangeIsMutable() {
          Internal.ProtobufList<MRZRange> list = mrzRange_;
          if (!list.isModifiable()) {
            mrzRange_ = GeneratedMessageLite.mutableCopy(list);
          }
        }
        private void setMrzRange(int index, MRZRange value) {
          value.getClass();
          ensureMrzRangeIsMutable();
          mrzRange_.set(index, value);
        }
        private void addMrzRange(MRZRange value) {
          value.getClass();
          ensureMrzRangeIsMutable();
          mrzRange_.add(value);
        }
        private void addMrzRange(int index, MRZRange value) {
          value.getClass();
          ensureMrzRangeIsMutable();
          mrzRange_.add(index, value);
        }
        private void addAllMrzRange(java.lang.Iterable<? extends MRZRange> values) {
          ensureMrzRangeIsMutable();
          AbstractMessageLite.addAll(values, mrzRange_);
        }
        private void clearMrzRange() {
          mrzRange_ = emptyProtobufList();
        }
        private void removeMrzRange(int index) {
          ensureMrzRangeIsMutable();
          mrzRange_.remove(index);
        }

        public static Checksum parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Checksum parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Checksum parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Checksum parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Checksum parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Checksum parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Checksum parseFrom(InputStream input)
            throws IOException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Checksum parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Checksum parseDelimitedFrom(InputStream input)
            throws IOException {
          return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Checksum parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
          return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Checksum parseFrom(CodedInputStream input)
            throws IOException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Checksum parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
          return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(Checksum prototype) {
          return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum}
         */
        public static final class Builder extends
            GeneratedMessageLite.Builder<
                Checksum, Builder> implements
            ChecksumOrBuilder {
          // Construct using com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.newBuilder()
          private Builder() {
            super(DEFAULT_INSTANCE);
          }


          /**
           * <code>charsPerLine = 1;</code>
           * @return The charsPerLine.
           */
          @java.lang.Override
          public int getCharsPerLine() {
            return instance.getCharsPerLine();
          }
          /**
           * <code>charsPerLine = 1;</code>
           * @param value The charsPerLine to set.
           * @return This builder for chaining.
           */
          public Builder setCharsPerLine(int value) {
            copyOnWrite();
            instance.setCharsPerLine(value);
            return this;
          }
          /**
           * <code>charsPerLine = 1;</code>
           * @return This builder for chaining.
           */
          public Builder clearCharsPerLine() {
            copyOnWrite();
            instance.clearCharsPerLine();
            return this;
          }

          /**
           * <code>.com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.CheckDigit checkDigit = 2;</code>
           * @return Whether the checkDigit field is set.
           */
          @java.lang.Override
          public boolean hasCheckDigit() {
            return instance.hasCheckDigit();
          }
          /**
           * <code>.com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.CheckDigit checkDigit = 2;</code>
           * @return The checkDigit.
           */
          @java.lang.Override
          public com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.CheckDigit getCheckDigit() {
            return instance.getCheckDigit();
          }
          /**
           * <code>.com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.CheckDigit checkDigit = 2;</code>
           */
          public Builder setCheckDigit(com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.CheckDigit value) {
            copyOnWrite();
            instance.setCheckDigit(value);
            return this;
          }
          /**
           * <code>.com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.CheckDigit checkDigit = 2;</code>
           */
          public Builder setCheckDigit(
              com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.CheckDigit.Builder builderForValue) {
            copyOnWrite();
            instance.setCheckDigit(builderForValue.build());
            return this;
          }
          /**
           * <code>.com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.CheckDigit checkDigit = 2;</code>
           */
          public Builder mergeCheckDigit(com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.CheckDigit value) {
            copyOnWrite();
            instance.mergeCheckDigit(value);
            return this;
          }
          /**
           * <code>.com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.CheckDigit checkDigit = 2;</code>
           */
          public Builder clearCheckDigit() {
            copyOnWrite();
            instance.clearCheckDigit();
            return this;
          }

          /**
           * <code>repeated .com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.MRZRange mrzRange = 3;</code>
           */
          @java.lang.Override
          public java.util.List<com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.MRZRange> getMrzRangeList() {
            return java.util.Collections.unmodifiableList(
                instance.getMrzRangeList());
          }
          /**
           * <code>repeated .com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.MRZRange mrzRange = 3;</code>
           */
          @java.lang.Override
          public int getMrzRangeCount() {
            return instance.getMrzRangeCount();
          }
          /**
           * <code>repeated .com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.MRZRange mrzRange = 3;</code>
           */
          @java.lang.Override
          public com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.MRZRange getMrzRange(int index) {
            return instance.getMrzRange(index);
          }
          /**
           * <code>repeated .com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.MRZRange mrzRange = 3;</code>
           */
          public Builder setMrzRange(
              int index, com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.MRZRange value) {
            copyOnWrite();
            instance.setMrzRange(index, value);
            return this;
          }
          /**
           * <code>repeated .com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.MRZRange mrzRange = 3;</code>
           */
          public Builder setMrzRange(
              int index, com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.MRZRange.Builder builderForValue) {
            copyOnWrite();
            instance.setMrzRange(index, builderForValue.build());
            return this;
          }
          /**
           * <code>repeated .com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.MRZRange mrzRange = 3;</code>
           */
          public Builder addMrzRange(com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.MRZRange value) {
            copyOnWrite();
            instance.addMrzRange(value);
            return this;
          }
          /**
           * <code>repeated .com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.MRZRange mrzRange = 3;</code>
           */
          public Builder addMrzRange(
              int index, com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.MRZRange value) {
            copyOnWrite();
            instance.addMrzRange(index, value);
            return this;
          }
          /**
           * <code>repeated .com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.MRZRange mrzRange = 3;</code>
           */
          public Builder addMrzRange(
              com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.MRZRange.Builder builderForValue) {
            copyOnWrite();
            instance.addMrzRange(builderForValue.build());
            return this;
          }
          /**
           * <code>repeated .com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.MRZRange mrzRange = 3;</code>
           */
          public Builder addMrzRange(
              int index, com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.MRZRange.Builder builderForValue) {
            copyOnWrite();
            instance.addMrzRange(index, builderForValue.build());
            return this;
          }
          /**
           * <code>repeated .com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.MRZRange mrzRange = 3;</code>
           */
          public Builder addAllMrzRange(
              java.lang.Iterable<? extends com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.MRZRange> values) {
            copyOnWrite();
            instance.addAllMrzRange(values);
            return this;
          }
          /**
           * <code>repeated .com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.MRZRange mrzRange = 3;</code>
           */
          public Builder clearMrzRange() {
            copyOnWrite();
            instance.clearMrzRange();
            return this;
          }
          /**
           * <code>repeated .com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.OutputDocument.MRZCheck.Checksum.MRZRange mrzRange = 3;</code>
           */
          public Builder removeMrzRange(int index) {
            copyOnWrite();
            instance.removeMrzRange(index);
            return this;
          }
        }
        @java.lang.Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final java.lang.Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
          // Dispatches on the ordinal of the requested method.
          switch (method.ordinal()) {
            case 3: {
              return new Checksum();
            }
            case 4: {
              return new Builder();
            }
            case 2: {
              java.lang.Object[] objects = new java.lang.Object[] {
                "charsPerLine_",
                "checkDigit_",
                "mrzRange_",
                MRZRange.class,
              };
              java.lang.String info =
                  "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u000b\u0002" +
                  "\t\u0003\u001b";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 5: {
              return DEFAULT_INSTANCE;
            }
            case 6: {
              Parser<Checksum> parser = PARSER;
              if (parser == null) {
                synchronized (Checksum.class) {
                  parser = PARSER;
                  if (parser == null) {
                    parser =
                        new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


        private static final Checksum DEFAULT_INSTANCE;
        static {
          Checksum defaultInstance = new Checksum();
          DEFAULT_INSTANCE = defaultInstance;
          GeneratedMessageLite.registerDefaultInstance(
            Checksum.class, defaultInstance);
        }

        public static Checksum getDefaultInstance() {
          return DEFAULT_INSTANCE;
        }

        private static volatile Parser<Checksum> PARSER;

        public static Parser<Checksum> parser() {
          return DEFAULT_INSTANCE.getParserForType();
        }
      }

      private static volatile Parser<MRZCheck> PARSER;
    }
  }

}
