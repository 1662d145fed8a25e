/*
 * Recovers a password by SMS: the user enters an 11-digit phone number, passes an image captcha in
 * a dialog to have a code sent, types the received code into PhoneCodeView, and moves on to
 * ResetPasswordActivity with both values. SendSMSViewModel makes the requests and reports back
 * through LiveData: captchaImage carries a Base64 image, sendSuccess the result of the send, and
 * finishEvent the step after verification. A timestamp in SpHelper allows one send per 60 seconds,
 * and countdownRunnable on handler relabels the send button every second until it can be pressed
 * again.
 */
package com.talletra.octopus.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.talletra.octopus.R;
import com.talletra.octopus.base.BaseActivity;
import com.talletra.octopus.customview.PhoneCodeView;
import com.talletra.octopus.databinding.ActivitySendSmsBinding;
import com.talletra.octopus.vm.SendSMSViewModel;

import unnamed.DebugLog;
import unnamed.SpHelper;
import unnamed.ToastUtil;

/**
 * 找回密码
 */
public class SendSMSActivity extends BaseActivity<SendSMSViewModel, ActivitySendSmsBinding> implements PhoneCodeView.OnCodeInputListener{

    /**
     * Seconds left on the button label; countdownRunnable lowers it and puts it back to 60 when it
     * reaches zero.
     */
    public int countdown = 60;
    public final Handler handler = new Handler();
    /**
     * Both point at the most recent dialog built by showCaptchaDialog; showCaptcha draws into
     * captchaImage, so that dialog must exist before a captcha arrives.
     */
    public AppCompatImageView captchaImage;
    public AlertDialog captchaDialog;
    /*
    验证码倒计时
     */
    public final Runnable countdownRunnable = new Runnable() {
        public void run() {
            // Reschedules itself before anything else; the removeCallbacks in the zero branch
            // cancels that pending post, and that is what stops the loop.
            handler.postDelayed(this, 1000);
            //短信验证码有效期
            DebugLog.log("---[验证码有效]--"+countdown );
            if (countdown > 0) {
                // Post-decrement shows the value before lowering it: starting at 60, the labels
                // run from 60秒 down to 1秒, and the tick after 1秒 takes the else branch, resets to
                // 60 and makes the button clickable again.
                viewModel.buttonText.set(countdown-- + "秒");

            } else {
                countdown =60;
                viewModel.buttonText.set("重新发送");
                binding.sendCodeButton.setClickable(true);
                handler.removeCallbacks(this);
            }

        }
    };


    @Override
    public void onInputCleared() {

    }

    @Override
    public void onCodeInput(String code) {
        // Keeps the entered code on the view model, where verifySmsCode and goToResetPassword read
        // it.
        viewModel.smsCode = code;
    }

    private void onBackClick(View v) {
        finish();
    }

    private void showCaptcha(String base64) {
        // Decodes the view model's string with Base64.DEFAULT; decodeByteArray returns null for
        // bytes that do not form an image, and that null clears the view.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        captchaImage.setImageBitmap(bitmap);
    }

    private void onSendSmsClick(View v) {
        if (binding.phoneEditText.getText().toString().isEmpty()) {
            ToastUtil.show("请输入手机号码");
        } else {
            // Only the length is checked, so any 11 characters pass.
            if (binding.phoneEditText.getText().toString().length()!=11) {
                ToastUtil.show("手机号码格式错误");
            } else {
                //一分钟内只能发送一次短信!!
                long ms = (long)SpHelper.get("octopus", "lastSmsTime", 0l);
                DebugLog.log("---[存储的短信时间]--"+ms);
                // The stored value is 0 when nothing has been saved yet, meaning no SMS was sent.
                // Otherwise the elapsed whole seconds are compared with 60: a send stored 45000 ms
                // ago gives second = 45, so this request is refused.
                if(ms != 0){


                    DebugLog.log("---[验证码有效]--"+(System.currentTimeMillis()-ms)  / 1000);
                    int second=(int)((System.currentTimeMillis()-ms) / 1000);
                    if(second<60){
                        ToastUtil.show("一分钟内只能发送一次短信");
                        return ;
                    }
                }

                // The dialog is built before loadCaptcha so that captchaImage exists when the
                // captcha LiveData fires.
                showCaptchaDialog();
                viewModel.loadCaptcha();
            }
        }
    }

