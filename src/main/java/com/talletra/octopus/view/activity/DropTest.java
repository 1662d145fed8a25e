/*
 * A test screen with a button that toggles a panel between hidden (GONE) and a fixed 40dp height
 * by animating its layout height. expand makes the panel visible and grows its height from 0 to
 * expandedHeight. collapse cancels a running expand, shrinks the panel from its current measured
 * height to 0 and sets GONE only when the animator ends. Both share animateHeight, which writes
 * each animated value into the view's LayoutParams.
 */
package com.talletra.octopus.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.talletra.octopus.R;

public class DropTest extends AppCompatActivity {
    public LinearLayoutCompat panel;
    public float density;
    public int expandedHeight;
    public ValueAnimator expandAnimator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drop_test);
        panel = findViewById(R.id.panel);
        density = getResources().getDisplayMetrics().density;
        // Converts 40dp to pixels; the +0.5 makes the int cast round to nearest instead of
        // truncating. For example, density 1.3375 gives 53.5 + 0.5 = 54.0, which becomes 54.
        expandedHeight = (int) (40 * density + 0.5);
        Button toggleButton = findViewById(R.id.toggleButton);
        toggleButton.setOnClickListener(this::onToggleClick);
    }

    public final void collapse(final View view) {
        if (expandAnimator != null) {
            expandAnimator.cancel();
        }
        ValueAnimator animator = animateHeight(view, view.getHeight(), 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE is set only at the end so the shrink stays visible. While it runs the panel
                // is still VISIBLE, so another toggle calls collapse again from the current
                // height.
                view.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    public final void expand(View view) {
        view.setVisibility(View.VISIBLE);
        // The target is always expandedHeight, whatever height the panel's content would need.
        expandAnimator = animateHeight(view, 0, expandedHeight);
        expandAnimator.start();
    }

    public final ValueAnimator animateHeight(final View view, int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The cast holds because the animator was built with ofInt.
                int value = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                // setLayoutParams is called again so the changed height triggers a new layout;
                // changing the params object alone would not.
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    private void onToggleClick(View v) {
        toggle();
    }

    public void toggle() {
        // Only GONE counts as hidden, so a panel that is VISIBLE or INVISIBLE is collapsed.
        if (panel.getVisibility() == View.GONE) {
            expand(panel);
        } else {
            collapse(panel);
        }
    }
}
