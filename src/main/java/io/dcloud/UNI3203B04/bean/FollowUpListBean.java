/*
 * Nests RetvalueBean, one record of five Strings set once in the constructor, with no setters.
 */
package io.dcloud.UNI3203B04.bean;

/**
 * Follow-up records of a customer (FollowUpListPresenter, ProjectFollowActivity, FollowUpHolder).
 */
public class FollowUpListBean {
    public static class RetvalueBean {
        private String addtime;
        /**
         * pname is the only field without a getter.
         */
        private String pname;
        private String records;
        private String user;
        private String mode;

        /**
         * All five parameters are Strings. Swapping two of them, for example records and mode,
         * compiles and silently mislabels both fields.
         */
        public RetvalueBean(String addtime, String pname, String records, String user,
                String mode) {
            this.addtime = addtime;
            this.pname = pname;
            this.records = records;
            this.user = user;
            this.mode = mode;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getRecords() {
            return records;
        }

        public String getUser() {
            return user;
        }

        public String getMode() {
            return mode;
        }
    }
}
