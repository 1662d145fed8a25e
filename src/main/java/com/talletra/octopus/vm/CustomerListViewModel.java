/*
 * Works like the fragment's customer list but has no type filter. reload resets to page 1 and
 * replaces customers, loadNextPage appends the next 20, and a failed next page rolls currentPage
 * back. Login is checked from preferences on each load.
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

public class CustomerListViewModel extends BaseViewModel {
    public int currentPage = 1;
    public int totalCount;
    public int pageCount;
    public boolean loadingMore = false;

    public ObservableField<String> keyword = new ObservableField<>();

    /**
     * Filled in place rather than replaced, so code reacting to loadFinished reads this same list
     * object.
     */
    public List<CustomerItem> customers = new ArrayList<>();
    public MutableLiveData<Void> loadFinished = new MutableLiveData<>();

    @Override
    public void create() {
        super.create();
        reload();
    }

    public final void loadCustomers() {
        String token = SpHelper.getString("octopus", "token", "");
        int userId = SpHelper.getInt("octopus", "userId", 0);
        if (TextUtils.isEmpty(token) || userId == 0) {
            errorMessage.setValue("请登录");
            return;
        }

        // The last argument, the type filter, is always null here.
        sendRequest(apiService.getCustomerList(token, userId, 20, currentPage, keyword.get(), null), new ApiCallback() {
            @Override
            public void onSuccess(String responseBody) {
                Gson gson = new Gson();
                JsonObject json = gson.fromJson(responseBody, JsonObject.class);
                totalCount = json.get("total").getAsInt();
                // With 20 per page, 40 customers give exactly 2 pages and 41 give 3.
                pageCount = (totalCount + 20 - 1) / 20;
                JsonArray rows = json.getAsJsonArray("rows");
                List<CustomerItem> result = gson.fromJson(rows.toString(), new TypeToken<List<CustomerItem>>() {}.getType());
                // A reload replaces the list, while a next-page load appends to it.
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
        // Past the last page, only loadFinished is posted.
        if (currentPage < pageCount) {
            loadingMore = true;
            currentPage++;
            loadCustomers();
        } else {
            loadFinished.setValue(null);
        }
    }
}
