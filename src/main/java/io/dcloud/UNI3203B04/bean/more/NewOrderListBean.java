/*
 * Carries one page of team-leader orders. A static RetvalueBean wraps the list it is built with,
 * and each static ListBean is an immutable order row, filled once by its constructor and read
 * through getters. Neither nested class is Serializable, so a page or a row cannot be handed to
 * another screen as a Serializable Intent extra.
 */
package io.dcloud.UNI3203B04.bean.more;

import java.util.List;

/**
 * A page of team-leader orders (NewOrderListPresenter and the leader order lists).
 */
public class NewOrderListBean {
    public static class RetvalueBean {
        private List<ListBean> list;

        /**
         * Keeps the reference it is given rather than a copy, and getList returns that same list.
         * Changes made through either side are seen by both, and a null passed in comes back as
         * null.
         */
        public RetvalueBean(List<ListBean> list) {
            this.list = list;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String content;
            private String taseingname;
            private double leadprice;
            private String username;
            private double price;
            private String pay_failed_time;
            private int count;
            /**
             * diff is an int here but a long in NewOrderDetailBean.RetvalueBean.
             */
            private int diff;
            private int status;
            private String leadname;
            private int orderid;
            private String ordercode;
            private double refund_price;
            private String refund_time;
            private int refund_type;
            private String taseingbegintime;
            private String taseingendtime;

            /**
             * Takes seventeen positional values, with refund_price before refund_time and
             * refund_type, and taseingbegintime before taseingendtime. This order differs from
             * NewOrderDetailBean.RetvalueBean, so arguments must follow this signature exactly.
             */
            public ListBean(String content, String taseingname, double leadprice, String username,
                    double price, String pay_failed_time, int count, int diff, int status,
                    String leadname, int orderid, String ordercode, double refund_price,
                    String refund_time, int refund_type, String taseingbegintime,
                    String taseingendtime) {
                this.content = content;
                this.taseingname = taseingname;
                this.leadprice = leadprice;
                this.username = username;
                this.price = price;
                this.pay_failed_time = pay_failed_time;
                this.count = count;
                this.diff = diff;
                this.status = status;
                this.leadname = leadname;
                this.orderid = orderid;
                this.ordercode = ordercode;
                this.refund_price = refund_price;
                this.refund_time = refund_time;
                this.refund_type = refund_type;
                this.taseingbegintime = taseingbegintime;
                this.taseingendtime = taseingendtime;
            }

            public String getUsername() {
                return username;
            }

            public double getPrice() {
                return price;
            }

            public int getDiff() {
                return diff;
            }

            public int getOrderid() {
                return orderid;
            }

            public double getRefund_price() {
                return refund_price;
            }

            public String getRefund_time() {
                return refund_time;
            }
        }
    }
}
