package com.zero.lv.feinuo_intro_meet.i_view;

/**
 * 客户中心 view层
 */
public interface ICustomerView extends IBaseView {
}
