/*
 * Builds a dialog in steps and applies them all only in show(). The Builder creates the dialog up
 * front and collects the layout, a size in dp and whether to animate. show() installs the layout,
 * sizes and centres the window, and then displays it. getView and setOnClickListener read from the
 * installed layout, so they work only after show().
 */
package io.dcloud.UNI3203B04.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * A centred dialog over a layout, built with its Builder:
 * new BaseDialog.Builder(context, R.style.dialog_scale_anim).setContentView(R.layout.dialog_cancel)
 * .setWidthAndHeight(234, 143).addDefaultAnimation().show(); then getView(id) and
 * setOnClickListener(id, listener) reach the layout's views, and dismiss() closes it.
 */
public class BaseDialog extends Dialog {
    /**
     * Set by the Builder in show(). getView searches it.
     */
    private View mContentView;

    /**
     * Private, so dialogs are made only through the Builder.
     */
    private BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // The cast is unchecked. The caller's target type must match the real view, otherwise a
        // ClassCastException is thrown where the result is assigned.
        return (T) mContentView.findViewById(viewId);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }

    public static class Builder {
        /**
         * Created in the constructor so that its context can inflate the layout.
         */
        private final BaseDialog dialog;
        private View contentView;
        private int widthDp;
        private int heightDp;
        private boolean animation;

        public Builder(Context context, int themeResId) {
            dialog = new BaseDialog(context, themeResId);
        }

        public Builder setContentView(int layoutId) {
            // Inflating with no parent ignores the layout's own root size settings. The window
            // size comes from setWidthAndHeight instead.
            contentView = LayoutInflater.from(dialog.getContext()).inflate(layoutId, null);
            return this;
        }

        /**
         * Size of the dialog in dp.
         */
        public Builder setWidthAndHeight(int widthDp, int heightDp) {
            this.widthDp = widthDp;
            this.heightDp = heightDp;
            return this;
        }

        /**
         * The dialog fades and scales in and out (the platform's dialog animation).
         */
        public Builder addDefaultAnimation() {
            animation = true;
            return this;
        }

        public BaseDialog show() {
            // Stored before display so that getView can reach the layout afterwards.
            dialog.mContentView = contentView;
            dialog.setContentView(contentView);
            Window window = dialog.getWindow();
            // The window can be null, and in that case size, gravity and animation are all
            // skipped.
            if (window != null) {
                float density = dialog.getContext().getResources().getDisplayMetrics().density;
                // Converts dp to pixels rounded to the nearest pixel. 234 dp at density 3 gives
                // 702.5, which becomes 702. If setWidthAndHeight was never called, both sizes are
                // 0.
                window.setLayout((int) (widthDp * density + 0.5f), (int) (heightDp * density + 0.5f));
                window.setGravity(Gravity.CENTER);
                if (animation) {
                    // Used only when addDefaultAnimation was called. Otherwise the window keeps
                    // the animation given by the theme.
                    window.setWindowAnimations(android.R.style.Animation_Dialog);
                }
            }
            dialog.show();
            return dialog;
        }
    }
}
