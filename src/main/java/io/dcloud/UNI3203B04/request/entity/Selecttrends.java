/*
 * Holds one page of a project's news: a list of ListBean, each wrapping one FthProjectTrendsBean
 * with image, title and text. ProjectDetailsModel.selecttrends builds it, one wrapper per element
 * of the answer's "list" array, and readers reach each item's fields through two getters,
 * getFthProjectTrends and then its own. No setters exist, so values are fixed at construction.
 */
package io.dcloud.UNI3203B04.request.entity;

import java.util.List;

/**
 * One page of a project's news (项目动态), as answered by HomeUrlConfig.selecttrends.
 */
public class Selecttrends {
    private List<ListBean> list;

    public Selecttrends(List<ListBean> list) {
        this.list = list;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Adds one level of nesting around the item; readers must go through getFthProjectTrends
     * before reaching img, title or content.
     */
    public static class ListBean {
        private FthProjectTrendsBean fthProjectTrends;

        public ListBean(FthProjectTrendsBean fthProjectTrends) {
            this.fthProjectTrends = fthProjectTrends;
        }

        public FthProjectTrendsBean getFthProjectTrends() {
            return fthProjectTrends;
        }

        public static class FthProjectTrendsBean {
            private String img;
            private String title;
            private String content;

            public FthProjectTrendsBean(String img, String title, String content) {
                this.img = img;
                this.title = title;
                this.content = content;
            }

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
