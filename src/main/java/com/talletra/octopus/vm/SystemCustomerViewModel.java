/*
 * Keeps a paged customer list of 20 rows per page, with level and status filters and a keyword.
 * reloadCustomers resets to page 1 and replaces the list, while loadNextPage moves pageNum forward
 * and appends. Both go through loadCustomers, which reads token and userId from preferences on
 * each call. The shared loadingMore flag tells the callbacks whether to clear or append, and
 * whether to step pageNum back on error. refreshEvent fires after every outcome, including when no
 * pages remain.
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
import com.talletra.octopus.model.CustomerItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCallback;
import unnamed.SpHelper;

public class SystemCustomerViewModel extends BaseViewModel {

    public String token;

    public int userId;

    public int pageNum = 1; // 当前加载的页数

    public int total; // 数据总条数

    public int pageCount; // 总页数

    public boolean loadingMore = false;

    public ObservableField<String> keyword = new ObservableField<>();

    /**
     * A value of 0 means no filter; it must be non-null before loadCustomers, because the == 0
     * check unboxes it.
     */
    public Integer filterStatus;

    public Integer filterLevel;

    public MutableLiveData<Void> refreshEvent = new MutableLiveData<>();

    public List<CustomerItem> customers = new ArrayList<>();

    @Override
    public void create() {
        super.create();

        // Both filters are set before the first load so the unboxing comparisons in loadCustomers
        // have values.
        filterLevel = 0;
        filterStatus = 0;
        reloadCustomers();
    }


    public final void loadCustomers() {
        token = SpHelper.getString("octopus", "token", "");

        userId = SpHelper.getInt("octopus", "userId", 0);

        // The defaults "" and 0 mean no login has been stored, so no request is sent.
        if (TextUtils.isEmpty(token) || userId == 0) {
            errorMessage.setValue("请登录");
            return;
        }

        sendRequest(apiService.getCustomers(
                token,
                20,
                pageNum,
                filterLevel == 0 ? null : filterLevel,
                keyword.get(),
                filterStatus == 0 ? null : filterStatus),
                new ApiCallback() {
                    @Override
                    public void onError(ApiException e) {
                        // 下一页失败时退回页数，下次加载更多重新请求该页
                        if (loadingMore) {
                            --pageNum;
                        }
                        errorMessage.setValue(e.getDisplayMessage());
                        refreshEvent.setValue(null);
                    }

                    @Override
                    public void onSuccess(String response) {
                        Gson gson = new Gson();

                        JsonObject jsonObject = gson.fromJson(response, JsonObject.class);

                        total = jsonObject.get("total").getAsInt();
                        // Ceiling division: a total of 45 gives (45 + 19) / 20 = 3 pages, and a
                        // total of 0 gives 0 pages.
                        pageCount = (total + 20 - 1) / 20;

                        JsonElement rows = jsonObject.getAsJsonArray("rows");

                        List<CustomerItem> itemList = gson.fromJson(rows.toString(), new TypeToken<List<CustomerItem>>() {
                        }.getType());

                        // A reload replaces the list, while a next-page load appends to it.
                        if (!loadingMore) {
                            customers.clear();
                        }
                        customers.addAll(itemList);

                        successMessage.setValue("");
                        refreshEvent.setValue(null);
                    }
                });
    }

    /**
     * 加载下一页
     */
    public void loadNextPage() {

        // pageCount stays 0 until the first successful load, so no next page is requested before
        // that.
        if (pageNum < pageCount) {
            loadingMore = true;
            ++pageNum;
            loadCustomers();
        } else { // 所有数据已加载
            refreshEvent.setValue(null);
        }
    }

    /**
     * 加载第一页数据
     */
    public void reloadCustomers() {
        pageNum = 1;
        loadingMore = false;
        loadCustomers();
    }

    /**
     * 删除客户
     *
     * @param position 客户 item 索引
     */
    public void deleteCustomer(int position) {
        // 记下客户本身，回调时列表可能已变，按对象移除
        CustomerItem customer = customers.get(position);
        // position must be a valid index, or get throws before any request is sent.
        sendRequest(apiService.deleteCustomer(token, userId, customer.getId()), new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                errorMessage.setValue(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(String response) {
                successMessage.setValue("");

                // If a reload has cleared the list in the meantime, remove finds nothing and the
                // list is left unchanged.
                customers.remove(customer);

                refreshEvent.setValue(null);
            }
        });


    }
}
