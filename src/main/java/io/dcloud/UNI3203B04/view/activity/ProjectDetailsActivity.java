/*
 * Builds a project's detail page from the PickItemBean passed in and a burst of presenter
 * requests. onCreate wires the rows and the consultation button, then fires seven requests for the
 * project id. Each answer comes back through its own callback, which fills one view. The zonebits
 * and types fields are shared between those callbacks and the click handlers, so taps made before
 * the data arrives get a toast or do nothing extra. The two selecttrends overloads serve different
 * requests: the Selecttrends one carries project news, the int one the result of sending a
 * consultation.
 */
package io.dcloud.UNI3203B04.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.ImageAppreciationBean;
import io.dcloud.UNI3203B04.bean.PickItemBean;
import io.dcloud.UNI3203B04.request.HomeRequestField;
import io.dcloud.UNI3203B04.request.contract.WriteMessageContract;
import io.dcloud.UNI3203B04.request.entity.ProjectDetails;
import io.dcloud.UNI3203B04.request.entity.Selecthousetype;
import io.dcloud.UNI3203B04.request.entity.Selectrendering;
import io.dcloud.UNI3203B04.request.entity.Selecttrends;
import io.dcloud.UNI3203B04.request.entity.Selectvideo;
import io.dcloud.UNI3203B04.request.entity.Selectzonebit;
import io.dcloud.UNI3203B04.request.entity.TypeMassage;
import io.dcloud.UNI3203B04.request.presenter.ProjectDetailsPresenter;
import io.dcloud.UNI3203B04.request.presenter.WriteMessagePresenter;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.ProjectDetailsBase;
import io.dcloud.UNI3203B04.view.activity.img.LookBigPicActivity;
import io.dcloud.UNI3203B04.view.activity.video.VideoAppreciationActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目详情 of the project "pickItemBean" (its id is HomeRequestField's project id): the details,
 * the latest news, counts of renderings, house types and videos, the showcase, and a
 * consultation form (type + text, sent with savemessage). Its rows open the project's news,
 * pictures, videos, showcase and rules screens.
 */
public class ProjectDetailsActivity extends ProjectDetailsBase implements WriteMessageContract.View {
    /**
     * Required extra: its title is read at once, and its project id keys every request.
     */
    private PickItemBean pickItemBean;
    private ProjectDetailsPresenter presenter;
    /**
     * Null until selectzonebit answers; the showcase tap checks for that.
     */
    private ArrayList<Selectzonebit> zonebits;
    /**
     * Consultation types, kept in the same order as the spinner's names so that a spinner position
     * is also an index here.
     */
    private final List<TypeMassage> types = new ArrayList<>();
    private Spinner spType;
    private EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_details);
        pickItemBean = (PickItemBean) getIntent().getSerializableExtra("pickItemBean");
        ((TextView) findViewById(R.id.tv_title)).setText(pickItemBean.getTitle());
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        spType = (Spinner) findViewById(R.id.sp_type);
        etContent = (EditText) findViewById(R.id.et_content);
        // These rows start their screens without extras; the video row's text gets its count
        // later.
        open(R.id.tv_trends, ProjectDynamicActivity.class);
        open(R.id.tv_video, VideoAppreciationActivity.class);
        findViewById(R.id.tv_rules).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                startActivity(new Intent(ProjectDetailsActivity.this, TheRulesActivity.class).putExtra("pickItemBean", pickItemBean));
            }
        });
        findViewById(R.id.tv_zonebit).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Covers both a missing answer and an empty showcase.
                if (zonebits == null || zonebits.isEmpty()) {
                    ToastUtils.show(ProjectDetailsActivity.this, "暂无美盘展示");
                    return;
                }
                // The whole showcase list is handed over and opened at its first entry.
                startActivity(new Intent(ProjectDetailsActivity.this, LocationCompleteSetActivity.class)
                        .putExtra("selectzonebits", zonebits).putExtra("position", 0));
            }
        });
        final WriteMessagePresenter writeMessagePresenter = new WriteMessagePresenter(this, this);
        findViewById(R.id.btn_consult).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String content = etContent.getText().toString().trim();
                // An empty types list means the type answer is missing or empty, and the spinner
                // then has no valid position to read.
                if (types.isEmpty() || "".equals(content)) {
                    ToastUtils.show(ProjectDetailsActivity.this, "请填写咨询内容");
                    return;
                }
                // The consultation goes out with the user, the project, the text and the id of the
                // chosen type; the outcome returns through selecttrends(int).
                writeMessagePresenter.selecttrends(HomeRequestField.getUserId(ProjectDetailsActivity.this), pickItemBean.getProjectId(),
                        content, types.get(spType.getSelectedItemPosition()).getId());
            }
        });
        int id = pickItemBean.getProjectId();
        presenter = new ProjectDetailsPresenter(this, this);
        // The requests are independent; their answers may arrive in any order, since each callback
        // touches only its own views or field.
        presenter.projectdetile(id);
        presenter.selecttrends(id, 2, 1);
        presenter.selectrendering(id, 1);
        presenter.selecthousetype(id, 1);
        presenter.selectvideo(id, 1);
        presenter.selectzonebit(id);
        presenter.typemassage(id, 1);
    }

    /**
     * Makes a row start the given screen; NoDoubleClickListener is used so repeated taps are
     * handled as one.
     */
    private void open(int id, final Class<?> screen) {
        findViewById(id).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                startActivity(new Intent(ProjectDetailsActivity.this, screen));
            }
        });
    }

    /** A tap on the row shows the pictures in LookBigPicActivity, as the showcase's pictures open. */
    private void pictures(int id, final List<String> imgs) {
        findViewById(id).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Each picture URL is wrapped in an ImageAppreciationBean, the type
                // LookBigPicActivity reads, and the viewer opens at index 0.
                ArrayList<ImageAppreciationBean> images = new ArrayList<>();
                for (String img : imgs) {
                    images.add(new ImageAppreciationBean(img));
                }
                startActivity(new Intent(ProjectDetailsActivity.this, LookBigPicActivity.class)
                        .putExtra("look_img_big_one", images).putExtra("img_big_pic_subscript", 0)
                        .putExtra("img_big_pic_save", false).putExtra("img_big_pic_local", false)
                        .putExtra("img_big_pic_local_capacity", true));
            }
        });
    }

    /**
     * Every id passed here must be a TextView.
     */
    private void show(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    public void projectdetile(ProjectDetails details) {
        if (details != null) {
            show(R.id.tv_name, details.getName());
            show(R.id.tv_price, details.getPrice());
            show(R.id.tv_address, details.getAddress());
            show(R.id.tv_content, details.getSelling_points());
        }
    }

    @Override
    public void selecttrends(Selecttrends trends) {
        if (trends != null && !trends.getList().isEmpty()) {
            // Only the first news item's title is shown.
            show(R.id.tv_trends, "项目动态：" + trends.getList().get(0).getFthProjectTrends().getTitle());
        }
    }

    @Override
    public void selectrendering(Selectrendering rendering) {
        if (rendering != null) {
            // The count is shown even when it is zero; for example, three pictures read "效果图 3 张".
            show(R.id.tv_rendering, "效果图 " + rendering.getImgs().size() + " 张");
            // The row becomes tappable only when there is a picture to show.
            if (!rendering.getImgs().isEmpty()) {
                pictures(R.id.tv_rendering, rendering.getImgs());
            }
        }
    }

    @Override
    public void selecthousetype(Selecthousetype housetype) {
        if (housetype != null) {
            show(R.id.tv_housetype, "户型图 " + housetype.getImgs().size() + " 张");
            if (!housetype.getImgs().isEmpty()) {
                pictures(R.id.tv_housetype, housetype.getImgs());
            }
        }
    }

    @Override
    public void selectvideo(Selectvideo video) {
        if (video != null) {
            show(R.id.tv_video, "视频欣赏（" + video.getList().size() + "）");
        }
    }

    @Override
    public void selectzonebit(ArrayList<Selectzonebit> list) {
        // Stored as received, possibly null; read by the showcase tap.
        zonebits = list;
    }

    @Override
    public void typemassage(List<TypeMassage> list) {
        // Rebuilt in full on each answer, with names filled in step with types so that index i
        // matches in both.
        types.clear();
        List<String> names = new ArrayList<>();
        if (list != null) {
            types.addAll(list);
            for (TypeMassage type : list) {
                names.add(type.getName());
            }
        }
        // A null answer leaves the spinner empty, which then blocks sending in the consult
        // handler.
        spType.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
    }

    /** The consultation was sent (0) or not (-1). */
    @Override
    public void selecttrends(int result) {
        // Only success clears the text and confirms; on -1 the text stays so the user can retry.
        if (result == 0) {
            etContent.setText("");
            ToastUtils.show(this, "提交成功");
        }
    }
}
