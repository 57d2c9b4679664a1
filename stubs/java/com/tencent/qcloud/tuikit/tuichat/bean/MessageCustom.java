// Stand-in: the body of a custom (tip) message, written as JSON with Gson: format version, business
// id, the user who did it, and the text.
package com.tencent.qcloud.tuikit.tuichat.bean;

public class MessageCustom {
    public int version;
    public String businessID;
    public String opUser;
    public String content;
}
