/*
 * Defines the project detail contract. The presenter loads the detail and showcase items for a
 * project id, plus paged lists of trends, consultation types, renderings, videos and house types.
 * Each request has its own callback on the view, and the view also shows and hides the loading
 * dialog.
 */
package io.dcloud.UNI3203B04.request.contract;

import io.dcloud.UNI3203B04.request.entity.ProjectDetails;
import io.dcloud.UNI3203B04.request.entity.Selecthousetype;
import io.dcloud.UNI3203B04.request.entity.Selectrendering;
import io.dcloud.UNI3203B04.request.entity.Selecttrends;
import io.dcloud.UNI3203B04.request.entity.Selectvideo;
import io.dcloud.UNI3203B04.request.entity.Selectzonebit;
import io.dcloud.UNI3203B04.request.entity.TypeMassage;

import java.util.ArrayList;
import java.util.List;

public interface ProjectDetailsContract {
    interface View {
        void showDialog();

        void concealDialog();

        void projectdetile(ProjectDetails projectDetailsBean);

        void selecttrends(Selecttrends selecttrendsBean);

        void typemassage(List<TypeMassage> typeMassagesBeanList);

        void selectrendering(Selectrendering selectrenderingBean);
        void selectvideo(Selectvideo selectvideoBean);
        void selecthousetype(Selecthousetype selecthousetypeBean);
        void selectzonebit(ArrayList<Selectzonebit> selectzonebitArrayList);

    }

    interface Model {

    }
    interface Presenter {
        void projectdetile(int projectId);

        /**
         * The status argument is passed along with the page number and size to select which trends
         * are returned.
         */
        void selecttrends(int currentPage, int SIZE, int status);

        void typemassage(int currentPage, int SIZE);

        void selectrendering(int currentPage, int SIZE);
        void selectvideo(int currentPage, int SIZE);
        void selecthousetype(int currentPage, int SIZE);
        void selectzonebit(int projectId);
    }
}
