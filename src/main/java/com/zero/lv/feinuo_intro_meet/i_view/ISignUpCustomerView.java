/*
 * View contract that receives the list of signed-up customer rows or error text.
 */
package com.zero.lv.feinuo_intro_meet.i_view;

import com.zero.lv.feinuo_intro_meet.adapter.beans.IntroCustomerBean;

import java.util.List;

public interface ISignUpCustomerView extends IBaseView {
  void setSuc(List<IntroCustomerBean> list);
  void setError(String err);
}
