// Stand-in server part: dynamics tab: feeds, detail, publish, delete, comments, praise, follow, collect.
package com.example.newmidou.server;

public class DynamicApi {
    private final StandInServer server;

    DynamicApi(StandInServer server) {
        this.server = server;
    }
}
