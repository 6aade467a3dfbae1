/*
 * Holds a type string and the list of subordinates, each a pair of a name and a numeric userid;
 * only the list and its entries' fields can be read.
 */
package io.dcloud.UNI3203B04.util.parse_util;

import java.util.List;

/**
 * A team leader's subordinates, as parsed by TeamLeaderModel.selectagencysubordinate.
 */
public class SelectagencysubordinateEntity {
    private String type;
    private List<ListuserBean> listuser;

    /**
     * Keeps the given list itself, not a copy, so later changes to that list show through
     * getListuser.
     */
    public SelectagencysubordinateEntity(String type, List<ListuserBean> listuser) {
        this.type = type;
        this.listuser = listuser;
    }

    public List<ListuserBean> getListuser() {
        return listuser;
    }

    public static class ListuserBean {
        private String name;
        private int userid;

        public ListuserBean(String name, int userid) {
            this.name = name;
            this.userid = userid;
        }

        public String getName() {
            return name;
        }

        public int getUserid() {
            return userid;
        }
    }
}
