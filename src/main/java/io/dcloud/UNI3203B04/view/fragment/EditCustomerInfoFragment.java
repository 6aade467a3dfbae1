/*
 * Shows one tab of a customer's tag editor, with the tags already assigned and those still
 * available under one top-level tag, each in a four-column grid. The top-level tag id and the
 * customer id travel in the arguments bundle and are read back in initAllMembersView. initView
 * then asks AddStatePresenter for the state, which arrives in showAddState. Tapping a tag posts an
 * add or delete event on EventBus, moves the tag between the bean's two lists, and refreshes both
 * adapters.
 */
package io.dcloud.UNI3203B04.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.AddedAdapter;
import io.dcloud.UNI3203B04.adapter.NoAddedAdapter;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.AddStateBean;
import io.dcloud.UNI3203B04.iView.AddStateIView;
import io.dcloud.UNI3203B04.presenter.AddStatePresenter;
import io.dcloud.UNI3203B04.view.event.AddMarkEvent;
import io.dcloud.UNI3203B04.view.event.DeleteMarkEvent;
import io.dcloud.UNI3203B04.view.fragment.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 编辑客户信息-某个标签页
 */
@SuppressLint("ValidFragment")
public class EditCustomerInfoFragment extends BaseFragment implements AddStateIView {
    @Override
    public int getContentViewId() {
        return R.layout.fragment_edit_customer_info;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // The ids are read from arguments, which the framework restores when it recreates the
        // fragment through the no-argument constructor.
        oneMarkId = getArguments().getInt("oneMarkId");
        customerId = getArguments().getInt("customerId");
    }

    private AddStatePresenter addStatePresenter;          //添加状态的Presenter
    private RecyclerView rvAdded;                         //已被添加的recyclerView
    private RecyclerView rvNoAdded;                       //未被添加的recyclerView
    private AddedAdapter addedAdapter;                    //已被添加的适配器
    private NoAddedAdapter noAddedAdapter;                //未添加的适配器
    private int oneMarkId;                                //一级标签的id
    private int customerId;                               //客户id

    /**
     * Used by the framework to recreate the fragment; the ids then come back from the saved
     * arguments.
     */
    public EditCustomerInfoFragment() {
    }

    /**
     * Stores the ids in arguments rather than fields so that they survive recreation.
     */
    @SuppressLint("ValidFragment")
    public EditCustomerInfoFragment(int oneMarkId, int customerId) {
        Bundle bundle = new Bundle();
        bundle.putInt("oneMarkId", oneMarkId);
        bundle.putInt("customerId", customerId);
        setArguments(bundle);
    }

    @Override
    protected void initView(View view) {
        rvAdded = (RecyclerView) view.findViewById(R.id.rvAdded);
        rvNoAdded = (RecyclerView) view.findViewById(R.id.rvNoAdded);

        // The view is attached before the request so that the presenter can deliver its result to
        // showAddState.
        addStatePresenter = new AddStatePresenter();
        addStatePresenter.attachView(this);
        addStatePresenter.getAddState(oneMarkId,customerId);
    }

    /**
     * 显示添加状态
     */
    @Override
    public void showAddState(final AddStateBean.RetvalueBean bean) {
        //noAdded
        GridLayoutManager noAddedManager = new GridLayoutManager(getActivity(),4);

        rvNoAdded.setLayoutManager(noAddedManager);

        // Each adapter is given one of the bean's own lists, so the click handlers edit those
        // lists directly and then only call notifyDataSetChanged.
        noAddedAdapter = new NoAddedAdapter(getActivity(),bean.getUnselected());

        rvNoAdded.setAdapter(noAddedAdapter);

        noAddedAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Posts the tag id first, then copies the tapped item's id and label into a new
                // selected entry, which is appended to the end of the added grid.
                EventBus.getDefault().post(new AddMarkEvent(bean.getUnselected().get(position).getId()));

                AddStateBean.RetvalueBean.SelectBean selectBean = new
                        AddStateBean.RetvalueBean.SelectBean(bean.getUnselected().get(position).getId(),bean.getUnselected().get(position).getLabel());

                bean.getSelect().add(selectBean);


                // addedAdapter is assigned further down in this method, but clicks arrive only
                // after the method returns, so it is set by then.
                addedAdapter.notifyDataSetChanged();

                // The tapped item is read before this removal, because removing it shifts later
                // positions down by one.
                bean.getUnselected().remove(bean.getUnselected().get(position));

                noAddedAdapter.notifyDataSetChanged();

            }
        });

        //added
        GridLayoutManager addedManager = new GridLayoutManager(getActivity(),4);

        rvAdded.setLayoutManager(addedManager);

        addedAdapter = new AddedAdapter(getActivity(),bean.getSelect());

        rvAdded.setAdapter(addedAdapter);

        addedAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Mirrors the other handler: it posts a delete event, appends the tag to the end
                // of the unselected list, and then removes it from the selected one.
                EventBus.getDefault().post(new DeleteMarkEvent(bean.getSelect().get(position).getId()));

                AddStateBean.RetvalueBean.UnselectedBean unselectedBean = new
                        AddStateBean.RetvalueBean.UnselectedBean(bean.getSelect().get(position).getId(),bean.getSelect().get(position).getLabel());

                bean.getUnselected().add(unselectedBean);
                noAddedAdapter.notifyDataSetChanged();

                bean.getSelect().remove(bean.getSelect().get(position));
                addedAdapter.notifyDataSetChanged();

            }
        });
    }
}