    private void onSmsSendResult(Boolean success) {
        if (success) {
            // The timestamp is recorded only on success, so a failed send does not start the
            // 60-second limit.
            SpHelper.put("octopus", "lastSmsTime",System.currentTimeMillis());
            DebugLog.log("-----[保存当前短信时间]---" +System.currentTimeMillis());
            captchaDialog.dismiss();
            // post runs the first tick at once, showing 60秒; the button stays unclickable until
            // the countdown resets it.
            handler.post(countdownRunnable);
            binding.sendCodeButton.setClickable(false);
        }   else {
            binding.sendCodeButton.setClickable(true);
        }
    }
    private void onSubmitClick(View v) {
        // Bound to submitButton; asks the view model to verify the code in viewModel.smsCode, and
        // finishEvent, observed in initData, then opens the reset screen.
        viewModel.verifySmsCode();
    }
    private void goToResetPassword(Void empty) {
        // Passes the phone field and the stored code as the mobile and smsCode extras that
        // ResetPasswordActivity reads, then finishes this screen.
        startActivity(new Intent(  SendSMSActivity.this,ResetPasswordActivity.class)
        .putExtra("mobile",binding.phoneEditText.getText().toString())
        .putExtra("smsCode",viewModel.smsCode));
        finish();
    }

    private void onCaptchaRefresh(View v) {
        DebugLog.log("====[取消]====");
        // Bound to a tap on the captcha image: it only requests a new captcha, which showCaptcha
        // draws into the same image.
        viewModel.loadCaptcha();
    }

    private void onCaptchaConfirm(AppCompatEditText captchaInput,View v) {
        DebugLog.log("====[发送验证码]====");
        // The dialog stays open here; onSmsSendResult dismisses it only when sendSuccess reports
        // true.
        viewModel.sendSmsCode(captchaInput.getText().toString());
    }

    private void onCaptchaDismiss(View v) {
        captchaDialog.dismiss();
    }

    public final void showCaptchaDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SendSMSActivity.this);
        // 获取LayoutInflater对象
        LayoutInflater inflater = SendSMSActivity.this.getLayoutInflater();

        // 使用LayoutInflater对象构建自定义的对话框布局
        View dialogView = inflater.inflate(R.layout.dialog_captcha, null);

        AppCompatEditText captchaInput = dialogView.findViewById(R.id.captchaInput);
        AppCompatButton okButton = dialogView.findViewById(R.id.okButton);
        AppCompatButton cancelButton = dialogView.findViewById(R.id.cancelButton);
        captchaImage = dialogView.findViewById(R.id.captchaImage);
        builder.setView(dialogView);
        // 设置点击对话框外的区域不可取消
        builder.setCancelable(false);

        // Because the dialog is not cancelable, back presses and outside taps do nothing; only the
        // cancel button or a successful send closes it.
        captchaDialog = builder.show();

        // 设置对话框窗口的布局参数
        Window window = captchaDialog.getWindow();
        // The integer division comes first: a 1080 px wide screen gives 108 * 8 = 864, and a 1085
        // px one also gives 864.
        int width = getResources().getDisplayMetrics().widthPixels / 10 * 8; // 设置宽度为屏幕宽度的 80%
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT); // 设置高度为包裹内容
        window.setBackgroundDrawable(getDrawable(R.drawable.alert_background)); // 设置背景
        captchaImage.setOnClickListener(v -> onCaptchaRefresh(v));
        okButton.setOnClickListener(v ->    {
            onCaptchaConfirm(captchaInput,v);
        });
        cancelButton.setOnClickListener(v -> onCaptchaDismiss(v));

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_sms;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放资源
        if (handler != null) {
            // Removes any pending tick so that the runnable cannot touch the view model or binding
            // after destruction.
            handler.removeCallbacks(countdownRunnable);
        }
    }

    @Override
    public void initData(Bundle payload) {
        setSupportActionBar(binding.toolbar);

        binding.toolbar.setNavigationOnClickListener(v -> {

            onBackClick(v);
        });
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        //设置文字信息
        viewModel.captchaImage.observe(this, (base64) -> {
            showCaptcha(base64);
        });

        binding.sendCodeButton.setOnClickListener((View v) -> {
            onSendSmsClick(v);
        });
        viewModel.sendSuccess.observe(this, (Boolean success) -> {
            onSmsSendResult(success);
        });

        binding.phoneCodeView.setOnInputListener(this);

        binding.submitButton.setOnClickListener((View v) -> {
            onSubmitClick(v);
        });
        viewModel.finishEvent.observe(this,(Void empty)->{
            goToResetPassword(empty);
        });
    }
}
