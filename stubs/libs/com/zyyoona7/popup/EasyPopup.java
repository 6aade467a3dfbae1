// Stand-in for EasyPopup (not served by any registry here): only the members this app calls.
package com.zyyoona7.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.PopupWindow;

/**
 * A PopupWindow built in steps: create().setContentView(context, layout)...apply(), then
 * showAtAnchorView(anchor, yGravity, xGravity, x, y). The background can be dimmed while it shows.
 * yGravity: 0 centre, 1 above, 2 below, 3 align top, 4 align bottom (of the anchor);
 * xGravity: 0 centre, 1 left of, 2 right of, 3 align left, 4 align right.
 */
public class EasyPopup {

    private Context context;
    private View contentView;
    private PopupWindow popupWindow;
    private boolean focusAndOutsideEnable = true;
    private boolean backgroundDimEnable;
    private float dimValue = 0.7f;
    private int dimColor = 0xFF000000;
    private ColorDrawable dimDrawable;
    private ViewGroup dimRoot;
    private PopupWindow.OnDismissListener onDismissListener;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        this.context = context;
        this.contentView = LayoutInflater.from(context).inflate(layoutId, null, false);
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutsideEnable = enable;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        this.backgroundDimEnable = enable;
        return this;
    }

    public EasyPopup setDimValue(float dimValue) {
        this.dimValue = dimValue;
        return this;
    }

    public EasyPopup setDimColor(int dimColor) {
        this.dimColor = dimColor;
        return this;
    }

    public EasyPopup setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    /** Builds the window around the content and measures it, so getWidth/getHeight work before showing. */
    public EasyPopup apply() {
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setFocusable(focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clearDim();
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return this;
    }

    public int getWidth() {
        return contentView.getMeasuredWidth();
    }

    public int getHeight() {
        return contentView.getMeasuredHeight();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) contentView.findViewById(id);
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        if (popupWindow == null) {
            apply();
        }
        int w = getWidth();
        int h = getHeight();
        int aw = anchor.getWidth();
        int ah = anchor.getHeight();
        // showAsDropDown offsets start from the anchor's bottom-left corner.
        int offX;
        switch (xGravity) {
            case 1: offX = -w; break;              // left of the anchor
            case 2: offX = aw; break;              // right of the anchor
            case 3: offX = 0; break;               // align left edges
            case 4: offX = aw - w; break;          // align right edges
            default: offX = (aw - w) / 2; break;   // centre
        }
        int offY;
        switch (yGravity) {
            case 1: offY = -(ah + h); break;       // above the anchor
            case 2: offY = 0; break;               // below the anchor
            case 3: offY = -ah; break;             // align top edges
            case 4: offY = -h; break;              // align bottom edges
            default: offY = -(ah + h) / 2; break;  // centre
        }
        applyDim();
        popupWindow.showAsDropDown(anchor, offX + x, offY + y, Gravity.NO_GRAVITY);
    }

    private void applyDim() {
        if (!backgroundDimEnable || !(context instanceof Activity)) {
            return;
        }
        dimRoot = (ViewGroup) ((Activity) context).getWindow().getDecorView().getRootView();
        dimDrawable = new ColorDrawable(dimColor);
        dimDrawable.setBounds(0, 0, dimRoot.getWidth(), dimRoot.getHeight());
        dimDrawable.setAlpha((int) (255 * dimValue));
        ViewGroupOverlay overlay = dimRoot.getOverlay();
        overlay.add(dimDrawable);
    }

    private void clearDim() {
        if (dimRoot != null && dimDrawable != null) {
            dimRoot.getOverlay().remove(dimDrawable);
        }
        dimRoot = null;
        dimDrawable = null;
    }
}
