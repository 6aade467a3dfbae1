/*
 * Nests RetvalueBean, one purchase record of thirteen values set once in the constructor and read
 * through getters, with no setters.
 */
package io.dcloud.UNI3203B04.bean;

/**
 * Houses bought by a customer (HouseInfoPresenter, HouseInfoHolder).
 */
public class HouseInfoBean {
    public static class RetvalueBean {
        private String room_number;
        private int id;
        /**
         * price and purchase_m are doubles, so arithmetic on them can carry binary rounding; for
         * example, 0.1 + 0.2 gives 0.30000000000000004. percent is a separate String and is not
         * computed from them.
         */
        private double price;
        private String percent;
        private double purchase_m;
        private String subscribetime;
        private int projectid;
        private String projectname;
        /**
         * id, projectid, projectname and stauts have no getter, so they are stored but cannot be
         * read through this class.
         */
        private int stauts;
        private String purchase_status_one;
        private String purchase_status_two;
        private String purchase_type;
        /**
         * is_borrowing is an int, not a boolean, and no meaning for its values is defined here.
         */
        private int is_borrowing;

        /**
         * Takes thirteen positional parameters mixing String, int and double. Adjacent Strings
         * such as purchase_status_one and purchase_status_two can be swapped at a call site
         * without any compile error.
         */
        public RetvalueBean(String room_number, int id, double price, String percent,
                double purchase_m, String subscribetime, int projectid, String projectname,
                int stauts, String purchase_status_one, String purchase_status_two,
                String purchase_type, int is_borrowing) {
            this.room_number = room_number;
            this.id = id;
            this.price = price;
            this.percent = percent;
            this.purchase_m = purchase_m;
            this.subscribetime = subscribetime;
            this.projectid = projectid;
            this.projectname = projectname;
            this.stauts = stauts;
            this.purchase_status_one = purchase_status_one;
            this.purchase_status_two = purchase_status_two;
            this.purchase_type = purchase_type;
            this.is_borrowing = is_borrowing;
        }

        public String getRoom_number() {
            return room_number;
        }

        public double getPrice() {
            return price;
        }

        public String getPercent() {
            return percent;
        }

        public double getPurchase_m() {
            return purchase_m;
        }

        public String getSubscribetime() {
            return subscribetime;
        }

        public String getPurchase_status_one() {
            return purchase_status_one;
        }

        public String getPurchase_status_two() {
            return purchase_status_two;
        }

        public String getPurchase_type() {
            return purchase_type;
        }

        public int getIs_borrowing() {
            return is_borrowing;
        }
    }
}
