/*
 * Nests RetvalueBean, which holds six fixed integer counts plus a list of named entries. All
 * values are set once in the constructor and read through getters; there are no setters.
 */
package io.dcloud.UNI3203B04.bean;

import java.util.List;

/**
 * Customer analysis counts (CustomerAnalysisPresenter, CustomerAnalysisHolder).
 */
public class CustomerAnalysisBean {
    public static class RetvalueBean {
        private int invest;
        private int yanglao;
        private int personal;
        private int abroad;
        private int scenic;
        private int culture;
        /**
         * Holds extra entries beyond the six fixed counts; each ListBean pairs a name with a num.
         */
        private List<ListBean> list;

        /**
         * Arguments are assigned in declaration order. All six counts are ints, so swapping two of
         * them at a call site still compiles and silently moves one count into the other's field.
         */
        public RetvalueBean(int invest, int yanglao, int personal, int abroad, int scenic,
                int culture, List<ListBean> list) {
            this.invest = invest;
            this.yanglao = yanglao;
            this.personal = personal;
            this.abroad = abroad;
            this.scenic = scenic;
            this.culture = culture;
            this.list = list;
        }

        public int getInvest() {
            return invest;
        }

        public int getYanglao() {
            return yanglao;
        }

        public int getPersonal() {
            return personal;
        }

        public int getAbroad() {
            return abroad;
        }

        public int getScenic() {
            return scenic;
        }

        public int getCulture() {
            return culture;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Only name has a getter, so num is stored but cannot be read back through this class.
         */
        public static class ListBean {
            private int num;
            private String name;

            public ListBean(int num, String name) {
                this.num = num;
                this.name = name;
            }

            public String getName() {
                return name;
            }
        }
    }
}
