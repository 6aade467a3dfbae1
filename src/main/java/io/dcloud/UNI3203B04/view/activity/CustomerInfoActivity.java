/*
 * Shows and edits one customer's details: home address, ID number, remark, tag list and a
 * visibility switch. onCreate reads customerId and keyId from the intent. initViews then finds the
 * views, creates two presenters that report back through this activity's view interfaces, and
 * requests the customer's data. showCustomerInfo fills the screen from the loaded bean and keeps
 * it in a field that later click handlers read. ID, remark and switch edits go through the update
 * presenter. The ID and remark success callbacks reload the data, while the address callback only
 * rewrites its text. Remark and tag edits open other screens, and the data is reloaded when they
 * return with the callback request code.
 */
package io.dcloud.UNI3203B04.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.CustomerInfoAdapter;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.CustomerInfoBean;
import io.dcloud.UNI3203B04.iView.CustomerInfoIView;
import io.dcloud.UNI3203B04.iView.UpdateCustomerInfoIView;
import io.dcloud.UNI3203B04.presenter.CustomerInfoPresenter;
import io.dcloud.UNI3203B04.presenter.UpdateCustomerInfoPresenter;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.utils.RegexConstants;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;
import io.dcloud.UNI3203B04.view.event.TripInfoEvent;
import io.dcloud.UNI3203B04.view.widget.BaseDialog;
import io.dcloud.UNI3203B04.view.widget.MyLengthFilter;

import org.greenrobot.eventbus.EventBus;

/**
 * 客户信息
 */
