/*
 * Exposes a name and a check flag through getters only; with no setters, check reads false unless
 * it is filled by some other means.
 */
package io.dcloud.UNI3203B04.bean;

/**
 * One follow-up type (FollowUpTypeHolder).
 */
public class SelectProjectBean {
    private String name;
    private boolean check;

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }
}
