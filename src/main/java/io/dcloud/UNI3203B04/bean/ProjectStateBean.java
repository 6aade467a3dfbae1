/*
 * Holds one selectable state: id and name come from the constructor and stay fixed, while check
 * starts false and is changed through setCheck to mark the state as chosen.
 */
package io.dcloud.UNI3203B04.bean;

/**
 * One state of the project-state chooser (ProjectStateActivity, ProjectStateHolder).
 */
public class ProjectStateBean {
    private int id;
    private String name;
    private boolean check;

    public ProjectStateBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
