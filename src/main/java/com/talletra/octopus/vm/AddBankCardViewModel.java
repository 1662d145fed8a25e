/*
 * Validates the add-bank-card form and the login state, then sends the card to the server. The
 * checks run in a fixed order, and the first failure posts its message to errorMessage and
 * returns, so only one problem is reported at a time. On success an empty successMessage and then
 * successEvent are posted. On failure the exception's display message goes to errorMessage.
 */
package com.talletra.octopus.vm;

import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.talletra.octopus.base.BaseViewModel;
import com.talletra.octopus.http.ApiException;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiCallback;
import unnamed.SpHelper;

public class AddBankCardViewModel extends BaseViewModel {
    //真实名字
    public ObservableField<String> realName = new ObservableField<>();
    //卡号
    public ObservableField<String> cardNumber = new ObservableField<>();
    //银行名称
    public ObservableField<String> bankName = new ObservableField<>();
    //添加银行卡成功事件
    public MutableLiveData<Void> successEvent = new MutableLiveData<>();

    public void addBankCard() {
        String token = SpHelper.getString("octopus", "token", "");
        int userId = SpHelper.getInt("octopus", "userId", 0);

        // A userId of 0 or an empty token counts as logged out.
        if (userId == 0 || TextUtils.isEmpty(token)) {
            errorMessage.setValue("请登录");
            return;
        }

        if (TextUtils.isEmpty(realName.get())) {
            errorMessage.setValue("请输入真实名字");
            return;
        }

        if (TextUtils.isEmpty(cardNumber.get())) {
            errorMessage.setValue("请填写卡号");
            return;
        }

        // Only a minimum length is enforced: 15 characters fail, 16 or more pass, and the
        // characters themselves are not checked.
        if (cardNumber.get().length() < 16) {
            errorMessage.setValue("卡号格式错误");
            return;
        }

        if (TextUtils.isEmpty(bankName.get())) {
            errorMessage.setValue("请填写银行名称");
            return;
        }

        // userId comes from preferences, not from the form; the other three values are sent as
        // typed.
        Map<String, Object> params = new HashMap<>();
        params.put("cardNumber", cardNumber.get());
        params.put("bankName", bankName.get());
        params.put("realName", realName.get());
        params.put("userId", userId);

        sendRequest(apiService.addBankCard(token, params), new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                errorMessage.setValue(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(String data) {
                // An empty success message closes the progress HUD (BaseActivity.showHudMessage) before
                // successEvent fires.
                successMessage.setValue("");
                successEvent.setValue(null);
            }
        });
    }
}
