// Stand-in server part: home tab: ads, classify lists, home information, master detail, rooms, search.
package com.example.newmidou.server;

public class HomeApi {
    private final StandInServer server;

    HomeApi(StandInServer server) {
        this.server = server;
    }
}
