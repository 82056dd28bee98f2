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
        boolean isInitialized();
    }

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
            }
        }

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
        }
    }

    public interface SecurityCheckTargetOrBuilder extends MessageLiteOrBuilder {
        @Override // com.google.protobuf.MessageLiteOrBuilder
        MessageLite getDefaultInstanceForType();

        int getPage();

        String getUuid();

        ByteString getUuidBytes();

        @Override // com.google.protobuf.MessageLiteOrBuilder
        boolean isInitialized();
    }
}
