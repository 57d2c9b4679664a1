// Stand-in: answer of a message send; a value callback with a progress hook (the in-memory send reports none).
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    void onProgress(int progress);
}
