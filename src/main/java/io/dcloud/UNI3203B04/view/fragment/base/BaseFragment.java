/*
 * Base for the app's fragments. onCreateView inflates the layout named by getContentViewId, binds
 * ButterKnife to it, keeps the host activity as mContext, and then calls initAllMembersView and
 * initView in that order, so a subclass can read its arguments in the first and use them in the
 * second. onDestroyView releases the binding and drops the root view.
 */
package io.dcloud.UNI3203B04.view.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.dcloud.UNI3203B04.iView.base.BaseIView;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;

public abstract class BaseFragment extends Fragment implements BaseIView {
   private Unbinder mBinderKnife;
   protected Context mContext;
    protected View mRootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView=inflater.inflate(getContentViewId(), container, false);
        mBinderKnife= ButterKnife.bind(this,mRootView);
        mContext=getActivity();
        initAllMembersView(savedInstanceState);
        initView(mRootView);
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBinderKnife != null) {
            mBinderKnife.unbind();
            mBinderKnife = null;
        }
        // Cleared so the destroyed view is not held; onCreateView sets it again.
        mRootView = null;
    }


    public abstract int getContentViewId();

    protected abstract void initAllMembersView(Bundle savedInstanceState);

    protected abstract void initView(View view);


    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showErr() {

    }

    /**
     * The host activity must be a BaseActivity, or this cast fails; hideLoading has the same
     * requirement.
     */
    @Override
    public void showLoading() {
        ((BaseActivity)mContext).showLoading();
    }

    @Override
    public void hideLoading() {
        ((BaseActivity)mContext).hideLoading();
    }
    protected boolean isAttachedContext() {
        return this.getActivity() != null;
    }

}
