/*
 * View contract that receives the list of choosable meetings, or error text, from its loader.
 */
package com.zero.lv.feinuo_intro_meet.i_view;

import com.zero.lv.feinuo_intro_meet.adapter.beans.IntroChooseMeetBean;

import java.util.List;

public interface IChooseMeetView extends IBaseView{
  void setList(List<IntroChooseMeetBean> list);
  void setError(String errorTip);
}
