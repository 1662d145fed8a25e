/*
 * Handles manual and automatic sign-in through the same two-step flow. A login request returns a
 * token, which is stored with a "Bearer " prefix and then used to request the user's profile. When
 * the profile arrives, the user id is stored and the parsed UserInfo is posted to loginResult.
 * login validates the bound phone and password fields, reports problems through errorMessage and
 * saves the credentials; autoLogin reuses those saved credentials and signals any failure by
 * posting null to loginResult.
 */
package com.talletra.octopus.vm;

import android.os.Handler;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talletra.octopus.base.BaseViewModel;
import com.talletra.octopus.http.ApiException;
import com.talletra.octopus.model.LoginResult;
import com.talletra.octopus.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiCallback;
import unnamed.DebugLog;
import unnamed.SpHelper;

public class LoginViewModel extends BaseViewModel {

    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();

    /**
     * A UserInfo value means signed in; null is posted only by the autoLogin path when it cannot
     * sign in.
     */
    public MutableLiveData<UserInfo> loginResult = new MutableLiveData<>();

    private void resetLogin() {
        loginResult.setValue(null);
    }

    /**
     * Runs without user input; the local password variable shadows the bound password field, which
     * is not read here.
     */
    public void autoLogin() {

        String username = SpHelper.getString("octopus", "username", "");
        String password = SpHelper.getString("octopus", "password", "");
        DebugLog.log("----------[自动登录]------[开始]---");

        // With no saved credentials it posts null after a 1500 ms delay rather than at once.
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            new Handler().postDelayed(this::resetLogin, 1500);
            return;
        }

        //请求参数
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);

        sendRequest(apiService.login(params), new ApiCallback() {
            @Override
            public void onError(ApiException exception) {
                DebugLog.log("----------[自动登录]-----[token]----[请求失败]---");
                loginResult.setValue(null);
            }

            @Override
            public void onSuccess(String s) {
                DebugLog.log("----------[自动登录]-----[token]----[请求成功]---");
                LoginResult result = new Gson().fromJson(s, LoginResult.class);
                // The stored token already includes the "Bearer " prefix, so code that reads it
                // can pass it straight through as the header value.
                SpHelper.putString("octopus", "token", "Bearer " + result.getToken());
                DebugLog.log("----------[自动登录]-----[token]----[保存成功]---");

                //请求user
                sendRequest(apiService
                        .getUserInfo("Bearer " + result.getToken()),

                        new ApiCallback() {
                            @Override
                            public void onError(ApiException exception) {
                                DebugLog.log("----------[自动登录]-----[用户]----[请求失败]---");

                                loginResult.setValue(null);
                            }

                            @Override
                            public void onSuccess(String s) {
                                DebugLog.log("----------[自动登录]-----[用户]----[请求成功]---");

                                JsonObject jsonObject = new Gson().fromJson(s, JsonObject.class);
                                // The profile sits under "data"; it is serialised back to JSON and
                                // parsed again as UserInfo.
                                JsonElement element = jsonObject.get("data");
                                String userJson = new Gson().toJson(element);
                                UserInfo userInfo = new Gson().fromJson(userJson, UserInfo.class);
                                // userId is stored before posting, so observers of loginResult can
                                // already read it from preferences.
                                SpHelper.putInt("octopus", "userId", userInfo.getUserId());
                                loginResult.setValue(userInfo);

                            }
                        });
            }
        });
    }

    /**
     * Validation stops at the first empty field; neither check looks at the phone number's format.
     */
    public void login() {
        String phoneStr = phone.get();
        String passStr = password.get();

        if (TextUtils.isEmpty(phoneStr)) {
            errorMessage.setValue("请输入正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(passStr)) {
            errorMessage.setValue("请输入密码");
            return;
        }

        //请求参数
        Map<String, String> params = new HashMap<>();
        params.put("username", phoneStr);
        params.put("password", passStr);

        sendRequest(apiService.login(params), new ApiCallback() {
            @Override
            public void onError(ApiException exception) {
                errorMessage.setValue(exception.getDisplayMessage());
            }

            @Override
            public void onSuccess(String s) {
                DebugLog.log("----[loginResult]---");
                LoginResult result = new Gson().fromJson(s, LoginResult.class);
                // The token and credentials are saved as soon as login succeeds, before the
                // profile request, so a profile failure leaves them stored while this call writes
                // no userId.
                SpHelper.putString("octopus", "token", "Bearer " + result.getToken());
                //用户名 密码存储到本地
                SpHelper.putString("octopus", "username", phoneStr);
                SpHelper.putString("octopus", "password", passStr);

                //请求user
                sendRequest(apiService.getUserInfo("Bearer " + result.getToken()),
                        new ApiCallback() {
                            @Override
                            public void onError(ApiException exception) {
                                errorMessage.setValue(exception.getDisplayMessage());
                            }

                            @Override
                            public void onSuccess(String s) {
                                successMessage.setValue("");

                                JsonObject jsonObject = new Gson().fromJson(s, JsonObject.class);
                                JsonElement element = jsonObject.get("data");
                                String userJson = new Gson().toJson(element);

                                UserInfo userInfo = new Gson().fromJson(userJson, UserInfo.class);
                                //user id 存储到本地
                                SpHelper.putInt("octopus", "userId", userInfo.getUserId());
                                loginResult.setValue(userInfo);
                            }
                        });
            }
        });

    }


}
