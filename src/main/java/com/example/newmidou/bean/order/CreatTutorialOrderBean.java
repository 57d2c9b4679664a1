/*
 * Exposes only the response's message String, and no data field is declared.
 */
package com.example.newmidou.bean.order;

/**
 * Response body of api/order/createOrderSnByTutorials.json.
 */
public class CreatTutorialOrderBean {
    private String message;

    public String getMessage() {
        return message;
    }
}
