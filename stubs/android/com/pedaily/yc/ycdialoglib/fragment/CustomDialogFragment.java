/*
 * Stand-in for YCDialog's CustomDialogFragment (com.pedaily.yc.ycdialoglib), which Maven Central does
 * not serve: only the members this app calls. A dialog fragment with a title, a message and up to
 * three buttons (cancel, other, ok). The fragment on screen is kept so that the static
 * dismissDialogFragment() can close it from the buttons' listeners.
 */
package com.pedaily.yc.ycdialoglib.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Builds its whole layout in code from the fields the chained setters fill, so the setters belong
 * before show(). show() first closes whatever fragment the static field holds and then records
 * itself there. onDestroyView clears that field only while it still points at this fragment, so an
 * older dialog closing late cannot drop the record of a newer one. Buttons appear in cancel,
 * other, ok order, each taking an equal share of the row. The outside-touch setting is applied
 * when the dialog is created and the dim amount when it starts.
 */
public class CustomDialogFragment extends DialogFragment {

    private static final String TAG = "CustomDialogFragment";
    private static CustomDialogFragment showing;

    private FragmentManager fragmentManager;
    private String title;
    private String content;
    private String cancelContent;
    private String okContent;
    private String otherContent;
    private View.OnClickListener cancelListener;
    private View.OnClickListener okListener;
    private View.OnClickListener otherListener;
    private float dimAmount = 0.5f;
    private boolean cancelOutside = true;

    public static CustomDialogFragment create(FragmentManager fragmentManager) {
        CustomDialogFragment dialog = new CustomDialogFragment();
        dialog.fragmentManager = fragmentManager;
        return dialog;
    }

    /** Closes the dialog fragment that is on screen, if any. */
    public static void dismissDialogFragment() {
        if (showing != null) {
            showing.dismissAllowingStateLoss();
            showing = null;
        }
    }

    public CustomDialogFragment setTitle(String title) {
        this.title = title;
        return this;
    }

    public CustomDialogFragment setContent(String content) {
        this.content = content;
        return this;
    }

    public CustomDialogFragment setCancelContent(String cancelContent) {
        this.cancelContent = cancelContent;
        return this;
    }

    public CustomDialogFragment setOkContent(String okContent) {
        this.okContent = okContent;
        return this;
    }

    public CustomDialogFragment setOtherContent(String otherContent) {
        this.otherContent = otherContent;
        return this;
    }

    public CustomDialogFragment setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public CustomDialogFragment setOkListener(View.OnClickListener okListener) {
        this.okListener = okListener;
        return this;
    }

    public CustomDialogFragment setOtherListener(View.OnClickListener otherListener) {
        this.otherListener = otherListener;
        return this;
    }

    public CustomDialogFragment setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public CustomDialogFragment setCancelOutside(boolean cancelOutside) {
        this.cancelOutside = cancelOutside;
        return this;
    }

    public CustomDialogFragment show() {
        dismissDialogFragment();
        showing = this;
        show(fragmentManager, TAG);
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(cancelOutside);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setMinimumWidth((int) (280 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        root.setBackground(background);

        if (!TextUtils.isEmpty(title)) {
            TextView titleView = text(title, 18, Color.BLACK);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setPadding(padding, padding, padding, 0);
            root.addView(titleView);
        }
        if (!TextUtils.isEmpty(content)) {
            TextView contentView = text(content, 15, Color.DKGRAY);
            contentView.setPadding(padding, padding, padding, padding);
            root.addView(contentView);
        }

        View line = new View(getContext());
        line.setBackgroundColor(Color.LTGRAY);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        addButton(buttons, cancelContent, Color.GRAY, cancelListener);
        addButton(buttons, otherContent, Color.parseColor("#3F51B5"), otherListener);
        addButton(buttons, okContent, Color.parseColor("#3F51B5"), okListener);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = dimAmount;
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(params);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (showing == this) {
            showing = null;
        }
    }

    private TextView text(String value, int sizeSp, int color) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /** A button is shown only when it has a text; without a listener it just closes the dialog. */
    private void addButton(LinearLayout buttons, String label, int color, View.OnClickListener listener) {
        if (TextUtils.isEmpty(label)) {
            return;
        }
        TextView button = text(label, 16, color);
        button.setClickable(true);
        button.setOnClickListener(listener != null ? listener : v -> dismissAllowingStateLoss());
        buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
    }
}
