/*
 * Hosts the registration flow: a navigation host fragment supplies the steps, while this activity
 * owns the toolbar, a progress HUD and a three-level area picker. Observers set up in onCreate
 * react to LiveData from RegActivityViewModel by navigating (registerBundle to nextAction,
 * registerSuccess to registerSuccessAction), by updating the HUD, or by finishing. When the view
 * model emits an area tree, it is copied into areas and flattened by fillPickerLists into the
 * parallel name lists cityNames and districtNames, and then the picker opens. The picker writes
 * the chosen area id and the joined area name back to the view model.
 */
package com.talletra.octopus.view.activity;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.gyf.immersionbar.ImmersionBar;
import com.talletra.octopus.R;
import com.talletra.octopus.model.Area;
import com.talletra.octopus.vm.RegActivityViewModel;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.DebugLog;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * 注册
 */
public class RegActivity extends AppCompatActivity {

    /**
     * Also registered as a lifecycle observer in onCreate and unregistered in onDestroy, so it
     * receives this activity's lifecycle callbacks while it exists.
     */
    public RegActivityViewModel viewModel;
    public KProgressHUD hud;
    /**
     * Icon views created once in onCreate; showMessage and showError swap one of them in as the
     * HUD's custom view.
     */
    public AppCompatImageView failureView;
    public AppCompatImageView successView;
    /**
     * Top-level areas shown on the first wheel; onOptionsSelect reads them back by index, so they
     * must stay in the same order as the name lists built from them.
     */
    public ArrayList<Area> areas=new ArrayList<>();
    //二级联动城市选项
    public  ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    //三级联动区县选项
    public  ArrayList<ArrayList<ArrayList<String>>> districtNames = new ArrayList<>();
    /**
     * Keeps only the night bits of uiMode; when the system reports night mode, the app-wide
     * AppCompat default is forced back to MODE_NIGHT_NO, so the day theme stays in force.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //关闭夜间模式
        int uiMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (Configuration.UI_MODE_NIGHT_YES == uiMode) {
            DebugLog.log("=======关闭夜间模式====");
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    private void onBackClick(View v) {
        finish();
    }


    /**
     * Takes Void so it can be passed as a method reference to the Observer<Void> on loadingState;
     * every emission first sets the SPIN_INDETERMINATE style and then makes the remaining HUD
     * calls with fixed arguments.
     */
    private void showLoading(Void empty) {
        hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.setCancellable(true);
        hud.setAnimationSpeed(2);
        hud.setDimAmount(0.5f);
        hud.show();

    }

    /**
     * Observer for viewModel.successMessage: an empty string only calls hud.dismiss(), while a non-empty
     * one puts successView and the text into the HUD and then schedules dismissLoadingDelayed.
     */
    private void showMessage(String message) {
        if (message.isEmpty()) {
            hud.dismiss();
        } else {
            hud.setCustomView(successView);
            hud.setLabel(message);
            hud.show();
            dismissLoadingDelayed();
        }
    }

    /**
     * Observer for viewModel.errorMessage; unlike showMessage it has no empty-string branch, so
     * every emission puts failureView and the text into the HUD before the delayed dismissal.
     */
    private void showError(String message) {
        hud.setCustomView(failureView);
        hud.setLabel(message);
        hud.show();
        dismissLoadingDelayed();

    }

