/*
 * Common screen contract covering the loading indicator, error state, toast text and Android
 * Context.
 */
package com.zero.lv.feinuo_intro_meet.i_view;

import android.content.Context;

public interface IBaseView {
  void showLoading();
  void hideLoading();
  void showErr();
  Context getContext();
  void showToast(String tip);
}
