package com.zero.lv.feinuo_intro_meet.presenter;

/**
 * Holds the view a presenter of this module reports to (set by attachView in each constructor).
 */
public class BasePresenter<V> {
    private V mView;

    public void attachView(V view) {
        this.mView = view;
    }

    public V getView() {
        return mView;
    }
}
