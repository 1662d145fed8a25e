/*
 * Stand-in for loopeer's CardStackView (com.loopeer.library:cardstack), which Maven Central does not
 * serve: only the members this app calls. The adapter's cards are stacked top to bottom, each one
 * covering the one before it except for a header strip. Tapping a card selects (expands) it and the
 * animator adapter moves the cards to their expanded places; tapping it again collapses the stack.
 */
package com.loopeer.cardstack;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class CardStackView extends ViewGroup {

    public interface ItemExpendListener {
        void onItemExpend(boolean expend);
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View view) {
            itemView = view;
        }

        /** Told when this card is expanded (selected) or collapsed again. */
        public abstract void onItemExpand(boolean expand);
    }

    public static final int DEFUAL_SELECT_POSITION = -1;

    private final int overlapGap;
    private final int collapsedGap;
    private final List<ViewHolder> holders = new ArrayList<>();
    private StackAdapter<?> adapter;
    private AnimatorAdapter animatorAdapter;
    private ItemExpendListener itemExpendListener;
    private int selectPosition = DEFUAL_SELECT_POSITION;
    private int[] topsBeforeChange;

    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Both gaps are fixed in this stub, while the library takes its overlap gaps from XML
        // attributes, which are never read here.
        overlapGap = (int) (60 * density);
        collapsedGap = (int) (20 * density);
        setChildrenDrawingOrderEnabled(true);
    }

    public void setAdapter(StackAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        refresh();
    }

    public void setAnimatorAdapter(AnimatorAdapter animatorAdapter) {
        this.animatorAdapter = animatorAdapter;
    }

    public void setItemExpendListener(ItemExpendListener listener) {
        itemExpendListener = listener;
    }

    /** Position of the expanded card, or -1 while the stack is collapsed. */
    public int getSelectPosition() {
        return selectPosition;
    }

    /** Rebuilds every card from the adapter; the stack comes back collapsed. */
    void refresh() {
        removeAllViews();
        holders.clear();
        selectPosition = DEFUAL_SELECT_POSITION;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.createAndBind(this, position);
            final int index = position;
            holder.itemView.setOnClickListener(v -> onCardClick(index));
            holder.onItemExpand(false);
            holders.add(holder);
            addView(holder.itemView);
        }
    }

    private void onCardClick(int position) {
        topsBeforeChange = new int[getChildCount()];
        for (int i = 0; i < getChildCount(); i++) {
            topsBeforeChange[i] = (int) (getChildAt(i).getTop() + getChildAt(i).getTranslationY());
        }
        int previous = selectPosition;
        selectPosition = previous == position ? DEFUAL_SELECT_POSITION : position;
        if (previous != DEFUAL_SELECT_POSITION) {
            holders.get(previous).onItemExpand(false);
        }
        if (selectPosition != DEFUAL_SELECT_POSITION) {
            holders.get(selectPosition).onItemExpand(true);
        }
        if (itemExpendListener != null) {
            itemExpendListener.onItemExpend(selectPosition != DEFUAL_SELECT_POSITION);
        }
        requestLayout();
    }

    int getCollapsedGap() {
        return collapsedGap;
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        // The expanded card is drawn (and touched) above the others.
        if (selectPosition < 0 || selectPosition >= childCount) {
            return drawingPosition;
        }
        if (drawingPosition == childCount - 1) {
            return selectPosition;
        }
        return drawingPosition >= selectPosition ? drawingPosition + 1 : drawingPosition;
    }

    /**
     * In this stub the view grows to fit every card and never scrolls, while the library's
     * CardStackView scrolls its cards when they do not fit.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int childWidth = MeasureSpec.makeMeasureSpec(
                Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int lastHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            lastHeight = child.getMeasuredHeight();
        }
        int wanted = getPaddingTop() + getPaddingBottom() + lastHeight
                + Math.max(0, getChildCount() - 1) * overlapGap;
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int top = selectPosition != DEFUAL_SELECT_POSITION && animatorAdapter != null
                    ? animatorAdapter.expandedTop(i, selectPosition)
                    : getPaddingTop() + i * overlapGap;
            child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(),
                    top + child.getMeasuredHeight());
        }
        if (topsBeforeChange != null && animatorAdapter != null) {
            animatorAdapter.animateFrom(topsBeforeChange);
        }
        topsBeforeChange = null;
    }
}
