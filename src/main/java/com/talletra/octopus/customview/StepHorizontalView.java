/*
 * Draws step dots joined by lines across the view's width in equal cells, colouring steps 0..step
 * blue and the rest light grey, with titles along the bottom.
 */
package com.talletra.octopus.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of steps: a dot per step joined by a line, the steps up to the current one highlighted,
 * each with its title below.
 */
public class StepHorizontalView extends View {

    private int step;
    private int total;
    private String[] titles = new String[0];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StepHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * step is 0-based: the steps 0..step are drawn as done.
     */
    public void setStep(int step, int total) {
        this.step = step;
        this.total = total;
        invalidate();
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 40 dp of height, which resolveSize cuts to the parent's limit.
        int height = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until setStep gives a positive total, which also keeps the cell width
        // from dividing by zero.
        if (total <= 0) {
            return;
        }
        // Each step gets an equal cell with its dot in the middle: width 300 and 3 steps give dots
        // at 50, 150 and 250.
        float cell = getWidth() / (float) total;
        float dotY = getHeight() / 3f;
        float radius = getHeight() / 10f;
        for (int i = 0; i < total; i++) {
            float x = cell * i + cell / 2;
            paint.setColor(i <= step ? Color.parseColor("#1E6FD9") : Color.LTGRAY);
            if (i > 0) {
                paint.setStrokeWidth(radius / 2);
                // The line from the previous dot takes this step's colour, so a line is
                // highlighted only when it leads into a done step.
                canvas.drawLine(x - cell, dotY, x, dotY, paint);
            }
            canvas.drawCircle(x, dotY, radius, paint);
            if (i < titles.length) {
                // The baseline sits one descent above the bottom so letters that hang below it
                // stay inside the view; steps beyond the titles array get no title.
                canvas.drawText(titles[i], x, getHeight() - paint.descent(), paint);
            }
        }
    }
}
