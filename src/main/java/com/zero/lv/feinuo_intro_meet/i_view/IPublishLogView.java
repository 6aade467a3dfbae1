/*
 * View contract for the paged publish-log list; it receives a page of entries or error text.
 */
package com.zero.lv.feinuo_intro_meet.i_view;

import com.zero.lv.feinuo_intro_meet.adapter.beans.IntroMeetLogBean;

import java.util.List;

/**
 * 发布会 列表
 */
public interface IPublishLogView extends IBaseView{
  void setList(List<IntroMeetLogBean> list);
  void setError(String errorTip);
}
