/*
 * Binds one project row with a visibility switch. init shows the project name and sets the switch
 * and state label from the entry's status. It then installs a listener that asks the adapter's
 * callback to change visibility, passing 1 for visible or 2 for hidden together with the label,
 * the position and the whole bean.
 */
package io.dcloud.UNI3203B04.view.holder.me;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.me.ProjectManageAdapter;
import io.dcloud.UNI3203B04.bean.ProjectManageListBean;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;

public class ProjectManageHolder extends BaseViewHolder {
    private View itemView;
    private TextView tvProjectName,tvState;
    private Switch switch_icon;
    private ProjectManageListBean bean;
    private ProjectManageAdapter.OnCheckedChangeListener onCheckedChangeListener;

    public ProjectManageHolder(View itemView, ProjectManageListBean bean, ProjectManageAdapter.OnCheckedChangeListener onCheckedChangeListener) {
        super(itemView);
        this.itemView=itemView;
        this.bean=bean;
        this.onCheckedChangeListener=onCheckedChangeListener;
    }

    @Override
    public void init(final int position) {

        tvProjectName=itemView.findViewById(R.id.tvProjectName);
        switch_icon=itemView.findViewById(R.id.switch_icon);
        tvState=itemView.findViewById(R.id.tvState);

        // Rows index bean.getRetvalue() directly by adapter position.
        tvProjectName.setText(bean.getRetvalue().get(position).getProjectname());
        // A recycled row still has the previous bind's listener: drop it before setChecked.
        switch_icon.setOnCheckedChangeListener(null);

        // Status 1 checks the switch and status 2 unchecks it; for other values the switch and
        // label keep what the recycled row last had.
        if(bean.getRetvalue().get(position).getStatus()==1){
            switch_icon.setChecked(true);
            tvState.setText("可见");
        }else if(bean.getRetvalue().get(position).getStatus()==2){
            switch_icon.setChecked(false);
            tvState.setText("不可见");

        }

        // Setting the listener only after setChecked keeps the bind itself from firing a change
        // callback.
        switch_icon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // b is the new checked state: true requests visibility 1, false requests 2.
                if(b){
                    // With no network a toast is shown, the switch is turned back and the listener is not called.
                    if(Mutils.isNetworkAvailable()){
                        //可见
                        onCheckedChangeListener.onCheckedChange(1,tvState,position,bean);
                    }else{
                        ToastUtils.showToast("请检查您的网络设置");
                        // Detaching first lets setChecked(!b) put the switch back without
                        // re-entering this method; this then reattaches the same anonymous
                        // listener.
                        compoundButton.setOnCheckedChangeListener(null);
                        compoundButton.setChecked(!b);
                        compoundButton.setOnCheckedChangeListener(this);
                    }
                }else{
                    if(Mutils.isNetworkAvailable()){
                        //不可见
                        onCheckedChangeListener.onCheckedChange(2,tvState,position,bean);
                    }else{
                        ToastUtils.showToast("请检查您的网路设置");
                        // Same revert as the visible branch, for a switch turned off while
                        // offline.
                        compoundButton.setOnCheckedChangeListener(null);
                        compoundButton.setChecked(!b);
                        compoundButton.setOnCheckedChangeListener(this);
                    }
                }
            }
        });


    }
}
