/*
 * Backs a keyword-searchable, paged list of houses from the selection endpoint, available only to
 * a logged-in user. refresh starts at page 1 and replaces the list, and loadNextPage appends the
 * next page. Every outcome ends by firing housesLoaded with null: a missing login, a failure or a
 * success. Login state is read from the "octopus" preferences that LoginViewModel writes.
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

public class HousesSelectionViewModel extends BaseViewModel {

    /**
     * pageCount stays 0 until a response arrives, so a loadNextPage before then only fires
     * housesLoaded.
     */
    private int page = 1, total, pageCount;
    public boolean loadingMore = false;
    public ObservableField<String> keyword = new ObservableField<>();

    public List<HousesItem> houses = new ArrayList<>();

    //LiveData
    public MutableLiveData<Void> housesLoaded = new MutableLiveData<>();

    @Override
    public void create() {
        super.create();
        refresh();
    }

    private void loadHouses() {

        // Both token and userId must be stored, and without them no request is sent. Login writes
        // userId only after its user-info request succeeds, so a stored token alone is not enough.
        String token = SpHelper.getString("octopus", "token", "");
        int id = SpHelper.getInt("octopus", "userId", 0);
        if (TextUtils.isEmpty(token) || id == 0) {
            errorMessage.setValue("请登录");
            housesLoaded.setValue(null);
            return;
        }

        // Page size and pageCount divisor: total 41 gives (41 + 19) / 20 = 3 pages.
        int rows = 20;
        sendRequest(apiService.getSelectionHouses(
                rows, page, keyword.get()),

                new ApiCallback() {
            @Override
            public void onError(ApiException exception) {
                errorMessage.setValue(exception.getDisplayMessage());
                housesLoaded.setValue(null);
            }

            @Override
            public void onSuccess(String s) {
                successMessage.setValue("");
                JsonObject jsonObject = new Gson().fromJson(s, JsonObject.class);
                total = jsonObject.get("total").getAsInt();
                //向上取整得到总页数
                pageCount = (total + rows - 1) / rows;

                JsonElement jsonArray = jsonObject.getAsJsonArray("rows");
                List<HousesItem> housesList = new Gson().fromJson(jsonArray.toString(),
                        new TypeToken<List<HousesItem>>(){}.getType());

                // loadingMore false (set by refresh) replaces the list; true (set by loadNextPage)
                // appends to it.
                if (!loadingMore) {
                    houses.clear();
                }
                houses.addAll(housesList);
                housesLoaded.setValue(null);
            }
        });
    }

    public void refresh() {
        this.page = 1;
        loadingMore = false;
        loadHouses();
    }

    /**
     * page advances before the request; once page reaches pageCount, only housesLoaded fires.
     */
    public void loadNextPage() {
        if (page < pageCount) {
            loadingMore = true;
            page = page + 1;
            loadHouses();
        } else {
            housesLoaded.setValue(null);
        }
    }

}
