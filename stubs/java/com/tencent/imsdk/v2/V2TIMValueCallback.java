// Stand-in: answer of an IM call that returns a value (delivered on the main looper by the stand-in store).
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
