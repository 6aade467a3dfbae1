/*
 * Base activity for project-detail screens: it extends HomeBaseActivity and adds empty bodies for
 * the ProjectDetailsContract view callbacks, so subclasses override only the ones they need.
 */
package io.dcloud.UNI3203B04.view;

import io.dcloud.UNI3203B04.request.contract.ProjectDetailsContract;
import io.dcloud.UNI3203B04.request.entity.ProjectDetails;
import io.dcloud.UNI3203B04.request.entity.Selecthousetype;
import io.dcloud.UNI3203B04.request.entity.Selectrendering;
import io.dcloud.UNI3203B04.request.entity.Selecttrends;
import io.dcloud.UNI3203B04.request.entity.Selectvideo;
import io.dcloud.UNI3203B04.request.entity.Selectzonebit;
import io.dcloud.UNI3203B04.request.entity.TypeMassage;

import java.util.ArrayList;
import java.util.List;

public class ProjectDetailsBase extends HomeBaseActivity implements ProjectDetailsContract.View{
    @Override
    public void selectvideo(Selectvideo selectvideo) {

    }

    @Override
    public void typemassage(List<TypeMassage> typemassage) {

    }

    @Override
    public void projectdetile(ProjectDetails projectDetails) {

    }

    @Override
    public void selectzonebit(ArrayList<Selectzonebit> selectzonebitArrayList) {

    }

    @Override
    public void selecthousetype(Selecthousetype selecthousetype) {

    }

    @Override
    public void selecttrends(Selecttrends selecttrendsArrayList) {

    }

    @Override
    public void selectrendering(Selectrendering selectrenderingArrayList) {

    }

    /**
     * These empty overrides replace the parent's dialog handling, so in this hierarchy showDialog
     * and concealDialog do nothing. showLoading and hideLoading still drive the inherited
     * CustomDialog.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void concealDialog() {

    }
}
