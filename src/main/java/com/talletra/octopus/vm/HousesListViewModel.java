/*
 * Backs a filterable, paged house list: on create it fires three independent async requests for
 * the area tree, the first page of houses and the house-type dictionary. Filter options are
 * exposed as lists, and the view writes its choices into plain selection fields; loadHouses turns
 * those choices into query arguments, where 0 means no filter. refresh resets to page 1 and
 * replaces the list, while loadNextPage appends the next page. Each outcome is signalled with a
 * null value on areasLoaded, typesLoaded or housesLoaded.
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
import com.talletra.octopus.model.Area;
import com.talletra.octopus.model.HousesItem;
import com.talletra.octopus.model.PickType;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCallback;
import unnamed.DebugLog;
import unnamed.FilterOptions;

public class HousesListViewModel extends BaseViewModel {

    /**
     * Set by loadNextPage and cleared only by refresh; loadHouses reads it when a response arrives
     * to choose between clearing and appending houses.
     */
    public boolean loadingMore = false;
    /**
     * page is 1-based; pageCount stays 0 until the first response arrives, so a loadNextPage
     * before then only fires housesLoaded.
     */
    private int page = 1, total, pageCount;

    //暴露 要显示的数据 某种类型的房屋列表
    public List<HousesItem> houses = new ArrayList<>();

    //暴露房屋类型筛选项
    public List<PickType> houseTypes = new ArrayList<>();
    //暴露房屋区域筛选项
    public List<Area> areas = new ArrayList<>();

    //房屋类型筛选项位置
    public Integer houseType = 0;
    //房屋区域筛选项位置
    public int areaIndex = 0;
    //户型筛选项位置
    public int bedrooms = 0;
    //价格范围筛选项位置
    public int priceIndex = 0;
    //排序类型筛选项位置
    public int sortType = 0;

    /**
     * Sent unchanged as the last argument of every house query.
     */
    public Integer status = 0;
    public ObservableField<String> keyword = new ObservableField<>();

    //LiveData
    public MutableLiveData<Void> areasLoaded = new MutableLiveData<>();
    public MutableLiveData<Void> typesLoaded = new MutableLiveData<>();
    public MutableLiveData<Void> housesLoaded = new MutableLiveData<>();

    /**
     * The three requests run independently and may finish in any order; the house query does not
     * need areas yet, because areaIndex starts at 0 and therefore sends no area filter.
     */
    @Override
    public void create() {
        super.create();
        //加载数据
        loadAreas();
        refresh();
        loadHouseTypes();
    }

    //根据后台区域 生成筛选项的 区域
    private void buildAreaList(List<Area> areaList) {
        // Flattens the three-level area tree into a list that holds a leading "全部" entry with id
        // 0, followed by third-level entries only. Clearing first means a reload replaces the list
        // instead of duplicating it. Example: one district with two streets, one with null
        // children and one with three communities, yields 4 options.
        areas.clear();
        //添加 全部 选项
        Area allArea = new Area();
        allArea.setAreaId(0);
        allArea.setAreaName("全部");
        areas.add(allArea);
        //                   各行政区域                各街道                   各小区
        for (Area area : areaList) {
            // 没有下级的区域不添加筛选项（注册、客户编辑页的区域选择同样处理）
            if (area.getChildren() == null) {
                continue;
            }
            for (Area.Son son : area.getChildren()) {
                if (son.getChildren() == null) {
                    continue;
                }
                for (Area.Son.Grandson grandSon : son.getChildren()) {
                    Area a = new Area();
                    a.setAreaId(grandSon.getAreaId());
                    a.setAreaName(grandSon.getAreaName());
                    areas.add(a);
                }

            }
        }
    }

    /**
     * Parses the "data" array of the response into Area trees; on error only an empty errorMessage
     * is posted, so areas keeps its old contents and areasLoaded does not fire.
     */
    private void loadAreas() {
        sendRequest(apiService.getAreaList(), new ApiCallback() {
            @Override
            public void onError(ApiException exception) {
                errorMessage.setValue("");
            }

            @Override
            public void onSuccess(String s) {
                JsonObject jsonObject = new Gson().fromJson(s, JsonObject.class);
                JsonElement jsonArray = jsonObject.getAsJsonArray("data");
                List<Area> areaList = new Gson().fromJson(jsonArray.toString(),
                        new TypeToken<List<Area>>(){}.getType());
                //TypeToken的作用就是将一个字符串类型 转化为指定的类型 相对应的Type对象
                //把这个E类型转成一个Type，如String -》 Type
                /*翻译成中文之后的意思是：List<Area>的类型是 List<Area>（有些啰嗦）；
                  再换个方式说就是：new TypeToken<List<Area>>(){}.getType()这行代码会生成一个List<Area>类型；

                  Type就是Java反射类型语法中的最顶层接口，表示各种不同的类型,一共有四种不同类型；
                  ParameterizedType、TypeVariable、WildcardType 和 Class
                  这里的List<Area>就是一种ParameterizedType类型；

                  理解：把这个一个List<Area>转化为对应的Type，方便下面对对象的操作*/

                successMessage.setValue("");
                // The list is rebuilt before areasLoaded fires, so observers read the new options.
                buildAreaList(areaList);
                areasLoaded.setValue(null);
            }
        });
    }

    private void loadHouses() {

        DebugLog.log("-----[请求]-------[首页类型搜索]-------" + houseType);
        DebugLog.log("-----[请求]-------[搜索的关键字]-------" + keyword.get());
        // Page size, and also the divisor used below to work out pageCount.
        int rows = 20;

        // The first two entries of the range chosen by priceIndex are passed as the two price
        // arguments of the query.
        Integer[] prices = FilterOptions.getPriceRange(priceIndex);

        // Zero in houseType, areaIndex or bedrooms means no filter and is sent as null. A non-zero
        // areaIndex is an index into areas, so it is converted to that entry's area id and must be
        // below areas.size().
        sendRequest(apiService.getHouses(
                rows, page, keyword.get(),sortType, houseType == 0 ? null : houseType,
                areaIndex == 0 ? null : areas.get(areaIndex).getAreaId(),
                prices[0], prices[1],bedrooms == 0 ? null : bedrooms, status),

                new ApiCallback() {
            @Override
            public void onError(ApiException exception) {
                // housesLoaded also fires on failure, so the view gets a completion signal either
                // way.
                errorMessage.setValue(exception.getDisplayMessage());
                housesLoaded.setValue(null);
            }

            @Override
            public void onSuccess(String s) {
                JsonObject jsonObject = new Gson().fromJson(s, JsonObject.class);
                // Ceiling division follows: total 45 with 20 rows gives (45 + 19) / 20 = 3 pages,
                // and total 0 gives 0 pages, so loadNextPage then never sends a request.
                total = jsonObject.get("total").getAsInt();
                //向上取整得到总页数
                pageCount = (total + rows - 1) / rows;

                JsonElement jsonArray = jsonObject.getAsJsonArray("rows");
                List<HousesItem> housesList = new Gson().fromJson(jsonArray.toString(),
                        new TypeToken<List<HousesItem>>(){}.getType());

                // A refresh replaces the list; a next-page load appends the new rows after the
                // existing ones.
                if (!loadingMore) {
                    houses.clear();
                }
                houses.addAll(housesList);
                successMessage.setValue("");
                housesLoaded.setValue(null);
            }
        });
    }

    /**
     * Puts a "全部" entry with dict value 0 ahead of the dictionary entries; 0 is the same houseType
     * value that loadHouses sends as no type filter.
     */
    private void loadHouseTypes() {
        sendRequest(apiService.getDictData("client_house_type"),
                new ApiCallback() {
            @Override
            public void onError(ApiException exception) {
                errorMessage.setValue(exception.getDisplayMessage());
            }

            @Override
            public void onSuccess(String s) {
                JsonElement jsonElement1 = new Gson().fromJson(s, JsonObject.class)
                        .getAsJsonArray("data");
                List<PickType> pickTypeList = new Gson().fromJson(jsonElement1.toString(),
                        new TypeToken<List<PickType>>(){}.getType());

                PickType allT = new PickType();
                allT.setDictValue(0);
                allT.setDictLabel("全部");
                houseTypes.add(allT);
                houseTypes.addAll(pickTypeList);

                successMessage.setValue("");
                typesLoaded.setValue(null);
            }
        });
    }

    /**
     * Resets paging and clears loadingMore, so the coming response replaces houses.
     */
    public void refresh() {
        this.page = 1;
        loadingMore = false;
        loadHouses();
    }

    /**
     * Requests another page only while page < pageCount, and advances page before the request. On
     * the last page only housesLoaded fires, so the view's load-more can finish without a request.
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
