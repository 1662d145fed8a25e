/*
 * Sets a new password for a mobile number using an SMS code obtained earlier. The caller must set
 * mobile and smsCode, and the SMS uuid must already be stored under smsCodeUuid. resetPassword
 * then checks that both password fields match, sends the request and fires finishEvent on success.
 */
package com.talletra.octopus.vm;

import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.talletra.octopus.base.BaseViewModel;
import com.talletra.octopus.http.ApiException;

import unnamed.ApiCallback;
import unnamed.SpHelper;
import unnamed.ToastUtil;

public class ResetPasswordViewModel extends BaseViewModel {

    public ObservableField<String> newPassword = new ObservableField<>();
    public ObservableField<String> confirmPassword = new ObservableField<>();

    public String mobile;
    public String smsCode;
    public MutableLiveData<Void> finishEvent = new MutableLiveData<>();

    public void resetPassword() {

        String smsUuid = SpHelper.getString("octopus", "smsCodeUuid", "");
        // Any missing piece stops the method with the same error before the passwords are checked.
        if (mobile == null || smsUuid.isEmpty() || smsCode == null) {
            errorMessage.setValue("请求错误");
            return;
        }
        if (TextUtils.isEmpty(newPassword.get()) || TextUtils.isEmpty(confirmPassword.get())) {
            errorMessage.setValue("密码不能为空");
            return;
        }
        // Exact comparison only; unlike registration, no minimum length is enforced here.
        if (!newPassword.get().equals(confirmPassword.get())) {
            errorMessage.setValue("两次密码不一致");
            return;
        }
        sendRequest(apiService.resetPassword(mobile, newPassword.get(), smsUuid, smsCode), new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                errorMessage.setValue(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(String result) {
                // Shows a toast in addition to successMessage, and finishEvent lets the view
                // close.
                ToastUtil.show("重置成功");
                successMessage.setValue("");
                finishEvent.setValue(null);
            }
        });
    }
}
