// Stand-in only (no counterpart in the real library): the test/seed hook of the in-memory IM store.
// Tests use it to clear the store, register profiles the app learns from its own server, and act as
// another user (log in as them, call the managers, log back in as the app's user); the stand-in
// server reads a user's friends from it.
package com.tencent.imsdk.v2;

public final class V2TIMStandIn {
    private V2TIMStandIn() {
    }

    /** Forgets every user, friend, application, group, message, listener and the login. */
    public static void reset() {
        V2TIMStore.reset();
    }

    /** Registers (or replaces) a user's profile: what getUsersInfo, getFriendList and applications show. */
    public static void putUser(String userId, String nickName, String faceUrl) {
        synchronized (V2TIMStore.class) {
            V2TIMStore.profiles.put(userId, new String[]{nickName, faceUrl});
        }
    }

    /** A user's friends (user id -> the remark the user gave them, "" for none), for the app's server. */
    public static java.util.Map<String, String> friendsOf(String userId) {
        synchronized (V2TIMStore.class) {
            return new java.util.LinkedHashMap<>(V2TIMStore.friendsOf(userId));
        }
    }

    /** Makes userId the logged-in user at once (null logs out), without a callback. */
    public static void loginAs(String userId) {
        synchronized (V2TIMStore.class) {
            V2TIMStore.loginUser = V2TIMStore.isEmpty(userId) ? null : userId;
        }
    }
}
