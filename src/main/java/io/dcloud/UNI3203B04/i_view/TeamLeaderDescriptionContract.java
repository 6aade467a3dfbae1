/*
 * View and presenter pair for one detail lookup: selecttaseingdetile takes a pay_id, and the view
 * receives the entity; Model is empty.
 */
package io.dcloud.UNI3203B04.i_view;

import io.dcloud.UNI3203B04.util.parse_util.SelecttaseingdetileEntity;

public interface TeamLeaderDescriptionContract {

    interface View{

        void showDialog();
        void concealDialog();

        void selecttaseingdetile(SelecttaseingdetileEntity entity);


    }

    interface Model{


    }

    interface Presenter{

        void selecttaseingdetile(int pay_id);
    }
}
