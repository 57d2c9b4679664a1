/*
 * Thin Glide wrappers. Glide.with(imageView) ties each request to the view's lifecycle, and a new
 * load into the same view replaces the earlier one.
 */
package com.norsarix.library.utils.glide;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads a url into an image view; a null url shows the placeholder.
 */
public class GlideUtil {
    public static void loadPicture(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void loadPicture(String url, ImageView imageView, int placeholder) {
        // The placeholder shows while loading, error shows on failure, and fallback shows when the
        // url is null; the first overload sets none of these.
        Glide.with(imageView).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder).fallback(placeholder))
                .into(imageView);
    }

    public static void loadRoundPicture(String url, ImageView imageView, int placeholder) {
        // RoundedCorners takes its radius in pixels, so the corner size does not scale with screen
        // density.
        Glide.with(imageView).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder).fallback(placeholder)
                        .transform(new RoundedCorners(12)))
                .into(imageView);
    }
}
