/*
 * Loads a user's customer list from three endpoints and turns each reply into a ListCustomerBean
 * of starred and all customers for the view. getCustomerList and getNewCustomerList read a
 * retvalue object whose sortUser groups each hold a list of customers. These are flattened in
 * server order, with -1 as the second AllBean field, and only getCustomerList also reads the star
 * array. getNewCustomerList230 first tries that object layout and then an array layout, whose
 * users it splits by whether the name starts with a letter and sorts by pinyin. Transport failures
 * pass null to customerList. None of the methods shows a loading indicator; they only call
 * stopRefrish.
 */
package io.dcloud.UNI3203B04.presenter;

import com.github.promeg.pinyinhelper.Pinyin;

import io.dcloud.UNI3203B04.bean.ListCustomerBean;
import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.CustomerListIView;
import io.dcloud.UNI3203B04.model.base.DataModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;
import io.dcloud.UNI3203B04.utils.JsonUtil;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.LoggerUtil;
import uni3203b04.dcloud.io.basis.utils.ToastUtils;
import uni3203b04.dcloud.io.basis.utils.http.JsonParseUtil;

public class CustomerListPresenter extends BasePresenter<CustomerListIView> {
    /**
     * Requests the unfiltered list. onBefore does nothing, so no loading indicator appears, and
     * stopRefrish runs from both onFailure and onComplete.
     */
    public void getCustomerList(int uid) {
        if (!isViewAttached()) return;
        // The uid is appended with no separator before "uid=", so UrlConfig.getCustomerList has to
        // end with one.
        String url = UrlConfig.getCustomerList + "uid=" + uid;
        DataModel.request("io.dcloud.UNI3203B04.model.CustomerListModel")
                .url(url)
                .execute(new BaseCallback<String>() {
                    @Override
                    public void onSuccess(String ret_value) {
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(ret_value);
                            String code = jsonObject.getString("code");

                            // A non-200 code only toasts errdes, and customerList is not called.
                            if (code.equals("200")) {
                                JSONObject retvalue = new JSONObject(jsonObject.getString("retvalue"));
                                List<ListCustomerBean.StarBean> starBeanList = new ArrayList<>();
                                // 星标
                                JSONArray star = new JSONArray(retvalue.getString("star"));
                                for (int i = 0; i < star.length(); i++) {
                                    JSONObject jsonObject1 = new JSONObject(star.get(i).toString());
                                    ListCustomerBean.StarBean starBean = new ListCustomerBean.StarBean(
                                            JsonParseUtil.getInt(jsonObject1,"id"),
                                            JsonParseUtil.getStr(jsonObject1,"name")
                                    );
                                    starBeanList.add(starBean);
                                }
                                // 所有
                                List<ListCustomerBean.AllBean> allBeanList = new ArrayList<>();

                                // sortUser is an array of groups, and each group's "list" is
                                // flattened in order. For example, groups [1,2] and [3] give an
                                // all list of [1,2,3], and the grouping itself is not kept.
                                JSONArray sortUser_l = new JSONArray(retvalue.getString("sortUser"));
                                for (int i = 0; i < sortUser_l.length(); i++) {
                                    JSONObject sortUser = new JSONObject(sortUser_l.get(i).toString());
                                    JSONArray sortUser_list_l = new JSONArray(sortUser.getString("list"));

                                    for (int j = 0; j < sortUser_list_l.length(); j++) {
                                        JSONObject ltjsonObject = new JSONObject(sortUser_list_l.get(j).toString());
                                        ListCustomerBean.AllBean allBean = new ListCustomerBean.AllBean(
                                                JsonParseUtil.getInt(ltjsonObject,"id"),
                                                -1,// 第一接口的数据为1级数据 所有使用的亲属关系为-1
                                                JsonParseUtil.getStr(ltjsonObject,"name")
                                        );
                                        allBeanList.add(allBean);
                                    }
                                }
                                // No de-duplication is done, either between the starred and all
                                // lists or across groups.
                                ListCustomerBean listCustomerBean = new ListCustomerBean(starBeanList, allBeanList);
                                getView().customerList(listCustomerBean);
                            } else {
                                ToastUtils.show(getView().getContext(), jsonObject.getString("errdes"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Unlike getNewCustomerList, a parse error here does not call showErr;
                            // the view just receives null.
                            getView().customerList(null);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        getView().stopRefrish();
                        getView().showErr();
                        getView().customerList(null);
                    }

                    @Override
                    public void onComplete() {
                        getView().stopRefrish();
                    }

                    @Override
                    public void onBefore() {
                    }
                });
    }


    /**
     * Works like getCustomerList but calls the filter endpoint. str is appended as-is after the
     * uid, so the caller has to supply its own separators, for example "&key=value". A null str
     * appends the text "null".
     */
    public void getNewCustomerList(int uid, String str) {
        if (!isViewAttached()) return;
        String url = UrlConfig.getNewCustomerList + "uid=" + uid + str;
        LoggerUtil.i("新接口  用来筛选客户:" + url);
        DataModel.request("io.dcloud.UNI3203B04.model.CustomerListModel")
                .url(url)
                .execute(new BaseCallback<String>() {
                    @Override
                    public void onSuccess(String ret_value) {
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(ret_value);
                            String code = jsonObject.getString("code");

                            if (code.equals("200")) {
                                JSONObject retvalue = new JSONObject(jsonObject.getString("retvalue"));
                                // The star array is not read here, so the starred list in the
                                // result is always empty.
                                List<ListCustomerBean.StarBean> starBeanList = new ArrayList<>();
                                // 所有
                                List<ListCustomerBean.AllBean> allBeanList = new ArrayList<>();

                                JSONArray sortUser_l = new JSONArray(retvalue.getString("sortUser"));
                                for (int i = 0; i < sortUser_l.length(); i++) {
                                    JSONObject sortUser = new JSONObject(sortUser_l.get(i).toString());
                                    JSONArray sortUser_list_l = new JSONArray(sortUser.getString("list"));

                                    for (int j = 0; j < sortUser_list_l.length(); j++) {
                                        JSONObject ltjsonObject = new JSONObject(sortUser_list_l.get(j).toString());
                                        ListCustomerBean.AllBean allBean = new ListCustomerBean.AllBean(
                                                JsonParseUtil.getInt(ltjsonObject,"id"),
                                                -1,// 第一接口的数据为1级数据 所有使用的亲属关系为-1
                                                JsonParseUtil.getStr(ltjsonObject,"name")
                                        );
                                        allBeanList.add(allBean);
                                    }
                                }
                                ListCustomerBean listCustomerBean = new ListCustomerBean(starBeanList, allBeanList);
                                getView().customerList(listCustomerBean);
                            } else {
                                ToastUtils.show(getView().getContext(), jsonObject.getString("errdes"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            getView().showErr();
                            getView().customerList(null);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        getView().stopRefrish();
                        getView().showErr();
                        getView().customerList(null);
                    }

                    @Override
                    public void onComplete() {
                        getView().stopRefrish();
                    }

                    @Override
                    public void onBefore() {
                    }
                });
    }

    /**
     * Handles two reply layouts, one after the other, inside a single onSuccess.
     */
    public void getNewCustomerList230(int uid, String str) {
        if (!isViewAttached()) return;
        String url = UrlConfig.getNewCustomerList230 + "uid=" + uid + str;
        LoggerUtil.i("新接口  用来筛选客户:" + url);
        DataModel.request("io.dcloud.UNI3203B04.model.CustomerListModel")
                .url(url)
                .execute(new BaseCallback<String>() {
                    @Override
                    public void onSuccess(String ret_value) {
                        // The reply is parsed twice. The first block expects retvalue to be an
                        // object in getCustomerList's layout, and the second expects an array of
                        // groups that carry "users". Whichever layout fails to parse lands in its
                        // own catch block and only prints a stack trace, so the other block's
                        // result is the one that reaches the view. If neither layout parses, the
                        // view gets nothing at all.
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(ret_value);
                            String code = jsonObject.getString("code");

                            if (code.equals("200")) {
                                JSONObject retvalue = new JSONObject(jsonObject.getString("retvalue"));
                                List<ListCustomerBean.StarBean> starBeanList = new ArrayList<>();
                                // 星标
                                JSONArray star = new JSONArray(retvalue.getString("star"));
                                for (int i = 0; i < star.length(); i++) {
                                    JSONObject jsonObject1 = new JSONObject(star.get(i).toString());
                                    ListCustomerBean.StarBean starBean = new ListCustomerBean.StarBean(
                                            JsonParseUtil.getInt(jsonObject1,"id"),
                                            JsonParseUtil.getStr(jsonObject1,"name")
                                    );
                                    starBeanList.add(starBean);
                                }
                                // 所有
                                List<ListCustomerBean.AllBean> allBeanList = new ArrayList<>();

                                JSONArray sortUser_l = new JSONArray(retvalue.getString("sortUser"));
                                for (int i = 0; i < sortUser_l.length(); i++) {
                                    JSONObject sortUser = new JSONObject(sortUser_l.get(i).toString());
                                    JSONArray sortUser_list_l = new JSONArray(sortUser.getString("list"));

                                    for (int j = 0; j < sortUser_list_l.length(); j++) {
                                        JSONObject ltjsonObject = new JSONObject(sortUser_list_l.get(j).toString());
                                        ListCustomerBean.AllBean allBean = new ListCustomerBean.AllBean(
                                                JsonParseUtil.getInt(ltjsonObject,"id"),
                                                -1,// 第一接口的数据为1级数据 所有使用的亲属关系为-1
                                                JsonParseUtil.getStr(ltjsonObject,"name")
                                        );
                                        allBeanList.add(allBean);
                                    }
                                }
                                ListCustomerBean listCustomerBean = new ListCustomerBean(starBeanList, allBeanList);
                                getView().customerList(listCustomerBean);
                            } else {
                                ToastUtils.show(getView().getContext(), jsonObject.getString("errdes"));
                                // Returning here keeps the second block from toasting the same
                                // errdes a second time.
                                return;
                            }

                        } catch (JSONException e) {
                            // A JSONException falls through to the array-layout attempt below, and
                            // no error is reported.
                            e.printStackTrace();
                        }
                        try {
                            JSONObject jsBack = new JSONObject(ret_value);
                            if ("200".equals(jsBack.getString("code"))) {
                                // In this layout retvalue is an array of groups, each with a
                                // "users" array; nothing else from a group object is used.
                                JSONArray jsBackRet = new JSONArray(jsBack.getString("retvalue"));
                                // This layout carries no starred customers, so star stays empty.
                                List<ListCustomerBean.StarBean> star = new ArrayList<>();
                                List<ListCustomerBean.AllBean> allBeanList1 = new ArrayList<>();
                                List<ListCustomerBean.AllBean> allBeanList3 = new ArrayList<>();
                                for (int i = 0; i < jsBackRet.length(); i++) {
                                    JSONObject temp = new JSONObject(jsBackRet.get(i).toString());
                                    JSONArray users = new JSONArray(temp.getString("users"));
                                    for (int j = 0; j < users.length(); j++) {
                                        JSONObject usersSon = new JSONObject(users.get(j).toString());
                                        // Takes the user name's first character, upper-cased,
                                        // converts it to pinyin, then converts the first character
                                        // of that result again, leaving a single character. For
                                        // example, a Chinese first character whose pinyin is ZHANG
                                        // gives "Z", "alice" gives "A", and a name starting with
                                        // "3" gives "3". The name must not be empty, since
                                        // charAt(0) is read.
                                        String firstPinyin = Pinyin.toPinyin(Pinyin.toPinyin(JsonUtil.getStr
                                                (usersSon, "user").toUpperCase().charAt(0)).charAt(0));
                                        String pat = "[^A-Z]";
                                        Pattern pt = Pattern.compile(pat);
                                        Matcher ma = pt.matcher(firstPinyin);
                                        // Removes every character outside A–Z, so "3" becomes ""
                                        // while "Z" stays.
                                        firstPinyin = ma.replaceAll("").trim();
                                        ListCustomerBean.AllBean bean = new ListCustomerBean.AllBean(
                                                JsonParseUtil.getInt(usersSon,"uid"),
                                                JsonParseUtil.getInt(usersSon,"id"),
                                                JsonParseUtil.getStr(usersSon,"user")
                                        );
                                        // Names with a letter initial go to allBeanList1, and all
                                        // others, such as digits or symbols, go to allBeanList3.
                                        // allBeanList3 is appended after sorting, so those names
                                        // end up at the bottom.
                                        if (firstPinyin.length() > 0)
                                            allBeanList1.add(bean);
                                        else
                                            allBeanList3.add(bean);
                                    }
                                }

                                // Both sorts compare only the pinyin of each name's first
                                // character, using a Chinese collator, so ZHANG sorts before ZHAO.
                                // Collections.sort is stable, so names with the same first
                                // syllable keep the order the server sent them in.
                                Collections.sort(allBeanList1, new Comparator<ListCustomerBean.AllBean>() {
                                    @Override
                                    public int compare(ListCustomerBean.AllBean o1, ListCustomerBean.AllBean o2) {
                                        String p1 = Pinyin.toPinyin(o1.getName().charAt(0));
                                        String p2 = Pinyin.toPinyin(o2.getName().charAt(0));
                                        return Collator.getInstance(Locale.CHINESE).compare(p1, p2);
                                    }

                                });
                                Collections.sort(allBeanList3, new Comparator<ListCustomerBean.AllBean>() {
                                    @Override
                                    public int compare(ListCustomerBean.AllBean o1, ListCustomerBean.AllBean o2) {
                                        String p1 = Pinyin.toPinyin(o1.getName().charAt(0));
                                        String p2 = Pinyin.toPinyin(o2.getName().charAt(0));
                                        return Collator.getInstance(Locale.CHINESE).compare(p1, p2);
                                    }
                                });
                                // The result holds the letter-initial names first, then the rest,
                                // with each part sorted.
                                allBeanList1.addAll(allBeanList3);
                                ListCustomerBean bean = new ListCustomerBean(star, allBeanList1);
                                getView().customerList(bean);
                            } else {
                                // This overload of show takes no context, unlike the toast call in
                                // the first block.
                                ToastUtils.show(jsBack.getString("errdes"));
                            }
                        } catch (JSONException e) {
                            // A parse failure here only prints the trace, and the view is not
                            // told.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // All three methods handle a transport failure the same way: refresh
                        // stops, an error shows, and customerList receives null.
                        getView().stopRefrish();
                        getView().showErr();
                        getView().customerList(null);
                    }

                    @Override
                    public void onComplete() {
                        getView().stopRefrish();
                    }

                    @Override
                    public void onBefore() {
                    }
                });
    }
}
