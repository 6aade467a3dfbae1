/*
 * Holds two independent lists, StarBean entries and AllBean entries, both set in the constructor
 * and returned by reference. Nothing links a starred entry to its entry in the full list except a
 * matching id, and nothing checks that such a match exists.
 */
package io.dcloud.UNI3203B04.bean;

import java.util.List;

/**
 * The customer list: starred customers and all customers (CustomerListPresenter,
 * CustomerFragment, CustomerActivity).
 */
public class ListCustomerBean {
    private List<StarBean> starBeanList;
    private List<AllBean> allBeanList;

    public ListCustomerBean(List<StarBean> starBeanList, List<AllBean> allBeanList) {
        this.starBeanList = starBeanList;
        this.allBeanList = allBeanList;
    }

    public List<StarBean> getStarBeanList() {
        return starBeanList;
    }

    public List<AllBean> getAllBeanList() {
        return allBeanList;
    }

    public static class StarBean {
        private int id;
        private String name;

        public StarBean(int id, String name) {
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

    /**
     * Differs from StarBean only by the relation int. The two types are not interchangeable, so
     * code that moves an entry between the lists must build a new object.
     */
    public static class AllBean {
        private int id;
        /**
         * relation is stored but has no getter, so it cannot be read back through this class.
         */
        private int relation;
        private String name;

        public AllBean(int id, int relation, String name) {
            this.id = id;
            this.relation = relation;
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
