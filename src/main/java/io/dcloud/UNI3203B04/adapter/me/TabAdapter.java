/*
 * Supplies fragments and titles to a ViewPager and builds a custom label view for each tab. The
 * page count comes from the title list, while each page comes from fragmentList at the same index.
 * Both lists must therefore be in the same order, and fragmentList needs at least as many entries
 * as there are titles.
 */
package io.dcloud.UNI3203B04.adapter.me;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;

import java.util.List;

public class TabAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;

    private List<String> list;

    private Context context;



    public TabAdapter(List<Fragment> fragmentList, List<String> list, FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.fragmentList = fragmentList;
        this.list = list;
        this.context = context;
    }

    public View getTabView(int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_tablayout_unselect, null);
        TextView tv = (TextView) v.findViewById(R.id.tab_item_textview);
        tv.setText(list.get(position));
        // Returns the TextView found in the inflated layout rather than the layout's root, so the
        // tab uses only the text view.
        return tv;
    }

    @Override

    public Fragment getItem(int position) {

        return fragmentList.get(position);

    }

    @Override

    public int getCount() {

        return list.size();

    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position);
    }

}
