/*
 * Stand-in for DiscreteScrollView's item transformer interface (com.yarolegovich:discrete-scrollview),
 * which Maven Central does not serve. position is the item's distance from the centre in item widths:
 * 0 when centred, -1 or 1 one item away (clamped to that range).
 */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
