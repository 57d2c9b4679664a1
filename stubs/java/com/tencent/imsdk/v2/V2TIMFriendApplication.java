// Stand-in: a pending friend application sent to the logged-in user: who sent it, their nickname (as the
// store knows it) and the wording they wrote.
package com.tencent.imsdk.v2;

public class V2TIMFriendApplication {
    String userID;
    String nickName;
    String addWording;

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAddWording() {
        return addWording;
    }
}
