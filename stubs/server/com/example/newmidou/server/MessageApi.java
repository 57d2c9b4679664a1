// Stand-in server part: messages tab: user search, comment and like notifications.
package com.example.newmidou.server;

public class MessageApi {
    private final StandInServer server;

    MessageApi(StandInServer server) {
        this.server = server;
    }
}
