/*
 * Drives a team-leader screen through six request methods that each call view.showDialog, build a
 * String map, POST it with OkHttp_FTHUtil to an ActUrlConfig endpoint and pass both callbacks
 * through ThreadUtils.setMethod. Inside that hand-off concealDialog always runs first. The
 * matching view method then receives either the model's parse of the response text or null on
 * failure. The presenter keeps no per-request state beyond the three fields set in the
 * constructor. The two order-saving methods also branch on the failure code to choose between a
 * dialog and a toast.
 */
package io.dcloud.UNI3203B04.presenter;

import android.app.Activity;

import com.zhq.utils.thread.ThreadUtils;

import io.dcloud.UNI3203B04.i_view.TeamLeaderContract;
import io.dcloud.UNI3203B04.model.TeamLeaderModel;
import io.dcloud.UNI3203B04.urls.ActUrlConfig;
import io.dcloud.UNI3203B04.utils.MyDialog;

import java.util.HashMap;

import uni3203b04.dcloud.io.basis.utils.http.OkHttp_FTHUtil;

public class TeamLeaderPresenter implements TeamLeaderContract.Presenter {
    /**
     * Passed to every POST and to ThreadUtils.setMethod and setToast, so the presenter must not
     * outlive the screen it was built with.
     */
    private Activity aty;
    private TeamLeaderContract.View view;
    /**
     * Built in the constructor around the same view; here only its parse methods are called, each
     * with the raw response text.
     */
    private TeamLeaderModel model;

    public TeamLeaderPresenter(Activity aty, TeamLeaderContract.View view) {
        this.aty = aty;
        this.view = view;
        this.model = new TeamLeaderModel(this.view);
    }

    /**
     * Sends userid and taseingid as decimal text, so 7 and 42 become "7" and "42"; the server key
     * is taseingid, not taseing_id.
     */
    @Override
    public void selectregistredleadstaff(int userid, int taseing_id) {
        view.showDialog();
        String url = ActUrlConfig.selectregistredleadstaff;
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", userid+"");
        map.put("taseingid", taseing_id+"");
        // The dialog opened above stays up until one of the two callbacks below calls
        // concealDialog.
        OkHttp_FTHUtil.Post(aty, url, map, new OkHttp_FTHUtil.OkHttpsRequest() {
            @Override
            public void onFailure(String e, int code) {
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        view.concealDialog();
                        ThreadUtils.setToast(aty,e);
                        // Null tells the view the lookup failed; the toast with e is shown just
                        // before it.
                        view.selectregistredleadstaff(null);
                    }
                });
            }

