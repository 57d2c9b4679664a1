// Stand-in: a message (text or custom bytes); sendMessage stamps it with an id, sender, target and time
// and keeps it in the stand-in store.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    String msgID;
    String sender;
    String receiver;
    String groupID;
    String text;
    byte[] customData;
    long timestamp;

    V2TIMMessage() {
    }
}
