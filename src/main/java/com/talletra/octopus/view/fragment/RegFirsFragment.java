/*
 * First registration step: binds the activity-shared RegActivityViewModel to the form, lets the
 * two password fields switch between masked and plain text, and turns the end of the agreement
 * hint into two links to web pages. The toggle switches get larger touch areas through
 * expandTouchArea, which waits for layout before measuring. The view model follows this fragment's
 * lifecycle from onCreateView until onDestroy.
 */
package com.talletra.octopus.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.talletra.octopus.BR;
import com.talletra.octopus.R;
import com.talletra.octopus.databinding.FragmentRegFirstBinding;
import com.talletra.octopus.view.activity.WebViewActivity;
import com.talletra.octopus.vm.RegActivityViewModel;

import unnamed.DebugLog;

public class RegFirsFragment extends Fragment {

    public RegActivityViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Taken from the activity's store, so values entered here stay in the instance
        // RegDoneFragment also binds.
        viewModel = new ViewModelProvider(getActivity()).get(RegActivityViewModel.class);
        getLifecycle().addObserver(viewModel);

        FragmentRegFirstBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reg_first, container, false);

        binding.setVariable(BR.viewModel, viewModel);
        binding.executePendingBindings();


        // ================================== 显示或隐藏密码框处理 ==================================
        // 设置对密码框的可点击区域扩大
        expandTouchArea(binding.passwordToggle, 10, 10, 10, 10);
        // Checked shows the password as plain text and unchecked masks it again; the field keeps
        // its text either way.
        binding.passwordToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                DebugLog.log("---[newAgain]-----显示密码");
                binding.passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                DebugLog.log("---[newAgain]-----隐藏密码");
                binding.passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });
        // 设置对密码框的可点击区域扩大
        expandTouchArea(binding.confirmPasswordToggle, 10, 10, 10, 10);
        // Same rule for the confirm field, with its own toggle.
        binding.confirmPasswordToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                DebugLog.log("---[newAgain]-----显示密码");
                binding.confirmPasswordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                DebugLog.log("---[newAgain]-----隐藏密码");
                binding.confirmPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });

        // ================================== 点击隐私政策. 用户协议 ==================================
        SpannableString spannableString = new SpannableString(getString(R.string.privacy_policy_user_agreement_hint));
        // Opens the privacy policy page in WebViewActivity; updateDrawState paints the link in the
        // action color with an underline.
        ClickableSpan clickPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                DebugLog.log("---[点击隐私政策]--");
                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("webTitle", "隐私政策").putExtra("url", "http://www.portal.example:8082/app/privacy_policy.html"));

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.actionColor));
                ds.setUnderlineText(true);
            }
        };
        ClickableSpan clickAgreement = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                DebugLog.log("---[点击用户协议]--");
                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("webTitle", "用户协议").putExtra("url", "http://www.portal.example:8082/app/protocol.html"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.actionColor));
                ds.setUnderlineText(true);
            }
        };
        // Spans are counted from the end, so the hint string must end with the two link texts: the
        // privacy link covers the 13 characters ending 12 before the end, the agreement link the
        // last 11. For a 40-character string that is [15,28) and [29,40), leaving index 28
        // unlinked. A string shorter than 25 characters makes setSpan throw.
        spannableString.setSpan(clickPrivacy, spannableString.length() - 25, spannableString.length() - 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickAgreement, spannableString.length() - 11, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight keeps a tapped link from painting a background;
        // LinkMovementMethod is what delivers taps to the ClickableSpans.
        binding.agreementTextView.setHighlightColor(Color.TRANSPARENT);
        binding.agreementTextView.setText(spannableString);
        binding.agreementTextView.setMovementMethod(LinkMovementMethod.getInstance());



        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the addObserver in onCreateView.
        getLifecycle().removeObserver(viewModel);
    }

    // 设置可点击的区域
    //view 为你要绑定到的View
    //top,bottom,left,right  为你要扩大的距离
    public static void expandTouchArea(final View view, final int top, final int bottom,
                                       final int left, final int right) {
        // The view must already have a parent, or this cast and the post below fail.
        final View parent = (View)view.getParent();
        // Posted to the parent so the hit rect is read after layout; before layout it would be
        // empty.
        parent.post(new Runnable() {
            @Override
            public void run() {
                final Rect bounds = new Rect();
                // The view is enabled because a disabled view does not react to the touches the
                // delegate forwards.
                view.setEnabled(true);
                // Bounds are in the parent's pixels; with 10 on each side a 48×48 hit rect becomes
                // 68×68.
                view.getHitRect(bounds);
                bounds.top -= top;
                bounds.bottom += bottom;
                bounds.left -= left;
                bounds.right += right;
                // A parent holds one TouchDelegate, so calling this for two children of the same
                // parent keeps only the later one.
                TouchDelegate touchDelegate = new TouchDelegate(bounds, view);
                if (View.class.isInstance(view.getParent())) {
                    ((View)view.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }
}
