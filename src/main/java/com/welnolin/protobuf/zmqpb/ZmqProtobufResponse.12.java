package com.welnolin.protobuf.zmqpb;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Holder for the response message types and their read-only views.
 */
public final class ZmqProtobufResponse {

  public interface FieldV2OrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    String getKey();

    ByteString getKeyBytes();

    FieldV2.SourceField getSources(int index);

    int getSourcesCount();

    List<FieldV2.SourceField> getSourcesList();

    DecodedField getValue();

    boolean hasValue();

    @Override
    boolean isInitialized();
  }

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
    boolean isInitialized();
  }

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
    boolean isInitialized();
  }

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
      boolean isInitialized();
    }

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
  }
}
