/*
 * Defines no state of its own; it only nests FthProjectBean, a project id and name with a check
 * flag. The constructor leaves the flag at false, the boolean default, and callers flip it through
 * setCheck.
 */
package io.dcloud.UNI3203B04.bean;

/**
 * Projects offered by the customer filter (AllProjectPresenter, CustomerFilterActivity), each
 * with its check state.
 */
public class AllProjectBean {
    public static class RetvalueBean {
        public static class FthProjectBean {
            private int id;
            private String name;
            /**
             * This is the only mutable field, because id and name have no setters.
             */
            private boolean check;

            public FthProjectBean(int id, String name) {
                this.id = id;
                this.name = name;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
