// Stand-in: a group member as the chat beans describe it (only its account id is read).
package com.tencent.qcloud.tuikit.tuichat.bean;

public class GroupMemberInfo {
    private String account;

    public String getAccount() {
        return account;
    }
}
