package com.prisanor.FeiNuoAgent.i_view;

import com.zero.lv.feinuo_intro_meet.adapter.beans.IntroMeetBean;
import com.zero.lv.feinuo_intro_meet.i_view.IBaseView;

import java.util.List;

/**
 * Screen-side callbacks for meeting requests: failures, add confirmations and query results each
 * arrive through one method.
 */
public interface IMeetingView extends IBaseView {
    /**
     * @param message 返回信息
     * @功能描述 提供查询失败
     */
    void setError(String message);

    /**
     * @param message 成功 返回的信息
     * @功能描述 添加成功
     */
    void setSuccess(String message);

    /**
     * @param intros 查询结果
     * @功能描述 提供抛出查询结果
     */
    void setList(List<IntroMeetBean> intros);
}
