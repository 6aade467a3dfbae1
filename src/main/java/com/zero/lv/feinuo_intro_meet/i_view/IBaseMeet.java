/*
 * Error-text callback that each model callback interface here extends.
 */
package com.zero.lv.feinuo_intro_meet.i_view;

public interface IBaseMeet {
  void setError(String err);
}
