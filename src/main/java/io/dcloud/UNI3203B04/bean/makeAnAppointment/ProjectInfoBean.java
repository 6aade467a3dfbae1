package io.dcloud.UNI3203B04.bean.makeAnAppointment;

import java.io.Serializable;

/**
 * One project of the appointment project chooser (SelectProjectActivity); handed back as the
 * Intent extra "projectInfoBeans".
 */
public class ProjectInfoBean implements Serializable {
    private String name;
    private int id;

    public ProjectInfoBean(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
