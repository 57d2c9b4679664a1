/*
 * Holds one order three levels deep: getData, then getOrderDetail, then its fields. The fields mix
 * two kinds of types. id, authId, beUserId and createTime are boxed and can be null, while status,
 * serviceType, chargeStatus and isCommented are primitive ints that read 0 when missing.
 */
package com.example.newmidou.bean.order;

import java.math.BigDecimal;

/**
 * Response body of api/user/getOrderDetail.json.
 */
public class OrderDetail {
    private String message;
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private OrderDetailDTO orderDetail;

        public OrderDetailDTO getOrderDetail() {
            return orderDetail;
        }

        public static class OrderDetailDTO {
            /**
             * These fields are boxed, so unboxing one throws NullPointerException when it is null.
             * For example, int a = getAuthId() throws on a missing value.
             */
            private Long id;
            private Integer authId;
            private Integer beUserId;
            private String nickName;
            private String orderSn;
            private String title;
            private String detailDescription;
            private String topImage;
            private String detailPics;
            private String classifyName;
            /**
             * status and the two flags after it are ints with no named values here.
             */
            private int status;
            private int serviceType;
            private int chargeStatus;
            private int isCommented;
            /**
             * totalFee is a BigDecimal, so an amount such as 19.90 keeps its exact decimal value
             * instead of the nearest double. It too can be null.
             */
            private BigDecimal totalFee;
            private Long createTime;

            public Long getId() {
                return id;
            }

            public Integer getAuthId() {
                return authId;
            }

            public Integer getBeUserId() {
                return beUserId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getOrderSn() {
                return orderSn;
            }

            public String getTitle() {
                return title;
            }

            public String getDetailDescription() {
                return detailDescription;
            }

            public String getTopImage() {
                return topImage;
            }

            public String getDetailPics() {
                return detailPics;
            }

            public String getClassifyName() {
                return classifyName;
            }

            public int getStatus() {
                return status;
            }

            public int getServiceType() {
                return serviceType;
            }

            public int getChargeStatus() {
                return chargeStatus;
            }

            public int getIsCommented() {
                return isCommented;
            }

            public BigDecimal getTotalFee() {
                return totalFee;
            }

            public Long getCreateTime() {
                return createTime;
            }
        }
    }
}
