/*
 * Supplies the profile screen's counters and its avatar upload. loadStats fetches visit and order
 * totals for a given user id, and uploadAvatar sends an image file. Both read the stored token
 * again on each call and pass it unchanged, since it already carries the "Bearer " prefix added at
 * login.
 */
package com.talletra.octopus.vm;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talletra.octopus.base.BaseViewModel;
import com.talletra.octopus.http.ApiException;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.ApiCallback;
import unnamed.SpHelper;

public class MineFragmentViewModel extends BaseViewModel {

    public ObservableField<String> nickname = new ObservableField<>("游客");

    /**
     * The counters start at "0" and keep their previous text when a response lacks the matching
     * field.
     */
    public ObservableField<String> visitedCount = new ObservableField<>("0");
    public ObservableField<String> orderCount = new ObservableField<>("0");

    private String token;

    //LiveData
    public MutableLiveData<String> avatarUrl = new MutableLiveData<>();

    public void loadStats(int userId) {

        token = SpHelper.getString("octopus", "token", "");
        sendRequest(apiService.getUserStatistics(token, userId),
                new ApiCallback() {
            @Override
            public void onError(ApiException exception) {
                // A failure posts an empty errorMessage and leaves both counters unchanged.
                errorMessage.setValue("");
            }

            @Override
            public void onSuccess(String s) {
                JsonObject jsonObject = new Gson().fromJson(s, JsonObject.class);
                // data must be a JSON object; each total is copied only when its key is present.
                JsonObject data = jsonObject.get("data").getAsJsonObject();
                if (data.get("totalVisited") != null) {
                    visitedCount.set(data.get("totalVisited").getAsString());
                }
                if (data.get("totalOrders") != null) {
                    orderCount.set(data.get("totalOrders").getAsString());
                }

                successMessage.setValue("");
            }
        });
    }


    public void uploadAvatar(String path) {

        token = SpHelper.getString("octopus", "token", "");

        // The file is sent as the multipart part "avatarfile" with the fixed filename
        // "UserIcon.png" and type image/png, whatever the file at path is actually called.
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(file, MediaType.parse("image/png"));
        MultipartBody.Part body = MultipartBody.Part.createFormData("avatarfile", "UserIcon.png", requestFile);

        sendRequest(apiService.uploadAvatar(token, body), new ApiCallback() {
            @Override
            public void onError(ApiException exception) {
                errorMessage.setValue(exception.getDisplayMessage());
            }

            @Override
            public void onSuccess(String s) {
                JsonObject object = new Gson().fromJson(s, JsonObject.class);
                // The new address is read from the top-level "imgUrl" key and posted to avatarUrl
                // after the success message.
                String url = object.get("imgUrl").getAsString();
                successMessage.setValue("上传成功");
                avatarUrl.setValue(url);
            }
        });

    }
}
