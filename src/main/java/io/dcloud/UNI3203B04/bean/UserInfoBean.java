/*
 * Holds a user's profile response: DataBean carries a count, a sum and a UserBean with id, phone,
 * picture, name, region ids and imei. All values come from constructors, with no setters. Getters
 * exist only for count, the user, and the user's phone, picture and name.
 */
package io.dcloud.UNI3203B04.bean;

/**
 * The user's profile with his order count and sum (UserInfoPresenter).
 */
public class UserInfoBean {
    public static class DataBean {
        private int count;
        /**
         * sum is a double, so adding money values can show binary rounding; for example 0.1 + 0.2
         * gives 0.30000000000000004.
         */
        private double sum;
        private UserBean user;

        public DataBean(int count, double sum, UserBean user) {
            this.count = count;
            this.sum = sum;
            this.user = user;
        }

        public int getCount() {
            return count;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {
            private int id;
            private String tel;
            private String img;
            private String name;
            private int provinceid;
            private int cityid;
            private int areaid;
            private String imei;

            /**
             * The eight arguments are positional; provinceid, cityid and areaid are adjacent ints,
             * so passing them in the wrong order compiles but mixes up the regions.
             */
            public UserBean(int id, String tel, String img, String name, int provinceid, int cityid,
                    int areaid, String imei) {
                this.id = id;
                this.tel = tel;
                this.img = img;
                this.name = name;
                this.provinceid = provinceid;
                this.cityid = cityid;
                this.areaid = areaid;
                this.imei = imei;
            }

            public String getTel() {
                return tel;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }
        }
    }
}
