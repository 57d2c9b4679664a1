/*
 * Process-wide registry of activities. Callers add and remove activities, and
 * finishActivitiesWithoutTarget closes all but one class.
 */
package com.norsarix.library.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open MBaseActivity screens, oldest first.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> mActivities = new ArrayList<>();

    public static AppManager get() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * Finishes every open screen that is not of the given class.
     */
    public void finishActivitiesWithoutTarget(Class<?> target) {
        // Iterates over a copy, so the loop stays valid if finishing an activity removes it from
        // the list. Classes are compared exactly, so a subclass of target is finished too.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity.getClass() != target) {
                activity.finish();
            }
        }
    }
}
