/*
 * Loads a broker's commission list for one month and sums it. create reads the token and userId
 * from preferences, fills the month options and fetches the list for the month held in month.
 * Later calls to loadBrokerageList reuse that token and userId. On success the list replaces
 * items, total is recomputed and dataLoaded fires for the view.
 */
package com.talletra.octopus.vm;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.talletra.octopus.base.BaseViewModel;
import com.talletra.octopus.http.ApiException;
import com.talletra.octopus.model.BrokerageItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCallback;
import unnamed.DateUtil;
import unnamed.SpHelper;

public class BrokerageListViewModel extends BaseViewModel {
    public String token;
    public int userId;
    //佣金列表加载完毕
    public MutableLiveData<Void> dataLoaded = new MutableLiveData<>();
    //月份
    public ObservableField<String> month = new ObservableField<>(DateUtil.format("yyyy年MM月"));
    //合计
    public ObservableField<String> total = new ObservableField<>();
    //佣金列表
    public List<BrokerageItem> items = new ArrayList<>();
    //可选月份
    public List<String> monthOptions = new ArrayList<>();

    /**
     * Static entry used from the request callback; it only forwards to computeTotal.
     */
    public static void refreshTotal(BrokerageListViewModel viewModel) {
        viewModel.computeTotal();
    }

    @Override
    public void create() {
        super.create();

        token = SpHelper.getString("octopus", "token", "");
        userId = SpHelper.getInt("octopus", "userId", 0);

        initMonths();
        loadBrokerageList();
    }

    /**
     * 计算合计
     */
    public final void computeTotal() {
        // Money values come back as strings and are summed as exact decimals. A null or
        // non-numeric value throws.
        BigDecimal sum = BigDecimal.ZERO;
        for (BrokerageItem item : items) {
            sum = sum.add(new BigDecimal(item.getMoney()));
        }

        // toPlainString avoids exponent notation, and the sum keeps the largest scale seen: 12.50
        // plus 3 gives 15.50, and an empty list gives 0.
        total.set(sum.toPlainString());
    }

    /**
     * 佣金列表
     */
    public void loadBrokerageList() {
        // The yyyy年MM月 label is reduced to yyyyMM digits for the request; month must not be null
        // at this point.
        sendRequest(apiService.fetchBrokerageList(token,
                month.get().replaceAll("年", "").replaceAll("月", ""), userId), new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                errorMessage.setValue(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(String json) {
                JsonObject response = new Gson().fromJson(json, JsonObject.class);
                // The list is read from the top-level "rows" array. If that array is missing,
                // rows is null and the toString call throws.
                JsonElement rows = response.getAsJsonArray("rows");

                List<BrokerageItem> brokerageItems = new Gson().fromJson(rows.toString(), new TypeToken<List<BrokerageItem>>() {
                }.getType());
                // Cleared first so the new month's rows replace the old ones instead of being
                // appended.
                items.clear();
                items.addAll(brokerageItems);

                /**
                 * 计算经纪人佣金
                 */
                refreshTotal(BrokerageListViewModel.this);


                successMessage.setValue("");
                dataLoaded.setValue(null);
            }
        });
    }

    /**
     * Appends ten fixed labels in the same yyyy年MM月 format as month, keeping any already in the
     * list; create calls it once.
     */
    public final void initMonths() {
        monthOptions.add("2021年03月");
        monthOptions.add("2021年04月");
        monthOptions.add("2021年05月");
        monthOptions.add("2021年06月");
        monthOptions.add("2021年07月");
        monthOptions.add("2021年08月");
        monthOptions.add("2021年09月");
        monthOptions.add("2021年10月");
        monthOptions.add("2021年11月");
        monthOptions.add("2021年12月");
    }
}
