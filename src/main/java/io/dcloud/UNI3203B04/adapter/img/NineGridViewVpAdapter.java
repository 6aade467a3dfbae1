/*
 * Pages through a list of image URLs in a ViewPager and shows each one in a LargeImageView.
 * instantiateItem inflates a page and shows its loading overlay. It then asks Glide to download
 * the URL to a file, hands a stream on that file to the LargeImageView decoder, and hides the
 * overlay. Taps and long presses go to the listener given at construction. destroyItem and
 * isViewFromObject rely on instantiateItem returning the page View itself as the key object.
 * decodeFile and compressImge are separate helpers that sample or compress a local image file.
 */
package io.dcloud.UNI3203B04.adapter.img;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zhq.utils.view.CompressHelper;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.view.widget.CustomDialog;
import io.dcloud.UNI3203B04.widget.lagerImage.LargeImageView;
import io.dcloud.UNI3203B04.widget.lagerImage.factory.InputStreamBitmapDecoderFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class NineGridViewVpAdapter extends PagerAdapter {
    private Activity mContext;
    private List<String> mData;
    private CustomDialog mLoadingDialog;
    private NineGridViewItemCLickListener nineGridViewItemCLickListener;
    private boolean imgBigPicLocal;
    InputStream inputStream = null;
    private boolean imgBigPicLocalCapacity;

    public NineGridViewVpAdapter(Activity context, List<String> data, NineGridViewItemCLickListener nineGridViewItemCLickListener) {
        this.mContext = context;
        this.mData = data;
        this.nineGridViewItemCLickListener = nineGridViewItemCLickListener;
    }

    public NineGridViewVpAdapter(Activity context, List<String> data, NineGridViewItemCLickListener nineGridViewItemCLickListener, boolean imgBigPicLocal, boolean imgBigPicLocalCapacity) {
        this.mContext = context;
        this.mData = data;
        this.nineGridViewItemCLickListener = nineGridViewItemCLickListener;
        this.imgBigPicLocal = imgBigPicLocal;
        this.imgBigPicLocalCapacity = imgBigPicLocalCapacity;

    }


    @Override
    public int getCount() {
        // The size is read on every call, so the page count follows the caller's list as it is
        // now.
        return mData.size();
    }

    @SuppressLint("CheckResult")
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Each page gets a freshly inflated layout with no parent, and it is attached to the
        // container only at the end, after its listeners are set.
        View view = View.inflate(mContext, R.layout.neighbour_big_pic_vp_item_gp, null);
        final LargeImageView largeImageView = view.findViewById(R.id.liv_big_pic_vp_item);
        final RelativeLayout rlDialog = view.findViewById(R.id.rl_dialog);
        final TextView tvLoadDialog = view.findViewById(R.id.tv_load_dialog);


        // The overlay stays visible while Glide fetches the file and is hidden only in
        // onResourceReady.
        rlDialog.setVisibility(View.VISIBLE);

        // downloadOnly delivers a File for the URL at this position rather than a decoded bitmap,
        // so the large-image view can decode from a stream itself.
        Glide.with(mContext).load(mData.get(position)).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                rlDialog.setVisibility(View.GONE);
                // If opening the FileInputStream or setting the image throws, the catch shows the
                // overlay again with a load-failure message in place of the image.
                try {
                    largeImageView.setImage(new InputStreamBitmapDecoderFactory(new FileInputStream(resource)));
                    largeImageView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                    tvLoadDialog.setText("图片加载失败");
                    rlDialog.setVisibility(View.VISIBLE);
                }
            }
        });


        largeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A single tap carries no position or URL; only the long press passes this page's
                // URL.
                nineGridViewItemCLickListener.ItemClick();
            }
        });

        largeImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The list is read when the press happens, so if the list has changed since the
                // page was built, whatever URL sits at that index is passed.
                nineGridViewItemCLickListener.ItemLongClick(mData.get(position));
                // Returning true consumes the long press, so the click listener does not fire
                // when the finger lifts.
                return true;
            }
        });

        // Returning the page View itself lets isViewFromObject compare with == and lets
        // destroyItem cast the object straight back to a View.
        container.addView(view);
        return view;
    }

    /**
     * 压缩图片
     */
    private File compressImge(File file) {
        // Re-encodes the file as JPEG with the height capped at 2500 pixels and returns the file
        // CompressHelper produces.
        File compressedImage = new CompressHelper.Builder(mContext)
                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                .setMaxHeight(2500)
                .build()
                .compressToFile(file);
        return compressedImage;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    public Bitmap decodeFile(String path) throws IOException {
        File f = new File(path);
        //Decode image size
        BitmapFactory.Options o = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only the dimensions are read into o and no pixels are
        // decoded. The first stream is then closed, and a second one is opened for the real
        // decode.
        o.inJustDecodeBounds = true;
        FileInputStream stream1 = new FileInputStream(f);
        BitmapFactory.decodeStream(stream1, null, o);
        stream1.close();

        //Find the correct scale value. It should be the power of 2.
        final int REQUIRED_SIZE = 3500;
        // width_tmp takes the bitmap's height and height_tmp its width, so the 7000 test applies
        // to the height and the 3500 test to the width.
        int width_tmp = o.outHeight, height_tmp = o.outWidth;
        int scale = 1;

        if (width_tmp > 7000 || height_tmp > 3500) {
            // Picks a power of two near max/3500. For a largest side of 14000: 3500/14000 = 0.25,
            // log(0.25)/log(0.5) = 2, so scale is 4. For 5000: the ratio is 0.7, the log ratio is
            // about 0.51 and rounds to 1, so scale is 2. Images within both bounds keep a scale of
            // 1.
            scale = (int) Math.pow(2, (int) Math.round(Math.log(REQUIRED_SIZE /
                    (double) Math.max(width_tmp, height_tmp)) / Math.log(0.5)));
        }

        //Decode with inSampleSize
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        // An inSampleSize of 4 keeps one pixel in four along each side, so a 14000-pixel side
        // decodes to about 3500.
        o2.inSampleSize = scale;
        FileInputStream stream2 = new FileInputStream(f);
        Bitmap bitmap = BitmapFactory.decodeStream(stream2, null, o2);
        stream2.close();
        return bitmap;
    }



    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }


    /**
     * ItemClick receives no arguments, and ItemLongClick receives the URL of the pressed page.
     */
    public interface NineGridViewItemCLickListener {

        void ItemClick();

        void ItemLongClick(String url);
    }
}
