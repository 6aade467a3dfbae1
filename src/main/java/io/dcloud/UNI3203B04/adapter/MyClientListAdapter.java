package io.dcloud.UNI3203B04.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.github.promeg.pinyinhelper.Pinyin;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.ClientMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户列表 (CustomerFragment, CustomerActivity, MyStaffCustomerActivity): one row per customer with
 * its name; a letter header (pinyin initial of the name, "#" for others, "★" for starred
 * customers) heads each run of rows with the same letter. As a SectionIndexer it lets the letter
 * side bar jump to the first row of a letter. A row tap is handed to the ItemRbI.
 */
public class MyClientListAdapter extends BaseAdapter implements SectionIndexer {

    private static final String[] SECTIONS = {"★", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private Context context;
    private List<ClientMsg> list = new ArrayList<>();
    private ItemRbI itemRbI;

    public MyClientListAdapter(Context context, List<ClientMsg> list, int[] friends) {
        this.context = context;
        if (list != null) {
            this.list = list;
        }
    }

    /** Shows this list from now on. */
    public void updateListView(List<ClientMsg> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setItemRbI(ItemRbI itemRbI) {
        this.itemRbI = itemRbI;
    }

    public interface ItemRbI {
        void itemOnclick(int position, boolean isChecked);
    }

    /** "★" for a starred name ("*..."), the upper-case pinyin initial for a letter or Chinese first character, else "#". */
    static String letterOf(String name) {
        if (name == null || name.length() == 0) {
            return "#";
        }
        if (name.charAt(0) == '*') {
            return "★";
        }
        char first = Pinyin.toPinyin(name.charAt(0)).toUpperCase().charAt(0);
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_client_list, parent, false);
        }
        TextView tvLetter = convertView.findViewById(R.id.tv_letter);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        String name = list.get(position).getName();
        String letter = letterOf(name);
        tvName.setText(name);
        tvLetter.setText(letter);
        boolean first = position == 0 || !letter.equals(letterOf(list.get(position - 1).getName()));
        tvLetter.setVisibility(first ? View.VISIBLE : View.GONE);
        convertView.findViewById(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemRbI != null) {
                    itemRbI.itemOnclick(position, false);
                }
            }
        });
        return convertView;
    }

    @Override
    public Object[] getSections() {
        return SECTIONS;
    }

    /** First row whose letter is that section's, or -1 when none has it. */
    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < list.size(); i++) {
            if (SECTIONS[sectionIndex].equals(letterOf(list.get(i).getName()))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        String letter = letterOf(list.get(position).getName());
        for (int i = 0; i < SECTIONS.length; i++) {
            if (SECTIONS[i].equals(letter)) {
                return i;
            }
        }
        return SECTIONS.length - 1;
    }
}
