/*
 * Builds an ACTION_GET_CONTENT intent for pictures, or for pictures and videos, and starts it for
 * a result under the caller's request code.
 */
package com.example.newmidou.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Opens the picture / video picker for a result; the chosen media come back in onActivityResult
 * and are read with PictureSelector.obtainMultipleResult(data).
 */
public class PictureUtils {
    /** Pictures and videos; several may be picked when maxNum is above 1. */
    public static void openAluamAll(Activity activity, int requestCode, int maxNum) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        open(activity, intent, requestCode, maxNum);
    }

    /** One picture. */
    public static void openAluamOne(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        open(activity, intent, requestCode, 1);
    }

    /** chooseType 1: pictures and videos (several); otherwise one picture. */
    public static void openCompress(int chooseType, Activity activity, int requestCode) {
        if (chooseType == 1) {
            // Nine only turns on multiple selection; open uses maxNum just as a flag for values
            // above 1, so 2 and 9 behave alike.
            openAluamAll(activity, requestCode, 9);
        } else {
            openAluamOne(activity, requestCode);
        }
    }

    /** The picker hands back the user's own files and keeps no copies, so nothing is left to clear. */
    public static void clearCache(Context context) {
    }

    private static void open(Activity activity, Intent intent, int requestCode, int maxNum) {
        // CATEGORY_OPENABLE limits the picker to content that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxNum > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
