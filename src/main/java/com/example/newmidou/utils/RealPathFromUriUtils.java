/*
 * Finds the file-system path behind a uri. A uri with no scheme or the file scheme gives its own
 * path. A content uri is looked up through the content resolver for its DATA column. Any other
 * scheme, such as http, gives null, as does a lookup that finds no row or fails.
 */
package com.example.newmidou.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The file path behind a picked uri: a file uri's path, or a media content uri's DATA column;
 * null when there is none.
 */
public class RealPathFromUriUtils {

    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // With no scheme, the uri is taken as a bare path, so "/sdcard/a.jpg" comes back
        // unchanged.
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        String[] columns = {MediaStore.MediaColumns.DATA};
        // The try-with-resources closes the cursor on every path. getColumnIndexOrThrow throws
        // when the provider has no DATA column, and that lands in the catch below, which gives
        // null.
        try (Cursor cursor = context.getContentResolver().query(uri, columns, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return null;
    }
}
