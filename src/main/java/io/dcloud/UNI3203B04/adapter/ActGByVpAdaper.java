/*
 * Pages through a fixed list of fragments and takes tab titles from a parallel list of strings.
 * The titles are returned as plain page titles or as inflated custom tab views. Both lists are
 * indexed by the same position, so the title list needs at least as many entries as the fragment
 * list.
 */
package io.dcloud.UNI3203B04.adapter;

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

public class ActGByVpAdaper extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;
    private List<String> list;
    private Context context;
    public ActGByVpAdaper(List<Fragment> fragmentList, List<String> list, FragmentManager fm, Context context) {
        super(fm);
        this.fragmentList=fragmentList;
        this.list=list;
        this.context=context;
    }

    public  View getTabView(int position){
        // Inflated with no parent, so the root layout params of act_tab_item are not applied.
        View v= LayoutInflater.from(context).inflate(R.layout.act_tab_item,null);
        TextView tv=v.findViewById(R.id.tv_tab_title);
        tv.setText(list.get(position));
        return v;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position);
    }
}
