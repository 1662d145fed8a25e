/*
 * Holds a housing project's detail for its screen. create() reads the saved token and user id,
 * then loads the detail for houseId only if none is held yet. On success the detail is stored, its
 * surrounding facilities are sorted into six lists by type, and detailLoaded fires. addToFavorites
 * sends the add request only for a logged-in user whose loaded detail is not yet added. On success
 * it marks the detail as added before firing favoriteAdded. buildOrderStats is a separate helper
 * that builds three count rows.
 */
package com.talletra.octopus.vm;

import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talletra.octopus.base.BaseViewModel;
import com.talletra.octopus.http.ApiException;
import com.talletra.octopus.model.HousesDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiCallback;
import unnamed.DebugLog;
import unnamed.SpHelper;
import unnamed.ToastUtil;

public class HousesDetailViewModel extends BaseViewModel {
    /**
     * Must be set before create(), since loadDetail sends it; if it is not set, the default 0 is
     * sent.
     */
    public int houseId = 0; //楼盘id
    public HousesDetail detail; //楼盘详情
    public int userId; //用户id
    public String token; //token
    public ObservableField<String> countText = new ObservableField<>("1");
    public ObservableField<String> quantityText = new ObservableField<>("1");
    public MutableLiveData<Void> detailLoaded = new MutableLiveData<>();
    public MutableLiveData<Void> favoriteAdded = new MutableLiveData<>();
    /**
     * Filled by updateSurroundings from the detail's facility list, one list for each type value
     * from 1 to 6.
     */
    public List<HousesDetail.SurroundingInfo> surroundingsType1 = new ArrayList<>();
    public List<HousesDetail.SurroundingInfo> surroundingsType2 = new ArrayList<>();
    public List<HousesDetail.SurroundingInfo> surroundingsType3 = new ArrayList<>();
    public List<HousesDetail.SurroundingInfo> surroundingsType4 = new ArrayList<>();
    public List<HousesDetail.SurroundingInfo> surroundingsType5 = new ArrayList<>();
    public List<HousesDetail.SurroundingInfo> surroundingsType6 = new ArrayList<>();

    @Override
    public void create() {
        super.create();
        // Both are read before loadDetail because the detail request sends userId; with no saved
        // login they are "" and 0.
        token = SpHelper.getString("octopus", "token", "");
        userId = SpHelper.getInt("octopus", "userId", 0);
        // A view model kept over a recreated screen already holds the detail, which detailLoaded
        // hands to the new screen; loading it again would add the surroundings and tabs twice.
        if (detail == null) {
            loadDetail();
        }
    }

    public void addToFavorites() {
        DebugLog.log("----[当前用户的Id]--" + userId);
        // A user id of 0 or an empty token counts as logged out, and then the method only shows a
        // login toast.
        if (userId == 0 || TextUtils.isEmpty(token)) {
            ToastUtil.show("请登录");
            return;
        }
        // Nothing is sent until loadDetail has brought the detail. Only sends the request when the
        // house is not yet added.
        if (detail != null && detail.getIsAdd() == 0) {
            // The request body carries the current user as counselorId and the project's houseId.
            Map<String, Object> params = new HashMap<>();
            params.put("counselorId", userId);
            params.put("houseId", houseId);
            sendRequest(apiService.addCounselorHouse(token, params), new ApiCallback() {
                @Override
                public void onError(ApiException e) {
                    errorMessage.setValue(e.getDisplayMessage());
                }

                @Override
                public void onSuccess(String data) {
                    // Marking the local detail as added makes a second call send nothing.
                    detail.setIsAdd(1);
                    successMessage.setValue("添加成功");
                    favoriteAdded.setValue(null);
                }
            });
        }
    }

    public final void loadDetail() {
        // userId here comes from create(); with no saved login it is 0.
        sendRequest(apiService.getHouseDetail(userId, houseId), new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                errorMessage.setValue(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(String data) {
                JsonObject jsons = new Gson().fromJson(data, JsonObject.class);
                JsonElement elements = jsons.get("data");
                detail = new Gson().fromJson(elements, HousesDetail.class);
                // Runs before detailLoaded, so the six lists are filled when observers read them.
                updateSurroundings();
                successMessage.setValue("");
                detailLoaded.setValue(null);
            }
        });
    }

    public final void updateSurroundings() {
        // Types outside 1 to 6 are dropped. Entries are appended in response order, and the lists
        // are never cleared.
        for (int i = 0; i < detail.getOcHouseMachings().size(); i++) {
            switch (detail.getOcHouseMachings().get(i).getType()) {
                case 1:
                    surroundingsType1.add(detail.getOcHouseMachings().get(i));
                    break;
                case 2:
                    surroundingsType2.add(detail.getOcHouseMachings().get(i));
                    break;
                case 3:
                    surroundingsType3.add(detail.getOcHouseMachings().get(i));
                    break;
                case 4:
                    surroundingsType4.add(detail.getOcHouseMachings().get(i));
                    break;
                case 5:
                    surroundingsType5.add(detail.getOcHouseMachings().get(i));
                    break;
                case 6:
                    surroundingsType6.add(detail.getOcHouseMachings().get(i));
                    break;
            }
        }
    }

    /**
     * Builds three rows from the given counts without touching the view model's state, e.g. (5, 3,
     * 1) gives "5", "3" and "1" under 订单数, 已到访 and 已成交.
     */
    public List<Map<String, String>> buildOrderStats(int total, int visited, int completed) {
        List<Map<String, String>> orderList = new ArrayList<>();
        orderList.add(new HashMap<String, String>() {{
            put("num", String.valueOf(total));
            put("name", "订单数");
        }});
        orderList.add(new HashMap<String, String>() {{
            put("num", String.valueOf(visited));
            put("name", "已到访");
        }});
        orderList.add(new HashMap<String, String>() {{
            put("num", String.valueOf(completed));
            put("name", "已成交");
        }});
        return orderList;
    }
}
