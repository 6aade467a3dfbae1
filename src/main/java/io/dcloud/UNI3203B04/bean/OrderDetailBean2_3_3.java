/*
 * Mutable holder for an order's detail. RetvalueBean carries times, names, prices, counts, status
 * and payment method, plus a list of ListsonBean entries. Each entry is one sub-order with its
 * person, count, price, refund data, status and a raw escort JSON string. Both levels are built
 * empty and filled through setters, so any unset field keeps Java's default (0, 0.0 or null).
 * Prices are doubles, so adding them can show binary rounding; for example 0.1 + 0.2 gives
 * 0.30000000000000004.
 */
package io.dcloud.UNI3203B04.bean;

import java.util.List;

/**
 * Detail of a tasting order with its sub-orders (OrderDetailPresenter, OrderDetailActivity,
 * OrderDetailRcvAdapter).
 */
public class OrderDetailBean2_3_3 {
    public static class RetvalueBean {
        /**
         * begintime and endtime are Strings, not dates; nothing here parses them or checks that
         * one comes before the other.
         */
        private String begintime;
        private String endtime;
        private String comboname;
        /**
         * comboprice, price and refund_price are primitive doubles, so a value that was never set
         * reads as 0.0 and looks the same as a real zero.
         */
        private double comboprice;
        private int count;
        private int diff;
        private String ordercode;
        private String pay_time;
        private double price;
        private double refund_price;
        private String taseingname;
        /**
         * status is 0 until setStatus is called, so an unfilled bean cannot be told apart from one
         * whose status really is 0.
         */
        private int status;
        private int payment_method;
        /**
         * listson is null until setListson is called; code that iterates it must handle null as
         * well as an empty list.
         */
        private List<ListsonBean> listson;

        public String getBegintime() {
            return begintime;
        }

        public void setBegintime(String begintime) {
            this.begintime = begintime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getComboname() {
            return comboname;
        }

        public void setComboname(String comboname) {
            this.comboname = comboname;
        }

        public double getComboprice() {
            return comboprice;
        }

        public void setComboprice(double comboprice) {
            this.comboprice = comboprice;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getDiff() {
            return diff;
        }

        public void setDiff(int diff) {
            this.diff = diff;
        }

        public String getOrdercode() {
            return ordercode;
        }

        public void setOrdercode(String ordercode) {
            this.ordercode = ordercode;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getRefund_price() {
            return refund_price;
        }

        public void setRefund_price(double refund_price) {
            this.refund_price = refund_price;
        }

        public String getTaseingname() {
            return taseingname;
        }

        public void setTaseingname(String taseingname) {
            this.taseingname = taseingname;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setPayment_method(int payment_method) {
            this.payment_method = payment_method;
        }

        public List<ListsonBean> getListson() {
            return listson;
        }

        public void setListson(List<ListsonBean> listson) {
            this.listson = listson;
        }

        public static class ListsonBean {
            private String name;
            private String tel;
            private String identity;
            /**
             * soncount and sonprice belong to this sub-order alone. Nothing here checks them
             * against the parent; for example, sub-orders with soncount 1 and 2 are never compared
             * with a parent count of 3.
             */
            private int soncount;
            private double sonprice;
            private String refund_time;
            private int refund_type;
            /**
             * Unlike the parent's double, this refund_price is a boxed Double, so it is null until
             * set. Unboxing a null into a double throws NullPointerException.
             */
            private Double refund_price;
            /**
             * escort_json stays a raw String; this class neither parses nor validates it.
             */
            private String escort_json;
            /**
             * This status belongs to the sub-order and is a separate field from the parent's
             * status, so the two values can differ.
             */
            private int status;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getIdentity() {
                return identity;
            }

            public void setIdentity(String identity) {
                this.identity = identity;
            }

            public int getSoncount() {
                return soncount;
            }

            public void setSoncount(int soncount) {
                this.soncount = soncount;
            }

            public double getSonprice() {
                return sonprice;
            }

            public void setSonprice(double sonprice) {
                this.sonprice = sonprice;
            }

            public String getRefund_time() {
                return refund_time;
            }

            public void setRefund_time(String refund_time) {
                this.refund_time = refund_time;
            }

            public int getRefund_type() {
                return refund_type;
            }

            public void setRefund_type(int refund_type) {
                this.refund_type = refund_type;
            }

            public Double getRefund_price() {
                return refund_price;
            }

            public void setRefund_price(Double refund_price) {
                this.refund_price = refund_price;
            }

            public String getEscort_json() {
                return escort_json;
            }

            public void setEscort_json(String escort_json) {
                this.escort_json = escort_json;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
