/*
 * Shows the training labels passed in by the list screen as a three-column grid of selectable
 * entries and returns the picks. onCreate builds the beans from the "trainingLabels" extra, binds
 * the title bar, then attaches the adapter to the grid. The done button splits the adapter's
 * selection into two comma-joined strings, "ids" and "typs", and hands them back through setResult
 * with TrainingActivity.TRAINING_SYNTONY. The back button finishes without a result, so the caller
 * sees RESULT_CANCELED and keeps its filters.
 */
package io.dcloud.UNI3203B04.view.activity.training;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.training.ScreeingTrainingAdapter;
import io.dcloud.UNI3203B04.bean.training.ScreeingTrainingBean;
import io.dcloud.UNI3203B04.request.entity.TrainingLabel;
import io.dcloud.UNI3203B04.view.HomeBaseActivity;

import java.util.ArrayList;
import java.util.List;

import uni3203b04.dcloud.io.basis.utils.LoggerUtil;

public class ScreeningTrainingActivity extends HomeBaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTvTitle;
    private TextView mTvRight;
    private RecyclerView mRv;
    private List<ScreeingTrainingBean> homeAnnouncementBeans;
    private ScreeingTrainingAdapter screeingTrainingAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screening_training);
        // getdata must run before setListe, which hands homeAnnouncementBeans to the adapter, and
        // assignViews must run before it too, since setListe uses mRv.
        getdata();
        assignViews();
        setListe();
    }

    private void getdata() {
        // The extra is the label list TrainingActivity puts in before starting this screen; each
        // bean keeps its label's type and name, and every bean gets the same third argument, 2.
        List<TrainingLabel> trainingLabels = (ArrayList<TrainingLabel>) getIntent().getSerializableExtra("trainingLabels");
        homeAnnouncementBeans = new ArrayList<>();
        for (int i = 0; i < trainingLabels.size(); i++) {
            homeAnnouncementBeans.add(new ScreeingTrainingBean(trainingLabels.get(i).getType(), trainingLabels.get(i).getName(), 2));
        }

    }

    private void assignViews() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvRight.setOnClickListener(this);
        mTvRight.setVisibility(View.VISIBLE);
        mTvTitle.setText("筛选");
        mTvRight.setText("完成");

        mRv = (RecyclerView) findViewById(R.id.rv);
    }

    private void setListe() {

        GridLayoutManager gridManager = new GridLayoutManager(this, 3);
        gridManager.setOrientation(RecyclerView.VERTICAL);
        mRv.setLayoutManager(gridManager);
        // The adapter shares homeAnnouncementBeans and is asked for the chosen entries through
        // getselect when the done button is pressed.
        screeingTrainingAdapter = new ScreeingTrainingAdapter(ScreeningTrainingActivity.this, homeAnnouncementBeans, R.layout.item_screening);
        mRv.setAdapter(screeingTrainingAdapter);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // type 1 entries are collected as ids, everything else as types
                StringBuffer id = new StringBuffer();
                StringBuffer typ = new StringBuffer();
                List<ScreeingTrainingBean> select = screeingTrainingAdapter.getselect();
                for (int i = 0; i < select.size(); i++) {
                    if (select.get(i).getType()==1){
                        id.append("," +select.get(i).getContent());
                    }else {
                        typ.append("," + select.get(i).getContent());
                    }

                }

                // Reusing the starting intent means the result still carries the "trainingLabels"
                // extra as well.
                Intent intent = getIntent();
                if (select.size()>0){
                    // Every entry was appended with a leading comma, so substring(1) drops only
                    // the first one; for example contents a (type 1) and b, c give ",a" and
                    // ",b,c", returned as "a" and "b,c". A group with no picks returns an empty
                    // string.
                    intent.putExtra("ids",id.toString().length()>0?id.toString().substring(1):"");
                    intent.putExtra("typs",typ.toString().length()>0?typ.toString().substring(1):"");
                    LoggerUtil.i("ids:"+ (id.toString().length()>0?id.toString().substring(1):""));
                    LoggerUtil.i("typs:"+(typ.toString().length()>0?typ.toString().substring(1):""));
                }else {
                    intent.putExtra("ids","");
                    intent.putExtra("typs","");
                }

                // TRAINING_SYNTONY is the result code TrainingActivity checks in onActivityResult.
                // Any other code leaves its filters untouched.
                setResult(TrainingActivity.TRAINING_SYNTONY, intent);
                finish();
                break;
        }
    }




}
