/*
 * Hand-written in place of the data-binding compiler's generated callback class
 * (<app>.generated.callback.OnClickListener): a View.OnClickListener that hands each click to the
 * binding with the id of the view it was made for.
 */
package unnamed;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    final ClickListener mListener;
    final int mSourceId;

    public ClickHandler(ClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickListener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
