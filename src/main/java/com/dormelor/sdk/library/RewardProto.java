/*
 * Defines one proto3 protocol-buffers message, Data, with its Builder, its parser and the
 * descriptor setup that reflective protobuf calls need. PARSER runs the streaming constructor,
 * which reads wire tags and stores each value in the message's public fields. writeTo and
 * getSerializedSize walk the same fields in ascending field-number order and skip values that
 * equal their defaults. A Builder collects values from other messages or streams, and buildPartial
 * hands its field references to a new Data. The outer static initializer must finish before
 * internalGetFieldAccessorTable or getDescriptorForType is used, because both read the descriptor
 * and accessor table it sets.
 */
package com.dormelor.sdk.library;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.AnyProto;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Holds the Data message type and, in its static initializer, the file descriptor and field
 * accessor table that Data and its Builder rely on for reflective access.
 */
public final class RewardProto {
    /**
     * Message value whose string fields hold either a String or a ByteString; getters switch them
     * to String, while writeTo and getSerializedSize switch them to ByteString. Parsed instances
     * expose only read-only views of their two lists.
     */
    public static final class Data extends
            com.google.protobuf.GeneratedMessageV3 implements
            MessageOrBuilder {
        /**
         * Builder.buildPartial calls this and then assigns every field. Until that happens the
         * fields hold Java defaults, so the string fields are null rather than empty.
         */
        public Data(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        /**
         * Sets every field to its proto3 default: 0, empty string, or the shared EMPTY list.
         * DEFAULT_INSTANCE and the parsing constructor both start from this state, so any field
         * missing from the input keeps these values.
         */
        public Data() {
            materialType_ = 0;
            isForceWakeUp_ = 0;
            adId_ = "";
            jumpUrl_ = "";
            interactType_ = 0;
            imgUrl_ = "";
            imgWidth_ = 0;
            imgHeight_ = 0;
            title_ = "";
            description_ = "";
            videoUrl_ = "";
            icon_ = "";
            videoWidth_ = 0;
            videoHeight_ = 0;
            videoDuration_ = 0;
            videoFileSize_ = 0;
            customizedInvokeUrl_ = "";
            impressionLinkList_ =
                    com.google.protobuf.LazyStringArrayList.EMPTY;
            clickLinkList_ =
                    com.google.protobuf.LazyStringArrayList.EMPTY;
            id_ = "";
            requestId_ = "";
            thAppid_ = "";
            thAdsid_ = "";
            reportsUrl_ = "";
            jsSource_ = "";
            jsLoad_ = 0;
        }

        /**
         * Always reports an empty set. The parsing constructor skips unrecognised tags without
         * recording them, so unknown fields do not survive a parse-then-write round trip.
         */
        @Override
        public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
            return com.google.protobuf.UnknownFieldSet.getDefaultInstance();
        }
        /**
         * Reads one message from the stream until tag 0 marks the end of input, or until skipField
         * rejects a tag. Each tag packs (field number << 3) | wire type. For example, case 26 is
         * field 3 with type 2 (length-delimited) and case 296 is field 37 with type 0 (varint). If
         * a singular field appears twice, the later value overwrites the earlier one. The two
         * lists append instead.
         */
        public Data(
                com.google.protobuf.CodedInputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            this();
            // Bit 0x00020000 tracks impressionLinkList_ and bit 0x00040000 tracks clickLinkList_.
            // A set bit means the list has already been replaced by a fresh mutable list during
            // this parse. Until then the field still points at the shared EMPTY list, which must
            // not be added to.
            int mutable_bitField0_ = 0;
            boolean done = false;
            try {
            while (!done) {
                // readTag returns 0 once input is exhausted, and case 0 then ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8: {

                        // readInt32 keeps the low 32 bits of the varint, so the 10-byte encoding
                        // of a negative int32 reads back as the same negative value.
                        materialType_ = input.readInt32();
                        break;
                    }
                    case 16: {

                        isForceWakeUp_ = input.readInt32();
                        break;
                    }
                    case 26: {
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed
                        // UTF-8. The first catch below then attaches the partly filled message to
                        // that exception.
                        String s = input.readStringRequireUtf8();

                        adId_ = s;
                        break;
                    }
                    case 42: {
                        String s = input.readStringRequireUtf8();

                        jumpUrl_ = s;
                        break;
                    }
                    case 48: {

                        interactType_ = input.readInt32();
                        break;
                    }
                    case 74: {
                        String s = input.readStringRequireUtf8();

                        imgUrl_ = s;
                        break;
                    }
                    case 96: {

                        imgWidth_ = input.readInt32();
                        break;
                    }
                    case 104: {

                        imgHeight_ = input.readInt32();
                        break;
                    }
                    case 114: {
                        String s = input.readStringRequireUtf8();

                        title_ = s;
                        break;
                    }
                    case 122: {
                        String s = input.readStringRequireUtf8();

                        description_ = s;
                        break;
                    }
                    case 130: {
                        String s = input.readStringRequireUtf8();

                        videoUrl_ = s;
                        break;
                    }
                    case 138: {
                        String s = input.readStringRequireUtf8();

                        icon_ = s;
                        break;
                    }
                    case 144: {

                        videoWidth_ = input.readInt32();
                        break;
                    }
                    case 152: {

                        videoHeight_ = input.readInt32();
                        break;
                    }
                    case 176: {

                        videoDuration_ = input.readInt32();
                        break;
                    }
                    case 184: {

                        videoFileSize_ = input.readInt32();
                        break;
                    }
                    case 202: {
                        String s = input.readStringRequireUtf8();

                        customizedInvokeUrl_ = s;
                        break;
                    }
                    case 210: {
                        String s = input.readStringRequireUtf8();
                        // The first element of field 26 swaps the shared EMPTY list for a private
                        // LazyStringArrayList. Later elements reuse that list because the bit is
                        // now set.
                        if (!((mutable_bitField0_ & 0x00020000) == 0x00020000)) {
                            impressionLinkList_ =
                                    new com.google.protobuf.LazyStringArrayList();
                            mutable_bitField0_ |= 0x00020000;
                        }
                        impressionLinkList_.add(s);
                        break;
                    }
                    case 218: {
                        String s = input.readStringRequireUtf8();
                        // Same first-element swap for field 27, tracked by its own bit so each
                        // list is replaced at most once.
                        if (!((mutable_bitField0_ & 0x00040000) == 0x00040000)) {
                            clickLinkList_ =
                                    new com.google.protobuf.LazyStringArrayList();
                            mutable_bitField0_ |= 0x00040000;
                        }
                        clickLinkList_.add(s);
                        break;
                    }
                    case 250: {
                        String s = input.readStringRequireUtf8();

                        id_ = s;
                        break;
                    }
                    case 258: {
                        String s = input.readStringRequireUtf8();

                        requestId_ = s;
                        break;
                    }
                    case 266: {
                        String s = input.readStringRequireUtf8();

                        thAppid_ = s;
                        break;
                    }
                    case 274: {
                        String s = input.readStringRequireUtf8();

                        thAdsid_ = s;
                        break;
                    }
                    case 282: {
                        String s = input.readStringRequireUtf8();

                        reportsUrl_ = s;
                        break;
                    }
                    case 290: {
                        String s = input.readStringRequireUtf8();

                        jsSource_ = s;
                        break;
                    }
                    case 296: {

                        jsLoad_ = input.readInt32();
                        break;
                    }
                    default: {
                        // Tags for field numbers this message does not know are consumed and
                        // discarded. skipField returns false only for an end-group tag, and that
                        // also ends this message.
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Attaches the partly filled message so that callers such as
                // Builder.mergeFrom(CodedInputStream, ...) can still merge what was read before
                // the error.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Any other I/O failure from the stream is wrapped, so this constructor throws
                // only InvalidProtocolBufferException, again carrying the partial message.
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike. Even the partial message carried by an
                // exception therefore exposes only read-only list views, and a list still pointing
                // at EMPTY is left as it is.
                if (((mutable_bitField0_ & 0x00020000) == 0x00020000)) {
                    impressionLinkList_ = impressionLinkList_.getUnmodifiableView();
                }
                if (((mutable_bitField0_ & 0x00040000) == 0x00040000)) {
                    clickLinkList_ = clickLinkList_.getUnmodifiableView();
                }
                this.makeExtensionsImmutable();
            }
        }

        /**
         * Returns the library-wide flag. Builder.maybeForceBuilderInitialization calls it and
         * ignores the result, because every field of Data is an int or a string and none needs a
         * nested builder.
         */
        public static boolean isAlwaysUseFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        /**
         * Returns the outer class's accessor table, binding it to Data and Data.Builder on first
         * use. Reflective get and set calls by field descriptor go through this table, so the
         * outer static initializer must already have run.
         */
        @Override
        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return RewardProto.internal_static_com_dormelor_sdk_Response_reward_Data_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Data.class, Data.Builder.class);
        }

