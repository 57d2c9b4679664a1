// Stand-in for PictureSelector 2.x: obtainMultipleResult(...) reads the picked media from a result
// Intent, in order (an empty list when there is none): as the system picker that PictureUtils
// opens returns them (its ClipData, else its data uri), or as the serializable list that
// putIntentResult(...) builds. As the library hands out files, picked content is copied into the
// app's cache, named with its type's extension, and that copy's path is the media's path; another
// uri's text is its path.
package com.luck.picture.lib;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.Utils;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private static final String EXTRA_RESULT_MEDIA = "com.luck.picture.lib.extra_result_media";

    private PictureSelector() {
    }

    /** A result Intent carrying the picked media, in order. */
    public static Intent putIntentResult(List<LocalMedia> media) {
        ArrayList<LocalMedia> copy = new ArrayList<>();
        if (media != null) {
            copy.addAll(media);
        }
        return new Intent().putExtra(EXTRA_RESULT_MEDIA, copy);
    }

    /** The media a picker returned in data, in order; empty when data carries none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                result.add(new LocalMedia(path(data.getClipData().getItemAt(i).getUri())));
            }
        } else if (data.getData() != null) {
            result.add(new LocalMedia(path(data.getData())));
        }
        Serializable extra = data.getSerializableExtra(EXTRA_RESULT_MEDIA);
        if (extra instanceof List) {
            for (Object item : (List<?>) extra) {
                if (item instanceof LocalMedia) {
                    result.add((LocalMedia) item);
                }
            }
        }
        return result;
    }

    private static String path(Uri uri) {
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return uri.toString();
        }
        ContentResolver resolver = Utils.getApp().getContentResolver();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        // a plain name ("image:12" would read as a scheme once the path is parsed as a uri)
        String name = uri.getLastPathSegment().replaceAll("\\W", "_");
        File copy = new File(Utils.getApp().getCacheDir(), name + "." + extension);
        try {
            if (FileIOUtils.writeFileFromIS(copy, resolver.openInputStream(uri))) {
                return copy.getPath();
            }
        } catch (FileNotFoundException e) {
            // not readable: its text stays the path, as for another uri
        }
        return uri.toString();
    }
}
