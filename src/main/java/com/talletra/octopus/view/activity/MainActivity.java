/*
 * Hosts the app's main screen: a bottom navigation bar wired to a NavController, a UserViewModel
 * seeded with the "user" parcelable from the launching intent, and a broadcast receiver that jumps
 * to the web fragment when an "MYDATA" action arrives. Each destination change is checked, and
 * entering the collect tab with no user in the view model starts LoginActivity with request code
 * 1. onActivityResult handles that code by storing the returned user, or by opening registration
 * when none comes back. The activity also forces day mode whenever the system reports night mode,
 * both at creation and on configuration changes.
 */
package com.talletra.octopus.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talletra.octopus.R;
import com.talletra.octopus.model.UserInfo;
import com.talletra.octopus.vm.UserViewModel;

import unnamed.DebugLog;

/**
 * @Description: 主页面
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The four top-level destinations, passed to NavigationUI.navigateUp so that up navigation
     * treats those screens as roots.
     */
    public AppBarConfiguration appBarConfiguration;
    public UserViewModel userViewModel;
    public NavController navController;
    public NavBroadcastReceiver navReceiver;

    /**
     * Static accessor used by the inner receiver to reach the activity's controller.
     */
    public static NavController getNavController(MainActivity mainActivity) {
        return mainActivity.navController;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features can't be requested after the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Called before the layout is inflated, so any switch to day mode is requested before
        // views are created.
        switchLightDarkMode();
        setContentView(R.layout.activity_main);
        UserInfo userInfo = getIntent().getParcelableExtra("user");
        BottomNavigationView bottomNavigationView = findViewById(R.id.main_bnv);
        // A null tint list makes the bottom bar draw its icons in their own colors instead of a
        // uniform tint.
        bottomNavigationView.setItemIconTintList(null);
        navController = Navigation.findNavController(this, R.id.nav_host_fragment_main);
        //按照顶级目的地配置 id创建一个导航图配置
        appBarConfiguration = new AppBarConfiguration.Builder(R.id.navigation_home, R.id.navigation_collect, R.id.navigation_mine, R.id.navigation_webFragment).build();
        //将导航与导航视图链接起来
        NavigationUI.setupWithNavController(bottomNavigationView, navController);
        // Scoped to this activity, so the same instance survives configuration changes.
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // Both the LiveData and the plain field are filled; the plain field is what
        // onDestinationChanged and onActivityResult test for a logged-in user.
        if (userInfo!=null){
            userViewModel.userInfoLiveData.setValue(userInfo);
            userViewModel.userInfo=userInfo;
        }
        navController.addOnDestinationChangedListener((controller, destination, bundle) ->
                onDestinationChanged(controller, destination, bundle));

        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("MYDATA");
        // Unregistered in onDestroy, so only the live instance of this activity navigates.
        navReceiver = new NavBroadcastReceiver();
        this.registerReceiver(navReceiver,intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(navReceiver);
    }
    public class NavBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter only admits "MYDATA", so this comparison is a second check on the action
            // before navigating.
            if(intent.getAction().equals("MYDATA")){
                getNavController(MainActivity.this).navigate(R.id.navigation_webFragment);
            }


        }}

    /**
     * 处理点击导航事件
     */
    private void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
        DebugLog.log("----------[点击的导航]----"+navDestination.getId());
        // The listener fires after the change, so tapping the collect tab with userInfo null still
        // shows that tab and then opens login over it.
        if (navDestination.getId()==R.id.navigation_collect&& userViewModel.userInfo==null){
            Intent intent=new Intent(this,LoginActivity.class);
            startActivityForResult(intent,1);
        }
    }

    /**
     * 切换日间模式，不跟随系统夜间模式改变而改变
     */
    public final void switchLightDarkMode() {
        //系统处于夜间模式时切换为日间模式
        if (Configuration.UI_MODE_NIGHT_YES == (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)) {
            // The night bits are masked out of uiMode: in night mode, uiMode & UI_MODE_NIGHT_MASK
            // equals UI_MODE_NIGHT_YES and the app switches to day mode.
            DebugLog.log("=======关闭夜间模式====");
            //日间模式
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // navigateUp returns false when there is nothing to go up to, and the call then falls back
        // to the default handling.
        return NavigationUI.navigateUp(Navigation.findNavController(this,R.id.nav_host_fragment_main), appBarConfiguration)||super.onSupportNavigateUp();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Navigates when the menu item id matches a destination id in the graph, otherwise leaves
        // the item to the default handler.
        return NavigationUI.onNavDestinationSelected(item, Navigation.findNavController(this,R.id.nav_host_fragment_main))||super.onOptionsItemSelected(item);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Same night check as switchLightDarkMode, applied to the new configuration so a later
        // system switch to night mode is undone.
        if (Configuration.UI_MODE_NIGHT_YES == (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK)) {
            DebugLog.log("=======关闭夜间模式====");
            //日间模式
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 1 is the login started from onDestinationChanged; cancelled logins are
        // ignored.
        if (resultCode==RESULT_OK && requestCode==1){
            UserInfo userInfo = data.getParcelableExtra("user");
            if (userInfo!=null){
                userViewModel.userInfoLiveData.setValue(userInfo);
                userViewModel.userInfo=userInfo;
            }else {
                // A successful login result without a user is taken as a request to register.
                startActivity(new Intent(this, RegActivity.class));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
