/*
 * Drives a two-step registration: the first step checks the mobile number and passwords locally
 * and with the server, and the second collects real name, ID number, gender, area and team and
 * submits them all. Verification starts with a captcha: loadCaptcha stores the image and its uuid,
 * sendSmsCode sends the answer with that uuid, and on success it stores a second uuid, for the
 * SMS, in preferences. completeRegistration reads that stored SMS uuid and pairs it with smsCode.
 * Results reach the view through LiveData events such as registerBundle, areas and
 * registerSuccess.
 */
package com.talletra.octopus.vm;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.talletra.octopus.base.BaseViewModel;
import com.talletra.octopus.http.ApiException;
import com.talletra.octopus.model.Area;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import unnamed.ApiCallback;
import unnamed.DebugLog;
import unnamed.SpHelper;
import unnamed.ToastUtil;

public class RegActivityViewModel extends BaseViewModel {

    public ObservableField<String> mobile = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();
    public ObservableField<String> againPassword = new ObservableField<>();
    public ObservableField<Boolean> agreed = new ObservableField<>(false);
    public ObservableField<String> realName = new ObservableField<>();
    public ObservableField<String> identityId = new ObservableField<>();

    /**
     * Placeholder text until the view sets a chosen name; the chosen ids are kept separately in
     * areaId and teamId.
     */
    public ObservableField<String> areaText = new ObservableField<>("请选择");
    public ObservableField<String> teamText = new ObservableField<>("请选择");

    public ObservableField<String> shopTitle = new ObservableField<>();

    public ObservableField<String> smsCode = new ObservableField<>();

    /**
     * The img string from the captcha response, passed on unchanged for the view to render.
     */
    public MutableLiveData<String> captchaImage = new MutableLiveData<>();
    public MutableLiveData<Boolean> smsSent = new MutableLiveData<>();
    public ObservableField<String> smsButtonText = new ObservableField<>("发送验证码");
    /**
     * uuid of the current captcha image; each loadCaptcha replaces it, and sendSmsCode sends it
     * with the answer.
     */
    public String uuid;
    public MutableLiveData<Void> resetEvent = new MutableLiveData<>();
    public MutableLiveData<Bundle> registerBundle = new MutableLiveData<>();
    public MutableLiveData<ArrayList<Area>> areas = new MutableLiveData<>();
    public MutableLiveData<Boolean> registerSuccess = new MutableLiveData<>();

    /**
     * All three stay null until chosen, and completeRegistration stops with an error for each one
     * that is null.
     */
    public Integer areaId;
    public Integer teamId;
    public Integer gender;

    public void reset() {
        // Only signals the view; no field here is cleared.
        resetEvent.setValue(null);
    }

