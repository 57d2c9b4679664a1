// Stand-in for JiGuang JShare: what to share (type, title, text, url, image); only the members this app calls.
package cn.jiguang.share.android.api;

import android.graphics.Bitmap;

public class ShareParams {

    int shareType;
    String title;
    String text;
    String url;
    Bitmap imageData;
    String imageUrl;

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
