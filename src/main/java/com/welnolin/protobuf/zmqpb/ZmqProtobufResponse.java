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
import java.util.Objects;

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
    boolean isInitialized();}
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
      }}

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
    }}

    public interface SecurityCheckOrBuilder extends MessageLiteOrBuilder {
        String getControlDescription();

        ByteString getControlDescriptionBytes();

        @Override // com.google.protobuf.MessageLiteOrBuilder
        MessageLite getDefaultInstanceForType();

        String getOldValue();

        ByteString getOldValueBytes();

        String getPrettyName();

        ByteString getPrettyNameBytes();

        String getResultExplanation();

        ByteString getResultExplanationBytes();

        double getScores(int index);

        int getScoresCount();

        List<Double> getScoresList();

        SecurityCheckTarget getTarget(int index);

        int getTargetCount();

        List<SecurityCheckTarget> getTargetList();

        String getType();

        ByteString getTypeBytes();

        CheckStatus getValue();

        int getValueValue();

        @Override // com.google.protobuf.MessageLiteOrBuilder
        boolean isInitialized();}

    public static final class SecurityCheck extends GeneratedMessageLite<SecurityCheck, SecurityCheck.Builder> implements SecurityCheckOrBuilder {
        public static final int CONTROL_DESCRIPTION_FIELD_NUMBER = 4;
        private static final SecurityCheck DEFAULT_INSTANCE = new SecurityCheck();
        public static final int OLD_VALUE_FIELD_NUMBER = 2;
        private static volatile Parser<SecurityCheck> PARSER = null;
        public static final int PRETTY_NAME_FIELD_NUMBER = 7;
        public static final int RESULT_EXPLANATION_FIELD_NUMBER = 5;
        public static final int SCORES_FIELD_NUMBER = 8;
        public static final int TARGET_FIELD_NUMBER = 3;
        public static final int TYPE_FIELD_NUMBER = 1;
        public static final int VALUE_FIELD_NUMBER = 9;
        private int value_;
        private Internal.DoubleList scores_ = GeneratedMessageLite.emptyDoubleList();
        private int scoresMemoizedSerializedSize = -1;
        private String type_ = "";
        private String oldValue_ = "";
        private Internal.ProtobufList<SecurityCheckTarget> target_ = GeneratedMessageLite.emptyProtobufList();
        private String controlDescription_ = "";
        private String resultExplanation_ = "";
        private String prettyName_ = "";

        public static final class Builder extends GeneratedMessageLite.Builder<SecurityCheck, Builder> implements SecurityCheckOrBuilder {
            private Builder() {
                super(SecurityCheck.DEFAULT_INSTANCE);
            }

            public Builder addAllScores(Iterable<? extends Double> iterable) {
                copyOnWrite();
                ((SecurityCheck) this.instance).addAllScores(iterable);
                return this;
            }

            public Builder addAllTarget(Iterable<? extends SecurityCheckTarget> iterable) {
                copyOnWrite();
                ((SecurityCheck) this.instance).addAllTarget(iterable);
                return this;
            }

            public Builder addScores(double d) {
                copyOnWrite();
                ((SecurityCheck) this.instance).addScores(d);
                return this;
            }

            public Builder addTarget(SecurityCheckTarget securityCheckTarget) {
                copyOnWrite();
                ((SecurityCheck) this.instance).addTarget(securityCheckTarget);
                return this;
            }

            public Builder clearControlDescription() {
                copyOnWrite();
                ((SecurityCheck) this.instance).clearControlDescription();
                return this;
            }

            public Builder clearOldValue() {
                copyOnWrite();
                ((SecurityCheck) this.instance).clearOldValue();
                return this;
            }

            public Builder clearPrettyName() {
                copyOnWrite();
                ((SecurityCheck) this.instance).clearPrettyName();
                return this;
            }

            public Builder clearResultExplanation() {
                copyOnWrite();
                ((SecurityCheck) this.instance).clearResultExplanation();
                return this;
            }

            public Builder clearScores() {
                copyOnWrite();
                ((SecurityCheck) this.instance).clearScores();
                return this;
            }

            public Builder clearTarget() {
                copyOnWrite();
                ((SecurityCheck) this.instance).clearTarget();
                return this;
            }

            public Builder clearType() {
                copyOnWrite();
                ((SecurityCheck) this.instance).clearType();
                return this;
            }

            public Builder clearValue() {
                copyOnWrite();
                ((SecurityCheck) this.instance).clearValue();
                return this;
            }

            @Override // com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.SecurityCheckOrBuilder
            public String getControlDescription() {
                return this.instance.getControlDescription();
            }

            @Override // com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.SecurityCheckOrBuilder
            public ByteString getControlDescriptionBytes() {
                return this.instance.getControlDescriptionBytes();
            }

            @Override // com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.SecurityCheckOrBuilder
            public String getOldValue() {
                return this.instance.getOldValue();
            }

            @Override // com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.SecurityCheckOrBuilder
            public ByteString getOldValueBytes() {
                return this.instance.getOldValueBytes();
            }

            @Override // com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.SecurityCheckOrBuilder
            public String getPrettyName() {
                return this.instance.getPrettyName();
            }

            @Override // com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.SecurityCheckOrBuilder
            public ByteString getPrettyNameBytes() {
                return this.instance.getPrettyNameBytes();
            }

            @Override // com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.SecurityCheckOrBuilder
            public String getResultExplanation() {
                return this.instance.getResultExplanation();
            }

            @Override // com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.SecurityCheckOrBuilder
            public ByteString getResultExplanationBytes() {
                return this.instance.getResultExplanationBytes();
            }

            @Override // com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.SecurityCheckOrBuilder
            public double getScores(int index) {
                return this.instance.getScores(index);
            }

            @Override // com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.SecurityCheckOrBuilder
            public int getScoresCount() {
                return this.instance.getScoresCount();
            }

            @Override // com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.SecurityCheckOrBuilder
            public List<Double> getScoresList() {
                return Collections.unmodifiableList(((SecurityCheck) this.instance).getScoresList());
            }

            @Override // com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.SecurityCheckOrBuilder
            public SecurityCheckTarget getTarget(int index) {
                return this.instance.getTarget(index);
            }

            @Override // com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.SecurityCheckOrBuilder
            public int getTargetCount() {
                return this.instance.getTargetCount();
            }

            @Override // com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.SecurityCheckOrBuilder
            public List<SecurityCheckTarget> getTargetList() {
                return Collections.unmodifiableList(((SecurityCheck) this.instance).getTargetList());
            }

            @Override // com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.SecurityCheckOrBuilder
            public String getType() {
                return this.instance.getType();
            }

            @Override // com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.SecurityCheckOrBuilder
            public ByteString getTypeBytes() {
                return this.instance.getTypeBytes();
            }

            @Override // com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.SecurityCheckOrBuilder
            public CheckStatus getValue() {
                return this.instance.getValue();
            }

            @Override // com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.SecurityCheckOrBuilder
            public int getValueValue() {
                return this.instance.getValueValue();
            }

            public Builder removeTarget(int index) {
                copyOnWrite();
                ((SecurityCheck) this.instance).removeTarget(index);
                return this;
            }

            public Builder setControlDescription(String str) {
                copyOnWrite();
                ((SecurityCheck) this.instance).setControlDescription(str);
                return this;
            }

            public Builder setControlDescriptionBytes(ByteString bytes) {
                copyOnWrite();
                ((SecurityCheck) this.instance).setControlDescriptionBytes(bytes);
                return this;
            }

            public Builder setOldValue(String str) {
                copyOnWrite();
                ((SecurityCheck) this.instance).setOldValue(str);
                return this;
            }

            public Builder setOldValueBytes(ByteString bytes) {
                copyOnWrite();
                ((SecurityCheck) this.instance).setOldValueBytes(bytes);
                return this;
            }

            public Builder setPrettyName(String str) {
                copyOnWrite();
                ((SecurityCheck) this.instance).setPrettyName(str);
                return this;
            }

            public Builder setPrettyNameBytes(ByteString bytes) {
                copyOnWrite();
                ((SecurityCheck) this.instance).setPrettyNameBytes(bytes);
                return this;
            }

            public Builder setResultExplanation(String str) {
                copyOnWrite();
                ((SecurityCheck) this.instance).setResultExplanation(str);
                return this;
            }

            public Builder setResultExplanationBytes(ByteString bytes) {
                copyOnWrite();
                ((SecurityCheck) this.instance).setResultExplanationBytes(bytes);
                return this;
            }

            public Builder setScores(int index, double d) {
                copyOnWrite();
                ((SecurityCheck) this.instance).setScores(index, d);
                return this;
            }

            public Builder setTarget(int index, SecurityCheckTarget securityCheckTarget) {
                copyOnWrite();
                ((SecurityCheck) this.instance).setTarget(index, securityCheckTarget);
                return this;
            }

            public Builder setType(String str) {
                copyOnWrite();
                ((SecurityCheck) this.instance).setType(str);
                return this;
            }

            public Builder setTypeBytes(ByteString bytes) {
                copyOnWrite();
                ((SecurityCheck) this.instance).setTypeBytes(bytes);
                return this;
            }

            public Builder setValue(CheckStatus checkStatus) {
                copyOnWrite();
                ((SecurityCheck) this.instance).setValue(checkStatus);
                return this;
            }

            public Builder setValueValue(int index) {
                copyOnWrite();
                ((SecurityCheck) this.instance).setValueValue(index);
                return this;
            }

            public Builder addTarget(int index, SecurityCheckTarget securityCheckTarget) {
                copyOnWrite();
                ((SecurityCheck) this.instance).addTarget(index, securityCheckTarget);
                return this;
            }

            public Builder setTarget(int index, SecurityCheckTarget.Builder builder) {
                copyOnWrite();
                ((SecurityCheck) this.instance).setTarget(index, builder.build());
                return this;
            }

            public Builder addTarget(SecurityCheckTarget.Builder builder) {
                copyOnWrite();
                ((SecurityCheck) this.instance).addTarget(builder.build());
                return this;
            }

            public Builder addTarget(int index, SecurityCheckTarget.Builder builder) {
                copyOnWrite();
                ((SecurityCheck) this.instance).addTarget(index, builder.build());
                return this;
            }}

        static {
            GeneratedMessageLite.registerDefaultInstance(SecurityCheck.class, DEFAULT_INSTANCE);
        }

        private SecurityCheck() {
        }

        private void addAllScores(Iterable<? extends Double> iterable) {
            ensureScoresIsMutable();
            AbstractMessageLite.addAll(iterable, this.scores_);
        }

        private void addAllTarget(Iterable<? extends SecurityCheckTarget> iterable) {
            ensureTargetIsMutable();
            AbstractMessageLite.addAll(iterable, this.target_);
        }

        private void addScores(double d) {
            ensureScoresIsMutable();
            this.scores_.addDouble(d);
        }

        private void addTarget(SecurityCheckTarget securityCheckTarget) {
            securityCheckTarget.getClass();
            ensureTargetIsMutable();
            this.target_.add(securityCheckTarget);
        }

        private void clearControlDescription() {
            this.controlDescription_ = getDefaultInstance().getControlDescription();
        }

        private void clearOldValue() {
            this.oldValue_ = getDefaultInstance().getOldValue();
        }

        private void clearPrettyName() {
            this.prettyName_ = getDefaultInstance().getPrettyName();
        }

        private void clearResultExplanation() {
            this.resultExplanation_ = getDefaultInstance().getResultExplanation();
        }

        private void clearScores() {
            this.scores_ = GeneratedMessageLite.emptyDoubleList();
        }

        private void clearTarget() {
            this.target_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void clearType() {
            this.type_ = getDefaultInstance().getType();
        }

        private void clearValue() {
            this.value_ = 0;
        }

        private void ensureScoresIsMutable() {
            Internal.DoubleList scores = this.scores_;
            if (!scores.isModifiable()) {
                this.scores_ = GeneratedMessageLite.mutableCopy(scores);
            }
        }

        private void ensureTargetIsMutable() {
            Internal.ProtobufList<SecurityCheckTarget> target = this.target_;
            if (!target.isModifiable()) {
                this.target_ = GeneratedMessageLite.mutableCopy(target);
            }
        }

        public static SecurityCheck getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static SecurityCheck parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static SecurityCheck parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Parser<SecurityCheck> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void removeTarget(int index) {
            ensureTargetIsMutable();
            this.target_.remove(index);
        }

        private void setControlDescription(String str) {
            str.getClass();
            this.controlDescription_ = str;
        }

        private void setControlDescriptionBytes(ByteString bytes) {
            AbstractMessageLite.checkByteStringIsUtf8(bytes);
            this.controlDescription_ = bytes.toStringUtf8();
        }

        private void setOldValue(String str) {
            str.getClass();
            this.oldValue_ = str;
        }

        private void setOldValueBytes(ByteString bytes) {
            AbstractMessageLite.checkByteStringIsUtf8(bytes);
            this.oldValue_ = bytes.toStringUtf8();
        }

        private void setPrettyName(String str) {
            str.getClass();
            this.prettyName_ = str;
        }

        private void setPrettyNameBytes(ByteString bytes) {
            AbstractMessageLite.checkByteStringIsUtf8(bytes);
            this.prettyName_ = bytes.toStringUtf8();
        }

        private void setResultExplanation(String str) {
            str.getClass();
            this.resultExplanation_ = str;
        }

        private void setResultExplanationBytes(ByteString bytes) {
            AbstractMessageLite.checkByteStringIsUtf8(bytes);
            this.resultExplanation_ = bytes.toStringUtf8();
        }

        private void setScores(int index, double d) {
            ensureScoresIsMutable();
            this.scores_.setDouble(index, d);
        }

        private void setTarget(int index, SecurityCheckTarget securityCheckTarget) {
            securityCheckTarget.getClass();
            ensureTargetIsMutable();
            this.target_.set(index, securityCheckTarget);
        }

        private void setType(String str) {
            str.getClass();
            this.type_ = str;
        }

        private void setTypeBytes(ByteString bytes) {
            AbstractMessageLite.checkByteStringIsUtf8(bytes);
            this.type_ = bytes.toStringUtf8();
        }

        private void setValue(CheckStatus checkStatus) {
            this.value_ = checkStatus.getNumber();
        }

        private void setValueValue(int index) {
            this.value_ = index;
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            // dispatches on the ordinal of the requested operation
            switch (method.ordinal()) {
                case 3:
                    return new SecurityCheck();
                case 4:
                    return new Builder();
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0000\u0001\t\b\u0000\u0002\u0000\u0001\u0208\u0002\u0208\u0003\u001b\u0004\u0208\u0005\u0208\u0007\u0208\b#\t\f", new Object[]{"type_", "oldValue_", "target_", SecurityCheckTarget.class, "controlDescription_", "resultExplanation_", "prettyName_", "scores_", "value_"});
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<SecurityCheck> parser = PARSER;
                    if (parser == null) {
                        synchronized (SecurityCheck.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override // com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.SecurityCheckOrBuilder
        public String getControlDescription() {
            return this.controlDescription_;
        }

        @Override // com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.SecurityCheckOrBuilder
        public ByteString getControlDescriptionBytes() {
            return ByteString.copyFromUtf8(this.controlDescription_);
        }

        @Override // com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.SecurityCheckOrBuilder
        public String getOldValue() {
            return this.oldValue_;
        }

        @Override // com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.SecurityCheckOrBuilder
        public ByteString getOldValueBytes() {
            return ByteString.copyFromUtf8(this.oldValue_);
        }

        @Override // com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.SecurityCheckOrBuilder
        public String getPrettyName() {
            return this.prettyName_;
        }

        @Override // com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.SecurityCheckOrBuilder
        public ByteString getPrettyNameBytes() {
            return ByteString.copyFromUtf8(this.prettyName_);
        }

        @Override // com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.SecurityCheckOrBuilder
        public String getResultExplanation() {
            return this.resultExplanation_;
        }

        @Override // com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.SecurityCheckOrBuilder
        public ByteString getResultExplanationBytes() {
            return ByteString.copyFromUtf8(this.resultExplanation_);
        }

        @Override // com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.SecurityCheckOrBuilder
        public double getScores(int index) {
            return this.scores_.getDouble(index);
        }

        @Override // com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.SecurityCheckOrBuilder
        public int getScoresCount() {
            return this.scores_.size();
        }

        @Override // com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.SecurityCheckOrBuilder
        public List<Double> getScoresList() {
            return this.scores_;
        }

        @Override // com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.SecurityCheckOrBuilder
        public SecurityCheckTarget getTarget(int index) {
            return this.target_.get(index);
        }

        @Override // com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.SecurityCheckOrBuilder
        public int getTargetCount() {
            return this.target_.size();
        }

        @Override // com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.SecurityCheckOrBuilder
        public List<SecurityCheckTarget> getTargetList() {
            return this.target_;
        }

        public SecurityCheckTargetOrBuilder getTargetOrBuilder(int index) {
            return this.target_.get(index);
        }

        public List<? extends SecurityCheckTargetOrBuilder> getTargetOrBuilderList() {
            return this.target_;
        }

        @Override // com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.SecurityCheckOrBuilder
        public String getType() {
            return this.type_;
        }

        @Override // com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.SecurityCheckOrBuilder
        public ByteString getTypeBytes() {
            return ByteString.copyFromUtf8(this.type_);
        }

        @Override // com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.SecurityCheckOrBuilder
        public CheckStatus getValue() {
            CheckStatus forNumber = CheckStatus.forNumber(this.value_);
            return forNumber == null ? CheckStatus.UNRECOGNIZED : forNumber;
        }

        @Override // com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.SecurityCheckOrBuilder
        public int getValueValue() {
            return this.value_;
        }

        public static Builder newBuilder(SecurityCheck securityCheck) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(securityCheck);
        }

        public static SecurityCheck parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static SecurityCheck parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        private void addTarget(int index, SecurityCheckTarget securityCheckTarget) {
            securityCheckTarget.getClass();
            ensureTargetIsMutable();
            this.target_.add(index, securityCheckTarget);
        }

        public static SecurityCheck parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static SecurityCheck parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
        }

        public static SecurityCheck parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SecurityCheck parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SecurityCheck parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static SecurityCheck parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static SecurityCheck parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SecurityCheck parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }}
    /**
     * <pre>
     * Field contains information about the value of one field
     * </pre>
     */
    public static final class FieldV2 extends
            GeneratedMessageLite<ZmqProtobufResponse.FieldV2, ZmqProtobufResponse.FieldV2.Builder> implements
            ZmqProtobufResponse.FieldV2OrBuilder {
        private ZmqProtobufResponse.DecodedField value_;
        public static final int VALUE_FIELD_NUMBER = 2;
        public static final int SOURCES_FIELD_NUMBER = 3;
        public static final int KEY_FIELD_NUMBER = 1;
        private static volatile Parser<FieldV2> PARSER;

        private FieldV2() {
        }

        public static final class SourceField extends
                GeneratedMessageLite<ZmqProtobufResponse.FieldV2.SourceField, ZmqProtobufResponse.FieldV2.SourceField.Builder> implements
                ZmqProtobufResponse.FieldV2.SourceFieldOrBuilder {
            private ZmqProtobufResponse.DecodedField field_;
            public static final int FIELD_FIELD_NUMBER = 1;
            public static final int SOURCETYPE_FIELD_NUMBER = 10;
            private int sourcetype_;
            public static final int PAGE_FIELD_NUMBER = 11;
            private int page_;

            private SourceField() {
            }

            @Override
            public int getSourcetypeValue() {
                return sourcetype_;
            }

            private void clearSourcetype() {
                sourcetype_ = 0;
            }

            private void setSourcetypeValue(int sourcetype) {
                this.sourcetype_ = sourcetype;
            }

            private void setPage(int page) {
                this.page_ = page;
            }

            private void clearField() {
                field_ = null;
            }

            /**
             * <pre>
             * Decoded value
             * </pre>
             *
             * <code>.DecodedField field = 1;</code>
             */
            @Override
            public ZmqProtobufResponse.DecodedField getField() {
                return field_ == null ? ZmqProtobufResponse.DecodedField.getDefaultInstance() : field_;
            }

            /**
             * <pre>
             * Decoded value
             * </pre>
             *
             * <code>.DecodedField field = 1;</code>
             */
            private void setField(ZmqProtobufResponse.DecodedField value) {
                value.getClass();
                field_ = value;
            }

            private void mergeField(ZmqProtobufResponse.DecodedField value) {
                value.getClass();
                if (field_ != null &&
                        field_ != ZmqProtobufResponse.DecodedField.getDefaultInstance()) {
                    field_ =
                            ZmqProtobufResponse.DecodedField.newBuilder(field_).mergeFrom(value).buildPartial();
                } else {
                    field_ = value;
                }
            }

            /**
             * <pre>
             * Decoded value
             * </pre>
             *
             * <code>.DecodedField field = 1;</code>
             */
            @Override
            public boolean hasField() {
                return field_ != null;
            }

            @Override
            public SourceType getSourcetype() {
                SourceType result = SourceType.forNumber(sourcetype_);
                return result == null ? SourceType.UNRECOGNIZED : result;
            }

            private void setSourcetype(SourceType value) {
                sourcetype_ = value.getNumber();
            }

            private void clearPage() {
                page_ = 0;
            }

            @Override
            public int getPage() {
                return page_;
            }

            public static final class Builder extends
                    GeneratedMessageLite.Builder<ZmqProtobufResponse.FieldV2.SourceField, Builder> implements
                    ZmqProtobufResponse.FieldV2.SourceFieldOrBuilder {
                // Construct using ZmqProtobufResponse.FieldV2.SourceField.newBuilder()
                private Builder() {
                    super(SourceField.DEFAULT_INSTANCE);
                }

                @Override
                public ZmqProtobufResponse.DecodedField getField() {
                    return instance.getField();
                }

                @Override
                public boolean hasField() {
                    return instance.hasField();
                }

                public Builder setField(ZmqProtobufResponse.DecodedField value) {
                    copyOnWrite();
                    instance.setField(value);
                    return this;
                }

                public Builder setField(ZmqProtobufResponse.DecodedField.Builder builderForValue) {
                    copyOnWrite();
                    instance.setField(builderForValue.build());
                    return this;
                }

                public Builder mergeField(ZmqProtobufResponse.DecodedField value) {
                    copyOnWrite();
                    instance.mergeField(value);
                    return this;
                }

                public Builder clearField() {
                    copyOnWrite();
                    instance.clearField();
                    return this;
                }

                @Override
                public int getSourcetypeValue() {
                    return instance.getSourcetypeValue();
                }

                public Builder setSourcetypeValue(int value) {
                    copyOnWrite();
                    instance.setSourcetypeValue(value);
                    return this;
                }

                @Override
                public SourceType getSourcetype() {
                    return instance.getSourcetype();
                }

                public Builder setSourcetype(SourceType value) {
                    copyOnWrite();
                    instance.setSourcetype(value);
                    return this;
                }

                public Builder clearSourcetype() {
                    copyOnWrite();
                    instance.clearSourcetype();
                    return this;
                }

                @Override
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
                }}

            @Override
            @SuppressWarnings({"unchecked", "fallthrough"})
            protected final Object dynamicMethod(
                    GeneratedMessageLite.MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new SourceField();
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[]{
                                "field_",
                                "sourcetype_",
                                "page_",
                        };
                        String info =
                                "\u0000\u0003\u0000\u0000\u0001\u000b\u0003\u0000\u0000\u0000\u0001\t\n"
                                        + "\f\u000b\u0004";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        Parser<SourceField> parser = PARSER;
                        if (parser == null) {
                            synchronized (SourceField.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new DefaultInstanceBasedParser<SourceField>(
                                                    DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                    case GET_MEMOIZED_IS_INITIALIZED: {
                        return (byte) 1;
                    }
                    case SET_MEMOIZED_IS_INITIALIZED: {
                        return null;
                    }
                }
                throw new UnsupportedOperationException();
            }

            private static final SourceField DEFAULT_INSTANCE;

            static {
                DEFAULT_INSTANCE = new SourceField();
                GeneratedMessageLite.registerDefaultInstance(
                        FieldV2.SourceField.class, DEFAULT_INSTANCE);
            }

            public static ZmqProtobufResponse.FieldV2.SourceField getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile Parser<ZmqProtobufResponse.FieldV2.SourceField> PARSER;

            public static SourceField parseFrom(
                    ByteString data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static SourceField parseFrom(
                    ByteString data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static SourceField parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static SourceField parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static SourceField parseFrom(InputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }
            public static SourceField parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static SourceField parseDelimitedFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static SourceField parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static SourceField parseFrom(
                    CodedInputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }
            public static SourceField parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static SourceField parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static SourceField parseFrom(
                    ByteBuffer data,
                    ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public static Builder newBuilder(SourceField prototype) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            public static Parser<SourceField> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }}


        public interface SourceFieldOrBuilder extends MessageLiteOrBuilder {

            @Override
            MessageLite getDefaultInstanceForType();

            /**
             * <pre>
             * Decoded value
             * </pre>
             *
             * <code>.DecodedField field = 1;</code>
             */
            ZmqProtobufResponse.DecodedField getField();

            int getPage();

            SourceType getSourcetype();

            int getSourcetypeValue();

            boolean hasField();

            @Override
            boolean isInitialized();}

        private void clearValue() {
            value_ = null;
        }

        /**
         * <pre>
         * Decoded value
         * </pre>
         *
         * <code>.DecodedField value = 2;</code>
         */
        public ZmqProtobufResponse.DecodedField getValue() {
            return value_ == null ? ZmqProtobufResponse.DecodedField.getDefaultInstance() : value_;
        }

        /**
         * <pre>
         * Decoded value
         * </pre>
         *
         * <code>.DecodedField value = 2;</code>
         */
        public boolean hasValue() {
            return value_ != null;
        }

        /**
         * <pre>
         * Decoded value
         * </pre>
         *
         * <code>.DecodedField value = 2;</code>
         */
        private void setValue(ZmqProtobufResponse.DecodedField value) {
            value.getClass();
            value_ = value;
        }


        private void mergeValue(ZmqProtobufResponse.DecodedField value) {
            value.getClass();
            if (value_ != null &&
                    value_ != ZmqProtobufResponse.DecodedField.getDefaultInstance()) {
                value_ =
                        ZmqProtobufResponse.DecodedField.newBuilder(value_).mergeFrom(value).buildPartial();
            } else {
                value_ = value;
            }
        }
        private Internal.ProtobufList<FieldV2.SourceField> sources_ =
                emptyProtobufList();

        /**
         * <pre>
         * Where this field value comes from
         * </pre>
         */
        public List<FieldV2.SourceField> getSourcesList() {
            return sources_;
        }

        /**
         * <pre>
         * Where this field value comes from
         * </pre>
         */
        public List<? extends FieldV2.SourceFieldOrBuilder>
        getSourcesOrBuilderList() {
            return sources_;
        }

        /**
         * <pre>
         * Where this field value comes from
         * </pre>
         */
        public int getSourcesCount() {
            return sources_.size();
        }

        /**
         * <pre>
         * Where this field value comes from
         * </pre>
         */
        public FieldV2.SourceField getSources(int index) {
            return sources_.get(index);
        }

        /**
         * <pre>
         * Where this field value comes from
         * </pre>
         */
        public FieldV2.SourceFieldOrBuilder getSourcesOrBuilder(
                int index) {
            return sources_.get(index);
        }

        private void ensureSourcesIsMutable() {
            Internal.ProtobufList<FieldV2.SourceField> tmp = sources_;
            if (!tmp.isModifiable()) {
                sources_ = mutableCopy(tmp);
            }
        }

        /**
         * <pre>
         * Where this field value comes from
         * </pre>
         */
        private void setSources(
                int index, FieldV2.SourceField value) {
            value.getClass();
            ensureSourcesIsMutable();
            sources_.set(index, value);
        }

        /**
         * <pre>
         * Where this field value comes from
         * </pre>
         */
        private void addSources(FieldV2.SourceField value) {
            value.getClass();
            ensureSourcesIsMutable();
            sources_.add(value);
        }

        /**
         * <pre>
         * Where this field value comes from
         * </pre>
         */
        private void addSources(
                int index, FieldV2.SourceField value) {
            value.getClass();
            ensureSourcesIsMutable();
            sources_.add(index, value);
        }

        /**
         * <pre>
         * Where this field value comes from
         * </pre>
         */
        private void addAllSources(
                Iterable<? extends FieldV2.SourceField> values) {
            ensureSourcesIsMutable();
            AbstractMessageLite.addAll(values, sources_);
        }

        /**
         * <pre>
         * Where this field value comes from
         * </pre>
         */
        private void clearSources() {
            sources_ = emptyProtobufList();
        }

        /**
         * <pre>
         * Where this field value comes from
         * </pre>
         */
        private void removeSources(int index) {
            ensureSourcesIsMutable();
            sources_.remove(index);
        }

        private String key_ = "";

        /**
         * <pre>
         * Field key
         * </pre>
         *
         * <code>string key = 1;</code>
         */
        public String getKey() {
            return key_;
        }

        /**
         * <pre>
         * Field key
         * </pre>
         *
         * <code>string key = 1;</code>
         */
        public ByteString
        getKeyBytes() {
            return ByteString.copyFromUtf8(key_);
        }

        /**
         * <pre>
         * Field key
         * </pre>
         *
         * <code>string key = 1;</code>
         */
        private void setKey(
                String value) {
            value.getClass();
            key_ = value;
        }

        /**
         * <pre>
         * Field key
         * </pre>
         *
         * <code>string key = 1;</code>
         */
        private void clearKey() {
            key_ = getDefaultInstance().getKey();
        }

        /**
         * <pre>
         * Field key
         * </pre>
         *
         * <code>string key = 1;</code>
         */
        private void setKeyBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            key_ = value.toStringUtf8();
        }

        /**
         * <pre>
         * Field contains information about the value of one field
         * </pre>
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<ZmqProtobufResponse.FieldV2, Builder> implements
                ZmqProtobufResponse.FieldV2OrBuilder {
            // Construct using ZmqProtobufResponse.FieldV2.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * Decoded value
             * </pre>
             *
             * <code>.DecodedField value = 2;</code>
             */
            @Override
            public ZmqProtobufResponse.DecodedField getValue() {
                return instance.getValue();
            }

            /**
             * <pre>
             * Decoded value
             * </pre>
             *
             * <code>.DecodedField value = 2;</code>
             */
            public Builder setValue(ZmqProtobufResponse.DecodedField value) {
                copyOnWrite();
                instance.setValue(value);
                return this;
            }

            /**
             * <pre>
             * Decoded value
             * </pre>
             *
             * <code>.DecodedField value = 2;</code>
             */
            public Builder setValue(ZmqProtobufResponse.DecodedField.Builder builderForValue) {
                copyOnWrite();
                instance.setValue(builderForValue.build());
                return this;
            }

            /**
             * <pre>
             * Decoded value
             * </pre>
             *
             * <code>.DecodedField value = 2;</code>
             */
            public Builder mergeValue(ZmqProtobufResponse.DecodedField value) {
                copyOnWrite();
                instance.mergeValue(value);
                return this;
            }

            /**
             * <pre>
             * Decoded value
             * </pre>
             *
             * <code>.DecodedField value = 2;</code>
             */
            @Override
            public boolean hasValue() {
                return instance.hasValue();
            }

            /**
             * <pre>
             * Decoded value
             * </pre>
             *
             * <code>.DecodedField value = 2;</code>
             */
            public Builder clearValue() {
                copyOnWrite();
                instance.clearValue();
                return this;
            }

            /**
             * <pre>
             * Where this field value comes from
             * </pre>
             */
            @Override
            public List<FieldV2.SourceField> getSourcesList() {
                return java.util.Collections.unmodifiableList(
                        instance.getSourcesList());
            }

            /**
             * <pre>
             * Where this field value comes from
             * </pre>
             */
            @Override
            public int getSourcesCount() {
                return instance.getSourcesCount();
            }
            /**
             * <pre>
             * Where this field value comes from
             * </pre>
             */
            @Override
            public FieldV2.SourceField getSources(int index) {
                return instance.getSources(index);
            }
            /**
             * <pre>
             * Where this field value comes from
             * </pre>
             */
            public Builder setSources(
                    int index, FieldV2.SourceField value) {
                copyOnWrite();
                instance.setSources(index, value);
                return this;
            }

            /**
             * <pre>
             * Where this field value comes from
             * </pre>
             */
            public Builder setSources(
                    int index, FieldV2.SourceField.Builder builderForValue) {
                copyOnWrite();
                instance.setSources(index, builderForValue.build());
                return this;
            }
            /**
             * <pre>
             * Where this field value comes from
             * </pre>
             */
            public Builder addSources(FieldV2.SourceField value) {
                copyOnWrite();
                instance.addSources(value);
                return this;
            }
            /**
             * <pre>
             * Where this field value comes from
             * </pre>
             */
            public Builder addSources(
                    int index, FieldV2.SourceField value) {
                copyOnWrite();
                instance.addSources(index, value);
                return this;
            }
            /**
             * <pre>
             * Where this field value comes from
             * </pre>
             */
            public Builder addSources(
                    FieldV2.SourceField.Builder builderForValue) {
                copyOnWrite();
                instance.addSources(builderForValue.build());
                return this;
            }
            /**
             * <pre>
             * Where this field value comes from
             * </pre>
             */
            public Builder addSources(
                    int index, FieldV2.SourceField.Builder builderForValue) {
                copyOnWrite();
                instance.addSources(index, builderForValue.build());
                return this;
            }
            /**
             * <pre>
             * Where this field value comes from
             * </pre>
             */
            public Builder addAllSources(
                    Iterable<? extends FieldV2.SourceField> values) {
                copyOnWrite();
                instance.addAllSources(values);
                return this;
            }
            /**
             * <pre>
             * Where this field value comes from
             * </pre>
             */
            public Builder clearSources() {
                copyOnWrite();
                instance.clearSources();
                return this;
            }
            /**
             * <pre>
             * Where this field value comes from
             * </pre>
             */
            public Builder removeSources(int index) {
                copyOnWrite();
                instance.removeSources(index);
                return this;
            }

            /**
             * <pre>
             * Field key
             * </pre>
             *
             * <code>string key = 1;</code>
             */
            @Override
            public String getKey() {
                return instance.getKey();
            }

            /**
             * <pre>
             * Field key
             * </pre>
             *
             * <code>string key = 1;</code>
             */
            @Override
            public ByteString
            getKeyBytes() {
                return instance.getKeyBytes();
            }
            /**
             * <pre>
             * Field key
             * </pre>
             *
             * <code>string key = 1;</code>
             */
            public Builder setKey(
                    String value) {
                copyOnWrite();
                instance.setKey(value);
                return this;
            }

            /**
             * <pre>
             * Field key
             * </pre>
             *
             * <code>string key = 1;</code>
             */
            public Builder clearKey() {
                copyOnWrite();
                instance.clearKey();
                return this;
            }
            /**
             * <pre>
             * Field key
             * </pre>
             *
             * <code>string key = 1;</code>
             */
            public Builder setKeyBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setKeyBytes(value);
                return this;
            }}

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new FieldV2();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "key_",
                            "value_",
                            "sources_",
                            ZmqProtobufResponse.FieldV2.SourceField.class,
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0208"
                                    + "\u0002\t\u0003\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<FieldV2> parser = PARSER;
                    if (parser == null) {
                        synchronized (FieldV2.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<FieldV2>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        public static FieldV2 parseFrom(
                ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FieldV2 parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FieldV2 parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FieldV2 parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FieldV2 parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FieldV2 parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FieldV2 parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static FieldV2 parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FieldV2 parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FieldV2 parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static FieldV2 parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FieldV2 parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static FieldV2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(FieldV2 prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        private static final FieldV2 DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new FieldV2();
            GeneratedMessageLite.registerDefaultInstance(
                    FieldV2.class, DEFAULT_INSTANCE);
        }

        public static Parser<FieldV2> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }}

    public interface FieldV2OrBuilder extends MessageLiteOrBuilder {

        @Override
        MessageLite getDefaultInstanceForType();

        /**
         * <pre>
         * Field key
         * </pre>
         *
         * <code>string key = 1;</code>
         */
        String getKey();

        /**
         * <pre>
         * Field key
         * </pre>
         *
         * <code>string key = 1;</code>
         */
        ByteString getKeyBytes();

        /**
         * <pre>
         * Decoded value
         * </pre>
         *
         * <code>.DecodedField value = 2;</code>
         */
        ZmqProtobufResponse.DecodedField getValue();

        /**
         * <pre>
         * Decoded value
         * </pre>
         *
         * <code>.DecodedField value = 2;</code>
         */
        boolean hasValue();

        /**
         * <pre>
         * Where this field value comes from
         * </pre>
         */
        List<ZmqProtobufResponse.FieldV2.SourceField>
        getSourcesList();

        /**
         * <pre>
         * Where this field value comes from
         * </pre>
         */
        ZmqProtobufResponse.FieldV2.SourceField getSources(int index);

        /**
         * <pre>
         * Where this field value comes from
         * </pre>
         */
        int getSourcesCount();

        @Override
        boolean isInitialized();}


    public static final class DecodedField extends
            GeneratedMessageLite<ZmqProtobufResponse.DecodedField, ZmqProtobufResponse.DecodedField.Builder> implements
            ZmqProtobufResponse.DecodedFieldOrBuilder {
        private int valueCase_ = 0;
        private Object value_;
        private static volatile Parser<DecodedField> PARSER;


        /**
         * <pre>
         * Field recognized as text values.
         * </pre>
         *
         * <code>string textValue = 7;</code>
         */
        private String textValue_ = "";
        public static final int TEXTVALUE_FIELD_NUMBER = 7;

        private String rawValue_ = "";

        private DecodedField() {
        }

        public static final int TEXT_FIELD_NUMBER = 101;

        public static final int NAMES_FIELD_NUMBER = 102;
        public static final int DATE_FIELD_NUMBER = 103;
        public static final int COUNTRY_FIELD_NUMBER = 104;
        public static final int LOCATION_FIELD_NUMBER = 105;
        public static final int SEX_FIELD_NUMBER = 106;
        public static final int LICENSE_FIELD_NUMBER = 107;

        public static final int RAWVALUE_FIELD_NUMBER = 8;

        public static final int TEXTALTERATIONS_FIELD_NUMBER = 9;
        private int textAlterationsMemoizedSerializedSize;
        private Internal.IntList textAlterations_ = emptyIntList();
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

        public static final int POSSIBLEOCRERRORS_FIELD_NUMBER = 10;
        private int possibleOCRErrorsMemoizedSerializedSize;
        private Internal.IntList possibleOCRErrors_ = emptyIntList();
        private static final Internal.ListAdapter.Converter<
                Integer, PossibleOCRError> possibleOCRErrors_converter_ =
                new Internal.ListAdapter.Converter<
                        Integer, PossibleOCRError>() {
                    @Override
                    public PossibleOCRError convert(Integer from) {
                        PossibleOCRError result = PossibleOCRError.forNumber(from);
                        return result == null ? PossibleOCRError.UNRECOGNIZED : result;
                    }
                };

        private static final DecodedField DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new DecodedField();
            GeneratedMessageLite.registerDefaultInstance(
                    DecodedField.class, DEFAULT_INSTANCE);
        }

        private void addAllPossibleOCRErrors(Iterable<? extends PossibleOCRError> values) {
            ensurePossibleOCRErrorsIsMutable();
            for (PossibleOCRError value : values) {
                possibleOCRErrors_.addInt(value.getNumber());
            }
        }

        private void addAllPossibleOCRErrorsValue(Iterable<Integer> values) {
            ensurePossibleOCRErrorsIsMutable();
            for (int value : values) {
                possibleOCRErrors_.addInt(value);
            }
        }

        private void addAllTextAlterations(Iterable<? extends TextAlteration> values) {
            ensureTextAlterationsIsMutable();
            for (TextAlteration value : values) {
                textAlterations_.addInt(value.getNumber());
            }
        }

        private void addAllTextAlterationsValue(Iterable<Integer> values) {
            ensureTextAlterationsIsMutable();
            for (int value : values) {
                textAlterations_.addInt(value);
            }
        }

        private void addPossibleOCRErrors(PossibleOCRError value) {
            value.getClass();
            ensurePossibleOCRErrorsIsMutable();
            possibleOCRErrors_.addInt(value.getNumber());
        }

        private void addPossibleOCRErrorsValue(int value) {
            ensurePossibleOCRErrorsIsMutable();
            possibleOCRErrors_.addInt(value);
        }

        private void addTextAlterations(TextAlteration value) {
            value.getClass();
            ensureTextAlterationsIsMutable();
            textAlterations_.addInt(value.getNumber());
        }

        private void addTextAlterationsValue(int value) {
            ensureTextAlterationsIsMutable();
            textAlterations_.addInt(value);
        }

        private void clearCountry() {
            if (valueCase_ == 104) {
                valueCase_ = 0;
                value_ = null;
            }
        }

        private void clearDate() {
            if (valueCase_ == 103) {
                valueCase_ = 0;
                value_ = null;
            }
        }

        private void clearLicense() {
            if (valueCase_ == 107) {
                valueCase_ = 0;
                value_ = null;
            }
        }

        private void clearLocation() {
            if (valueCase_ == 105) {
                valueCase_ = 0;
                value_ = null;
            }
        }

        private void clearNames() {
            if (valueCase_ == 102) {
                valueCase_ = 0;
                value_ = null;
            }
        }

        private void clearPossibleOCRErrors() {
            possibleOCRErrors_ = emptyIntList();
        }

        private void clearRawValue() {
            rawValue_ = getDefaultInstance().getRawValue();
        }

        private void clearSex() {
            if (valueCase_ == 106) {
                valueCase_ = 0;
                value_ = null;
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
            }}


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
            }}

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
            boolean isInitialized();}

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
            boolean isInitialized();}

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
                }}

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
            }}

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

            public String getRawFormated() { return rawFormated_; }
            public ByteString getRawFormatedBytes() { return ByteString.copyFromUtf8(rawFormated_); }
            public String getRawFirstLines() { return rawFirstLines_; }
            public ByteString getRawFirstLinesBytes() { return ByteString.copyFromUtf8(rawFirstLines_); }
            public int getPrecisionLevelValue() { return precisionLevel_; }
            public Precision getPrecisionLevel() {
                Precision result = Precision.forNumber(precisionLevel_);
                return result == null ? Precision.UNRECOGNIZED : result;
            }
            public List<LocationPart> getPartsList() { return parts_; }
            public LocationPart getParts(int index) { return parts_.get(index); }
            public int getPartsCount() { return parts_.size(); }
            public boolean hasCountry() { return country_ != null; }
            public CountryField getCountry() { return country_ == null ? CountryField.getDefaultInstance() : country_; }
            public String getDebugRaw() { return debugRaw_; }
            public ByteString getDebugRawBytes() { return ByteString.copyFromUtf8(debugRaw_); }
            private void ensurePartsIsMutable() { if (!parts_.isModifiable()) parts_ = GeneratedMessageLite.mutableCopy(parts_); }

            public static LocationField getDefaultInstance() { return DEFAULT_INSTANCE; }
            public static Builder newBuilder(LocationField prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
            public static final class Builder extends GeneratedMessageLite.Builder<LocationField, Builder> {
                private Builder() { super(DEFAULT_INSTANCE); }
            }

            /** One part of a location. */
            public static final class LocationPart extends GeneratedMessageLite<LocationPart, LocationPart.Builder> {
                private static final LocationPart DEFAULT_INSTANCE = new LocationPart();
                private static volatile Parser<LocationPart> PARSER;
                static {
                    GeneratedMessageLite.registerDefaultInstance(LocationPart.class, DEFAULT_INSTANCE);
                }
                public static final class Builder extends GeneratedMessageLite.Builder<LocationPart, Builder> {
                    private Builder() { super(DEFAULT_INSTANCE); }
                }

                @Override
                protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                    switch (method) {
                        case NEW_MUTABLE_INSTANCE: return new LocationPart();
                        case NEW_BUILDER: return new Builder();
                        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
                        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
                        case GET_PARSER:
                            if (PARSER == null) PARSER = new DefaultInstanceBasedParser<LocationPart>(DEFAULT_INSTANCE);
                            return PARSER;
                        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
                        case SET_MEMOIZED_IS_INITIALIZED: return null;
                    }
                    throw new UnsupportedOperationException();
                }
            }

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: return new LocationField();
                    case NEW_BUILDER: return new Builder();
                    case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE,
                            "\u0000\u0006\u0000\u0000\u0001\n\u0006\u0000\u0001\u0000\u0001\u0208\u0002\u0208\u0003\u000c\u0006\u001b\u0007\u0009\n\u0208",
                            new Object[] {"rawFormated_", "rawFirstLines_", "precisionLevel_", "parts_", LocationPart.class, "country_", "debugRaw_"});
                    case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        if (PARSER == null) PARSER = new DefaultInstanceBasedParser<LocationField>(DEFAULT_INSTANCE);
                        return PARSER;
                    case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED: return null;
                }
                throw new UnsupportedOperationException();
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

            public static final class LocationValue extends
                    GeneratedMessageLite<LocationValue, LocationValue.Builder> implements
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
                public ByteString
                getValueBytes() {
                    return ByteString.copyFromUtf8(value_);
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
                        ByteString value) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    value_ = value.toStringUtf8();

                }

                public static final int DEBUGVALUE_FIELD_NUMBER = 10;
                private String debugValue_ = "";
                @Override
                public String getDebugValue() {
                    return debugValue_;
                }
                @Override
                public ByteString
                getDebugValueBytes() {
                    return ByteString.copyFromUtf8(debugValue_);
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
                        ByteString value) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    debugValue_ = value.toStringUtf8();

                }

                public static LocationValue parseFrom(
                        ByteBuffer data)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data);
                }
                public static LocationValue parseFrom(
                        ByteBuffer data,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data, extensionRegistry);
                }
                public static LocationValue parseFrom(ByteString data)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data);
                }
                public static LocationValue parseFrom(
                        ByteString data,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data, extensionRegistry);
                }
                public static LocationValue parseFrom(byte[] data)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data);
                }
                public static LocationValue parseFrom(
                        byte[] data,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data, extensionRegistry);
                }
                public static LocationValue parseFrom(InputStream input)
                        throws IOException {
                    return GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, input);
                }
                public static LocationValue parseFrom(
                        InputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, input, extensionRegistry);
                }
                public static LocationValue parseDelimitedFrom(InputStream input)
                        throws IOException {
                    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
                }
                public static LocationValue parseDelimitedFrom(
                        InputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
                }
                public static LocationValue parseFrom(
                        CodedInputStream input)
                        throws IOException {
                    return GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, input);
                }
                public static LocationValue parseFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, input, extensionRegistry);
                }

                public static Builder newBuilder() {
                    return (Builder) DEFAULT_INSTANCE.createBuilder();
                }
                public static Builder newBuilder(LocationValue prototype) {
                    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
                }

                public static final class Builder extends
                        GeneratedMessageLite.Builder<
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
                    public ByteString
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
                            ByteString value) {
                        copyOnWrite();
                        instance.setValueBytes(value);
                        return this;
                    }

                    @Override
                    public String getDebugValue() {
                        return instance.getDebugValue();
                    }
                    @Override
                    public ByteString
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
                            ByteString value) {
                        copyOnWrite();
                        instance.setDebugValueBytes(value);
                        return this;
                    }}
                @SuppressWarnings("unchecked")
                @Override
                protected final Object dynamicMethod(
                        GeneratedMessageLite.MethodToInvoke method,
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
                            Parser<LocationValue> parser = PARSER;
                            if (parser == null) {
                                synchronized (LocationValue.class) {
                                    parser = PARSER;
                                    if (parser == null) {
                                        parser =
                                                new DefaultInstanceBasedParser<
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
                    GeneratedMessageLite.registerDefaultInstance(
                            LocationValue.class, DEFAULT_INSTANCE);
                }

                public static LocationValue getDefaultInstance() {
                    return DEFAULT_INSTANCE;
                }

                private static volatile Parser<LocationValue> PARSER;

                public static Parser<LocationValue> parser() {
                    return DEFAULT_INSTANCE.getParserForType();
                }}

            public enum Precision implements Internal.EnumLite {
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

                public static Internal.EnumLiteMap<Precision>
                internalGetValueMap() {
                    return internalValueMap;
                }
                private static final Internal.EnumLiteMap<
                        Precision> internalValueMap =
                        new Internal.EnumLiteMap<Precision>() {
                            @Override
                            public Precision findValueByNumber(int number) {
                                return Precision.forNumber(number);
                            }
                        };

                public static Internal.EnumVerifier
                internalGetVerifier() {
                    return PrecisionVerifier.INSTANCE;
                }

                private static final class PrecisionVerifier implements
                        Internal.EnumVerifier{
                    static final Internal.EnumVerifier INSTANCE = new PrecisionVerifier();
                    @Override
                    public boolean isInRange(int number) {
                        return Precision.forNumber(number) != null;
                    }};

                private final int value;

                private Precision(int value) {
                    this.value = value;
                }}

            public interface LocationValueOrBuilder extends MessageLiteOrBuilder {

                /**
                 * @return The value.
                 */
                String getValue();
                /**
                 * @return The bytes for value.
                 */
                ByteString
                getValueBytes();

                /**
                 * @return The debugValue.
                 */
                String getDebugValue();
                /**
                 * @return The bytes for debugValue.
                 */
                ByteString
                getDebugValueBytes();

                @Override
                MessageLite getDefaultInstanceForType();

                @Override
                boolean isInitialized();}}

        public static final class SexField extends
                GeneratedMessageLite<SexField, SexField.Builder> implements
                SexFieldOrBuilder {
            private SexField() {
            }

            public enum Sex implements Internal.EnumLite {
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

                public static Internal.EnumLiteMap<Sex>
                internalGetValueMap() {
                    return internalValueMap;
                }
                private static final Internal.EnumLiteMap<
                        Sex> internalValueMap =
                        new Internal.EnumLiteMap<Sex>() {
                            @Override
                            public Sex findValueByNumber(int number) {
                                return Sex.forNumber(number);
                            }
                        };

                public static Internal.EnumVerifier
                internalGetVerifier() {
                    return SexVerifier.INSTANCE;
                }

                private static final class SexVerifier implements
                        Internal.EnumVerifier{
                    static final Internal.EnumVerifier INSTANCE = new SexVerifier();
                    @Override
                    public boolean isInRange(int number) {
                        return Sex.forNumber(number) != null;
                    }};

                private final int value;

                private Sex(int value) {
                    this.value = value;
                }}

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
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static SexField parseFrom(
                    java.nio.ByteBuffer data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static SexField parseFrom(ByteString data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static SexField parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static SexField parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static SexField parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static SexField parseFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static SexField parseFrom(
                    java.io.InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static SexField parseDelimitedFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static SexField parseDelimitedFrom(
                    java.io.InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static SexField parseFrom(
                    CodedInputStream input)
                    throws java.io.IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static SexField parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }
            public static Builder newBuilder(SexField prototype) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            public static final class Builder extends
                    GeneratedMessageLite.Builder<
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
                }}
            @SuppressWarnings("unchecked")
            @Override
            protected final Object dynamicMethod(
                    GeneratedMessageLite.MethodToInvoke method,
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
                        Parser<SexField> parser = PARSER;
                        if (parser == null) {
                            synchronized (SexField.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new DefaultInstanceBasedParser<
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
                GeneratedMessageLite.registerDefaultInstance(
                        SexField.class, DEFAULT_INSTANCE);
            }

            public static SexField getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile Parser<SexField> PARSER;

            public static Parser<SexField> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }}

        public interface SexFieldOrBuilder extends MessageLiteOrBuilder {

            @Override
            MessageLite getDefaultInstanceForType();

            SexField.Sex getValue();

            int getValueValue();

            @Override
            boolean isInitialized();}

        public static final class CountryField extends
                GeneratedMessageLite<CountryField, CountryField.Builder> implements
                CountryFieldOrBuilder {
            private CountryField() {
                value_ = "";
                iso3166Alpha3_ = "";
            }
            public static final int VALUE_FIELD_NUMBER = 1;
            private String value_;
            /**
             * <code>string value = 1;</code>
             */
            public String getValue() {
                return value_;
            }
            /**
             * <code>string value = 1;</code>
             */
            public ByteString
            getValueBytes() {
                return ByteString.copyFromUtf8(value_);
            }
            /**
             * <code>string value = 1;</code>
             */
            private void setValue(
                    String value) {
                value.getClass();

                value_ = value;
            }
            /**
             * <code>string value = 1;</code>
             */
            private void clearValue() {

                value_ = getDefaultInstance().getValue();
            }
            /**
             * <code>string value = 1;</code>
             */
            private void setValueBytes(
                    ByteString value) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                value_ = value.toStringUtf8();

            }

            public static final int ISO3166ALPHA3_FIELD_NUMBER = 2;
            private String iso3166Alpha3_;
            /**
             * <code>string iso3166Alpha3 = 2;</code>
             */
            public String getIso3166Alpha3() {
                return iso3166Alpha3_;
            }
            /**
             * <code>string iso3166Alpha3 = 2;</code>
             */
            public ByteString
            getIso3166Alpha3Bytes() {
                return ByteString.copyFromUtf8(iso3166Alpha3_);
            }
            /**
             * <code>string iso3166Alpha3 = 2;</code>
             */
            private void setIso3166Alpha3(
                    String value) {
                value.getClass();

                iso3166Alpha3_ = value;
            }
            /**
             * <code>string iso3166Alpha3 = 2;</code>
             */
            private void clearIso3166Alpha3() {

                iso3166Alpha3_ = getDefaultInstance().getIso3166Alpha3();
            }
            /**
             * <code>string iso3166Alpha3 = 2;</code>
             */
            private void setIso3166Alpha3Bytes(
                    ByteString value) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                iso3166Alpha3_ = value.toStringUtf8();

            }

            public static CountryField parseFrom(
                    ByteBuffer data)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data);
            }
            public static CountryField parseFrom(
                    ByteBuffer data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static CountryField parseFrom(ByteString data)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data);
            }
            public static CountryField parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static CountryField parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data);
            }
            public static CountryField parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static CountryField parseFrom(InputStream input)
                    throws IOException {
                return parseFrom(DEFAULT_INSTANCE, input);
            }
            public static CountryField parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static CountryField parseDelimitedFrom(InputStream input)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static CountryField parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static CountryField parseFrom(
                    CodedInputStream input)
                    throws IOException {
                return parseFrom(DEFAULT_INSTANCE, input);
            }
            public static CountryField parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }
            public static Builder newBuilder(CountryField prototype) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                            CountryField, Builder> implements
                    CountryFieldOrBuilder {
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }


                /**
                 * <code>string value = 1;</code>
                 */
                public String getValue() {
                    return instance.getValue();
                }
                /**
                 * <code>string value = 1;</code>
                 */
                public ByteString
                getValueBytes() {
                    return instance.getValueBytes();
                }
                /**
                 * <code>string value = 1;</code>
                 */
                public Builder setValue(
                        String value) {
                    copyOnWrite();
                    instance.setValue(value);
                    return this;
                }
                /**
                 * <code>string value = 1;</code>
                 */
                public Builder clearValue() {
                    copyOnWrite();
                    instance.clearValue();
                    return this;
                }
                /**
                 * <code>string value = 1;</code>
                 */
                public Builder setValueBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setValueBytes(value);
                    return this;
                }

                /**
                 * <code>string iso3166Alpha3 = 2;</code>
                 */
                public String getIso3166Alpha3() {
                    return instance.getIso3166Alpha3();
                }
                /**
                 * <code>string iso3166Alpha3 = 2;</code>
                 */
                public ByteString
                getIso3166Alpha3Bytes() {
                    return instance.getIso3166Alpha3Bytes();
                }
                /**
                 * <code>string iso3166Alpha3 = 2;</code>
                 */
                public Builder setIso3166Alpha3(
                        String value) {
                    copyOnWrite();
                    instance.setIso3166Alpha3(value);
                    return this;
                }
                /**
                 * <code>string iso3166Alpha3 = 2;</code>
                 */
                public Builder clearIso3166Alpha3() {
                    copyOnWrite();
                    instance.clearIso3166Alpha3();
                    return this;
                }
                /**
                 * <code>string iso3166Alpha3 = 2;</code>
                 */
                public Builder setIso3166Alpha3Bytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setIso3166Alpha3Bytes(value);
                    return this;
                }}
            @Override
            protected final Object dynamicMethod(
                    GeneratedMessageLite.MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new CountryField();
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[] {
                                "value_",
                                "iso3166Alpha3_",
                        };
                        String info =
                                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208" +
                                        "\u0002\u0208";
                        return newMessageInfo(
                                DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        Parser<CountryField> parser = PARSER;
                        if (parser == null) {
                            synchronized (CountryField.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new GeneratedMessageLite.DefaultInstanceBasedParser<CountryField>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                    case GET_MEMOIZED_IS_INITIALIZED: {
                        return (byte) 1;
                    }
                    case SET_MEMOIZED_IS_INITIALIZED: {
                        return null;
                    }
                }
                throw new UnsupportedOperationException();
            }


            private static final CountryField DEFAULT_INSTANCE;
            static {
                CountryField defaultInstance = new CountryField();

                DEFAULT_INSTANCE = defaultInstance;
                GeneratedMessageLite.registerDefaultInstance(
                        CountryField.class, defaultInstance);
            }

            public static CountryField getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile Parser<CountryField> PARSER;

            public static Parser<CountryField> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }}

        public interface CountryFieldOrBuilder extends
                MessageLiteOrBuilder {
            @Override
            MessageLite getDefaultInstanceForType();

            String getIso3166Alpha3();

            ByteString getIso3166Alpha3Bytes();

            String getValue();

            ByteString getValueBytes();

            @Override
            boolean isInitialized();}

        public static final class DateField extends
                GeneratedMessageLite<DateField, DateField.Builder> implements
                DateFieldOrBuilder {
            private DateField() {
                value_ = "";
            }
            public static final int VALUE_FIELD_NUMBER = 1;
            private String value_;
            /**
             * <code>string value = 1;</code>
             */
            public String getValue() {
                return value_;
            }
            /**
             * <code>string value = 1;</code>
             */
            public ByteString
            getValueBytes() {
                return ByteString.copyFromUtf8(value_);
            }
            /**
             * <code>string value = 1;</code>
             */
            private void setValue(
                    String value) {
                value.getClass();

                value_ = value;
            }
            /**
             * <code>string value = 1;</code>
             */
            private void clearValue() {

                value_ = getDefaultInstance().getValue();
            }
            /**
             * <code>string value = 1;</code>
             */
            private void setValueBytes(
                    ByteString value) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                value_ = value.toStringUtf8();

            }

            public static final int YEARSIGNIFICANT_FIELD_NUMBER = 2;
            private boolean yearSignificant_;
            /**
             * <code>bool yearSignificant = 2;</code>
             */
            public boolean getYearSignificant() {
                return yearSignificant_;
            }
            /**
             * <code>bool yearSignificant = 2;</code>
             */
            private void setYearSignificant(boolean value) {

                yearSignificant_ = value;
            }
            /**
             * <code>bool yearSignificant = 2;</code>
             */
            private void clearYearSignificant() {

                yearSignificant_ = false;
            }

            public static final int MONTHSIGNIFICANT_FIELD_NUMBER = 3;
            private boolean monthSignificant_;
            /**
             * <code>bool monthSignificant = 3;</code>
             */
            public boolean getMonthSignificant() {
                return monthSignificant_;
            }
            /**
             * <code>bool monthSignificant = 3;</code>
             */
            private void setMonthSignificant(boolean value) {

                monthSignificant_ = value;
            }
            /**
             * <code>bool monthSignificant = 3;</code>
             */
            private void clearMonthSignificant() {

                monthSignificant_ = false;
            }

            public static final int DAYSIGNIFICANT_FIELD_NUMBER = 4;
            private boolean daySignificant_;
            /**
             * <code>bool daySignificant = 4;</code>
             */
            public boolean getDaySignificant() {
                return daySignificant_;
            }
            /**
             * <code>bool daySignificant = 4;</code>
             */
            private void setDaySignificant(boolean value) {

                daySignificant_ = value;
            }
            /**
             * <code>bool daySignificant = 4;</code>
             */
            private void clearDaySignificant() {

                daySignificant_ = false;
            }

            public static final int TWODIGITYEAR_FIELD_NUMBER = 5;
            private boolean twoDigitYear_;
            /**
             * <code>bool twoDigitYear = 5;</code>
             */
            public boolean getTwoDigitYear() {
                return twoDigitYear_;
            }
            /**
             * <code>bool twoDigitYear = 5;</code>
             */
            private void setTwoDigitYear(boolean value) {

                twoDigitYear_ = value;
            }
            /**
             * <code>bool twoDigitYear = 5;</code>
             */
            private void clearTwoDigitYear() {

                twoDigitYear_ = false;
            }

            public static final int INFINITE_FIELD_NUMBER = 6;
            private boolean infinite_;
            /**
             * <code>bool infinite = 6;</code>
             */
            public boolean getInfinite() {
                return infinite_;
            }
            /**
             * <code>bool infinite = 6;</code>
             */
            private void setInfinite(boolean value) {

                infinite_ = value;
            }
            /**
             * <code>bool infinite = 6;</code>
             */
            private void clearInfinite() {

                infinite_ = false;
            }

            public static DateField parseFrom(
                    ByteBuffer data)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data);
            }
            public static DateField parseFrom(
                    ByteBuffer data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static DateField parseFrom(ByteString data)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data);
            }
            public static DateField parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static DateField parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data);
            }
            public static DateField parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static DateField parseFrom(InputStream input)
                    throws IOException {
                return parseFrom(DEFAULT_INSTANCE, input);
            }
            public static DateField parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static DateField parseDelimitedFrom(InputStream input)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static DateField parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static DateField parseFrom(
                    CodedInputStream input)
                    throws IOException {
                return parseFrom(DEFAULT_INSTANCE, input);
            }
            public static DateField parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }
            public static Builder newBuilder(DateField prototype) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                            DateField, Builder> implements
                    DateFieldOrBuilder {
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }


                /**
                 * <code>string value = 1;</code>
                 */
                public String getValue() {
                    return instance.getValue();
                }
                /**
                 * <code>string value = 1;</code>
                 */
                public ByteString
                getValueBytes() {
                    return instance.getValueBytes();
                }
                /**
                 * <code>string value = 1;</code>
                 */
                public Builder setValue(
                        String value) {
                    copyOnWrite();
                    instance.setValue(value);
                    return this;
                }
                /**
                 * <code>string value = 1;</code>
                 */
                public Builder clearValue() {
                    copyOnWrite();
                    instance.clearValue();
                    return this;
                }
                /**
                 * <code>string value = 1;</code>
                 */
                public Builder setValueBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setValueBytes(value);
                    return this;
                }

                /**
                 * <code>bool yearSignificant = 2;</code>
                 */
                public boolean getYearSignificant() {
                    return instance.getYearSignificant();
                }
                /**
                 * <code>bool yearSignificant = 2;</code>
                 */
                public Builder setYearSignificant(boolean value) {
                    copyOnWrite();
                    instance.setYearSignificant(value);
                    return this;
                }
                /**
                 * <code>bool yearSignificant = 2;</code>
                 */
                public Builder clearYearSignificant() {
                    copyOnWrite();
                    instance.clearYearSignificant();
                    return this;
                }

                /**
                 * <code>bool monthSignificant = 3;</code>
                 */
                public boolean getMonthSignificant() {
                    return instance.getMonthSignificant();
                }
                /**
                 * <code>bool monthSignificant = 3;</code>
                 */
                public Builder setMonthSignificant(boolean value) {
                    copyOnWrite();
                    instance.setMonthSignificant(value);
                    return this;
                }
                /**
                 * <code>bool monthSignificant = 3;</code>
                 */
                public Builder clearMonthSignificant() {
                    copyOnWrite();
                    instance.clearMonthSignificant();
                    return this;
                }

                /**
                 * <code>bool daySignificant = 4;</code>
                 */
                public boolean getDaySignificant() {
                    return instance.getDaySignificant();
                }
                /**
                 * <code>bool daySignificant = 4;</code>
                 */
                public Builder setDaySignificant(boolean value) {
                    copyOnWrite();
                    instance.setDaySignificant(value);
                    return this;
                }
                /**
                 * <code>bool daySignificant = 4;</code>
                 */
                public Builder clearDaySignificant() {
                    copyOnWrite();
                    instance.clearDaySignificant();
                    return this;
                }

                /**
                 * <code>bool twoDigitYear = 5;</code>
                 */
                public boolean getTwoDigitYear() {
                    return instance.getTwoDigitYear();
                }
                /**
                 * <code>bool twoDigitYear = 5;</code>
                 */
                public Builder setTwoDigitYear(boolean value) {
                    copyOnWrite();
                    instance.setTwoDigitYear(value);
                    return this;
                }
                /**
                 * <code>bool twoDigitYear = 5;</code>
                 */
                public Builder clearTwoDigitYear() {
                    copyOnWrite();
                    instance.clearTwoDigitYear();
                    return this;
                }

                /**
                 * <code>bool infinite = 6;</code>
                 */
                public boolean getInfinite() {
                    return instance.getInfinite();
                }
                /**
                 * <code>bool infinite = 6;</code>
                 */
                public Builder setInfinite(boolean value) {
                    copyOnWrite();
                    instance.setInfinite(value);
                    return this;
                }
                /**
                 * <code>bool infinite = 6;</code>
                 */
                public Builder clearInfinite() {
                    copyOnWrite();
                    instance.clearInfinite();
                    return this;
                }}
            @Override
            protected final Object dynamicMethod(
                    GeneratedMessageLite.MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new DateField();
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[] {
                                "value_",
                                "yearSignificant_",
                                "monthSignificant_",
                                "daySignificant_",
                                "twoDigitYear_",
                                "infinite_",
                        };
                        String info =
                                "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208" +
                                        "\u0002\u0007\u0003\u0007\u0004\u0007\u0005\u0007\u0006\u0007";
                        return newMessageInfo(
                                DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        Parser<DateField> parser = PARSER;
                        if (parser == null) {
                            synchronized (DateField.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new GeneratedMessageLite.DefaultInstanceBasedParser<DateField>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                    case GET_MEMOIZED_IS_INITIALIZED: {
                        return (byte) 1;
                    }
                    case SET_MEMOIZED_IS_INITIALIZED: {
                        return null;
                    }
                }
                throw new UnsupportedOperationException();
            }


            private static final DateField DEFAULT_INSTANCE;
            static {
                DateField defaultInstance = new DateField();

                DEFAULT_INSTANCE = defaultInstance;
                GeneratedMessageLite.registerDefaultInstance(
                        DateField.class, defaultInstance);
            }

            public static DateField getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile Parser<DateField> PARSER;

            public static Parser<DateField> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }}

        public interface DateFieldOrBuilder extends
                MessageLiteOrBuilder {
            boolean getDaySignificant();

            @Override
            MessageLite getDefaultInstanceForType();

            boolean getInfinite();

            boolean getMonthSignificant();

            boolean getTwoDigitYear();

            String getValue();

            ByteString getValueBytes();

            boolean getYearSignificant();

            @Override
            boolean isInitialized();}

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
      boolean isInitialized();}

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
      boolean isInitialized();}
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

        }}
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

      }}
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
      boolean isInitialized();}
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

        }}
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

      }}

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
                }}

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
                    }}

                private final int value;

                private Truncation(int value) {
                    this.value = value;
                }}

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
                    }}

                private final int value;

                private Separator(int value) {
                    this.value = value;
                }}}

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
                }}

            private final int value;

            private PossibleOCRError(int value) {
                this.value = value;
            }}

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
                }}

            private final int value;

            private TextAlteration(int value) {
                this.value = value;
            }}}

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
        boolean isInitialized();}

    public static final class ClassInfo extends
            GeneratedMessageLite<ClassInfo, ClassInfo.Builder> implements
            ClassInfoOrBuilder {
        private static final ClassInfo DEFAULT_INSTANCE = new ClassInfo();
        static {
            GeneratedMessageLite.registerDefaultInstance(ClassInfo.class, DEFAULT_INSTANCE);
        }
        private static volatile Parser<ClassInfo> PARSER;
        // Unknown page numbers map to UNRECOGNIZED instead of null.
        private static final Internal.ListAdapter.Converter<Integer, ModelPageType> modelSupportedPages_converter_ =
                new Internal.ListAdapter.Converter<Integer, ModelPageType>() {
                    @Override
                    public ModelPageType convert(Integer key) {
                        ModelPageType result = ModelPageType.forNumber(key);
                        return result == null ? ModelPageType.UNRECOGNIZED : result;
                    }
                };
        private static final Internal.ListAdapter.Converter<Integer, ModelPageType> modelExistingPages_converter_ =
                new Internal.ListAdapter.Converter<Integer, ModelPageType>() {
                    @Override
                    public ModelPageType convert(Integer key) {
                        ModelPageType result = ModelPageType.forNumber(key);
                        return result == null ? ModelPageType.UNRECOGNIZED : result;
                    }
                };
        private static final Internal.ListAdapter.Converter<Integer, ModelPageType> modelFacePage_converter_ =
                new Internal.ListAdapter.Converter<Integer, ModelPageType>() {
                    @Override
                    public ModelPageType convert(Integer key) {
                        ModelPageType result = ModelPageType.forNumber(key);
                        return result == null ? ModelPageType.UNRECOGNIZED : result;
                    }
                };
        private int type_;
        private String identifier_ = "";
        private boolean hasMRZ_;
        private String emitCountry_ = "";
        private Internal.IntList modelSupportedPages_ = GeneratedMessageLite.emptyIntList();
        private Internal.IntList modelExistingPages_ = GeneratedMessageLite.emptyIntList();
        private String documentPrettyName_ = "";
        private Internal.IntList modelFacePage_ = GeneratedMessageLite.emptyIntList();
        private boolean specimen_;
        private String docType_ = "";

        public static ClassInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ClassInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public int getTypeValue() {
            return this.type_;
        }

        @Override
        public String getIdentifier() {
            return this.identifier_;
        }

        @Override
        public ByteString getIdentifierBytes() {
            return ByteString.copyFromUtf8(this.identifier_);
        }

        @Override
        public boolean getHasMRZ() {
            return this.hasMRZ_;
        }

        @Override
        public String getEmitCountry() {
            return this.emitCountry_;
        }

        @Override
        public ByteString getEmitCountryBytes() {
            return ByteString.copyFromUtf8(this.emitCountry_);
        }

        @Override
        public ModelPageType getModelExistingPages(int index) {
            return modelExistingPages_converter_.convert(this.modelExistingPages_.getInt(index));
        }

        @Override
        public String getDocumentPrettyName() {
            return this.documentPrettyName_;
        }

        @Override
        public ByteString getDocumentPrettyNameBytes() {
            return ByteString.copyFromUtf8(this.documentPrettyName_);
        }

        @Override
        public ModelPageType getModelFacePage(int index) {
            return modelFacePage_converter_.convert(this.modelFacePage_.getInt(index));
        }

        @Override
        public boolean getSpecimen() {
            return this.specimen_;
        }

        @Override
        public String getDocType() {
            return this.docType_;
        }

        @Override
        public ByteString getDocTypeBytes() {
            return ByteString.copyFromUtf8(this.docType_);
        }

        @Override
        public DocumentType getType() {
            DocumentType result = DocumentType.forNumber(this.type_);
            return result == null ? DocumentType.UNRECOGNIZED : result;
        }

        private void setType(DocumentType value) {
            this.type_ = value.getNumber();
        }

        private void clearType() {
            this.type_ = 0;
        }

        private void setTypeValue(int value) {
            this.type_ = value;
        }

        private void setIdentifier(String value) {
            value.getClass();
            this.identifier_ = value;
        }

        private void clearIdentifier() {
            this.identifier_ = getDefaultInstance()
                    .getIdentifier();
        }

        private void setIdentifierBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.identifier_ = value.toStringUtf8();
        }

        private void setHasMRZ(boolean value) {
            hasMRZ_ = value;
        }

        private void clearHasMRZ() {
            hasMRZ_ = false;
        }

        private void setEmitCountry(String value) {
            value.getClass();
            this.emitCountry_ = value;
        }

        private void clearEmitCountry() {
            this.emitCountry_ = getDefaultInstance()
                    .getEmitCountry();
        }

        private void setEmitCountryBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.emitCountry_ = value.toStringUtf8();
        }

        private void setDocumentPrettyName(String value) {
            value.getClass();
            this.documentPrettyName_ = value;
        }

        private void clearDocumentPrettyName() {
            this.documentPrettyName_ = getDefaultInstance()
                    .getDocumentPrettyName();
        }

        private void setDocumentPrettyNameBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.documentPrettyName_ = value.toStringUtf8();
        }

        private void setSpecimen(boolean value) {
            specimen_ = value;
        }

        private void clearSpecimen() {
            specimen_ = false;
        }

        private void setDocType(String value) {
            value.getClass();
            this.docType_ = value;
        }

        private void clearDocType() {
            this.docType_ = getDefaultInstance()
                    .getDocType();
        }

        private void setDocTypeBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.docType_ = value.toStringUtf8();
        }

        public static ClassInfo parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static ClassInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ClassInfo parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        private void addAllModelExistingPages(Iterable<? extends ModelPageType> values) {
            ensureModelExistingPagesIsMutable();
            for (ModelPageType value : values) modelExistingPages_.addInt(value.getNumber());
        }

        private void addAllModelExistingPagesValue(Iterable<Integer> values) {
            ensureModelExistingPagesIsMutable();
            for (int value : values) modelExistingPages_.addInt(value);
        }

        private void addAllModelFacePage(Iterable<? extends ModelPageType> values) {
            ensureModelFacePageIsMutable();
            for (ModelPageType value : values) modelFacePage_.addInt(value.getNumber());
        }

        private void addAllModelFacePageValue(Iterable<Integer> values) {
            ensureModelFacePageIsMutable();
            for (int value : values) modelFacePage_.addInt(value);
        }

        private void addAllModelSupportedPages(Iterable<? extends ModelPageType> values) {
            ensureModelSupportedPagesIsMutable();
            for (ModelPageType value : values) modelSupportedPages_.addInt(value.getNumber());
        }

        private void addAllModelSupportedPagesValue(Iterable<Integer> values) {
            ensureModelSupportedPagesIsMutable();
            for (int value : values) modelSupportedPages_.addInt(value);
        }

        public static ClassInfo parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ClassInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ClassInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ClassInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ClassInfo parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ClassInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ClassInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ClassInfo parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ClassInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ClassInfo prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        public List<ModelPageType> getModelExistingPagesList() {
            return new Internal.ListAdapter<Integer, ModelPageType>(modelExistingPages_, modelExistingPages_converter_);
        }

        @Override
        public int getModelExistingPagesCount() {
            return modelExistingPages_.size();
        }

        private void setModelExistingPages(int index, ModelPageType value) {
            value.getClass();
            ensureModelExistingPagesIsMutable();
            modelExistingPages_.setInt(index, value.getNumber());
        }

        private void addModelExistingPages(ModelPageType value) {
            value.getClass();
            ensureModelExistingPagesIsMutable();
            modelExistingPages_.addInt(value.getNumber());
        }

        private void clearModelExistingPages() {
            modelExistingPages_ = GeneratedMessageLite.emptyIntList();
        }

        private void ensureModelExistingPagesIsMutable() {
            Internal.IntList tmp = modelExistingPages_;
            if (!tmp.isModifiable()) {
                modelExistingPages_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        @Override
        public List<Integer> getModelExistingPagesValueList() {
            return modelExistingPages_;
        }

        @Override
        public int getModelExistingPagesValue(int index) {
            return modelExistingPages_.getInt(index);
        }

        private void setModelExistingPagesValue(int index, int value) {
            ensureModelExistingPagesIsMutable();
            modelExistingPages_.setInt(index, value);
        }

        private void addModelExistingPagesValue(int value) {
            ensureModelExistingPagesIsMutable();
            modelExistingPages_.addInt(value);
        }

        @Override
        public List<ModelPageType> getModelSupportedPagesList() {
            return new Internal.ListAdapter<Integer, ModelPageType>(modelSupportedPages_, modelSupportedPages_converter_);
        }

        @Override
        public int getModelSupportedPagesCount() {
            return modelSupportedPages_.size();
        }

        private void setModelSupportedPages(int index, ModelPageType value) {
            value.getClass();
            ensureModelSupportedPagesIsMutable();
            modelSupportedPages_.setInt(index, value.getNumber());
        }

        private void addModelSupportedPages(ModelPageType value) {
            value.getClass();
            ensureModelSupportedPagesIsMutable();
            modelSupportedPages_.addInt(value.getNumber());
        }

        private void clearModelSupportedPages() {
            modelSupportedPages_ = GeneratedMessageLite.emptyIntList();
        }

        private void ensureModelSupportedPagesIsMutable() {
            Internal.IntList tmp = modelSupportedPages_;
            if (!tmp.isModifiable()) {
                modelSupportedPages_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        @Override
        public List<Integer> getModelSupportedPagesValueList() {
            return modelSupportedPages_;
        }

        @Override
        public int getModelSupportedPagesValue(int index) {
            return modelSupportedPages_.getInt(index);
        }

        private void setModelSupportedPagesValue(int index, int value) {
            ensureModelSupportedPagesIsMutable();
            modelSupportedPages_.setInt(index, value);
        }

        private void addModelSupportedPagesValue(int value) {
            ensureModelSupportedPagesIsMutable();
            modelSupportedPages_.addInt(value);
        }

        @Override
        public List<ModelPageType> getModelFacePageList() {
            return new Internal.ListAdapter<Integer, ModelPageType>(modelFacePage_, modelFacePage_converter_);
        }

        @Override
        public int getModelFacePageCount() {
            return modelFacePage_.size();
        }

        private void setModelFacePage(int index, ModelPageType value) {
            value.getClass();
            ensureModelFacePageIsMutable();
            modelFacePage_.setInt(index, value.getNumber());
        }

        private void addModelFacePage(ModelPageType value) {
            value.getClass();
            ensureModelFacePageIsMutable();
            modelFacePage_.addInt(value.getNumber());
        }

        private void clearModelFacePage() {
            modelFacePage_ = GeneratedMessageLite.emptyIntList();
        }

        private void ensureModelFacePageIsMutable() {
            Internal.IntList tmp = modelFacePage_;
            if (!tmp.isModifiable()) {
                modelFacePage_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        @Override
        public List<Integer> getModelFacePageValueList() {
            return modelFacePage_;
        }

        @Override
        public int getModelFacePageValue(int index) {
            return modelFacePage_.getInt(index);
        }

        private void setModelFacePageValue(int index, int value) {
            ensureModelFacePageIsMutable();
            modelFacePage_.setInt(index, value);
        }

        private void addModelFacePageValue(int value) {
            ensureModelFacePageIsMutable();
            modelFacePage_.addInt(value);
        }

        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ClassInfo();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "type_",
                            "identifier_",
                            "hasMRZ_",
                            "emitCountry_",
                            "modelSupportedPages_",
                            "modelExistingPages_",
                            "documentPrettyName_",
                            "modelFacePage_",
                            "specimen_",
                            "docType_",

                    };
                    String info =
                            "\0\n\0\0\u0001\u00ca\n\0\u0003\0\u0001\f\u0002\u0208\u0003\u0007\u0004\u0208\u0005,\u0006,\u000b\u0208\u00c8,\u00c9\u0007\u00ca\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<ClassInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (ClassInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<ClassInfo>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        @Override
        public ModelPageType getModelSupportedPages(int index) {
            return modelSupportedPages_converter_.convert(modelSupportedPages_.getInt(index));
        }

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
            }}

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
                }}}}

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

        ModelPageType getModelExistingPages(int i);

        int getModelExistingPagesCount();

        List<ModelPageType> getModelExistingPagesList();

        /**
         * Returns the raw stored number, which may have no ModelPageType constant.
         * getModelExistingPages(i) gives the mapped constant.
         */
        int getModelExistingPagesValue(int i);

        List<Integer> getModelExistingPagesValueList();

        ModelPageType getModelFacePage(int i);

        int getModelFacePageCount();

        List<ModelPageType> getModelFacePageList();

        int getModelFacePageValue(int i);

        List<Integer> getModelFacePageValueList();

        ModelPageType getModelSupportedPages(int i);

        int getModelSupportedPagesCount();

        List<ModelPageType> getModelSupportedPagesList();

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
        boolean isInitialized();}

  public interface CrossControlOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    String getFieldKey();

    ByteString getFieldKeyBytes();

    SourceType getIgnored(int index);

    int getIgnoredCount();

    List<SourceType> getIgnoredList();

    int getIgnoredValue(int index);

    List<Integer> getIgnoredValueList();

    SourceType getOffending(int index);

    int getOffendingCount();

    List<SourceType> getOffendingList();

    int getOffendingValue(int index);

    List<Integer> getOffendingValueList();

    SourceType getSource(int index);

    int getSourceCount();

    List<SourceType> getSourceList();

    int getSourceValue(int index);

    List<Integer> getSourceValueList();

    CheckStatus getValue();

    int getValueValue();

    @Override
    boolean isInitialized();}

  public interface OutputPageOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    String getInputDocumentLabel();

    ByteString getInputDocumentLabelBytes();

    int getInputDocumentPage();

    Image getLightingSet();

    int getModelPageNumber();

    boolean hasLightingSet();

    @Override
    boolean isInitialized();}

  /**
   * Immutable result for one analysed document. Enum-typed fields are held as raw ints, and
   * message fields are null when unset.
   */
  public static final class OutputDocument extends
      GeneratedMessageLite<
          OutputDocument, OutputDocument.Builder> implements
      OutputDocumentOrBuilder {
    /**
     * This is the prototype for every parseFrom, parseDelimitedFrom and newBuilder call in this
     * class. It must be initialized before any of them run.
     */
    private static final OutputDocument DEFAULT_INSTANCE = new OutputDocument();
    static {
        GeneratedMessageLite.registerDefaultInstance(OutputDocument.class, DEFAULT_INSTANCE);
    }

    public static OutputDocument getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static final class Builder extends GeneratedMessageLite.Builder<OutputDocument, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }
    private void ensurePageIsMutable() { if (!page_.isModifiable()) page_ = GeneratedMessageLite.mutableCopy(page_); }
    private void ensureFieldV2IsMutable() { if (!fieldV2_.isModifiable()) fieldV2_ = GeneratedMessageLite.mutableCopy(fieldV2_); }
    private void ensureCrossCheckIsMutable() { if (!crossCheck_.isModifiable()) crossCheck_ = GeneratedMessageLite.mutableCopy(crossCheck_); }
    private void ensureMrzchecksIsMutable() { if (!mrzchecks_.isModifiable()) mrzchecks_ = GeneratedMessageLite.mutableCopy(mrzchecks_); }
    public List<CrossControl> getCrossCheckList() { return crossCheck_; }
    public CrossControl getCrossCheck(int index) { return crossCheck_.get(index); }
    public int getCrossCheckCount() { return crossCheck_.size(); }
    public ClassInfo getClassInfo() { return classInfo_ == null ? ClassInfo.getDefaultInstance() : classInfo_; }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new OutputDocument();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE,
                "\u0000\u000c\u0000\u0000\u0001\u000c\u000c\u0000\u0005\u0000\u0001\u0009\u0002\u000c\u0003\u000c\u0004\u000c\u0005\u000c\u0006\u000c\u0007\u0009\u0008\u001b\u0009\u001b\n\u001b\u000b\u021a\u000c\u001b",
                new Object[] {"classInfo_", "validity_", "expirationStatus_", "emissionStatus_", "modelExpiration_",
                        "pagesMatchingLevel_", "faceImage_", "page_", OutputPage.class, "fieldV2_", FieldV2.class,
                        "crossCheck_", CrossControl.class, "pagesMatchingLevelSource_", "mrzchecks_", MRZCheck.class});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER:
          if (PARSER == null) PARSER = new DefaultInstanceBasedParser<OutputDocument>(DEFAULT_INSTANCE);
          return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
    private ClassInfo classInfo_;
    private int emissionStatus_;
    private int expirationStatus_;
    private Image faceImage_;
    private int modelExpiration_;
    private int pagesMatchingLevel_;
    private int validity_;
    /**
     * Each repeated field starts as protobuf's shared immutable empty list. This is why every add
     * goes through an ensure...IsMutable call first: adding to the shared list directly would
     * throw UnsupportedOperationException.
     */
    private Internal.ProtobufList<OutputPage> page_ = emptyProtobufList();
    private Internal.ProtobufList<FieldV2> fieldV2_ = emptyProtobufList();
    private Internal.ProtobufList<CrossControl> crossCheck_ = emptyProtobufList();
    private Internal.ProtobufList<String> pagesMatchingLevelSource_ = emptyProtobufList();
    private Internal.ProtobufList<MRZCheck> mrzchecks_ = emptyProtobufList();

    public interface MRZCheckOrBuilder extends MessageLiteOrBuilder {
      MRZCheck.Category getCategory();

      int getCategoryValue();

      MRZCheck.Checksum getChecksumInError(int index);

      int getChecksumInErrorCount();

      List<MRZCheck.Checksum> getChecksumInErrorList();

      @Override
      MessageLite getDefaultInstanceForType();

      String getDisplayText();

      ByteString getDisplayTextBytes();

      String getKey();

      ByteString getKeyBytes();

      CheckStatus getValue();

      int getValueValue();

      @Override
      boolean isInitialized();}

    /**
     * Hands out the same list object that the message holds.
     */
    public List<? extends CrossControlOrBuilder> getCrossCheckOrBuilderList() {
      return crossCheck_;
    }

    @Override
    public EmissionStatus getEmissionStatus() {
      // Wire values without a known constant map to UNRECOGNIZED
      EmissionStatus result = EmissionStatus.forNumber(emissionStatus_);
      return result == null ? EmissionStatus.UNRECOGNIZED : result;
    }

    /**
     * Keeps the raw wire number even when getEmissionStatus reports UNRECOGNIZED, so unknown
     * values survive a round trip.
     */
    @Override
    public int getEmissionStatusValue() {
      return emissionStatus_;
    }

    @Override
    public ExpirationStatus getExpirationStatus() {
      // Numbers unknown to ExpirationStatus become UNRECOGNIZED; getExpirationStatusValue still
      // returns the original int.
      ExpirationStatus result = ExpirationStatus.forNumber(expirationStatus_);
      return result == null ? ExpirationStatus.UNRECOGNIZED : result;
    }

    @Override
    public int getExpirationStatusValue() {
      return expirationStatus_;
    }

    @Override
    public Image getFaceImage() {
      // When the field is unset, this returns the shared default Image rather than null. Only
      // hasFaceImage can tell unset from empty.
      return faceImage_ == null ? Image.getDefaultInstance() : faceImage_;
    }

    @Override
    public FieldV2 getFieldV2(int index) {
      // Throws IndexOutOfBoundsException unless 0 <= index < getFieldV2Count().
      return fieldV2_.get(index);
    }

    @Override
    public int getFieldV2Count() {
      return fieldV2_.size();
    }

    @Override
    public List<FieldV2> getFieldV2List() {
      // Returns the message's own list object, not a copy.
      return fieldV2_;
    }

    public FieldV2OrBuilder getFieldV2OrBuilder(int index) {
      return fieldV2_.get(index);
    }

    public List<? extends FieldV2OrBuilder> getFieldV2OrBuilderList() {
      return fieldV2_;
    }

    @Override
    public ModelExpirationStatus getModelExpiration() {
      ModelExpirationStatus result = ModelExpirationStatus.forNumber(modelExpiration_);
      return result == null ? ModelExpirationStatus.UNRECOGNIZED : result;
    }

    @Override
    public int getModelExpirationValue() {
      return modelExpiration_;
    }

    @Override
    public MRZCheck getMrzchecks(int index) {
      return mrzchecks_.get(index);
    }

    @Override
    public int getMrzchecksCount() {
      return mrzchecks_.size();
    }

    @Override
    public List<MRZCheck> getMrzchecksList() {
      return mrzchecks_;
    }

    public MRZCheckOrBuilder getMrzchecksOrBuilder(int index) {
      return mrzchecks_.get(index);
    }

    public List<? extends MRZCheckOrBuilder> getMrzchecksOrBuilderList() {
      return mrzchecks_;
    }

    @Override
    public OutputPage getPage(int index) {
      return page_.get(index);
    }

    @Override
    public int getPageCount() {
      return page_.size();
    }

    @Override
    public List<OutputPage> getPageList() {
      return page_;
    }

    public OutputPageOrBuilder getPageOrBuilder(int index) {
      return page_.get(index);
    }

    public List<? extends OutputPageOrBuilder> getPageOrBuilderList() {
      return page_;
    }

    @Override
    public PagesMatchingLevel getPagesMatchingLevel() {
      PagesMatchingLevel result = PagesMatchingLevel.forNumber(pagesMatchingLevel_);
      return result == null ? PagesMatchingLevel.UNRECOGNIZED : result;
    }

    @Override
    public String getPagesMatchingLevelSource(int index) {
      return pagesMatchingLevelSource_.get(index);
    }

    @Override
    public ByteString getPagesMatchingLevelSourceBytes(int index) {
      // Builds a new ByteString on every call by UTF-8 encoding the stored String. For example,
      // "é" gives a 2-byte ByteString.
      return ByteString.copyFromUtf8(pagesMatchingLevelSource_.get(index));
    }

    @Override
    public int getPagesMatchingLevelSourceCount() {
      return pagesMatchingLevelSource_.size();
    }

    @Override
    public List<String> getPagesMatchingLevelSourceList() {
      return pagesMatchingLevelSource_;
    }

    @Override
    public int getPagesMatchingLevelValue() {
      return pagesMatchingLevel_;
    }

    @Override
    public Document.Validity getValidity() {
      Document.Validity result = Document.Validity.forNumber(validity_);
      return result == null ? Document.Validity.UNRECOGNIZED : result;
    }

    @Override
    public int getValidityValue() {
      return validity_;
    }

    @Override
    public boolean hasClassInfo() {
      return classInfo_ != null;
    }

    @Override
    public boolean hasFaceImage() {
      return faceImage_ != null;
    }

    public static Builder newBuilder(OutputDocument prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static OutputDocument parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // Reads a varint length prefix, then exactly that many bytes, so several messages can share
      // one stream. It returns null when the stream is already at its end.
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static OutputDocument parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OutputDocument parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * A null value makes getClass() throw NullPointerException before ensureCrossCheckIsMutable
     * runs, so a rejected call leaves the list untouched. The index must lie in 0..size inclusive,
     * or add throws IndexOutOfBoundsException.
     */
    private void addCrossCheck(int index, CrossControl value) {
      // null check
      value.getClass();
      ensureCrossCheckIsMutable();
      crossCheck_.add(index, value);
    }

    private void addFieldV2(int index, FieldV2 value) {
      // Same null guard as addCrossCheck. It runs before the list is made mutable, so a null never
      // reaches fieldV2_.
      value.getClass();
      ensureFieldV2IsMutable();
      fieldV2_.add(index, value);
    }

    private void addMrzchecks(int index, MRZCheck value) {
      // Same null guard as addCrossCheck. Without it, a null would be stored and only fail later,
      // when the message is used.
      value.getClass();
      ensureMrzchecksIsMutable();
      mrzchecks_.add(index, value);
    }

    private void addPage(int index, OutputPage value) {
      // Same null guard as addCrossCheck. The guard must stay ahead of page_.add, because a null
      // in the list breaks serialization.
      value.getClass();
      ensurePageIsMutable();
      page_.add(index, value);
    }

    public static OutputDocument parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OutputDocument parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static OutputDocument parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Consumes the stream up to its end, so one unprefixed message must fill the whole stream.
     */
    public static OutputDocument parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static OutputDocument parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OutputDocument parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static OutputDocument parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

        /**
         * Holds one key and its CheckStatus, an optional category and display text, and the list
         * of checksums reported in error.
         */
        public static final class MRZCheck extends GeneratedMessageLite<MRZCheck, MRZCheck.Builder> implements MRZCheckOrBuilder {
            private static final MRZCheck DEFAULT_INSTANCE = new MRZCheck();
            static {
                GeneratedMessageLite.registerDefaultInstance(MRZCheck.class, DEFAULT_INSTANCE);
            }

            private String key_ = "";
            private int value_;
            private int category_;
            private String displayText_ = "";
            private Internal.ProtobufList<Checksum> checksumInError_ = emptyProtobufList();

            public String getKey() { return key_; }
            public ByteString getKeyBytes() { return ByteString.copyFromUtf8(key_); }
            public int getValueValue() { return value_; }
            public CheckStatus getValue() {
                CheckStatus result = CheckStatus.forNumber(value_);
                return result == null ? CheckStatus.UNRECOGNIZED : result;
            }
            public int getCategoryValue() { return category_; }
            public Category getCategory() {
                Category result = Category.forNumber(category_);
                return result == null ? Category.UNRECOGNIZED : result;
            }
            public String getDisplayText() { return displayText_; }
            public ByteString getDisplayTextBytes() { return ByteString.copyFromUtf8(displayText_); }
            public List<Checksum> getChecksumInErrorList() { return checksumInError_; }
            public Checksum getChecksumInError(int index) { return checksumInError_.get(index); }
            public int getChecksumInErrorCount() { return checksumInError_.size(); }

            private void setKey(String value) { value.getClass(); key_ = value; }
            private void setKeyBytes(ByteString value) { AbstractMessageLite.checkByteStringIsUtf8(value); key_ = value.toStringUtf8(); }
            private void clearKey() { key_ = DEFAULT_INSTANCE.getKey(); }
            private void setValueValue(int value) { value_ = value; }
            private void setValue(CheckStatus value) { value_ = value.getNumber(); }
            private void clearValue() { value_ = 0; }
            private void setCategoryValue(int value) { category_ = value; }
            private void setCategory(Category value) { category_ = value.getNumber(); }
            private void clearCategory() { category_ = 0; }
            private void setDisplayText(String value) { value.getClass(); displayText_ = value; }
            private void setDisplayTextBytes(ByteString value) { AbstractMessageLite.checkByteStringIsUtf8(value); displayText_ = value.toStringUtf8(); }
            private void clearDisplayText() { displayText_ = DEFAULT_INSTANCE.getDisplayText(); }
            private void ensureChecksumInErrorIsMutable() {
                if (!checksumInError_.isModifiable()) checksumInError_ = GeneratedMessageLite.mutableCopy(checksumInError_);
            }
            private void setChecksumInError(int index, Checksum value) { value.getClass(); ensureChecksumInErrorIsMutable(); checksumInError_.set(index, value); }
            private void addChecksumInError(Checksum value) { value.getClass(); ensureChecksumInErrorIsMutable(); checksumInError_.add(value); }
            private void addChecksumInError(int index, Checksum value) { value.getClass(); ensureChecksumInErrorIsMutable(); checksumInError_.add(index, value); }
            private void addAllChecksumInError(Iterable<? extends Checksum> values) { ensureChecksumInErrorIsMutable(); AbstractMessageLite.addAll(values, checksumInError_); }
            private void clearChecksumInError() { checksumInError_ = emptyProtobufList(); }
            private void removeChecksumInError(int index) { ensureChecksumInErrorIsMutable(); checksumInError_.remove(index); }

            public static MRZCheck getDefaultInstance() { return DEFAULT_INSTANCE; }
            public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: return new MRZCheck();
                    case NEW_BUILDER: return new Builder();
                    case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE,
                            "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u0208\u0002\u000c\u0003\u000c\u0004\u0208\u0005\u001b",
                            new Object[] {"key_", "value_", "category_", "displayText_", "checksumInError_", Checksum.class});
                    case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        if (PARSER == null) PARSER = new DefaultInstanceBasedParser<MRZCheck>(DEFAULT_INSTANCE);
                        return PARSER;
                    case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED: return null;
                }
                throw new UnsupportedOperationException();
            }
            /**
             * Every parse overload passes DEFAULT_INSTANCE as the prototype. A stream that cannot
             * be read or decoded surfaces as IOException, never as a null result.
             */
            public static MRZCheck parseFrom(InputStream inputStream) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
            }

            /**
             * Same as the single-argument form, but passes the given registry through to the
             * parse.
             */
            public static MRZCheck parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
            }

            public static MRZCheck parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static MRZCheck parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            /**
             * Every mutator follows one pattern: call copyOnWrite, change this.instance, then
             * return this so calls can be chained. Any new mutator must call copyOnWrite before it
             * touches instance. Getters only read the current instance and never call copyOnWrite.
             */
            public static final class Builder extends GeneratedMessageLite.Builder<MRZCheck, Builder> implements MRZCheckOrBuilder {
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
                public ByteString getDisplayTextBytes() {
                    return this.instance.getDisplayTextBytes();
                }

                @Override
                public String getKey() {
                    return this.instance.getKey();
                }

                @Override
                public ByteString getKeyBytes() {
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

                public Builder setDisplayTextBytes(ByteString bytes) {
                    copyOnWrite();
                    ((MRZCheck) this.instance).setDisplayTextBytes(bytes);
                    return this;
                }

                public Builder setKey(String str) {
                    copyOnWrite();
                    ((MRZCheck) this.instance).setKey(str);
                    return this;
                }

                public Builder setKeyBytes(ByteString bytes) {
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
                }}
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
        boolean isInitialized();}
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
          boolean isInitialized();}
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
            }}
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
          }}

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
          boolean isInitialized();}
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
            }}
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
          }}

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
          }}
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
        }}

      private static volatile Parser<MRZCheck> PARSER;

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
                    }};

                private final int value;

                private Category(int value) {
                    this.value = value;
                }}}
    private static volatile Parser<OutputDocument> PARSER;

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
                }};

            private final int value;

            private ExpirationStatus(int value) {
                this.value = value;
            }}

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
                }};

            private final int value;

            private EmissionStatus(int value) {
                this.value = value;
            }}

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
                }};

            private final int value;

            private ModelExpirationStatus(int value) {
                this.value = value;
            }}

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
                }};

            private final int value;

            private PagesMatchingLevel(int value) {
                this.value = value;
            }}}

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
        boolean isInitialized();}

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
            }}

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
            }}}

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
        boolean isInitialized();}
  public static final class MrzDetection extends
          GeneratedMessageLite<MrzDetection, MrzDetection.Builder> implements
          MrzDetectionOrBuilder {
    public static final int IMAGE_FIELD_NUMBER = 1;
    public static final int MASK_FIELD_NUMBER = 2;
    private static volatile Parser<MrzDetection> PARSER;
    public static final int VALID_FIELD_NUMBER = 3;
    private Image image_;
    private boolean valid_;
    private Internal.ProtobufList<Mask> mask_;

    private MrzDetection() {
      mask_ = emptyProtobufList();
    }

    private void addAllMask(Iterable<? extends Mask> values) {
      ensureMaskIsMutable();
      AbstractMessageLite.addAll(values, mask_);
    }

    private void addMask(Mask value) {
      value.getClass();
      ensureMaskIsMutable();
      mask_.add(value);
    }

    private void clearImage() {
      image_ = null;
    }

    private void clearMask() {
      mask_ = emptyProtobufList();
    }

    private void clearValid() {
      valid_ = false;
    }

    // Copies the list before the first change when it is still the shared immutable one.
    private void ensureMaskIsMutable() {
      Internal.ProtobufList<Mask> current = this.mask_;
      if (!current.isModifiable()) {
        this.mask_ = mutableCopy(current);
      }
    }

    private void mergeImage(Image value) {
      value.getClass();
      Image current = this.image_;
      if (current != null && current != Image.getDefaultInstance()) {
        this.image_ = Image.newBuilder(this.image_).mergeFrom(value).buildPartial();
      } else {
        this.image_ = value;
      }
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(MrzDetection prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static MrzDetection parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MrzDetection parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MrzDetection parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MrzDetection parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MrzDetection parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MrzDetection parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MrzDetection parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MrzDetection parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MrzDetection parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MrzDetection parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MrzDetection parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MrzDetection parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private void removeMask(int index) {
      ensureMaskIsMutable();
      mask_.remove(index);
    }

    private void setImage(Image value) {
      value.getClass();
      this.image_ = value;
    }

    private void setMask(int index, Mask value) {
      value.getClass();
      ensureMaskIsMutable();
      mask_.set(index, value);
    }

    private void addMask(int index, Mask value) {
      value.getClass();
      ensureMaskIsMutable();
      mask_.add(index, value);
    }

    private void setValid(boolean value) {
      this.valid_ = value;
    }

    @Override
    public Image getImage() {
      Image current = this.image_;
      return current == null ? Image.getDefaultInstance() : current;
    }

    @Override
    public Mask getMask(int index) {
      return mask_.get(index);
    }

    @Override
    public int getMaskCount() {
      return mask_.size();
    }

    @Override
    public List<Mask> getMaskList() {
      return mask_;
    }

    public MaskOrBuilder getMaskOrBuilder(int index) {
      return mask_.get(index);
    }

    public List<? extends MaskOrBuilder> getMaskOrBuilderList() {
      return mask_;
    }

    @Override
    public boolean getValid() {
      return valid_;
    }

    @Override
    public boolean hasImage() {
      return image_ != null;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    MrzDetection, Builder> implements
            MrzDetectionOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public boolean hasImage() {
        return instance.hasImage();
      }
      @Override
      public Image getImage() {
        return instance.getImage();
      }
      public Builder setImage(Image value) {
        copyOnWrite();
        instance.setImage(value);
        return this;
        }
      public Builder setImage(
              Image.Builder builderForValue) {
        copyOnWrite();
        instance.setImage(builderForValue.build());
        return this;
      }
      public Builder mergeImage(Image value) {
        copyOnWrite();
        instance.mergeImage(value);
        return this;
      }
      public Builder clearImage() {  copyOnWrite();
        instance.clearImage();
        return this;
      }

      @Override
      public List<Mask> getMaskList() {
        return Collections.unmodifiableList(
                instance.getMaskList());
      }
      @Override
      public int getMaskCount() {
        return instance.getMaskCount();
      }
      @Override
      public Mask getMask(int index) {
        return instance.getMask(index);
      }
      public Builder setMask(
              int index, Mask value) {
        copyOnWrite();
        instance.setMask(index, value);
        return this;
      }
      public Builder setMask(
              int index, Mask.Builder builderForValue) {
        copyOnWrite();
        instance.setMask(index, builderForValue.build());
        return this;
      }
      public Builder addMask(Mask value) {
        copyOnWrite();
        instance.addMask(value);
        return this;
      }
      public Builder addMask(
              int index, Mask value) {
        copyOnWrite();
        instance.addMask(index, value);
        return this;
      }
      public Builder addMask(
              Mask.Builder builderForValue) {
        copyOnWrite();
        instance.addMask(builderForValue.build());
        return this;
      }
      public Builder addMask(
              int index, Mask.Builder builderForValue) {
        copyOnWrite();
        instance.addMask(index, builderForValue.build());
        return this;
      }
      public Builder addAllMask(
              Iterable<? extends Mask> values) {
        copyOnWrite();
        instance.addAllMask(values);
        return this;
      }
      public Builder clearMask() {  copyOnWrite();
        instance.clearMask();
        return this;
      }
      public Builder removeMask(int index) {  copyOnWrite();
        instance.removeMask(index);
        return this;
      }

      @Override
      public boolean getValid() {
        return instance.getValid();
      }
      public Builder setValid(boolean value) {
        copyOnWrite();
        instance.setValid(value);
        return this;
      }
      public Builder clearValid() {  copyOnWrite();
        instance.clearValid();
        return this;
      }}
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new MrzDetection();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
                  "image_",
                  "mask_",
                  Mask.class,
                  "valid_",
          };
          // Field layout read by the lite runtime schema
          String info =
                  "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\t\u0002\u001b" +
                          "\u0003\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<MrzDetection> parser = PARSER;
          if (parser == null) {
            synchronized (MrzDetection.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new DefaultInstanceBasedParser<MrzDetection>(
                                DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final MrzDetection DEFAULT_INSTANCE;
    static {
      MrzDetection defaultInstance = new MrzDetection();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
              MrzDetection.class, defaultInstance);
    }

    public static MrzDetection getDefaultInstance() {
    return DEFAULT_INSTANCE;
    }

  public static Parser<MrzDetection> parser() {
  return DEFAULT_INSTANCE.getParserForType();
  }}

  public interface MrzDetectionOrBuilder extends
          MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    boolean hasImage();

    Image getImage();

    List<Mask>
    getMaskList();

    Mask getMask(int index);

    int getMaskCount();

    boolean getValid();

    @Override
    boolean isInitialized();}

public interface DocumentOrBuilder extends
          MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    int getDocTypeValue();

    Document.DocumentType getDocType();

    boolean hasFaceImage();

    Image getFaceImage();

    List<Document.Field>
        getFieldsList();

    Document.Field getFields(int index);

    int getFieldsCount();

    List<Document.Checksum>
        getChecksumList();

    Document.Checksum getChecksum(int index);

    int getChecksumCount();

    int getValidityValue();

    Document.Validity getValidity();

    @Override
    boolean isInitialized();}

  public interface MaskOrBuilder extends
          MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    Point getLeftBottom();

    Point getLeftTop();

    Point getRightBottom();

    Point getRightTop();

    boolean hasLeftBottom();

    boolean hasLeftTop();

    boolean hasRightBottom();

    boolean hasRightTop();

    @Override
    boolean isInitialized();}

  public static final class Document extends
        GeneratedMessageLite<Document, Document.Builder> implements
          DocumentOrBuilder {

    public interface ChecksumOrBuilder extends MessageLiteOrBuilder {
      @Override
      MessageLite getDefaultInstanceForType();

      boolean getValid();

      String getValue();

      ByteString getValueBytes();

      @Override
      boolean isInitialized();}

    public interface FieldOrBuilder extends MessageLiteOrBuilder {
      @Override
      MessageLite getDefaultInstanceForType();

      String getIri();

      ByteString getIriBytes();

      IcaoFieldItem getKey();

      int getKeyValue();

      String getValue();

      ByteString getValueBytes();

      @Override
      boolean isInitialized();}

    public static final int CHECKSUM_FIELD_NUMBER = 4;
    public static final int DOCTYPE_FIELD_NUMBER = 1;
    public static final int FACEIMAGE_FIELD_NUMBER = 2;
    public static final int FIELDS_FIELD_NUMBER = 3;
    private static volatile Parser<Document> PARSER;
    public static final int VALIDITY_FIELD_NUMBER = 5;
    private int docType_;
    private Image faceImage_;
    private int validity_;
    private Internal.ProtobufList<Field> fields_;
    private Internal.ProtobufList<Checksum> checksum_;

    private Document() {
      fields_ = emptyProtobufList();
      checksum_ = emptyProtobufList();
    }

    private void addAllChecksum(Iterable<? extends Checksum> values) {
      ensureChecksumIsMutable();
      AbstractMessageLite.addAll(values, checksum_);
    }

    private void addAllFields(Iterable<? extends Field> values) {
      ensureFieldsIsMutable();
      AbstractMessageLite.addAll(values, fields_);
    }

    private void addChecksum(Checksum value) {
      value.getClass();
      ensureChecksumIsMutable();
      checksum_.add(value);
    }

    private void addFields(Field value) {
      value.getClass();
      ensureFieldsIsMutable();
      fields_.add(value);
    }

    private void clearChecksum() {
      checksum_ = emptyProtobufList();
    }

    private void clearDocType() {
      docType_ = 0;
    }

    private void clearFaceImage() {
      faceImage_ = null;
    }

    private void clearFields() {
      fields_ = emptyProtobufList();
    }

    private void clearValidity() {
      validity_ = 0;
    }

    // Copies the list before the first change when it is still the shared immutable one.
    private void ensureChecksumIsMutable() {
      Internal.ProtobufList<Checksum> current = this.checksum_;
      if (!current.isModifiable()) {
        this.checksum_ = mutableCopy(current);
      }
    }

    private void ensureFieldsIsMutable() {
      Internal.ProtobufList<Field> current = this.fields_;
      if (!current.isModifiable()) {
        this.fields_ = mutableCopy(current);
      }
    }

    public static Document getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private void mergeFaceImage(Image value) {
      value.getClass();
      Image current = this.faceImage_;
      if (current != null && current != Image.getDefaultInstance()) {
        this.faceImage_ = Image.newBuilder(this.faceImage_).mergeFrom(value).buildPartial();
      } else {
        this.faceImage_ = value;
      }
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Document prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Document parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Document parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Document parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Document parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Document parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Document parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Document parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Document parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Document parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Document parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Document parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Document parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<Document> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeChecksum(int index) {
      ensureChecksumIsMutable();
      checksum_.remove(index);
    }

    private void removeFields(int index) {
      ensureFieldsIsMutable();
      fields_.remove(index);
    }

    private void setChecksum(int index, Checksum value) {
      value.getClass();
      ensureChecksumIsMutable();
      checksum_.set(index, value);
    }

    private void addChecksum(int index, Checksum value) {
      value.getClass();
      ensureChecksumIsMutable();
      checksum_.add(index, value);
    }

    private void setDocType(DocumentType value) {
      docType_ = value.getNumber();
    }

    private void setDocTypeValue(int value) {
      this.docType_ = value;
    }

    private void setFaceImage(Image value) {
      value.getClass();
      this.faceImage_ = value;
    }

    private void setFields(int index, Field value) {
      value.getClass();
      ensureFieldsIsMutable();
      fields_.set(index, value);
    }

    private void addFields(int index, Field value) {
      value.getClass();
      ensureFieldsIsMutable();
      fields_.add(index, value);
    }

    private void setValidity(Validity value) {
      validity_ = value.getNumber();
    }

    private void setValidityValue(int value) {
      this.validity_ = value;
    }

    @Override
    public Checksum getChecksum(int index) {
      return checksum_.get(index);
    }

    @Override
    public int getChecksumCount() {
      return checksum_.size();
    }

    @Override
    public List<Checksum> getChecksumList() {
      return checksum_;
    }

    public ChecksumOrBuilder getChecksumOrBuilder(int index) {
      return checksum_.get(index);
    }

    public List<? extends ChecksumOrBuilder> getChecksumOrBuilderList() {
      return checksum_;
    }

    @Override
    public DocumentType getDocType() {
      DocumentType type = DocumentType.forNumber(docType_);
      return type == null ? DocumentType.UNRECOGNIZED : type;
    }

    @Override
    public int getDocTypeValue() {
      return docType_;
    }

    @Override
    public Image getFaceImage() {
      Image current = this.faceImage_;
      return current == null ? Image.getDefaultInstance() : current;
    }

    @Override
    public Field getFields(int index) {
      return fields_.get(index);
    }

    @Override
    public int getFieldsCount() {
      return fields_.size();
    }

    @Override
    public List<Field> getFieldsList() {
      return fields_;
    }

    public FieldOrBuilder getFieldsOrBuilder(int index) {
      return fields_.get(index);
    }

    public List<? extends FieldOrBuilder> getFieldsOrBuilderList() {
      return fields_;
    }

    @Override
    public Validity getValidity() {
      Validity validity = Validity.forNumber(validity_);
      return validity == null ? Validity.UNRECOGNIZED : validity;
    }

    @Override
    public int getValidityValue() {
      return validity_;
    }

    @Override
    public boolean hasFaceImage() {
      return faceImage_ != null;
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Document();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
                  "docType_",
                  "faceImage_",
                  "fields_",
                  Field.class,
                  "checksum_",
                  Checksum.class,
                  "validity_",
          };
          // Field layout read by the lite runtime schema
          String info =
                  "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0002\u0000\u0001\f\u0002\t" +
                          "\u0003\u001b\u0004\u001b\u0005\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<Document> parser = PARSER;
          if (parser == null) {
            synchronized (Document.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new DefaultInstanceBasedParser<Document>(
                                DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Document DEFAULT_INSTANCE;
    static {
      Document defaultInstance = new Document();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
              Document.class, defaultInstance);
    }

        public enum DocumentType implements Internal.EnumLite {
            UNKNOWN_DOC(0),
            VEHICLE_REGISTRATION_DOC(1),
            PASSPORT_DOC(2),
            TSFRONT_DOC(3),
            IDFRONT_DOC(4),
            DL_DOC(5),
            VISA_DOC(6),
            UNRECOGNIZED(-1);

            public static final int DL_DOC_VALUE = 5;
            public static final int IDFRONT_DOC_VALUE = 4;
            public static final int PASSPORT_DOC_VALUE = 2;
            public static final int TSFRONT_DOC_VALUE = 3;
            public static final int UNKNOWN_DOC_VALUE = 0;
            public static final int VEHICLE_REGISTRATION_DOC_VALUE = 1;
            public static final int VISA_DOC_VALUE = 6;
            private static final Internal.EnumLiteMap<DocumentType> internalValueMap = new Internal.EnumLiteMap<DocumentType>() {
                @Override
                public DocumentType findValueByNumber(int number) {
                    return DocumentType.forNumber(number);
                }
            };
            private final int value;

            DocumentType(int i) {
                this.value = i;
            }

            public static DocumentType forNumber(int i) {
                if (i == 0) {
                    return UNKNOWN_DOC;
                }
                if (i == 1) {
                    return VEHICLE_REGISTRATION_DOC;
                }
                if (i == 2) {
                    return PASSPORT_DOC;
                }
                if (i == 3) {
                    return TSFRONT_DOC;
                }
                if (i == 4) {
                    return IDFRONT_DOC;
                }
                if (i == 5) {
                    return DL_DOC;
                }
                if (i != 6) {
                    return null;
                }
                return VISA_DOC;
            }

            public static Internal.EnumLiteMap<DocumentType> internalGetValueMap() {
                return internalValueMap;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return DocumentTypeVerifier.INSTANCE;
            }

            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                }
                return this.value;
            }

            @Deprecated
            public static DocumentType valueOf(int i) {
                return forNumber(i);
            }

            private static final class DocumentTypeVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new DocumentTypeVerifier();

                private DocumentTypeVerifier() {
                }

                @Override
                public boolean isInRange(int i) {
                    return DocumentType.forNumber(i) != null;
                }}}

        public static final class Field extends GeneratedMessageLite<Field, Field.Builder> implements FieldOrBuilder {
            private static final Field DEFAULT_INSTANCE;
            public static final int IRI_FIELD_NUMBER = 3;
            public static final int KEY_FIELD_NUMBER = 1;
            private static volatile Parser<Field> PARSER = null;
            public static final int VALUE_FIELD_NUMBER = 2;
            private int key_;
            private String iri_ = "";
            private String value_ = "";

            private Field() {
            }

            @Override
            public String getValue() {
                return this.value_;
            }

            private void setValue(String str) {
                Objects.requireNonNull(str);
                this.value_ = str;
            }

            private void clearValue() {
                this.value_ = getDefaultInstance().getValue();
            }

            @Override
            public ByteString getValueBytes() {
                return ByteString.copyFromUtf8(this.value_);
            }

            private void setValueBytes(ByteString bytes) {
                AbstractMessageLite.checkByteStringIsUtf8(bytes);
                this.value_ = bytes.toStringUtf8();
            }

            @Override
            public String getIri() {
                return this.iri_;
            }

            private void setIri(String str) {
                Objects.requireNonNull(str);
                this.iri_ = str;
            }

            private void clearIri() {
                this.iri_ = getDefaultInstance().getIri();
            }

            @Override
            public ByteString getIriBytes() {
                return ByteString.copyFromUtf8(this.iri_);
            }

            private void setIriBytes(ByteString bytes) {
                AbstractMessageLite.checkByteStringIsUtf8(bytes);
                this.iri_ = bytes.toStringUtf8();
            }

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new Field();
                    case NEW_BUILDER:
                        return new Builder();
                    case BUILD_MESSAGE_INFO:
                        return newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\f\u0002\u0208\u0003\u0208", new Object[]{"key_", "value_", "iri_"});
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser<Field> parser = PARSER;
                        if (parser == null) {
                            synchronized (Field.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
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

            static {
                Field field = new Field();
                DEFAULT_INSTANCE = field;
                registerDefaultInstance(Field.class, field);
            }

            public static Field getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static final class Builder extends GeneratedMessageLite.Builder<Field, Builder> implements FieldOrBuilder {
                private Builder() {
                    super(Field.DEFAULT_INSTANCE);
                }

                @Override
                public IcaoFieldItem getKey() {
                    return ((Field) this.instance).getKey();
                }

                public Builder setKey(IcaoFieldItem icaoFieldItem) {
                    copyOnWrite();
                    ((Field) this.instance).setKey(icaoFieldItem);
                    return this;
                }

                public Builder clearKey() {
                    copyOnWrite();
                    ((Field) this.instance).clearKey();
                    return this;
                }

                @Override
                public int getKeyValue() {
                    return ((Field) this.instance).getKeyValue();
                }

                public Builder setKeyValue(int i) {
                    copyOnWrite();
                    ((Field) this.instance).setKeyValue(i);
                    return this;
                }

                @Override
                public String getValue() {
                    return ((Field) this.instance).getValue();
                }

                public Builder setValue(String str) {
                    copyOnWrite();
                    ((Field) this.instance).setValue(str);
                    return this;
                }

                public Builder clearValue() {
                    copyOnWrite();
                    ((Field) this.instance).clearValue();
                    return this;
                }

                @Override
                public ByteString getValueBytes() {
                    return ((Field) this.instance).getValueBytes();
                }

                public Builder setValueBytes(ByteString bytes) {
                    copyOnWrite();
                    ((Field) this.instance).setValueBytes(bytes);
                    return this;
                }

                @Override
                public String getIri() {
                    return ((Field) this.instance).getIri();
                }

                public Builder setIri(String str) {
                    copyOnWrite();
                    ((Field) this.instance).setIri(str);
                    return this;
                }

                public Builder clearIri() {
                    copyOnWrite();
                    ((Field) this.instance).clearIri();
                    return this;
                }

                @Override
                public ByteString getIriBytes() {
                    return ((Field) this.instance).getIriBytes();
                }

                public Builder setIriBytes(ByteString bytes) {
                    copyOnWrite();
                    ((Field) this.instance).setIriBytes(bytes);
                    return this;
                }}

            @Override
            public IcaoFieldItem getKey() {
                IcaoFieldItem forNumber = IcaoFieldItem.forNumber(this.key_);
                return forNumber == null ? IcaoFieldItem.UNRECOGNIZED : forNumber;
            }

            private void setKey(IcaoFieldItem icaoFieldItem) {
                this.key_ = icaoFieldItem.getNumber();
            }

            private void clearKey() {
                this.key_ = 0;
            }

            @Override
            public int getKeyValue() {
                return this.key_;
            }

            private void setKeyValue(int i) {
                this.key_ = i;
            }

            public static Field parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
                return (Field) parseFrom(DEFAULT_INSTANCE, byteBuffer);
            }

            public static Field parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (Field) parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
            }

            public static Field parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
                return (Field) parseFrom(DEFAULT_INSTANCE, bytes);
            }

            public static Field parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (Field) parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
            }

            public static Field parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return (Field) parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Field parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (Field) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Field parseFrom(InputStream inputStream) throws IOException {
                return (Field) parseFrom(DEFAULT_INSTANCE, inputStream);
            }

            public static Field parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
                return (Field) parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
            }

            public static Field parseDelimitedFrom(InputStream inputStream) throws IOException {
                return (Field) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
            }

            public static Field parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
                return (Field) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
            }

            public static Field parseFrom(CodedInputStream input) throws IOException {
                return (Field) parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Field parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return (Field) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public static Builder newBuilder(Field field) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(field);
            }

            public static Parser<Field> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }}

        public static final class Checksum extends GeneratedMessageLite<Checksum, Checksum.Builder> implements ChecksumOrBuilder {
            private static final Checksum DEFAULT_INSTANCE;
            private static volatile Parser<Checksum> PARSER = null;
            public static final int VALID_FIELD_NUMBER = 2;
            public static final int VALUE_FIELD_NUMBER = 1;
            private boolean valid_;
            private String value_ = "";

            private Checksum() {
            }

            @Override
            public String getValue() {
                return this.value_;
            }

            private void setValue(String str) {
                Objects.requireNonNull(str);
                this.value_ = str;
            }

            private void clearValue() {
                this.value_ = getDefaultInstance().getValue();
            }

            @Override
            public ByteString getValueBytes() {
                return ByteString.copyFromUtf8(this.value_);
            }

            private void setValueBytes(ByteString bytes) {
                AbstractMessageLite.checkByteStringIsUtf8(bytes);
                this.value_ = bytes.toStringUtf8();
            }

            @Override
            public boolean getValid() {
                return this.valid_;
            }

            private void setValid(boolean valid) {
                this.valid_ = valid;
            }

            private void clearValid() {
                this.valid_ = false;
            }

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new Checksum();
                    case NEW_BUILDER:
                        return new Builder();
                    case BUILD_MESSAGE_INFO:
                        return newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\u0007", new Object[]{"value_", "valid_"});
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser<Checksum> parser = PARSER;
                        if (parser == null) {
                            synchronized (Checksum.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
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

            public static Checksum getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static final class Builder extends GeneratedMessageLite.Builder<Checksum, Builder> implements ChecksumOrBuilder {
                private Builder() {
                    super(Checksum.DEFAULT_INSTANCE);
                }

                @Override
                public String getValue() {
                    return ((Checksum) this.instance).getValue();
                }

                public Builder setValue(String str) {
                    copyOnWrite();
                    ((Checksum) this.instance).setValue(str);
                    return this;
                }

                public Builder clearValue() {
                    copyOnWrite();
                    ((Checksum) this.instance).clearValue();
                    return this;
                }

                @Override
                public ByteString getValueBytes() {
                    return ((Checksum) this.instance).getValueBytes();
                }

                public Builder setValueBytes(ByteString bytes) {
                    copyOnWrite();
                    ((Checksum) this.instance).setValueBytes(bytes);
                    return this;
                }

                @Override
                public boolean getValid() {
                    return ((Checksum) this.instance).getValid();
                }

                public Builder setValid(boolean valid) {
                    copyOnWrite();
                    ((Checksum) this.instance).setValid(valid);
                    return this;
                }

                public Builder clearValid() {
                    copyOnWrite();
                    ((Checksum) this.instance).clearValid();
                    return this;
                }}

            static {
                Checksum checksum = new Checksum();
                DEFAULT_INSTANCE = checksum;
                registerDefaultInstance(Checksum.class, checksum);
            }

            public static Checksum parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
                return (Checksum) parseFrom(DEFAULT_INSTANCE, byteBuffer);
            }

            public static Checksum parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (Checksum) parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
            }

            public static Checksum parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
                return (Checksum) parseFrom(DEFAULT_INSTANCE, bytes);
            }

            public static Checksum parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (Checksum) parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
            }

            public static Checksum parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return (Checksum) parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Checksum parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (Checksum) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Checksum parseFrom(InputStream inputStream) throws IOException {
                return (Checksum) parseFrom(DEFAULT_INSTANCE, inputStream);
            }

            public static Checksum parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
                return (Checksum) parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
            }

            public static Checksum parseDelimitedFrom(InputStream inputStream) throws IOException {
                return (Checksum) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
            }

            public static Checksum parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
                return (Checksum) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
            }

            public static Checksum parseFrom(CodedInputStream input) throws IOException {
                return (Checksum) parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Checksum parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return (Checksum) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public static Builder newBuilder(Checksum checksum) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(checksum);
            }

            public static Parser<Checksum> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }}

        public static final class Builder extends GeneratedMessageLite.Builder<Document, Builder> implements DocumentOrBuilder {
            private Builder() {
                super(Document.DEFAULT_INSTANCE);
            }

            @Override
            public DocumentType getDocType() {
                return ((Document) this.instance).getDocType();
            }

            public Builder setDocType(DocumentType documentType) {
                copyOnWrite();
                ((Document) this.instance).setDocType(documentType);
                return this;
            }

            public Builder clearDocType() {
                copyOnWrite();
                ((Document) this.instance).clearDocType();
                return this;
            }

            @Override
            public int getDocTypeValue() {
                return ((Document) this.instance).getDocTypeValue();
            }

            public Builder setDocTypeValue(int i) {
                copyOnWrite();
                ((Document) this.instance).setDocTypeValue(i);
                return this;
            }

            @Override
            public Validity getValidity() {
                return ((Document) this.instance).getValidity();
            }

            public Builder setValidity(Validity validity) {
                copyOnWrite();
                ((Document) this.instance).setValidity(validity);
                return this;
            }

            public Builder clearValidity() {
                copyOnWrite();
                ((Document) this.instance).clearValidity();
                return this;
            }

            @Override
            public int getValidityValue() {
                return ((Document) this.instance).getValidityValue();
            }

            public Builder setValidityValue(int i) {
                copyOnWrite();
                ((Document) this.instance).setValidityValue(i);
                return this;
            }

            @Override
            public boolean hasFaceImage() {
                return ((Document) this.instance).hasFaceImage();
            }

            @Override
            public Image getFaceImage() {
                return ((Document) this.instance).getFaceImage();
            }

            public Builder setFaceImage(Image image) {
                copyOnWrite();
                ((Document) this.instance).setFaceImage(image);
                return this;
            }

            public Builder setFaceImage(Image.Builder builder) {
                copyOnWrite();
                ((Document) this.instance).setFaceImage((Image) builder.build());
                return this;
            }

            public Builder mergeFaceImage(Image image) {
                copyOnWrite();
                ((Document) this.instance).mergeFaceImage(image);
                return this;
            }

            public Builder clearFaceImage() {
                copyOnWrite();
                ((Document) this.instance).clearFaceImage();
                return this;
            }

            @Override
            public List<Checksum> getChecksumList() {
                return Collections.unmodifiableList(((Document) this.instance).getChecksumList());
            }

            @Override
            public int getChecksumCount() {
                return ((Document) this.instance).getChecksumCount();
            }

            @Override
            public Checksum getChecksum(int i) {
                return ((Document) this.instance).getChecksum(i);
            }

            public Builder setChecksum(int i, Checksum checksum) {
                copyOnWrite();
                ((Document) this.instance).setChecksum(i, checksum);
                return this;
            }

            public Builder setChecksum(int i, Checksum.Builder builder) {
                copyOnWrite();
                ((Document) this.instance).setChecksum(i, (Checksum) builder.build());
                return this;
            }

            public Builder addChecksum(Checksum checksum) {
                copyOnWrite();
                ((Document) this.instance).addChecksum(checksum);
                return this;
            }

            public Builder addChecksum(int i, Checksum checksum) {
                copyOnWrite();
                ((Document) this.instance).addChecksum(i, checksum);
                return this;
            }

            public Builder addChecksum(Checksum.Builder builder) {
                copyOnWrite();
                ((Document) this.instance).addChecksum((Checksum) builder.build());
                return this;
            }

            public Builder addChecksum(int i, Checksum.Builder builder) {
                copyOnWrite();
                ((Document) this.instance).addChecksum(i, (Checksum) builder.build());
                return this;
            }

            public Builder addAllChecksum(Iterable<? extends Checksum> iterable) {
                copyOnWrite();
                ((Document) this.instance).addAllChecksum(iterable);
                return this;
            }

            public Builder clearChecksum() {
                copyOnWrite();
                ((Document) this.instance).clearChecksum();
                return this;
            }

            public Builder removeChecksum(int i) {
                copyOnWrite();
                ((Document) this.instance).removeChecksum(i);
                return this;
            }

            @Override
            public List<Field> getFieldsList() {
                return Collections.unmodifiableList(((Document) this.instance).getFieldsList());
            }

            @Override
            public int getFieldsCount() {
                return ((Document) this.instance).getFieldsCount();
            }

            @Override
            public Field getFields(int i) {
                return ((Document) this.instance).getFields(i);
            }

            public Builder setFields(int i, Field field) {
                copyOnWrite();
                ((Document) this.instance).setFields(i, field);
                return this;
            }

            public Builder setFields(int i, Field.Builder builder) {
                copyOnWrite();
                ((Document) this.instance).setFields(i, (Field) builder.build());
                return this;
            }

            public Builder addFields(Field field) {
                copyOnWrite();
                ((Document) this.instance).addFields(field);
                return this;
            }

            public Builder addFields(int i, Field field) {
                copyOnWrite();
                ((Document) this.instance).addFields(i, field);
                return this;
            }

            public Builder addFields(Field.Builder builder) {
                copyOnWrite();
                ((Document) this.instance).addFields((Field) builder.build());
                return this;
            }

            public Builder addFields(int i, Field.Builder builder) {
                copyOnWrite();
                ((Document) this.instance).addFields(i, (Field) builder.build());
                return this;
            }

            public Builder addAllFields(Iterable<? extends Field> iterable) {
                copyOnWrite();
                ((Document) this.instance).addAllFields(iterable);
                return this;
            }

            public Builder clearFields() {
                copyOnWrite();
                ((Document) this.instance).clearFields();
                return this;
            }

            public Builder removeFields(int i) {
                copyOnWrite();
                ((Document) this.instance).removeFields(i);
                return this;
            }}
    /**
     * <pre>
     * Enum for Document Validity
     * </pre>
     */
    public enum Validity
        implements Internal.EnumLite {
      /**
       * <pre>
       * Control is not available.
       * </pre>
       *
       * <code>CONTROL_NOT_AVAILABLE = 0;</code>
       */
      CONTROL_NOT_AVAILABLE(0),
      /**
       * <pre>
       * The document is valid from a security point of view.
       * </pre>
       *
       * <code>VALID = 1;</code>
       */
      VALID(1),
      /**
       * <pre>
       * The document is invalid from a security point of view.
       * </pre>
       *
       * <code>INVALID = 2;</code>
       */
      INVALID(2),
      UNRECOGNIZED(-1),
      ;

      /**
       * <pre>
       * The document is valid from a security point of view.
       * </pre>
       *
       * <code>VALID = 1;</code>
       */
      public static final int VALID_VALUE = 1;
      /**
       * <pre>
       * The document is invalid from a security point of view.
       * </pre>
       *
       * <code>INVALID = 2;</code>
       */
      public static final int INVALID_VALUE = 2;
      /**
       * <pre>
       * Control is not available.
       * </pre>
       *
       * <code>CONTROL_NOT_AVAILABLE = 0;</code>
       */
      public static final int CONTROL_NOT_AVAILABLE_VALUE = 0;


      @Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static Validity valueOf(int value) {
        return forNumber(value);
      }

      public static Validity forNumber(int value) {
        switch (value) {
          case 1: return VALID;
          case 2: return INVALID;
          case 0: return CONTROL_NOT_AVAILABLE;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<Validity>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          Validity> internalValueMap =
            new Internal.EnumLiteMap<Validity>() {
              @Override
              public Validity findValueByNumber(int number) {
                return Validity.forNumber(number);
              }
            };

      public static Internal.EnumVerifier 
          internalGetVerifier() {
        return ValidityVerifier.INSTANCE;
      }

      private static final class ValidityVerifier implements 
               Internal.EnumVerifier {
          static final Internal.EnumVerifier           INSTANCE = new ValidityVerifier();
          @Override
          public boolean isInRange(int number) {
            return Validity.forNumber(number) != null;
          }};

      private final int value;

      private Validity(int value) {
        this.value = value;
      }}

    /**
     * <pre>
     * Enum for ICAO fields
     * </pre>
     */
    public enum IcaoFieldItem
        implements Internal.EnumLite {
      /**
       * <code>BirthDate = 0;</code>
       */
      BirthDate(0),
      /**
       * <code>CodeLine = 1;</code>
       */
      CodeLine(1),
      /**
       * <code>Country = 2;</code>
       */
      Country(2),
      /**
       * <code>DocumentNumber = 3;</code>
       */
      DocumentNumber(3),
      /**
       * <code>EmitCountry = 4;</code>
       */
      EmitCountry(4),
      /**
       * <code>EmitDate = 5;</code>
       */
      EmitDate(5),
      /**
       * <code>ExpirationDate = 6;</code>
       */
      ExpirationDate(6),
      /**
       * <code>FirstNames = 7;</code>
       */
      FirstNames(7),
      /**
       * <code>FirstRegistrationDate = 8;</code>
       */
      FirstRegistrationDate(8),
      /**
       * <code>Gender = 9;</code>
       */
      Gender(9),
      /**
       * <code>LastNames = 10;</code>
       */
      LastNames(10),
      /**
       * <code>Make = 11;</code>
       */
      Make(11),
      /**
       * <code>Model = 12;</code>
       */
      Model(12),
      /**
       * <code>Nationality = 13;</code>
       */
      Nationality(13),
      /**
       * <code>PersonalNumber = 14;</code>
       */
      PersonalNumber(14),
      /**
       * <code>RegistrationNumber = 15;</code>
       */
      RegistrationNumber(15),
      /**
       * <code>VehicleNumber = 16;</code>
       */
      VehicleNumber(16),
      /**
       * <code>Undefined = 17;</code>
       */
      Undefined(17),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>BirthDate = 0;</code>
       */
      public static final int BirthDate_VALUE = 0;
      /**
       * <code>CodeLine = 1;</code>
       */
      public static final int CodeLine_VALUE = 1;
      /**
       * <code>Country = 2;</code>
       */
      public static final int Country_VALUE = 2;
      /**
       * <code>DocumentNumber = 3;</code>
       */
      public static final int DocumentNumber_VALUE = 3;
      /**
       * <code>EmitCountry = 4;</code>
       */
      public static final int EmitCountry_VALUE = 4;
      /**
       * <code>EmitDate = 5;</code>
       */
      public static final int EmitDate_VALUE = 5;
      /**
       * <code>ExpirationDate = 6;</code>
       */
      public static final int ExpirationDate_VALUE = 6;
      /**
       * <code>FirstNames = 7;</code>
       */
      public static final int FirstNames_VALUE = 7;
      /**
       * <code>FirstRegistrationDate = 8;</code>
       */
      public static final int FirstRegistrationDate_VALUE = 8;
      /**
       * <code>Gender = 9;</code>
       */
      public static final int Gender_VALUE = 9;
      /**
       * <code>LastNames = 10;</code>
       */
      public static final int LastNames_VALUE = 10;
      /**
       * <code>Make = 11;</code>
       */
      public static final int Make_VALUE = 11;
      /**
       * <code>Model = 12;</code>
       */
      public static final int Model_VALUE = 12;
      /**
       * <code>Nationality = 13;</code>
       */
      public static final int Nationality_VALUE = 13;
      /**
       * <code>PersonalNumber = 14;</code>
       */
      public static final int PersonalNumber_VALUE = 14;
      /**
       * <code>RegistrationNumber = 15;</code>
       */
      public static final int RegistrationNumber_VALUE = 15;
      /**
       * <code>VehicleNumber = 16;</code>
       */
      public static final int VehicleNumber_VALUE = 16;
      /**
       * <code>Undefined = 17;</code>
       */
      public static final int Undefined_VALUE = 17;


      @Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static IcaoFieldItem valueOf(int value) {
        return forNumber(value);
      }

      public static IcaoFieldItem forNumber(int value) {
        switch (value) {
          case 0: return BirthDate;
          case 1: return CodeLine;
          case 2: return Country;
          case 3: return DocumentNumber;
          case 4: return EmitCountry;
          case 5: return EmitDate;
          case 6: return ExpirationDate;
          case 7: return FirstNames;
          case 8: return FirstRegistrationDate;
          case 9: return Gender;
          case 10: return LastNames;
          case 11: return Make;
          case 12: return Model;
          case 13: return Nationality;
          case 14: return PersonalNumber;
          case 15: return RegistrationNumber;
          case 16: return VehicleNumber;
          case 17: return Undefined;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<IcaoFieldItem>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          IcaoFieldItem> internalValueMap =
            new Internal.EnumLiteMap<IcaoFieldItem>() {
              @Override
              public IcaoFieldItem findValueByNumber(int number) {
                return IcaoFieldItem.forNumber(number);
              }
            };

      public static Internal.EnumVerifier 
          internalGetVerifier() {
        return IcaoFieldItemVerifier.INSTANCE;
      }

      private static final class IcaoFieldItemVerifier implements 
               Internal.EnumVerifier {
          static final Internal.EnumVerifier           INSTANCE = new IcaoFieldItemVerifier();
          @Override
          public boolean isInRange(int number) {
            return IcaoFieldItem.forNumber(number) != null;
          }};

      private final int value;

      private IcaoFieldItem(int value) {
        this.value = value;
      }}}
  public  static final class SmartCropResult extends
      GeneratedMessageLite<
          SmartCropResult, SmartCropResult.Builder> implements
      SmartCropResultOrBuilder {
    private SmartCropResult() {
    }
    public enum ImageStatus
        implements Internal.EnumLite {
      /**
       * <pre>
       * image status not yet defined
       * </pre>
       *
       * <code>STATUS_UNDEF = 0;</code>
       */
      STATUS_UNDEF(0),
      /**
       * <pre>
       * image is OK
       * </pre>
       *
       * <code>IMAGE_OK = 1;</code>
       */
      IMAGE_OK(1),
      /**
       * <pre>
       * image not verified
       * </pre>
       *
       * <code>IMAGE_NOT_VERIFIED = 2;</code>
       */
      IMAGE_NOT_VERIFIED(2),
      /**
       * <pre>
       * Image is too blurry
       * </pre>
       *
       * <code>IMAGE_BLUR = 3;</code>
       */
      IMAGE_BLUR(3),
      /**
       * <pre>
       * Image has too much glare
       * </pre>
       *
       * <code>IMAGE_GLARE = 4;</code>
       */
      IMAGE_GLARE(4),
      UNRECOGNIZED(-1),
      ;

      /**
       * <pre>
       * image status not yet defined
       * </pre>
       *
       * <code>STATUS_UNDEF = 0;</code>
       */
      public static final int STATUS_UNDEF_VALUE = 0;
      /**
       * <pre>
       * image is OK
       * </pre>
       *
       * <code>IMAGE_OK = 1;</code>
       */
      public static final int IMAGE_OK_VALUE = 1;
      /**
       * <pre>
       * image not verified
       * </pre>
       *
       * <code>IMAGE_NOT_VERIFIED = 2;</code>
       */
      public static final int IMAGE_NOT_VERIFIED_VALUE = 2;
      /**
       * <pre>
       * Image is too blurry
       * </pre>
       *
       * <code>IMAGE_BLUR = 3;</code>
       */
      public static final int IMAGE_BLUR_VALUE = 3;
      /**
       * <pre>
       * Image has too much glare
       * </pre>
       *
       * <code>IMAGE_GLARE = 4;</code>
       */
      public static final int IMAGE_GLARE_VALUE = 4;


      @Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static ImageStatus valueOf(int value) {
        return forNumber(value);
      }

      public static ImageStatus forNumber(int value) {
        switch (value) {
          case 0: return STATUS_UNDEF;
          case 1: return IMAGE_OK;
          case 2: return IMAGE_NOT_VERIFIED;
          case 3: return IMAGE_BLUR;
          case 4: return IMAGE_GLARE;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<ImageStatus>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          ImageStatus> internalValueMap =
            new Internal.EnumLiteMap<ImageStatus>() {
              @Override
              public ImageStatus findValueByNumber(int number) {
                return ImageStatus.forNumber(number);
              }
            };

      public static Internal.EnumVerifier 
          internalGetVerifier() {
        return ImageStatusVerifier.INSTANCE;
      }

      private static final class ImageStatusVerifier implements 
               Internal.EnumVerifier {
          static final Internal.EnumVerifier           INSTANCE = new ImageStatusVerifier();
          @Override
          public boolean isInRange(int number) {
            return ImageStatus.forNumber(number) != null;
          }};

      private final int value;

      private ImageStatus(int value) {
        this.value = value;
      }}

    public static final int IMAGE_FIELD_NUMBER = 1;
    private Image image_;
    /**
     * <pre>
     * smartcrop image
     * </pre>
     *
     * <code>Image image = 1;</code>
     * @return Whether the image field is set.
     */
    @Override
    public boolean hasImage() {
      return image_ != null;
    }
    /**
     * <pre>
     * smartcrop image
     * </pre>
     *
     * <code>Image image = 1;</code>
     * @return The image.
     */
    @Override
    public Image getImage() {
      return image_ == null ? Image.getDefaultInstance() : image_;
    }
    /**
     * <pre>
     * smartcrop image
     * </pre>
     *
     * <code>Image image = 1;</code>
     */
    private void setImage(Image value) {
      value.getClass();
    image_ = value;
      
      }
    /**
     * <pre>
     * smartcrop image
     * </pre>
     *
     * <code>Image image = 1;</code>
     */
    private void mergeImage(Image value) {
      value.getClass();
      // Merge into the current image only when one is set and it is not the default instance.
      if (image_ != null && image_ != Image.getDefaultInstance()) {
        image_ = Image.newBuilder(image_).mergeFrom(value).buildPartial();
      } else {
        image_ = value;
      }
    }
    /**
     * <pre>
     * smartcrop image
     * </pre>
     *
     * <code>Image image = 1;</code>
     */
    private void clearImage() {
      image_ = null;
    }
    public static final int IMAGESTATUS_FIELD_NUMBER = 2;
    private int imageStatus_;
    /**
     * <pre>
     * status of the smartcrop image
     * </pre>
     *
     * <code>ImageStatus imageStatus = 2;</code>
     * @return The enum numeric value on the wire for imageStatus.
     */
    @Override
    public int getImageStatusValue() {
      return imageStatus_;
    }
    /**
     * <pre>
     * status of the smartcrop image
     * </pre>
     *
     * <code>ImageStatus imageStatus = 2;</code>
     * @return The imageStatus.
     */
    @Override
    public ImageStatus getImageStatus() {
      ImageStatus result = ImageStatus.forNumber(imageStatus_);
      return result == null ? ImageStatus.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * status of the smartcrop image
     * </pre>
     *
     * <code>ImageStatus imageStatus = 2;</code>
     * @param value The enum numeric value on the wire for imageStatus to set.
     */
    private void setImageStatusValue(int value) {
        imageStatus_ = value;
    }
    /**
     * <pre>
     * status of the smartcrop image
     * </pre>
     *
     * <code>ImageStatus imageStatus = 2;</code>
     * @param value The imageStatus to set.
     */
    private void setImageStatus(ImageStatus value) {
      imageStatus_ = value.getNumber();
        
    }
    /**
     * <pre>
     * status of the smartcrop image
     * </pre>
     *
     * <code>ImageStatus imageStatus = 2;</code>
     */
    private void clearImageStatus() {
      imageStatus_ = 0;
    }

    public static SmartCropResult parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SmartCropResult parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SmartCropResult parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SmartCropResult parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SmartCropResult parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SmartCropResult parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SmartCropResult parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SmartCropResult parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SmartCropResult parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SmartCropResult parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SmartCropResult parseFrom(CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SmartCropResult parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(SmartCropResult prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          SmartCropResult, Builder> implements
        SmartCropResultOrBuilder {
      // Construct using ZmqProtobufResponse.SmartCropResult.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * smartcrop image
       * </pre>
       *
       * <code>Image image = 1;</code>
       * @return Whether the image field is set.
       */
      @Override
      public boolean hasImage() {
        return instance.hasImage();
      }
      /**
       * <pre>
       * smartcrop image
       * </pre>
       *
       * <code>Image image = 1;</code>
       * @return The image.
       */
      @Override
      public Image getImage() {
        return instance.getImage();
      }
      /**
       * <pre>
       * smartcrop image
       * </pre>
       *
       * <code>Image image = 1;</code>
       */
      public Builder setImage(Image value) {
        copyOnWrite();
        instance.setImage(value);
        return this;
        }
      /**
       * <pre>
       * smartcrop image
       * </pre>
       *
       * <code>Image image = 1;</code>
       */
      public Builder setImage(
          Image.Builder builderForValue) {
        copyOnWrite();
        instance.setImage(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * smartcrop image
       * </pre>
       *
       * <code>Image image = 1;</code>
       */
      public Builder mergeImage(Image value) {
        copyOnWrite();
        instance.mergeImage(value);
        return this;
      }
      /**
       * <pre>
       * smartcrop image
       * </pre>
       *
       * <code>Image image = 1;</code>
       */
      public Builder clearImage() {  copyOnWrite();
        instance.clearImage();
        return this;
      }

      /**
       * <pre>
       * status of the smartcrop image
       * </pre>
       *
       * <code>ImageStatus imageStatus = 2;</code>
       * @return The enum numeric value on the wire for imageStatus.
       */
      @Override
      public int getImageStatusValue() {
        return instance.getImageStatusValue();
      }
      /**
       * <pre>
       * status of the smartcrop image
       * </pre>
       *
       * <code>ImageStatus imageStatus = 2;</code>
       * @return The imageStatus.
       */
      @Override
      public ImageStatus getImageStatus() {
        return instance.getImageStatus();
      }
      /**
       * <pre>
       * status of the smartcrop image
       * </pre>
       *
       * <code>ImageStatus imageStatus = 2;</code>
       * @param value The enum numeric value on the wire for imageStatus to set.
       * @return This builder for chaining.
       */
      public Builder setImageStatusValue(int value) {
        copyOnWrite();
        instance.setImageStatusValue(value);
        return this;
      }
      /**
       * <pre>
       * status of the smartcrop image
       * </pre>
       *
       * <code>ImageStatus imageStatus = 2;</code>
       * @param value The imageStatus to set.
       * @return This builder for chaining.
       */
      public Builder setImageStatus(ImageStatus value) {
        copyOnWrite();
        instance.setImageStatus(value);
        return this;
      }
      /**
       * <pre>
       * status of the smartcrop image
       * </pre>
       *
       * <code>ImageStatus imageStatus = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearImageStatus() {      copyOnWrite();
        instance.clearImageStatus();
        return this;
        }}
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new SmartCropResult();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "image_",
              "imageStatus_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\f";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<SmartCropResult> parser = PARSER;
          if (parser == null) {
            synchronized (SmartCropResult.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<SmartCropResult>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final SmartCropResult DEFAULT_INSTANCE = new SmartCropResult();
    static {
      GeneratedMessageLite.registerDefaultInstance(SmartCropResult.class, DEFAULT_INSTANCE);
    }

    public static SmartCropResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<SmartCropResult> PARSER;

    public static Parser<SmartCropResult> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }}
  public interface SmartCropResultOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <pre>
     * smartcrop image
     * </pre>
     *
     * <code>Image image = 1;</code>
     * @return Whether the image field is set.
     */
    boolean hasImage();
    /**
     * <pre>
     * smartcrop image
     * </pre>
     *
     * <code>Image image = 1;</code>
     * @return The image.
     */
    Image getImage();

    /**
     * <pre>
     * status of the smartcrop image
     * </pre>
     *
     * <code>ImageStatus imageStatus = 2;</code>
     * @return The enum numeric value on the wire for imageStatus.
     */
    int getImageStatusValue();
    /**
     * <pre>
     * status of the smartcrop image
     * </pre>
     *
     * <code>ImageStatus imageStatus = 2;</code>
     * @return The imageStatus.
     */
    SmartCropResult.ImageStatus getImageStatus();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();}

  /**
   * Protobuf type {@code Mask}
   */
  public  static final class Mask extends
      GeneratedMessageLite<
        Mask, Mask.Builder>
        implements MaskOrBuilder {
    private Mask() {
    }
    public static final int LEFTTOP_FIELD_NUMBER = 1;
    private Point leftTop_;
    /**
     * <code>Point leftTop = 1;</code>
     */
    @Override
    public boolean hasLeftTop() {
      return leftTop_ != null;
    }
    /**
     * <code>Point leftTop = 1;</code>
     */
    @Override
    public Point getLeftTop() {
      return leftTop_ == null ? Point.getDefaultInstance() : leftTop_;
    }
    /**
     * <code>Point leftTop = 1;</code>
     */
    private void setLeftTop(Point value) {
      value.getClass();
  leftTop_ = value;
    }
    /**
     * <code>Point leftTop = 1;</code>
     */
    private void mergeLeftTop(Point value) {
      value.getClass();
  if (leftTop_ != null &&
        leftTop_ != Point.getDefaultInstance()) {
      leftTop_ =
        Point.newBuilder(leftTop_).mergeFrom(value)
            .buildPartial();
    } else {
      leftTop_ = value;
    }
    }
    /**
     * <code>Point leftTop = 1;</code>
     */
    private void clearLeftTop() {  leftTop_ = null;
    }

    public static final int RIGHTTOP_FIELD_NUMBER = 2;
    private Point rightTop_;
    /**
     * <code>Point rightTop = 2;</code>
     */
    @Override
    public boolean hasRightTop() {
      return rightTop_ != null;
    }
    /**
     * <code>Point rightTop = 2;</code>
     */
    @Override
    public Point getRightTop() {
      return rightTop_ == null ? Point.getDefaultInstance() : rightTop_;
    }
    /**
     * <code>Point rightTop = 2;</code>
     */
    private void setRightTop(Point value) {
      value.getClass();
  rightTop_ = value;
    }
    /**
     * <code>Point rightTop = 2;</code>
     */
    private void mergeRightTop(Point value) {
      value.getClass();
  if (rightTop_ != null &&
        rightTop_ != Point.getDefaultInstance()) {
      rightTop_ =
        Point.newBuilder(rightTop_).mergeFrom(value)
            .buildPartial();
    } else {
      rightTop_ = value;
    }
    }
    /**
     * <code>Point rightTop = 2;</code>
     */
    private void clearRightTop() {  rightTop_ = null;
    }

    public static final int RIGHTBOTTOM_FIELD_NUMBER = 3;
    private Point rightBottom_;
    /**
     * <code>Point rightBottom = 3;</code>
     */
    @Override
    public boolean hasRightBottom() {
      return rightBottom_ != null;
    }
    /**
     * <code>Point rightBottom = 3;</code>
     */
    @Override
    public Point getRightBottom() {
      return rightBottom_ == null ? Point.getDefaultInstance() : rightBottom_;
    }
    /**
     * <code>Point rightBottom = 3;</code>
     */
    private void setRightBottom(Point value) {
      value.getClass();
  rightBottom_ = value;
    }
    /**
     * <code>Point rightBottom = 3;</code>
     */
    private void mergeRightBottom(Point value) {
      value.getClass();
  if (rightBottom_ != null &&
        rightBottom_ != Point.getDefaultInstance()) {
      rightBottom_ =
        Point.newBuilder(rightBottom_).mergeFrom(value)
            .buildPartial();
    } else {
      rightBottom_ = value;
    }
    }
    /**
     * <code>Point rightBottom = 3;</code>
     */
    private void clearRightBottom() {  rightBottom_ = null;
    }

    public static final int LEFTBOTTOM_FIELD_NUMBER = 4;
    private Point leftBottom_;
    /**
     * <code>Point leftBottom = 4;</code>
     */
    @Override
    public boolean hasLeftBottom() {
      return leftBottom_ != null;
    }
    /**
     * <code>Point leftBottom = 4;</code>
     */
    @Override
    public Point getLeftBottom() {
      return leftBottom_ == null ? Point.getDefaultInstance() : leftBottom_;
    }
    /**
     * <code>Point leftBottom = 4;</code>
     */
    private void setLeftBottom(Point value) {
      value.getClass();
  leftBottom_ = value;
    }
    /**
     * <code>Point leftBottom = 4;</code>
     */
    private void mergeLeftBottom(Point value) {
      value.getClass();
  if (leftBottom_ != null &&
        leftBottom_ != Point.getDefaultInstance()) {
      leftBottom_ =
        Point.newBuilder(leftBottom_).mergeFrom(value)
            .buildPartial();
    } else {
      leftBottom_ = value;
    }
    }
    /**
     * <code>Point leftBottom = 4;</code>
     */
    private void clearLeftBottom() {  leftBottom_ = null;
    }

    public static Mask parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Mask parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Mask parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Mask parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Mask parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Mask parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Mask parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Mask parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Mask parseFrom(CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Mask parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Mask parseFrom(ByteString input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Mask parseFrom(
        ByteString input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Mask prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Mask}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Mask, Builder>
          implements MaskOrBuilder {
      // Construct using Mask.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>Point leftTop = 1;</code>
       */
      @Override
      public boolean hasLeftTop() {
        return instance.hasLeftTop();
      }
      /**
       * <code>Point leftTop = 1;</code>
       */
      @Override
      public Point getLeftTop() {
        return instance.getLeftTop();
      }
      /**
       * <code>Point leftTop = 1;</code>
       */
      public Builder setLeftTop(Point value) {
        copyOnWrite();
        instance.setLeftTop(value);
        return this;
        }
      /**
       * <code>Point leftTop = 1;</code>
       */
      public Builder setLeftTop(
          Point.Builder builderForValue) {
        copyOnWrite();
        instance.setLeftTop(builderForValue.build());
        return this;
      }
      /**
       * <code>Point leftTop = 1;</code>
       */
      public Builder mergeLeftTop(Point value) {
        copyOnWrite();
        instance.mergeLeftTop(value);
        return this;
      }
      /**
       * <code>Point leftTop = 1;</code>
       */
      public Builder clearLeftTop() {  copyOnWrite();
        instance.clearLeftTop();
        return this;
      }

      /**
       * <code>Point rightTop = 2;</code>
       */
      @Override
      public boolean hasRightTop() {
        return instance.hasRightTop();
      }
      /**
       * <code>Point rightTop = 2;</code>
       */
      @Override
      public Point getRightTop() {
        return instance.getRightTop();
      }
      /**
       * <code>Point rightTop = 2;</code>
       */
      public Builder setRightTop(Point value) {
        copyOnWrite();
        instance.setRightTop(value);
        return this;
        }
      /**
       * <code>Point rightTop = 2;</code>
       */
      public Builder setRightTop(
          Point.Builder builderForValue) {
        copyOnWrite();
        instance.setRightTop(builderForValue.build());
        return this;
      }
      /**
       * <code>Point rightTop = 2;</code>
       */
      public Builder mergeRightTop(Point value) {
        copyOnWrite();
        instance.mergeRightTop(value);
        return this;
      }
      /**
       * <code>Point rightTop = 2;</code>
       */
      public Builder clearRightTop() {  copyOnWrite();
        instance.clearRightTop();
        return this;
      }

      /**
       * <code>Point rightBottom = 3;</code>
       */
      @Override
      public boolean hasRightBottom() {
        return instance.hasRightBottom();
      }
      /**
       * <code>Point rightBottom = 3;</code>
       */
      @Override
      public Point getRightBottom() {
        return instance.getRightBottom();
      }
      /**
       * <code>Point rightBottom = 3;</code>
       */
      public Builder setRightBottom(Point value) {
        copyOnWrite();
        instance.setRightBottom(value);
        return this;
        }
      /**
       * <code>Point rightBottom = 3;</code>
       */
      public Builder setRightBottom(
          Point.Builder builderForValue) {
        copyOnWrite();
        instance.setRightBottom(builderForValue.build());
        return this;
      }
      /**
       * <code>Point rightBottom = 3;</code>
       */
      public Builder mergeRightBottom(Point value) {
        copyOnWrite();
        instance.mergeRightBottom(value);
        return this;
      }
      /**
       * <code>Point rightBottom = 3;</code>
       */
      public Builder clearRightBottom() {  copyOnWrite();
        instance.clearRightBottom();
        return this;
      }

      /**
       * <code>Point leftBottom = 4;</code>
       */
      @Override
      public boolean hasLeftBottom() {
        return instance.hasLeftBottom();
      }
      /**
       * <code>Point leftBottom = 4;</code>
       */
      @Override
      public Point getLeftBottom() {
        return instance.getLeftBottom();
      }
      /**
       * <code>Point leftBottom = 4;</code>
       */
      public Builder setLeftBottom(Point value) {
        copyOnWrite();
        instance.setLeftBottom(value);
        return this;
        }
      /**
       * <code>Point leftBottom = 4;</code>
       */
      public Builder setLeftBottom(
          Point.Builder builderForValue) {
        copyOnWrite();
        instance.setLeftBottom(builderForValue.build());
        return this;
      }
      /**
       * <code>Point leftBottom = 4;</code>
       */
      public Builder mergeLeftBottom(Point value) {
        copyOnWrite();
        instance.mergeLeftBottom(value);
        return this;
      }
      /**
       * <code>Point leftBottom = 4;</code>
       */
      public Builder clearLeftBottom() {  copyOnWrite();
        instance.clearLeftBottom();
        return this;
      }}

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Mask();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "leftTop_",
            "rightTop_",
            "rightBottom_",
            "leftBottom_",
          };
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000" +
              "\u0001\t\u0002\t\u0003\t\u0004\t";
          return GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<Mask> parser = PARSER;
          if (parser == null) {
            synchronized (Mask.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<Mask>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final Mask DEFAULT_INSTANCE;
    static {
      Mask defaultInstance = new Mask();
      GeneratedMessageLite.registerDefaultInstance(
        Mask.class, defaultInstance);
      DEFAULT_INSTANCE = defaultInstance;
    }

    public static Mask getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Mask> PARSER;

    public static Parser<Mask> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }}
  /**
   * Protobuf type {@code ProcessingResult}
   */
  public  static final class ProcessingResult extends
      GeneratedMessageLite<
        ProcessingResult, ProcessingResult.Builder>
        implements ProcessingResultOrBuilder {
    private ProcessingResult() {
    }
    public static final int CROPRESULT_FIELD_NUMBER = 1;
    private SmartCropResult cropResult_;
    /**
     * <code>SmartCropResult cropResult = 1;</code>
     */
    @Override
    public boolean hasCropResult() {
      return cropResult_ != null;
    }
    /**
     * <code>SmartCropResult cropResult = 1;</code>
     */
    @Override
    public SmartCropResult getCropResult() {
      return cropResult_ == null ? SmartCropResult.getDefaultInstance() : cropResult_;
    }
    /**
     * <code>SmartCropResult cropResult = 1;</code>
     */
    private void setCropResult(SmartCropResult value) {
      value.getClass();
  cropResult_ = value;
    }
    /**
     * <code>SmartCropResult cropResult = 1;</code>
     */
    private void mergeCropResult(SmartCropResult value) {
      value.getClass();
  if (cropResult_ != null &&
        cropResult_ != SmartCropResult.getDefaultInstance()) {
      cropResult_ =
        SmartCropResult.newBuilder(cropResult_).mergeFrom(value)
            .buildPartial();
    } else {
      cropResult_ = value;
    }
    }
    /**
     * <code>SmartCropResult cropResult = 1;</code>
     */
    private void clearCropResult() {  cropResult_ = null;
    }

    public static final int EXTRACTRESULT_FIELD_NUMBER = 2;
    private Result extractResult_;
    /**
     * <code>Result extractResult = 2;</code>
     */
    @Override
    public boolean hasExtractResult() {
      return extractResult_ != null;
    }
    /**
     * <code>Result extractResult = 2;</code>
     */
    @Override
    public Result getExtractResult() {
      return extractResult_ == null ? Result.getDefaultInstance() : extractResult_;
    }
    /**
     * <code>Result extractResult = 2;</code>
     */
    private void setExtractResult(Result value) {
      value.getClass();
  extractResult_ = value;
    }
    /**
     * <code>Result extractResult = 2;</code>
     */
    private void mergeExtractResult(Result value) {
      value.getClass();
  if (extractResult_ != null &&
        extractResult_ != Result.getDefaultInstance()) {
      extractResult_ =
        Result.newBuilder(extractResult_).mergeFrom(value)
            .buildPartial();
    } else {
      extractResult_ = value;
    }
    }
    /**
     * <code>Result extractResult = 2;</code>
     */
    private void clearExtractResult() {  extractResult_ = null;
    }

    public static final int SOURCE_FIELD_NUMBER = 3;
    private Image source_;
    /**
     * <code>Image source = 3;</code>
     */
    @Override
    public boolean hasSource() {
      return source_ != null;
    }
    /**
     * <code>Image source = 3;</code>
     */
    @Override
    public Image getSource() {
      return source_ == null ? Image.getDefaultInstance() : source_;
    }
    /**
     * <code>Image source = 3;</code>
     */
    private void setSource(Image value) {
      value.getClass();
  source_ = value;
    }
    /**
     * <code>Image source = 3;</code>
     */
    private void mergeSource(Image value) {
      value.getClass();
  if (source_ != null &&
        source_ != Image.getDefaultInstance()) {
      source_ =
        Image.newBuilder(source_).mergeFrom(value)
            .buildPartial();
    } else {
      source_ = value;
    }
    }
    /**
     * <code>Image source = 3;</code>
     */
    private void clearSource() {  source_ = null;
    }

    public static ProcessingResult parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ProcessingResult parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ProcessingResult parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ProcessingResult parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ProcessingResult parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ProcessingResult parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ProcessingResult parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ProcessingResult parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ProcessingResult parseFrom(CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ProcessingResult parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ProcessingResult parseFrom(ByteString input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ProcessingResult parseFrom(
        ByteString input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ProcessingResult prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code ProcessingResult}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ProcessingResult, Builder>
          implements ProcessingResultOrBuilder {
      // Construct using ProcessingResult.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>SmartCropResult cropResult = 1;</code>
       */
      @Override
      public boolean hasCropResult() {
        return instance.hasCropResult();
      }
      /**
       * <code>SmartCropResult cropResult = 1;</code>
       */
      @Override
      public SmartCropResult getCropResult() {
        return instance.getCropResult();
      }
      /**
       * <code>SmartCropResult cropResult = 1;</code>
       */
      public Builder setCropResult(SmartCropResult value) {
        copyOnWrite();
        instance.setCropResult(value);
        return this;
        }
      /**
       * <code>SmartCropResult cropResult = 1;</code>
       */
      public Builder setCropResult(
          SmartCropResult.Builder builderForValue) {
        copyOnWrite();
        instance.setCropResult(builderForValue.build());
        return this;
      }
      /**
       * <code>SmartCropResult cropResult = 1;</code>
       */
      public Builder mergeCropResult(SmartCropResult value) {
        copyOnWrite();
        instance.mergeCropResult(value);
        return this;
      }
      /**
       * <code>SmartCropResult cropResult = 1;</code>
       */
      public Builder clearCropResult() {  copyOnWrite();
        instance.clearCropResult();
        return this;
      }

      /**
       * <code>Result extractResult = 2;</code>
       */
      @Override
      public boolean hasExtractResult() {
        return instance.hasExtractResult();
      }
      /**
       * <code>Result extractResult = 2;</code>
       */
      @Override
      public Result getExtractResult() {
        return instance.getExtractResult();
      }
      /**
       * <code>Result extractResult = 2;</code>
       */
      public Builder setExtractResult(Result value) {
        copyOnWrite();
        instance.setExtractResult(value);
        return this;
        }
      /**
       * <code>Result extractResult = 2;</code>
       */
      public Builder setExtractResult(
          Result.Builder builderForValue) {
        copyOnWrite();
        instance.setExtractResult(builderForValue.build());
        return this;
      }
      /**
       * <code>Result extractResult = 2;</code>
       */
      public Builder mergeExtractResult(Result value) {
        copyOnWrite();
        instance.mergeExtractResult(value);
        return this;
      }
      /**
       * <code>Result extractResult = 2;</code>
       */
      public Builder clearExtractResult() {  copyOnWrite();
        instance.clearExtractResult();
        return this;
      }

      /**
       * <code>Image source = 3;</code>
       */
      @Override
      public boolean hasSource() {
        return instance.hasSource();
      }
      /**
       * <code>Image source = 3;</code>
       */
      @Override
      public Image getSource() {
        return instance.getSource();
      }
      /**
       * <code>Image source = 3;</code>
       */
      public Builder setSource(Image value) {
        copyOnWrite();
        instance.setSource(value);
        return this;
        }
      /**
       * <code>Image source = 3;</code>
       */
      public Builder setSource(
          Image.Builder builderForValue) {
        copyOnWrite();
        instance.setSource(builderForValue.build());
        return this;
      }
      /**
       * <code>Image source = 3;</code>
       */
      public Builder mergeSource(Image value) {
        copyOnWrite();
        instance.mergeSource(value);
        return this;
      }
      /**
       * <code>Image source = 3;</code>
       */
      public Builder clearSource() {  copyOnWrite();
        instance.clearSource();
        return this;
      }}

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ProcessingResult();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "cropResult_",
            "extractResult_",
            "source_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000" +
              "\u0001\t\u0002\t\u0003\t";
          return GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<ProcessingResult> parser = PARSER;
          if (parser == null) {
            synchronized (ProcessingResult.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<ProcessingResult>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final ProcessingResult DEFAULT_INSTANCE;
    static {
      ProcessingResult defaultInstance = new ProcessingResult();
      GeneratedMessageLite.registerDefaultInstance(
        ProcessingResult.class, defaultInstance);
      DEFAULT_INSTANCE = defaultInstance;
    }

    public static ProcessingResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ProcessingResult> PARSER;

    public static Parser<ProcessingResult> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }}

  public interface ProcessingResultOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>SmartCropResult cropResult = 1;</code>
     */
    boolean hasCropResult();
    /**
     * <code>SmartCropResult cropResult = 1;</code>
     */
    SmartCropResult getCropResult();

    /**
     * <code>Result extractResult = 2;</code>
     */
    boolean hasExtractResult();
    /**
     * <code>Result extractResult = 2;</code>
     */
    Result getExtractResult();

    /**
     * <code>Image source = 3;</code>
     */
    boolean hasSource();
    /**
     * <code>Image source = 3;</code>
     */
    Image getSource();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();}
  public enum CheckStatus implements Internal.EnumLite {
    UNKNOWN(0),
    OK(1),
    KO(2),
    WARNING(3),
    ABORTED(4),
    NOTRUN(5),
    UNRECOGNIZED(-1),
    ;

    public static final int UNKNOWN_VALUE = 0;
    public static final int OK_VALUE = 1;
    public static final int KO_VALUE = 2;
    public static final int WARNING_VALUE = 3;
    public static final int ABORTED_VALUE = 4;
    public static final int NOTRUN_VALUE = 5;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static CheckStatus valueOf(int value) {
      return forNumber(value);
    }

    public static CheckStatus forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return OK;
        case 2: return KO;
        case 3: return WARNING;
        case 4: return ABORTED;
        case 5: return NOTRUN;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<CheckStatus>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        CheckStatus> internalValueMap =
          new Internal.EnumLiteMap<CheckStatus>() {
            @Override
            public CheckStatus findValueByNumber(int number) {
              return CheckStatus.forNumber(number);
            }
          };

    public static Internal.EnumVerifier
        internalGetVerifier() {
      return CheckStatusVerifier.INSTANCE;
    }

    private static final class CheckStatusVerifier implements
         Internal.EnumVerifier {
      static final Internal.EnumVerifier INSTANCE = new CheckStatusVerifier();


      @Override
      public boolean isInRange(int number) 
      { return CheckStatus.forNumber(number) != null; }}

    ;

    private final int value;

    private CheckStatus(int value) {
      this.value = value;
    }}

  public enum SourceType implements Internal.EnumLite {
    SourceType_UNDEFINED(0),
    OCR(1),
    MRZ(2),
    BARCODE(3),
    COMPUTED(4),
    EMRTD(5),
    MANUAL(6),
    UNRECOGNIZED(-1),
    ;

    public static final int SourceType_UNDEFINED_VALUE = 0;
    public static final int OCR_VALUE = 1;
    public static final int MRZ_VALUE = 2;
    public static final int BARCODE_VALUE = 3;
    public static final int COMPUTED_VALUE = 4;
    public static final int EMRTD_VALUE = 5;
    public static final int MANUAL_VALUE = 6;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static SourceType valueOf(int value) {
      return forNumber(value);
    }

    public static SourceType forNumber(int value) {
      switch (value) {
        case 0: return SourceType_UNDEFINED;
        case 1: return OCR;
        case 2: return MRZ;
        case 3: return BARCODE;
        case 4: return COMPUTED;
        case 5: return EMRTD;
        case 6: return MANUAL;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<SourceType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        SourceType> internalValueMap =
          new Internal.EnumLiteMap<SourceType>() {
            @Override
            public SourceType findValueByNumber(int number) {
              return SourceType.forNumber(number);
            }
          };

    public static Internal.EnumVerifier
        internalGetVerifier() {
      return SourceTypeVerifier.INSTANCE;
    }

    private static final class SourceTypeVerifier implements
         Internal.EnumVerifier {
      static final Internal.EnumVerifier INSTANCE = new SourceTypeVerifier();


      @Override
      public boolean isInRange(int number) 
      { return SourceType.forNumber(number) != null; }}

    ;

    private final int value;

    private SourceType(int value) {
      this.value = value;
    }}

  public enum ModelPageType implements Internal.EnumLite {
    MAINPAGE(0),
    BACKPAGE(1),
    UNRECOGNIZED(-1),
    ;

    public static final int MAINPAGE_VALUE = 0;
    public static final int BACKPAGE_VALUE = 1;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ModelPageType valueOf(int value) {
      return forNumber(value);
    }

    public static ModelPageType forNumber(int value) {
      switch (value) {
        case 0: return MAINPAGE;
        case 1: return BACKPAGE;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<ModelPageType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        ModelPageType> internalValueMap =
          new Internal.EnumLiteMap<ModelPageType>() {
            @Override
            public ModelPageType findValueByNumber(int number) {
              return ModelPageType.forNumber(number);
            }
          };

    public static Internal.EnumVerifier
        internalGetVerifier() {
      return ModelPageTypeVerifier.INSTANCE;
    }

    private static final class ModelPageTypeVerifier implements
         Internal.EnumVerifier {
      static final Internal.EnumVerifier INSTANCE = new ModelPageTypeVerifier();


      @Override
      public boolean isInRange(int number) 
      { return ModelPageType.forNumber(number) != null; }}

    ;

    private final int value;

    private ModelPageType(int value) {
      this.value = value;
    }}

  public static final class Point extends
      GeneratedMessageLite<
          Point, Point.Builder> implements
      PointOrBuilder {
    private Point() {
    }
    public static final int X_FIELD_NUMBER = 1;
    private int x_;
    @Override
    public int getX() {
      return x_;
    }
    private void setX(int value) {
      
      x_ = value;
    }
    private void clearX() {
      
      x_ = 0;
    }

    public static final int Y_FIELD_NUMBER = 2;
    private int y_;
    @Override
    public int getY() {
      return y_;
    }
    private void setY(int value) {
      
      y_ = value;
    }
    private void clearY() {
      
      y_ = 0;
    }

    public static Point parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Point parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Point parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Point parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Point parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Point parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Point parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Point parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Point parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Point parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Point parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Point parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Point prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Point, Builder> implements
        PointOrBuilder {
      // Construct using ZmqProtobufResponse.Point.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public int getX() {
        return instance.getX();
      }
      public Builder setX(int value) {
        copyOnWrite();
        instance.setX(value);
        return this;
      }
      public Builder clearX() {
        copyOnWrite();
        instance.clearX();
        return this;
      }

      @Override
      public int getY() {
        return instance.getY();
      }
      public Builder setY(int value) {
        copyOnWrite();
        instance.setY(value);
        return this;
      }
      public Builder clearY() {
        copyOnWrite();
        instance.clearY();
        return this;
      }}
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Point();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "x_",
            "y_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0004" +
              "";
          return GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<Point> parser = PARSER;
          if (parser == null) {
            synchronized (Point.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<Point>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final Point DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Point();
      GeneratedMessageLite.registerDefaultInstance(
        Point.class, DEFAULT_INSTANCE);
    }

    public static Point getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Point> PARSER;

    public static Parser<Point> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }}
  public interface PointOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * &lt;int32 x = 1; &gt;
     */
    int getX();

    /**
     * &lt;int32 y = 2; &gt;
     */
    int getY();

    @Override
    boolean isInitialized();}

  public static final class eImageFormat extends
      GeneratedMessageLite<
          eImageFormat, eImageFormat.Builder> implements
      eImageFormatOrBuilder {
    private eImageFormat() {
    }
    public enum ImageFormat implements Internal.EnumLite {
      RGB(0),
      ARGB(1),
      RGBA(2),
      BGR(3),
      JPEG(4),
      YCrBr(5),
      NV21(6),
      BGRA(7),
      UNRECOGNIZED(-1),
      ;

      public static final int RGB_VALUE = 0;
      public static final int ARGB_VALUE = 1;
      public static final int RGBA_VALUE = 2;
      public static final int BGR_VALUE = 3;
      public static final int JPEG_VALUE = 4;
      public static final int YCrBr_VALUE = 5;
      public static final int NV21_VALUE = 6;
      public static final int BGRA_VALUE = 7;


      ImageFormat(int value) {
        this.value = value;
      }

      @Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static ImageFormat valueOf(int value) {
        return forNumber(value);
      }

      public static ImageFormat forNumber(int value) {
        switch (value) {
          case 0: return RGB;
          case 1: return ARGB;
          case 2: return RGBA;
          case 3: return BGR;
          case 4: return JPEG;
          case 5: return YCrBr;
          case 6: return NV21;
          case 7: return BGRA;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<ImageFormat>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          ImageFormat> internalValueMap =
            new Internal.EnumLiteMap<ImageFormat>() {
              @Override
              public ImageFormat findValueByNumber(int number) {
                return ImageFormat.forNumber(number);
              }
            };

      public static Internal.EnumVerifier
          internalGetVerifier() {
        return ImageFormatVerifier.INSTANCE;
      }

      private static final class ImageFormatVerifier implements
           Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new ImageFormatVerifier();


        @Override
        public boolean isInRange(int number) 
        { return ImageFormat.forNumber(number) != null; }}

      ;

      private final int value;}


    public static final class Builder extends
        GeneratedMessageLite.Builder<
          eImageFormat, Builder> implements
        eImageFormatOrBuilder {
      // Construct using ZmqProtobufResponse.eImageFormat.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }}
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new eImageFormat();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = null;
          String info =
              "\u0000\u0000";
          return GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<eImageFormat> parser = PARSER;
          if (parser == null) {
            synchronized (eImageFormat.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<eImageFormat>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }

    public static eImageFormat parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static eImageFormat parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static eImageFormat parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static eImageFormat parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static eImageFormat parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static eImageFormat parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static eImageFormat parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static eImageFormat parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static eImageFormat parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static eImageFormat parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static eImageFormat parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static eImageFormat parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(eImageFormat prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    private static final eImageFormat DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new eImageFormat();
      GeneratedMessageLite.registerDefaultInstance(
        eImageFormat.class, DEFAULT_INSTANCE);
    }

    public static eImageFormat getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<eImageFormat> PARSER;

    public static Parser<eImageFormat> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }}
  public interface eImageFormatOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();}

  /**
   * One picture: its size, pixel format, and either its bytes or the path of a file holding them.
   */
  public static final class Image extends GeneratedMessageLite<Image, Image.Builder> {
    private static final Image DEFAULT_INSTANCE = new Image();
    private static volatile Parser<Image> PARSER;
    static {
      GeneratedMessageLite.registerDefaultInstance(Image.class, DEFAULT_INSTANCE);
    }
    private int width_;
    private int height_;
    private int format_;
    private ByteString data_ = ByteString.EMPTY;
    private String path_ = "";

    public int getWidth() { return width_; }
    public int getHeight() { return height_; }
    public int getFormatValue() { return format_; }
    public eImageFormat.ImageFormat getFormat() {
      eImageFormat.ImageFormat result = eImageFormat.ImageFormat.forNumber(format_);
      return result == null ? eImageFormat.ImageFormat.UNRECOGNIZED : result;
    }
    public ByteString getData() { return data_; }
    public String getPath() { return path_; }

    public static Image getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    public static Builder newBuilder(Image prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }
    public static final class Builder extends GeneratedMessageLite.Builder<Image, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Builder setWidth(int value) { copyOnWrite(); instance.width_ = value; return this; }
      public Builder setHeight(int value) { copyOnWrite(); instance.height_ = value; return this; }
      public Builder setFormat(eImageFormat.ImageFormat value) { copyOnWrite(); instance.format_ = value.getNumber(); return this; }
      public Builder setData(ByteString value) { value.getClass(); copyOnWrite(); instance.data_ = value; return this; }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new Image();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE,
                "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u000c\u0004\n\u0005\u0208",
                new Object[] {"width_", "height_", "format_", "data_", "path_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER:
          if (PARSER == null) PARSER = new DefaultInstanceBasedParser<Image>(DEFAULT_INSTANCE);
          return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }

  public static final class OutputPage extends GeneratedMessageLite<OutputPage, OutputPage.Builder> implements OutputPageOrBuilder {
    private static final OutputPage DEFAULT_INSTANCE = new OutputPage();
    private static volatile Parser<OutputPage> PARSER;
    static {
      GeneratedMessageLite.registerDefaultInstance(OutputPage.class, DEFAULT_INSTANCE);
    }
    private String inputDocumentLabel_ = "";
    private int inputDocumentPage_;
    private int modelPageNumber_;
    private Image lightingSet_;

    public String getInputDocumentLabel() { return inputDocumentLabel_; }
    public ByteString getInputDocumentLabelBytes() { return ByteString.copyFromUtf8(inputDocumentLabel_); }
    public int getInputDocumentPage() { return inputDocumentPage_; }
    public int getModelPageNumber() { return modelPageNumber_; }
    public boolean hasLightingSet() { return lightingSet_ != null; }
    public Image getLightingSet() { return lightingSet_ == null ? Image.getDefaultInstance() : lightingSet_; }

    public static final class Builder extends GeneratedMessageLite.Builder<OutputPage, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new OutputPage();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE,
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003\u0004\u0004\u0009",
                new Object[] {"inputDocumentLabel_", "inputDocumentPage_", "modelPageNumber_", "lightingSet_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER:
          if (PARSER == null) PARSER = new DefaultInstanceBasedParser<OutputPage>(DEFAULT_INSTANCE);
          return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }

  public static final class CrossControl extends GeneratedMessageLite<CrossControl, CrossControl.Builder> implements CrossControlOrBuilder {
    private static final CrossControl DEFAULT_INSTANCE = new CrossControl();
    private static volatile Parser<CrossControl> PARSER;
    static {
      GeneratedMessageLite.registerDefaultInstance(CrossControl.class, DEFAULT_INSTANCE);
    }
    private static final Internal.ListAdapter.Converter<Integer, SourceType> SOURCE_TYPE_CONVERTER = from -> {
      SourceType result = SourceType.forNumber(from);
      return result == null ? SourceType.UNRECOGNIZED : result;
    };
    private String fieldKey_ = "";
    private int value_;
    private Internal.IntList source_ = emptyIntList();
    private Internal.IntList offending_ = emptyIntList();
    private Internal.IntList ignored_ = emptyIntList();

    public String getFieldKey() { return fieldKey_; }
    public ByteString getFieldKeyBytes() { return ByteString.copyFromUtf8(fieldKey_); }
    public int getValueValue() { return value_; }
    public CheckStatus getValue() {
      CheckStatus result = CheckStatus.forNumber(value_);
      return result == null ? CheckStatus.UNRECOGNIZED : result;
    }
    public List<SourceType> getSourceList() { return new Internal.ListAdapter<>(source_, SOURCE_TYPE_CONVERTER); }
    public List<Integer> getSourceValueList() { return source_; }
    public SourceType getSource(int index) { return SOURCE_TYPE_CONVERTER.convert(source_.getInt(index)); }
    public int getSourceValue(int index) { return source_.getInt(index); }
    public int getSourceCount() { return source_.size(); }
    public List<SourceType> getOffendingList() { return new Internal.ListAdapter<>(offending_, SOURCE_TYPE_CONVERTER); }
    public List<Integer> getOffendingValueList() { return offending_; }
    public SourceType getOffending(int index) { return SOURCE_TYPE_CONVERTER.convert(offending_.getInt(index)); }
    public int getOffendingValue(int index) { return offending_.getInt(index); }
    public int getOffendingCount() { return offending_.size(); }
    public List<SourceType> getIgnoredList() { return new Internal.ListAdapter<>(ignored_, SOURCE_TYPE_CONVERTER); }
    public List<Integer> getIgnoredValueList() { return ignored_; }
    public SourceType getIgnored(int index) { return SOURCE_TYPE_CONVERTER.convert(ignored_.getInt(index)); }
    public int getIgnoredValue(int index) { return ignored_.getInt(index); }
    public int getIgnoredCount() { return ignored_.size(); }

    public static final class Builder extends GeneratedMessageLite.Builder<CrossControl, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CrossControl();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE,
                "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0003\u0000\u0001\u0208\u0002\u000c\u0003\u002c\u0004\u002c\u0005\u002c",
                new Object[] {"fieldKey_", "value_", "source_", "offending_", "ignored_"});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER:
          if (PARSER == null) PARSER = new DefaultInstanceBasedParser<CrossControl>(DEFAULT_INSTANCE);
          return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }

  /**
   * Everything the native sequencer found for one capture: one ProcessingResult per analysed input.
   */
  public static final class FinalProcessingResults extends GeneratedMessageLite<FinalProcessingResults, FinalProcessingResults.Builder> {
    private static final FinalProcessingResults DEFAULT_INSTANCE = new FinalProcessingResults();
    private static volatile Parser<FinalProcessingResults> PARSER;
    static {
      GeneratedMessageLite.registerDefaultInstance(FinalProcessingResults.class, DEFAULT_INSTANCE);
    }
    private Internal.ProtobufList<ProcessingResult> results_ = emptyProtobufList();

    public List<ProcessingResult> getResultsList() { return results_; }
    public ProcessingResult getResults(int index) { return results_.get(index); }
    public int getResultsCount() { return results_.size(); }

    public static FinalProcessingResults getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static final class Builder extends GeneratedMessageLite.Builder<FinalProcessingResults, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new FinalProcessingResults();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE,
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b",
                new Object[] {"results_", ProcessingResult.class});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER:
          if (PARSER == null) PARSER = new DefaultInstanceBasedParser<FinalProcessingResults>(DEFAULT_INSTANCE);
          return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }
}
