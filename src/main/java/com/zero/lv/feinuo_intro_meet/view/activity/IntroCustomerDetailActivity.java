/*
 * Shows the details of one customer. onCreate inflates the layout, binds the views, sets the title
 * and, when the intent carries a nonzero "cid", creates a presenter and asks it for that record.
 * The presenter answers through the ICustomerDetailView callbacks: setSuc fills name, phone,
 * source and headcount, and setError shows a toast. The call icon reads the number back from the
 * phone view, so it dials whatever that view currently shows.
 */
package com.zero.lv.feinuo_intro_meet.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zero.lv.feinuo_intro_meet.R;
import com.zero.lv.feinuo_intro_meet.adapter.beans.IntroCustomerDetailBean;
import com.zero.lv.feinuo_intro_meet.i_view.ICustomerDetailView;
import com.zero.lv.feinuo_intro_meet.presenter.IntroCustomerDetailPresenter;
import com.zero.lv.feinuo_intro_meet.utils.ToastUtils;
import com.zero.lv.feinuo_intro_meet.view.BaseActivity;

/**
 * 介绍的客户详情
 */
public class IntroCustomerDetailActivity extends BaseActivity implements ICustomerDetailView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_name_txt)
    TextView tvNameTxt;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.tv_phone_txt)
    TextView tvPhoneTxt;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_people_sum_txt)
    TextView tvPeopleSumTxt;
    @BindView(R.id.tv_people_sum)
    TextView tvPeopleSum;
    @BindView(R.id.rl_people_sum)
    RelativeLayout rlPeopleSum;
    @BindView(R.id.i_customer_from)
    TextView iCustomerFrom;
    @BindView(R.id.tv_customer_from)
    TextView tvCustomerFrom;
    @BindView(R.id.rl_customer_from)
    RelativeLayout rlCustomerFrom;
    @BindView(R.id.iv_call)
    ImageView ivCall;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Holds the result of ButterKnife.bind so onDestroy can release the view references.
     */
    private Unbinder bind;
    /**
     * Stays null when no cid was passed. In that case no request is made and the views keep their
     * layout text.
     */
    private IntroCustomerDetailPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i_act_customer_detail);
        bind = ButterKnife.bind(this);

        tvTitle.setText(getResources().getString(R.string.i_customer_detail));

        // Zero is both the default for a missing extra and the "no customer" value, so an intent
        // with cid 0 behaves the same as one without it.
        int anInt = getIntent().getIntExtra("cid", 0);
        if(anInt != 0){
            mPresenter = new IntroCustomerDetailPresenter(this);
            mPresenter.getMeet(anInt);
        }
    }

    /**
     * A single handler serves both bound views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.iv_call})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.iv_call) {
            doCall();
        }
    }

    /**
     * 打开拨号界面并填入电话号码
     **/
    private void doCall() {
        String phone = tvPhone.getText().toString().trim();
        // ACTION_DIAL only opens the dialer with the number filled in. The user still places the
        // call, so no call permission is involved.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bind is null only if onCreate stopped before the bind call.
        if (bind != null) {
            bind.unbind();
        }
    }

    @Override
    public void setSuc(IntroCustomerDetailBean bean) {
        tvPhone.setText(bean.getPhone());
        tvName.setText(bean.getNickName());
        // The source is shown as the group name and the name joined by a hyphen, for example
        // "Sales" and "Spring" give "Sales-Spring".
        tvCustomerFrom.setText(bean.getGrpName() + "-" + bean.getName());
        // Prefixing "" turns the int into text, so the CharSequence overload of setText is used.
        // Passing the int directly would be treated as a string resource id.
        tvPeopleSum.setText("" + bean.getNum());
    }

    @Override
    public void setError(String error) {
        ToastUtils.showToast(error);
    }
}
