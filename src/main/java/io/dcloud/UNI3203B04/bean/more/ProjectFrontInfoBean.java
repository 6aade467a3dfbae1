/*
 * Holds one visit record as an immutable value, built by a single constructor and offering no
 * setters.
 */
package io.dcloud.UNI3203B04.bean.more;

import java.io.Serializable;

/**
 * A customer's visit information for a project (ProjectFrontInfoPresenter); passed to
 * TripInfoActivity as the Intent extra "bean".
 */
public class ProjectFrontInfoBean {
    /**
     * Serializable without a no-arg constructor, which Java serialization allows because its
     * superclass Object supplies one. The static nesting means the outer class need not be
     * Serializable as well.
     */
    public static class DataBean implements Serializable {
        private String beizhu;
        private String jz_address;
        private String jz_time;
        private int bm_id;
        private int dd_mode;
        private String visit_time;
        private int activity_time_state;

        /**
         * Four of the seven arguments are Strings (beizhu, jz_address, jz_time, visit_time) and
         * three are ints. Swapping any two of the Strings, or bm_id with dd_mode, still compiles.
         */
        public DataBean(String beizhu, String jz_address, String jz_time, int bm_id, int dd_mode,
                String visit_time, int activity_time_state) {
            this.beizhu = beizhu;
            this.jz_address = jz_address;
            this.jz_time = jz_time;
            this.bm_id = bm_id;
            this.dd_mode = dd_mode;
            this.visit_time = visit_time;
            this.activity_time_state = activity_time_state;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public String getJz_time() {
            return jz_time;
        }

        public String getVisit_time() {
            return visit_time;
        }

        public String getJz_address() {
            return jz_address;
        }

        public int getBm_id() {
            return bm_id;
        }
    }
}