public class CustomerInfoActivity extends BaseActivity implements CustomerInfoIView, UpdateCustomerInfoIView, View.OnClickListener {
    /**
     * Rows for each editable field, plus the no-network panel that showCustomerInfo swaps with
     * llHaveInternet.
     */
    private RelativeLayout rlAddress, rlIDNumber, rlRemark, rlAddMark, rlNoInternet;
    private SmartRefreshLayout rlRefresh;
    private LinearLayout llHaveInternet;
    private RecyclerView recyclerView;
    private View viewBack;
    private TextView actionbarTitle, tvAddress, tvIDNumber, tvRemark;
    /**
     * Loads the customer's data. Its results come back through the CustomerInfoIView methods, such
     * as showCustomerInfo.
     */
    private CustomerInfoPresenter customerInfoPresenter;
    private CustomerInfoAdapter adapter;
    /**
     * Sends the edits. Its results come back through the UpdateCustomerInfoIView methods:
     * showIDResult, showNote, showCustomerAddress, showHideOrShow and showErrHideOrShow.
     */
    private UpdateCustomerInfoPresenter updateCustomerInfoPresenter;
    /**
     * Both default to -1 when the intent lacks the extra. customerId goes with every request, and
     * keyId is only passed on in the TripInfoEvent.
     */
    private int customerId, keyId;
    /**
     * The ID and remark dialogs share this field, so the success callbacks dismiss whichever
     * dialog was shown last.
     */
    private BaseDialog baseDialog;
    /**
     * The last loaded customer data. It is null before the first load finishes, and also when a
     * load returns nothing.
     */
    private CustomerInfoBean.RetvalueBean bean;
    /**
     * Set while showCustomerInfo puts the loaded state on the switch, so the change listener
     * sends no toggle request for it.
     */
    private boolean isFirstTime;
    private Switch mSwcInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_info);
        customerId = getIntent().getIntExtra("customerId", -1);
        keyId=getIntent().getIntExtra("keyId",-1);
        initViews();
    }

    private void initViews() {
        viewBack = findViewById(R.id.view_back_icon);
        viewBack.setOnClickListener(this);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarTitle.setText("客户信息");
        rlAddress = findViewById(R.id.rlAddress);
        tvAddress = findViewById(R.id.tvAddress);
        rlIDNumber = findViewById(R.id.rlIDNumber);
        tvIDNumber = findViewById(R.id.tvIDNumber);
        recyclerView = findViewById(R.id.recyclerView);
        rlRemark = findViewById(R.id.rlRemark);
        tvRemark = findViewById(R.id.tvRemark);
        rlAddMark = findViewById(R.id.rlAddMark);
        rlRefresh = findViewById(R.id.rlRefresh);
        llHaveInternet = findViewById(R.id.llHaveInternet);
        rlNoInternet = findViewById(R.id.rlNoInternet);
        mSwcInfo = findViewById(R.id.switch_info);

        // The view is attached before the first load is requested.
        customerInfoPresenter = new CustomerInfoPresenter();
        customerInfoPresenter.attachView(this);
        customerInfoPresenter.getCustomerInfoPresenter(customerId);

        updateCustomerInfoPresenter = new UpdateCustomerInfoPresenter();
        updateCustomerInfoPresenter.attachView(this);

        setListeners();
        initRefresh();
    }

    private void initRefresh() {
        rlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads the same customer. Ending the refresh animation is left
                // to stopRefresh.
                customerInfoPresenter.getCustomerInfoPresenter(customerId);
            }
        });
    }

    private void setListeners() {
        rlAddress.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                showAddress();
            }
        });

        rlIDNumber.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                showIdNumberPopup();
            }
        });

        rlRemark.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //跳转的界面区分标记
                Intent intent = new Intent(CustomerInfoActivity.this, RemarksActivity.class);
                // RemarksActivity receives the page marker, the customer id and the current note.
                // A null note is sent as "".
                intent.putExtra("page", "客户信息");
                intent.putExtra("customerId", customerId);
                if (bean.getNote() == null) {
                    intent.putExtra("client_remarks", "");
                } else {
                    intent.putExtra("client_remarks", bean.getNote());
                }
                // When that screen returns, onActivityResult reloads the customer because the
                // request code matches callback.
                startActivityForResult(intent, callback);
            }
        });

        //添加标签
        rlAddMark.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                try {
                    Intent intent = new Intent(CustomerInfoActivity.this, EditInfoActivity.class);
                    // This add-tag path sends an empty name and select "0". A tap on an existing
                    // tag sends that tag's name and the bean's select value instead.
                    intent.putExtra("name", "");
                    intent.putExtra("customerId", customerId);
                    intent.putExtra("select", "0");
                    startActivityForResult(intent, callback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        //客户信息是否可见
        mSwcInfo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // CompoundButton calls this for programmatic changes too, so the setChecked in
                // showCustomerInfo lands here with isFirstTime set.
                if (isFirstTime) {
                    return;
                }
                // The switch stays disabled until showHideOrShow or showErrHideOrShow re-enables
                // it, so no second request is sent while one is pending. The request carries only
                // customerId, not isChecked.
                mSwcInfo.setEnabled(false);
                updateCustomerInfoPresenter.hideOrShowCustomerInfo(customerId);

            }
        });
    }

    /**
     * 原生dialog,备注
     */
    public void showRemarkPopup() {
        // The dialog is stored in baseDialog so that showNote can dismiss it after a successful
        // save.
        baseDialog = new BaseDialog.Builder(this, R.style.dialog_scale_anim)
                .setContentView(R.layout.dialog_remark)
                .setWidthAndHeight(300, 250)
                .addDefaultAnimation()
                .show();

        final EditText etRemark = (EditText) baseDialog.getView(R.id.etRemark);
        // Mutils supplies two input filters, and MyLengthFilter caps the remark at 200.
        etRemark.setFilters(new InputFilter[]{Mutils.inputFileter(), Mutils.EmojiFilter(), new MyLengthFilter(200)});
        baseDialog.setOnClickListener(R.id.tv_cancel, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                baseDialog.dismiss();
            }
        });

        baseDialog.setOnClickListener(R.id.tv_ok, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Input that is empty or only blanks gets the "please enter a remark" toast.
                // Otherwise the trimmed text is sent, and the dialog stays open until showNote
                // dismisses it.
                if (etRemark.getText().toString().trim().equals("")) {
                    ToastUtils.show(CustomerInfoActivity.this, "请输入备注");
                } else {
                    updateCustomerInfoPresenter.updateRemark(customerId, etRemark.getText().toString().trim());
                }
            }
        });
    }


    /**
     * 城市选择器 address
     */
    private void showAddress() {
        // The picker hands back province, city and district beans. Both their ids and names go to
        // the presenter, and showCustomerAddress later shows the names.
        final JDCityPicker cityPicker = new JDCityPicker();
        cityPicker.init(this);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                updateCustomerInfoPresenter.updateCustomerAddress(customerId, province.getId(), city.getId(), district.getId(), province.getName(), city.getName(), district.getName());
            }

            // Cancelling leaves the address and the screen as they were.
            @Override
            public void onCancel() {

            }
        });
        cityPicker.showCityPicker();
    }

    /**
     * dialog 弹出框，ID number
     */
    private void showIdNumberPopup() {
        baseDialog = new BaseDialog.Builder(this, R.style.dialog_scale_anim)
                .setContentView(R.layout.dialog_id_number)
                .setWidthAndHeight(240, 158)
                .addDefaultAnimation()
                .show();

        final EditText etIdNumber = (EditText) baseDialog.getView(R.id.etIdNumber);
        // The soft keyboard opens on the field as soon as the dialog shows.
        Mutils.showSoftInput(CustomerInfoActivity.this, etIdNumber);

        baseDialog.setOnClickListener(R.id.tv_cancel, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                baseDialog.dismiss();
            }
        });

        baseDialog.setOnClickListener(R.id.tv_ok, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The trimmed input is checked in order. An empty string gets the "must not be
                // empty" toast, and a value that fails RegexConstants.idCardIsOk gets the "enter a
                // correct ID number" toast. Only a passing value is sent, and the dialog stays
                // open until showIDResult dismisses it.
                String id = etIdNumber.getText().toString().trim();
                if (id.equals("")) {
                    ToastUtils.show(CustomerInfoActivity.this, "身份证号码不得为空");
                } else if (!RegexConstants.idCardIsOk(id)) {
                    ToastUtils.show(CustomerInfoActivity.this, "请输入正确的身份证号码");
                } else {
                    updateCustomerInfoPresenter.updateCustomerID(customerId, etIdNumber.getText().toString().trim());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_back_icon:
                CustomerInfoActivity.this.finish();
                break;
        }
    }

    @Override
    public void showIDResult() {
        // This dismisses the dialog kept in baseDialog, then reloads the customer so the shown ID
        // matches the saved one.
        baseDialog.dismiss();
        ToastUtils.show(CustomerInfoActivity.this, "身份证号码修改成功");
        customerInfoPresenter.getCustomerInfoPresenter(customerId);
        //保证行程信息和客户信息能够同步进行更新
        EventBus.getDefault().post(new TripInfoEvent(keyId));
    }

    @Override
    public void showNote() {
        baseDialog.dismiss();
        ToastUtils.show(CustomerInfoActivity.this, "备注修改成功");
        customerInfoPresenter.getCustomerInfoPresenter(customerId);
    }

    @Override
    public void showCustomerAddress(String province, String city, String district) {
        // Nothing is reloaded here. The three names are joined with no separator, so province A,
        // city B and district C show as "ABC".
        ToastUtils.show(CustomerInfoActivity.this, "居住地修改成功");
        tvAddress.setText(province + city + district);
    }

    @Override
    public void showType() {
    }

    @Override
    public void showHideOrShow() {
        // The switch keeps the state the user chose; it only needs re-enabling.
        ToastUtils.showToast("修改成功！");
        mSwcInfo.setEnabled(true);
    }

    @Override
    public void showErrHideOrShow() {
        // The switch is re-enabled on failure too. Its checked state is put back to the server state.
        isFirstTime = true;
        // Flipping the current state undoes the user's toggle. The isFirstTime guard keeps the
        // listener from sending a second request for this undo.
        mSwcInfo.setChecked(!mSwcInfo.isChecked());
        isFirstTime = false;
        mSwcInfo.setEnabled(true);
    }

    @Override
    public void showCustomerInfo(CustomerInfoBean.RetvalueBean bean) {
        // The field is set even when the bean is null, so handlers that read it see the latest
        // load.
        this.bean = bean;
        // A null bean is treated as a failed load: the content is hidden and the no-network panel
        // is shown.
        if (bean == null) {
            llHaveInternet.setVisibility(View.GONE);
            rlNoInternet.setVisibility(View.VISIBLE);
        } else {
            llHaveInternet.setVisibility(View.VISIBLE);
            rlNoInternet.setVisibility(View.GONE);
            //可见性
            //开关状态只有开关实质性发生变化时候，才需要提交
            isFirstTime = true;
            // Any nonzero power value checks the switch, so 0 gives off and 1 gives on.
            mSwcInfo.setChecked(bean.getPower() != 0);
            isFirstTime = false;
            //省市区
            if (bean.getAddress() == null || bean.getAddress().equals("")) {
                tvAddress.setText("暂无居住地信息");
            } else {
                tvAddress.setText(bean.getAddress());
            }
            //ID number
            if (bean.getIdentity() == null || bean.getIdentity().equals("")) {
                tvIDNumber.setHint("暂无身份证信息");
                tvIDNumber.setHintTextColor(getResources().getColor(R.color.color_6d));
            } else {
                tvIDNumber.setText(bean.getIdentity());
            }
            //备注信息
            if (bean.getNote() == null || bean.getNote().equals("")) {
                tvRemark.setText("暂无备注");
            } else {
                tvRemark.setText(bean.getNote());
            }
            //标签
            if (bean.getLable().size() == 0) {
                rlAddMark.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                rlAddMark.setVisibility(View.GONE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setNestedScrollingEnabled(false);
                adapter = new CustomerInfoAdapter(this, bean);
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(CustomerInfoActivity.this, EditInfoActivity.class);
                        // position indexes bean.getLable(), the same list the adapter was built
                        // from. bean here is the method parameter, captured by the listener.
                        intent.putExtra("name", bean.getLable().get(position).getClassX());
                        intent.putExtra("customerId", customerId);
                        intent.putExtra("select", bean.getSelect());
                        startActivityForResult(intent, callback);
                    }
                });
            }

        }
    }

    @Override
    public void stopRefresh() {
        // Ends the pull-to-refresh animation.
        rlRefresh.finishRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with this request code triggers a reload, whatever the resultCode, so a
        // cancelled remark or tag screen reloads too.
        if (requestCode == callback) {
            customerInfoPresenter.getCustomerInfoPresenter(customerId);
        }
    }

    /**
     * The request code used by both the remark screen and the tag screen.
     */
    public static final int callback = 1;
}
