/*
 * Carries one team-leader order as an immutable value. The single constructor sets every field
 * once, and the getters only read them, since there are no setters. The nested RetvalueBean is
 * static and not Serializable, so unlike several sibling beans it cannot go into an Intent as a
 * Serializable extra.
 */
package io.dcloud.UNI3203B04.bean.more;

/**
 * Detail of a team-leader order (NewOrderDetailPresenter, LeadersOrderDetailActivity,
 * PaymentSuccessfulTeamLeaderActivity).
 */
public class NewOrderDetailBean {
    public static class RetvalueBean {
        private String content;
        private String taseingname;
        private double leadprice;
        private String username;
        private double price;
        private String pay_failed_time;
        private int count;
        /**
         * diff is a long here, while NewOrderListBean.ListBean and OrderBean.ListBean keep their
         * diff as an int. Copying a value from this bean into those needs an explicit cast, which
         * drops anything beyond the int range.
         */
        private long diff;
        private int status;
        private String leadname;
        private int orderid;
        private String ordercode;
        private String refund_time;
        private String taseingendtime;
        private String taseingbegintime;
        private double refund_price;

        /**
         * All sixteen values are positional and several neighbours share a type, such as
         * refund_time, taseingendtime and taseingbegintime, or leadprice and price, so swapping
         * them still compiles. The order also differs from NewOrderListBean.ListBean, which takes
         * refund_price before refund_time.
         */
        public RetvalueBean(String content, String taseingname, double leadprice, String username,
                double price, String pay_failed_time, int count, long diff, int status,
                String leadname, int orderid, String ordercode, String refund_time,
                String taseingendtime, String taseingbegintime, double refund_price) {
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
            this.refund_time = refund_time;
            this.taseingendtime = taseingendtime;
            this.taseingbegintime = taseingbegintime;
            this.refund_price = refund_price;
        }

        public String getTaseingname() {
            return taseingname;
        }

        public double getLeadprice() {
            return leadprice;
        }

        public String getUsername() {
            return username;
        }

        public double getPrice() {
            return price;
        }

        public String getPay_failed_time() {
            return pay_failed_time;
        }

        public long getDiff() {
            return diff;
        }

        public int getStatus() {
            return status;
        }

        public String getLeadname() {
            return leadname;
        }

        public int getOrderid() {
            return orderid;
        }

        public String getOrdercode() {
            return ordercode;
        }

        public String getRefund_time() {
            return refund_time;
        }

        public String getTaseingendtime() {
            return taseingendtime;
        }

        public String getTaseingbegintime() {
            return taseingbegintime;
        }

        public double getRefund_price() {
            return refund_price;
        }
    }
}
