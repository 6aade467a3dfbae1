/*
 * Nests three levels: RetvalueBean for one customer, its list of ProjectBean, and each project's
 * list of TeamBean members. Every value is set through constructors, with no setters, and the
 * lists are stored by reference.
 */
package io.dcloud.UNI3203B04.bean;

import java.util.List;

/**
 * A customer with his projects and their teams (GetCustomerProjectPresenter, MessageFragment).
 */
public class CustomerProjectBean {
    public static class RetvalueBean {
        /**
         * id is the only customer field with a getter. The others, including the project list, are
         * held but cannot be read through this class.
         */
        private int id;
        private String sex;
        private String address;
        private int age;
        private String tel;
        private String name;
        private int star;
        private String follow;
        private String usertel;
        private List<ProjectBean> project;

        /**
         * Takes ten positional parameters, with String and int values mixed in a fixed order.
         * Swapping two Strings, such as tel and usertel, still compiles and quietly exchanges the
         * two fields.
         */
        public RetvalueBean(int id, String sex, String address, int age, String tel, String name,
                int star, String follow, String usertel, List<ProjectBean> project) {
            this.id = id;
            this.sex = sex;
            this.address = address;
            this.age = age;
            this.tel = tel;
            this.name = name;
            this.star = star;
            this.follow = follow;
            this.usertel = usertel;
            this.project = project;
        }

        public int getId() {
            return id;
        }

        /**
         * pname is the only field of a project that can be read back here.
         */
        public static class ProjectBean {
            private int id;
            private String addtime;
            private String source;
            private int status;
            private String pojectStatus;
            private String pname;
            private String hous;
            /**
             * pid is a separate int from id. Neither has a getter, and nothing ties one to the
             * other.
             */
            private int pid;
            private String visitTime;
            private List<TeamBean> team;

            /**
             * Also takes ten positional parameters, of which six are Strings in a row after
             * status. An off-by-one mistake in the order at a call site would shift values into
             * the wrong fields without any error.
             */
            public ProjectBean(int id, String addtime, String source, int status,
                    String pojectStatus, String pname, String hous, int pid, String visitTime,
                    List<TeamBean> team) {
                this.id = id;
                this.addtime = addtime;
                this.source = source;
                this.status = status;
                this.pojectStatus = pojectStatus;
                this.pname = pname;
                this.hous = hous;
                this.pid = pid;
                this.visitTime = visitTime;
                this.team = team;
            }

            public String getPname() {
                return pname;
            }

            /**
             * Of the six values, name, tel, pname and img are readable. ascription and type have
             * no getter.
             */
            public static class TeamBean {
                private int ascription;
                private String name;
                private String tel;
                /**
                 * Each team member stores its own pname, separate from the enclosing project's
                 * pname. Nothing here keeps the two equal.
                 */
                private String pname;
                private String img;
                private String type;

                public TeamBean(int ascription, String name, String tel, String pname, String img,
                        String type) {
                    this.ascription = ascription;
                    this.name = name;
                    this.tel = tel;
                    this.pname = pname;
                    this.img = img;
                    this.type = type;
                }

                public String getName() {
                    return name;
                }

                public String getTel() {
                    return tel;
                }

                public String getPname() {
                    return pname;
                }

                public String getImg() {
                    return img;
                }
            }
        }
    }
}
