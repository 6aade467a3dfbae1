/*
 * Wraps one PopupWindow built by PopupWindowBuilder: the builder gathers the content view and the
 * focus, outside-touch and dismiss-listener settings, create() turns them into a wrap-content
 * PopupWindow, and the resulting object shows and dismisses it. The constructor is private, so
 * create() is the only way to get an instance with mPopupWindow set.
 */
package io.dcloud.UNI3203B04.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow around a given content view, built with PopupWindowBuilder (MyTeamActivity's
 * row menu).
 */
public class CustomPopWindow {

    private PopupWindow mPopupWindow;

    private CustomPopWindow() {
    }

    /**
     * Returns this so a caller can keep the object from the same expression that shows it.
     */
    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public void dissmiss() {
        mPopupWindow.dismiss();
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private View view;
        private boolean focusable;
        private boolean outsideTouchable;
        private PopupWindow.OnDismissListener onDismissListener;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        /**
         * Each call builds a new PopupWindow from the current settings, so one builder can create
         * several independent popups.
         */
        public CustomPopWindow create() {
            CustomPopWindow pop = new CustomPopWindow();
            // Sized to wrap the content view; the last argument makes the popup take focus, so it
            // receives key events while shown.
            pop.mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
            pop.mPopupWindow.setOutsideTouchable(outsideTouchable);
            // A fully transparent background: the content view draws everything that is seen, but
            // the popup still has a background, which outside-touch dismissal relies on in older
            // platform versions.
            pop.mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            // Null when setOnDissmissListener was never called; dismissing then notifies no one.
            pop.mPopupWindow.setOnDismissListener(onDismissListener);
            return pop;
        }
    }
}
