/*
 * Inflates the fragment_empty layout through BaseFragment and adds no behaviour of its own, since
 * both setup hooks are left empty.
 */
package io.dcloud.UNI3203B04.view.fragment.details;

import android.os.Bundle;
import android.view.View;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.view.fragment.base.BaseFragment;

public class EmptyFragment extends BaseFragment {




    @Override
    public int getContentViewId() {
        return R.layout.fragment_empty;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(View view) {

    }
}
