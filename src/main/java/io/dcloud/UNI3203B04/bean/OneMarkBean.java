/*
 * Holds one tag class, built through RetvalueBean's constructor with an id, a name and a parent
 * id.
 */
package io.dcloud.UNI3203B04.bean;

/**
 * Tag classes of the customer tag editor (OneMarkPresenter, EditInfoActivity).
 */
public class OneMarkBean {
    /**
     * RetvalueBean has no setters, so its values stay as the constructor set them.
     */
    public static class RetvalueBean {
        private int id;
        private String name;
        private int pid;

        public RetvalueBean(int id, String name, int pid) {
            this.id = id;
            this.name = name;
            this.pid = pid;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
