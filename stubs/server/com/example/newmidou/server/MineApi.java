// Stand-in server part: mine tab: personal center, visitors, user info, follow lists, fans, collections, visits, skills.
package com.example.newmidou.server;

public class MineApi {
    private final StandInServer server;

    MineApi(StandInServer server) {
        this.server = server;
    }
}
