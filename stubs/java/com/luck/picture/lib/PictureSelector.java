// Stand-in for PictureSelector 2.x: obtainMultipleResult(...) reads the picked media from a result
// Intent, in order (an empty list when there is none): as the system picker that PictureUtils
// opens returns them (its ClipData, else its data uri; a uri's text is the media's path), or as
// the serializable list that putIntentResult(...) builds.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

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
                result.add(new LocalMedia(data.getClipData().getItemAt(i).getUri().toString()));
            }
        } else if (data.getData() != null) {
            result.add(new LocalMedia(data.getData().toString()));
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
}
