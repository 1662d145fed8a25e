/*
 * Edits a customer and reports the result to its caller. initData takes the customer parcel from
 * the intent, checks the sex group, wires listeners and observes the view model's areas, tags and
 * save result. Every onResume rebuilds the label groups and reloads provinces from the
 * province.json asset. Callbacks write choices into the view model's observable fields, and label
 * positions are stored as codes (position + 1) that initLabelViews turns back into positions.
 * Three index-aligned lists feed the address picker, and showAreaPicker builds its own lists from
 * a tree of Area objects.
 */
package com.talletra.octopus.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.talletra.octopus.R;
import com.talletra.octopus.base.BaseActivity;
import com.talletra.octopus.databinding.ActivityCustomerEditBinding;
import com.talletra.octopus.model.Area;
import com.talletra.octopus.model.Budget;
import com.talletra.octopus.model.PickType;
import com.talletra.octopus.model.Province;
import com.talletra.octopus.vm.CustomerEditViewModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import unnamed.DebugLog;
import unnamed.FilterOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

public class CustomerEditActivity extends BaseActivity<CustomerEditViewModel, ActivityCustomerEditBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_edit;
    }

    /**
     * Position 0 is stored as code 1, e.g. the third label gives houseType 3, which initLabelViews
     * restores as position 2. The purpose, source and education handlers below follow the same
     * rule.
     */
    private void onHouseSourceSelected(TextView textView, Object o, int position) {
        DebugLog.log("------------[选择的房源]---" + o.toString());
        viewModel.houseType.set(position + 1);
    }

    private void onPurposeSelected(TextView textView, Object o, int position) {
        DebugLog.log("------------[选择的目的]---" + o.toString());
        viewModel.buyAim.set(position + 1);
    }

    private void onSourceSelected(TextView textView, Object o, int position) {
        DebugLog.log("------------[选择的来源]---" + o.toString());
        viewModel.clientSource.set(position + 1);
    }

    private void onEducationSelected(TextView textView, Object o, int position) {
        DebugLog.log("------------[选择的学历]---" + o.toString());
        viewModel.educationBack.set(position + 1);
    }

    private void onPriceSelected(TextView textView, Object o, int position) {
        DebugLog.log("------------[选择的价格]---" + o.toString());
        // The label view hands back a plain Object, so Gson writes it out and reads it back as a
        // typed Budget without a cast.
        Budget budget = new Gson().fromJson(new Gson().toJson(o), Budget.class);

        // Bounds are kept as text, e.g. a budget with min 100 and max 200 sets the fields to "100"
        // and "200".
        viewModel.budgetMinText.set(String.valueOf(budget.getMin()));
        viewModel.budgetMaxText.set(String.valueOf(budget.getMax()));
    }

    private void goBack(View view) {
        finish();
    }

    /**
     * The male radio button stores 0 and the female one stores 1, as the detail screen shows them.
     * Any other checked id leaves sex unchanged.
     */
    private void onSexChecked(RadioGroup radioGroup, int checkId) {
        switch (checkId) {
            case R.id.rb_gender_male:
                viewModel.sex.set(0);
                break;
            case R.id.rb_gender_female:
                viewModel.sex.set(1);
                break;
        }
    }

    /**
     * Each checkbox must carry a view tag, and that tag is the client-type id passed to
     * updateTagSelection.
     */
    private void onBuyHouseToggled(CompoundButton compoundButton, boolean isChecked) {
        DebugLog.log("----[点击的购房]----" + isChecked);
        DebugLog.log("----[点击的购房]--tag--" + compoundButton.getTag().toString());

        updateTagSelection(isChecked, compoundButton.getTag().toString());
    }

    private void onCommercialToggled(CompoundButton compoundButton, boolean isChecked) {
        DebugLog.log("----[点击的商贸]----" + isChecked);
        DebugLog.log("----[点击的商贸]--tag--" + compoundButton.getTag().toString());
        updateTagSelection(isChecked, compoundButton.getTag().toString());
    }

    private void onFinanceToggled(CompoundButton compoundButton, boolean isChecked) {
        DebugLog.log("----[点击的金融]----" + isChecked);
        DebugLog.log("----[点击的金融]--tag--" + compoundButton.getTag().toString());
        updateTagSelection(isChecked, compoundButton.getTag().toString());
    }

    /**
     * Both address pickers share showAddrPicker and differ only in which field receives the joined
     * name.
     */
    private void onPickCurrentAddress(View view) {
        showAddrPicker((options1, options2, options3, v) -> onCurrentAddressSelected(options1, options2, options3, v));
    }

    private void onPickOfficeAddress(View view) {
        showAddrPicker((options1, options2, options3, v) -> onOfficeAddressSelected(options1, options2, options3, v));
    }

    /**
     * The three wheel positions index the parallel lists, and the names are joined without a
     * separator, e.g. province P, city C and area A give "PCA". A city without areas holds a
     * single "" entry, so index 0 resolves and adds nothing.
     */
    private void onCurrentAddressSelected(int options1, int options2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        String tx = provinces.get(options1).getPickerViewText()
                + cityNames.get(options1).get(options2)
                + areaNames.get(options1).get(options2).get(options3);

        viewModel.address.set(tx);
    }

    private void onOfficeAddressSelected(int options1, int options2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        String tx = provinces.get(options1).getPickerViewText()
                + cityNames.get(options1).get(options2)
                + areaNames.get(options1).get(options2).get(options3);

        // The office address is built exactly like the current address, only the target field
        // differs.
        viewModel.officeAddress.set(tx);
    }

    /**
     * The picker reads provinces, cityNames and areaNames, so loadProvinceData must have filled
     * them, which onResume does before any tap can arrive.
     */
    private void showAddrPicker(OnOptionsSelectListener onAddressSelectListener) {
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, onAddressSelectListener);
        optionsPickerBuilder.setTitleText("地址选择");
        optionsPickerBuilder.setContentTextSize(18);
        optionsPickerBuilder.setDividerColor(Color.LTGRAY);
        optionsPickerBuilder.setSelectOptions(15, 0, 0);
        optionsPickerBuilder.setBgColor(getResources().getColor(R.color.colorAccent));
        optionsPickerBuilder.setTitleBgColor(getResources().getColor(R.color.colorAccent));
        optionsPickerBuilder.setTitleColor(getResources().getColor(R.color.text_666));
        optionsPickerBuilder.setCancelColor(getResources().getColor(R.color.text_666));
        optionsPickerBuilder.setSubmitColor(getResources().getColor(R.color.text_666));
        optionsPickerBuilder.setTextColorCenter(getResources().getColor(R.color.text_666));
        optionsPickerBuilder.setCancelText("取消");
        optionsPickerBuilder.setSubmitText("确定");
        optionsPickerBuilder.setSubCalSize(16);
        optionsPickerBuilder.isRestoreItem(true);
        optionsPickerBuilder.isCenterLabel(false);
        optionsPickerBuilder.setLabels("", "", "");
        // The change listener only logs the positions; it writes nothing to the view model.
        optionsPickerBuilder.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                //返回的分别是三个级别的选中位置
                String tx = "options1: " + options1 + "\n" + "options2: " + options2 + "\n" + "options3: " + options3;
                DebugLog.log("-----[城市选择]--" + tx);
            }
        });
        OptionsPickerView optionsPicker = optionsPickerBuilder.build();
        // The three lists act as nested levels: cityNames.get(i) lists the cities of
        // provinces.get(i), and areaNames.get(i).get(j) the areas of city j.
        optionsPicker.setPicker(provinces, cityNames, areaNames);
        optionsPicker.show();
    }

    /**
     * 省市区数据
     */
    public final List<Province> provinces = new ArrayList<>();
    /**
     * Second picker level, filled by loadProvinceData in the same order as provinces.
     */
    public final ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    /**
     * Third picker level: areaNames.get(i).get(j) holds the area names of city j in province i, or
     * a single "" when that city has none.
     */
    public final ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();

    /**
     * 从json中获取省市区信息
     */
    public final void loadProvinceData() {
        // 每次进入页面都会重新加载，先清空旧数据避免重复
        provinces.clear();
        cityNames.clear();
        areaNames.clear();

        // The asset is read line by line and joined without newlines, which does not matter to the
        // JSON parser. An IOException is only printed, and whatever was read stays in the builder.
        StringBuilder stringBuilder = new StringBuilder();
        String line;
        try (BufferedReader bufferedReader = new BufferedReader(
                new InputStreamReader(getAssets().open("province.json")))) {
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        String content = stringBuilder.toString();
        // A parse failure is only printed, so provinces can end up empty, or holding just the
        // entries added before the failure.
        try {
            JSONArray jsonArray = new JSONArray(content);
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each array element is turned back into a JSON string and mapped to Province by
                // Gson.
                Province province = new Gson().fromJson(jsonArray.optJSONObject(i).toString(), Province.class);
                provinces.add(province);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Builds both lower levels in province order, so index i in cityNames and areaNames always
        // belongs to provinces.get(i); every province needs a non-null city list.
        for (int i = 0; i < provinces.size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> areaList = new ArrayList<>();
            for (int j = 0; j < provinces.get(i).getCityList().size(); j++) {
                cityList.add(provinces.get(i).getCityList().get(j).getName());
                ArrayList<String> listArr = new ArrayList<>();
                // A city with a null or empty area list gets one empty string, so the third wheel
                // never has zero entries.
                if (provinces.get(i).getCityList().get(j).getArea() == null ||
                        provinces.get(i).getCityList().get(j).getArea().size() == 0) {
                    listArr.add("");
                } else {
                    listArr.addAll(provinces.get(i).getCityList().get(j).getArea());
                }
                areaList.add(listArr);
            }
            cityNames.add(cityList);
            areaNames.add(areaList);
        }
    }

    public final void initLabelViews() {
        // Budget labels show each option's getLabel(), and a click passes the option object to
        // onPriceSelected.
        binding.budgetLabels.setLabels(viewModel.getBudgetOptions(), (textView, i, budget) -> budget.getLabel());
        binding.budgetLabels.setOnLabelClickListener(this::onPriceSelected);

        // House types come from FilterOptions, and their positions become houseType codes in
        // onHouseSourceSelected.
        binding.houseTypeLabels.setLabels(FilterOptions.getHouseTypes());
        binding.houseTypeLabels.setOnLabelClickListener(this::onHouseSourceSelected);

        // initLabelViews runs on every resume, so the previous resume's observer goes first.
        viewModel.pickTypes.removeObservers(this);
        viewModel.pickTypes.observe(this, new Observer<List<PickType>>() {
            @Override
            public void onChanged(List<PickType> pickTypes) {
                binding.houseTypeMoldLabels.setLabels(pickTypes, (textView, i, pickType) -> pickType.getDictLabel());
                binding.houseTypeMoldLabels.setOnLabelClickListener(this::onTypeSelected);
                // The layouts arrive after onResume, so the edited customer's layout (or the one
                // picked since) is selected here.
                if (viewModel.customerDetail != null) {
                    // For example, a houseTypeMold of 3 selects position 2 of the layouts just
                    // set.
                    binding.houseTypeMoldLabels.setSelects(new int[]{viewModel.houseTypeMold.get() - 1});
                }
            }

            private void onTypeSelected(TextView textView, Object o, int position) {
                // The same Gson round trip as for budgets turns the clicked label into a typed
                // PickType.
                PickType pickType = new Gson().fromJson(new Gson().toJson(o), PickType.class);
                DebugLog.log("------------[选择的户型]---" + pickType.getDictLabel());
                // The dictionary value is stored here, while restoring the selection uses
                // houseTypeMold - 1 as a position.
                viewModel.houseTypeMold.set(pickType.getDictValue());
            }
        });

        // The buy aims, client sources and education backgrounds below are set up the same way as
        // house types.
        binding.buyAimLabels.setLabels(FilterOptions.getBuyAims());
        binding.buyAimLabels.setOnLabelClickListener(this::onPurposeSelected);

        binding.clientSourceLabels.setLabels(FilterOptions.getClientSources());
        binding.clientSourceLabels.setOnLabelClickListener(this::onSourceSelected);

        //学历选项
        binding.educationLabels.setLabels(FilterOptions.getEducationBacks());
        binding.educationLabels.setOnLabelClickListener(this::onEducationSelected);
        //编辑已有客户时回显已选项
        if (viewModel.customerDetail != null) {
            // These selections rely on codes being 1-based positions. A stored 0 gives index -1.
            // The view model holds the customer's codes from create() on, and the user's choices
            // after them, so a resume shows what will be saved.
            binding.houseTypeLabels.setSelects(new int[]{viewModel.houseType.get() - 1});
            // Like houseType above, each code is shifted back by one, e.g. a buyAim of 1 selects
            // the first label.
            binding.buyAimLabels.setSelects(new int[]{viewModel.buyAim.get() - 1});
            binding.clientSourceLabels.setSelects(new int[]{viewModel.clientSource.get() - 1});
            binding.educationLabels.setSelects(new int[]{viewModel.educationBack.get() - 1});
        }
    }

    /**
     * clientTypes stays free of duplicates, because an id already present is not added again. The
     * extra info section is visible only while "1" is in the list: checking the box tagged "1"
     * shows it, and unchecking it hides it again.
     */
    public final void updateTagSelection(boolean isSelected, String id) {
        if (isSelected) {
            if (!viewModel.clientTypes.contains(id)) {
                viewModel.clientTypes.add(id);
            }
        } else {
            viewModel.clientTypes.remove(id);
        }
        if (viewModel.clientTypes.contains("1")) {
            binding.extraInfoLayout.setVisibility(View.VISIBLE);
        } else {
            binding.extraInfoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Turns the Area tree (top level, children, grandchildren) into name lists for the picker's
     * three wheels. These locals shadow the province fields and serve only this picker.
     */
    public final void showAreaPicker(ArrayList<Area> areas) {
        ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();

        for (int i = 0; i < areas.size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> areaList = new ArrayList<>();

            // A top-level area whose children list is null gets no cities, as the picker listener
            // below expects.
            for (int j = 0; areas.get(i).getChildren() != null && j < areas.get(i).getChildren().size(); j++) {
                cityList.add(areas.get(i).getChildren().get(j).getAreaName());

                ArrayList<String> arealListArr = new ArrayList<>();
                if (areas.get(i).getChildren().get(j).getChildren() == null ||
                        areas.get(i).getChildren().get(j).getChildren().size() == 0) {
                    // As in loadProvinceData, one empty entry keeps the third wheel from being
                    // empty.
                    arealListArr.add("");
                } else {
                    for (int k = 0; k < areas.get(i).getChildren().get(j).getChildren().size(); k++) {
                        arealListArr.add(areas.get(i).getChildren().get(j).getChildren().get(k).getAreaName());
                    }
                }
                areaList.add(arealListArr);
            }

            cityNames.add(cityList);
            areaNames.add(areaList);
        }


        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The id and name are taken from the deepest level the chosen branch has, and the
                // names are joined along the way. For example, area A whose chosen child B has no
                // children gives B's id and the text "AB".
                int id = areas.get(options1).getAreaId();
                String tx = areas.get(options1).getAreaName();

                if (areas.get(options1).getChildren() != null && areas.get(options1).getChildren().size() != 0) {
                    id = areas.get(options1).getChildren().get(options2).getAreaId();
                    tx = tx + areas.get(options1).getChildren().get(options2).getAreaName();
                    if (areas.get(options1).getChildren().get(options2).getChildren() != null &&
                            areas.get(options1).getChildren().get(options2).getChildren().size() != 0) {
                        id = areas.get(options1).getChildren().get(options2).getChildren().get(options3).getAreaId();
                        tx = tx + areas.get(options1).getChildren().get(options2).getChildren().get(options3).getAreaName();
                    }
                }

                // The id and the joined text are written together, so areaId and areaName always
                // describe the same choice.
                viewModel.areaId.set(id);
                viewModel.areaName.set(tx);
            }
        });
        optionsPickerBuilder.setTitleText("区域选择");
        optionsPickerBuilder.setContentTextSize(18);
        optionsPickerBuilder.setDividerColor(Color.LTGRAY);
        // Unlike the address picker, this one opens on the first entry of each wheel.
        optionsPickerBuilder.setSelectOptions(0, 0, 0);
        optionsPickerBuilder.setBgColor(getResources().getColor(R.color.colorAccent));
        optionsPickerBuilder.setTitleBgColor(getResources().getColor(R.color.colorAccent));
        optionsPickerBuilder.setTitleColor(getResources().getColor(R.color.text_666));
        optionsPickerBuilder.setCancelColor(getResources().getColor(R.color.text_666));
        optionsPickerBuilder.setSubmitColor(getResources().getColor(R.color.text_666));
        optionsPickerBuilder.setTextColorCenter(getResources().getColor(R.color.text_666));
        optionsPickerBuilder.setCancelText("取消");
        optionsPickerBuilder.setSubmitText("确定");
        optionsPickerBuilder.setSubCalSize(16);
        optionsPickerBuilder.isRestoreItem(true);
        optionsPickerBuilder.isCenterLabel(false);
        optionsPickerBuilder.setLabels("", "", "");
        optionsPickerBuilder.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                //返回的分别是三个级别的选中位置
                String tx = "options1: " + options1 + "\n" + "options2: " + options2 + "\n" + "options3: " + options3;
                DebugLog.log("--------[选择改变]---" + tx);
            }
        });
        OptionsPickerView optionsPicker = optionsPickerBuilder.build();
        // areas itself is the first level, and the two lists built above are its cities and
        // districts in the same index order.
        optionsPicker.setPicker(areas, cityNames, areaNames);
        optionsPicker.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both steps run on every resume. Labels are rebuilt, selections are re-applied when
        // editing, and the province lists are cleared and refilled before the address picker can
        // use them.
        initLabelViews();
        loadProvinceData();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::goBack);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Stays null when no customer extra is passed; initLabelViews then restores no selections,
        // and the sex group starts on male.
        viewModel.customerDetail = getIntent().getParcelableExtra("customer");
        binding.sexGroup.setOnCheckedChangeListener(this::onSexChecked);
        // The listener is set first so that the initial check also writes sex through
        // onSexChecked. create() has not copied the edited customer yet, so its sex is read here.
        binding.sexGroup.check(viewModel.customerDetail != null && viewModel.customerDetail.getSex() == 1 ? R.id.rb_gender_female : R.id.rb_gender_male);
        // Tags on these three checkboxes feed updateTagSelection, which also toggles the extra
        // info section.
        binding.buyHouseCheck.setOnCheckedChangeListener(this::onBuyHouseToggled);
        binding.commercialCheck.setOnCheckedChangeListener(this::onCommercialToggled);
        binding.financeCheck.setOnCheckedChangeListener(this::onFinanceToggled);
        binding.currentAddressView.setOnClickListener(this::onPickCurrentAddress);
        binding.officeAddressView.setOnClickListener(this::onPickOfficeAddress);
        // Each emission of areas builds and shows a new area picker at once.
        viewModel.areas.observe(this, this::showAreaPicker);
        viewModel.tags.observe(this, new Observer<ArrayList<String>>() {
            @Override
            public void onChanged(ArrayList<String> customerTags) {
                // The labels and their click listener are reset on every tags emission.
                binding.tagLabels.setLabels(customerTags);
                binding.tagLabels.setOnLabelClickListener(this::onTagSelected);
            }

            private void onTagSelected(TextView textView, Object o, int position) {
                DebugLog.log("------------[选择的标签]---" + o.toString());
                // Tapping a tag removes it through the view model by its text.
                viewModel.removeTag(o.toString());
            }
        });
        viewModel.saveSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // A false result still finishes, but without RESULT_OK, so the detail screen shows
                // no toast and does not reload.
                if (success) {
                    setResult(RESULT_OK);
                }
                finish();
            }
        });
    }
}
