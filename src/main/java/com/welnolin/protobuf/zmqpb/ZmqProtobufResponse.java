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
  private ZmqProtobufResponse(){}
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }
  public interface SecurityCheckTargetOrBuilder extends
          MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();
    String getUuid();
    ByteString getUuidBytes();
    int getPage();
    @Override
    boolean isInitialized();
  }
  public static final class SecurityCheckTarget extends
          GeneratedMessageLite<SecurityCheckTarget, SecurityCheckTarget.Builder> implements
          SecurityCheckTargetOrBuilder {
    private SecurityCheckTarget(){
    }
    public static final int UUID_FIELD_NUMBER = 1;
    private String uuid_ = "";

    public String getUuid() {
      return uuid_;
    }

    public ByteString getUuidBytes() {
      return ByteString.copyFromUtf8(uuid_);
    }

    private void clearUuid() {

      uuid_ = getDefaultInstance().getUuid();
    }

    private void setUuid(
            String value) {
      value.getClass();

      uuid_ = value;
    }

    private void setUuidBytes(
            ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      uuid_ = value.toStringUtf8();
    }
    public static final int PAGE_FIELD_NUMBER = 2;
    private int page_;
    public int getPage() {
      return page_;
    }

    private void clearPage() {

      page_ = 0;
    }

    private void setPage(int value) {

      page_ = value;
    }

    public static SecurityCheckTarget parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static SecurityCheckTarget parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SecurityCheckTarget parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static SecurityCheckTarget parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SecurityCheckTarget parseFrom(InputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static SecurityCheckTarget parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SecurityCheckTarget parseFrom(CodedInputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static SecurityCheckTarget parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SecurityCheckTarget parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
      return  GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static SecurityCheckTarget parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SecurityCheckTarget parseDelimitedFrom(InputStream input)
            throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SecurityCheckTarget parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(SecurityCheckTarget prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    SecurityCheckTarget, Builder> implements
            SecurityCheckTargetOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public String getUuid() {
        return instance.getUuid();
      }

      public ByteString getUuidBytes() {
        return instance.getUuidBytes();
      }

      public Builder setUuid(
              String value) {
        copyOnWrite();
        instance.setUuid(value);
        return this;
      }

      public Builder clearUuid() {
        copyOnWrite();
        instance.clearUuid();
        return this;
      }

      public Builder setUuidBytes(
              ByteString value) {
        copyOnWrite();
        instance.setUuidBytes(value);
        return this;
      }

      public int getPage() {
        return instance.getPage();
      }

      public Builder setPage(int value) {
        copyOnWrite();
        instance.setPage(value);
        return this;
      }

      public Builder clearPage() {
        copyOnWrite();
        instance.clearPage();
        return this;
      }

    }

    // Operations requested by the protobuf runtime, selected by the ordinal of MethodToInvoke.
    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method.ordinal()) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2: {
          Object[] objects = new Object[] {
                  "uuid_",
                  "page_",
          };
          return newMessageInfo(DEFAULT_INSTANCE,
                  "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\u000b", objects);
        }
        case 3:
          return new SecurityCheckTarget();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6: {
          Parser<SecurityCheckTarget> parser = PARSER;
          if (parser == null) {
            synchronized (SecurityCheckTarget.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new DefaultInstanceBasedParser<SecurityCheckTarget>(
                                DEFAULT_INSTANCE);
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

    private static final SecurityCheckTarget DEFAULT_INSTANCE = new SecurityCheckTarget();
    static {
      GeneratedMessageLite.registerDefaultInstance(
              SecurityCheckTarget.class, DEFAULT_INSTANCE);
    }

    public static SecurityCheckTarget getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<SecurityCheckTarget> PARSER;

    public static Parser<SecurityCheckTarget> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
