/*
 * Holds one ranking row in RetvalueBean, built once through its constructor with a place number, a
 * name, a picture and a size value, and with no setters.
 */
package io.dcloud.UNI3203B04.bean;

/**
 * The deal ranking (RankingListPresenter, RankingListHolder).
 */
public class RankingListBean {
    public static class RetvalueBean {
        private int num;
        private String name;
        private String img;
        /**
         * size is a String, so sorting by it compares text, where "10" comes before "9".
         */
        private String size;

        public RetvalueBean(int num, String name, String img, String size) {
            this.num = num;
            this.name = name;
            this.img = img;
            this.size = size;
        }

        public int getNum() {
            return num;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getSize() {
            return size;
        }
    }
}
