/*
 * Shows the message list in a RecyclerView and routes taps on items to other screens, while also
 * pushing unread and announcement counts to the app badge and to HomeRequestField. initView
 * attaches every presenter to this fragment, requests page 1 of messages and asks
 * BindingGTPresenter for three counts; the presenters answer through the view-interface callbacks
 * below. A type 1 message runs a two-step lookup: GetCustomerProjectPresenter returns a project,
 * its id is passed to CustomerInfoPresenter, and that result opens the customer detail screen.
 * Pull-to-refresh reloads page 1 and load-more asks the presenter for more.
 */
package io.dcloud.UNI3203B04.view.fragment.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhq.utils.app.BadgeUtil;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.adapter.message.MessageAdapter;
import io.dcloud.UNI3203B04.bean.CustomerProjectBean;
import io.dcloud.UNI3203B04.bean.MessageListBean;
import io.dcloud.UNI3203B04.bean.more.CustomerInfoBean;
import io.dcloud.UNI3203B04.iView.GetCustomerProjectIView;
import io.dcloud.UNI3203B04.iView.message.BindingGTIView;
import io.dcloud.UNI3203B04.iView.message.MessageListIView;
import io.dcloud.UNI3203B04.iView.more.CustomerInfoIView;
import io.dcloud.UNI3203B04.presenter.GetCustomerProjectPresenter;
import io.dcloud.UNI3203B04.presenter.message.BindingGTPresenter;
import io.dcloud.UNI3203B04.presenter.message.MessagePresenter;
import io.dcloud.UNI3203B04.presenter.more.CustomerInfoPresenter;
import io.dcloud.UNI3203B04.request.HomeRequestField;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.activity.me.New2CustomerDetailActivity;
import io.dcloud.UNI3203B04.view.activity.teamleader.TeamleaderActivity;
import io.dcloud.UNI3203B04.view.fragment.base.BaseFragment;

/**
 * 消息页面
 */
public class MessageFragment extends BaseFragment implements MessageListIView, View.OnClickListener, BindingGTIView, GetCustomerProjectIView, CustomerInfoIView {

    private RecyclerView rvMessage;

    private MessageAdapter messageAdapter;
    private BindingGTPresenter bindingGTPresenter;

    private TextView actionbarTitle;
    private View viewBack;
    private MessagePresenter messagePresenter;
    private SmartRefreshLayout rlRefresh;
    private GetCustomerProjectPresenter customerProjectPresenter;//获取projectKey
    private CustomerInfoPresenter customerInfoPresenter;

