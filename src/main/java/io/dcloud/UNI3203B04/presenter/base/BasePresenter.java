package io.dcloud.UNI3203B04.presenter.base;

import io.dcloud.UNI3203B04.iView.base.BaseIView;

/**
 * Holds the view a presenter reports to. Screens call attachView(this) after creating the
 * presenter (some presenters do it in their constructor); requests check isViewAttached() first.
 */
public class BasePresenter<V extends BaseIView> {
    private V mView;

    public void attachView(V view) {
        this.mView = view;
    }

    public V getView() {
        return mView;
    }

    public boolean isViewAttached() {
        return mView != null;
    }
}
