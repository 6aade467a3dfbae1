/*
 * Shows one card per unpaid order from an OrderBean.RetvalueBean: the order name, the head count
 * and a two-decimal price. While an order's diff is positive, the card also shows a pay button
 * driven by a per-holder CountDownTimer. Each running timer is recorded in countDownMap so the
 * owner can stop them all through cancelAllTimers. A finished timer posts a RefreshEvent on the
 * default EventBus. Taps on the card, cancel and pay views all go to one OnChildClickListener,
 * which tells them apart by view id, so that listener has to be set before the list is tapped.
 */
package io.dcloud.UNI3203B04.adapter.order;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhq.view.ShadowRelativeLayout;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.more.OrderBean;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.view.event.RefreshEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

public class ContributionNewAdapter extends RecyclerView.Adapter<ContributionNewAdapter.MyViewHolder> {


    private Context context;
    private OrderBean.RetvalueBean bean;
    /**
     * Keyed by the hashCode of each holder's tvPayMoney, so rebinding the same holder overwrites
     * its earlier entry rather than adding a second one.
     */
    private SparseArray<CountDownTimer> countDownMap;
    private OnChildClickListener onChildClickListener;

    public ContributionNewAdapter(Context context, OrderBean.RetvalueBean bean) {
        this.context = context;
        this.bean = bean;
        this.countDownMap = new SparseArray<>();
    }

    /**
     * 取消全部定时器
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        Log.e("TAG", "size :  " + countDownMap.size());
        for (int i = 0, length = countDownMap.size(); i < length; i++) {
            CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }


    @NonNull
    @Override
    public ContributionNewAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_contribution, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContributionNewAdapter.MyViewHolder holder, int position) {
        OrderBean.RetvalueBean.ListBean noPayBean = bean.getList().get(position);
        holder.tvCustomName.setText(noPayBean.getOrdername());
        holder.tvNumber.setText(noPayBean.getOrdercount() + "人");
        try {
            // Round-trips the price through "%.2f" and back to double: 12.5 becomes "12.50", then
            // 12.5, shown as "12.5元", and 3 shows as "3.0元". Locale.US keeps a dot separator that
            // Double.valueOf can parse.
            String format = String.format(Locale.US, "%.2f", Double.valueOf(noPayBean.getOrderprice()));
            double v = Double.valueOf(format);
            holder.tvMoney.setText(v + "元");
        } catch (Exception e) {
            e.printStackTrace();
        }

        long diff = noPayBean.getDiff();
        // Holders are recycled, so a timer from an earlier binding is stopped first; left running,
        // it would keep writing another order's countdown into this tvPayMoney.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }
        if (diff > 0) {
            holder.tvCancelOrder.setVisibility(View.VISIBLE);
            holder.tvPayMoney.setVisibility(View.VISIBLE);
            // diff is taken as milliseconds, with a tick every 1000 ms: diff 90000 updates the pay
            // text about once a second for 90 seconds, using "支付" plus Mutils.formatTime of the
            // time left.
            holder.countDownTimer = new CountDownTimer(diff, 1000) {
                public void onTick(long millisUntilFinished) {
                    holder.tvPayMoney.setText("支付" + Mutils.formatTime(millisUntilFinished));
                }

                public void onFinish() {
                    // Fires once the countdown ends so that a subscriber can reload the orders;
                    // the adapter's own data isn't changed here.
                    EventBus.getDefault().post(new RefreshEvent());
                }
            }.start();
            countDownMap.put(holder.tvPayMoney.hashCode(), holder.countDownTimer);
        } else {
            holder.tvCancelOrder.setVisibility(View.GONE);
            holder.tvPayMoney.setVisibility(View.GONE);
        }

        holder.rlOrderCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // position is the value captured when the row was bound.
                onChildClickListener.onChildClick(R.id.rlOrderCode,position);
            }
        });
        holder.tvCancelOrder.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onChildClickListener.onChildClick(R.id.tvCancelOrder,position);
            }
        });
        holder.tvPayMoney.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onChildClickListener.onChildClick(R.id.tvPayMoney,position);
            }
        });

    }




    @Override
    public int getItemCount() {
        // A null bean gives zero rows; unlike the BaseAdapter lists, no placeholder row is shown.
        return bean != null && !bean.getList().isEmpty() ? bean.getList().size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv;
        private ShadowRelativeLayout rlOrderCode;
        private TextView tvCustomName;
        private TextView tvNumber;
        private TextView tvMoney;
        private TextView tvCancelOrder;
        private TextView tvPayMoney;
        /**
         * The timer last started for this holder, kept so the next bind can cancel it.
         */
        private CountDownTimer countDownTimer;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv);
            rlOrderCode = itemView.findViewById(R.id.rlOrderCode);
            tvCustomName = itemView.findViewById(R.id.tvCustomName);
            tvNumber = itemView.findViewById(R.id.tvNumber);
            tvMoney = itemView.findViewById(R.id.tvMoney);
            tvCancelOrder = itemView.findViewById(R.id.tvCancelOrder);
            tvPayMoney = itemView.findViewById(R.id.tvPayMoney);
        }
    }

    public void OnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    public interface OnChildClickListener {
        void onChildClick(int id, int position);
    }



}
