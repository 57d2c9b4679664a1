// Stand-in for the shinichi big-image preview library: a shared builder that keeps its settings;
// start() opens the image at the chosen index with the system viewer (ACTION_VIEW); when no app
// can show it, nothing happens. Only the members this app calls.
package cc.shinichi.library;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class ImagePreview {

    public enum LoadStrategy {
        NetworkAuto
    }

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private int index;
    /**
     * Download button, zoom time, drag-to-close, placeholder and load strategy are only stored
     * here; start never reads them, unlike the library, whose own preview screen applies them.
     */
    private boolean showDownButton;
    private final List<String> imageList = new ArrayList<>();
    private LoadStrategy loadStrategy = LoadStrategy.NetworkAuto;
    private int zoomTransitionDuration;
    private boolean enableDragClose;
    private int errorPlaceHolder;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        this.showDownButton = showDownButton;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList.clear();
        if (imageList != null) {
            this.imageList.addAll(imageList);
        }
        return this;
    }

    public ImagePreview setLoadStrategy(LoadStrategy loadStrategy) {
        this.loadStrategy = loadStrategy;
        return this;
    }

    public ImagePreview setZoomTransitionDuration(int zoomTransitionDuration) {
        this.zoomTransitionDuration = zoomTransitionDuration;
        return this;
    }

    public ImagePreview setEnableDragClose(boolean enableDragClose) {
        this.enableDragClose = enableDragClose;
        return this;
    }

    public ImagePreview setErrorPlaceHolder(int errorPlaceHolder) {
        this.errorPlaceHolder = errorPlaceHolder;
        return this;
    }

    public void start() {
        Context ctx = context;
        context = null; // not kept past the request
        if (ctx == null || imageList.isEmpty()) {
            return;
        }
        int i = Math.max(0, Math.min(index, imageList.size() - 1));
        String image = imageList.get(i);
        if (image == null || image.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(image), "image/*");
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            ctx.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // nothing can show it
        }
    }
}
