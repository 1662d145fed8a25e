/*
 * Loads one house type's detail by houseTypeId when created and turns it into display lists: image
 * addresses, split labels and four label/value info rows. The success handler fills these lists
 * before posting detailLoaded, so observers find them complete. Failures post the exception's
 * display message.
 */
package com.talletra.octopus.vm;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talletra.octopus.base.BaseViewModel;
import com.talletra.octopus.http.ApiException;
import com.talletra.octopus.model.HouseTypeDetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiCallback;

public class HouseTypeDetailViewModel extends BaseViewModel {
    public int houseTypeId;
    public HouseTypeDetail detail;
    /**
     * imageUrls, labels and infoItems are appended to on every successful load and never cleared.
     */
    public List<String> imageUrls = new ArrayList<>();
    public List<String> labels = new ArrayList<>();
    public MutableLiveData<Void> detailLoaded = new MutableLiveData<>();
    public List<Map<String, Object>> infoItems = new ArrayList<>();

    @Override
    public void create() {
        super.create();
        // houseTypeId must be assigned before create(), because the request reads it immediately.
        loadDetail();
    }

    public final void loadDetail() {
        sendRequest(apiService.getHouseTypeDetail(houseTypeId), new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                errorMessage.setValue(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(String data) {
                JsonObject jsons = new Gson().fromJson(data, JsonObject.class);
                JsonElement elements = jsons.get("data");
                detail = new Gson().fromJson(elements, HouseTypeDetail.class);
                for (int i = 0; i < detail.getPcUrls().size(); i++) {
                    // Each picture path is prefixed with a fixed server address to form a full
                    // image address, in the response's order.
                    imageUrls.add("http://www.api-host.example:15081/prod-api/" + detail.getPcUrls().get(i).getUrl());
                }
                if (detail.getLabel() != null && !detail.getLabel().isEmpty()) {
                    // Labels are split on an ASCII comma or a full-width comma "，" (with any spaces
                    // around them) or any run of whitespace. Null or empty labels add nothing.
                    labels.addAll(new ArrayList<>(Arrays.asList(detail.getLabel().split("\\s*[,，]\\s*|\\s+"))));
                }
                // Built before detailLoaded fires, so the rows exist when observers read them.
                buildInfoItems();
                successMessage.setValue("");
                detailLoaded.setValue(null);
            }
        });
    }

    public final void buildInfoItems() {
        infoItems.add(new HashMap<String, Object>() {{
            put("label", "参考总价：");
            // The total price is divided by 10000 to show in units of 万元; whether a fraction
            // survives depends on the getter's numeric type.
            put("value", (detail.getTotalPrice() / 10000) + "万元");
        }});
        infoItems.add(new HashMap<String, Object>() {{
            put("label", "建筑面积：");
            put("value", "约" + detail.getAcreage() + "m²");
        }});
        infoItems.add(new HashMap<String, Object>() {{
            put("label", "楼栋总层数：");
            put("value", detail.getTotalFloors() + "层");
        }});
        infoItems.add(new HashMap<String, Object>() {{
            put("label", "楼栋梯户比：");
            // The ratio text is put as the detail returns it, with no unit added.
            put("value", detail.getHouseHolds());
        }});
    }
}
