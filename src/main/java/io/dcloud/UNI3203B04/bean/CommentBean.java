/*
 * Every field has a getter and a setter, and the only constructor is the implicit no-argument one.
 * Instances are therefore created empty and filled one field at a time.
 */
package io.dcloud.UNI3203B04.bean;

import org.litepal.crud.LitePalSupport;

/**
 * One comment on a daily post (DynamicParseUtil, DynamicRvAdapter). Stored with LitePal
 * (DyDbHelper), tagged with its post's dy_id.
 */
public class CommentBean extends LitePalSupport {
    /**
     * comment_id and dy_id are plain int columns. Nothing here makes either value unique or checks
     * that dy_id matches a stored post.
     */
    private int comment_id;
    private int dy_id;
    private String content;
    private String nickname;
    private String to_nickname;

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public int getDy_id() {
        return dy_id;
    }

    public void setDy_id(int dy_id) {
        this.dy_id = dy_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }
}
