/*
 * Nests DataBean, one person entry with an id, nickname, phone and two separate integer fields,
 * status and state. Of these, only status can be changed after construction.
 */
package io.dcloud.UNI3203B04.bean;

/**
 * Team leaders (带队人员) of the captain list (RecordListPresenter, CaptainAdapter, CaptainHolder).
 */
public class CaptainListBean {
    public static class DataBean {
        private int id;
        private int status;
        private String nickname;
        private String tel;
        private int state;

        public DataBean(int id, int status, String nickname, String tel, int state) {
            this.id = id;
            this.status = status;
            this.nickname = nickname;
            this.tel = tel;
            this.state = state;
        }

        /**
         * The short form leaves both status and state at 0, the int default. Readers of either
         * field get 0 unless setStatus is called, and state can never change.
         */
        public DataBean(int id, String nickname, String tel) {
            this.id = id;
            this.nickname = nickname;
            this.tel = tel;
        }

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        /**
         * This is the only setter in the class; id, nickname, tel and state stay fixed once built.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTel() {
            return tel;
        }

        public int getState() {
            return state;
        }
    }
}
