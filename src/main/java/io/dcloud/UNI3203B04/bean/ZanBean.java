package io.dcloud.UNI3203B04.bean;

/**
 * The likes of a daily post after a like or unlike (ZanParseUtil, DailyFragment).
 */
public class ZanBean {
    private String likes;
    private int like_status;
    private int like_num;

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public int getLike_status() {
        return like_status;
    }

    public void setLike_status(int like_status) {
        this.like_status = like_status;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }
}
