// Stand-in: answer of an IM call that returns no value (delivered on the main looper by the stand-in store).
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
