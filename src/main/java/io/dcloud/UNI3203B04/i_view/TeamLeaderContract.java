/*
 * Groups view, model and presenter interfaces for selecting team leader staff and saving their
 * orders. Presenter methods take ids and order fields; each query except orderpaymentleadstaff has
 * a same-named View callback that receives its parsed result. Model declares no methods.
 */
package io.dcloud.UNI3203B04.i_view;

import io.dcloud.UNI3203B04.bean.teamleader.TeamLeaderAlreadyInfobean;
import io.dcloud.UNI3203B04.request.entity.Pay;
import io.dcloud.UNI3203B04.util.parse_util.SelectagencysubordinateEntity;
import io.dcloud.UNI3203B04.util.parse_util.SelectleadstaffEntity;

import java.util.List;

public interface TeamLeaderContract {

    interface View{

        /**
         * showDialog and concealDialog form a pair separate from the loading hooks below.
         */
        void showDialog();
        void concealDialog();

        void selectleadstaff(List<SelectleadstaffEntity> selectleadstaffEntity);
        void selectregistredleadstaff(List<TeamLeaderAlreadyInfobean> infobeans);

        void saveorderleadstaff(Pay pay);
        void saveorderleadstaffzero(Pay pay);

        void selectagencysubordinate(SelectagencysubordinateEntity selectleadstaffEntity);

        /**
         * Same names as in BaseIView, but View does not extend it, so they are declared here.
         */
        void hideLoading();
        void showLoading();

    }

    interface Model{


    }

    interface Presenter{


        void selectleadstaff(int org_id);
        /**
         * The extra type int comes with org_id, and the result arrives as a
         * TeamLeaderAlreadyInfobean list.
         */
        void selectregistredleadstaff(int org_id,int type);

         /**
          * Both save methods take the same eight parameters, and each result arrives as a Pay
          * through its matching View callback.
          */
         void saveorderleadstaff(String staff_number,int org_id,int capital_en,String predicted_master_phone,String predicted_master_name,
                                 int order_quantity,int order_type,int target);

         void saveorderleadstaffzero(String staff_number,int org_id,int capital_en,String predicted_master_phone,String predicted_master_name,
                                    int order_quantity,int order_type,int target);

         void orderpaymentleadstaff(int orderId);
        /**
         * The result arrives as one SelectagencysubordinateEntity rather than a list.
         */
        void selectagencysubordinate(int org_id, int capital_en);
    }

}
