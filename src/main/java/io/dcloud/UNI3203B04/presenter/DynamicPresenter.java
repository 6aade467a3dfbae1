/*
 * Drives the dynamic feed screen by forwarding list, like, comment and unread-count requests to
 * one DynamicModel and passing each callback result to the attached IDynamicView. Like and comment
 * requests show a loading state and clear it on both success and error. The list and unread-count
 * queries run without one. Results for a single row carry the caller's position back to the view,
 * so it can update that row.
 */
package io.dcloud.UNI3203B04.presenter;

import io.dcloud.UNI3203B04.bean.CommentBean;
import io.dcloud.UNI3203B04.bean.DynamicBean;
import io.dcloud.UNI3203B04.bean.ZanBean;
import io.dcloud.UNI3203B04.iView.IDynamicView;
import io.dcloud.UNI3203B04.model.DynamicModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;

import java.util.List;

/**
 * @describe: 动态
 */

public class DynamicPresenter extends BasePresenter<IDynamicView> {

    private DynamicModel mDynamicModel;

    public DynamicPresenter(IDynamicView iDynamicView) {
        attachView(iDynamicView);
        mDynamicModel = new DynamicModel();
    }

    /**
     * 动态列表
     */
    public void queryDynamicList(String... params) {
        // The varargs params are passed through unchanged, so their count and order are whatever
        // DynamicModel.getDynamicList expects. A call with no arguments passes an empty array.
        mDynamicModel.getDynamicList(new DynamicModel.IDynamicCallback() {
            @Override
            public void setData(List<DynamicBean> list) {
                getView().setDynamicList(list);
            }

            @Override
            public void setError(String str) {
                getView().setError(str);
            }
        }, params);
    }

    /**
     * 请求点赞（取消点赞）
     */
    public void requestZan(int dynamicId, int customerId, int position) {
        getView().showLoading();
        mDynamicModel.reqZan(dynamicId, customerId, new DynamicModel.IZanCallback() {
            @Override
            public void setData(ZanBean zanBean) {
                getView().hideLoading();
                // position is not sent to the model. The callback captures it only so the view
                // knows which item's like state changed.
                getView().setZanBean(zanBean, position);
            }

            @Override
            public void setError(String str) {
                getView().hideLoading();
                getView().setError(str);
            }
        });
    }

    /**
     * 评论
     */
    public void requestComment(String cid, int page, int pages, int dynamicId, int position) {
        getView().showLoading();
        mDynamicModel.reqComment(cid, page, pages, dynamicId, new DynamicModel.ICommentCallback() {
            @Override
            public void setComment(List<CommentBean> commentBeans) {
                getView().hideLoading();
                // As with likes, position ties the returned comments to the list item that asked
                // for them. page and pages go to the model unchanged.
                getView().setCommentList(commentBeans, position);
            }

            @Override
            public void setError(String str) {
                getView().hideLoading();
                getView().setError(str);
            }
        });
    }

    /**
     * 查询未读动态消息
     */
    public void queryUnreadMsg() {
        mDynamicModel.reqUnread(new DynamicModel.IDyMsgCallback() {
            @Override
            public void setData(int size) {
                getView().setUnreadMsgSum(size);
            }

            @Override
            public void setError(String str) {
                getView().setError(str);
            }
        });
    }
}