            @Override
            public void onResponse(String onResponse, String str) {
                // Only str, the second callback argument, is printed and handed to the model.
                System.out.println(str);
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        view.concealDialog();
                        view.selectregistredleadstaff(model.selectregistredleadstaff(str));
                    }
                });
            }
        });
    }

    /**
     * Uses the same two keys as selectregistredleadstaff but a different endpoint, and reports to
     * the view's selectagencysubordinate.
     */
    @Override
    public void selectagencysubordinate(int userid, int taseing_id) {
        view.showDialog();
        String url = ActUrlConfig.selectagencysubordinate;
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", userid+"");
        map.put("taseingid", taseing_id+"");
        OkHttp_FTHUtil.Post(aty, url, map, new OkHttp_FTHUtil.OkHttpsRequest() {
            @Override
            public void onFailure(String e, int code) {
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        view.concealDialog();
                        ThreadUtils.setToast(aty,e);
                        view.selectagencysubordinate(null);
                    }
                });
            }

            @Override
            public void onResponse(String onResponse, String str) {
                System.out.println(str);
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        view.concealDialog();
                        view.selectagencysubordinate(model.selectagencysubordinate(str));
                    }
                });
            }
        });
    }

    /**
     * Needs only the taseing id, sent under the key taseingid.
     */
    @Override
    public void selectleadstaff(int taseing_id) {
        view.showDialog();
        String url = ActUrlConfig.selectleadstaff;
        HashMap<String, String> map = new HashMap<>();
        map.put("taseingid", taseing_id+"");
        OkHttp_FTHUtil.Post(aty, url, map, new OkHttp_FTHUtil.OkHttpsRequest() {
            @Override
            public void onFailure(String e, int code) {
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        view.concealDialog();
                        ThreadUtils.setToast(aty,e);
                        view.selectleadstaff(null);
                    }
                });
            }

            @Override
            public void onResponse(String onResponse, String str) {
                System.out.println(str);
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        view.concealDialog();
                        view.selectleadstaff(model.selectleadstaff(str));
                    }
                });
            }
        });
    }

    /**
     * lead_userid, count and price are already Strings, so +"" changes them only when they are
     * null, where Java produces the text "null" instead of dropping the key; the int arguments
     * become decimal text, so type 2 becomes "2".
     */
    @Override
    public void saveorderleadstaff(String lead_userid, int taseingid, int comboid, String count, String price, int user_id, int type, int number) {
        view.showDialog();
        String url = ActUrlConfig.saveorderleadstaff;
        HashMap<String, String> map = new HashMap<>();
        map.put("lead_userid", lead_userid+"");
        map.put("taseingid", taseingid+"");
        map.put("comboid", comboid+"");
        map.put("count", count+"");
        map.put("price", price+"");
        map.put("user_id", user_id+"");
        map.put("type", type+"");
        map.put("number", number+"");
        OkHttp_FTHUtil.Post(aty, url, map, new OkHttp_FTHUtil.OkHttpsRequest() {
            @Override
            public void onFailure(String e, int code) {
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        view.concealDialog();
                        // Failure codes 101, 202 and 303 each open a dialog built from an array of
                        // message, confirm label and cancel label, with e as the message; its
                        // callback takes no action, and any other code falls back to a toast.
                        if(code == 101){
                           MyDialog.showSureDailog(activity, new String[]{e,"确认","取消"}, new MyDialog.Recognition() {
                               @Override
                               public void status(int position) {

                               }
                           });
                        }else if(code == 202){
                            MyDialog.showSureDailog(activity, new String[]{e,"确认","取消"}, new MyDialog.Recognition() {
                                @Override
                                public void status(int position) {

                                }
                            });
                        }else if(code == 303){
                            MyDialog.showSureDailog(activity, new String[]{e,"确认","取消"}, new MyDialog.Recognition() {
                                @Override
                                public void status(int position) {

                                }
                            });
                        }else{
                            ThreadUtils.setToast(aty,e);
                        }

                        // Runs after whichever branch was taken, so every failure ends with the
                        // view receiving null.
                        view.saveorderleadstaff(null);
                    }
                });
            }

            @Override
            public void onResponse(String onResponse, String str) {
                System.out.println(str);
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        view.concealDialog();
                        // The model parses str into the value the view's saveorderleadstaff
                        // expects.
                        view.saveorderleadstaff(model.saveorderleadstaff(str));
                    }
                });
            }
        });
    }

    /**
     * Sends only orderid, but reports through view.saveorderleadstaff and parses with
     * model.saveorderleadstaff, so the view handles a payment result the same way as a saved
     * order.
     */
    @Override
    public void orderpaymentleadstaff(int orderid) {
        view.showDialog();
        String url = ActUrlConfig.orderpaymentleadstaff;
        HashMap<String, String> map = new HashMap<>();
        map.put("orderid", orderid+"");
        OkHttp_FTHUtil.Post(aty, url, map, new OkHttp_FTHUtil.OkHttpsRequest() {
            @Override
            public void onFailure(String e, int code) {
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        view.concealDialog();
                        ThreadUtils.setToast(aty,e);
                        // Unlike the save methods, a failed payment call never looks at code; it
                        // always toasts e and then sends null.
                        view.saveorderleadstaff(null);
                    }
                });
            }

            @Override
            public void onResponse(String onResponse, String str) {
                System.out.println(str);
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        view.concealDialog();
                        view.saveorderleadstaff(model.saveorderleadstaff(str));
                    }
                });
            }
        });
    }

    /**
     * Takes the same eight parameters and map keys as saveorderleadstaff, with the same
     * null-to-"null" text rule, but posts to the saveorderleadstaffzero endpoint.
     */
    @Override
    public void saveorderleadstaffzero(String lead_userid, int taseingid, int comboid, String count, String price, int user_id, int type, int number) {
        view.showDialog();
        String url = ActUrlConfig.saveorderleadstaffzero;
        HashMap<String, String> map = new HashMap<>();
        map.put("lead_userid", lead_userid+"");
        map.put("taseingid", taseingid+"");
        map.put("comboid", comboid+"");
        map.put("count", count+"");
        map.put("price", price+"");
        map.put("user_id", user_id+"");
        map.put("type", type+"");
        map.put("number", number+"");
        OkHttp_FTHUtil.Post(aty, url, map, new OkHttp_FTHUtil.OkHttpsRequest() {
            @Override
            public void onFailure(String e, int code) {
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        view.concealDialog();
                        // Same code-to-dialog branching as saveorderleadstaff: 101, 202 and 303
                        // get a dialog and any other code gets a toast.
                        if(code == 101){
                            MyDialog.showSureDailog(activity, new String[]{e,"确认","取消"}, new MyDialog.Recognition() {
                                @Override
                                public void status(int position) {

                                }
                            });
                        }else if(code == 202){
                            MyDialog.showSureDailog(activity, new String[]{e,"确认","取消"}, new MyDialog.Recognition() {
                                @Override
                                public void status(int position) {

                                }
                            });
                        }else if(code == 303){
                            MyDialog.showSureDailog(activity, new String[]{e,"确认","取消"}, new MyDialog.Recognition() {
                                @Override
                                public void status(int position) {

                                }
                            });
                        }else{
                            ThreadUtils.setToast(aty,e);
                        }

                        // Reported through saveorderleadstaffzero, not saveorderleadstaff, so the
                        // view can tell the two save paths apart on failure.
                        view.saveorderleadstaffzero(null);
                    }
                });
            }

            @Override
            public void onResponse(String onResponse, String str) {
                System.out.println(str);
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        view.concealDialog();
                        // Parsed with model.saveorderleadstaff, the same parser as the other save
                        // path, but delivered to view.saveorderleadstaffzero.
                        view.saveorderleadstaffzero(model.saveorderleadstaff(str));
                    }
                });
            }
        });
    }
}
