/*
 * Shows and edits the visit details of the plan held in MyApplication.bean: the room count and,
 * through the adapter, the list of companions. onCreate picks the layout from the role stored
 * under "type" in SpUtil and from the plan's status. initData then fills the counters and the list
 * from that shared bean. Tapping the display row flips status, which setVis turns into either the
 * read-only row or the +/- editor. Saving sends the count through UpdateTripInfoPresenter with
 * request type 8, and companion edits made in ColleagueActivity come back through
 * onActivityResult.
 */
package io.dcloud.UNI3203B04.view.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.UNI3203B04.MyApplication;
import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.adapter.me.NewAccompanyAdapter;
import io.dcloud.UNI3203B04.bean.SubmitBean;
import io.dcloud.UNI3203B04.iView.UpdateTripInfoIView;
import io.dcloud.UNI3203B04.presenter.UpdateTripInfoPresenter;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.activity.ColleagueActivity;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

public class New2VisitingSituationActivity extends BaseActivity implements View.OnClickListener, UpdateTripInfoIView {

    private View view_back_icon;
    private TextView actionbar_title;
    private LinearLayout llDisplay;//不可编辑
    private TextView oneCount;//个数
    private LinearLayout llEdit;//可编辑
    private TextView tvReduce;//减少
    private TextView tvCount;//数量
    private TextView tvAdd;//增加
    private TextView tvSave;//保存
    private TextView tvCount1;//到访人数
    private LinearLayout llAddCaptain;//添加队友
    private RecyclerView recyclerView;

    /**
     * Working room count behind tvCount. initData seeds it from the plan's home_num, and only the
     * +/- buttons change it, never below 0.
     */
    private int roomCount;
    /**
     * True while the editor row is shown instead of the read-only row; setVis and
     * showTripInfoResult keep the two panels matching it.
     */
    private boolean status;//是否打开编辑框

    private UpdateTripInfoPresenter updateTripInfoPresenter;

