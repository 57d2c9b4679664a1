package com.example.newmidou.receiver;

import android.content.Context;

/**
 * The push alias of this device. Requests carry a sequence number; action 2 sets the alias and
 * action 3 deletes it. No push service is linked into this build, so the alias is kept here.
 */
public class TagAliasOperatorHelper {
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;

    /** Sequence of the last request; callers bump it before each one. */
    public static int sequence = 1;

    private static TagAliasOperatorHelper instance;
    private String alias;

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (tagAliasBean == null || !tagAliasBean.isAliasAction) {
            return;
        }
        if (tagAliasBean.action == ACTION_SET) {
            alias = tagAliasBean.alias;
        } else if (tagAliasBean.action == ACTION_DELETE) {
            alias = null;
        }
    }

    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }
}
