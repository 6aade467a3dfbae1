/*
 * Nests DataBean, one picture entry set once in the constructor; only address and type can be read
 * back.
 */
package io.dcloud.UNI3203B04.bean;

/**
 * Pictures of the avatar library (ImgLibraryPresenter, ImgLibraryActivity, ImgLibraryHolder);
 * type 0 or 1.
 */
public class ImgLibraryBean {
    public static class DataBean {
        private int id;
        private String address;
        private int type;
        /**
         * addtime is a long, unlike the String times in the other beans, and it has no getter.
         */
        private long addtime;

        public DataBean(int id, String address, int type, long addtime) {
            this.id = id;
            this.address = address;
            this.type = type;
            this.addtime = addtime;
        }

        public String getAddress() {
            return address;
        }

        public int getType() {
            return type;
        }
    }
}
