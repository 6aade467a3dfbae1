package com.prisanor.FeiNuoAgent.request.contract;

/** 自由行报备: the sign-up, and whether the client has signed up for the project already. */
public interface FreeTravel233Contract {
    interface View {
        void showDialog();

        void concealDialog();

        void set_user_apply_chief_233(int code, String msg);

        void is_rep_sign(boolean isSuccess, String msg);
    }

    interface Model {
    }

    interface Presenter {
        void set_user_apply_chief_233(int pid, int uid, String data);

        void is_rep_sign(int pid, String tel);
    }
}
