/*
 * A mutable contact row built through setters one field at a time. Any field left unset stays
 * null, false or 0.
 */
package com.example.newmidou.bean;

/**
 * A contact row of the friend lists, filled from the IM SDK's user and friend info.
 */
public class ContactItemBean {
    private String id;
    private String nickName;
    private String avatarUrl;
    /**
     * Kept separate from nickName, so the caller decides which of the two to display.
     */
    private String remark;
    /**
     * Write-only here: neither signature nor statusType has a getter.
     */
    private String signature;
    private boolean friend;
    private int statusType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public boolean isFriend() {
        return friend;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
    }

    public void setStatusType(int statusType) {
        this.statusType = statusType;
    }
}
