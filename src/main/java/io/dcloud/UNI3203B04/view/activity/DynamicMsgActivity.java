/*
 * Loads the message list once through DyMsgPresenter when the screen opens and shows it in a
 * RecyclerView over mMsgList. setList replaces the whole list and then posts MsgEvent(1) on the
 * default EventBus. errorStr only shows a toast.
 */
package io.dcloud.UNI3203B04.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.DyRvMsgAdapter;
import io.dcloud.UNI3203B04.bean.MsgBean;
import io.dcloud.UNI3203B04.eventbus.MsgEvent;
import io.dcloud.UNI3203B04.iView.IDyMsgView;
import io.dcloud.UNI3203B04.presenter.DyMsgPresenter;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The Daily tab's messages (likes and comments on the user's logs), opened from its unread badge.
 * Once the list has arrived (the server then counts them read) the tab is told to ask for its
 * count again (MsgEvent with unread 1).
 */
public class DynamicMsgActivity extends BaseActivity implements IDyMsgView {

    /**
     * This list is final and shared with the adapter, so every refill goes through clear and
     * addAll instead of a new list.
     */
    private final List<MsgBean> mMsgList = new ArrayList<>();
    private DyRvMsgAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_msg);
        ((TextView) findViewById(R.id.tv_title)).setText("消息");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rcvMsg = (RecyclerView) findViewById(R.id.rcv_msg);
        rcvMsg.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DyRvMsgAdapter(R.layout.item_rv_dynamic_msg, mMsgList);
        rcvMsg.setAdapter(mAdapter);
        // The empty layout shows whenever mMsgList has no rows, including before the first answer
        // arrives.
        mAdapter.setEmptyView(R.layout.dy_common_no_data_layout, rcvMsg);
        new DyMsgPresenter(this).requestMsg();
    }

    @Override
    public void setList(List<MsgBean> list) {
        mMsgList.clear();
        mMsgList.addAll(list);
        mAdapter.notifyDataSetChanged();
        // Posted after the list is on screen, on every successful load, including an empty one.
        EventBus.getDefault().post(new MsgEvent(1));
    }

    @Override
    public void errorStr(String err) {
        ToastUtils.showToast(err);
    }
}
