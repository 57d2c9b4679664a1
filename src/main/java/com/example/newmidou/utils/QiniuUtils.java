/*
 * Uploads local files on a background thread, one POST per file, and hands the urls to the caller
 * on the main thread. Each file is read whole, Base64-encoded and sent as a form with its name and
 * the key suffix. The answer must carry message "ok" and a data.key. One failure stops the loop,
 * and onError is then the only callback.
 */
package com.example.newmidou.utils;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.app.appApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the Qiniu upload SDK, which can't be had: uploads local files to the stand-in
 * server's api/common/upload.json and hands back
 * their urls, in order, on the main thread. A key suffix such as "/_w1280/_h720" ends the url.
 */
public class QiniuUtils {

    public interface onUploadImageCallBack {
        void onResult(List<String> list);

        void onError();
    }

    /**
     * Handler on the main looper, so both callbacks run on the main thread although the upload
     * runs on its own thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void uploadFile(String path, String keySuffix, onUploadImageCallBack callBack) {
        upload(Collections.singletonList(path), keySuffix, callBack);
    }

    public static void uploadFileList(List<String> paths, onUploadImageCallBack callBack) {
        // Copies the list, so the caller's later changes don't reach an upload already running.
        upload(new ArrayList<>(paths), "", callBack);
    }

    private static void upload(List<String> paths, String keySuffix, onUploadImageCallBack callBack) {
        // Read once on the calling thread; the request url and every returned url start with this
        // host.
        String host = RetrofitHelper.getHost();
        new Thread(() -> {
            List<String> urls = new ArrayList<>();
            try {
                OkHttpClient client = new OkHttpClient();
                for (String path : paths) {
                    FormBody body = new FormBody.Builder()
                            .add("name", new File(Uri.parse(path).getPath()).getName())
                            .add("suffix", keySuffix == null ? "" : keySuffix)
                            .add("file", Base64.encodeToString(read(path), Base64.NO_WRAP))
                            .build();
                    Request request = new Request.Builder().url(host + "api/common/upload.json").post(body).build();
                    try (Response response = client.newCall(request).execute()) {
                        // A missing message or data.key field throws a RuntimeException, which the
                        // catch below also turns into onError.
                        JsonObject answer = new Gson().fromJson(response.body().string(), JsonObject.class);
                        if (!"ok".equals(answer.get("message").getAsString())) {
                            throw new IOException(answer.get("message").getAsString());
                        }
                        // Keeps the order of paths, so the i-th url belongs to the i-th path.
                        urls.add(host + answer.getAsJsonObject("data").get("key").getAsString());
                    }
                }
                MAIN.post(() -> callBack.onResult(urls));
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                MAIN.post(callBack::onError);
            }
        }).start();
    }

    /** A plain path or a file / content uri. */
    private static byte[] read(String path) throws IOException {
        if (path == null) {
            throw new IOException("no file");
        }
        // Anything containing "://" goes through the ContentResolver; the rest is opened as a
        // plain file path.
        try (InputStream in = path.contains("://")
                ? appApplication.getApplication().getContentResolver().openInputStream(Uri.parse(path))
                : new FileInputStream(path)) {
            if (in == null) {
                throw new IOException("cannot open " + path);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop; the whole file is
            // held in memory before encoding.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
