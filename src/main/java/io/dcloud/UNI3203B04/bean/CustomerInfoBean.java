/*
 * Nests three levels: RetvalueBean for one customer, a list of LableBean groups, and inside each
 * group a list of LabelBean entries. Every value is set through constructors with no setters, and
 * the lists are kept by reference.
 */
package io.dcloud.UNI3203B04.bean;

import java.util.List;

/**
 * A customer's profile with its tag classes (presenter.CustomerInfoPresenter,
 * CustomerInfoActivity, CustomerInfoAdapter/Holder).
 */
public class CustomerInfoBean {
    public static class RetvalueBean {
        /**
         * id, sex, complete, age, tel and name have no getter here. They are held but cannot be
         * read through this class; identity, address, select, note, lable and power can.
         */
        private int id;
        private String identity;
        private String sex;
        private String complete;
        private String address;
        private String select;
        private int age;
        private String tel;
        private String name;
        private String note;
        private List<LableBean> lable;
        private int power;

        /**
         * Takes twelve positional parameters, most of them Strings. Swapping, for example, address
         * and select at a call site compiles without error and stores each value in the other's
         * field.
         */
        public RetvalueBean(int id, String identity, String sex, String complete, String address,
                String select, int age, String tel, String name, String note, List<LableBean> lable,
                int power) {
            this.id = id;
            this.identity = identity;
            this.sex = sex;
            this.complete = complete;
            this.address = address;
            this.select = select;
            this.age = age;
            this.tel = tel;
            this.name = name;
            this.note = note;
            this.lable = lable;
            this.power = power;
        }

        public String getIdentity() {
            return identity;
        }

        public String getAddress() {
            return address;
        }

        public String getSelect() {
            return select;
        }

        public String getNote() {
            return note;
        }

        public List<LableBean> getLable() {
            return lable;
        }

        public int getPower() {
            return power;
        }

        public static class LableBean {
            private String classX;
            /**
             * classid has no getter, so a group can be read only by its classX text and its label
             * list.
             */
            private int classid;
            private List<LabelBean> label;

            public LableBean(String classX, int classid, List<LabelBean> label) {
                this.classX = classX;
                this.classid = classid;
                this.label = label;
            }

            public String getClassX() {
                return classX;
            }

            public List<LabelBean> getLabel() {
                return label;
            }

            /**
             * This is the innermost level. labelid has no getter, so only the label text can be
             * read.
             */
            public static class LabelBean {
                private int labelid;
                private String label;

                public LabelBean(int labelid, String label) {
                    this.labelid = labelid;
                    this.label = label;
                }

                public String getLabel() {
                    return label;
                }
            }
        }
    }
}
