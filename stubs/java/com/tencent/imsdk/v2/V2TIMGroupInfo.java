// Stand-in: a group's settings as given to createGroup and as returned by getJoinedGroupList.
package com.tencent.imsdk.v2;

/**
 * The stub keeps these values in plain fields for the in-memory store, not for an IM server.
 */
public class V2TIMGroupInfo {
    String groupID;
    String groupType;
    String groupName;
    String faceUrl;
    int groupAddOpt;
    boolean supportTopic;

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setGroupAddOpt(int groupAddOpt) {
        this.groupAddOpt = groupAddOpt;
    }

    public void setSupportTopic(boolean supportTopic) {
        this.supportTopic = supportTopic;
    }

    V2TIMGroupInfo copy() {
        V2TIMGroupInfo c = new V2TIMGroupInfo();
        c.groupID = groupID;
        c.groupType = groupType;
        c.groupName = groupName;
        c.faceUrl = faceUrl;
        c.groupAddOpt = groupAddOpt;
        c.supportTopic = supportTopic;
        return c;
    }
}