    @Override
    protected void initView(View view) {
        // The customer-info and customer-project presenters are attached before the message list
        // is requested, because taps on that list call into both of them.
        customerInfoPresenter = new CustomerInfoPresenter();
        customerInfoPresenter.attachView(this);
        rvMessage = view.findViewById(R.id.rvMessage);
        rlRefresh = view.findViewById(R.id.rlRefresh);

        customerProjectPresenter = new GetCustomerProjectPresenter();
        customerProjectPresenter.attachView(this);


        messagePresenter = new MessagePresenter();
        messagePresenter.attachView(this);
        // The first load of page 1 passes false, whereas pull-to-refresh and theRefresh pass true.
        messagePresenter.getMessageList(false, 1);
        initRefreshLoad();

        bindingGTPresenter = new BindingGTPresenter();
        bindingGTPresenter.attachView(this);
        // Three separate count requests; their answers arrive later through the count callbacks,
        // not in order with the message list.
        bindingGTPresenter.numberOfCornersUpdated();
        bindingGTPresenter.numberAnnouncement();
        bindingGTPresenter.numberGetnewread();

    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_message;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showResult(String bean) {


    }

    /**
     * Public entry that reloads page 1 with the same arguments as a pull-to-refresh.
     */
    public void theRefresh() {
        messagePresenter.getMessageList(true, 1);

    }

    private void initRefreshLoad() {
        rlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                messagePresenter.getMessageList(true, 1);

            }
        });

        rlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No page number is passed here, so the presenter decides which page follows.
                messagePresenter.getMoreMessage();
            }
        });

    }

    @Override
    public void showMessageList(final MessageListBean.DataBean bean) {
        // Each delivery builds a new layout manager and adapter for the whole data set, so the
        // list shows exactly the bean last received, and the click listener reads from that same
        // bean.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMessage.setLayoutManager(manager);
        messageAdapter = new MessageAdapter(getActivity(), bean);
        rvMessage.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

                // Only types 1 and 4 react to a tap; any other type falls through the switch and
                // does nothing. The message's toid is the argument to getCustomerProject for type
                // 1 and the "taseingid" extra for type 4.
                switch (bean.getList().get(position).getType()) {

                    case 1://客户项目消息
                        customerProjectPresenter.getCustomerProject(bean.getList().get(position).getToid());
                        break;

                    case 4://领导者的消息
                        Intent intent = new Intent(getActivity(), TeamleaderActivity.class);
                        intent.putExtra("taseingid", bean.getList().get(position).getToid());
                        startActivity(intent);


                        break;
                }

            }
        });


    }

    @Override
    public void stopRefresh() {
        // Both are finished because this one callback can end either a refresh or a load-more.
        rlRefresh.finishRefresh();
        rlRefresh.finishLoadMore();
    }

    @Override
    public void notifyAdapter() {
        // Requires showMessageList to have created messageAdapter first.
        messageAdapter.notifyDataSetChanged();
    }

    @Override
    public void unreadQuantity(int countNumberofUnreadMessages) {

        // A count of -1 resets the badge to 0, a count of zero or more is shown as is, and any
        // other negative leaves the badge untouched; for example -1 shows 0, 7 shows 7 and -2
        // changes nothing.
        if (countNumberofUnreadMessages == -1) {
            BadgeUtil.showBubble(getContext(), 0);
        } else if (countNumberofUnreadMessages >= 0) {
            BadgeUtil.showBubble(getContext(), countNumberofUnreadMessages);
        }

    }

    @Override
    public void numberAnnouncement(int numberOfAnnouncements) {
        // Same mapping as unreadQuantity: -1 stores 0, non-negative values are stored unchanged,
        // other negatives store nothing.
        if (numberOfAnnouncements == -1) {
            HomeRequestField.setNumberOfAnnouncements(getContext(), 0);
        } else if (numberOfAnnouncements >= 0) {
            HomeRequestField.setNumberOfAnnouncements(getContext(), numberOfAnnouncements);
        }
    }

    @Override
    public void numberGetnewread(int numberGetnewread) {
        // Same -1 to 0 mapping, storing the result through HomeRequestField.
        if (numberGetnewread == -1) {
            HomeRequestField.setNumbernumberGetnewread(getContext(), 0);
        } else if (numberGetnewread >= 0) {
            HomeRequestField.setNumbernumberGetnewread(getContext(), numberGetnewread);
        }
    }

    @Override
    public void showResult(CustomerProjectBean.RetvalueBean retvalue) {

        // A null project stops the chain; otherwise its id starts the customer-info request, whose
        // answer lands in showCustomerInfo.
        if (retvalue != null) {
            customerInfoPresenter.customerInfo(retvalue.getId(), 0);
        }

    }

    @Override
    public void showCustomerInfo(CustomerInfoBean.RetvalueBean bean) {
        // Opens the customer detail screen with the bean's id as customerId and its paid value as
        // keyId, only when the network is available; otherwise a toast asks the user to check
        // network settings.
        if (Mutils.isNetworkAvailable()) {
            Intent intent = new Intent(getActivity(), New2CustomerDetailActivity.class);
            intent.putExtra("customerId", bean.getId());
            intent.putExtra("keyId", bean.getPaid());
            startActivity(intent);
        } else ToastUtils.showToast("请检查您的网络设置");
    }
}
