// Stand-in for Android-PickerView 4.1 (not served): a bottom dialog with three linked option
// columns (the second and third follow the choice in the one before); "确定" reports the picked
// indexes. Items show their toString().
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final Dialog dialog;
    private final ListView[] columns = new ListView[3];
    private final int[] picked = new int[3];
    private final OnOptionsSelectChangeListener changeListener;
    private final int itemHeight;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener selectListener,
                             OnOptionsSelectChangeListener changeListener, float lineSpacingMultiplier) {
        this.changeListener = changeListener;
        dialog = new Dialog(context);
        itemHeight = (int) (new TextView(context).getLineHeight() * lineSpacingMultiplier);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, "取消"), confirm = button(context, "确定");
        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (selectListener != null) selectListener.onOptionsSelect(picked[0], picked[1], picked[2], null);
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, -2, 1));
        confirm.setGravity(Gravity.END);
        root.addView(bar);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            int column = i;
            columns[i] = new ListView(context);
            columns[i].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            columns[i].setOnItemClickListener((parent, view, position, id) -> {
                picked[column] = position;
                fill(column + 1);
                // Fires on a tap in this stub; the library fires it when a wheel settles on an
                // item.
                if (this.changeListener != null) this.changeListener.onOptionsSelectChanged(picked[0], picked[1], picked[2]);
            });
            row.addView(columns[i], new LinearLayout.LayoutParams(0, itemHeight * 5, 1));
        }
        root.addView(row);
        dialog.setContentView(root);
        // Always a Dialog in this stub; the library by default adds the picker to the activity's
        // decor view and uses a Dialog only when built with isDialog(true).
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static TextView button(Context context, String text) {
        TextView b = new TextView(context);
        b.setText(text);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        b.setPadding(pad, pad / 2, pad, pad / 2);
        return b;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        fill(0);
    }

    private static <E> List<E> at(List<List<E>> lists, int index) {
        List<E> list = lists != null && index < lists.size() ? lists.get(index) : null;
        return list == null ? Collections.emptyList() : list;
    }

    /** Loads column i (and those after it) for the current choices, each starting at its first item. */
    private void fill(int i) {
        if (i > 2) return;
        List<T> items = i == 0 ? (options1 == null ? Collections.emptyList() : options1)
                : i == 1 ? at(options2, picked[0]) : at(at(options3, picked[0]), picked[1]);
        // Items always show toString() here, while the library shows getPickerViewText() for items
        // that implement IPickerViewData.
        columns[i].setAdapter(new ArrayAdapter<T>(dialog.getContext(), android.R.layout.simple_list_item_activated_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView v = (TextView) super.getView(position, convertView, parent);
                v.setMinHeight(itemHeight);
                v.setGravity(Gravity.CENTER);
                return v;
            }
        });
        picked[i] = 0;
        if (!items.isEmpty()) columns[i].setItemChecked(0, true);
        fill(i + 1);
    }

    public void show() {
        dialog.show();
    }
}
