// Stand-in: the one process-wide in-memory store behind the IM stand-in classes: profiles, the logged-in
// user, friends with remarks, pending friend applications, groups, sent messages and friendship listeners.
// Every call changes the state at once, under this class's lock, and answers through its callback
// afterwards, posted to the main looper (so Robolectric tests idle the main looper to see answers).
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class V2TIMStore {
    // Codes of this stand-in. 30539 (application sent, waiting for the target) and 70107 (no such user)
    // are the values the app's screens test for; the others are the stand-in's own.
    static final int RESULT_OK = 0;
    static final int RESULT_PENDING = 30539;
    static final int ERR_NOT_LOGGED_IN = 1001;
    static final int ERR_INVALID_PARAMETERS = 1002;
    static final int ERR_NOT_FRIEND = 1003;
    static final int ERR_NO_APPLICATION = 1004;
    static final int ERR_GROUP = 1005;
    static final int ERR_NO_SUCH_USER = 70107;

    static final class Application {
        String from;
        String wording;
        String remark; // the remark the sender gives the target once they are friends
        boolean read;
    }

    static final class Group {
        V2TIMGroupInfo info;
        final Set<String> members = new LinkedHashSet<>();
    }

    static final Map<String, String[]> profiles = new HashMap<>(); // user -> {nickName, faceUrl}
    static final Map<String, Map<String, String>> friends = new HashMap<>(); // owner -> friend -> remark
    static final Map<String, Map<String, Application>> applications = new HashMap<>(); // target -> sender -> application
    static final Map<String, Group> groups = new LinkedHashMap<>();
    static final List<V2TIMMessage> messages = new ArrayList<>();
    // listener -> the user logged in when it was added (null: whoever is logged in when an event happens)
    static final Map<V2TIMFriendshipListener, String> listeners = new LinkedHashMap<>();
    static String loginUser;
    static long sequence;

    private V2TIMStore() {
    }

    static synchronized void reset() {
        profiles.clear();
        friends.clear();
        applications.clear();
        groups.clear();
        messages.clear();
        listeners.clear();
        loginUser = null;
        sequence = 0;
    }

    static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    static V2TIMUserFullInfo profile(String userID) {
        String[] p = profiles.get(userID);
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.userID = userID;
        // A missing or empty nickname comes back as the user id in this stub; the IM SDK's
        // profiles report the nickname exactly as it was stored.
        info.nickName = p != null && !isEmpty(p[0]) ? p[0] : userID;
        info.faceUrl = p != null ? p[1] : null;
        return info;
    }

    static Map<String, String> friendsOf(String userID) {
        Map<String, String> m = friends.get(userID);
        if (m == null) {
            m = new LinkedHashMap<>();
            friends.put(userID, m);
        }
        return m;
    }

    static Map<String, Application> applicationsTo(String userID) {
        Map<String, Application> m = applications.get(userID);
        if (m == null) {
            m = new LinkedHashMap<>();
            applications.put(userID, m);
        }
        return m;
    }

    /** Makes a and b friends; each side keeps an existing remark unless a new one is given. */
    static void makeFriends(String a, String remarkOfB, String b, String remarkOfA) {
        Map<String, String> fa = friendsOf(a);
        if (!fa.containsKey(b) || !isEmpty(remarkOfB)) {
            fa.put(b, remarkOfB == null ? "" : remarkOfB);
        }
        Map<String, String> fb = friendsOf(b);
        if (!fb.containsKey(a) || !isEmpty(remarkOfA)) {
            fb.put(a, remarkOfA == null ? "" : remarkOfA);
        }
    }

    static V2TIMFriendApplication toApplication(Application a) {
        V2TIMFriendApplication out = new V2TIMFriendApplication();
        out.userID = a.from;
        out.nickName = profile(a.from).nickName;
        out.addWording = a.wording;
        return out;
    }

    interface Event {
        void deliver(V2TIMFriendshipListener listener);
    }

    /** Posts the event to every listener that belongs to the given user. */
    static void notifyListeners(String userID, Event event) {
        for (Map.Entry<V2TIMFriendshipListener, String> e : listeners.entrySet()) {
            String owner = e.getValue() != null ? e.getValue() : loginUser;
            if (userID.equals(owner)) {
                final V2TIMFriendshipListener l = e.getKey();
                post(() -> event.deliver(l));
            }
        }
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void ok(V2TIMCallback cb) {
        if (cb != null) {
            post(cb::onSuccess);
        }
    }

    static <T> void ok(V2TIMValueCallback<T> cb, T value) {
        if (cb != null) {
            post(() -> cb.onSuccess(value));
        }
    }

    static void fail(V2TIMCallback cb, int code, String desc) {
        if (cb != null) {
            post(() -> cb.onError(code, desc));
        }
    }

    static void fail(V2TIMValueCallback<?> cb, int code, String desc) {
        if (cb != null) {
            post(() -> cb.onError(code, desc));
        }
    }
}