    private NewAccompanyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new2_visiting_situation);
        initViews();
        initListeners();
        // Every read of the plan is guarded here because MyApplication.bean is static and is set
        // to null on logout; without a plan the role checks and the list setup are skipped.
        if (MyApplication.bean != null) {
            //判断是否为队长身份
            int type = SpUtil.getInstance(this).getInt("type", -1);
            if (type == 0) {//队长
                tvCount1.setVisibility(View.GONE);
                // For a captain, statuses 2 and 3 show the add-companion row and 0 and 1 hide it;
                // any other status leaves the layout's default visibility.
                if (MyApplication.bean.getStatus() == 2 || MyApplication.bean.getStatus() == 3) {
                    llAddCaptain.setVisibility(View.VISIBLE);
                } else if (MyApplication.bean.getStatus() == 0 || MyApplication.bean.getStatus() == 1) {
                    llAddCaptain.setVisibility(View.GONE);
                }
            } else {//队友
                // For a teammate, the add row keeps its layout default here, and its click handler
                // applies the capacity check.
                tvCount1.setVisibility(View.VISIBLE);
            }
            initData(); // only a stored plan can be shown; without one the screen opens empty
        }
        updateTripInfoPresenter = new UpdateTripInfoPresenter();
        updateTripInfoPresenter.attachView(this);
    }

    private void initViews() {
        view_back_icon = findViewById(R.id.view_back_icon);
        view_back_icon.setOnClickListener(this);
        actionbar_title = findViewById(R.id.actionbar_title);
        actionbar_title.setText("到访情况");
        llDisplay = findViewById(R.id.llDisplay);
        oneCount = findViewById(R.id.oneCount);
        llEdit = findViewById(R.id.llEdit);
        tvReduce = findViewById(R.id.tvReduce);
        tvCount = findViewById(R.id.tvCount);
        tvAdd = findViewById(R.id.tvAdd);
        tvSave = findViewById(R.id.tvSave);
        tvCount1 = findViewById(R.id.tvCount1);
        llAddCaptain = findViewById(R.id.llAddCaptain);
        recyclerView = findViewById(R.id.recyclerView);
    }

    private void initListeners() {
        llDisplay.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (status) {
                    status = false;
                } else {
                    status = true;
                }
                setVis();
            }
        });
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No upper limit is applied; the count only has to parse as an int when it is
                // saved.
                roomCount = roomCount + 1;
                tvCount.setText(roomCount + "");
            }
        });
        tvReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keeps the count at 0 or above; pressing minus at 0 just rewrites "0".
                if (roomCount == 0) {
                    tvCount.setText("0");
                } else {
                    roomCount = roomCount - 1;
                    tvCount.setText(roomCount + "");
                }
            }
        });
        tvSave.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (Mutils.isNetworkAvailable()) {
                    // The request body is the plan passed in the launching Intent under "bean",
                    // not the shared MyApplication.bean; only home_num is overwritten before
                    // sending.
                    SubmitBean bean = copy();
                    // Reads the displayed text rather than roomCount; the +/- handlers update both
                    // together, so they hold the same number.
                    bean.setHome_num(Integer.parseInt(tvCount.getText().toString()));
                    // Type 8 tags this request; showTripInfoResult acts only when the same 8 comes
                    // back.
                    updateTripInfoPresenter.updateVisitingSituation(bean, 8);
                } else {
                    ToastUtils.showToast("请检查您的网络设置");
                }
            }
        });
        llAddCaptain.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (MyApplication.bean == null) {
                    return;
                }
                //判断是否为队长身份
                int type = SpUtil.getInstance(New2VisitingSituationActivity.this).getInt("type", -1);
                // A captain can always open the colleague picker in add mode (flag 1), with the
                // current companion count passed as "size".
                if (type == 0) {//队长 可以加人
                    Intent intent = new Intent(New2VisitingSituationActivity.this, ColleagueActivity.class);
                    intent.putExtra("flag", 1);
                    intent.putExtra("bean", MyApplication.bean);
                    intent.putExtra("size", MyApplication.bean.getRy_json().size());
                    startActivityForResult(intent, 100);
                } else {//队员 人数未满时才能加人
                    // Capacity is the listed companions plus the user, compared with df_num. For
                    // example, 3 entries in ry_json and df_num 4 give 3 + 1 == 4, so adding is
                    // refused.
                    if (MyApplication.bean.getRy_json().size() + 1 == MyApplication.bean.getDf_num()) {
                        ToastUtils.showToast("到访人员人数已满");
                    } else {
                        Intent intent = new Intent(New2VisitingSituationActivity.this, ColleagueActivity.class);
                        intent.putExtra("flag", 1);
                        intent.putExtra("bean", MyApplication.bean);
                        intent.putExtra("size", MyApplication.bean.getRy_json().size());
                        startActivityForResult(intent, 100);
                    }
                }
            }
        });
    }

    private void setVis() {
        if (status) {
            llDisplay.setVisibility(View.GONE);
            llEdit.setVisibility(View.VISIBLE);
        } else {
            llDisplay.setVisibility(View.VISIBLE);
            llEdit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.view_back_icon) {
            finish();
        }
    }

    private void initData() {
        // Counter text is companions plus one over the allowed total; for example, 2 companions
        // and df_num 5 give "(3/5)".
        tvCount1.setText("(" + (MyApplication.bean.getRy_json().size() + 1) + "/" + MyApplication.bean.getDf_num() + ")");
        oneCount.setText(MyApplication.bean.getHome_num() + "间");
        tvCount.setText(MyApplication.bean.getHome_num() + "");
        // Resets any unsaved +/- change to the stored value, which matters when this runs again
        // after ColleagueActivity returns.
        roomCount = MyApplication.bean.getHome_num();

        // A new layout manager and adapter are created on every call, so a reload replaces the
        // list instead of updating it in place.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new NewAccompanyAdapter(this);

        recyclerView.setAdapter(adapter);

        adapter.setOnChildClickListener(new BaseAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(View view, int position) {
                // Only a row's llEdit view reacts. It opens ColleagueActivity in edit mode (flag
                // 2) with that row's position, using the same request code 100 as adding.
                if (view.getId() == R.id.llEdit) {
                    Intent intent = new Intent(New2VisitingSituationActivity.this, ColleagueActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("flag", 2);
                    intent.putExtra("bean", MyApplication.bean);
                    intent.putExtra("size", MyApplication.bean.getRy_json().size());
                    startActivityForResult(intent, 100);
                }
            }
        });
    }

    private SubmitBean copy() {
        SubmitBean bean = (SubmitBean) getIntent().getSerializableExtra("bean");
        return bean;
    }

    /**
     * Copies the saved count into the shared plan, then returns to the read-only row showing the
     * new value, matching what setVis does when status is false.
     */
    @Override
    public void showTripInfoResult(int type) {
        if (type == 8) {
            MyApplication.bean.setHome_num(Integer.parseInt(tvCount.getText().toString()));
            ToastUtils.showToast("需要房间修改成功");
            status = false;
            llDisplay.setVisibility(View.VISIBLE);
            llEdit.setVisibility(View.GONE);
            oneCount.setText(MyApplication.bean.getHome_num() + "间");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 400 for request 100 triggers a reload; a cancelled picker or a standard
        // RESULT_OK leaves the list as it is.
        if (resultCode == 400) {
            if (requestCode == 100) {
                initData();
            }
        }
    }
}
