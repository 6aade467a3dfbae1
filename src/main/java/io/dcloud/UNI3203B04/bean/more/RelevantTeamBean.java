package io.dcloud.UNI3203B04.bean.more;

/**
 * Teams related to the user (GetRelevantIView, RelevantTeanAdapter).
 */
public class RelevantTeamBean {
    public static class RetvalueBean {
    }
}
