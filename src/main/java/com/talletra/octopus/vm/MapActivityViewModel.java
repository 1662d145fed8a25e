/*
 * Loads the houses shown on a map once, when the view model is created, and publishes them through
 * housesOnMap. latitude, longitude and selectedHouseId are plain fields for the view to set and
 * read.
 */
package com.talletra.octopus.vm;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.talletra.octopus.base.BaseViewModel;
import com.talletra.octopus.http.ApiException;
import com.talletra.octopus.model.HousesMap;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCallback;

public class MapActivityViewModel extends BaseViewModel {

    //地图大致坐标x,y
    public double latitude;
    public double longitude;
    //高亮标注的楼盘id
    public int selectedHouseId;

    //LiveData
    public MutableLiveData<List<HousesMap>> housesOnMap = new MutableLiveData<>();

    //加载地图上的房源数据
    private void loadHousesOnMap() {

        // Observers first receive an empty list. On success it is replaced by the parsed "data"
        // array; on failure the empty list remains and only errorMessage is set.
        housesOnMap.setValue(new ArrayList<>());
        sendRequest(apiService.getMapHouses(), new ApiCallback() {
            @Override
            public void onError(ApiException exception) {
                errorMessage.setValue(exception.getDisplayMessage());
            }

            @Override
            public void onSuccess(String s) {
                JsonObject jsonObject = new Gson().fromJson(s, JsonObject.class);
                JsonElement jsonElement = jsonObject.getAsJsonArray("data");

                List<HousesMap> houses = new Gson().fromJson(jsonElement.toString(),
                        new TypeToken<List<HousesMap>>(){}.getType());

                housesOnMap.setValue(houses);
                successMessage.setValue("");
            }
        });
    }

    @Override
    public void create() {
        super.create();
        loadHousesOnMap();
    }
}
