package uni3203b04.dcloud.io.basis.view.tablayout.utils;

import android.view.View;

public class ViewFindUtils {

    /**
     * findViewById with the cast done here, e.g. {@code SlidingTabLayout tab = ViewFindUtils.find(decor, R.id.ctl_tab);}
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, int id) {
        return (T) view.findViewById(id);
    }
}
