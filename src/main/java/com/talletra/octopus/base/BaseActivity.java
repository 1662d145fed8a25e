/*
 * Generic base for screens that pair a data-bound layout with a BaseViewModel. onCreate builds the
 * HUD images, sets the layout and a white immersive status bar, and gets the view model from the
 * VM type argument of the subclass's generic superclass. It then subscribes the HUD to the model's
 * loading, success and error LiveData, binds the model into the layout and registers it on this
 * activity's lifecycle, and only then calls initData. Subclasses supply only getLayoutId and
 * initData. The model is unregistered in onDestroy, every lifecycle callback is logged with the
 * task id, and dark mode is reverted on configuration changes.
 */
package com.talletra.octopus.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.talletra.octopus.BR;
import com.talletra.octopus.R;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.lang.reflect.ParameterizedType;

import unnamed.DebugLog;

/**
 *
 * @属性 VM 这个Activity对应的ViewModel
 * @属性 VDB 对应的DataBinding
 *
 *
 */
public abstract class BaseActivity<VM extends BaseViewModel, VDB extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Filled by observeViewModel unless a subclass assigns it before onCreate, in which case the
     * ViewModelProvider lookup is skipped.
     */
    public VM viewModel;
    /**
     * Null until initBinding runs inside onCreate, so initData is the first subclass hook where it
     * can be used.
     */
    public VDB binding;
    public KProgressHUD progressHud;
    /**
     * hudSuccessImage (knob drawable) goes with success messages and hudErrorImage (error drawable) with
     * error messages; both are built once and reused.
     */
    public AppCompatImageView hudSuccessImage,hudErrorImage;

    //初始化布局
    public abstract int getLayoutId();
    //初始化数据
    public abstract void initData(Bundle savedInstanceState);

    @Override
    public void onConfigurationChanged(final @NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Same night-mode reversal as the application class, for configuration changes delivered
        // to this activity.
        if (Configuration.UI_MODE_NIGHT_YES == (newConfig.uiMode & Configuration
                .UI_MODE_NIGHT_MASK)) {
            DebugLog.log("=======关闭夜间模式====");
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }


    @Override
    public void onCreate(final @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLog.log("-----[当前栈ID]----=== " + this.getTaskId());
        DebugLog.log("-------[Activity]-----" + this.getTaskId() + "--[oncreate]---");
        //初始化hud
        initViews();
//        设置内容布局
        setContentView(getLayoutId());
//        初始化沉浸式
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .autoStatusBarDarkModeEnable(true,0.2f)
                .fitsSystemWindows(true)
                .init();
        // The order matters: the view model must exist before initBinding binds it and adds it as
        // an observer, and both must be done before initData so subclasses can rely on viewModel
        // and binding.
        observeViewModel();
        initBinding();
        initData(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        DebugLog.log("-------[Activity]-----" + this.getTaskId() + "--[onDestroy]---");
        super.onDestroy();
        // Balances addObserver in initBinding, so this activity's lifecycle no longer calls into
        // the view model.
        getLifecycle().removeObserver(viewModel);
    }

    @Override
    public void onNewIntent(Intent intent) {
        DebugLog.log("-----[Activity]-----onNewIntent");
        super.onNewIntent(intent);
    }


    @Override
    public void onPause() {
        DebugLog.log("-------[Activity]-----" + this.getTaskId() + "--[onPause]---");
        super.onPause();
    }

    @Override
    public void onRestart() {
        DebugLog.log("-------[Activity]-----" + this.getTaskId() + "--[onRestart]---");
        super.onRestart();
    }

    @Override
    public void onResume() {
        DebugLog.log("-------[Activity]-----" + this.getTaskId() + "--[onResume]---");
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        DebugLog.log("-----[Activity]-----onSaveInstanceState");
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void onStart() {
        DebugLog.log("-------[Activity]-----" + this.getTaskId() + "--[onStart]---");
        super.onStart();
    }

    @Override
    public void onStop() {
        DebugLog.log("-------[Activity]-----" + this.getTaskId() + "--[onStop]---");
        super.onStop();
    }


    /**
     * 利用泛型反射获取该Activity的VM类型
     *
     * @return 这个Activity对应的ViewModel的Class对象
     */
    @SuppressWarnings("ConstantConditions")
    public final Class<VM> getViewModelClass() {
        // Works only when the concrete activity directly extends BaseActivity with concrete type
        // arguments. For example, class MainActivity extends BaseActivity<MainViewModel,
        // ActivityMainBinding> yields MainViewModel at index 0; with an intermediate non-generic
        // superclass the cast to ParameterizedType throws.
        ParameterizedType pt = (ParameterizedType) getClass().getGenericSuperclass();
        return (Class<VM>) pt.getActualTypeArguments()[0];
    }


    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor view yet, and then there is no
        // window token to hide the keyboard from.
        View view = getWindow().peekDecorView();
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 初始化DataBinding
     */
    public final void initBinding() {
        // DataBindingUtil.setContentView makes the layout the content view and returns the binding
        // that connects it to viewModel.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setVariable(BR.viewModel, viewModel);
        // Evaluates the bound expressions now instead of on the next frame, so the views already
        // show viewModel values when initData runs.
        binding.executePendingBindings();//绑定xml中的viewmodel
        // Makes the view model's @OnLifecycleEvent methods follow this activity's lifecycle.
        getLifecycle().addObserver(viewModel);
    }
    public final void initViews() {
        //hud相关初始化
        progressHud = KProgressHUD.create(this);
        hudSuccessImage = new AppCompatImageView(this);
        hudSuccessImage.setBackgroundResource(R.drawable.knob);
        hudErrorImage = new AppCompatImageView(this);
        hudErrorImage.setBackgroundResource(R.drawable.error);
    }
    /**
     * 初始化ViewModel
     * 获取ViewModel
     * 监听ViewModel的Live实例
     */
    public final void observeViewModel() {
        // Uses the view model that getViewModelClass identifies unless a subclass has already set
        // one.
        if (viewModel == null) {
            // A provider scoped to this activity returns the same instance after a configuration
            // change, so state held in the view model survives recreation.
            viewModel = new ViewModelProvider(this).get(getViewModelClass());
        }

        // 在这里绑定全局的LiveData，比如loading 类
        viewModel.loadingState.observe(this, unused -> showSpinner(unused));
        // Like the loading observer above, these observers are bound to this activity's lifecycle
        // and are removed when it is destroyed.
        viewModel.successMessage.observe(this, this::showHudMessage);
        viewModel.errorMessage.observe(this, t -> showHudErrorMessage(t));

    }



    /**
     * 显示加载提示
     */
    private void showSpinner(Void t) {
        // Runs for every loadingState update; the LiveData carries Void, so only the fact that a
        // value was set triggers it.
        progressHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressHud.setCancellable(true);
        progressHud.setAnimationSpeed(2);
        progressHud.setDimAmount(0.5f);
        progressHud.show();
    }

    /**
     * 显示成功提示，消息为空时关闭提示框
     */
    private void showHudMessage(String s) {
        // An empty success message is the signal to close the HUD without showing anything.
        if (s.isEmpty()){
            progressHud.dismiss();
        } else {
            progressHud.setCustomView(hudSuccessImage);
            progressHud.setLabel(s);
            progressHud.show();
            // Non-empty messages close on their own after a delay instead of waiting for the next
            // message.
            dismissHudDelayed();
        }
    }

    /**
     *  显示错误信息
     */
    private void showHudErrorMessage(String s) {
        progressHud.setCustomView(hudErrorImage);
        progressHud.setLabel(s);
        progressHud.show();
        dismissHudDelayed();
    }

    /**
     * 显示框 1S后消失
     */
    public final void dismissHudDelayed() {
        // The close is scheduled only while the HUD is showing. The no-argument Handler binds to the
        // calling thread's Looper, so this must run on a thread that has one, as LiveData
        // observers on the main thread do. The delay of 1000 ms is the one second in the comment
        // above.
        if (progressHud.isShowing()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressHud.dismiss();
                }
            }, 1000);
        }
    }
}
