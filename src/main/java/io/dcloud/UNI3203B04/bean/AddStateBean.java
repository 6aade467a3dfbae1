/*
 * Defines no state of its own; it only nests RetvalueBean, which pairs two lists of id-and-label
 * entries, one for the selected group and one for the unselected group. Both entry types carry the
 * same two fields, which are set once in the constructor and read through getters. Moving a tag
 * from one list to the other therefore means building a new object of the other type.
 */
package io.dcloud.UNI3203B04.bean;

import java.util.List;

/**
 * Customer tags of one tag class, split into selected and unselected ones (AddStatePresenter,
 * EditCustomerInfoFragment).
 */
public class AddStateBean {
    /**
     * Both lists are stored by reference, not copied. A null passed in stays null, and the getters
     * hand back the same list objects.
     */
    public static class RetvalueBean {
        private List<SelectBean> select;
        private List<UnselectedBean> unselected;

        public RetvalueBean(List<SelectBean> select, List<UnselectedBean> unselected) {
            this.select = select;
            this.unselected = unselected;
        }

        public List<SelectBean> getSelect() {
            return select;
        }

        public List<UnselectedBean> getUnselected() {
            return unselected;
        }

        /**
         * Has no setters, so id and label are fixed after construction. UnselectedBean follows the
         * same rule.
         */
        public static class SelectBean {
            private int id;
            private String label;

            public SelectBean(int id, String label) {
                this.id = id;
                this.label = label;
            }

            public int getId() {
                return id;
            }

            public String getLabel() {
                return label;
            }
        }

        public static class UnselectedBean {
            private int id;
            private String label;

            public UnselectedBean(int id, String label) {
                this.id = id;
                this.label = label;
            }

            public int getId() {
                return id;
            }

            public String getLabel() {
                return label;
            }
        }
    }
}
