/*
 * Wraps one project's id and name in FthProjectBean inside RetvalueBean; both levels take their
 * values only through constructors and have no setters.
 */
package io.dcloud.UNI3203B04.bean;

/**
 * Projects of the project list (ProjectListPresenter).
 */
public class ProjectBean {
    public static class RetvalueBean {
        private FthProjectBean fthProject;

        public RetvalueBean(FthProjectBean fthProject) {
            this.fthProject = fthProject;
        }

        public static class FthProjectBean {
            private int id;
            private String name;

            public FthProjectBean(int id, String name) {
                this.id = id;
                this.name = name;
            }
        }
    }
}
