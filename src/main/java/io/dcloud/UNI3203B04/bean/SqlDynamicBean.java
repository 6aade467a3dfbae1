package io.dcloud.UNI3203B04.bean;

import java.util.List;

/**
 * The cached daily posts of one user (DyDbHelper).
 */
public class SqlDynamicBean {
    private int uid;
    private List<DynamicBean> bean;

    public int getUid() {
        return uid;
    }

    public List<DynamicBean> getBean() {
        return bean;
    }
}
