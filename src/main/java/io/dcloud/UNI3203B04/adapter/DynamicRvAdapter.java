/*
 * Binds a feed of two kinds of posts, log entries and follow-ups, into a multi-type RecyclerView
 * list. Each bind first fills the shared header, like row and comment list through setCommonData,
 * then fills the type-specific views. Rows are recycled, so every visibility, icon and comment
 * view is reset on each bind. Clicks on the images, the expand toggle, the like and comment
 * buttons go through the base adapter's child-click mechanism. Taps on a single comment go to the
 * separately set ITextViewClickListener.
 */
package io.dcloud.UNI3203B04.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.CommentBean;
import io.dcloud.UNI3203B04.bean.DynamicBean;

import java.util.List;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

public class DynamicRvAdapter extends BaseMultiItemQuickAdapter<DynamicBean, BaseViewHolder> {



    /**
     * Receives taps on individual comment lines. It is read only while a row is being bound, so
     * rows already bound keep no listener until they are bound again.
     */
    private ITextViewClickListener mClickListener;

    public void setmClickListener(ITextViewClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * View type 1 is the log layout and view type 2 is the follow-up layout. The type of each item
     * decides which layout its holder inflates.
     */
    public DynamicRvAdapter(List<DynamicBean> data) {
        super(data);
        addItemType(1,R.layout.item_rv_dynamic_one);
        addItemType(2,R.layout.item_rv_dynamic_two);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicBean item) {
        //公共布局赋值
        setCommonData(helper,item);
        // Any type other than 1 or 2 gets only the common data filled in.
        switch (helper.getItemViewType()){
            //日志
            case 1:
                helper.setText(R.id.tv_summary,item.getSummary());
                helper.setText(R.id.tv_plan,item.getPlan());
                //默认展开/收起文字按钮
                final TextView tvSeeMoreOrNot = helper.getView(R.id.tv_see_more_or_not);
                // The toggle text, the arrow and the collapsed section are reset on every bind.
                // Without this, a recycled holder would show the expanded state of an earlier
                // item.
                tvSeeMoreOrNot.setText(mContext.getResources().getString(R.string.app_dynamic_item_see_more));
                tvSeeMoreOrNot.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_arrow_down), null, null, null);
                helper.getView(R.id.ll_see_more).setVisibility(View.GONE);
                // TextUtils.isEmpty treats null and "" alike, so the experience text and its title
                // are hidden together in both cases.
                if (TextUtils.isEmpty(item.getExperience())){
                    helper.getView(R.id.tv_experience).setVisibility(View.GONE);
                    helper.getView(R.id.tv_experience_title).setVisibility(View.GONE);
                }else {
                    helper.getView(R.id.tv_experience).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_experience_title).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_experience,item.getExperience());
                }
                final List<String> pvaddress = item.getPvaddress();
                // Only the first picture is loaded, next to the total count. For example, three
                // addresses show the first image and the text "3".
                if (pvaddress != null&&pvaddress.size()>0){
                    helper.getView(R.id.iv_work_imgs).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_work_imgs_sum).setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(pvaddress.get(0)).into((ImageView) helper.getView(R.id.iv_work_imgs));
                    helper.setText(R.id.tv_work_imgs_sum,pvaddress.size() + "");
                    //图片点击监听
                    helper.addOnClickListener(R.id.iv_work_imgs);
                }else {
                    helper.getView(R.id.iv_work_imgs).setVisibility(View.GONE);
                    helper.getView(R.id.tv_work_imgs_sum).setVisibility(View.GONE);
                }
                //展开/收起监听
                helper.addOnClickListener(R.id.tv_see_more_or_not);
                break;
            //跟进
            case 2:
                // The follow-up title is a fixed prefix followed by the follow-up nickname.
                helper.setText(R.id.tv_follow_title,"今天跟进了" + item.getFollowup_nickname());
                helper.setText(R.id.tv_follow_content,item.getFollowup_content());
                break;
        }
    }

    /**
     *  公共布局赋值
     * @param helper
     * @param item
     */
    private void setCommonData(BaseViewHolder helper, DynamicBean item) {
        helper.setText(R.id.tv_nickname,item.getName());
        // Type 1 is labelled as a log entry. Every other type value is labelled as a follow-up.
        helper.setText(R.id.tv_flag,(item.getType() == 1 ? "日志":"跟进"));
        helper.setText(R.id.tv_time,item.getAddtime());
        //头像
        RequestOptions options = new RequestOptions()
                .circleCrop().error(R.mipmap.logo_icon).placeholder(R.mipmap.logo_icon)
                .override(ScreenUtils.dip2px(mContext,40f),ScreenUtils.dip2px(mContext,40f));
        Glide.with(mContext).load(item.getUser_img()).apply(options).into((ImageView) helper.getView(R.id.iv_img));
        //点赞数量
        helper.setText(R.id.tv_zan_sum,item.getLike_num() + "");
        //评论数量
        helper.setText(R.id.tv_comment_sum,item.getComment_num() + "");
        // The like row appears only for a positive like count. The else branch resets the icon
        // because the holder may still show the liked state of an earlier item.
        if (item.getLike_num()>0){
            helper.getView(R.id.rl_zan).setVisibility(View.VISIBLE);
            //看看点赞中名单有没有自己
            String  myName =  SpUtil.getInstance(mContext).getString("userName"," ");
            // The liked icon is chosen by whether the likes value contains the user name saved in
            // preferences as a whole name.
            if (containsName(item.getLikes(), myName)){
                //点赞
                helper.setImageResource(R.id.iv_zan, R.mipmap.icon_daily_zan);
            }else {
                //未点赞
                helper.setImageResource(R.id.iv_zan, R.mipmap.icon_zan);
            }
            helper.setText(R.id.tv_zan_name_list,item.getLikes());
        }else {
            helper.setImageResource(R.id.iv_zan, R.mipmap.icon_zan);
            helper.getView(R.id.rl_zan).setVisibility(View.GONE);
        }
        // The divider between likes and comments appears only when both counts are positive.
        if (item.getLike_num()>0 && item.getComment_num()>0){
            helper.getView(R.id.view_line1).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.view_line1).setVisibility(View.GONE);
        }
        //评论按钮
        helper.addOnClickListener(R.id.iv_comment);
        //点赞按钮
        helper.addOnClickListener(R.id.iv_zan);
        // The visibility of the comment area follows the comment count, not the list itself. A
        // positive count with a null or empty list shows an empty, visible container.
        if (item.getComment_num()>0){
            LinearLayout llCommentList = helper.getView(R.id.ll_comment_list);
            llCommentList.setVisibility(View.VISIBLE);
            // Old comment views are removed before rebuilding, or a recycled row would add its new
            // comments after the previous item's comments.
            llCommentList.removeAllViews();
            List< io.dcloud.UNI3203B04.bean.CommentBean> comments = item.getComments();
            if (comments == null  || comments.size() == 0){
                // This return leaves setCommonData entirely. That is harmless only because the
                // comment block is its last step.
                return;
            }
            // A new TextView is built for each comment on each bind, with fixed padding, 14sp text
            // and a grey colour.
            for (int i = 0 ; i < comments.size() ; i++){
                StringBuffer stringBuffer = new StringBuffer();
                //非回复人名称
                boolean isEmptyToName = TextUtils.isEmpty(item.getComments().get(i).getTo_nickname());
                //评论实体
                io.dcloud.UNI3203B04.bean.CommentBean commentBean = item.getComments().get(i);
                TextView tv = new TextView(mContext);
                tv.setPadding(ScreenUtils.dip2px(mContext,10f),ScreenUtils.dip2px(mContext,8f),ScreenUtils.dip2px(mContext,8f),ScreenUtils.dip2px(mContext,8f));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                tv.setTextColor(Color.parseColor("#6d6d6d"));
                // With no reply target the line reads "nickname : content". Otherwise it reads
                // "nickname 回复 target : content".
                if (isEmptyToName){
                    //xx : xxxxxxx
                    tv.setText(stringBuffer.append(commentBean.getNickname())
                            .append(" : ")
                            .append(commentBean.getContent())
                            .toString());
                }else {
                    //xx 回复 xxx : xxxx
                    stringBuffer.append(commentBean.getNickname())
                            .append(" 回复 ")
                            .append(commentBean.getTo_nickname())
                            .append(" : ")
                            .append(commentBean.getContent());
                    SpannableStringBuilder builder = new SpannableStringBuilder(stringBuffer);
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#9e9e9e"));
                    // The span covers the two characters after the nickname and its space, which
                    // is the reply word. For the nickname "Tom" (length 3) the span runs from 4 to
                    // 6 over "Tom 回复 ...", so only the reply word is lighter grey.
                    builder.setSpan(span,commentBean.getNickname().length()+1 ,commentBean.getNickname().length()+3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    tv.setText(builder);
                }
                // The listener gets the author of the tapped comment as the reply target, together
                // with the post id, the comment id and the row's current layout position.
                int dy_id = item.getDy_id();
                int comment_id = item.getComments().get(i).getComment_id();
                int index = helper.getLayoutPosition();
                String toNickname = commentBean.getNickname();
                setTvClick(tv,toNickname,dy_id,comment_id,index);
                llCommentList.addView(tv);
            }
        }else {
            helper.getView(R.id.ll_comment_list).setVisibility(View.GONE);
        }
    }

    /**
     * Reports whether name, once trimmed, occurs in likes as a whole name. The characters on
     * either side must be a string boundary or a non-letter, non-digit. For likes "Ann,Anna": the
     * name "Anna" matches at index 4 (preceded by a comma, ending at the end of the string), while
     * "Ann" is found first at 0 but is followed by 'a', so it must keep searching.
     */
    private static boolean containsName(String likes, String name) {
        String target = name.trim();
        if (target.isEmpty()) {
            return false;
        }
        int from = likes.indexOf(target);
        while (from >= 0) {
            int end = from + target.length();
            boolean startOk = from == 0 || !Character.isLetterOrDigit(likes.charAt(from - 1));
            boolean endOk = end == likes.length() || !Character.isLetterOrDigit(likes.charAt(end));
            if (startOk && endOk) {
                return true;
            }
            // The search restarts one character past the previous hit, so overlapping occurrences
            // are still checked.
            from = likes.indexOf(target, from + 1);
        }
        return false;
    }

    /**
     * 评论的点击事件
     * @param tv
     * @param toNickname
     * @param itemId
     * @param pid
     * @param index
     */
    private void setTvClick(final TextView tv, final String toNickname, final int itemId, final int pid, final int index) {
        // Without a listener no click handler is set. The type argument is always passed as 0 from
        // here.
        if (mClickListener != null){
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickListener.onTvClick(toNickname,itemId,pid,0,index);
                }
            });
        }
    }


    /**
     * TextView  点击文字接口
     */
    public  interface ITextViewClickListener{
        //点击
        void onTvClick(String nickname, int itemId, int pid, int type, int index);
    }
}
