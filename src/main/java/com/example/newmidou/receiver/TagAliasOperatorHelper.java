/*
 * Offers one shared instance through getInstance, a static sequence counter, and a TagAliasBean
 * that carries an action, an alias and an alias flag. handleAction takes a context, a sequence
 * number and such a bean.
 */
package com.example.newmidou.receiver;

import android.content.Context;

/**
 * Stand-in for the push service's alias requests: no push service is linked into this build, so
 * a request (its sequence number, action 3 deletes the alias) has nothing to reach.
 */
public class TagAliasOperatorHelper {
    /** Sequence of the last request; callers bump it before each one. */
    public static int sequence = 1;

    private static TagAliasOperatorHelper instance;

    /**
     * The method is synchronized, so two threads calling at once cannot both see null and each
     * create an instance.
     */
    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
    }

    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }
}
