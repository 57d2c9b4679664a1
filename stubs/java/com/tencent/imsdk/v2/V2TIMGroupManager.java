// Stand-in: groups kept in V2TIMStore: createGroup makes one with the logged-in user and the given
// members, getJoinedGroupList lists the groups the logged-in user is in.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupManager {
    V2TIMGroupManager() {
    }

    /** Answers the group id: the one in info if given (it must be new), otherwise a generated one. */
    public void createGroup(V2TIMGroupInfo info, List<V2TIMCreateGroupMemberInfo> memberList, V2TIMValueCallback<String> callback) {
        // Groups live only in this process's memory, so other devices never see them; the real
        // manager sends the request to the IM server.
        synchronized (V2TIMStore.class) {
            String me = V2TIMStore.loginUser;
            if (me == null) {
                V2TIMStore.fail(callback, V2TIMStore.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (info == null || V2TIMStore.isEmpty(info.groupName)) {
                V2TIMStore.fail(callback, V2TIMStore.ERR_INVALID_PARAMETERS, "group name is empty");
                return;
            }
            String id = info.groupID;
            if (V2TIMStore.isEmpty(id)) {
                do {
                    // The stub makes ids locally as group1, group2 and so on, skipping any already
                    // taken; the real SDK has the server assign an id when none is given.
                    id = "group" + (++V2TIMStore.sequence);
                } while (V2TIMStore.groups.containsKey(id));
            } else if (V2TIMStore.groups.containsKey(id)) {
                V2TIMStore.fail(callback, V2TIMStore.ERR_GROUP, "group " + id + " already exists");
                return;
            }
            V2TIMStore.Group g = new V2TIMStore.Group();
            g.info = info.copy();
            g.info.groupID = id;
            g.members.add(me);
            if (memberList != null) {
                for (V2TIMCreateGroupMemberInfo m : memberList) {
                    if (m != null && !V2TIMStore.isEmpty(m.userID)) {
                        g.members.add(m.userID);
                    }
                }
            }
            V2TIMStore.groups.put(id, g);
            V2TIMStore.ok(callback, id);
        }
    }

    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        synchronized (V2TIMStore.class) {
            String me = V2TIMStore.loginUser;
            if (me == null) {
                V2TIMStore.fail(callback, V2TIMStore.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            List<V2TIMGroupInfo> out = new ArrayList<>();
            for (V2TIMStore.Group g : V2TIMStore.groups.values()) {
                if (g.members.contains(me)) {
                    out.add(g.info.copy());
                }
            }
            V2TIMStore.ok(callback, out);
        }
    }
}
