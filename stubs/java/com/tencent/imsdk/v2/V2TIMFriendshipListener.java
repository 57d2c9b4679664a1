// Stand-in: friendship events; the stand-in store calls these (on the main looper) when the friend
// application list of the listener's user gains entries, loses entries or is marked read.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMFriendshipListener {
    public void onFriendApplicationListAdded(List<V2TIMFriendApplication> applicationList) {
    }

    public void onFriendApplicationListDeleted(List<String> userIDList) {
    }

    public void onFriendApplicationListRead() {
    }
}
