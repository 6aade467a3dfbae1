// Stand-in for the lljjcoder city picker (not served by any registry here): only the members this app calls.
package com.lljjcoder.style.cityjd;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks province, then city, then district from a small built-in list (administrative division
 * codes as ids) in three list dialogs, and reports the three to the listener; cancelling any step
 * reports onCancel.
 */
public class JDCityPicker {

    /** One row per district: province id, province, city id, city, district id, district. */
    private static final String[][] REGIONS = {
            {"110000", "北京市", "110100", "北京市", "110101", "东城区"},
            {"110000", "北京市", "110100", "北京市", "110105", "朝阳区"},
            {"310000", "上海市", "310100", "上海市", "310101", "黄浦区"},
            {"310000", "上海市", "310100", "上海市", "310115", "浦东新区"},
            {"440000", "广东省", "440100", "广州市", "440103", "荔湾区"},
            {"440000", "广东省", "440100", "广州市", "440106", "天河区"},
            {"440000", "广东省", "440300", "深圳市", "440303", "罗湖区"},
            {"440000", "广东省", "440300", "深圳市", "440305", "南山区"},
            {"330000", "浙江省", "330100", "杭州市", "330102", "上城区"},
            {"330000", "浙江省", "330100", "杭州市", "330106", "西湖区"},
            {"330000", "浙江省", "330200", "宁波市", "330203", "海曙区"},
            {"330000", "浙江省", "330200", "宁波市", "330212", "鄞州区"},
            {"320000", "江苏省", "320100", "南京市", "320102", "玄武区"},
            {"320000", "江苏省", "320100", "南京市", "320106", "鼓楼区"},
            {"320000", "江苏省", "320500", "苏州市", "320505", "虎丘区"},
            {"320000", "江苏省", "320500", "苏州市", "320506", "吴中区"},
    };

    private Context context;
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The library lists every province from its bundled region data and picks all three levels in
     * one panel; this stub offers only the provinces in the built-in list, one list dialog per
     * level.
     */
    public void showCityPicker() {
        final List<ProvinceBean> provinces = new ArrayList<>();
        for (String[] row : REGIONS) {
            if (provinces.isEmpty() || !provinces.get(provinces.size() - 1).getId().equals(row[0])) {
                provinces.add(new ProvinceBean(row[0], row[1]));
            }
        }
        List<String> names = new ArrayList<>();
        for (ProvinceBean p : provinces) {
            names.add(p.getName());
        }
        show("选择省份", names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showCities(provinces.get(which));
            }
        });
    }

    private void showCities(final ProvinceBean province) {
        final List<CityBean> cities = new ArrayList<>();
        for (String[] row : REGIONS) {
            if (row[0].equals(province.getId())
                    && (cities.isEmpty() || !cities.get(cities.size() - 1).getId().equals(row[2]))) {
                cities.add(new CityBean(row[2], row[3]));
            }
        }
        List<String> names = new ArrayList<>();
        for (CityBean c : cities) {
            names.add(c.getName());
        }
        show("选择城市", names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showDistricts(province, cities.get(which));
            }
        });
    }

    private void showDistricts(final ProvinceBean province, final CityBean city) {
        final List<DistrictBean> districts = new ArrayList<>();
        for (String[] row : REGIONS) {
            if (row[2].equals(city.getId())) {
                districts.add(new DistrictBean(row[4], row[5]));
            }
        }
        List<String> names = new ArrayList<>();
        for (DistrictBean d : districts) {
            names.add(d.getName());
        }
        show("选择区县", names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onSelected(province, city, districts.get(which));
                }
            }
        });
    }

    private void show(String title, List<String> items, DialogInterface.OnClickListener onItem) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items.toArray(new String[0]), onItem)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .show();
    }
}
