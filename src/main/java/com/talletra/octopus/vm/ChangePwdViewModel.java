/*
 * Validates a password change and sends it. The caller must set userName first; a missing token, a
 * userId of 0 or a null userName counts as logged out. Each check posts its message to
 * errorMessage and stops at the first failure. On success the new password is saved to
 * preferences, and then successMessage and successEvent fire.
 */
package com.talletra.octopus.vm;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.talletra.octopus.base.BaseViewModel;
import com.talletra.octopus.http.ApiException;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiCallback;
import unnamed.SpHelper;

public class ChangePwdViewModel extends BaseViewModel {
    public ObservableField<String> oldPassword = new ObservableField<>();
    public ObservableField<String> newPassword = new ObservableField<>();
    public ObservableField<String> confirmPassword = new ObservableField<>();
    /**
     * Set by the caller before changePassword; it is sent with the request and is never read from
     * the form.
     */
    public String userName;
    //密码修改成功
    public MutableLiveData<Void> successEvent = new MutableLiveData<>();

    public void changePassword() {
        String token = SpHelper.getString("octopus", "token", "");
        int userId = SpHelper.getInt("octopus", "userId", 0);

        if (token.isEmpty() || userId == 0 || userName == null) {
            errorMessage.setValue("请登录");
            return;
        }

        if (oldPassword.get() == null || oldPassword.get().isEmpty()) {
            errorMessage.setValue("请输入旧密码");
            return;
        }

        if (newPassword.get() == null || newPassword.get().isEmpty()) {
            errorMessage.setValue("请输入新密码");
            return;
        }

        if (confirmPassword.get() == null || confirmPassword.get().isEmpty()) {
            errorMessage.setValue("请再次输入新密码");
            return;
        }

        // equals is exact and case-sensitive, so a trailing space makes the two entries differ.
        if (!confirmPassword.get().equals(newPassword.get())) {
            errorMessage.setValue("两次新密码输入不一致");
            return;
        }

        // The old password is sent under initPassword and the new one under password.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("userName", userName);
        params.put("password", newPassword.get());
        params.put("initPassword", oldPassword.get());

        sendRequest(apiService.changePassword(token, params), new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                errorMessage.setValue(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(String data) {
                //存储新密码到本地
                SpHelper.putString("octopus", "password", newPassword.get());
                successMessage.setValue("");
                successEvent.setValue(null);
            }
        });
    }
}
