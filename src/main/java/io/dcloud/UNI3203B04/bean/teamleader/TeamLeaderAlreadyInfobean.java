/*
 * Holds a leader's name and tel as an immutable pair set once by the constructor. Both are
 * Strings, so swapping the two arguments compiles without complaint.
 */
package io.dcloud.UNI3203B04.bean.teamleader;

/**
 * A leader already registered for a trip (TeamLeaderModel.selectregistredleadstaff).
 */
public class TeamLeaderAlreadyInfobean {
    private String name;
    private String tel;

    public TeamLeaderAlreadyInfobean(String name, String tel) {
        this.name = name;
        this.tel = tel;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }
}
