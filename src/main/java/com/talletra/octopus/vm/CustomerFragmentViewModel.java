/*
 * Pages the current user's customer list 20 at a time, filtered by the keyword field and an
 * optional filterType. reload restarts at page 1 and replaces the list, while loadNextPage
 * advances currentPage and sets loadingMore so the response is appended. The token and userId are
 * read from preferences on every load, and loadFinished signals each response.
 */
package com.talletra.octopus.vm;

import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.talletra.octopus.base.BaseViewModel;
import com.talletra.octopus.http.ApiException;
import com.talletra.octopus.model.CustomerItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCallback;
import unnamed.SpHelper;

public class CustomerFragmentViewModel extends BaseViewModel {
    public int currentPage = 1;
    public int totalCount;
    public int pageCount;
    public int selectedIndex;
    public boolean loadingMore = false;

    public ObservableField<String> keyword = new ObservableField<>();
    /**
     * 0 means no type filter; any other value is sent as the filter argument.
     */
    public int filterType = 0;
    public String phoneNumber = "";

    public List<CustomerItem> customers = new ArrayList<>();
    public MutableLiveData<Void> loadFinished = new MutableLiveData<>();

    @Override
    public void create() {
        super.create();
        resetFilterAndReload();
    }

    public final void loadCustomers() {
        String token = SpHelper.getString("octopus", "token", "");
        int userId = SpHelper.getInt("octopus", "userId", 0);
        if (TextUtils.isEmpty(token) || userId == 0) {
            errorMessage.setValue("请登录");
            return;
        }

        // keyword is read when the request is built, so edits take effect on the next load, and a
        // filterType of 0 becomes null.
        sendRequest(apiService.getCustomerList(token, userId, 20, currentPage, keyword.get(), filterType == 0 ? null : filterType), new ApiCallback() {
            @Override
            public void onSuccess(String responseBody) {
                Gson gson = new Gson();
                JsonObject json = gson.fromJson(responseBody, JsonObject.class);
                totalCount = json.get("total").getAsInt();
                // Ceiling division by the page size of 20: 21 customers give 2 pages.
                pageCount = (totalCount + 20 - 1) / 20;
                JsonArray rows = json.getAsJsonArray("rows");
                List<CustomerItem> result = gson.fromJson(rows.toString(), new TypeToken<List<CustomerItem>>() {
                }.getType());
                if (!loadingMore) {
                    customers.clear();
                }
                customers.addAll(result);
                successMessage.setValue("");
                loadFinished.setValue(null);
            }

            @Override
            public void onError(ApiException exception) {
                // A failed next page is asked for again by the next load-more.
                if (loadingMore) {
                    currentPage--;
                }
                errorMessage.setValue(exception.getDisplayMessage());
                loadFinished.setValue(null);
            }
        });
    }

    public void reload() {
        currentPage = 1;
        loadingMore = false;
        loadCustomers();
    }

    public void loadNextPage() {
        // When currentPage equals pageCount, or pageCount is still 0, loadFinished is posted
        // without a request.
        if (currentPage < pageCount) {
            loadingMore = true;
            currentPage++;
            loadCustomers();
        } else {
            loadFinished.setValue(null);
        }
    }

    /**
     * Clears only the type filter; keyword keeps its text for the reload.
     */
    public void resetFilterAndReload() {
        filterType = 0;
        reload();
    }
}
