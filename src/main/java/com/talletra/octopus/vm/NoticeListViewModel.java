/*
 * Pages through the notice list 20 at a time and keeps notices as one growing list. refresh
 * restarts at page 1 and replaces the list, while loadNextPage sets loadingMore and requests the
 * next page so that its response is appended. finishEvent fires after every request outcome, and
 * also when no further page exists, so the view can stop its loading indicator.
 */
package com.talletra.octopus.vm;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.talletra.octopus.base.BaseViewModel;
import com.talletra.octopus.http.ApiException;
import com.talletra.octopus.model.Notice;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCallback;

public class NoticeListViewModel extends BaseViewModel {

    public List<Notice> notices = new ArrayList<>();
    public MutableLiveData<Void> finishEvent = new MutableLiveData<>();

    public int currentPage = 1;
    public boolean loadingMore = false;
    /**
     * Stays 0 until the first response, so loadNextPage before then only fires finishEvent.
     */
    public int pageCount;
    public int totalCount;

    @Override
    public void create() {
        super.create();
        refresh();
    }

    public final void loadNotices() {
        sendRequest(apiService.getNoticeList(20, currentPage), new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                errorMessage.setValue(e.getDisplayMessage());
                finishEvent.setValue(null);
            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(result, JsonObject.class);
                totalCount = jsonObject.get("total").getAsInt();
                // page size is 20, rounded up
                pageCount = (totalCount + 20 - 1) / 20;
                JsonElement jsonElement = jsonObject.getAsJsonArray("rows");
                List<Notice> items = gson.fromJson(jsonElement.toString(), new TypeToken<List<Notice>>(){}.getType());
                // refresh leaves loadingMore false so page 1 replaces the list; later pages are
                // appended.
                if (!loadingMore) {
                    notices.clear();
                }
                notices.addAll(items);
                successMessage.setValue("");
                finishEvent.setValue(null);
            }
        });
    }

    public void loadNextPage() {
        // For example, on page 2 of 2 no request is sent and only finishEvent fires.
        if (currentPage < pageCount) {
            loadingMore = true;
            currentPage++;
            loadNotices();
        } else {
            finishEvent.setValue(null);
        }
    }

    public void refresh() {
        currentPage = 1;
        loadingMore = false;
        loadNotices();
    }
}
