/*
 * Second registration step: binds the form to the activity-wide RegActivityViewModel, writes the
 * gender and profession choices into it, and runs the SMS verification flow. Tapping the get-code
 * button opens a dialog and asks the view model for a captcha image, which arrives through the
 * captchaImage LiveData and is drawn in the dialog. The dialog's send button passes the typed text
 * to sendSmsCode. The smsSent LiveData reports the result: on success the dialog closes, the send
 * time is saved and a one-second countdown locks the button; on failure the button is unlocked.
 * The countdown field carries the remaining seconds across stop and start.
 */
package com.talletra.octopus.view.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.talletra.octopus.BR;
import com.talletra.octopus.R;
import com.talletra.octopus.databinding.FragmentRegSecondBinding;
import com.talletra.octopus.vm.RegActivityViewModel;

import unnamed.DebugLog;
import unnamed.FilterOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import unnamed.SpHelper;

public class RegSecondFragment extends Fragment implements View.OnClickListener {
    public FragmentRegSecondBinding binding;
    public RegActivityViewModel viewModel;
    public AppCompatImageView captchaImage;
    public AlertDialog dialog;

    /**
     * Seconds left on the button; 60 means no countdown is running, which onStart checks to decide
     * whether to resume.
     */
    public int countdown = 60;

