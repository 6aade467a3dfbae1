/*
 * Holds a customer's trip as read from a response. DataBean carries a status, ids, head counts, a
 * mode, a remark, a time, an address, a lead_personnel string, the customer's ID card, phone and
 * name, and a list of RyJsonBean companions. DataBean is filled only through its sixteen-argument
 * constructor. RyJsonBean exposes id, name, tel and type through getters and is Serializable,
 * which lets SubmitBean carry a list of them in an Intent.
 */
package io.dcloud.UNI3203B04.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A customer's trip: visit plan and companions (TripInfoPresenter, AccompanyInfoHolder,
 * InspectorsHolder).
 */
public class TripInfoBean {
    public static class DataBean {
        private int status;
        private int id;
        private int lr_num;
        private int home_num;
        private String dd_mode;
        private String beizhu;
        private String jz_time;
        private int bm_id;
        private int xh_num;
        private String jz_addrss;
        private int df_num;
        private String lead_personnel;
        private List<RyJsonBean> ry_json;
        private String userIDCard;
        private String userTel;
        private String userName;

        /**
         * The sixteen arguments are positional, with adjacent ints (lr_num and home_num, bm_id and
         * xh_num) and adjacent Strings. A swapped pair compiles and quietly mislabels the trip.
         */
        public DataBean(int status, int id, int lr_num, int home_num, String dd_mode, String beizhu,
                String jz_time, int bm_id, int xh_num, String jz_addrss, int df_num,
                String lead_personnel, List<RyJsonBean> ry_json, String userIDCard, String userTel,
                String userName) {
            this.status = status;
            this.id = id;
            this.lr_num = lr_num;
            this.home_num = home_num;
            this.dd_mode = dd_mode;
            this.beizhu = beizhu;
            this.jz_time = jz_time;
            this.bm_id = bm_id;
            this.xh_num = xh_num;
            this.jz_addrss = jz_addrss;
            this.df_num = df_num;
            this.lead_personnel = lead_personnel;
            this.ry_json = ry_json;
            this.userIDCard = userIDCard;
            this.userTel = userTel;
            this.userName = userName;
        }

        public static class RyJsonBean implements Serializable {
            /**
             * RyJsonBean keeps id and type as Strings, unlike DataBean's int ids, so comparing
             * them with ints needs a parse first.
             */
            private String id;
            private String name;
            private String tel;
            private String type;

            public RyJsonBean(String id, String name, String tel, String type) {
                this.id = id;
                this.name = name;
                this.tel = tel;
                this.type = type;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTel() {
                return tel;
            }

            public String getType() {
                return type;
            }
        }
    }
}
