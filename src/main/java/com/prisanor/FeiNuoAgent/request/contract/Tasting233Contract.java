package com.prisanor.FeiNuoAgent.request.contract;

import com.prisanor.FeiNuoAgent.request.entity.NewsavetaseingorderEntity;

/** 品鉴会报备: the order, the seats left, and whether a client is already reported. */
public interface Tasting233Contract {
    interface View {
        void showDialog();

        void concealDialog();

        void newsavetaseingorder(NewsavetaseingorderEntity entity);

        /** Seats left, or null when the check failed. */
        void selecttaseingcount(Integer surplus);

        void selecttaseingtelexists(boolean isSuccess, String msg);
    }

    interface Model {
    }

    interface Presenter {
        void newsavetaseingorder(int taseing_id, int combo_id, int superior_id, int user_id, int count, int order_type, String data);

        void selecttaseingcount(int taseingid, int count);

        void selecttaseingtelexists(int taseingid, String tel);
    }
}