    public final Handler handler = new Handler();
    /**
     * Each run shows the current value and then decrements it. Starting at 60, the button reads
     * 60秒 down to 1秒 over sixty ticks, and the sixty-first tick resets to 60, shows 重新发送 and
     * unlocks the button.
     */
    public final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            //循环
            handler.postDelayed(this, 1000);
            DebugLog.log("---[验证码有效]--" + countdown);
            if (countdown > 0) {
                viewModel.smsButtonText.set(countdown-- + "秒");
            } else {
                // The next run was already scheduled at the top of run, so it must be removed here
                // to end the loop; otherwise the following tick would see 60 and start counting
                // again.
                countdown = 60; //重置
                viewModel.smsButtonText.set("重新发送");
                binding.btnGetCode.setClickable(true);
                //移除循环
                handler.removeCallbacks(this);
            }
        }
    };

    /**
     * 显示行业列表
     *
     * @param view
     */
    private void showProfessionPicker(View view) {
        //条件选择器
        OptionsPickerView customOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // options1 is the index picked in the first column, which shows the same list
                // handed to setPicker below, so it indexes getProfessions() directly; the other
                // two columns are ignored.
                int teamId = FilterOptions.getProfessions().get(options1).getId();
                String teamName = FilterOptions.getProfessions().get(options1).getPickerViewText();

                viewModel.teamId = teamId;
                viewModel.teamText.set(teamName);
            }
        })
                .setTitleText("")
                .setContentTextSize(18)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTextColorOut(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setCancelColor(getResources().getColor(R.color.colorAccent))
                .setSubmitColor(getResources().getColor(R.color.colorAccent))
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubCalSize(16)
                .isRestoreItem(true)
                .setOutSideCancelable(false)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        // Only logged; the view model is not touched until a selection is
                        // confirmed.
                        String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                        DebugLog.log("--------[选择改变]---\n" + str);
                    }
                })
                .build();

        customOptions.setPicker(FilterOptions.getProfessions());
        customOptions.show();
    }

    /**
     * The image comes in as Base64 text. If the bytes are not a decodable image, decodeByteArray
     * returns null and the image view is cleared. A new fragment gets the last image before it has
     * a dialog; it is shown when the dialog loads a new one.
     */
    private void showCaptcha(String base64) {
        if (captchaImage == null) {
            return;
        }
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        captchaImage.setImageBitmap(bitmap);
    }

    private void onSmsSent(Boolean sent) {
        // smsSent is observed with the view lifecycle, so a recreated view receives the last value
        // again, and a true value restarts the countdown and rewrites lastSmsTime without a new
        // send.
        if (sent) {
            SpHelper.putLong("octopus", "lastSmsTime", System.currentTimeMillis());

            DebugLog.log("-----[保存当前短信时间]---" + System.currentTimeMillis());

            //发送成功关闭弹窗（重建后的新页面没有弹窗）
            if (dialog != null) {
                dialog.dismiss();
            }
            //执行验证码倒计时线程
            handler.post(countdownTask);
            //锁定获取验证码按钮
            binding.btnGetCode.setClickable(false);
        } else {
            //解锁获取验证码按钮
            binding.btnGetCode.setClickable(true);
        }
    }

    /**
     * 刷新验证码图片事件
     *
     * @param view
     */
    private void onRefreshCaptcha(View view) {
        DebugLog.log("====[更新验证码图片]====");
        // The new image comes back through the captchaImage observer and replaces the one in the
        // open dialog.
        viewModel.loadCaptcha();
    }

    /**
     * 发送验证码短信事件
     *
     * @param editText
     * @param view
     */
    private void onSendCodeClick(AppCompatEditText editText, View view) {
        DebugLog.log("====[发送验证码]====");
        // Nothing is returned here; the outcome arrives through smsSent and is handled by
        // onSmsSent.
        viewModel.sendSmsCode(editText.getText().toString());
    }

    /**
     * 弹窗取消事件
     *
     * @param view
     */
    private void onDialogCancel(View view) {
        // This listener is only attached in showCaptchaDialog, which assigns dialog before the
        // user can tap, so dialog is set here.
        dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        // Only the get-code button uses this listener; the profession picker has its own lambda.
        if (view == binding.btnGetCode) {
            showCaptchaDialog();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Scoped to the hosting activity, so every fragment of that activity that asks this way
        // shares one instance and its form state.
        viewModel = new ViewModelProvider(getActivity()).get(RegActivityViewModel.class);

        // The view model observes this fragment's lifecycle; onDestroy removes it again, so the
        // add and the remove must stay paired.
        getLifecycle().addObserver(viewModel);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reg_second, container, false);
        binding.setVariable(BR.viewModel, viewModel);
        // Applies the viewModel variable at once so the first frame already shows its fields.
        binding.executePendingBindings();

        binding.rgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // r1 maps to gender 1 and r2 to 0; any other id leaves gender unchanged.
                if (checkedId == R.id.r1) {
                    viewModel.gender = 1;
                }

                if (checkedId == R.id.r2) {
                    viewModel.gender = 0;
                }
            }
        });

        binding.professionPicker.setOnClickListener(view -> showProfessionPicker(view));
        binding.btnGetCode.setOnClickListener(this);

        // Both observers use the view lifecycle owner, so they end with the view and are added
        // fresh on each onCreateView without piling up.
        viewModel.captchaImage.observe(getViewLifecycleOwner(), captchaImgBase64 -> showCaptcha(captchaImgBase64));
        viewModel.smsSent.observe(getViewLifecycleOwner(), sent -> onSmsSent(sent));

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(viewModel);
    }

    /**
     * A countdown under way (countdown below 60) goes on where it stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (countdown < 60) {
            handler.post(countdownTask);
        }
    }

    /**
     * Stopping the countdown here freezes the remaining seconds in countdown until onStart.
     */
    @Override
    public void onStop() {
        super.onStop();

        if (handler != null) {
            handler.removeCallbacks(countdownTask);
        }
    }

    //发短信弹窗
    public final void showCaptchaDialog() {
        // The captcha is requested before the dialog exists; the image is drawn once the observer
        // delivers it and captchaImage has been assigned below.
        viewModel.loadCaptcha();

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View convertView = getLayoutInflater().inflate(R.layout.layout_captcha_dialog, null);

        AppCompatEditText editText = convertView.findViewById(2131296652);
        AppCompatButton sendCodeBtn = convertView.findViewById(2131296411);
        AppCompatButton cancleBtn = convertView.findViewById(2131296409);
        // Kept in a field so showCaptcha can draw into the current dialog; each call replaces it
        // with the new dialog's view.
        captchaImage = convertView.findViewById(2131296641);

        builder.setView(convertView);
        // Not cancelable, so only the cancel button or a successful send closes it.
        builder.setCancelable(false);

        captchaImage.setOnClickListener(view -> onRefreshCaptcha(view));
        sendCodeBtn.setOnClickListener(view -> onSendCodeClick(editText, view));
        cancleBtn.setOnClickListener(view -> onDialogCancel(view));

        // The reference is kept so onSmsSent and onDialogCancel can dismiss it. The window is then
        // sized to 80% of the screen width with integer division first, so 1080 px gives 108 * 8 =
        // 864 px.
        dialog = builder.show();

        //调整弹窗大小
        dialog.getWindow().setLayout((getResources().getDisplayMetrics().widthPixels / 10) * 8, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(getContext().getDrawable(R.drawable.dialog_bg));
    }
}
