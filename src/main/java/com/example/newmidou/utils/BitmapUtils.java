/*
 * Writes a bitmap to the bitmap folder in the cache as name plus ".jpg" and removes it by the same
 * name; saving under an existing name overwrites that file.
 */
package com.example.newmidou.utils;

import android.graphics.Bitmap;

import com.example.newmidou.app.appApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a bitmap as a JPEG under the app's cache folder by name, and deletes it again.
 */
public class BitmapUtils {

    private static File fileOf(String name) {
        // The mkdirs result is ignored; if the folder can't be made, the FileOutputStream below
        // throws and saveBitmap returns null.
        File dir = new File(appApplication.getApplication().getCacheDir(), "bitmap");
        dir.mkdirs();
        return new File(dir, name + ".jpg");
    }

    /** The saved file's path, or null when it could not be written. */
    public static String saveBitmap(String name, Bitmap bitmap) {
        File file = fileOf(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A null bitmap throws NullPointerException here, which is caught below as a
            // RuntimeException.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void deleteFile(String name) {
        // A file that isn't there is no error; delete just returns false.
        fileOf(name).delete();
    }
}
