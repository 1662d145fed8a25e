/*
 * Stand-in for KProgressHUD (com.kaopiz:kprogresshud), which Maven Central does not serve: only the
 * members this app calls. A small dialog with an indicator (a spinner for SPIN_INDETERMINATE, or the
 * caller's custom view) above an optional label, on a dark rounded panel.
 */
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {

    /**
     * Only the indeterminate spinner exists in this stub, while the library's Style also has
     * determinate pie, annular and bar styles.
     */
    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Dialog dialog;
    private final FrameLayout indicatorFrame;
    private final TextView labelText;
    private View indicator;
    private int animationSpeed = 1;

    private KProgressHUD(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(padding, padding, padding, padding);
        panel.setMinimumWidth((int) (100 * density));
        panel.setMinimumHeight((int) (100 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#b0000000"));
        background.setCornerRadius(10 * density);
        panel.setBackground(background);

        indicatorFrame = new FrameLayout(context);
        panel.addView(indicatorFrame, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        labelText = new TextView(context);
        labelText.setTextColor(Color.WHITE);
        labelText.setGravity(Gravity.CENTER);
        labelText.setVisibility(View.GONE);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelParams.topMargin = padding / 2;
        panel.addView(labelText, labelParams);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(panel);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setGravity(Gravity.CENTER);
        }
        dialog.setCancelable(false);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        // The style argument is never read: each call puts in a new platform ProgressBar, which
        // startSpin also rotates.
        ProgressBar spinner = new ProgressBar(dialog.getContext());
        spinner.setIndeterminate(true);
        setIndicator(spinner);
        return this;
    }

    public KProgressHUD setCustomView(View view) {
        setIndicator(view);
        return this;
    }

    /** A higher speed turns the spinner faster; 1 is one turn a second. */
    public KProgressHUD setAnimationSpeed(int scale) {
        animationSpeed = Math.max(1, scale);
        if (indicator instanceof ProgressBar) {
            startSpin(indicator);
        }
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = dimAmount;
            window.setAttributes(params);
        }
        return this;
    }

    public KProgressHUD setCancellable(boolean isCancellable) {
        dialog.setCancelable(isCancellable);
        return this;
    }

    public KProgressHUD setLabel(String label) {
        labelText.setText(label);
        labelText.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
        return this;
    }

    public KProgressHUD show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void setIndicator(View view) {
        if (indicator != null) {
            indicator.clearAnimation();
        }
        indicatorFrame.removeAllViews();
        // The same image view is handed in again on each message, so it is taken out of the frame
        // it was put in last time.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        indicatorFrame.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        indicator = view;
        if (view instanceof ProgressBar) {
            startSpin(view);
        }
    }

    private void startSpin(View view) {
        RotateAnimation spin = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(1000L / animationSpeed);
        spin.setRepeatCount(Animation.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
        view.startAnimation(spin);
    }
}
