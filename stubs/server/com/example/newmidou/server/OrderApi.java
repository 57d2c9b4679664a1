// Stand-in server part: buying: balance, pay password, pay order, order lists and details, refunds, order notifications.
package com.example.newmidou.server;

public class OrderApi {
    private final StandInServer server;

    OrderApi(StandInServer server) {
        this.server = server;
    }
}
