/*
 * View contract that receives one customer's detail bean or an error message.
 */
package com.zero.lv.feinuo_intro_meet.i_view;

import com.zero.lv.feinuo_intro_meet.adapter.beans.IntroCustomerDetailBean;

public interface ICustomerDetailView extends IBaseView{
  void setSuc(IntroCustomerDetailBean bean);
  void setError(String err);
}