    /**
     * Posts a one-shot runnable that calls hud.dismiss() 1000 ms later, but only when hud.isShowing() returns
     * true. The Handler binds to the calling thread's looper, which is the main thread for the
     * LiveData observers that lead here.
     */
    public final void dismissLoadingDelayed() {
        if (hud.isShowing()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    hud.dismiss();
                }
            }, 1000);
        }
    }

    /**
     * Builds a new picker on every call, starting at indices (0, 0, 0), and gives it areas plus
     * the two name lists that fillPickerLists keeps aligned with it by index.
     */
    public final void showAreaPicker() {
        //选项选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(RegActivity.this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(
                            int options1,
                            int options2,
                            int options3,
                            View v) {
                        //返回的分别是三个级别的选中位置

                        //获取区级别的id
                        int areaId = areas.get(options1).getAreaId();
                        String areaTxt = areas.get(options1).getAreaName();

                        // Walks down only as far as children exist: the deepest level reached
                        // supplies areaId, and each level's name is appended to areaTxt. For
                        // example, selection (2, 1, 0), where areas[2] has children but its child
                        // 1 has none, yields child 1's id and the text areas[2] name followed by
                        // child 1 name; options3 is then ignored, matching the blank third-wheel
                        // entry.
                        if (areas.get(options1).getChildren() != null && areas.get(options1).getChildren().size() != 0) {
                            areaId = areas.get(options1).getChildren().get(options2).getAreaId();
                            areaTxt += areas.get(options1).getChildren().get(options2).getAreaName();
                            if (areas.get(options1).getChildren().get(options2).getChildren() != null && areas.get(options1).getChildren().get(options2).getChildren().size() != 0) {
                                areaId = areas.get(options1).getChildren().get(options2).getChildren().get(options3).getAreaId();
                                areaTxt += areas.get(options1).getChildren().get(options2).getChildren().get(options3).getAreaName();
                            }
                        }
                        // The view model changes only when a choice is confirmed; moving the
                        // wheels alone reaches the change listener below, which only logs.
                        viewModel.areaId = areaId;
                        viewModel.areaText.set(areaTxt);

                    }

                })

                .setTitleText("区域选择")
                .setContentTextSize(18)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 0, 0)
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.colorPrimary))//取消按钮文字颜色
                .setTextColorOut(getResources().getColor(R.color.black))//滚轮文字颜色
                .setTextColorCenter(getResources().getColor(R.color.black))//选中的item颜色
                .setDividerColor(getResources().getColor(R.color.black))//分割线的颜色
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubCalSize(16)
                .isCenterLabel(true)
                .isRestoreItem(false)
                .setLabels("", "", "")
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    // Logs the three wheel positions and nothing else; the selection is read only
                    // in onOptionsSelect.
                    @Override
                    public void onOptionsSelectChanged(int option1, int option2, int option3) {
                        //返回的分别是三个级别的选中位置

                        String tx = "options1: " + option1 + "\n" +
                                "options2: " + option2 + "\n" +
                                "options3: " + option3;

                        DebugLog.log("--------[选择改变]---" + tx);
                    }
                })

                .build();
        //三级联动效果

        pvOptions.setPicker(areas, cityNames, districtNames);
        pvOptions.show();//弹出选择器


    }

    /**
     * Flattens areas into the picker's parallel lists: cityNames[i] holds the names of the
     * children of areas[i], and districtNames[i][j] holds the names of the children of child j.
     */
    public final void fillPickerLists() {

        cityNames.clear();
        districtNames.clear();
        for (int i = 0; i < areas.size(); i++) {

            ArrayList<String> secondOptions = new ArrayList<>();
            ArrayList<ArrayList<String>> thirdOptions = new ArrayList<>();

            for (int j = 0; areas.get(i).getChildren() != null && j < areas.get(i).getChildren().size(); j++) {
                secondOptions.add(areas.get(i).getChildren().get(j).getAreaName());
                ArrayList<String> areaGrandson = new ArrayList<>();
                // A city with no districts still gets a one-item list holding an empty string, so
                // districtNames[i] has exactly one entry per city and the third wheel always has
                // an item at index 0.
                if (areas.get(i).getChildren().get(j).getChildren() != null && areas.get(i).getChildren().get(j).getChildren().size() != 0) {

                    for (int k = 0; k < areas.get(i).getChildren().get(j).getChildren().size(); k++) {
                        areaGrandson.add(areas.get(i).getChildren().get(j).getChildren().get(k).getAreaName());
                    }
                } else {
                    areaGrandson.add("");
                }
                thirdOptions.add(areaGrandson);
            }
            cityNames.add(secondOptions);
            districtNames.add(thirdOptions);
        }

        // Opens the picker as soon as the lists are built, so every emission of viewModel.areas
        // brings it up.
        showAreaPicker();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏文字颜色为黑色
        ImmersionBar.with(this).statusBarColor(R.color.colorPrimary).autoStatusBarDarkModeEnable(true, 0.2f).fitsSystemWindows(true).init();

        setContentView(R.layout.activity_reg);
        // The nav host fragment lives in activity_reg, so setContentView must run before this
        // lookup; the same controller is captured by the registerBundle and registerSuccess
        // observers below.
        NavController navController = Navigation.findNavController(this, R.id.fragment_nav_host_fragment);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(2131623948);

        toolbar.setNavigationOnClickListener(v -> {
            onBackClick(v);
        });
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Links the action bar to navController so that it follows the current destination of the
        // nav graph.
        NavigationUI.setupActionBarWithNavController(this, navController);


        viewModel = new ViewModelProvider(this).get(RegActivityViewModel.class);
        // Paired with removeObserver in onDestroy.
        getLifecycle().addObserver(viewModel);

        viewModel.resetEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                finish();//退出整个注册组件
            }
        });
        //指示器
        hud = KProgressHUD.create(this);

        failureView = new AppCompatImageView(this);
        failureView.setBackgroundResource(R.drawable.ic_failure_48px);

        successView = new AppCompatImageView(this);
        successView.setBackgroundResource(R.drawable.ic_success_48px);
        //设置通知
        viewModel.loadingState.observe(this, this::showLoading);

        // Each handler below is a method reference, so the LiveData's value type must match the
        // handler's parameter, which is String for these two.
        viewModel.successMessage.observe(this, this::showMessage);

        viewModel.errorMessage.observe(this, this::showError);

        // The bundle from the view model is passed unchanged as the arguments of nextAction; its
        // mobile entry is only logged. A recreated screen gets the last bundle again, so it moves
        // on only from the step that has nextAction.
        viewModel.registerBundle.observe(this, bundle -> {
            DebugLog.log(String.format(Locale.getDefault(), "-----[手机号]----%s", bundle.getString("mobile")));

            if (navController.getCurrentDestination().getAction(R.id.nextAction) != null) {
                navController.navigate(R.id.nextAction, bundle);
            }
        });
        viewModel.registerSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only true navigates, and only from the step that has the action (a recreated
                // screen gets the last value again); a false value is ignored.
                if (aBoolean && navController.getCurrentDestination().getAction(R.id.registerSuccessAction) != null) {
                    navController.navigate(R.id.registerSuccessAction);
                }
            }
        });
        viewModel.areas.observe(this, new Observer<ArrayList<Area>>() {
            @Override
            public void onChanged(ArrayList<Area> areaList) {
                // Clearing before addAll makes areas mirror the latest list instead of growing, so
                // the indices used in onOptionsSelect refer to the list just received.
                areas.clear();
                areas.addAll(areaList);
                fillPickerLists();

            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(viewModel);

    }
}
