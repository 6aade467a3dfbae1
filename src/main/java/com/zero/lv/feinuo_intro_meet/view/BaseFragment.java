/*
 * Inflates a layout chosen by the subclass, binds its views with ButterKnife, then calls the
 * subclass init hooks in order. Loading calls are routed to the host activity.
 */
package com.zero.lv.feinuo_intro_meet.view;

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

import com.zero.lv.feinuo_intro_meet.i_view.IBaseView;

public abstract class BaseFragment extends Fragment implements IBaseView {

    protected Context mContext;//上下文
    protected View mRootView = null; //缓存Fragment view
    private Unbinder mBinderKnife;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getContentViewId(), container, false);
        // Binding comes before the init hooks so @BindView fields are already set when they run.
        // The unbinder is kept so onDestroyView can release them.
        mBinderKnife = ButterKnife.bind(this, mRootView);

        mContext = getActivity();

        initAllMembersView(savedInstanceState);

        initView(mRootView);
        return mRootView;

    }

    protected boolean isAttachedContext() {
        return getActivity() != null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBinderKnife != null) {
            mBinderKnife.unbind();
            mBinderKnife = null;
        }
    }


    /**
     * 获取当前页面布局id
     */
    public abstract int getContentViewId();


    protected abstract void initAllMembersView(Bundle savedInstanceState);

    protected abstract void initView(View rootView);


    @Override
    public void showToast(String errmsg) {

    }

    @Override
    public void showLoading() {
        // Requires the host to be a BaseActivity and onCreateView to have run, since mContext is
        // set only there; otherwise the cast or the call throws.
        BaseActivity activity = (BaseActivity) mContext;
        activity.showLoading();
    }

    @Override
    public void hideLoading() {
        BaseActivity activity = (BaseActivity) mContext;
        activity.hideLoading();
    }

    @Override
    public void showErr() {

    }
}
