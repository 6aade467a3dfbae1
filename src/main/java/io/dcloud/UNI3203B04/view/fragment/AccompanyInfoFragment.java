/*
 * Shows the accompanying people in a vertical RecyclerView, with an add button that opens
 * ColleagueActivity. Both the add and edit paths read the shared MyApplication.bean and pass it in
 * the Intent. A "flag" extra tells ColleagueActivity which action to take: 1 for add, 2 for
 * editing the row at "position". The add button's visibility comes from the stored "type"
 * preference and the bean's status. onResume rebuilds the adapter each time, so the list is
 * rebound after returning from the other screen.
 */
package io.dcloud.UNI3203B04.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import io.dcloud.UNI3203B04.MyApplication;
import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.AccompanyInfoAdapter;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.activity.ColleagueActivity;
import io.dcloud.UNI3203B04.view.fragment.base.BaseFragment;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

public class AccompanyInfoFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private AccompanyInfoAdapter accompanyInfoAdapter;
    private RelativeLayout rlAdd;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_accompany_info;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(View view) {
        rlAdd = (RelativeLayout) view.findViewById(R.id.rlAdd);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // When the bean is null, the button keeps the visibility set in the layout.
        if (MyApplication.bean != null) {
            // The button is hidden only when type is 0 and status is not 1. A missing "type" key
            // reads as -1, so the button stays visible.
            if (SpUtil.getInstance(getActivity()).getInt("type", -1) == 0 && MyApplication.bean.getStatus() != 1) {
                rlAdd.setVisibility(View.GONE);
            } else {
                rlAdd.setVisibility(View.VISIBLE);
            }
        }


        rlAdd.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (MyApplication.bean != null) {
                    // The list size plus one is compared with the limit. For example, with Df_num
                    // 5 and four entries, 4+1 >= 5 shows the toast, so adding stops once the list
                    // holds Df_num-1 people.
                    if ((MyApplication.bean.getRy_json().size() + 1) >= MyApplication.bean.getDf_num()) {
                        ToastUtils.showToast("人数已达上限");
                    } else {
                        Intent intent = new Intent(getActivity(), ColleagueActivity.class);
                        intent.putExtra("flag", 1);
                        intent.putExtra("bean", MyApplication.bean);
                        // The current count goes with the Intent so ColleagueActivity can tell how
                        // many entries already exist.
                        intent.putExtra("size", MyApplication.bean.getRy_json().size());
                        startActivity(intent);
                    }
                }
            }
        });
        initAdapter();
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        //设置布局管理器
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        accompanyInfoAdapter = new AccompanyInfoAdapter(getActivity());
        //为mRecyclerView设置适配器
        recyclerView.setAdapter(accompanyInfoAdapter);


        accompanyInfoAdapter.setOnChildClickListener(new BaseAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.llEdit:
                        Intent intent = new Intent(getActivity(), ColleagueActivity.class);
                        // The position identifies which entry in the bean's list is being edited.
                        intent.putExtra("position", position);
                        intent.putExtra("flag", 2);
                        intent.putExtra("bean", MyApplication.bean);
                        intent.putExtra("size", MyApplication.bean.getRy_json().size());
                        startActivity(intent);
                        break;
                }

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // A new adapter and click listener are created on every resume. This replaces the ones
        // built in initView.
        initAdapter();
    }
}
