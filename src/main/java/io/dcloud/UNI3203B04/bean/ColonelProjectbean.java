/*
 * Nests RetvalueBean, which wraps one list of id-and-name entries and exposes it by reference.
 * ListBean fields are fixed after construction.
 */
package io.dcloud.UNI3203B04.bean;

import java.util.List;

/**
 * A page of projects (ProjectAllListPresenter, SelectAllProjectAdapter, SelectProjectActivity).
 * The list is appended to on load-more.
 */
public class ColonelProjectbean {
    public static class RetvalueBean {
        private List<ListBean> list;

        public RetvalueBean(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Returns the stored list itself, so callers can append to it in place and the change
         * shows through this object. The result is null if the object was built with null.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String name;

            public ListBean(int id, String name) {
                this.id = id;
                this.name = name;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
