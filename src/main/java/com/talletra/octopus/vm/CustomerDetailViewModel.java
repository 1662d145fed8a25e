/*
 * Fetches one customer's details and turns them into display rows and tags. customerId must be set
 * before create, which starts the request at once. The response's data object is parsed into
 * customerDetail. buildDetailItems then posts a fixed list of label/value maps to detailItems and
 * the split tag string to tags. A missing token posts a login message and sends no request.
 */
package com.talletra.octopus.vm;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talletra.octopus.base.BaseViewModel;
import com.talletra.octopus.http.ApiException;
import com.talletra.octopus.model.CustomerDetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiCallback;
import unnamed.FilterOptions;
import unnamed.SpHelper;

public class CustomerDetailViewModel extends BaseViewModel {
    /**
     * Stays 0 until the caller assigns the customer to show; create uses whatever value is here.
     */
    public int customerId = 0;
    //客户详情
    public CustomerDetail customerDetail;
    //详情项
    public MutableLiveData<List<Map<String, Object>>> detailItems = new MutableLiveData<>();
    //标签列表
    public MutableLiveData<List<String>> tags = new MutableLiveData<>();

    /**
     * Static entry used from the request callback; it only forwards to buildDetailItems.
     */
    public static void renderDetail(CustomerDetailViewModel viewModel, CustomerDetail detail) {
        viewModel.buildDetailItems(detail);
    }

    @Override
    public void create() {
        super.create();

        loadCustomer();
    }

    public void loadCustomer() {
        String token = SpHelper.getString("octopus", "token", "");

        if (TextUtils.isEmpty(token)) {
            errorMessage.setValue("请登录");
            return;
        }

        sendRequest(apiService.fetchCustomerDetail(token, customerId), new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                errorMessage.setValue(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(String json) {
                // The whole response is parsed only to pull out its data member.
                JsonObject response = new Gson().fromJson(json, JsonObject.class);
                JsonElement data = response.get("data");

                // Kept in a field as well as rendered, so the parsed detail stays available after
                // the rows are built.
                customerDetail = new Gson().fromJson(data, CustomerDetail.class);
                renderDetail(CustomerDetailViewModel.this, customerDetail);

                successMessage.setValue("");
            }
        });
    }

    public final void buildDetailItems(CustomerDetail customerDetail) {
        // Each row is a map with the keys name and value. There are thirteen rows in a fixed
        // order, and each is added even when its value is null or empty.
        List<Map<String, Object>> itemList = new ArrayList<>();

        HashMap<String, Object> map = new HashMap<String, Object>()//客户姓名
        {
            {
                put("name", "客户姓名");
                put("value", customerDetail.getUserName());
            }
        };

        itemList.add(map);

        map = new HashMap<String, Object>()//客户电话
        {
            {
                put("name", "客户电话");
                put("value", customerDetail.getPhonenumber());
            }
        };

        itemList.add(map);

        map = new HashMap<String, Object>()//客户性别
        {
            {
                put("name", "客户性别");
                // Any sex code other than 0 shows 女.
                put("value", (customerDetail.getSex() == 0 ? "男" : "女"));
            }
        };

        itemList.add(map);

        map = new HashMap<String, Object>()//家庭住址
        {
            {
                put("name", "家庭住址");
                put("value", customerDetail.getAddress());
            }
        };

        itemList.add(map);

        map = new HashMap<String, Object>()//办公地址
        {
            {
                put("name", "办公地址");
                put("value", customerDetail.getOfficeAddress());
            }
        };

        itemList.add(map);

        map = new HashMap<String, Object>()//购房预算(万)
        {
            {
                put("name", "购房预算(万)");
                // Both ends are joined as text, so 100 and 200 give 100-200.
                put("value", (customerDetail.getBudgetMin() + "-" + customerDetail.getBudgetMax()));
            }
        };

        itemList.add(map);

        map = new HashMap<String, Object>()//首付预算(万)
        {
            {
                put("name", "首付预算(万)");
                put("value", customerDetail.getDownPayment());
            }
        };

        itemList.add(map);

        map = new HashMap<String, Object>()//意向房源
        {
            {
                put("name", "意向房源");
                // The house type code is 1-based, so it is shifted to a 0-based list index. A code
                // of 0 or a code past the end shows empty. The same rule applies to buyAim,
                // clientSource and educationBack below.
                put("value", optionLabel(FilterOptions.getHouseTypes(), customerDetail.getHouseType()));
            }
        };

        itemList.add(map);

        map = new HashMap<String, Object>()//意向户型
        {
            {
                put("name", "意向户型");
                // This row is always empty.
                put("value", "");
            }
        };

        itemList.add(map);

        map = new HashMap<String, Object>()//意向区域
        {
            {
                put("name", "意向区域");
                put("value", customerDetail.getAreaName());
            }
        };

        itemList.add(map);

        map = new HashMap<String, Object>()//购房目的
        {
            {
                put("name", "购房目的");
                put("value", optionLabel(FilterOptions.getBuyAims(), customerDetail.getBuyAim()));
            }
        };

        itemList.add(map);

        map = new HashMap<String, Object>()//获客来源
        {
            {
                put("name", "获客来源");
                put("value", optionLabel(FilterOptions.getClientSources(), customerDetail.getClientSource()));
            }
        };

        itemList.add(map);

        map = new HashMap<String, Object>()//学历
        {
            {
                put("name", "学历");
                put("value", optionLabel(FilterOptions.getEducationBacks(), customerDetail.getEducationBack()));
            }
        };

        itemList.add(map);

        // detailItems is set before tags, so observers receive the rows first.
        detailItems.setValue(itemList);

        // A null or empty tag string leaves tags at its previous value instead of clearing it.
        if (customerDetail.getTag() != null && !customerDetail.getTag().isEmpty()) {
            // split drops trailing empty parts, so a,b, gives two tags, while a,,b keeps an empty
            // middle tag.
            String[] array = customerDetail.getTag().split(",");
            tags.setValue(new ArrayList<>(Arrays.asList(array)));
        }
    }

    /**
     * The label of a 1-based option code; 0 (unset) or a code past the list gives "".
     */
    private static String optionLabel(List<String> options, int code) {
        // With three options, code 3 reads index 2 and code 4 gives an empty label.
        return code > 0 && code <= options.size() ? options.get(code - 1) : "";
    }
}
