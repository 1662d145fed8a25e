/*
 * Stand-in for Android-PickerView's TimePickerView (com.contrarywind:Android-PickerView), which Maven
 * Central does not serve: only the members this app calls. One column for each shown part of the
 * date (year, month, day, hours, minutes, seconds); each column offers only the values that keep the
 * date inside the range (1900 to 2100 when no valid range was set).
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] LOWEST = {0, 0, 1, 0, 0, 0};
    private static final int[] HIGHEST = {0, 11, 31, 23, 59, 59};

    private final Calendar start;
    private final Calendar end;
    /** The selected year, month (0-11), day, hours, minutes and seconds. */
    private final int[] parts = new int[FIELDS.length];
    private final LinearLayout[] columns = new LinearLayout[FIELDS.length];

    public TimePickerView(PickerOptions options) {
        super(options);
        if (options.startDate != null && options.endDate != null
                && !options.startDate.after(options.endDate)) {
            start = options.startDate;
            end = options.endDate;
        } else {
            start = Calendar.getInstance();
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
            end = Calendar.getInstance();
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            parts[i] = date.get(FIELDS[i]);
            if (i < options.type.length && options.type[i]) {
                columns[i] = addColumn();
            }
        }
        refresh();
    }

    @Override
    protected void returnData(View clickView) {
        if (options.timeSelectListener != null) {
            Calendar date = Calendar.getInstance();
            date.clear();
            date.set(parts[0], parts[1], parts[2], parts[3], parts[4], parts[5]);
            options.timeSelectListener.onTimeSelect(date.getTime(), clickView);
        }
    }

    private void onTap(int index, int value) {
        parts[index] = value;
        refresh();
    }

    /** Brings each part, from the year down, inside what the range allows, and redraws the columns. */
    private void refresh() {
        for (int i = 0; i < FIELDS.length; i++) {
            parts[i] = Math.max(min(i), Math.min(max(i), parts[i]));
        }
        for (int i = 0; i < FIELDS.length; i++) {
            if (columns[i] == null) {
                continue;
            }
            List<String> texts = new ArrayList<>();
            int first = min(i);
            int shownOffset = FIELDS[i] == Calendar.MONTH ? 1 : 0;
            for (int value = first; value <= max(i); value++) {
                texts.add(String.valueOf(value + shownOffset));
            }
            final int index = i;
            fillColumn(columns[i], texts, parts[i] - first, options.timeLabels[i],
                    position -> onTap(index, first + position));
        }
    }

    /** Whether every part above index equals that part of bound, so bound limits this part. */
    private boolean limitedBy(int index, Calendar bound) {
        for (int i = 0; i < index; i++) {
            if (parts[i] != bound.get(FIELDS[i])) {
                return false;
            }
        }
        return true;
    }

    private int min(int index) {
        return limitedBy(index, start) ? start.get(FIELDS[index]) : LOWEST[index];
    }

    private int max(int index) {
        if (limitedBy(index, end)) {
            return end.get(FIELDS[index]);
        }
        if (FIELDS[index] == Calendar.DAY_OF_MONTH) {
            Calendar month = Calendar.getInstance();
            month.clear();
            month.set(parts[0], parts[1], 1);
            return month.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        return HIGHEST[index];
    }
}
