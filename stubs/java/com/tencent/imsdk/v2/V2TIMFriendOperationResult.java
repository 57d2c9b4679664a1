// Stand-in: outcome of a friendship operation for one user (see V2TIMStore for the result codes).
package com.tencent.imsdk.v2;

public class V2TIMFriendOperationResult {
    int resultCode;
    String resultInfo;

    V2TIMFriendOperationResult(int resultCode, String resultInfo) {
        this.resultCode = resultCode;
        this.resultInfo = resultInfo;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultInfo() {
        return resultInfo;
    }
}
