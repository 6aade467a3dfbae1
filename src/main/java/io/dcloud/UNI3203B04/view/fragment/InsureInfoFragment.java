package io.dcloud.UNI3203B04.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.InsureInfoAdapter;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.InsuranceListBean;
import io.dcloud.UNI3203B04.iView.InsuranceListIView;
import io.dcloud.UNI3203B04.presenter.GetCustomerProjectPresenter;
import io.dcloud.UNI3203B04.presenter.InsuranceListPresenter;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.activity.InsureInfoDetailActivity;
import io.dcloud.UNI3203B04.view.fragment.base.BaseFragment;

import java.util.List;

/**
 * Lists insurance records for one registration. The constructor keeps the ids in the fragment
 * arguments, where a fragment the system builds again finds them.
 */
@SuppressLint("ValidFragment")
public class InsureInfoFragment extends BaseFragment implements InsuranceListIView {
    private RecyclerView recyclerView;
    private NestedScrollView rlNoWifi;

    private InsureInfoAdapter insureInfoAdapter;
    private InsuranceListPresenter insuranceListPresenter;
    private GetCustomerProjectPresenter customerProjectPresenter;
   /**
    * -1 means no id was given.
    */
   private   int baoMingId=-1;

   private   int customerId=-1;
    public InsureInfoFragment() {
    }

    @SuppressLint("ValidFragment")
    public InsureInfoFragment(int baoMingId, int customerId) {
        Bundle bundle = new Bundle();
        bundle.putInt("baoMingId", baoMingId);
        bundle.putInt("customerId", customerId);
        setArguments(bundle);
    }
    @Override
    protected void initView(View view) {
        recyclerView=view.findViewById(R.id.recyclerView);
        rlNoWifi=view.findViewById(R.id.rlNoWifi);
        insuranceListPresenter = new InsuranceListPresenter();
        insuranceListPresenter.attachView(this);
       // Only baoMingId is sent, and the result arrives in showInsuranceList.
       insuranceListPresenter.getinsuranceList(baoMingId);
    }


    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        baoMingId = getArguments().getInt("baoMingId", -1);
        customerId = getArguments().getInt("customerId", -1);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_insurancel_info;
    }

    @Override
    public void showInsuranceList(final List<InsuranceListBean.RetvalueBean> list) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        insureInfoAdapter = new InsureInfoAdapter(getActivity(),list);
        recyclerView.setAdapter(insureInfoAdapter);
        insureInfoAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Opens details only while online, passing the clicked item's insurance id.
                // Offline taps show a toast instead.
                if (Mutils.isNetworkAvailable()) {
                    Intent intent = new Intent(getActivity(), InsureInfoDetailActivity.class);
                    intent.putExtra("id",list.get(position).getFthinsurance().getId());
                    startActivity(intent);
                }else {
                    ToastUtils.showToast("请检查您的网络设置");
                }
            }
        });

    }
}
