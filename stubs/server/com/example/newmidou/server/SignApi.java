// Stand-in server part: sign-in, tasks, invite, withdrawal, system articles, feedback, version check.
package com.example.newmidou.server;

public class SignApi {
    private final StandInServer server;

    SignApi(StandInServer server) {
        this.server = server;
    }
}
