/*
 * View contract that reports a customer appointment's success id or its error text.
 */
package com.zero.lv.feinuo_intro_meet.i_view;

public interface IAppointCustomerView extends IBaseView{
  void setSuc(int uid);
  void setError(String err);
}
