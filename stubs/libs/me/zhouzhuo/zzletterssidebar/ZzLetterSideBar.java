// Stand-in for ZzLetterSideBar (not served by any registry here): only the members this app calls.
package me.zhouzhuo.zzletterssidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import me.zhouzhuo.zzletterssidebar.interf.OnLetterTouchListener;

/**
 * A vertical bar of the letters A-Z and #. Touching a letter shows it in the dialog TextView, moves
 * the ListView to the first row of that letter and reports both to the listener; lifting the
 * finger hides the dialog. Rows are found through the adapter's SectionIndexer (sections named by
 * letter); an adapter that is no SectionIndexer leaves the list where it is (position -1).
 */
public class ZzLetterSideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int chosen = -1;

    private ListView listView;
    private ListAdapter adapter;
    private TextView dialog;
    private OnLetterTouchListener listener;

    public ZzLetterSideBar(Context context) {
        this(context, null);
    }

    public ZzLetterSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLetterTouchListener(ListView listView, ListAdapter adapter, TextView dialog,
                                       OnLetterTouchListener listener) {
        this.listView = listView;
        this.adapter = adapter;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float slot = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == chosen ? Color.parseColor("#333333") : Color.parseColor("#888888"));
            paint.setFakeBoldText(i == chosen);
            float y = slot * i + slot / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int index = (int) (event.getY() / getHeight() * LETTERS.length);
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                if (index != chosen) {
                    chosen = index;
                    onLetter(LETTERS[index]);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                chosen = -1;
                if (dialog != null) {
                    dialog.setVisibility(View.GONE);
                }
                if (listener != null) {
                    listener.onActionUp();
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void onLetter(String letter) {
        if (dialog != null) {
            dialog.setText(letter);
            dialog.setVisibility(View.VISIBLE);
        }
        int position = positionOf(letter);
        if (position >= 0 && listView != null) {
            listView.setSelection(position + listView.getHeaderViewsCount());
        }
        if (listener != null) {
            listener.onLetterTouch(letter, position);
        }
    }

    private int positionOf(String letter) {
        if (!(adapter instanceof SectionIndexer)) {
            return -1;
        }
        SectionIndexer indexer = (SectionIndexer) adapter;
        Object[] sections = indexer.getSections();
        if (sections == null) {
            return -1;
        }
        for (int i = 0; i < sections.length; i++) {
            if (letter.equals(String.valueOf(sections[i]))) {
                return indexer.getPositionForSection(i);
            }
        }
        return -1;
    }
}
