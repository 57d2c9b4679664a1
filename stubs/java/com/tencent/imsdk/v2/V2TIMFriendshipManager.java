// Stand-in: friends and friend applications of the logged-in user, kept in V2TIMStore. Adding a friend
// leaves a pending application with the target (or makes both friends when the target had already
// applied); accepting one makes both friends. Listeners hear about their user's application list.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The friend data lives in memory in this process, and each call locks V2TIMStore.class and
 * answers from that store. The IM SDK sends these requests to its server instead.
 */
public class V2TIMFriendshipManager {
    V2TIMFriendshipManager() {
    }

    /** Adds (or re-binds to the current user) a listener for the application-list events. */
    public void addFriendListener(V2TIMFriendshipListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (V2TIMStore.class) {
            V2TIMStore.listeners.put(listener, V2TIMStore.loginUser);
        }
    }

    public void removeFriendListener(V2TIMFriendshipListener listener) {
        synchronized (V2TIMStore.class) {
            V2TIMStore.listeners.remove(listener);
        }
    }

    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        synchronized (V2TIMStore.class) {
            String me = V2TIMStore.loginUser;
            if (me == null) {
                V2TIMStore.fail(callback, V2TIMStore.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            List<V2TIMFriendInfo> out = new ArrayList<>();
            for (Map.Entry<String, String> e : V2TIMStore.friendsOf(me).entrySet()) {
                V2TIMFriendInfo info = new V2TIMFriendInfo();
                info.setUserID(e.getKey());
                info.setFriendRemark(e.getValue());
                info.userProfile = V2TIMStore.profile(e.getKey());
                out.add(info);
            }
            V2TIMStore.ok(callback, out);
        }
    }

    public void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        synchronized (V2TIMStore.class) {
            String me = V2TIMStore.loginUser;
            if (me == null) {
                V2TIMStore.fail(callback, V2TIMStore.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (application == null || V2TIMStore.isEmpty(application.userID) || application.userID.equals(me)) {
                V2TIMStore.fail(callback, V2TIMStore.ERR_INVALID_PARAMETERS, "invalid target user");
                return;
            }
            String target = application.userID;
            if (V2TIMStore.friendsOf(me).containsKey(target)) {
                V2TIMStore.ok(callback, new V2TIMFriendOperationResult(V2TIMStore.RESULT_OK, "already friends"));
                return;
            }
            V2TIMStore.Application theirs = V2TIMStore.applicationsTo(me).remove(target);
            if (theirs != null) {
                // The target had already applied to me: both become friends at once.
                V2TIMStore.makeFriends(me, application.friendRemark, target, theirs.remark);
                V2TIMStore.notifyListeners(me, l -> l.onFriendApplicationListDeleted(Collections.singletonList(target)));
                V2TIMStore.ok(callback, new V2TIMFriendOperationResult(V2TIMStore.RESULT_OK, "friend added"));
                return;
            }
            // Unless the target had already applied, the request always stays pending here,
            // whatever the target's own add-friend setting is. In the IM SDK, a target that allows
            // anyone becomes a friend at once, and one that denies everyone refuses.
            V2TIMStore.Application a = new V2TIMStore.Application();
            a.from = me;
            a.wording = application.addWording;
            a.remark = application.friendRemark;
            V2TIMStore.applicationsTo(target).put(me, a);
            List<V2TIMFriendApplication> added = Collections.singletonList(V2TIMStore.toApplication(a));
            V2TIMStore.notifyListeners(target, l -> l.onFriendApplicationListAdded(added));
            V2TIMStore.ok(callback, new V2TIMFriendOperationResult(V2TIMStore.RESULT_PENDING, "waiting for the user to accept"));
        }
    }

    /** The applications sent to the logged-in user, oldest first, with the number not yet marked read. */
    public void getFriendApplicationList(V2TIMValueCallback<V2TIMFriendApplicationResult> callback) {
        synchronized (V2TIMStore.class) {
            String me = V2TIMStore.loginUser;
            if (me == null) {
                V2TIMStore.fail(callback, V2TIMStore.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            V2TIMFriendApplicationResult result = new V2TIMFriendApplicationResult();
            result.friendApplicationList = new ArrayList<>();
            for (V2TIMStore.Application a : V2TIMStore.applicationsTo(me).values()) {
                result.friendApplicationList.add(V2TIMStore.toApplication(a));
                if (!a.read) {
                    result.unreadCount++;
                }
            }
            V2TIMStore.ok(callback, result);
        }
    }

    /** Marks every application sent to the logged-in user as read. */
    public void setFriendApplicationRead(V2TIMCallback callback) {
        synchronized (V2TIMStore.class) {
            String me = V2TIMStore.loginUser;
            if (me == null) {
                V2TIMStore.fail(callback, V2TIMStore.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (V2TIMStore.Application a : V2TIMStore.applicationsTo(me).values()) {
                a.read = true;
            }
            V2TIMStore.notifyListeners(me, V2TIMFriendshipListener::onFriendApplicationListRead);
            V2TIMStore.ok(callback);
        }
    }

    /** Accepts an application sent to the logged-in user: both users become friends. */
    public void acceptFriendApplication(V2TIMFriendApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        synchronized (V2TIMStore.class) {
            String me = V2TIMStore.loginUser;
            if (me == null) {
                V2TIMStore.fail(callback, V2TIMStore.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            V2TIMStore.Application a = application == null ? null : V2TIMStore.applicationsTo(me).remove(application.userID);
            if (a == null) {
                V2TIMStore.fail(callback, V2TIMStore.ERR_NO_APPLICATION, "no such application");
                return;
            }
            V2TIMStore.makeFriends(me, null, a.from, a.remark);
            V2TIMStore.notifyListeners(me, l -> l.onFriendApplicationListDeleted(Collections.singletonList(a.from)));
            V2TIMStore.ok(callback, new V2TIMFriendOperationResult(V2TIMStore.RESULT_OK, "friend added"));
        }
    }

    /** Sets the logged-in user's remark for a friend. */
    public void setFriendInfo(V2TIMFriendInfo info, V2TIMCallback callback) {
        synchronized (V2TIMStore.class) {
            String me = V2TIMStore.loginUser;
            if (me == null) {
                V2TIMStore.fail(callback, V2TIMStore.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            Map<String, String> mine = V2TIMStore.friendsOf(me);
            if (info == null || !mine.containsKey(info.getUserID())) {
                V2TIMStore.fail(callback, V2TIMStore.ERR_NOT_FRIEND, "not a friend");
                return;
            }
            mine.put(info.getUserID(), info.getFriendRemark() == null ? "" : info.getFriendRemark());
            V2TIMStore.ok(callback);
        }
    }

    /**
     * Removes friends of the logged-in user. deleteType 2 removes the friendship on both sides; any
     * other value only from the logged-in user's list. One result per user id, in order.
     */
    public void deleteFromFriendList(List<String> userIDList, int deleteType, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        synchronized (V2TIMStore.class) {
            String me = V2TIMStore.loginUser;
            if (me == null) {
                V2TIMStore.fail(callback, V2TIMStore.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (userIDList == null || userIDList.isEmpty()) {
                V2TIMStore.fail(callback, V2TIMStore.ERR_INVALID_PARAMETERS, "userIDList is empty");
                return;
            }
            List<V2TIMFriendOperationResult> out = new ArrayList<>();
            for (String id : userIDList) {
                if (V2TIMStore.friendsOf(me).remove(id) == null) {
                    out.add(new V2TIMFriendOperationResult(V2TIMStore.ERR_NOT_FRIEND, "not a friend"));
                    continue;
                }
                if (deleteType == 2) {
                    V2TIMStore.friendsOf(id).remove(me);
                }
                out.add(new V2TIMFriendOperationResult(V2TIMStore.RESULT_OK, "deleted"));
            }
            V2TIMStore.ok(callback, out);
        }
    }
}
