/*
 * ListView adapter over a payment list. getView inflates a row only when no recycled view is
 * offered, then sets the name, marks the row when its position equals mSelectedstr, and installs a
 * click handler. A click stores the position, redraws the list, and then passes the clicked
 * PaymentBean to the IItem callback if one is set.
 */
package io.dcloud.UNI3203B04.adapter.home.makeAnAppointment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.makeAnAppointment.PaymentBean;

import java.util.List;

/**
 * 支付方式列表 (ConfirmOrderActivity): one row per payment way; tapping a row marks it selected
 * and reports it through IItem. mSelectedstr is the selected position (-1: none).
 */
public class PaymentAdapter extends BaseAdapter {
    private Context context;
    private List<PaymentBean> list;
    private int layout;
    private int mSelectedstr = -1;
    private IItem iItem;

    public PaymentAdapter(Context context, List<PaymentBean> list, int layout) {
        this.context = context;
        this.list = list;
        this.layout = layout;
    }

    /**
     * Callers can also use this to preselect a row, and the list redraws at once. A value outside
     * the list range marks no row.
     */
    public void setmSelectedstr(int mSelectedstr) {
        this.mSelectedstr = mSelectedstr;
        notifyDataSetChanged();
    }

    public void setiItem(IItem iItem) {
        this.iItem = iItem;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled views keep their old click listener until the one below replaces it, so every
        // bind must set a fresh listener.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_pay_name);
        ImageView ivSelected = (ImageView) convertView.findViewById(R.id.iv_pay_selected);
        tvName.setText(list.get(position).getName());
        // Every bind sets the selected state either way, so a recycled row never keeps an old
        // mark.
        ivSelected.setSelected(position == mSelectedstr);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored selection is updated before the callback runs.
                setmSelectedstr(position);
                // With no callback set, the mark still moves but nothing is reported.
                if (iItem != null) {
                    iItem.selected(list.get(position));
                }
            }
        });
        return convertView;
    }

    public interface IItem {
        void selected(PaymentBean paymentBean);
    }
}
