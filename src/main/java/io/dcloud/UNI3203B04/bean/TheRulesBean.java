package io.dcloud.UNI3203B04.bean;

/**
 * One paragraph of the rules (TheRulesAdapter).
 */
public class TheRulesBean {
    private String content;

    public String getContent() {
        return content;
    }
}
