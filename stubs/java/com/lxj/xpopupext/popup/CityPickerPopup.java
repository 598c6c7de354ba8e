// Stand-in for XPopupExt's CityPickerPopup (com.lxj.xpopupext), which Maven Central does not serve:
// a bottom popup with three lists (province, city, area) over a small table of its own
// (stubs/resources/com/lxj/xpopupext/cities.txt), and cancel / confirm buttons.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.listener.CityPickerListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CityPickerPopup extends BottomPopupView {

    /** province -> city -> areas, in file order. */
    private static Map<String, Map<String, List<String>>> table;

    private final ListView[] lists = new ListView[3];
    private final int[] chosen = new int[3];
    private CityPickerListener cityPickerListener;

    public CityPickerPopup(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout buttons = new LinearLayout(context);
        TextView cancel = button(context, "取消", Color.GRAY);
        TextView confirm = button(context, "确定", Color.parseColor("#1E88E5"));
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        LinearLayout columns = new LinearLayout(context);
        int height = (int) (220 * getResources().getDisplayMetrics().density);
        for (int column = 0; column < 3; column++) {
            final int level = column;
            ListView list = new ListView(context);
            list.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            list.setOnItemClickListener((parent, view, position, id) -> choose(level, position));
            lists[column] = list;
            columns.addView(list, new LinearLayout.LayoutParams(0, height, 1));
        }
        root.addView(columns);
        cancel.setOnClickListener(v -> {
            dismiss();
            if (cityPickerListener != null) cityPickerListener.onCancel();
        });
        confirm.setOnClickListener(v -> {
            dismiss();
            if (cityPickerListener != null) {
                cityPickerListener.onCityConfirm(province(), city(), area(), v);
            }
        });
        popupImplView = root;
        fill(0);
    }

    public CityPickerPopup setCityPickerListener(CityPickerListener listener) {
        this.cityPickerListener = listener;
        return this;
    }

    private void choose(int level, int position) {
        chosen[level] = position;
        if (level < 2) fill(level + 1);
        if (cityPickerListener != null) cityPickerListener.onCityChange(province(), city(), area());
    }

    /** Refills the list at this level and every level under it, each choosing its first entry. */
    private void fill(int level) {
        for (int column = level; column < 3; column++) {
            chosen[column] = 0;
            lists[column].setAdapter(new ArrayAdapter<>(getContext(),
                    android.R.layout.simple_list_item_single_choice, entries(column)));
            lists[column].setItemChecked(0, true);
        }
    }

    private List<String> entries(int level) {
        Map<String, Map<String, List<String>>> provinces = table();
        if (level == 0) return new ArrayList<>(provinces.keySet());
        Map<String, List<String>> cities = provinces.get(province());
        return level == 1 ? new ArrayList<>(cities.keySet()) : cities.get(city());
    }

    private String province() {
        return new ArrayList<>(table().keySet()).get(chosen[0]);
    }

    private String city() {
        return new ArrayList<>(table().get(province()).keySet()).get(chosen[1]);
    }

    private String area() {
        return table().get(province()).get(city()).get(chosen[2]);
    }

    private static TextView button(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    private static synchronized Map<String, Map<String, List<String>>> table() {
        if (table != null) return table;
        Map<String, Map<String, List<String>>> provinces = new LinkedHashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                CityPickerPopup.class.getResourceAsStream("/com/lxj/xpopupext/cities.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] parts = line.split("\\|");
                provinces.computeIfAbsent(parts[0], key -> new LinkedHashMap<>())
                        .put(parts[1], Arrays.asList(parts[2].split(",")));
            }
        } catch (IOException e) {
            throw new IllegalStateException("city table unreadable", e);
        }
        table = provinces;
        return table;
    }
}
