package com.zero.lv.feinuo_intro_meet.model;

/**
 * V层数据请求 --> 发布会 类
 */

public class IntroCustomerModel {

  public void requestMeetings(int limit) {
  }

}
