/*
 * Defines the home screen contract. The presenter requests the slideshow, a page of recommended
 * projects, and share images by type and id. The view receives each result as a list and shows or
 * hides the loading dialog.
 */
package io.dcloud.UNI3203B04.request.contract;

import io.dcloud.UNI3203B04.request.entity.Selectprojectpage;
import io.dcloud.UNI3203B04.request.entity.Selectslideshow;
import io.dcloud.UNI3203B04.request.entity.ShareProject;

import java.util.List;

public interface HomeActivityContract {
    interface View {
        void showDialog();

        void concealDialog();

        void selectslideshow(List<Selectslideshow> slideshowBean);

        void selectprojectpage(List<Selectprojectpage> projectpageBean);

        void get_project_img_list(List<ShareProject> shareProjects);

    }

    interface Model {

    }

    interface Presenter {
        void selectslideshow();

        void selectprojectpage(int currentPage, int SIZE);

        void selectprojectsingup(int currentPage, int pageSize);

        void get_project_img_list(int type,int id);

        void get_evaluation_meeting_img_list(int type,int id);
    }
}
