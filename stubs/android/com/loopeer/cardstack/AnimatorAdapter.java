/*
 * Stand-in for loopeer's AnimatorAdapter (com.loopeer.library:cardstack), which Maven Central does
 * not serve. A subclass says where each card goes while one card is expanded; this class slides the
 * cards from where they were drawn to their new places.
 */
package com.loopeer.cardstack;

import android.view.View;

public abstract class AnimatorAdapter {

    private static final long DURATION_MS = 400;

    protected final CardStackView cardStackView;

    public AnimatorAdapter(CardStackView cardStackView) {
        this.cardStackView = cardStackView;
    }

    /** Top edge, inside the card stack, of the card at position while selectPosition is expanded. */
    protected abstract int expandedTop(int position, int selectPosition);

    void animateFrom(int[] previousTops) {
        for (int i = 0; i < cardStackView.getChildCount() && i < previousTops.length; i++) {
            View card = cardStackView.getChildAt(i);
            card.animate().cancel();
            card.setTranslationY(previousTops[i] - card.getTop());
            card.animate().translationY(0f).setDuration(DURATION_MS).start();
        }
    }
}
