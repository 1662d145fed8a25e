/*
 * Stand-in for loopeer's AllMoveDownAnimatorAdapter (com.loopeer.library:cardstack), which Maven
 * Central does not serve: the expanded card moves to the top and all the other cards move down to a
 * small stack at the bottom, in their order.
 */
package com.loopeer.cardstack;

public class AllMoveDownAnimatorAdapter extends AnimatorAdapter {

    public AllMoveDownAnimatorAdapter(CardStackView cardStackView) {
        super(cardStackView);
    }

    @Override
    protected int expandedTop(int position, int selectPosition) {
        if (position == selectPosition) {
            return cardStackView.getPaddingTop();
        }
        int others = cardStackView.getChildCount() - 1;
        int indexAmongOthers = position < selectPosition ? position : position - 1;
        return cardStackView.getHeight() - cardStackView.getPaddingBottom()
                - (others - indexAmongOthers) * cardStackView.getCollapsedGap();
    }
}
