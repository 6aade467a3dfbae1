/*
 * Defines the tasting contract for sign-up, package selection and order placement. The presenter
 * lists tastings, checks sign-up status by application id with a phone and code, loads packages
 * for a project, and saves an order.
 */
package io.dcloud.UNI3203B04.request.contract;

import io.dcloud.UNI3203B04.request.entity.PackageInfo;
import io.dcloud.UNI3203B04.request.entity.PlaceAnOrder;
import io.dcloud.UNI3203B04.request.entity.Tasting;

import java.util.List;

public interface TastingContract {
     interface View {

        void showLoading();

        void hideLoading();

        void appselecttaseing(List<Tasting> list);
        void appselecttaseingstatus(List<Tasting> list);
        void selecttaseingstatus(boolean isSuccess,String msg);

        void selecttaseingcombo(List<PackageInfo> packageInfo);

        void saveorder( PlaceAnOrder placeAnOrder);
    }

    /**
     * Unlike the other contracts, this Model turns raw response strings into entities, which the
     * presenter then hands to the View.
     */
    interface Model {
        List<Tasting> appselecttaseing(String data);

        List<PackageInfo> selecttaseingcombo(String data);

        PlaceAnOrder saveorder(String data);
    }

    interface Presenter {
        void appselecttaseing(int currentPage,int pageSize);
        void appselecttaseingstatus(int currentPage, int pageSize, int projectId,int formId);
        void selecttaseingstatus(int applicationId,String phone,String outCode);

        void selecttaseingcombo(int projectId);

        /**
         * Sends the phone number, verification code, project, state, payment state and chosen
         * package id together, and the result comes back through the View's saveorder.
         */
        void saveorder(String Phone,String VerificationCode,int projectId,int state,String projectName,int payState,int combosId);
    }
}