        /**
         * Field 1, tag 8, int32. It is written only when non-zero, and a parse that lacks it
         * leaves 0.
         */
        public int materialType_;

        /**
         * Field 2, tag 16, int32, and like every int field here it is left off the wire when 0.
         */
        public int isForceWakeUp_;

        /**
         * Field 3, tag 26. It holds a String after parsing or after getAdId, and a ByteString
         * after writeTo or getSerializedSize. The field is volatile so that a form swapped in by
         * one thread is seen by another as a complete reference.
         */
        public volatile Object adId_;

        /**
         * Returns a String directly. Otherwise it decodes the ByteString once and stores the
         * String back, so the next call skips decoding. The following writeTo swaps the bytes back
         * in, which costs one UTF-8 encode per write.
         */
        public String getAdId() {
            Object ref = adId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                adId_ = s;
                return s;
            }
        }

        /**
         * Field 5, tag 42; there is no field 4 in this message's wire handling.
         */
        public volatile Object jumpUrl_;

        public String getJumpUrl() {
            Object ref = jumpUrl_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                jumpUrl_ = s;
                return s;
            }
        }

        /**
         * Field 6, tag 48, int32.
         */
        public int interactType_;

        /**
         * Field 9, tag 74, string stored in String or ByteString form.
         */
        public volatile Object imgUrl_;

        public String getImgUrl() {
            Object ref = imgUrl_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                imgUrl_ = s;
                return s;
            }
        }

        /**
         * Field 12, tag 96, int32.
         */
        public int imgWidth_;

        /**
         * Field 13, tag 104, int32.
         */
        public int imgHeight_;

        /**
         * Field 14, tag 114, string.
         */
        public volatile Object title_;

        public String getTitle() {
            Object ref = title_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                title_ = s;
                return s;
            }
        }

        /**
         * Field 15, tag 122, string.
         */
        public volatile Object description_;

        public String getDescription() {
            Object ref = description_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                description_ = s;
                return s;
            }
        }

        /**
         * Field 16, tag 130. This is the first field whose tag exceeds 127, so its tag takes two
         * varint bytes.
         */
        public volatile Object videoUrl_;

        public String getVideoUrl() {
            Object ref = videoUrl_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                videoUrl_ = s;
                return s;
            }
        }

        /**
         * Field 17, tag 138, string.
         */
        public volatile Object icon_;

        public String getIcon() {
            Object ref = icon_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                icon_ = s;
                return s;
            }
        }

        /**
         * Field 18, tag 144, int32.
         */
        public int videoWidth_;

        /**
         * Field 19, tag 152, int32.
         */
        public int videoHeight_;

        /**
         * Field 22, tag 176, int32.
         */
        public int videoDuration_;

        /**
         * Field 23, tag 184, int32.
         */
        public int videoFileSize_;

        /**
         * Field 25, tag 202, string.
         */
        public volatile Object customizedInvokeUrl_;

        public String getCustomizedInvokeUrl() {
            Object ref = customizedInvokeUrl_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                customizedInvokeUrl_ = s;
                return s;
            }
        }

        /**
         * Field 26, tag 210, repeated string. It points at the shared EMPTY list when no element
         * was parsed, and otherwise at a read-only view. Elements may be stored as String or
         * ByteString, and getRaw returns whichever form is stored.
         */
        public com.google.protobuf.LazyStringList impressionLinkList_;

        /**
         * Field 27, tag 218, repeated string, with the same EMPTY-or-read-only-view rule as
         * impressionLinkList_.
         */
        public com.google.protobuf.LazyStringList clickLinkList_;

        /**
         * Field 31, tag 250, string.
         */
        public volatile Object id_;

        public String getId() {
            Object ref = id_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                id_ = s;
                return s;
            }
        }

        /**
         * Field 32, tag 258, string.
         */
        public volatile Object requestId_;

        public String getRequestId() {
            Object ref = requestId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                requestId_ = s;
                return s;
            }
        }

        /**
         * Field 33, tag 266, string.
         */
        public volatile Object thAppid_;

        public String getThAppid() {
            Object ref = thAppid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                thAppid_ = s;
                return s;
            }
        }

        /**
         * Field 34, tag 274, string.
         */
        public volatile Object thAdsid_;

        public String getThAdsid() {
            Object ref = thAdsid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                thAdsid_ = s;
                return s;
            }
        }

        /**
         * Field 35, tag 282, string.
         */
        public volatile Object reportsUrl_;

        public String getReportsUrl() {
            Object ref = reportsUrl_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                reportsUrl_ = s;
                return s;
            }
        }

        /**
         * Field 36, tag 290, string.
         */
        public volatile Object jsSource_;

        public String getJsSource() {
            Object ref = jsSource_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                jsSource_ = s;
                return s;
            }
        }

        /**
         * Field 37, tag 296, int32, the highest field number this message writes.
         */
        public int jsLoad_;

        /**
         * Cache for isInitialized: -1 means not yet checked, 1 means true and 0 means false.
         */
        public byte memoizedIsInitialized = -1;
        /**
         * Data has no required fields, so the check cannot fail. The first call stores 1 and later
         * calls return from the cache. As a result Builder.build never throws its
         * uninitialised-message exception.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields in ascending field-number order. It leaves out ints equal to 0, strings
         * whose UTF-8 bytes are empty, and empty lists, following proto3's default-value rule. A
         * reader restores those defaults because the parsing constructor starts from Data().
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // String fields are replaced by their cached UTF-8 bytes before writing.
            Object ref;
            ByteString bytes;
            // Worked encoding: materialType_ = 5 writes the tag byte 8 followed by the value byte
            // 5, two bytes in all.
            if (materialType_ != 0) {
                output.writeInt32(1, materialType_);
            }
            if (isForceWakeUp_ != 0) {
                output.writeInt32(2, isForceWakeUp_);
            }
            ref = adId_;
            if (ref instanceof String) {
                bytes = ByteString.copyFromUtf8((String) ref);
                adId_ = bytes;
            } else {
                bytes = (ByteString) ref;
            }
            // Emptiness is tested on the encoded bytes, so an empty string writes nothing at all.
            // Otherwise writeString receives the ByteString now held in adId_. For example, "ab"
            // is written as tag 26, length 2 and two data bytes.
            if (!bytes.isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 3, adId_);
            }
            ref = jumpUrl_;
            if (ref instanceof String) {
                bytes = ByteString.copyFromUtf8((String) ref);
                jumpUrl_ = bytes;
            } else {
                bytes = (ByteString) ref;
            }
            if (!bytes.isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 5, jumpUrl_);
            }
            if (interactType_ != 0) {
                output.writeInt32(6, interactType_);
            }
            ref = imgUrl_;
            if (ref instanceof String) {
                bytes = ByteString.copyFromUtf8((String) ref);
                imgUrl_ = bytes;
            } else {
                bytes = (ByteString) ref;
            }
            if (!bytes.isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 9, imgUrl_);
            }
            if (imgWidth_ != 0) {
                output.writeInt32(12, imgWidth_);
            }
            if (imgHeight_ != 0) {
                output.writeInt32(13, imgHeight_);
            }
            ref = title_;
            if (ref instanceof String) {
                bytes = ByteString.copyFromUtf8((String) ref);
                title_ = bytes;
            } else {
                bytes = (ByteString) ref;
            }
            if (!bytes.isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 14, title_);
            }
            ref = description_;
            if (ref instanceof String) {
                bytes = ByteString.copyFromUtf8((String) ref);
                description_ = bytes;
            } else {
                bytes = (ByteString) ref;
            }
            if (!bytes.isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 15, description_);
            }
            ref = videoUrl_;
            if (ref instanceof String) {
                bytes = ByteString.copyFromUtf8((String) ref);
                videoUrl_ = bytes;
            } else {
                bytes = (ByteString) ref;
            }
            if (!bytes.isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 16, videoUrl_);
            }
            ref = icon_;
            if (ref instanceof String) {
                bytes = ByteString.copyFromUtf8((String) ref);
                icon_ = bytes;
            } else {
                bytes = (ByteString) ref;
            }
            if (!bytes.isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 17, icon_);
            }
            if (videoWidth_ != 0) {
                output.writeInt32(18, videoWidth_);
            }
            if (videoHeight_ != 0) {
                output.writeInt32(19, videoHeight_);
            }
            if (videoDuration_ != 0) {
                output.writeInt32(22, videoDuration_);
            }
            if (videoFileSize_ != 0) {
                output.writeInt32(23, videoFileSize_);
            }
            ref = customizedInvokeUrl_;
            if (ref instanceof String) {
                bytes = ByteString.copyFromUtf8((String) ref);
                customizedInvokeUrl_ = bytes;
            } else {
                bytes = (ByteString) ref;
            }
            if (!bytes.isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 25, customizedInvokeUrl_);
            }
            // Each element becomes its own field-26 record, and empty elements are written too.
            // getRaw hands writeString the stored String or ByteString without converting the
            // list's contents.
            for (int i = 0; i < impressionLinkList_.size(); i++) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 26, impressionLinkList_.getRaw(i));
            }
            for (int i = 0; i < clickLinkList_.size(); i++) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 27, clickLinkList_.getRaw(i));
            }
            ref = id_;
            if (ref instanceof String) {
                bytes = ByteString.copyFromUtf8((String) ref);
                id_ = bytes;
            } else {
                bytes = (ByteString) ref;
            }
            if (!bytes.isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 31, id_);
            }
            ref = requestId_;
            if (ref instanceof String) {
                bytes = ByteString.copyFromUtf8((String) ref);
                requestId_ = bytes;
            } else {
                bytes = (ByteString) ref;
            }
            if (!bytes.isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 32, requestId_);
            }
            ref = thAppid_;
            if (ref instanceof String) {
                bytes = ByteString.copyFromUtf8((String) ref);
                thAppid_ = bytes;
            } else {
                bytes = (ByteString) ref;
            }
            if (!bytes.isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 33, thAppid_);
            }
            ref = thAdsid_;
            if (ref instanceof String) {
                bytes = ByteString.copyFromUtf8((String) ref);
                thAdsid_ = bytes;
            } else {
                bytes = (ByteString) ref;
            }
            if (!bytes.isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 34, thAdsid_);
            }
            ref = reportsUrl_;
            if (ref instanceof String) {
                bytes = ByteString.copyFromUtf8((String) ref);
                reportsUrl_ = bytes;
            } else {
                bytes = (ByteString) ref;
            }
            if (!bytes.isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 35, reportsUrl_);
            }
            ref = jsSource_;
            if (ref instanceof String) {
                bytes = ByteString.copyFromUtf8((String) ref);
                jsSource_ = bytes;
            } else {
                bytes = (ByteString) ref;
            }
            if (!bytes.isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 36, jsSource_);
            }
            if (jsLoad_ != 0) {
                output.writeInt32(37, jsLoad_);
            }
        }

        /**
         * Must skip exactly the fields writeTo skips and count exactly the bytes it writes. The
         * total is cached in memoizedSize, where -1 means not yet computed. The fields must not
         * change after the first call, because the cached total is returned from then on.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // String fields are replaced by their cached UTF-8 bytes before sizing.
            Object ref;
            ByteString bytes;
            // Worked size: a value of 5 adds 2 bytes, one for the tag and one for the value. A
            // negative value is sign-extended to a 10-byte varint, so -1 adds 11.
            if (materialType_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(1, materialType_);
            }
            if (isForceWakeUp_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(2, isForceWakeUp_);
            }
            ref = adId_;
            if (ref instanceof String) {
                bytes = ByteString.copyFromUtf8((String) ref);
                adId_ = bytes;
            } else {
                bytes = (ByteString) ref;
            }
            if (!bytes.isEmpty()) {
                // computeStringSize counts the tag, the length prefix and the UTF-8 bytes. An
                // adId_ of "ab" adds 1 + 1 + 2 = 4.
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(3, adId_);
            }
            ref = jumpUrl_;
            if (ref instanceof String) {
                bytes = ByteString.copyFromUtf8((String) ref);
                jumpUrl_ = bytes;
            } else {
                bytes = (ByteString) ref;
            }
            if (!bytes.isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(5, jumpUrl_);
            }
            if (interactType_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(6, interactType_);
            }
            ref = imgUrl_;
            if (ref instanceof String) {
                bytes = ByteString.copyFromUtf8((String) ref);
                imgUrl_ = bytes;
            } else {
                bytes = (ByteString) ref;
            }
            if (!bytes.isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(9, imgUrl_);
            }
            if (imgWidth_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(12, imgWidth_);
            }
            if (imgHeight_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(13, imgHeight_);
            }
            ref = title_;
            if (ref instanceof String) {
                bytes = ByteString.copyFromUtf8((String) ref);
                title_ = bytes;
            } else {
                bytes = (ByteString) ref;
            }
            if (!bytes.isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(14, title_);
            }
            ref = description_;
            if (ref instanceof String) {
                bytes = ByteString.copyFromUtf8((String) ref);
                description_ = bytes;
            } else {
                bytes = (ByteString) ref;
            }
            if (!bytes.isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(15, description_);
            }
            ref = videoUrl_;
            if (ref instanceof String) {
                bytes = ByteString.copyFromUtf8((String) ref);
                videoUrl_ = bytes;
            } else {
                bytes = (ByteString) ref;
            }
            if (!bytes.isEmpty()) {
                // Field 16's tag of 130 takes two bytes, so a videoUrl_ of "ab" adds 2 + 1 + 2 =
                // 5.
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(16, videoUrl_);
            }
            ref = icon_;
            if (ref instanceof String) {
                bytes = ByteString.copyFromUtf8((String) ref);
                icon_ = bytes;
            } else {
                bytes = (ByteString) ref;
            }
            if (!bytes.isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(17, icon_);
            }
            if (videoWidth_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(18, videoWidth_);
            }
            if (videoHeight_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(19, videoHeight_);
            }
            if (videoDuration_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(22, videoDuration_);
            }
            if (videoFileSize_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(23, videoFileSize_);
            }
            ref = customizedInvokeUrl_;
            if (ref instanceof String) {
                bytes = ByteString.copyFromUtf8((String) ref);
                customizedInvokeUrl_ = bytes;
            } else {
                bytes = (ByteString) ref;
            }
            if (!bytes.isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(25, customizedInvokeUrl_);
            }
            {
                // computeStringSizeNoTag counts only each element's length prefix and bytes. Tag
                // 210 needs two varint bytes per element, which explains the separate 2 * size.
                // Three elements of "x" give 3 * (1 + 1) + 2 * 3 = 12.
                int dataSize = 0;
                for (int i = 0; i < impressionLinkList_.size(); i++) {
                    dataSize += computeStringSizeNoTag(impressionLinkList_.getRaw(i));
                }
                size += dataSize;
                size += 2 * impressionLinkList_.size();
            }
            {
                // Tag 218 of field 27 also takes two bytes, hence the same 2 per element.
                int dataSize = 0;
                for (int i = 0; i < clickLinkList_.size(); i++) {
                    dataSize += computeStringSizeNoTag(clickLinkList_.getRaw(i));
                }
                size += dataSize;
                size += 2 * clickLinkList_.size();
            }
            ref = id_;
            if (ref instanceof String) {
                bytes = ByteString.copyFromUtf8((String) ref);
                id_ = bytes;
            } else {
                bytes = (ByteString) ref;
            }
            if (!bytes.isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(31, id_);
            }
            ref = requestId_;
            if (ref instanceof String) {
                bytes = ByteString.copyFromUtf8((String) ref);
                requestId_ = bytes;
            } else {
                bytes = (ByteString) ref;
            }
            if (!bytes.isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(32, requestId_);
            }
            ref = thAppid_;
            if (ref instanceof String) {
                bytes = ByteString.copyFromUtf8((String) ref);
                thAppid_ = bytes;
            } else {
                bytes = (ByteString) ref;
            }
            if (!bytes.isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(33, thAppid_);
            }
            ref = thAdsid_;
            if (ref instanceof String) {
                bytes = ByteString.copyFromUtf8((String) ref);
                thAdsid_ = bytes;
            } else {
                bytes = (ByteString) ref;
            }
            if (!bytes.isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(34, thAdsid_);
            }
            ref = reportsUrl_;
            if (ref instanceof String) {
                bytes = ByteString.copyFromUtf8((String) ref);
                reportsUrl_ = bytes;
            } else {
                bytes = (ByteString) ref;
            }
            if (!bytes.isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(35, reportsUrl_);
            }
            ref = jsSource_;
            if (ref instanceof String) {
                bytes = ByteString.copyFromUtf8((String) ref);
                jsSource_ = bytes;
            } else {
                bytes = (ByteString) ref;
            }
            if (!bytes.isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(36, jsSource_);
            }
            if (jsLoad_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(37, jsLoad_);
            }
            // Stored so that writeTo's callers and later calls reuse it instead of re-walking
            // every field.
            memoizedSize = size;
            return size;
        }

        /**
         * Compares field by field through the getters, so a String in one message and a ByteString
         * in the other still compare as equal text. Calling the getters may switch either
         * message's fields to String form.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // Any object that is not a Data is left to the base class's descriptor-based
            // comparison.
            if (!(obj instanceof Data)) {
                return super.equals(obj);
            }
            Data other = (Data) obj;

            return materialType_
                    == other.materialType_
                    && isForceWakeUp_
                    == other.isForceWakeUp_
                    && getAdId()
                    .equals(other.getAdId())
                    && getJumpUrl()
                    .equals(other.getJumpUrl())
                    && interactType_
                    == other.interactType_
                    && getImgUrl()
                    .equals(other.getImgUrl())
                    && imgWidth_
                    == other.imgWidth_
                    && imgHeight_
                    == other.imgHeight_
                    && getTitle()
                    .equals(other.getTitle())
                    && getDescription()
                    .equals(other.getDescription())
                    && getVideoUrl()
                    .equals(other.getVideoUrl())
                    && getIcon()
                    .equals(other.getIcon())
                    && videoWidth_
                    == other.videoWidth_
                    && videoHeight_
                    == other.videoHeight_
                    && videoDuration_
                    == other.videoDuration_
                    && videoFileSize_
                    == other.videoFileSize_
                    && getCustomizedInvokeUrl()
                    .equals(other.getCustomizedInvokeUrl())
                    && impressionLinkList_
                    .equals(other.impressionLinkList_)
                    && clickLinkList_
                    .equals(other.clickLinkList_)
                    && getId()
                    .equals(other.getId())
                    && getRequestId()
                    .equals(other.getRequestId())
                    && getThAppid()
                    .equals(other.getThAppid())
                    && getThAdsid()
                    .equals(other.getThAdsid())
                    && getReportsUrl()
                    .equals(other.getReportsUrl())
                    && getJsSource()
                    .equals(other.getJsSource())
                    && jsLoad_
                    == other.jsLoad_;
        }

        /**
         * Cached in memoizedHashCode, where 0 means not yet computed, so a hash that really is 0
         * is recomputed on every call. For each field the hash mixes in its number multiplied by
         * 37 and its value multiplied by 53, in the same field order equals uses, so equal
         * messages hash alike.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            // The hash starts at 41 and becomes 19 * 41 + the descriptor's hash, that is 779 plus
            // that hash, before the first field is mixed in.
            hash = (19 * hash) + getDescriptorForType().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + materialType_;
            hash = (37 * hash) + 2;
            hash = (53 * hash) + isForceWakeUp_;
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getAdId().hashCode();
            hash = (37 * hash) + 5;
            hash = (53 * hash) + getJumpUrl().hashCode();
            hash = (37 * hash) + 6;
            hash = (53 * hash) + interactType_;
            hash = (37 * hash) + 9;
            hash = (53 * hash) + getImgUrl().hashCode();
            hash = (37 * hash) + 12;
            hash = (53 * hash) + imgWidth_;
            hash = (37 * hash) + 13;
            hash = (53 * hash) + imgHeight_;
            hash = (37 * hash) + 14;
            hash = (53 * hash) + getTitle().hashCode();
            hash = (37 * hash) + 15;
            hash = (53 * hash) + getDescription().hashCode();
            hash = (37 * hash) + 16;
            hash = (53 * hash) + getVideoUrl().hashCode();
            hash = (37 * hash) + 17;
            hash = (53 * hash) + getIcon().hashCode();
            hash = (37 * hash) + 18;
            hash = (53 * hash) + videoWidth_;
            hash = (37 * hash) + 19;
            hash = (53 * hash) + videoHeight_;
            hash = (37 * hash) + 22;
            hash = (53 * hash) + videoDuration_;
            hash = (37 * hash) + 23;
            hash = (53 * hash) + videoFileSize_;
            hash = (37 * hash) + 25;
            hash = (53 * hash) + getCustomizedInvokeUrl().hashCode();
            // The lists contribute only when non-empty, whereas ints and strings contribute even
            // at their default values.
            if (impressionLinkList_.size() > 0) {
                hash = (37 * hash) + 26;
                hash = (53 * hash) + impressionLinkList_.hashCode();
            }
            if (clickLinkList_.size() > 0) {
                hash = (37 * hash) + 27;
                hash = (53 * hash) + clickLinkList_.hashCode();
            }
            hash = (37 * hash) + 31;
            hash = (53 * hash) + getId().hashCode();
            hash = (37 * hash) + 32;
            hash = (53 * hash) + getRequestId().hashCode();
            hash = (37 * hash) + 33;
            hash = (53 * hash) + getThAppid().hashCode();
            hash = (37 * hash) + 34;
            hash = (53 * hash) + getThAdsid().hashCode();
            hash = (37 * hash) + 35;
            hash = (53 * hash) + getReportsUrl().hashCode();
            hash = (37 * hash) + 36;
            hash = (53 * hash) + getJsSource().hashCode();
            hash = (37 * hash) + 37;
            hash = (53 * hash) + jsLoad_;
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Returns a fresh, empty Builder, because toBuilder on DEFAULT_INSTANCE skips the merge.
         */
        @Override
        public Message.Builder newBuilderForType() { return DEFAULT_INSTANCE.toBuilder(); }
        /**
         * Merging the default instance would copy nothing, so that case returns a plain new
         * Builder. Any other message is copied in through mergeFrom(Data). Carrying only its
         * non-default values is enough, since the new builder already holds every default.
         */
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Creates a builder tied to a parent builder, which lets the base class pass change
         * notifications up to that parent.
         */
        @Override
        public Message.Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable staging area for Data. Strings are kept as the String or ByteString they arrived
         * as and are handed to the built message unchanged. Each list is owned by the builder only
         * while its bit in bitField0_ is set. Otherwise it may be shared with a built or merged
         * message, and it must be copied before anything is added.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder implements
                MessageOrBuilder {
            @Override
            public GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return RewardProto.internal_static_com_dormelor_sdk_Response_reward_Data_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Data.class, Data.Builder.class);
            }

            public Builder() {
                maybeForceBuilderInitialization();
            }

            public Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            public final void maybeForceBuilderInitialization() {
                Data.isAlwaysUseFieldBuilders();
            }
            /**
             * Resets every field to the values Data() uses and drops list ownership. The next
             * merge into a non-empty list therefore copies it instead of modifying a list that a
             * previous build may share.
             */
            @Override
            public Builder clear() {
                super.clear();
                materialType_ = 0;

                isForceWakeUp_ = 0;

                adId_ = "";

                jumpUrl_ = "";

                interactType_ = 0;

                imgUrl_ = "";

                imgWidth_ = 0;

                imgHeight_ = 0;

                title_ = "";

                description_ = "";

                videoUrl_ = "";

                icon_ = "";

                videoWidth_ = 0;

                videoHeight_ = 0;

                videoDuration_ = 0;

                videoFileSize_ = 0;

                customizedInvokeUrl_ = "";

                impressionLinkList_ =
                        com.google.protobuf.LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00020000);
                clickLinkList_ =
                        com.google.protobuf.LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00040000);
                id_ = "";

                requestId_ = "";

                thAppid_ = "";

                thAdsid_ = "";

                reportsUrl_ = "";

                jsSource_ = "";

                jsLoad_ = 0;

                return this;
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                // Reads the descriptor set by the outer static initializer.
                return RewardProto.internal_static_com_dormelor_sdk_Response_reward_Data_descriptor;
            }

            @Override
            public Message getDefaultInstanceForType() {
                return Data.DEFAULT_INSTANCE;
            }

            /**
             * The check here cannot fail (see Data.isInitialized), so this returns exactly the
             * object buildPartial produced.
             */
            @Override
            public Message build() {
                Data result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies field references, not contents, into a new Data. Strings are immutable
             * objects. Each list the builder owns is first frozen into a read-only view and its
             * bit cleared, so message and builder may share it while any later append copies it
             * first. The builder remains usable after this call.
             */
            @Override
            public Data buildPartial() {
                Data result = new Data(this);
                result.materialType_ = materialType_;
                result.isForceWakeUp_ = isForceWakeUp_;
                result.adId_ = adId_;
                result.jumpUrl_ = jumpUrl_;
                result.interactType_ = interactType_;
                result.imgUrl_ = imgUrl_;
                result.imgWidth_ = imgWidth_;
                result.imgHeight_ = imgHeight_;
                result.title_ = title_;
                result.description_ = description_;
                result.videoUrl_ = videoUrl_;
                result.icon_ = icon_;
                result.videoWidth_ = videoWidth_;
                result.videoHeight_ = videoHeight_;
                result.videoDuration_ = videoDuration_;
                result.videoFileSize_ = videoFileSize_;
                result.customizedInvokeUrl_ = customizedInvokeUrl_;
                // Freezing happens only for an owned list. A list that is not owned is already
                // EMPTY or a view taken from another message, and it is shared as it is.
                if (((bitField0_ & 0x00020000) == 0x00020000)) {
                    impressionLinkList_ = impressionLinkList_.getUnmodifiableView();
                    bitField0_ = (bitField0_ & ~0x00020000);
                }
                result.impressionLinkList_ = impressionLinkList_;
                if (((bitField0_ & 0x00040000) == 0x00040000)) {
                    clickLinkList_ = clickLinkList_.getUnmodifiableView();
                    bitField0_ = (bitField0_ & ~0x00040000);
                }
                result.clickLinkList_ = clickLinkList_;
                result.id_ = id_;
                result.requestId_ = requestId_;
                result.thAppid_ = thAppid_;
                result.thAdsid_ = thAdsid_;
                result.reportsUrl_ = reportsUrl_;
                result.jsSource_ = jsSource_;
                result.jsLoad_ = jsLoad_;
                onBuilt();
                return result;
            }

            /**
             * These overrides only narrow the return type by casting; the behaviour is the base
             * class's.
             */
            @Override
            public GeneratedMessageV3.Builder clone() {
                return (Builder) super.clone();
            }
            @Override
            public GeneratedMessageV3.Builder setField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }
            @Override
            public GeneratedMessageV3.Builder clearField(
                    com.google.protobuf.Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }
            @Override
            public GeneratedMessageV3.Builder clearOneof(
                    com.google.protobuf.Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }
            @Override
            public GeneratedMessageV3.Builder setRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }
            @Override
            public GeneratedMessageV3.Builder addRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }
            /**
             * Another Data goes to the typed merge below. Any other message type goes through the
             * base class's descriptor-driven merge.
             */
            @Override
            public AbstractMessage.Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof Data) {
                    return mergeFrom((Data) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Proto3 merge rule: an int or string field in other overwrites this builder's value
             * only when it differs from its default, and list elements are appended. A merge
             * therefore cannot reset a field to 0 or empty. For example, with 3 here and 0 in
             * other, 3 stays; with 7 in other, it becomes 7.
             */
            public Builder mergeFrom(Data other) {
                if (other == Data.DEFAULT_INSTANCE) return this;
                if (other.materialType_ != 0) {
                    materialType_ = other.materialType_;
                    onChanged();
                }
                if (other.isForceWakeUp_ != 0) {
                    isForceWakeUp_ = other.isForceWakeUp_;
                    onChanged();
                }
                // getAdId decodes other's field to String if it was bytes. The reference copied on
                // the next line is therefore that String.
                if (!other.getAdId().isEmpty()) {
                    adId_ = other.adId_;
                    onChanged();
                }
                if (!other.getJumpUrl().isEmpty()) {
                    jumpUrl_ = other.jumpUrl_;
                    onChanged();
                }
                if (other.interactType_ != 0) {
                    interactType_ = other.interactType_;
                    onChanged();
                }
                if (!other.getImgUrl().isEmpty()) {
                    imgUrl_ = other.imgUrl_;
                    onChanged();
                }
                if (other.imgWidth_ != 0) {
                    imgWidth_ = other.imgWidth_;
                    onChanged();
                }
                if (other.imgHeight_ != 0) {
                    imgHeight_ = other.imgHeight_;
                    onChanged();
                }
                if (!other.getTitle().isEmpty()) {
                    title_ = other.title_;
                    onChanged();
                }
                if (!other.getDescription().isEmpty()) {
                    description_ = other.description_;
                    onChanged();
                }
                if (!other.getVideoUrl().isEmpty()) {
                    videoUrl_ = other.videoUrl_;
                    onChanged();
                }
                if (!other.getIcon().isEmpty()) {
                    icon_ = other.icon_;
                    onChanged();
                }
                if (other.videoWidth_ != 0) {
                    videoWidth_ = other.videoWidth_;
                    onChanged();
                }
                if (other.videoHeight_ != 0) {
                    videoHeight_ = other.videoHeight_;
                    onChanged();
                }
                if (other.videoDuration_ != 0) {
                    videoDuration_ = other.videoDuration_;
                    onChanged();
                }
                if (other.videoFileSize_ != 0) {
                    videoFileSize_ = other.videoFileSize_;
                    onChanged();
                }
                if (!other.getCustomizedInvokeUrl().isEmpty()) {
                    customizedInvokeUrl_ = other.customizedInvokeUrl_;
                    onChanged();
                }
                // An empty builder list adopts other's list reference and clears the ownership
                // bit, which avoids a copy. Otherwise the list is copied once into a private
                // LazyStringArrayList, unless already owned, and other's elements are appended.
                // For example, [a] merged with [b, c] gives [a, b, c].
                if (!other.impressionLinkList_.isEmpty()) {
                    if (impressionLinkList_.isEmpty()) {
                        impressionLinkList_ = other.impressionLinkList_;
                        bitField0_ = (bitField0_ & ~0x00020000);
                    } else {
                        if (!((bitField0_ & 0x00020000) == 0x00020000)) {
                            impressionLinkList_ = new com.google.protobuf.LazyStringArrayList(impressionLinkList_);
                            bitField0_ |= 0x00020000;
                        }
                        impressionLinkList_.addAll(other.impressionLinkList_);
                    }
                    onChanged();
                }
                if (!other.clickLinkList_.isEmpty()) {
                    if (clickLinkList_.isEmpty()) {
                        clickLinkList_ = other.clickLinkList_;
                        bitField0_ = (bitField0_ & ~0x00040000);
                    } else {
                        if (!((bitField0_ & 0x00040000) == 0x00040000)) {
                            clickLinkList_ = new com.google.protobuf.LazyStringArrayList(clickLinkList_);
                            bitField0_ |= 0x00040000;
                        }
                        clickLinkList_.addAll(other.clickLinkList_);
                    }
                    onChanged();
                }
                if (!other.getId().isEmpty()) {
                    id_ = other.id_;
                    onChanged();
                }
                if (!other.getRequestId().isEmpty()) {
                    requestId_ = other.requestId_;
                    onChanged();
                }
                if (!other.getThAppid().isEmpty()) {
                    thAppid_ = other.thAppid_;
                    onChanged();
                }
                if (!other.getThAdsid().isEmpty()) {
                    thAdsid_ = other.thAdsid_;
                    onChanged();
                }
                if (!other.getReportsUrl().isEmpty()) {
                    reportsUrl_ = other.reportsUrl_;
                    onChanged();
                }
                if (!other.getJsSource().isEmpty()) {
                    jsSource_ = other.jsSource_;
                    onChanged();
                }
                if (other.jsLoad_ != 0) {
                    jsLoad_ = other.jsLoad_;
                    onChanged();
                }
                // Notifies any parent builder on every merge, even when no field changed.
                onChanged();
                return this;
            }

            /**
             * This message has no required fields, so a builder is always complete.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a whole message with PARSER and merges it in. On a parse error, the finally
             * block still merges the partial message taken from the exception before the
             * underlying IOException is rethrown. Fields read before the failure therefore remain
             * in the builder. The extension registry is passed along, but PARSER does not use it.
             */
            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                Data parsedMessage = null;
                try {
                    parsedMessage = Data.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (Data) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Bit 0x00020000 marks impressionLinkList_ and bit 0x00040000 marks clickLinkList_ as
             * a private mutable list owned by this builder. No other bits are read or set.
             */
            public int bitField0_;

            public int materialType_;

            public int isForceWakeUp_;

            /**
             * Every string field starts as an empty String and may later hold a String or a
             * ByteString, depending on where the merged value came from.
             */
            public Object adId_ = "";

            public Object jumpUrl_ = "";

            public int interactType_;

            public Object imgUrl_ = "";

            public int imgWidth_;

            public int imgHeight_;

            public Object title_ = "";

            public Object description_ = "";

            public Object videoUrl_ = "";

            public Object icon_ = "";

            public int videoWidth_;

            public int videoHeight_;

            public int videoDuration_;

            public int videoFileSize_;

            public Object customizedInvokeUrl_ = "";

            /**
             * Starts on the shared, unmodifiable EMPTY list. It must be replaced by a private
             * copy, with its bit set, before any add.
             */
            public com.google.protobuf.LazyStringList impressionLinkList_ = com.google.protobuf.LazyStringArrayList.EMPTY;

            public com.google.protobuf.LazyStringList clickLinkList_ = com.google.protobuf.LazyStringArrayList.EMPTY;

            public Object id_ = "";

            public Object requestId_ = "";

            public Object thAppid_ = "";

            public Object thAdsid_ = "";

            public Object reportsUrl_ = "";

            public Object jsSource_ = "";

            public int jsLoad_;

            /**
             * Ignores the given set and returns this builder, so unknown fields supplied here
             * never reach the built message. This matches Data.getUnknownFields, which always
             * reports an empty set.
             */
            @Override
            public GeneratedMessageV3.Builder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return this;
            }

            /**
             * Also discards the given set instead of merging it, returning the builder unchanged.
             */
            @Override
            public GeneratedMessageV3.Builder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return this;
            }
        }

        /**
         * The all-default instance, built once with Data(). toBuilder, newBuilderForType and the
         * identity shortcut in mergeFrom(Data) all compare against or start from it.
         */
        public static final Data DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Data();
        }

        /**
         * Parses Data from a stream. parsePartialFrom ignores the extension registry and delegates
         * to the streaming constructor. AbstractParser's parseFrom variants build on it and then
         * check isInitialized, which always passes.
         */
        public static final com.google.protobuf.Parser<Data>
                PARSER = new com.google.protobuf.AbstractParser<Data>() {
            @Override
            public Data parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new Data(input);
            }
        };

        @Override
        public com.google.protobuf.Parser<Data> getParserForType() {
            return PARSER;
        }

        @Override
        public Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Descriptor of the Data message type, set once in the static block below.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_dormelor_sdk_Response_reward_Data_descriptor;
    /**
     * Maps the descriptor's fields to reflective accessors on Data and Data.Builder. It is
     * completed on first use by ensureFieldAccessorsInitialized.
     */
    public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_dormelor_sdk_Response_reward_Data_fieldAccessorTable;

    /**
     * Descriptor of the whole file. The assigner callback sets it while the static block builds
     * the file, which is why the field is not final.
     */
    public static  com.google.protobuf.Descriptors.FileDescriptor
            descriptor;
    static {
        // Serialized form of the file descriptor, read by internalBuildGeneratedFileFrom. The
        // field numbers and types it declares must match the tags handled by the parsing
        // constructor and by writeTo.
        String[] descriptorData = {
                "\n\023fnmobi_reward.proto\022\040com.dormelor.sdk.Re" +
                        "sponse.reward\032\031google/protobuf/any.proto" +
                        "\"\377\003\n\004Data\022\024\n\014MaterialType\030\001 \001(\005\022\025\n\rIsF" +
                        "orceWakeUp\030\002 \001(\005\022\014\n\004AdId\030\003 \001(\t\022\017\n\007JumpUr" +
                        "l\030\005 \001(\t\022\024\n\014InteractType\030\006 \001(\005\022\016\n\006ImgUrl" +
                        "\030\t \001(\t\022\020\n\010ImgWidth\030\014 \001(\005\022\021\n\tImgHeight\030\r " +
                        "\001(\005\022\r\n\005Title\030\016 \001(\t\022\023\n\013Description\030\017 \001(\t\022" +
                        "\020\n\010VideoUrl\030\020 \001(\t\022\014\n\004Icon\030\021 \001(\t\022\022\n\nVideo" +
                        "Width\030\022 \001(\005\022\023\n\013VideoHeight\030\023 \001(\005\022\025\n\rVid" +
                        "eoDuration\030\026 \001(\005\022\025\n\rVideoFileSize\030\027 \001(\005" +
                        "\022\033\n\023CustomizedInvokeUrl\030\031 \001(\t\022\032\n\022Impres" +
                        "sionLinkList\030\032 \003(\t\022\025\n\rClickLinkList\030\033 \003(" +
                        "\t\022\n\n\002Id\030\037 \001(\t\022\021\n\tRequestId\030  \001(\t\022\017\n\007ThApp" +
                        "id\030! \001(\t\022\017\n\007ThAdsid\030\" \001(\t\022\022\n\nReportsUrl\030" +
                        "# \001(\t\022\020\n\010JsSource\030$ \001(\t\022\016\n\006JsLoad\030% \001(\005b\006" +
                        "proto3"
        };
        // Receives the built root descriptor and stores it in descriptor. Returning null means
        // there are no extensions to register.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    @Override
                    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // Builds the file descriptor from the serialized data and links it against its one listed
        // dependency, the Any descriptor, then calls the assigner above. descriptor can be used
        // only after this returns.
        com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[] {
                                com.google.protobuf.AnyProto.getDescriptor(),
                        }, assigner);
        // Takes message type 0, the one whose accessors the table below binds to Data and
        // Data.Builder.
        internal_static_com_dormelor_sdk_Response_reward_Data_descriptor =
                descriptor.getMessageTypes().get(0);
        // The name array is matched to the descriptor's fields by position. It holds 26 names,
        // from MaterialType to JsLoad, and its order must follow the descriptor's field order.
        internal_static_com_dormelor_sdk_Response_reward_Data_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_dormelor_sdk_Response_reward_Data_descriptor,
                new String[] { "MaterialType", "IsForceWakeUp", "AdId", "JumpUrl", "InteractType", "ImgUrl", "ImgWidth", "ImgHeight", "Title", "Description", "VideoUrl", "Icon", "VideoWidth", "VideoHeight", "VideoDuration", "VideoFileSize", "CustomizedInvokeUrl", "ImpressionLinkList", "ClickLinkList", "Id", "RequestId", "ThAppid", "ThAdsid", "ReportsUrl", "JsSource", "JsLoad", });
        com.google.protobuf.AnyProto.getDescriptor();
    }
}
