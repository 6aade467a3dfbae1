/*
 * Holds one page of training items. TrainingModel.get_train_label_list fills it with one ListBean
 * per element of the answer's "list" array, and every field is read with optString or optInt. A
 * missing key therefore arrives here as "" or 0, not null. The view reads the items back through
 * the getters, with type deciding how content is used.
 */
package io.dcloud.UNI3203B04.request.entity;

import java.util.List;

/**
 * One page of training items (培训), as answered by HomeUrlConfig.get_train_label_list.
 */
public class Training {
    private List<ListBean> list;

    public Training(List<ListBean> list) {
        this.list = list;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Fixed at construction; the eight constructor arguments follow the order TrainingModel passes
     * them.
     */
    public static class ListBean {
        private int id;
        private String cover;
        private String titled;
        private String title;
        /** Parent label; "" for none. */
        private String pname;
        /** Comma-separated labels. */
        private String label;
        /** 1 = rich text, anything else = video. */
        private int type;
        /** Rich text, or the video's address. */
        private String content;

        public ListBean(int id, String cover, String titled, String title, String pname, String label, int type,
                        String content) {
            this.id = id;
            this.cover = cover;
            this.titled = titled;
            this.title = title;
            this.pname = pname;
            this.label = label;
            this.type = type;
            this.content = content;
        }

        public int getId() {
            return id;
        }

        public String getCover() {
            return cover;
        }

        public String getTitled() {
            return titled;
        }

        public String getTitle() {
            return title;
        }

        /**
         * A missing pname also parses to "", so it reads the same as having no parent label.
         */
        public String getPname() {
            return pname;
        }

        public String getLabel() {
            return label;
        }

        /**
         * A missing type parses to 0, and 0 is not 1, so such an item is treated as video and its
         * content as a video address.
         */
        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }
    }
}
