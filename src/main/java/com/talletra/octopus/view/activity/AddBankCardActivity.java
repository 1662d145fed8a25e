/*
 * Lets the user enter a bank card number by typing it or by a camera scan, and shows the matching
 * bank name. Both paths end in viewModel.cardNumber and viewModel.bankName: a text watcher
 * recomputes the bank name after each edit, and the scan callback sets the number and bank name
 * from the recognized card. When the view model posts successEvent, the page returns RESULT_OK and
 * closes. If the scan reports a denied camera permission, a dialog offers to request it.
 */
package com.talletra.octopus.view.activity;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.talletra.octopus.R;
import com.talletra.octopus.base.BaseActivity;
import com.talletra.octopus.databinding.ActivityAddBankCardBinding;
import com.talletra.octopus.vm.AddBankCardViewModel;
import com.huawei.hms.mlplugin.card.bcr.MLBcrCapture;
import com.huawei.hms.mlplugin.card.bcr.MLBcrCaptureConfig;
import com.huawei.hms.mlplugin.card.bcr.MLBcrCaptureFactory;
import com.huawei.hms.mlplugin.card.bcr.MLBcrCaptureResult;
import com.pedaily.yc.ycdialoglib.fragment.CustomDialogFragment;

import unnamed.BankNameUtil;
import unnamed.DebugLog;
import unnamed.PermissionUtil;

/**
 * 添加银行卡的页面
 */
public class AddBankCardActivity extends BaseActivity<AddBankCardViewModel, ActivityAddBankCardBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> onNavigationBack(v));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.scanButton.setOnClickListener(v -> onScanClick(v));
        binding.cardNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads viewModel.cardNumber instead of the Editable s, so the lookup sees the
                // typed text only if the edit field is bound to that observable.
                String bankName = BankNameUtil.getBankName(viewModel.cardNumber.get());
                viewModel.bankName.set(bankName);
            }
        });

        viewModel.successEvent.observe(this, v -> onAddSuccess(v));
    }

    private void onAddSuccess(Void v) {
        // Marks the result as successful for a caller that started this page for a result, then
        // closes the page.
        setResult(Activity.RESULT_OK);
        finish();
    }


    private void onNavigationBack(View v) {
        finish();
    }

    /**
     * 使用华为扫描银行卡的 SDK
     */
    private void onScanClick(View v) {
        startBankCardCapture(scanCallback);
    }

    /**
     * 启动银行卡扫描功能。
     *
     * @param callback 用于处理扫描卡片识别结果的回调
     */
    private void startBankCardCapture(MLBcrCapture.Callback callback) {
        // A new config and capture object are built on every tap, so nothing from an earlier scan
        // is reused.
        MLBcrCaptureConfig config = new MLBcrCaptureConfig.Factory()
                .setOrientation(MLBcrCaptureConfig.ORIENTATION_AUTO).create();
        MLBcrCapture bankCardCapture = MLBcrCaptureFactory.getInstance().getBcrCapture(config);
        bankCardCapture.captureFrame(this, callback);
    }

    /**
     * 监听扫描卡片识别结果的回调。
     */
    public final MLBcrCapture.Callback scanCallback = new MLBcrCapture.Callback() {
        @Override
        public void onSuccess(MLBcrCaptureResult bankCardResult) {
            // A null result ends the callback and leaves the number and bank name unchanged.
            if (bankCardResult == null) {
                return;
            } else {
                viewModel.cardNumber.set(bankCardResult.getNumber());
                DebugLog.log("----------[\u626b\u63cf\u540e\u94f6\u884c\u5361\u4fe1\u606f]-------------\n");
                DebugLog.log("-----" + bankCardResult.getIssuer() + "----\n");
                DebugLog.log("-----" + bankCardResult.getType() + "----\n");
                DebugLog.log("-----" + bankCardResult.getNumberBitmap() + "----\n");
                DebugLog.log("-----" + bankCardResult.getOriginalBitmap() + "----\n");
                DebugLog.log("----------[\u626b\u63cf\u540e\u94f6\u884c\u5361\u4fe1\u606f]-------------\n");

                // The bank name is computed from the scanned number directly instead of waiting
                // for the text watcher.
                String bankName = BankNameUtil.getBankName(bankCardResult.getNumber());
                viewModel.bankName.set(bankName);
            }
        }

        @Override
        public void onCanceled() {
        }

        @Override
        public void onFailure(int errorCode, Bitmap errorImage) {
        }

        @Override
        public void onDenied() {
            // Only this outcome reaches the permission dialog.
            onCameraPermissionDenied();
        }
    };

    private void onCameraPermissionDenied(){
        showCameraPermissionDialog();
    }


    private void showCameraPermissionDialog(){
        CustomDialogFragment customDialogFragment = CustomDialogFragment.create(getSupportFragmentManager());
        customDialogFragment.setTitle("\u5fc5\u987b\u76f8\u673a\u6743\u9650");
        customDialogFragment.setContent("\u6ca1\u6709\u6743\u9650\uff0c\u5c06\u5bfc\u81f4\u529f\u80fd\u65e0\u6cd5\u6b63\u5e38\u4f7f\u7528\u3002\u6253\u5f00\u5e94\u7528\u8bbe\u7f6e\u4ee5\u4fee\u6539\u5e94\u7528\u6743\u9650?");
        customDialogFragment.setCancelContent("\u53d6\u6d88");
        customDialogFragment.setOkContent("\u8bbe\u7f6e");
        customDialogFragment.setDimAmount(0.2f);
        customDialogFragment.setCancelOutside(true);
        customDialogFragment.setCancelListener(view ->  CustomDialogFragment.dismissDialogFragment());
        // requestCameraPermission is reached only through the lambda passed here, and the other
        // lambda calls the static CustomDialogFragment.dismissDialogFragment.
        customDialogFragment.setOkListener(v -> requestCameraPermission(v));
        customDialogFragment.show();
    }


    private void requestCameraPermission(View v){
        CustomDialogFragment.dismissDialogFragment();
        // Opens the app settings page through PermissionUtil, with this activity as the host.
        PermissionUtil.openSettings(this,new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE});
    }


}
