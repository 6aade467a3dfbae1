package io.dcloud.UNI3203B04.request.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a project's videos (视频欣赏), as answered by HomeUrlConfig.selectvideo.
 */
public class Selectvideo {
    private List<ListBean> list;

    public Selectvideo(List<ListBean> list) {
        this.list = list;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable: lists of these go to WatchTheVideoActivity as the extra
     * "watchthevideoactivity_videos".
     */
    public static class ListBean implements Serializable {
        private String img;
        /** The video's address. */
        private String route;
        private int id;
        private String addtime;
        private int projectid;
        private String title;

        public ListBean(String img, String route, int id, String addtime, int projectid, String title) {
            this.img = img;
            this.route = route;
            this.id = id;
            this.addtime = addtime;
            this.projectid = projectid;
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public String getRoute() {
            return route;
        }

        public String getTitle() {
            return title;
        }
    }
}
