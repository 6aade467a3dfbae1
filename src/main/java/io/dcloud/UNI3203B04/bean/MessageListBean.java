/*
 * Holds a message list as nested holders: a DataBean wraps a list of ListBean rows, and each row
 * carries a type, a target id, a text and a time string. All values come in through the
 * constructors and leave through getters. Neither level has setters, so each field keeps the value
 * it was built with.
 */
package io.dcloud.UNI3203B04.bean;

import java.util.List;

/**
 * The user's messages (MessageFragment, MessageAdapter, MessageHolder); toid is the id the
 * message points to.
 */
public class MessageListBean {
    public static class DataBean {
        private List<ListBean> list;

        public DataBean(List<ListBean> list) {
            this.list = list;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int type;
            private int toid;
            private String content;
            /**
             * addtime stays the String it was given; nothing here parses, formats or orders it.
             */
            private String addtime;

            public ListBean(int type, int toid, String content, String addtime) {
                this.type = type;
                this.toid = toid;
                this.content = content;
                this.addtime = addtime;
            }

            public int getType() {
                return type;
            }

            public int getToid() {
                return toid;
            }

            public String getContent() {
                return content;
            }

            public String getAddtime() {
                return addtime;
            }
        }
    }
}
