// Stand-in server part: information tab: admissions list, detail, save, classes, search, comments, likes.
package com.example.newmidou.server;

public class InfoApi {
    private final StandInServer server;

    InfoApi(StandInServer server) {
        this.server = server;
    }
}
