/*
 * Drives a two-step phone verification through the inherited sendRequest, errorMessage and
 * successMessage. loadCaptcha fetches an image captcha and keeps its uuid. sendSmsCode sends the
 * phone, the captcha answer and that uuid, then saves the uuid returned by the server in
 * preferences. verifySmsCode reads that saved uuid back and sends it with the typed SMS code,
 * firing finishEvent on success. Calls must come in that order: without a loaded captcha,
 * captchaUuid is null, and without a sent code, verification stops with "验证码失效".
 */
package com.talletra.octopus.vm;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talletra.octopus.base.BaseViewModel;
import com.talletra.octopus.http.ApiException;

import unnamed.ApiCallback;
import unnamed.SpHelper;

public class SendSMSViewModel extends BaseViewModel {

    public ObservableField<String> phone = new ObservableField<>();

    /**
     * The label starts as the "send code" text, and nothing in this class changes it.
     */
    public ObservableField<String> buttonText = new ObservableField<>("发送验证码");

    /**
     * This class never assigns it; verifySmsCode refuses to send while it is null or empty.
     */
    public String smsCode;

    /**
     * Only a successful loadCaptcha assigns it, and sendSmsCode passes it on as it stands.
     */
    public String captchaUuid;

    public MutableLiveData<String> captchaImage = new MutableLiveData<>();

    public MutableLiveData<Boolean> sendSuccess = new MutableLiveData<>();


    /**
     * The payload is Void, so observers treat each setValue(null) as a bare signal.
     */
    public MutableLiveData<Void> finishEvent = new MutableLiveData<>();

    /**
     * 校验短信验证码，成功后关闭界面
     */
    public void verifySmsCode() {
        if (phone.get() == null || phone.get().isEmpty()) {
            errorMessage.setValue("请输入手机号");

            return;
        }

        // Only the length is checked, so any 11-character value passes to the next check.
        if (phone.get().length() != 11) {
            errorMessage.setValue("手机号格式错误");
            return;
        }

        if (smsCode == null || smsCode.isEmpty()) {
            errorMessage.setValue("请输入短信验证码");
            return;
        }

        // This is the uuid saved by sendSmsCode's success callback; the default "" means no code
        // has been sent yet.
        String smsCodeUuid = SpHelper.getString("octopus", "smsCodeUuid", "");

        if (smsCodeUuid == null || smsCodeUuid.isEmpty()) {
            errorMessage.setValue("验证码失效");
            return;
        }

        sendRequest(apiService.verifySms(smsCode, smsCodeUuid), new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                errorMessage.setValue(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(String response) {

                successMessage.setValue("");

                finishEvent.setValue(null);
            }
        });
    }

    /**
     * 请求验证码
     */
    public void loadCaptcha() {
        sendRequest(apiService.getCaptchaImage(), new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                errorMessage.setValue(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();

                JsonObject jsonObject = gson.fromJson(response, JsonObject.class);

                // The response must hold both "img" and "uuid"; a missing key makes get return
                // null, and the call on it then throws.
                String img = jsonObject.get("img").getAsString();
                captchaUuid = jsonObject.get("uuid").getAsString();

                captchaImage.setValue(img);
                successMessage.setValue("");
            }
        });
    }

    /**
     * 发送获取短信验证码
     *
     * @param captcha 验证码答案
     */
    public void sendSmsCode(String captcha) {
        if (phone.get() == null || phone.get().isEmpty()) {
            errorMessage.setValue("请输入手机号");

            return;
        }

        if (phone.get().length() != 11) {
            errorMessage.setValue("手机号格式错误");
            return;
        }

        if (captcha == null || captcha.isEmpty()) {
            errorMessage.setValue("请输入验证码答案");
            return;
        }


        // Every check above returns before any request, so an invalid form never reaches the
        // server.
        sendRequest(apiService.sendSmsCode(phone.get(), captcha, captchaUuid, "1"), new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                // False is posted on failure, so observers get an answer on either outcome.
                sendSuccess.setValue(false);
                errorMessage.setValue(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(String response) {

                Gson gson = new Gson();

                JsonObject jsonObject = gson.fromJson(response, JsonObject.class);

                String uuid = jsonObject.get("uuid").getAsString();


                // The uuid is kept in preferences rather than a field, so verifySmsCode can read
                // it after this instance is gone.
                SpHelper.putString("octopus", "smsCodeUuid", uuid);
                sendSuccess.setValue(true);
                successMessage.setValue("发送成功");
            }
        });
    }

}
