/*
 * Shows a picture fitted and centred in the view, with a user transform laid on top of that fit.
 * Pinches scale the picture about the fingers, one-finger drags pan it only while it is zoomed,
 * and a double tap or a new drawable resets the user transform. Each change goes through apply(),
 * which rebuilds the fit from the current view and drawable sizes and then adds the user
 * transform. userScale mirrors the scale held in userMatrix, so the 1x and 4x limits can be
 * checked without reading the matrix back.
 */
package io.dcloud.UNI3203B04.view.customview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView the user can zoom with two fingers (1x to 4x), pan when zoomed, and reset with a
 * double tap. The picture starts fitted to the view. Long presses still reach its listener.
 */
public class PinchImageView extends ImageView {

    /**
     * Upper limit for userScale. The lower limit is 1, which is the fitted size.
     */
    private static final float MAX_SCALE = 4f;

    /**
     * fitMatrix is rebuilt on every apply(). userMatrix holds only the gestures. drawMatrix is
     * their product and is the matrix handed to the view.
     */
    private final Matrix fitMatrix = new Matrix();
    private final Matrix userMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private float userScale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PinchImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // The factor is clamped and then recomputed so that userMatrix and userScale stay
                // in step. For example, at 3.5x a factor of 1.5 would give 5.25, which is clamped
                // to 4, so the factor applied becomes 4 / 3.5, about 1.14.
                float next = Math.max(1f, Math.min(MAX_SCALE, userScale * factor));
                factor = next / userScale;
                userScale = next;
                userMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // At 1x the picture already fits, so drags are consumed but do not move it. The
                // scroll distances are negated because the detector reports how far the content
                // should scroll, which is the opposite of the finger's movement.
                if (userScale > 1f) {
                    userMatrix.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Returns to the plain fitted picture.
                userMatrix.reset();
                userScale = 1f;
                apply();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Asks the parent not to intercept only while zoomed, so at 1x a horizontal swipe can
        // still reach the parent.
        if (userScale > 1f && getParent() != null) {
            // keep the pager from taking the pan as a swipe
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Always claims the event so that the move and up events of the same gesture keep arriving
        // here.
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view size, so it is recomputed after layout or a resize.
        apply();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (userMatrix == null) {
            return; // called from ImageView's constructor
        }
        userMatrix.reset();
        userScale = 1f;
        apply();
    }

    private void apply() {
        Drawable d = getDrawable();
        // Nothing can be fitted before layout or for a drawable without an intrinsic width, such
        // as a plain colour, which reports -1.
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) {
            return;
        }
        // Uses the smaller ratio so the whole picture stays visible. For a 1080x1920 view and a
        // 2000x1000 picture, s = min(0.54, 1.92) = 0.54. The scaled picture is 1080x540, shifted
        // down by (1920 - 540) / 2 = 690.
        float s = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
        fitMatrix.setScale(s, s);
        fitMatrix.postTranslate((getWidth() - d.getIntrinsicWidth() * s) / 2f, (getHeight() - d.getIntrinsicHeight() * s) / 2f);
        drawMatrix.set(fitMatrix);
        // The user transform is applied after the fit, so its translations and pinch focus points
        // are in view pixels.
        drawMatrix.postConcat(userMatrix);
        setImageMatrix(drawMatrix);
    }
}