    public void loadAreas() {
        sendRequest(apiService.getAreaList(), new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                errorMessage.setValue(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(result, JsonObject.class);
                JsonElement jsonElement = jsonObject.getAsJsonArray("data");
                List<Area> items = gson.fromJson(jsonElement.toString(), new TypeToken<List<Area>>() {
                }.getType());
                // Copied into an ArrayList because areas is typed as ArrayList, not as List.
                ArrayList<Area> areaList = new ArrayList<>(items);
                areas.setValue(areaList);
                successMessage.setValue("");
            }
        });
    }

    public void loadCaptcha() {
        sendRequest(apiService.getCaptchaImage(), new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                errorMessage.setValue(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(result, JsonObject.class);
                String img = jsonObject.get("img").getAsString();
                // This uuid is kept together with the image because the server checks the answer
                // against it.
                uuid = jsonObject.get("uuid").getAsString();
                captchaImage.setValue(img);
                successMessage.setValue("");
            }
        });
    }

    public void sendSmsCode(String answer) {
        // An empty answer is rejected before any request, and smsSent is not set in that case.
        if (answer == null || answer.isEmpty()) {
            errorMessage.setValue("请输入验证码答案");
            return;
        }

        // Sends the captcha uuid from loadCaptcha, which is still null if loadCaptcha has not
        // succeeded.
        sendRequest(apiService.sendSmsCode(mobile.get(), answer, uuid, "2"), new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                // smsSent reports false on failure and true on success.
                smsSent.setValue(false);
                errorMessage.setValue(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(result, JsonObject.class);
                // This local uuid belongs to the SMS code and goes to preferences, leaving the
                // captcha uuid field unchanged.
                String uuid = jsonObject.get("uuid").getAsString();
                SpHelper.putString("octopus", "smsCodeUuid", uuid);
                smsSent.setValue(true);
                successMessage.setValue("发送成功");
            }
        });
    }

    public void validateAndNext() {
        String mobileVal = mobile.get();
        String pwd = password.get();
        String againPwd = againPassword.get();
        // agreed starts as false, so this reads false until the box is checked.
        boolean read = agreed.get();

        if (mobileVal == null || TextUtils.isEmpty(mobileVal)) {
            errorMessage.setValue("请输入手机号");
            return;
        }
        // Only a minimum length of 11 is checked, so longer input, such as a 12-digit string,
        // passes.
        if (mobileVal.length() < 11) {
            errorMessage.setValue("手机号格式不正确");
            return;
        }

        if (pwd == null || TextUtils.isEmpty(pwd)) {
            errorMessage.setValue("请输入密码");
            return;
        }
        // Only the minimum length of 6 is checked here.
        if (pwd.length() < 6) {
            errorMessage.setValue("密码最少6位，数字+字母");
            return;
        }

        if (againPwd == null || TextUtils.isEmpty(againPwd)) {
            errorMessage.setValue("请再次输入密码");
            return;
        }
        if (againPwd.length() < 6) {
            errorMessage.setValue("密码最少6位，数字+字母");
            return;
        }
        // The two fields must match exactly, e.g. "abc123" and "abc123 " differ.
        if (!pwd.equals(againPwd)) {
            errorMessage.setValue("密码不一致");
            return;
        }
        DebugLog.log("----[是否同意协议]--" + read);
        // Unlike the other checks, this one reports through ToastUtil instead of errorMessage.
        if (!read) {
            ToastUtil.show("请阅读并勾选下方协议");
            return;
        }
        // The server decides whether the mobile number can be used, and only a successful answer
        // moves on to the second step.
        sendRequest(apiService.checkPhoneNumber(mobileVal), new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                errorMessage.setValue(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(String result) {
                successMessage.setValue("请继续完成注册");
                // The mobile number and passwords travel to the next step in a Bundle.
                Bundle bundle = new Bundle();
                bundle.putString("mobile", mobileVal);
                bundle.putString("pwd", pwd);
                bundle.putString("againPwd", againPwd);
                registerBundle.setValue(bundle);
            }
        });
    }

    public void completeRegistration() {

        // The mobile number serves as both userName and phonenumber in the request.
        String name = mobile.get();
        String pwd = password.get();
        String nickName = realName.get();

        if (TextUtils.isEmpty(nickName) || nickName == null) {
            errorMessage.setValue("请输入您的真实姓名");
            return;
        }
        // Requires one or more characters in the CJK range U+4E00 to U+9FA5 and nothing else, so a
        // name that contains a space fails.
        if (!Pattern.matches("[\\u4E00-\\u9FA5]+", nickName)) {
            errorMessage.setValue("名字必须是中文");
            return;
        }

        String number = identityId.get();
        if (TextUtils.isEmpty(number) || number == null) {
            errorMessage.setValue("请输入您的身份证号");
            return;
        }
        // Accepts 18 digits, or 17 digits followed by X or x; only the format is checked, not a
        // checksum.
        if (!Pattern.matches("(^\\d{18}$)|(^\\d{17}(\\d|X|x)$)", number)) {
            errorMessage.setValue("请输入正确的身份证号");
            return;
        }

        if (gender == null) {
            errorMessage.setValue("请选择性别");
            return;
        }

        DebugLog.log("-----[用户名]---" + name);
        DebugLog.log("-----[真实姓名]---" + nickName);
        DebugLog.log("-----[身份证]---" + number);
        DebugLog.log("-----[性别]---" + gender);

        DebugLog.log("-----[区域ID]---" + areaId);
        if (areaId == null) {
            errorMessage.setValue("请选择区域");
            return;
        }

        DebugLog.log("-----[团队ID]---" + teamId);
        if (teamId == null) {
            errorMessage.setValue("请选择团队");
            return;
        }
        // An empty value means no uuid is stored under smsCodeUuid.
        String uuid = SpHelper.getString("octopus", "smsCodeUuid", "");
        if (uuid.isEmpty()) {
            errorMessage.setValue("验证码失效");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // trim strips surrounding spaces from the credentials and the name, while the ID number
        // and shop title are sent untrimmed.
        map.put("userName", name.trim());
        map.put("password", pwd.trim());
        map.put("nickName", nickName.trim());
        map.put("phonenumber", name.trim());
        map.put("shopTitle", shopTitle.get());
        map.put("areaId", areaId);
        // teamId is sent under the key "profession".
        map.put("profession", teamId);
        map.put("sex", gender);
        map.put("identityId", number);
        // "code" takes smsCode, the code from the SMS, which is paired with the SMS uuid, not with
        // the image captcha uuid.
        map.put("code", smsCode.get());
        map.put("uuid", uuid);

        sendRequest(apiService.register(map), new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                errorMessage.setValue(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(String result) {
                successMessage.setValue("");
                // registerSuccess tells the view that registration is complete.
                registerSuccess.setValue(true);
            }
        });
    }

}
