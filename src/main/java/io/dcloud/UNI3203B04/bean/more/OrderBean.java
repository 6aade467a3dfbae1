/*
 * Carries one page of tasting orders. The static RetvalueBean keeps the list of order rows it is
 * built with, and each static ListBean holds one order's price, count, status and refund figures.
 * ListBean is Serializable while RetvalueBean is not, so a single row can be passed in an Intent
 * but the whole page cannot.
 */
package io.dcloud.UNI3203B04.bean.more;

import java.io.Serializable;
import java.util.List;

/**
 * A page of tasting orders (OrderListPresenter and the order lists).
 */
public class OrderBean {
    public static class RetvalueBean {
        private List<ListBean> list;

        /**
         * Stores the given list reference as it is, and getList hands back that same object, a
         * null included.
         */
        public RetvalueBean(List<ListBean> list) {
            this.list = list;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private double orderprice;
            private String pay_failed_time;
            private int diff;
            private int status;
            private String ordername;
            private int ordercount;
            private double refund_price;
            private int orderid;
            private String ordercode;

            /**
             * Leaves every field at its default of 0 or null. The class has no setters, so an
             * instance made this way keeps those values for every getter.
             */
            public ListBean() {
            }

            public ListBean(double orderprice, String pay_failed_time, int diff, int status,
                    String ordername, int ordercount, double refund_price, int orderid,
                    String ordercode) {
                this.orderprice = orderprice;
                this.pay_failed_time = pay_failed_time;
                this.diff = diff;
                this.status = status;
                this.ordername = ordername;
                this.ordercount = ordercount;
                this.refund_price = refund_price;
                this.orderid = orderid;
                this.ordercode = ordercode;
            }

            public double getOrderprice() {
                return orderprice;
            }

            public String getPay_failed_time() {
                return pay_failed_time;
            }

            public int getDiff() {
                return diff;
            }

            public String getOrdername() {
                return ordername;
            }

            public int getOrdercount() {
                return ordercount;
            }

            public double getRefund_price() {
                return refund_price;
            }

            public int getOrderid() {
                return orderid;
            }

            public String getOrdercode() {
                return ordercode;
            }
        }
    }
}
