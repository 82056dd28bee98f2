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
  public static final class DecodedField extends
      GeneratedMessageLite<
        DecodedField, DecodedField.Builder> implements DecodedFieldOrBuilder {
    private static volatile Parser<DecodedField> PARSER;
    private Object value_;

    public interface WordOrBuilder extends
        MessageLiteOrBuilder {

      @Override
      MessageLite getDefaultInstanceForType();

      /**
       * @return The word.
       */
      String getWord();
      /**
       * @return The bytes for word.
       */
      ByteString
          getWordBytes();

      /**
       * @return The enum numeric value on the wire for separator.
       */
      int getSeparatorValue();
      /**
       * @return The separator.
       */
      Word.Separator getSeparator();

      /**
       * @return The enum numeric value on the wire for truncation.
       */
      int getTruncationValue();
      /**
       * @return The truncation.
       */
      Word.Truncation getTruncation();

      @Override
      boolean isInitialized();
    }

    public interface TextFieldOrBuilder extends
        MessageLiteOrBuilder {

      @Override
      MessageLite getDefaultInstanceForType();

      /**
       * @return The value.
       */
      String getValue();
      /**
       * @return The bytes for value.
       */
      ByteString
          getValueBytes();

      @Override
      boolean isInitialized();
    }
    public static final class TextField extends
        GeneratedMessageLite<
          TextField, TextField.Builder> implements TextFieldOrBuilder {

      public static final class Builder extends
          GeneratedMessageLite.Builder<
            TextField, Builder> implements TextFieldOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);

        }


        /**
         * @return The value.
         */
        @Override
        public String getValue() {
          return instance.getValue();

        }

        /**
         * @return The bytes for value.
         */
        @Override
        public ByteString
            getValueBytes() {
          return instance.getValueBytes();

        }

        /**
         * @param value The value to set.
         * @return This builder for chaining.
         */
        public Builder setValue(
            String value) {
          copyOnWrite();
          instance.setValue(value);
          return this;

        }

        /**
         * @return This builder for chaining.
         */
        public Builder clearValue() {
          copyOnWrite();
          instance.clearValue();
          return this;

        }

        /**
         * @param value The bytes for value to set.
         * @return This builder for chaining.
         */
        public Builder setValueBytes(
            ByteString value) {
          copyOnWrite();
          instance.setValueBytes(value);
          return this;

        }

      }
      // Dispatches on the ordinal of the runtime's method kind.
      @Override
      protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method.ordinal()) {
          case 3: {
            return new TextField();
          }

          case 4: {
            return new Builder();
          }

          case 2: {
              Object[] objects = new Object[] {
                "value_",
              };
              String info =
                  "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0208";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }

          case 5: {
            return DEFAULT_INSTANCE;
          }

          case 6: {
            Parser<TextField> parser = PARSER;
            if (parser == null) {
              synchronized (TextField.class) {
                parser = PARSER;
                if (parser == null) {
                  PARSER =
                      parser =
                      new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                          DEFAULT_INSTANCE);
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


      private static volatile Parser<TextField> PARSER;
      public static final int VALUE_FIELD_NUMBER = 1;
      private static final TextField DEFAULT_INSTANCE = new TextField();
      private String value_ = "";

      private TextField() {}

      /**
       * @return The value.
       */
      @Override
      public String getValue() {
        return value_;

      }

      /**
       * @return The bytes for value.
       */
      @Override
      public ByteString
          getValueBytes() {
        return ByteString.copyFromUtf8(value_);

      }

      /**
       * @param value The value to set.
       */
      private void setValue(
          String value) {
        value.getClass();
        value_ = value;

      }

      private void clearValue() {

        value_ = getDefaultInstance().getValue();

      }

      /**
       * @param value The bytes for value to set.
       */
      private void setValueBytes(
          ByteString value) {
        checkByteStringIsUtf8(value);
        value_ = value.toStringUtf8();

      }


      public static TextField getDefaultInstance() {
        return DEFAULT_INSTANCE;

      }


      public static Parser<TextField> parser() {
        return DEFAULT_INSTANCE.getParserForType();

      }



      public static TextField parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);

      }



      public static TextField parseDelimitedFrom(InputStream input)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);

      }


      public static TextField parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);

      }


      public static TextField parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);

      }


      public static TextField parseFrom(ByteString data)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);

      }


      public static TextField parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);

      }


      public static TextField parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);

      }


      public static TextField parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);

      }


      public static TextField parseFrom(InputStream input)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);

      }


      public static TextField parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);

      }

      public static TextField parseFrom(CodedInputStream input)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);

      }

      public static TextField parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);

      }


      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();

      }

      public static Builder newBuilder(TextField prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);

      }
      static {
        registerDefaultInstance(TextField.class, DEFAULT_INSTANCE);

      }
    }
    public interface NamesFieldOrBuilder extends
        MessageLiteOrBuilder {

      @Override
      MessageLite getDefaultInstanceForType();

      /**
        * @return The expectAllNames.
        */
      boolean getExpectAllNames();

      List<Word>
          getValueList();
      Word getValue(int index);

      int getValueCount();

      @Override
      boolean isInitialized();

    }
    public static final class NamesField extends
        GeneratedMessageLite<
          NamesField, NamesField.Builder> implements NamesFieldOrBuilder {

      public static final class Builder extends
          GeneratedMessageLite.Builder<
            NamesField, Builder> implements NamesFieldOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);

        }


        /**
          * @return The expectAllNames.
          */
        @Override
        public boolean getExpectAllNames() {
          return instance.getExpectAllNames();

        }

        /**
          * @param value The expectAllNames to set.
          * @return This builder for chaining.
          */
        public Builder setExpectAllNames(
            boolean value) {
          copyOnWrite();
          instance.setExpectAllNames(value);
          return this;

        }

        /**
          * @return This builder for chaining.
          */
        public Builder clearExpectAllNames() {
          copyOnWrite();
          instance.clearExpectAllNames();
          return this;

        }

        @Override
        public List<Word>
            getValueList() {
          return Collections.unmodifiableList(
              instance.getValueList());

        }

        @Override
        public Word getValue(int index) {
          return instance.getValue(index);

        }

        @Override
        public int getValueCount() {
          return instance.getValueCount();

        }

        public Builder setValue(
            int index, Word value) {
          copyOnWrite();
          instance.setValue(index, value);
          return this;

        }

        public Builder setValue(
            int index, Word.Builder builderForValue) {
          copyOnWrite();
          instance.setValue(index,
              builderForValue.build());
          return this;

        }

        public Builder addValue(Word value) {
          copyOnWrite();
          instance.addValue(value);
          return this;

        }

        public Builder addValue(
            int index, Word value) {
          copyOnWrite();
          instance.addValue(index, value);
          return this;

        }

        public Builder addValue(
            Word.Builder builderForValue) {
          copyOnWrite();
          instance.addValue(builderForValue.build());
          return this;

        }

        public Builder addValue(
            int index, Word.Builder builderForValue) {
          copyOnWrite();
          instance.addValue(index,
              builderForValue.build());
          return this;

        }

        public Builder addAllValue(
            Iterable<? extends Word> values) {
          copyOnWrite();
          instance.addAllValue(values);
          return this;

        }

        public Builder clearValue() {
          copyOnWrite();
          instance.clearValue();
          return this;

        }

        public Builder removeValue(int index) {
          copyOnWrite();
          instance.removeValue(index);
          return this;

        }

      }
      // Dispatches on the ordinal of the runtime's method kind.
      @Override
      protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method.ordinal()) {
          case 3: {
            return new NamesField();
          }

          case 4: {
            return new Builder();
          }

          case 2: {
              Object[] objects = new Object[] {
                "value_",
                Word.class,
                "expectAllNames_",
              };
              String info =
                  "\0\u0002\0\0\u0001\u0002\u0002\0\u0001\0\u0001\u001b\u0002\u0007";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }

          case 5: {
            return DEFAULT_INSTANCE;
          }

          case 6: {
            Parser<NamesField> parser = PARSER;
            if (parser == null) {
              synchronized (NamesField.class) {
                parser = PARSER;
                if (parser == null) {
                  PARSER =
                      parser =
                      new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                          DEFAULT_INSTANCE);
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


      public static final int EXPECTALLNAMES_FIELD_NUMBER = 2;
      private static volatile Parser<NamesField> PARSER;
      private static final NamesField DEFAULT_INSTANCE = new NamesField();
      private boolean expectAllNames_;

      private NamesField() {}

      /**
        * @return The expectAllNames.
        */
      @Override
      public boolean getExpectAllNames() {
        return expectAllNames_;

      }

      /**
        * @param value The expectAllNames to set.
        */
      private void setExpectAllNames(boolean value) {

        expectAllNames_ = value;

      }

      private void clearExpectAllNames() {

        expectAllNames_ = false;

      }

      public static final int VALUE_FIELD_NUMBER = 1;
      private Internal.ProtobufList<Word> value_ = emptyProtobufList();
      @Override
      public List<Word> getValueList() {
        return value_;

      }

      public List<? extends WordOrBuilder>
          getValueOrBuilderList() {
        return value_;

      }

      @Override
      public int getValueCount() {
        return value_.size();

      }

      @Override
      public Word getValue(int index) {
        return value_.get(index);

      }

      public WordOrBuilder getValueOrBuilder(
          int index) {
        return value_.get(index);

      }

      private void ensureValueIsMutable() {
        Internal.ProtobufList<Word> tmp = value_;
        if (!tmp.isModifiable()) {
          value_ =
              mutableCopy(tmp);

        }

      }

      private void setValue(
          int index, Word value) {
        value.getClass();
        ensureValueIsMutable();
        value_.set(index, value);

      }

      private void addValue(Word value) {
        value.getClass();
        ensureValueIsMutable();
        value_.add(value);

      }

      private void addValue(
          int index, Word value) {
        value.getClass();
        ensureValueIsMutable();
        value_.add(index, value);

      }

      private void addAllValue(
          Iterable<? extends Word> values) {
        ensureValueIsMutable();
        AbstractMessageLite.addAll(
            values, value_);

      }

      private void clearValue() {
        value_ = emptyProtobufList();

      }

      private void removeValue(int index) {
        ensureValueIsMutable();
        value_.remove(index);

      }


      public static NamesField getDefaultInstance() {
        return DEFAULT_INSTANCE;

      }


      public static Parser<NamesField> parser() {
        return DEFAULT_INSTANCE.getParserForType();

      }



      public static NamesField parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);

      }



      public static NamesField parseDelimitedFrom(InputStream input)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);

      }


      public static NamesField parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);

      }


      public static NamesField parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);

      }


      public static NamesField parseFrom(ByteString data)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);

      }


      public static NamesField parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);

      }


      public static NamesField parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);

      }


      public static NamesField parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);

      }


      public static NamesField parseFrom(InputStream input)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);

      }


      public static NamesField parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);

      }

      public static NamesField parseFrom(CodedInputStream input)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);

      }

      public static NamesField parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);

      }


      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();

      }
      public static Builder newBuilder(NamesField prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);

      }
      static {
        registerDefaultInstance(NamesField.class, DEFAULT_INSTANCE);

      }
    }

  }

}
