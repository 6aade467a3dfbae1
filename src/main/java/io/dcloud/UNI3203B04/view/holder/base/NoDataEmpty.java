/*
 * Fills an empty-state row: the constructor keeps the kind string and finds the title and image
 * views, and init picks a text and icon for that kind.
 */
package io.dcloud.UNI3203B04.view.holder.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.utils.Mutils;

public class NoDataEmpty extends BaseViewHolder {
    private TextView title;
    private ImageView picture;
    private View itemView;
    private String empty;

    public NoDataEmpty(View itemView,String empty) {
        super(itemView);
        this.itemView=itemView;
        this.empty=empty;
        title = itemView.findViewById(R.id.tv_empty_title);
        picture = itemView.findViewById(R.id.iv_empty);
    }

    @Override
    public void init(int position) {
        // A kind that matches no case leaves title and picture as they already are.
        switch (empty){
            case "DADA_NONE":
                title.setText("暂无内容");
                picture.setImageResource(R.mipmap.no_data_icon);
                break;
            case "SEARCH_DATA_NONE":
                title.setText("搜索结果为空");
                picture.setImageResource(R.mipmap.search_no_data_icon);
                break;
            case "CONSULTATION_DATA_NONE":
                title.setText("暂无留言");
                picture.setImageResource(R.mipmap.consultation_no_data_icon);
                break;

        }


        // Runs after the switch so that, with no network, the load-failure text and icon replace
        // whichever kind was just set.
        if(!Mutils.isNetworkAvailable()){
            //没有网络
            title.setText("加载失败");
            picture.setImageResource(R.mipmap.load_error_icon);
        }

    }
}
