/*
 * Fetches one notice by id and publishes it through the notice LiveData. The id must be stored in
 * noticeId before create runs, because create passes it to loadNotice.
 */
package com.talletra.octopus.vm;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talletra.octopus.base.BaseViewModel;
import com.talletra.octopus.http.ApiException;
import com.talletra.octopus.model.Notice;

import unnamed.ApiCallback;
import unnamed.DebugLog;

public class NoticeDetailViewModel extends BaseViewModel {

    public MutableLiveData<Notice> notice = new MutableLiveData<>();
    /**
     * Boxed, but create unboxes it into loadNotice's int parameter, so it must be set first; a
     * null value throws NullPointerException on unboxing.
     */
    public Integer noticeId;

    public void loadNotice(int id) {
        DebugLog.log("------[公告id]---" + id);
        sendRequest(apiService.getNoticeDetail(id), new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                errorMessage.setValue(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(result, JsonObject.class);
                JsonElement jsonElement = jsonObject.get("data");
                // Gson maps the "data" object straight onto Notice by field name.
                notice.setValue(gson.fromJson(jsonElement, Notice.class));
                successMessage.setValue("");
            }
        });
    }

    @Override
    public void create() {
        super.create();
        loadNotice(noticeId);
    }
}
