/*
 * Defines the message-writing contract: the presenter sends a paged query, and the view receives
 * an int result while toggling its dialog.
 */
package io.dcloud.UNI3203B04.request.contract;

public interface WriteMessageContract {
     interface View {
        void selecttrends(int result);

        void showDialog();

        void concealDialog();
    }

    interface Model {

    }

    interface Presenter {
        void selecttrends(int currentPage, int SIZE, String exist, int isNews);
    }
}
