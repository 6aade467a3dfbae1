/*
 * Holds one customer record as a mutable value. The outer class has no members of its own and only
 * scopes the nested RetvalueBean, which is filled field by field through its setters and read back
 * through the matching getters. Being Serializable, a RetvalueBean can travel between screens
 * inside an Intent.
 */
package io.dcloud.UNI3203B04.bean.more;

import java.io.Serializable;

/**
 * A customer of a project with its sign-up state (iView.more.CustomerInfoIView,
 * New2CustomerDetailActivity); passed to SignUpInfoActivity as the Intent extra "bean".
 */
public class CustomerInfoBean {
    /**
     * Static, so it can be created and serialized without an outer CustomerInfoBean, and the outer
     * class need not be Serializable. It declares no constructor, so Java gives it a public no-arg
     * one, and every field stays 0 or null until its setter runs.
     */
    public static class RetvalueBean implements Serializable {
        private int id;
        private int paid;
        private int pid;
        private String name;
        private String pname;
        private String tel;
        private int type;
        /**
         * All fields are Strings or ints, so default Java serialization covers the whole object
         * with no extra code.
         */
        private String statusString;
        private String appreciation;
        private String setmeal;
        private String addtime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPaid() {
            return paid;
        }

        public void setPaid(int paid) {
            this.paid = paid;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getStatusString() {
            return statusString;
        }

        public void setStatusString(String statusString) {
            this.statusString = statusString;
        }

        public String getAppreciation() {
            return appreciation;
        }

        public void setAppreciation(String appreciation) {
            this.appreciation = appreciation;
        }

        public String getSetmeal() {
            return setmeal;
        }

        public void setSetmeal(String setmeal) {
            this.setmeal = setmeal;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }
    }
}
