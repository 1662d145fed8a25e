/*
 * Submits a recommendation that links the signed-in counselor, a chosen house and an imported
 * client, then builds a share link. The view fills houseId, clientId and planVisitTime before
 * calling submitRecommend. Login, house and client are checked in that order, and the first
 * failure stops with an error message. On success the link is published through shareLink.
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
import unnamed.DebugLog;
import unnamed.SpHelper;

public class RecommendViewModel extends BaseViewModel {

    /**
     * 0 means nothing has been chosen; submitRecommend refuses to send while either id is 0.
     */
    public int houseId;
    public int clientId;
    public ObservableField<String> houseText = new ObservableField<>();
    public ObservableField<String> clientText = new ObservableField<>();
    public ObservableField<String> customerPhoneText = new ObservableField<>();
    public ObservableField<String> customerSexText = new ObservableField<>();
    public ObservableField<String> planVisitTime = new ObservableField<>();
    public ObservableField<String> contactText = new ObservableField<>();

    public MutableLiveData<String> shareLink = new MutableLiveData<>();

    public void submitRecommend(boolean followUp) {

        // Credentials are read from preferences at submit time, not cached in fields.
        int userId = SpHelper.getInt("octopus", "userId", 0);
        String token = SpHelper.getString("octopus", "token", "");
        DebugLog.log("----[当前用户的Id]--" + userId);
        if (userId == 0 || TextUtils.isEmpty(token)) {
            errorMessage.setValue("请登录");
            return;
        }

        if (houseId == 0) {
            DebugLog.log("----[请选择楼盘]--");
            errorMessage.setValue("请选择楼盘");
            return;
        }
        if (clientId == 0) {
            DebugLog.log("----[请导入客户]--");
            errorMessage.setValue("请导入客户");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("counselorId", userId);
        map.put("houseId", houseId);
        map.put("clientId", clientId);
        // The boolean is sent to the server as 1 or 0.
        map.put("followUp", followUp ? 1 : 0);
        // Sent as it is, which is null if the view never set a time.
        map.put("planVisitTime", planVisitTime.get());

        sendRequest(apiService.addRecommend(token, map), new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                errorMessage.setValue(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(String result) {
                successMessage.setValue("");
                // 生成分享链接
                String pattern = "http://www.share.example:8082/?id=housesId&tel=phoneNumber";
                String housesId = String.valueOf(houseId);
                String phoneNumber = SpHelper.getString("octopus", "username", "");
                // Replaces the placeholder words in the pattern with the house id and the stored
                // username; replaceAll reads its first argument as a regex, and these plain words
                // match literally.
                String link = pattern.replaceAll("housesId", housesId).replaceAll("phoneNumber", phoneNumber);
                shareLink.setValue(link);
            }
        });
    }
}
