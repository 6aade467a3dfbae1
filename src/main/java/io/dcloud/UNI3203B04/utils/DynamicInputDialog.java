/*
 * A bottom-anchored comment dialog: showT sets its layout, wires the send button to InputBoxI and
 * shows it, then returns the text field so the caller can pass it to showSoftInputMethod to raise
 * the keyboard. The hint and the callback are fixed at construction.
 */
package io.dcloud.UNI3203B04.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import io.dcloud.UNI3203B04.R;

/**
 * The comment box of the Daily tab: a dialog at the bottom of the screen with a text field
 * (showing the hint) and a send button that hands the text to InputBoxI.
 */
public class DynamicInputDialog extends Dialog {

    public interface InputBoxI {
        void btnOnClick(String msg);
    }

    private final String hint;
    private final InputBoxI inputBoxI;

    /**
     * theme is the dialog style resource, passed through to Dialog.
     */
    public DynamicInputDialog(Activity activity, int theme, String hint, InputBoxI inputBoxI) {
        super(activity, theme);
        this.hint = hint;
        this.inputBoxI = inputBoxI;
    }

    /** Shows the dialog; returns its text field. */
    public EditText showT() {
        // The content is set on every call, so calling showT again rebuilds the views and returns
        // a new text field.
        setContentView(R.layout.dialog_dynamic_input);
        final EditText editText = (EditText) findViewById(R.id.et_input);
        editText.setHint(hint);
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback gets the text even when it is empty or only spaces, so callers must
                // ignore blank text themselves; the dialog stays open for blank text and closes
                // for any other, so "  " keeps it open and " ok" closes it.
                String msg = editText.getText().toString();
                inputBoxI.btnOnClick(msg);
                if (msg.trim().length() > 0) {
                    dismiss();
                }
            }
        });
        show();
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            // Full screen width and the content's own height; adjustResize lets the window shrink
            // when the keyboard appears, which keeps the field visible above it.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        return editText;
    }

    public void showSoftInputMethod(Activity activity, EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT is a request the input method may decline, and it only works once the
            // field holds focus, which is why focus is requested first.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
