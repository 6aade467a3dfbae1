/*
 * Holds one related team as an immutable value: RetvalueBean takes its four values once in its
 * constructor and exposes them only through getters.
 */
package io.dcloud.UNI3203B04.bean.more;

/**
 * Teams related to the user (GetRelevantIView, RelevantTeanAdapter).
 */
public class RelevantTeamBean {
    public static class RetvalueBean {
        private String name;
        private String tel;
        private String img;
        private int type;

        /**
         * name, tel and img are all Strings, so the arguments must follow this order exactly.
         */
        public RetvalueBean(String name, String tel, String img, int type) {
            this.name = name;
            this.tel = tel;
            this.img = img;
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public String getImg() {
            return img;
        }

        public int getType() {
            return type;
        }
    }
}
