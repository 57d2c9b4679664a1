// Stand-in: online state of a user (statusType 1 online, 2 offline); in the one-process stand-in only
// the logged-in user is online.
package com.tencent.imsdk.v2;

public class V2TIMUserStatus {
    static final int ONLINE = 1;
    static final int OFFLINE = 2;

    String userID;
    int statusType;

    public String getUserID() {
        return userID;
    }

    public int getStatusType() {
        return statusType;
    }
}
