/*
 * Holds one int under data, read with getPayPassword. It reads 0 both when it was sent as 0 and
 * when it was never filled.
 */
package com.example.newmidou.bean.order;

/**
 * Response body of api/order/getPayPassword.json.
 */
public class PayPassword {
    private String message;
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private int payPassword;

        public int getPayPassword() {
            return payPassword;
        }
    }
}
