package io.dcloud.UNI3203B04.request.entity;

import java.util.List;

/**
 * One page of notices (公告列表), as answered by HomeUrlConfig.getnotice.
 */
public class Anouncment {
    private List<ListBean> list;

    public Anouncment(List<ListBean> list) {
        this.list = list;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        /** 0 = unread, 1 = read. */
        private int onread;
        private String title;
        private String addtime;

        public ListBean(int id, int onread, String title, String addtime) {
            this.id = id;
            this.onread = onread;
            this.title = title;
            this.addtime = addtime;
        }

        public int getId() {
            return id;
        }

        public int getOnread() {
            return onread;
        }

        public String getTitle() {
            return title;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
