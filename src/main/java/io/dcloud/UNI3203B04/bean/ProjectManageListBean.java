/*
 * Holds a list of project rows. The outer bean wraps the RetvalueBean list given to its
 * constructor, and each row carries a status, a project name and a colonelid. After construction
 * only a row's status can change, through setStatus.
 */
package io.dcloud.UNI3203B04.bean;

import java.util.List;

/**
 * Projects of the project manager (ProjectManagePresenter, ProjectManageActivity,
 * ProjectManageHolder).
 */
public class ProjectManageListBean {
    private List<RetvalueBean> retvalue;

    public ProjectManageListBean(List<RetvalueBean> retvalue) {
        this.retvalue = retvalue;
    }

    public List<RetvalueBean> getRetvalue() {
        return retvalue;
    }

    public static class RetvalueBean {
        private int status;
        private String projectname;
        private int colonelid;

        public RetvalueBean(int status, String projectname, int colonelid) {
            this.status = status;
            this.projectname = projectname;
            this.colonelid = colonelid;
        }

        public int getStatus() {
            return status;
        }

        /**
         * setStatus changes the row in place, so every holder of the same object, including the
         * outer list, sees the new status.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public String getProjectname() {
            return projectname;
        }

        public int getColonelid() {
            return colonelid;
        }
    }
}
