/*
 * Binds each TrainingBean to a row: title and subtitle text, a label line joined with " · " and
 * followed by a video marker for videos, and a cover loaded through Glide with placeholder and
 * error images. Cover taps go to the adapter's own OnItemClickListener1, which is separate from
 * BaseQuickAdapter's listeners. Taps on the root go to the item-child-click listener.
 */
package io.dcloud.UNI3203B04.adapter.training;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.training.TrainingBean;

import java.util.List;

/**
 * Training rows: cover, title, subtitle, labels, and "视频" for videos. The row (root) is a child
 * click; the cover reports to OnItemClickListener1.
 */
public class TrainingAdapter extends BaseQuickAdapter<TrainingBean, BaseViewHolder> {
    /**
     * Kept for Glide.with when loading covers.
     */
    private final Context context;
    private OnItemClickListener1 onItemClickListener1;

    public interface OnItemClickListener1 {
        void success(int position);
    }

    public TrainingAdapter(Context context, List<TrainingBean> data, int layoutResId) {
        super(layoutResId, data);
        this.context = context;
    }

    public void setOnItemClickListener1(OnItemClickListener1 onItemClickListener1) {
        this.onItemClickListener1 = onItemClickListener1;
    }

    @Override
    protected void convert(final BaseViewHolder helper, TrainingBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_content, item.getTitled());
        // For example, labels [a, b] on a video give "a · b  视频". getLabels must not return null,
        // because TextUtils.join iterates over it.
        helper.setText(R.id.tv_label, android.text.TextUtils.join(" · ", item.getLabels()) + (item.isIsvideo() ? "  视频" : ""));
        ImageView cover = helper.getView(R.id.iv);
        // The placeholder shows while loading and the error icon shows if the load fails. A
        // recycled row's image is replaced by the new request.
        Glide.with(context).load(item.getIcoUri())
                .apply(new RequestOptions().placeholder(R.mipmap.loading).error(R.mipmap.load_error_icon)).into(cover);
        cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener1 != null) {
                    // The adapter position is read at click time, so it reflects any moves since
                    // binding. It can be RecyclerView.NO_POSITION (-1) while the row is being
                    // removed.
                    onItemClickListener1.success(helper.getAdapterPosition());
                }
            }
        });
        helper.addOnClickListener(R.id.root);
    }
}
