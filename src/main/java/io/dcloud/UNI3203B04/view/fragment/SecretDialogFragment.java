/*
 * Shows a dialog without a title bar, built from a layout with a text link and an agree button,
 * and passes each tap to an optional listener. The listener can be set before or after the view
 * exists, because each click reads the field when it happens. With no listener set, taps do
 * nothing.
 */
package io.dcloud.UNI3203B04.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import io.dcloud.UNI3203B04.R;

public class SecretDialogFragment extends DialogFragment {


    private OnButtonListener mListener;

    public void setmListener(OnButtonListener mListener) {
        this.mListener = mListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.dialog_secret_deal,container,false);
        // requestFeature only works before the dialog's content is set, so it runs here, before
        // the fragment attaches the returned view to the dialog.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setRootViewChild(rootView);

        return rootView;
    }

    private void setRootViewChild(View rootView){

        View tvDeal = rootView.findViewById(R.id.tv_deal);
        tvDeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.seeDeal();
                }
            }
        });

        View btnAgree = rootView.findViewById(R.id.btn_agree);
        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.agreeDeal();
                }
            }
        });
    }



    /**
     * seeDeal fires for the text link and agreeDeal for the button. Neither handler dismisses the
     * dialog, so the listener must do that if it is wanted.
     */
    public interface  OnButtonListener{

        void seeDeal();

        void agreeDeal();
    }
}
