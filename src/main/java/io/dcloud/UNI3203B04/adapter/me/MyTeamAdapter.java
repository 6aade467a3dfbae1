/*
 * Shows a team list with a header row on top, or a single placeholder row when there is no team
 * data. getRelItemCount returns the team size plus one, or 1 when the bean or its team list is
 * null or empty. getItemViewType marks position 0 with TYPE_HEADER. createRelHolder checks for
 * missing data first and only then chooses between the header holder and MyTeamHolder. The header
 * binds pimg, pname and ptel from the same bean the rows use.
 */
package io.dcloud.UNI3203B04.adapter.me;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.MyTeamBean;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;
import io.dcloud.UNI3203B04.view.holder.base.NoDataEmpty;
import io.dcloud.UNI3203B04.view.holder.me.MyTeamHolder;

public class MyTeamAdapter extends BaseAdapter {

    private Activity activity;
    private MyTeamHolder myTeamHolder;
    private OnItemClickListener onItemClickListener;
    private OnChildClickListener onChildClickListener;
    private OnLongClickListener onLongClickListener;
    private MyTeamBean.RetvalueBean retvalueBean;
    private HeaderViewHolder headerViewHolder;
    /**
     * createRelHolder compares viewType against this value to pick the header layout.
     */
    private int TYPE_HEADER = 1001;
    /**
     * Passed to the NoDataEmpty constructor for the placeholder row.
     */
    private String empty = "DADA_NONE";

    public MyTeamAdapter(Activity activity, MyTeamBean.RetvalueBean retvalueBean) {
        this.activity = activity;
        this.retvalueBean = retvalueBean;
    }

    @Override
    public BaseViewHolder createRelHolder(ViewGroup parent, int viewType) {

        // The data check comes before the view-type check. With no data, position 0 still reports
        // TYPE_HEADER, but the placeholder is built instead of a header.
        if (retvalueBean == null || retvalueBean.getTeam() == null || retvalueBean.getTeam().size() == 0) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_no_data, parent, false);
            return new NoDataEmpty(view, empty);
        } else {
            if (viewType == TYPE_HEADER) {
                View view = View.inflate(activity, R.layout.item_myteam_head, null);
                headerViewHolder = new HeaderViewHolder(view, retvalueBean);
                return headerViewHolder;
            } else {
                View view = View.inflate(activity, R.layout.item_myteam, null);
                // The long-click listener is captured here, so setOnLongClickListener must be
                // called before rows are created.
                myTeamHolder = new MyTeamHolder(activity, view, retvalueBean, onLongClickListener);
                return myTeamHolder;
            }
        }
    }

    @Override
    public int getRelItemCount() {
        if (retvalueBean != null && retvalueBean.getTeam() != null && retvalueBean.getTeam().size()!=0){
            // For three team members this gives 4 rows: the header at 0 and the members at 1 to 3.
            return retvalueBean.getTeam().size()+1;
        }else {
            return 1;
        }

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
        this.onLongClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        // Rows receive their position minus the mHeadViews count; with that count at zero, the
        // first member row gets init(1) and the header gets 0.
        holder.init(position - mHeadViews.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        return super.getItemViewType(position);
    }

    /**
     * This is an inner class so it can use the outer adapter's activity for the Glide request.
     */
    class HeaderViewHolder extends BaseViewHolder {

        private ImageView ivImage;
        private TextView tvColonelName;
        private TextView tvColonelPhone;
        private View itemView;
        private MyTeamBean.RetvalueBean retvalueBean;

        public HeaderViewHolder(View itemView, MyTeamBean.RetvalueBean retvalueBean) {
            super(itemView);
            this.itemView = itemView;
            this.retvalueBean = retvalueBean;
        }

        @Override
        public void init(int position) {

            // The views are looked up again on every bind rather than once in the constructor.
            ivImage = itemView.findViewById(R.id.ivImage);
            tvColonelName = itemView.findViewById(R.id.tvColonelName);
            tvColonelPhone = itemView.findViewById(R.id.tvColonelPhone);

            // circleCropTransform crops the loaded image to a circle before it is set on ivImage.
            Glide.with(activity)
                    .load(retvalueBean.getPimg())
                    .apply(RequestOptions.circleCropTransform())
                    .into(ivImage);

            tvColonelName.setText(retvalueBean.getPname());
            tvColonelPhone.setText(retvalueBean.getPtel());
        }
    }

}
