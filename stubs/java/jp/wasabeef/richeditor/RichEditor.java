// Stand-in for the wasabeef RichEditor: a WebView that keeps the editor's HTML in a field, shows
// it in an editable page and takes back what the user types through a small JavaScript bridge.
// insertImage appends an <img> tag to the HTML as given (the alt text is not escaped). Only the
// members this app calls.
package jp.wasabeef.richeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class RichEditor extends WebView {

    private volatile String html = "";
    private String placeholder = "";
    private int fontSizePx = 16;
    private int fontColor = 0xFF000000;
    private int minHeightPx;
    private boolean inputEnabled = true;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "RichEditorBridge");
        render();
    }

    public void setHtml(String contents) {
        html = contents == null ? "" : contents;
        render();
    }

    public String getHtml() {
        return html;
    }

    /**
     * Appends the tag at the end of the HTML; the library inserts the image at the editor's
     * cursor.
     */
    public void insertImage(String url, String alt) {
        html = html + "<img src=\"" + url + "\" alt=\"" + alt + "\" />";
        render();
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder == null ? "" : placeholder;
        render();
    }

    public void setEditorFontSize(int px) {
        fontSizePx = px;
        render();
    }

    public void setEditorFontColor(int color) {
        fontColor = color;
        render();
    }

    public void setEditorHeight(int px) {
        minHeightPx = px;
        render();
    }

    public void setInputEnabled(Boolean inputEnabled) {
        this.inputEnabled = inputEnabled == null || inputEnabled;
        render();
    }

    /**
     * Reloads the whole page on every change, losing caret and focus; the library applies each
     * setting by JavaScript in the loaded page.
     */
    private void render() {
        String color = String.format("#%06X", fontColor & 0xFFFFFF);
        String page = "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\">"
                + "<style>body{margin:0;font-size:" + fontSizePx + "px;color:" + color
                + ";min-height:" + minHeightPx + "px;outline:none;word-wrap:break-word;}"
                + "body:empty:before{content:attr(data-placeholder);color:#999;}"
                + "img{max-width:100%;}</style></head>"
                + "<body contenteditable=\"" + inputEnabled + "\" data-placeholder=\""
                + TextUtils.htmlEncode(placeholder) + "\">" + html + "</body>"
                + "<script>document.body.addEventListener('input',function(){"
                + "RichEditorBridge.onChange(document.body.innerHTML);});</script></html>";
        loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    private class Bridge {
        @JavascriptInterface
        public void onChange(String innerHtml) {
            html = innerHtml == null ? "" : innerHtml;
        }
    }
}
