/*
 * Shows one customer's follow-up logs and orders and lets the user add or edit logs. create()
 * reads the token and userId once from preferences and calls refresh, which resets paging and
 * requests the orders and the first page of logs. customer must be set before create, because
 * every request uses its id. Logs come 20 at a time: loadNextPage raises pageNum and sets
 * loadingMore, so the next response is appended instead of replacing the list. Both lists are
 * filled in place, and loadFinished is posted after each response.
 */
package com.talletra.octopus.vm;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.talletra.octopus.base.BaseViewModel;
import com.talletra.octopus.http.ApiException;
import com.talletra.octopus.model.CustomerItem;
import com.talletra.octopus.model.FollowLog;
import com.talletra.octopus.model.OrderItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.ApiCallback;
import unnamed.SpHelper;

public class CustomerFollowViewModel extends BaseViewModel {
    /**
     * Supplies the client id for every request and must be non-null before create().
     */
    public CustomerItem customer;
    public int userId = 0;
    public String token = "";

    /**
     * One-based page of follow logs most recently requested.
     */
    public int pageNum = 1;
    /**
     * Ceiling of total divided by 20 from the latest log response; it stays 0 until a response
     * arrives.
     */
    public int totalPages;
    /**
     * True while the request in flight is a next-page load; it decides between appending and
     * replacing.
     */
    public boolean loadingMore = false;

    public List<FollowLog> followLogs = new ArrayList<>();
    public List<OrderItem> orders = new ArrayList<>();
    /**
     * Carries no value; each response posts null purely as a signal.
     */
    public MutableLiveData<Void> loadFinished = new MutableLiveData<>();

    @Override
    public void create() {
        super.create();
        token = SpHelper.getString("octopus", "token", "");
        userId = SpHelper.getInt("octopus", "userId", 0);
        refresh();
    }

    public void addFollowLog(String content) {
        if (TextUtils.isEmpty(token) || userId == 0) {
            errorMessage.setValue("请登录");
            return;
        }

        if (TextUtils.isEmpty(content)) {
            errorMessage.setValue("请输入内容");
            return;
        }

        // Only the day is sent, formatted as yyyy-MM-dd in the device's default locale, with no
        // time of day.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String followTime = dateFormat.format(new Date());
        FollowLog followLog = new FollowLog();
        followLog.setClientId(customer.getId());
        followLog.setContent(content);
        followLog.setFollowTime(followTime);
        followLog.setUserId(userId);

        sendRequest(apiService.addFollowLog(token, followLog), new ApiCallback() {
            @Override
            public void onSuccess(String responseBody) {
                // Reloads from the first page, where the new log is, so pages already loaded are
                // not appended twice.
                refresh();
            }

            @Override
            public void onError(ApiException exception) {
                errorMessage.setValue(exception.getDisplayMessage());
            }
        });
    }

    public void updateFollowLog(int followLogId, String content) {
        if (TextUtils.isEmpty(token) || userId == 0) {
            errorMessage.setValue("请登录");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            errorMessage.setValue("请输入内容");
            return;
        }

        Map<String, Object> maps = new HashMap<>();
        maps.put("id", followLogId);
        maps.put("content", content);
        sendRequest(apiService.updateFollowLog(token, maps), new ApiCallback() {
            @Override
            public void onSuccess(String responseBody) {
                // The edited log may sit on any loaded page, so paging restarts from page 1.
                refresh();
            }

            @Override
            public void onError(ApiException exception) {
                errorMessage.setValue(exception.getDisplayMessage());
            }
        });
    }

    public final void loadFollowLogs() {
        if (TextUtils.isEmpty(token) || userId == 0) {
            errorMessage.setValue("请登录");
            return;
        }
        // The page size of 20 here must match the 20 used to compute totalPages below.
        sendRequest(apiService.getFollowLogList(token, userId, 20, pageNum, customer.getId()), new ApiCallback() {
            @Override
            public void onSuccess(String responseBody) {
                Gson gson = new Gson();
                JsonObject json = gson.fromJson(responseBody, JsonObject.class);
                int total = json.get("total").getAsInt();
                // Integer ceiling: a total of 41 gives (41 + 19) / 20 = 3 pages, and a total of 0
                // gives 0.
                totalPages = (total + 20 - 1) / 20;
                JsonArray rows = json.getAsJsonArray("rows");
                List<FollowLog> result = gson.fromJson(rows.toString(), new TypeToken<List<FollowLog>>() {}.getType());
                // A first-page load drops the old list, while a next-page load keeps it and
                // appends.
                if (!loadingMore) followLogs.clear();
                followLogs.addAll(result);
                successMessage.setValue("");
                loadFinished.setValue(null);
            }

            @Override
            public void onError(ApiException exception) {
                // A failed next page is asked for again by the next load-more.
                if (loadingMore) {
                    pageNum--;
                }
                errorMessage.setValue(exception.getDisplayMessage());
                loadFinished.setValue(null);
            }
        });
    }

    public void loadOrders() {
        if (TextUtils.isEmpty(token) || userId == 0) {
            errorMessage.setValue("请登录");
            return;
        }
        sendRequest(apiService.getOrderList(token, userId, customer.getId()), new ApiCallback() {
            @Override
            public void onSuccess(String responseBody) {
                Gson gson = new Gson();
                JsonObject json = gson.fromJson(responseBody, JsonObject.class);
                JsonArray rows = json.getAsJsonArray("rows");
                List<OrderItem> result = gson.fromJson(rows.toString(), new TypeToken<List<OrderItem>>() {}.getType());
                // The server's order is reversed, then the whole list is replaced; orders are not
                // paged.
                Collections.reverse(result);
                orders.clear();
                orders.addAll(result);
                successMessage.setValue("");
                loadFinished.setValue(null);
            }

            @Override
            public void onError(ApiException exception) {
                errorMessage.setValue(exception.getDisplayMessage());
                loadFinished.setValue(null);
            }
        });
    }

    public void loadNextPage() {
        // With 3 pages and pageNum already 3, or with totalPages still 0, no request is made and
        // loadFinished is posted alone.
        if (pageNum < totalPages) {
            loadingMore = true;
            pageNum++;
            loadFollowLogs();
        } else {
            loadFinished.setValue(null);
        }
    }

    public void refresh() {
        pageNum = 1;
        loadingMore = false;
        // Orders and logs are two separate requests, so a refresh posts loadFinished twice, once
        // per response.
        loadOrders();
        loadFollowLogs();
    }
}
