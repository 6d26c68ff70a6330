/*
 * Round-trip test of the RewardProto.Data message. Fields are set straight on the builder and the
 * built message is serialized, then a field with tag 99, which the message does not define, is
 * appended to the bytes. Parsing must restore every field, including both link lists, while
 * ignoring that tag. It also checks that parsing a message's own bytes gives an equal message.
 */
package com.dormelor.sdk.library;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.LazyStringArrayList;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class RewardProtoTest {

    @Test
    public void dataRoundTripKeepsFieldsAndLinkListsAndSkipsUnknownTags() throws Exception {
        RewardProto.Data.Builder builder = new RewardProto.Data.Builder();
        builder.materialType_ = 2;
        builder.adId_ = "ad-1";
        builder.videoUrl_ = "http://127.0.0.1/v.mp4";
        builder.videoDuration_ = 15;
        builder.requestId_ = "req-9";
        builder.jsLoad_ = 1;
        builder.impressionLinkList_ = new LazyStringArrayList(Arrays.asList("i1", "i2"));
        builder.clickLinkList_ = new LazyStringArrayList(Arrays.asList("c1"));
        RewardProto.Data data = (RewardProto.Data) builder.build();

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        data.writeTo(bytes);
        // A second encoder on the same stream appends a length-delimited string field after the
        // message's own bytes.
        CodedOutputStream unknown = CodedOutputStream.newInstance(bytes);
        unknown.writeString(99, "ignored");
        unknown.flush();

        // The parser must skip the unknown tag 99 rather than fail or keep it in a known field.
        RewardProto.Data parsed = RewardProto.Data.PARSER.parseFrom(bytes.toByteArray());
        assertEquals(2, parsed.materialType_);
        assertEquals("ad-1", parsed.getAdId());
        assertEquals("http://127.0.0.1/v.mp4", parsed.getVideoUrl());
        assertEquals(15, parsed.videoDuration_);
        assertEquals("req-9", parsed.getRequestId());
        assertEquals(1, parsed.jsLoad_);
        assertEquals(Arrays.asList("i1", "i2"), parsed.impressionLinkList_);
        assertEquals(Arrays.asList("c1"), parsed.clickLinkList_);
        assertEquals(data, RewardProto.Data.PARSER.parseFrom(data.toByteArray()));
    }
}
