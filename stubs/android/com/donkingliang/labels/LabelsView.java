/*
 * Stand-in for LabelsView (com.donkingliang:LabelsView), which Maven Central does not serve: only
 * the members this app calls. The labels are TextViews laid out left to right and wrapped onto new
 * lines. Once a click listener is set they are clickable; a click selects that one label (it is
 * drawn highlighted) and reports the label view, its data and its position.
 */
package com.donkingliang.labels;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LabelsView extends ViewGroup {

    /** Gives the text shown for one label's data. */
    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    /**
     * Colours, the 13sp text size and the 8dp gap are fixed in this stub, while the library reads
     * label colours, text size, padding and margins from XML attributes or setters; here attrs
     * only goes to the ViewGroup constructor.
     */
    private static final int COLOR_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_SELECTED = Color.parseColor("#3F51B5");

    private final List<Object> labelData = new ArrayList<>();
    private final List<Integer> selected = new ArrayList<>();
    private OnLabelClickListener onLabelClickListener;
    private final int gap;

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setLabels(List<String> labels) {
        setLabels(labels, (label, position, data) -> data);
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        labelData.clear();
        selected.clear();
        if (labels == null) {
            return;
        }
        for (int position = 0; position < labels.size(); position++) {
            T data = labels.get(position);
            TextView label = new TextView(getContext());
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            label.setPadding(gap * 3 / 2, gap / 2, gap * 3 / 2, gap / 2);
            label.setText(provider.getLabelText(label, position, data));
            final int index = position;
            label.setOnClickListener(v -> onLabelClicked(index));
            label.setClickable(onLabelClickListener != null);
            labelData.add(data);
            addView(label);
            paint(position);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        onLabelClickListener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setClickable(listener != null);
        }
    }

    /** Selects the labels at these positions; positions outside the labels are skipped. */
    public void setSelects(int... positions) {
        List<Integer> previous = new ArrayList<>(selected);
        selected.clear();
        for (int position : positions) {
            if (position >= 0 && position < getChildCount() && !selected.contains(position)) {
                selected.add(position);
            }
        }
        for (int position : previous) {
            paint(position);
        }
        for (int position : selected) {
            paint(position);
        }
    }

    private void onLabelClicked(int position) {
        // Every click selects the tapped label in this stub, while the library's default select
        // type is NONE, so there a click selects nothing unless a select type has been set.
        setSelects(position);
        if (onLabelClickListener != null) {
            onLabelClickListener.onLabelClick((TextView) getChildAt(position), labelData.get(position), position);
        }
    }

    private void paint(int position) {
        TextView label = (TextView) getChildAt(position);
        boolean isSelected = selected.contains(position);
        int color = isSelected ? COLOR_SELECTED : COLOR_NORMAL;
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(gap * 2);
        background.setStroke(Math.max(1, gap / 8), color);
        background.setColor(isSelected ? Color.argb(24, Color.red(color), Color.green(color), Color.blue(color)) : Color.TRANSPARENT);
        label.setBackground(background);
        label.setTextColor(color);
        label.setSelected(isSelected);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int lineWidth = maxWidth - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            if (x > 0 && x + w > lineWidth) {
                height += lineHeight + gap;
                x = 0;
                lineHeight = 0;
            }
            x += w + gap;
            widest = Math.max(widest, x - gap);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        height += lineHeight;
        setMeasuredDimension(
                resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int lineWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > lineWidth) {
                y += lineHeight + gap;
                x = 0;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, y, getPaddingLeft() + x + w, y + h);
            x += w + gap;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
