// Stand-in: a group as the chat beans describe it: type, name, join option, id, face url, topic support
// and members (read by the app when it creates a group; only the id is set back).
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Only id is settable here, so other getters give defaults; the chat kit's GroupInfo sets every
 * field.
 */
public class GroupInfo {
    private String id;
    private String groupType;
    private String groupName;
    private String faceUrl;
    private int joinType;
    private boolean communitySupportTopic;
    private final List<GroupMemberInfo> memberDetails = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getJoinType() {
        return joinType;
    }

    public boolean isCommunitySupportTopic() {
        return communitySupportTopic;
    }

    public List<GroupMemberInfo> getMemberDetails() {
        return memberDetails;
    }
}
