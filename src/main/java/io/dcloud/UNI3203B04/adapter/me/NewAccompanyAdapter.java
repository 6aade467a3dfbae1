/*
 * Lists accompany entries under a header that shows the name, card number and phone held in the
 * static MyApplication.bean. All data comes from that bean. The row count is the size of its
 * ry_json list plus one, position 0 is typed TYPE_HEADER, and the other rows use
 * AccompanyInfoHolder, which receives the child-click listener. MyApplication.bean must therefore
 * be set before the list is laid out.
 */
package io.dcloud.UNI3203B04.adapter.me;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.dcloud.UNI3203B04.MyApplication;
import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.view.holder.AccompanyInfoHolder;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;

public class NewAccompanyAdapter extends BaseAdapter {

    private Activity activity;

    private OnItemClickListener onItemClickListener;
    private OnChildClickListener onChildClickListener;
    private AccompanyHeadHolder accompanyHeadHolder;
    private AccompanyInfoHolder accompanyInfoHolder;
    private String empty = "DADA_NONE";
    /**
     * createRelHolder compares viewType against this value to choose the header holder for
     * position 0.
     */
    private int TYPE_HEADER = 1001;

    public NewAccompanyAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public BaseViewHolder createRelHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = View.inflate(activity, R.layout.item_accompany_head, null);
            accompanyHeadHolder = new AccompanyHeadHolder(view);
            return accompanyHeadHolder;
        } else {

            View view = LayoutInflater.from(activity).inflate(R.layout.item_accompany_info, null);

            // onChildClickListener is captured here, so setOnChildClickListener must be called
            // before rows are created.
            accompanyInfoHolder = new AccompanyInfoHolder(view, onChildClickListener, activity);
            return accompanyInfoHolder;

        }
    }

    @Override
    public int getRelItemCount() {
        // There is no placeholder row: an empty ry_json list still gives 1, the header alone.
        return MyApplication.bean.getRy_json().size()+1;

    }


    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void setOnChildClickListener(OnChildClickListener listener) {
        this.onChildClickListener = listener;
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        // With no entries in mHeadViews, position 2 is passed as init(2), so the first info row
        // receives index 1.
        holder.init(position - mHeadViews.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        return super.getItemViewType(position);
    }

    class AccompanyHeadHolder extends BaseViewHolder {
        private View itemView;
        private TextView tvName;
        private TextView tvCardNumber;
        private TextView tvPhoneNumber;


        public AccompanyHeadHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        @Override
        public void init(int position) {
            tvName = itemView.findViewById(R.id.tvName);
            tvCardNumber = itemView.findViewById(R.id.tvCardNumber);
            tvPhoneNumber = itemView.findViewById(R.id.tvPhoneNumber);


            tvName.setText(MyApplication.bean.getName());
            // An empty card number is replaced by placeholder text; a null one would throw on
            // equals.
            if (MyApplication.bean.getCardNumber().equals("")) {
                tvCardNumber.setText("暂无身份证号");
            } else {
                tvCardNumber.setText(MyApplication.bean.getCardNumber());
            }
            tvPhoneNumber.setText(MyApplication.bean.getPhone());
        }
    }

}
