/*
 * View contract for the meeting time detail, which reports a success tip or an error tip.
 */
package com.zero.lv.feinuo_intro_meet.i_view;

/**
 * 发布会时间 详情
 */
public interface IPublishMeetView extends IBaseView{
  void setSuc(String successTip);
  void setError(String errorTip);
}
