/*
 * Carries a team built from a response. RetvalueBean holds the leader's name, phone and picture
 * plus a list of TeamBean members. Each TeamBean holds a member's id, two int counters, contact
 * data and a type. Both levels are filled only through their constructors and have no setters. The
 * member list is stored as passed, with no copy and no null check.
 */
package io.dcloud.UNI3203B04.bean;

import java.util.List;

/**
 * The user's team: the leader and the members (MyTeamPresenter, StaffTeamPresenter and their
 * screens and holders).
 */
public class MyTeamBean {
    public static class RetvalueBean {
        private String pname;
        private String ptel;
        private String pimg;
        /**
         * team is returned unchanged by getTeam, so it is null or empty exactly when the
         * constructor was given null or an empty list.
         */
        private List<TeamBean> team;

        public RetvalueBean(String pname, String ptel, String pimg, List<TeamBean> team) {
            this.pname = pname;
            this.ptel = ptel;
            this.pimg = pimg;
            this.team = team;
        }

        public String getPname() {
            return pname;
        }

        public String getPtel() {
            return ptel;
        }

        public String getPimg() {
            return pimg;
        }

        public List<TeamBean> getTeam() {
            return team;
        }

        public static class TeamBean {
            private int id;
            private int deal;
            private String tel;
            private String name;
            private String img;
            private int customer;
            private int type;

            /**
             * Arguments are positional (id, deal, tel, name, img, customer, type); swapping the
             * two int counters or two of the Strings still compiles but mislabels the member.
             */
            public TeamBean(int id, int deal, String tel, String name, String img, int customer,
                    int type) {
                this.id = id;
                this.deal = deal;
                this.tel = tel;
                this.name = name;
                this.img = img;
                this.customer = customer;
                this.type = type;
            }

            public int getId() {
                return id;
            }

            public int getDeal() {
                return deal;
            }

            public String getTel() {
                return tel;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public int getCustomer() {
                return customer;
            }

            public int getType() {
                return type;
            }
        }
    }
}
