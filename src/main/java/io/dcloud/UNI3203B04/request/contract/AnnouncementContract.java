/*
 * Defines the announcement screen contract. The presenter loads a page of announcements, or one
 * announcement by id, and the view toggles its loading dialog and receives the results.
 */
package io.dcloud.UNI3203B04.request.contract;

import io.dcloud.UNI3203B04.request.entity.AnnouncementDetails;
import io.dcloud.UNI3203B04.request.entity.Anouncment;

public interface AnnouncementContract {
    interface View {
        void showDialog();

        void concealDialog();

        void getnotice(Anouncment getnoticeBean);

        void getidnotice(AnnouncementDetails getidnoticeBean);
    }

    interface Model {

    }

    interface Presenter {
        void getnotice(int page);

        void getidnotice(int id);
    }
}
