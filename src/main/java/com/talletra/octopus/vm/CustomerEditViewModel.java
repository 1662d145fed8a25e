/*
 * Backs a customer add/edit form. create() asks the server for the client house-type dictionary
 * and, when customerDetail was set beforehand, copies its values into the bound fields; otherwise
 * the form starts from the field defaults. Tags live in the tags LiveData as a list and are edited
 * with addInputTag and removeTag. saveCustomer checks login, validates the form and builds one
 * request map. It then either checks the phone number and adds a customer (customerDetail null) or
 * updates the existing one by id, and results reach the screen through errorMessage,
 * successMessage, saveSuccess, pickTypes and areas.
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
import com.talletra.octopus.model.Area;
import com.talletra.octopus.model.Budget;
import com.talletra.octopus.model.CustomerDetail;
import com.talletra.octopus.model.PickType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import unnamed.ApiCallback;
import unnamed.DebugLog;
import unnamed.SpHelper;

public class CustomerEditViewModel extends BaseViewModel {
    /**
     * Client type codes, joined with commas into the clientType field on save; create adds "1",
     * and while "1" is present the buyer fields are sent too.
     */
    public List<String> clientTypes = new ArrayList<>();

    public MutableLiveData<List<PickType>> pickTypes = new MutableLiveData<>();
    public ObservableField<String> userName = new ObservableField<>();
    public ObservableField<String> phoneNumber = new ObservableField<>();
    public ObservableField<Integer> sex = new ObservableField<>(0);
    public ObservableField<String> address = new ObservableField<>();
    public ObservableField<String> officeAddress = new ObservableField<>();
    public ObservableField<String> budgetMinText = new ObservableField<>();
    public ObservableField<String> budgetMaxText = new ObservableField<>();
    public ObservableField<String> downPayment = new ObservableField<>();
    /**
     * Placeholder label kept until an area name is set or copied from customerDetail.
     */
    public ObservableField<String> areaName = new ObservableField<>("请选择");
    public ObservableField<Integer> areaId = new ObservableField<>();
    public ObservableField<Integer> houseType = new ObservableField<>(1);
    public ObservableField<Integer> houseTypeMold = new ObservableField<>(1);
    public ObservableField<Integer> buyAim = new ObservableField<>(1);
    public ObservableField<Integer> clientSource = new ObservableField<>(1);
    public ObservableField<Integer> educationBack = new ObservableField<>(1);
    //tag input
    public ObservableField<String> tagInput = new ObservableField<>();

    /**
     * Set before create() to edit an existing customer; when left null, saveCustomer adds a new
     * customer instead of updating.
     */
    public CustomerDetail customerDetail;
    public MutableLiveData<ArrayList<Area>> areas = new MutableLiveData<>();
    /**
     * Each entry becomes one comma-separated part of the tag string built in saveCustomer.
     */
    public MutableLiveData<ArrayList<String>> tags = new MutableLiveData<>();
    public MutableLiveData<Boolean> saveSuccess = new MutableLiveData<>();

    @Override
    public void create() {
        super.create();

        // The request runs while the fields below are copied; its result arrives later through
        // pickTypes.
        loadClientHouseTypes();

        clientTypes.add("1");

        if (customerDetail != null) {
            userName.set(customerDetail.getUserName());
            phoneNumber.set(customerDetail.getPhonenumber());
            address.set(customerDetail.getAddress());
            officeAddress.set(customerDetail.getOfficeAddress());
            sex.set(customerDetail.getSex());
            downPayment.set(customerDetail.getDownPayment());
            if (customerDetail.getTag() != null&&!customerDetail.getTag().isEmpty()){
                // Splits on an ASCII comma, a full-width comma or a run of whitespace, so "a，b c"
                // gives the three tags a, b and c.
                ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(customerDetail.getTag().split(",|，|\\s+")));
                tags.setValue(arrayList);
            }
            areaName.set(customerDetail.getAreaName());
            houseType.set(customerDetail.getHouseType());
            houseTypeMold.set(customerDetail.getHouseTypeMold());
            buyAim.set(customerDetail.getBuyAim());
            clientSource.set(customerDetail.getClientSource());
            educationBack.set(customerDetail.getEducationBack());

            // The numbers become text for the two budget inputs; saveCustomer parses them back
            // with Integer.parseInt.
            budgetMinText.set(customerDetail.getBudgetMin().toString());
            budgetMaxText.set(customerDetail.getBudgetMax().toString());
            areaId.set(customerDetail.getAreaId());
        }
    }

    /**
     * Copies the list before adding so setValue receives a new object; blank input or a tag
     * already present is ignored, nothing is posted, and tagInput keeps its text either way.
     */
    public void addInputTag() {
        ArrayList<String> newTags;
        if (tags.getValue() != null) {
            newTags = new ArrayList<>(tags.getValue());
        } else {
            newTags = new ArrayList<>();
        }
        if (!TextUtils.isEmpty(tagInput.get()) && !newTags.contains(tagInput.get())) {
            newTags.add(tagInput.get());
            tags.setValue(newTags);
        }
    }

    /**
     * Works on a copy like addInputTag; an empty tag or one not in the list leaves tags unchanged
     * and posts nothing.
     */
    public void removeTag(String tag) {
        ArrayList<String> newTags = new ArrayList<>(tags.getValue());
        if (!TextUtils.isEmpty(tag) && newTags.contains(tag)) {
            newTags.remove(tag);
            tags.setValue(newTags);
        }
    }

    /**
     * Builds a new list on every call; each Budget holds a lower bound, an upper bound and its
     * label, e.g. 60 and 100 for the second option.
     */
    public ArrayList<Budget> getBudgetOptions() {
        ArrayList<Budget> options = new ArrayList<>();
        options.add(new Budget(0, 60, "60万以下"));
        options.add(new Budget(60, 100, "60-100万"));
        options.add(new Budget(100, 150, "100-150万"));
        options.add(new Budget(150, 200, "150-200万"));
        options.add(new Budget(200, 500, "200-500万"));
        options.add(new Budget(500, 10000, "500万以上"));
        return options;
    }

    public final void loadClientHouseTypes() {
        sendRequest(apiService.getDictData("client_house_type"), new ApiCallback() {
            @Override
            public void onSuccess(String responseBody) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(responseBody, JsonObject.class);
                // Only the "data" array of the response is read; Gson maps each element to
                // PickType by field name.
                JsonArray rows = jsonObject.getAsJsonArray("data");
                List<PickType> result =  gson.fromJson(rows.toString(),new TypeToken<List<PickType>>() {}.getType());

                // LiveData setValue dispatches at once, so successMessage observers run before
                // pickTypes observers.
                successMessage.setValue("");
                pickTypes.setValue(result);
            }

            @Override
            public void onError(ApiException exception) {
                errorMessage.setValue(exception.getDisplayMessage());
            }
        });
    }

    /**
     * Not called from create(); the area list is loaded only when this method is invoked.
     */
    public void loadAreas() {
        sendRequest(apiService.getAreaList(), new ApiCallback() {
            @Override
            public void onSuccess(String responseBody) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(responseBody, JsonObject.class);
                JsonArray rows = jsonObject.getAsJsonArray("data");
                List<Area> result =  gson.fromJson(rows.toString(),new TypeToken<List<Area>>() {}.getType());
                // Copied into an ArrayList because areas holds ArrayList while the Gson type is
                // List.
                ArrayList<Area> areaArrayList = new ArrayList<>(result);

                successMessage.setValue("");
                areas.setValue(areaArrayList);
            }

            @Override
            public void onError(ApiException exception) {
                // Posts an empty message here, where the other handlers pass
                // exception.getDisplayMessage().
                errorMessage.setValue("");
            }
        });
    }

    /**
     * Checks run in a fixed order (login, name, phone, sex, budget, client type), and the first
     * failure posts one errorMessage and returns before any request.
     */
    public void saveCustomer() {
        // A zero userId or an empty token in the "octopus" preferences counts as logged out.
        int userId = SpHelper.getInt("octopus", "userId", 0);
        String token = SpHelper.getString("octopus", "token", "");
        DebugLog.log("----[当前用户的Id]--" + userId);
        if (userId == 0 || TextUtils.isEmpty(token)) {
            errorMessage.setValue("请登录");
            return;
        }

        if (userName.get() != null && !TextUtils.isEmpty(userName.get())) {
            // Every character must lie in U+4E00 to U+9FA5 (CJK ideographs), so spaces or Latin
            // letters are rejected.
            if (!Pattern.matches("[\u4e00-\u9fa5]+", userName.get())) {  // 只允许中文
                errorMessage.setValue("名字必须是中文");
                return;
            }
        } else {
            errorMessage.setValue("请输入客户名字");
            return;
        }
        String customerPhone = phoneNumber.get();
        if (customerPhone != null && !TextUtils.isEmpty(customerPhone)) {
            // Only the length is checked: a ten-character entry is rejected, eleven or more pass,
            // and digits are not enforced.
            if (customerPhone.length() < 11) {
                errorMessage.setValue("请输入正确的客户电话");
                return;
            }
        } else {
            errorMessage.setValue("请输入客户电话");
            return;
        }
        if (sex.get() != null) {
            DebugLog.log("------[客户性别]----" + String.valueOf(sex.get()));
        } else {
            errorMessage.setValue("请选择客户性别");
            return;
        }

        String customerAddress = address.get();
        String customerOfficeAddress = officeAddress.get();

        Integer customerHouseType = houseType.get();
        DebugLog.log("------[意向房源]----" + String.valueOf(customerHouseType));
        Integer customerBuyAim = this.buyAim.get();
        DebugLog.log("------[购房目的]----" + String.valueOf(customerBuyAim));
        Integer customerAreaId = this.areaId.get();
        DebugLog.log("------[区域]----" + String.valueOf(customerAreaId));
        Integer customerClientSource = this.clientSource.get();
        DebugLog.log("------[获客来源]----" + String.valueOf(customerClientSource));
        Integer customerEducationBack = this.educationBack.get();
        DebugLog.log("------[教育背景]----" + String.valueOf(customerEducationBack));
        int budgetMax;
        int budgetMin;
        // If either budget box has text, both are required and min must be strictly below max:
        // "100" with "60" or "80" with "80" is rejected, while "60" with "100" passes.
        if (!TextUtils.isEmpty(budgetMaxText.get()) || !TextUtils.isEmpty(budgetMinText.get())) {
            if (TextUtils.isEmpty(budgetMaxText.get()) && !TextUtils.isEmpty(budgetMinText.get())) {
                errorMessage.setValue("请填写最大值");
                return;
            }
            if (TextUtils.isEmpty(budgetMinText.get()) && !TextUtils.isEmpty(budgetMaxText.get())) {
                errorMessage.setValue("请填写最小值");
                return;
            }
            if (Integer.parseInt(budgetMinText.get()) > Integer.parseInt(budgetMaxText.get()) || Integer.parseInt(budgetMinText.get()) == Integer.parseInt(budgetMaxText.get())) {
                errorMessage.setValue("预算填写错误");
                return;
            }
            budgetMax = Integer.parseInt(budgetMaxText.get());
            budgetMin = Integer.parseInt(budgetMinText.get());
        } else {
            // Both boxes empty falls back to 0 and 60, the bounds of the first budget option.
            budgetMax = 60;
            budgetMin = 0;
        }
        String customerTag = "";
        if (tags.getValue() != null && tags.getValue().size() != 0) {
            StringBuilder tagBuilder = new StringBuilder();
            for (int i = 0; i < tags.getValue().size(); i++) {
                // Each tag is trimmed and the substring drops the trailing comma, so tags " a" and
                // "b " become "a,b".
                tagBuilder.append(tags.getValue().get(i).trim()).append(",");
            }
            customerTag = tagBuilder.substring(0, tagBuilder.length() - 1);
        }

        if (clientTypes.size() == 0) {
            errorMessage.setValue("客户类型必选");
            return;
        }
        StringBuilder clientTypeStringBuilder = new StringBuilder();
        for (int i = 0; i < clientTypes.size(); i++) {
            clientTypeStringBuilder.append(clientTypes.get(i).trim()).append(",");
        }
        // Same join as for tags; the size check above keeps the substring end from going negative.
        String clientType = clientTypeStringBuilder.substring(0, clientTypeStringBuilder.length() - 1);

        Map<String, Object> maps = new HashMap<>();
        maps.put("counselorId", userId);
        maps.put("userName", userName.get());
        maps.put("phonenumber", customerPhone);
        maps.put("sex", sex.get());
        maps.put("clientType", clientType);
        // Without client type "1", only the identity fields and clientType are sent.
        if (clientTypes.contains("1")) {
            maps.put("address", customerAddress);
            maps.put("officeAddress", customerOfficeAddress);
            maps.put("budgetMin", budgetMin);
            maps.put("budgetMax", budgetMax);
            maps.put("downPayment", downPayment.get());
            maps.put("houseType", customerHouseType);
            maps.put("houseTypeMold", houseTypeMold.get());
            maps.put("areaId", customerAreaId);
            maps.put("buyAim", customerBuyAim);
            maps.put("clientSource", customerClientSource);
            maps.put("educationBack", customerEducationBack);
            maps.put("tag", customerTag);
        }

        if (customerDetail == null) {
            // The customer is added only after the phone check succeeds; if the check fails, its
            // message is shown and nothing is added.
            sendRequest(apiService.checkPhoneNumber(token, customerPhone), new ApiCallback() {
                @Override
                public void onSuccess(String responseBody) {
                    sendRequest(apiService.addCustomer(token, maps), new ApiCallback() {
                        @Override
                        public void onSuccess(String responseBody) {
                            successMessage.setValue("添加客户成功");
                            // Only name and phone are cleared, so the other fields keep their
                            // values for the next entry.
                            userName.set("");
                            phoneNumber.set("");
                        }

                        @Override
                        public void onError(ApiException exception) {
                            errorMessage.setValue(exception.getDisplayMessage());
                        }
                    });
                }

                @Override
                public void onError(ApiException exception) {
                    errorMessage.setValue(exception.getDisplayMessage());
                }
            });
        } else {
            // The id turns the same map into an update of customerDetail instead of a new record.
            maps.put("id", customerDetail.getId());
            sendRequest(apiService.updateCustomer(token, maps), new ApiCallback() {
                @Override
                public void onSuccess(String responseBody) {
                    successMessage.setValue("");
                    // An update reports success through saveSuccess, while an add uses a success
                    // message.
                    saveSuccess.setValue(true);
                }

                @Override
                public void onError(ApiException exception) {
                    errorMessage.setValue(exception.getDisplayMessage());
                }
            });
        }
    }
}
