/*
 * Shared base for home-screen activities: each instance registers with the application's
 * finishManager in onCreate and is removed again in onDestroy. It creates one CustomDialog per
 * activity and uses it as the loading indicator. It also gives empty default bodies for the
 * HomeActivityContract view callbacks, so subclasses override only the ones they use.
 * showLoading/showDialog and hideLoading/concealDialog act on the same dialog, so a hide from
 * either pair closes a dialog opened by the other.
 */
package io.dcloud.UNI3203B04.view;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.zhq.utils.permission.PermissionsActivity;

import io.dcloud.UNI3203B04.MyApplication;
import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.iView.base.BaseIView;
import io.dcloud.UNI3203B04.request.contract.HomeActivityContract;
import io.dcloud.UNI3203B04.request.entity.Selectprojectpage;
import io.dcloud.UNI3203B04.request.entity.Selectslideshow;
import io.dcloud.UNI3203B04.request.entity.ShareProject;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.view.widget.CustomDialog;

import java.util.List;

public class HomeBaseActivity extends PermissionsActivity implements BaseIView,HomeActivityContract.View {

    /**
     * Assigned in onCreate, so any show or hide call that runs before onCreate reaches a null
     * field.
     */
    public CustomDialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy; dropping either call leaves the manager's
        // record of this activity out of step with its lifecycle.
        MyApplication.getInstance().finishManager.addActivity(this);
        customDialog = new CustomDialog(HomeBaseActivity.this,R.style.CustomDialog);
        Mutils.changeTitleColor(getWindow());
    }

    @Override
    public Context getContext() {
        return this;
    }



    @Override
    public void showLoading() {
        // The isShowing check makes repeated show calls harmless while the dialog is already up.
        if(!customDialog.isShowing()){
            customDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Dismiss is wrapped because it can run while the activity is going away; any exception is
        // only printed, so hiding never crashes the caller.
        try {
            if(customDialog.isShowing()){
                customDialog.dismiss();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(HomeBaseActivity.this,msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErr() {
        String str =  getResources().getString(R.string.api_error_msg);
    }

    @Override
    public void selectslideshow(List<Selectslideshow> banner) {

    }

    @Override
    public void showDialog() {
        // Same guard and same dialog as showLoading, so the two show methods are interchangeable.
        if(!customDialog.isShowing()){
            customDialog.show();
        }
    }

    @Override
    public void concealDialog() {
        try {
            if(customDialog.isShowing()){
                customDialog.dismiss();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void get_project_img_list(List<ShareProject> shareProject) {

    }

    @Override
    public void selectprojectpage(List<Selectprojectpage> selectprojectpages) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, undoing the registration made in onCreate.
        MyApplication.getInstance().finishManager.removeActivity(this);
    }
}
