/*
 * Draws its bitmap scaled to the view's width, keeping its shape, and moves the view's scroll
 * offset with vertical drags so the part past the view's bottom can be reached.
 */
package com.talletra.octopus.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a tall bitmap at the view's width; when sliding is on, a vertical drag scrolls through it.
 */
public class LongImageView extends View {

    private Bitmap bitmap;
    private boolean needSlide;
    private float lastY;

    public LongImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        scrollTo(0, 0);
        invalidate();
    }

    public void setNeedSlide(boolean needSlide) {
        this.needSlide = needSlide;
    }

    private int scaledHeight() {
        // Height of the bitmap at the view's width: a 1000x3000 bitmap in a 500-wide view is 1500
        // tall.
        return bitmap == null ? 0 : bitmap.getHeight() * getWidth() / bitmap.getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, getWidth(), scaledHeight()), null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!needSlide || bitmap == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Dragging up scrolls down; the offset stays between 0 and how far the scaled image
            // reaches past the view's bottom.
            int max = Math.max(0, scaledHeight() - getHeight());
            scrollTo(0, Math.max(0, Math.min(max, getScrollY() + (int) (lastY - event.getY()))));
        }
        // Kept on every event, so the first move is measured from the touch down.
        lastY = event.getY();
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }
}
