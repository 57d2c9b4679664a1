/*
 * Holds the user's two balances, recharge and withdraw.
 */
package com.example.newmidou.bean;

import java.math.BigDecimal;

/**
 * Response body of api/order/getBalance.json.
 */
public class BalanceDto {
    private String message;
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * BigDecimal keeps amounts exact. Compare them with compareTo, because equals also weighs
         * scale and treats 1.0 and 1.00 as different.
         */
        private BigDecimal rechargeBalance;
        private BigDecimal withdrawBalance;

        public BigDecimal getRechargeBalance() {
            return rechargeBalance;
        }

        public BigDecimal getWithdrawBalance() {
            return withdrawBalance;
        }
    }
}
