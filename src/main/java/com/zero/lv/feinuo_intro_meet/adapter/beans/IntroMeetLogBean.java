package com.zero.lv.feinuo_intro_meet.adapter.beans;

/**
 * One entry of the publish log (发布日志).
 */
public class IntroMeetLogBean {
    private String name;
    /** Text shown as is (a String, so BaseViewHolder.setText never takes it for a resource id). */
    private String state;
    private String deadLineTime;
    private String beginTime;
    private String endTime;
    /** The meeting's page; already holds a query, callers append "&uid=". */
    private String link;

    public IntroMeetLogBean(String name, String state, String deadLineTime, String beginTime, String endTime,
                            String link) {
        this.name = name;
        this.state = state;
        this.deadLineTime = deadLineTime;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public String getDeadLineTime() {
        return deadLineTime;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getLink() {
        return link;
    }
}
