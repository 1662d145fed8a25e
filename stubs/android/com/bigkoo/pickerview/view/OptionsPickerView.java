/*
 * Stand-in for Android-PickerView's OptionsPickerView (com.contrarywind:Android-PickerView), which
 * Maven Central does not serve: only the members this app calls. Up to three linked columns: the
 * second shows the list for the first column's selection, the third the list for the first two.
 * Items show their IPickerViewData text, or their toString() otherwise.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    /**
     * Each column here is a plain LinearLayout that refresh redraws in full, and a choice is made
     * by tapping an entry through onTap, unlike the library, whose columns are scrolling wheels.
     */
    private final LinearLayout column1;
    private final LinearLayout column2;
    private final LinearLayout column3;
    private List<T> options1Items = Collections.emptyList();
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private int option1;
    private int option2;
    private int option3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        column1 = addColumn();
        column2 = addColumn();
        column3 = addColumn();
        option1 = options.option1;
        option2 = options.option2;
        option3 = options.option3;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items == null ? Collections.emptyList() : options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        refresh();
    }

    @Override
    protected void returnData(View clickView) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(option1, option2, option3, clickView);
        }
    }

    private void onTap(int column, int position) {
        if (column == 1) {
            option1 = position;
            if (options.isRestoreItem) {
                option2 = 0;
                option3 = 0;
            }
        } else if (column == 2) {
            option2 = position;
            if (options.isRestoreItem) {
                option3 = 0;
            }
        } else {
            option3 = position;
        }
        refresh();
        if (options.optionsSelectChangeListener != null) {
            options.optionsSelectChangeListener.onOptionsSelectChanged(option1, option2, option3);
        }
    }

    /** Keeps each selection inside its current list and redraws the three columns. */
    private void refresh() {
        option1 = clamp(option1, options1Items.size());
        List<T> level2 = options2Items == null || option1 >= options2Items.size()
                || options2Items.get(option1) == null ? Collections.emptyList() : options2Items.get(option1);
        option2 = clamp(option2, level2.size());
        List<T> level3 = Collections.emptyList();
        if (options3Items != null && option1 < options3Items.size()) {
            List<List<T>> byLevel2 = options3Items.get(option1);
            if (byLevel2 != null && option2 < byLevel2.size() && byLevel2.get(option2) != null) {
                level3 = byLevel2.get(option2);
            }
        }
        option3 = clamp(option3, level3.size());
        fillColumn(column1, texts(options1Items), option1, options.label1, position -> onTap(1, position));
        fillColumn(column2, texts(level2), option2, options.label2, position -> onTap(2, position));
        fillColumn(column3, texts(level3), option3, options.label3, position -> onTap(3, position));
    }

    private static int clamp(int position, int size) {
        return size == 0 ? 0 : Math.max(0, Math.min(position, size - 1));
    }

    private static <T> List<String> texts(List<T> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
        }
        return texts;
    }
}
