/*
 * Stand-in for loopeer's StackAdapter (com.loopeer.library:cardstack), which Maven Central does not
 * serve: only the members this app's adapter uses. It keeps its own copy of the data; updateData
 * replaces it and has the card stack rebuild its cards.
 */
package com.loopeer.cardstack;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class StackAdapter<T> {

    private final Context context;
    private final List<T> data = new ArrayList<>();
    private CardStackView cardStackView;

    public StackAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void updateData(List<T> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        if (cardStackView != null) {
            cardStackView.refresh();
        }
    }

    public int getItemCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    protected abstract CardStackView.ViewHolder onCreateView(ViewGroup parent, int viewType);

    public abstract void bindView(T data, int position, CardStackView.ViewHolder holder);

    void attach(CardStackView cardStackView) {
        this.cardStackView = cardStackView;
    }

    CardStackView.ViewHolder createAndBind(ViewGroup parent, int position) {
        CardStackView.ViewHolder holder = onCreateView(parent, 0);
        bindView(getItem(position), position, holder);
        return holder;
    }
}
