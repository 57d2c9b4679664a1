// Stand-in: entry point of the in-memory IM: login state, user profiles and online state, and the
// friendship, group and message managers. All state lives in V2TIMStore; answers come on the main looper.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMFriendshipManager FRIENDSHIP_MANAGER = new V2TIMFriendshipManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return FRIENDSHIP_MANAGER;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    /** Makes userID the current user. There is no server to check userSig against, so it is not checked. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        synchronized (V2TIMStore.class) {
            if (V2TIMStore.isEmpty(userID)) {
                V2TIMStore.fail(callback, V2TIMStore.ERR_INVALID_PARAMETERS, "userID is empty");
                return;
            }
            V2TIMStore.loginUser = userID;
            V2TIMStore.ok(callback);
        }
    }

    /** The logged-in user's id, or null when nobody is logged in. */
    public String getLoginUser() {
        synchronized (V2TIMStore.class) {
            return V2TIMStore.loginUser;
        }
    }

    /** Profiles of the given users: the registered nickname and face url, or the user id as nickname. */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        synchronized (V2TIMStore.class) {
            if (V2TIMStore.loginUser == null) {
                V2TIMStore.fail(callback, V2TIMStore.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (userIDList == null || userIDList.isEmpty()) {
                V2TIMStore.fail(callback, V2TIMStore.ERR_INVALID_PARAMETERS, "userIDList is empty");
                return;
            }
            List<V2TIMUserFullInfo> out = new ArrayList<>();
            for (String id : userIDList) {
                if (V2TIMStore.isEmpty(id)) {
                    V2TIMStore.fail(callback, V2TIMStore.ERR_NO_SUCH_USER, "no such user: \"" + id + "\"");
                    return;
                }
                out.add(V2TIMStore.profile(id));
            }
            V2TIMStore.ok(callback, out);
        }
    }

    /** Online state of the given users: in this one-process store only the logged-in user is online. */
    public void getUserStatus(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserStatus>> callback) {
        synchronized (V2TIMStore.class) {
            if (V2TIMStore.loginUser == null) {
                V2TIMStore.fail(callback, V2TIMStore.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            List<V2TIMUserStatus> out = new ArrayList<>();
            if (userIDList != null) {
                for (String id : userIDList) {
                    V2TIMUserStatus s = new V2TIMUserStatus();
                    s.userID = id;
                    s.statusType = V2TIMStore.loginUser.equals(id)
                            ? V2TIMUserStatus.ONLINE : V2TIMUserStatus.OFFLINE;
                    out.add(s);
                }
            }
            V2TIMStore.ok(callback, out);
        }
    }
}
