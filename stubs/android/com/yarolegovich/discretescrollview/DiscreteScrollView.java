/*
 * Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview), which Maven Central does
 * not serve: only the members this app calls. A RecyclerView that scrolls one item at a time and
 * snaps the nearest item to its centre; after every scroll and layout the item transformer is given
 * each item's distance from the centre. The current item is the one nearest the centre.
 */
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

public class DiscreteScrollView extends RecyclerView {

    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private DiscreteScrollItemTransformer itemTransformer;
    private boolean centrePending = true;

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                applyItemTransformer();
            }
        });
    }

    public void setOrientation(DSVOrientation orientation) {
        layoutManager.setOrientation(orientation.recyclerOrientation);
        centrePending = true;
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        itemTransformer = transformer;
        applyItemTransformer();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        centrePending = true;
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        centrePending = true;
    }

    /** Adapter position of the item nearest the centre, or NO_POSITION when there are no items. */
    public int getCurrentItem() {
        View centred = snapHelper.findSnapView(layoutManager);
        return centred == null ? NO_POSITION : getChildAdapterPosition(centred);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (centrePending && getChildCount() > 0) {
            centrePending = false;
            View centred = snapHelper.findSnapView(layoutManager);
            if (centred != null) {
                int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, centred);
                if (distance != null && (distance[0] != 0 || distance[1] != 0)) {
                    scrollBy(distance[0], distance[1]);
                }
            }
        }
        applyItemTransformer();
    }

    private void applyItemTransformer() {
        if (itemTransformer == null) {
            return;
        }
        boolean horizontal = layoutManager.getOrientation() == RecyclerView.HORIZONTAL;
        float centre = horizontal ? getWidth() / 2f : getHeight() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float size = horizontal ? child.getWidth() : child.getHeight();
            if (size == 0) {
                continue;
            }
            float childCentre = horizontal ? (child.getLeft() + child.getRight()) / 2f
                    : (child.getTop() + child.getBottom()) / 2f;
            float position = Math.max(-1f, Math.min(1f, (childCentre - centre) / size));
            itemTransformer.transformItem(child, position);
        }
    }
}
