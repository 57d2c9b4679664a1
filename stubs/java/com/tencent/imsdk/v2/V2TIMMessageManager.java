// Stand-in: builds messages and "sends" them by storing them in V2TIMStore, to a user or to a group the
// logged-in user is a member of.
package com.tencent.imsdk.v2;

public class V2TIMMessageManager {
    V2TIMMessageManager() {
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage m = new V2TIMMessage();
        m.text = text;
        return m;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage m = new V2TIMMessage();
        m.customData = data == null ? null : data.clone();
        return m;
    }

    /**
     * Sends to groupID when it is given, otherwise to receiver. priority and onlineUserOnly change
     * nothing in one process; offlinePushInfo is not used (any object, normally null).
     */
    public void sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                            boolean onlineUserOnly, Object offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        // Unlike the IM SDK, whose sendMessage returns the new message id at once, this one
        // returns nothing, so a caller learns the id only from the message its callback receives.
        // The id, sender, target and time are all set below under the store lock, and because
        // msgID is then no longer null, sending the same message object a second time fails the
        // check that follows.
        synchronized (V2TIMStore.class) {
            String me = V2TIMStore.loginUser;
            if (me == null) {
                V2TIMStore.fail(callback, V2TIMStore.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (message == null || message.msgID != null) {
                V2TIMStore.fail(callback, V2TIMStore.ERR_INVALID_PARAMETERS, "message is null or already sent");
                return;
            }
            if (!V2TIMStore.isEmpty(groupID)) {
                V2TIMStore.Group g = V2TIMStore.groups.get(groupID);
                if (g == null || !g.members.contains(me)) {
                    V2TIMStore.fail(callback, V2TIMStore.ERR_GROUP, "not a member of group " + groupID);
                    return;
                }
                message.groupID = groupID;
            } else if (!V2TIMStore.isEmpty(receiver)) {
                message.receiver = receiver;
            } else {
                V2TIMStore.fail(callback, V2TIMStore.ERR_INVALID_PARAMETERS, "no receiver and no group");
                return;
            }
            message.sender = me;
            message.timestamp = System.currentTimeMillis() / 1000;
            message.msgID = "msg" + (++V2TIMStore.sequence);
            V2TIMStore.messages.add(message);
            V2TIMStore.ok(callback, message);
        }
    }
}
