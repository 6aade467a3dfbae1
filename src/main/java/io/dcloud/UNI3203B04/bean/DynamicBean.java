/*
 * Holds one feed post that LitePal can store and that the BaseRecyclerViewAdapterHelper multi-type
 * list can draw, since getItemType returns type and the adapter chooses a layout by that value.
 * Fields are filled through setters after the implicit no-argument constructor. Comments and
 * picture paths are held as lists, stored by reference through their setters.
 */
package io.dcloud.UNI3203B04.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;
import org.litepal.crud.LitePalSupport;

/**
 * One post of the daily feed (DynamicParseUtil, DynamicRvAdapter, DailyFragment): type 1 log, 2
 * follow-up. Stored with LitePal (DyDbHelper); dy_id is the server id.
 */
public class DynamicBean extends LitePalSupport implements MultiItemEntity {
    /**
     * dy_id is a plain column, and nothing here makes it unique. CommentBean rows carry the same
     * number in their own dy_id.
     */
    private int dy_id;
    /**
     * uid and status have setters but no getters. They can be filled but not read back through
     * this class.
     */
    private int uid;
    private String name;
    private int type;
    private String addtime;
    private String user_img;
    private String summary;
    private int status;
    private String plan;
    private String followup_nickname;
    private String followup_content;
    private int comment_num;
    private int like_num;
    /**
     * likes is a String kept apart from like_num and like_status. Nothing here keeps the three
     * consistent, so code that changes one must update the others itself.
     */
    private String likes;
    private int like_status;
    private String experience;
    /**
     * Both lists are taken and returned as the same objects. Editing a list after calling
     * setComments or setPvaddress changes what this post holds.
     */
    private List<CommentBean> comments;
    private List<String> pvaddress;

    public int getDy_id() {
        return dy_id;
    }

    public void setDy_id(int dy_id) {
        this.dy_id = dy_id;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getUser_img() {
        return user_img;
    }

    public void setUser_img(String user_img) {
        this.user_img = user_img;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public String getFollowup_nickname() {
        return followup_nickname;
    }

    public void setFollowup_nickname(String followup_nickname) {
        this.followup_nickname = followup_nickname;
    }

    public String getFollowup_content() {
        return followup_content;
    }

    public void setFollowup_content(String followup_content) {
        this.followup_content = followup_content;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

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

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public List<CommentBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentBean> comments) {
        this.comments = comments;
    }

    public List<String> getPvaddress() {
        return pvaddress;
    }

    public void setPvaddress(List<String> pvaddress) {
        this.pvaddress = pvaddress;
    }

    /**
     * Returns type unchanged, so the view type always equals the post kind. Calling setType on an
     * item already in a list changes the layout the adapter asks for on its next bind.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
