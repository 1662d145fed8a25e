/*
 * Loads the signed-in user's favorite houses 20 per page, along with visit and order counts, and
 * removes favorites. create reads the token and user id from preferences once, then refresh resets
 * to page 1 and starts both the list request and the statistics request. currentPage, pageCount
 * and loadingMore are shared between loadNextPage and the list callback, and loadingMore decides
 * whether a response replaces favorites or extends it. loadFinished fires after every list
 * outcome, so the view can stop its refresh or load-more indicator.
 */
package com.talletra.octopus.vm;

import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.talletra.octopus.base.BaseViewModel;
import com.talletra.octopus.http.ApiException;
import com.talletra.octopus.model.HousesItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCallback;
import unnamed.SpHelper;

public class MyFavoriteViewModel extends BaseViewModel {

    /**
     * Read once in create, so a login that happens later is not seen until create runs again.
     */
    public String token;
    public int userId;
    /**
     * 1-based page number sent to the server; refresh resets it to 1 and only loadNextPage
     * advances it.
     */
    public int currentPage = 1;
    /**
     * Stays 0 until the first list response, so a loadNextPage call before then only fires
     * loadFinished.
     */
    public int pageCount;
    public int totalCount;
    /**
     * When true, the next list response is appended instead of replacing favorites; loadNextPage
     * sets it and only refresh clears it.
     */
    public boolean loadingMore = false;

    public ObservableField<String> titleText = new ObservableField<>();
    public ObservableField<String> subtitleText = new ObservableField<>();
    /**
     * Shows "0" until a statistics response carries the matching field.
     */
    public ObservableField<String> visitedText = new ObservableField<>("0");
    public ObservableField<String> ordersText = new ObservableField<>("0");

    /**
     * Value-less event: each setValue(null) tells observers that a load attempt has ended.
     */
    public MutableLiveData<Void> loadFinished = new MutableLiveData<>();
    /**
     * Changed in place, so a view holding this list sees new items once it re-reads the list after
     * loadFinished.
     */
    public List<HousesItem> favorites = new ArrayList<>();

    @Override
    public void create() {
        super.create();
        token = SpHelper.getString("octopus", "token", "");
        userId = SpHelper.getInt("octopus", "userId", 0);
        refresh();
    }

    public final void loadFavorites() {
        // Without a token or user id no request is sent and loadFinished is not fired.
        if (TextUtils.isEmpty(token) || userId == 0) {
            errorMessage.setValue("请登录");
            return;
        }
        // Asks for page currentPage with a page size of 20, the same size the page-count formula
        // below divides by.
        sendRequest(apiService.getFavoriteList(token, userId, 20, currentPage), new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                errorMessage.setValue(e.getDisplayMessage());
                // Fired on errors too, so a pending refresh or load-more indicator still stops.
                loadFinished.setValue(null);
            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(result, JsonObject.class);
                totalCount = jsonObject.get("total").getAsInt();
                // page size is 20, rounded up
                pageCount = (totalCount + 20 - 1) / 20;
                JsonElement jsonElement = jsonObject.getAsJsonArray("rows");
                List<HousesItem> items = gson.fromJson(jsonElement.toString(), new TypeToken<List<HousesItem>>(){}.getType());
                // A refresh response replaces the list, while a later page is appended, e.g. page
                // 2 adds items 21 to 40 after the first 20.
                if (!loadingMore) {
                    favorites.clear();
                }
                favorites.addAll(items);
                successMessage.setValue("");
                loadFinished.setValue(null);
            }
        });
    }

    public final void loadStatistics() {

        // Sent on every refresh next to the list request, and its outcome never touches
        // loadFinished.
        sendRequest(apiService.getUserStatistics(token, userId), new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                errorMessage.setValue("");
            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(result, JsonObject.class);
                JsonElement jsonElement = jsonObject.get("data");
                JsonObject data = jsonElement.getAsJsonObject();

                // Each counter changes only when its field is present in data; a missing field
                // leaves the previous text in place.
                if (data.get("totalVisited") != null) {
                    visitedText.set(data.get("totalVisited").getAsString());
                }
                if (data.get("totalOrders") != null) {
                    ordersText.set(data.get("totalOrders").getAsString());
                }

                successMessage.setValue("");
            }
        });
    }

    public void loadNextPage() {
        // Advances only while a further page exists, e.g. no request on page 3 of 3; otherwise it
        // just signals completion so the indicator stops.
        if (currentPage < pageCount) {
            // Set before the request so that the response handler appends.
            loadingMore = true;
            currentPage++;
            loadFavorites();
        } else {
            loadFinished.setValue(null);
        }
    }

    public void refresh() {
        // Resetting both fields before requesting makes the response replace the whole list.
        currentPage = 1;
        loadingMore = false;
        loadFavorites();
        loadStatistics();
    }

    public void removeFavorite(int position) {
        if (TextUtils.isEmpty(token) || userId == 0) {
            errorMessage.setValue("请登录");
            return;
        }
        // position must index the current list when the request is sent.
        HousesItem item = favorites.get(position);
        // The server receives the item's id, not its position in the list.
        sendRequest(apiService.removeFavorite(token, userId, item.getId()), new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                errorMessage.setValue(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(String result) {
                // Reloads from the first page, so later pages start where the server's shortened
                // list now puts them and no stale index is used.
                refresh();
                // refresh only starts new requests, so these two events fire before the reloaded
                // list arrives.
                successMessage.setValue("移出成功");
                loadFinished.setValue(null);
            }
        });
    }
}
