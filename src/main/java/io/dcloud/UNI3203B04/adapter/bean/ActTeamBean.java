package io.dcloud.UNI3203B04.adapter.bean;

/**
 * One team of the sign-up list (SignUpFragment, ActSignUpTeamListAdapter); filled by
 * ActSignUpParseUtil.parserJson. type is the state text, e.g. "报名中".
 */
public class ActTeamBean {
    private int id;
    private String name;
    private String time;
    private String type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
