/*
 * Mutable holder for one notice. It is built with no arguments and then filled field by field
 * through setters, so any field that is never set keeps Java's default (0 or null). Getters expose
 * the type, the sender's nickname and picture, the time, the comment and journal texts and the
 * journal picture.
 */
package io.dcloud.UNI3203B04.bean;

/**
 * One comment or like notice of the daily feed (MsgParseUtil, DyRvMsgAdapter).
 */
public class MsgBean {
    private int id;
    /**
     * type is a plain int; this class gives its values no meaning, so whoever fills it and whoever
     * reads it must agree on them.
     */
    private int type;
    private int journal_id;
    private String nickname;
    private String img;
    private String addtime;
    private String comment_content;
    private String journal_content;
    /**
     * journal_img is one String, not a list; this class does no splitting or parsing of it.
     */
    private String journal_img;

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setJournal_id(int journal_id) {
        this.journal_id = journal_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public String getJournal_content() {
        return journal_content;
    }

    public void setJournal_content(String journal_content) {
        this.journal_content = journal_content;
    }

    public String getJournal_img() {
        return journal_img;
    }

    public void setJournal_img(String journal_img) {
        this.journal_img = journal_img;
    }
}
