/*
 * View contract for the promotion template list; it receives module beans or an error message.
 */
package com.zero.lv.feinuo_intro_meet.i_view;

import com.zero.lv.feinuo_intro_meet.adapter.beans.IntroPublishMeetModulesBean;

import java.util.List;

/**
 * 发布会宣传
 */
public interface IPublishMeetModuleView extends IBaseView{
  void setList(List<IntroPublishMeetModulesBean> list);
  void setError(String errorTip);
}
