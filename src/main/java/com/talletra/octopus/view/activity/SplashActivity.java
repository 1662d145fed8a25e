/*
 * Runs the launch screen: on create it asks SplashActivityViewModel for update info for the
 * installed version name, and the observed result decides the next step. A differing version shows
 * a non-cancelable update dialog whose download reports back through updateHandler. Otherwise, or
 * after skipping, a first launch shows the privacy dialog and later launches go straight to
 * loginViewModel.autoLogin(). Accepting privacy stores the first-launch flag in SpHelper and then
 * also auto-logs in. The observed login result opens MainActivity and finishes this screen, so
 * every path ends there or with the process exiting.
 */
package com.talletra.octopus.view.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.talletra.octopus.R;
import com.talletra.octopus.model.UpdateInfo;
import com.talletra.octopus.model.UserInfo;
import com.talletra.octopus.vm.LoginViewModel;
import com.talletra.octopus.vm.SplashActivityViewModel;

import unnamed.DebugLog;
import unnamed.SpHelper;

public class SplashActivity extends AppCompatActivity {

    /**
     * These three views are assigned only in showUpdateDialog from that dialog's layout, so they
     * stay null until the update dialog has been shown; updateHandler and both download methods
     * rely on that order.
     */
    public ProgressBar progressBar;
    public AppCompatTextView progressText;
    public LinearLayoutCompat downloadLayout;
    /**
     * Read in onCreate from SpHelper with a default of true, so it stays true until acceptPrivacy
     * stores false; handleUpdateInfo and skipUpdate both use it to choose the privacy dialog over
     * auto-login.
     */
    public boolean isFirstLaunch;
    public SplashActivityViewModel splashViewModel;
    public LoginViewModel loginViewModel;
    /**
     * Created during construction on the main thread, so the callback runs on the main looper and
     * may touch views. arg1 selects the message kind: 1 carries an int progress in obj, e.g. obj
     * 42 sets the bar to 42 and the text to 更新进度：42%; 0 shows downloadLayout again and hides the
     * progress views; any other arg1 is ignored. Returning true marks every message as handled.
     */
    public final Handler updateHandler = new Handler(msg -> {
        if(msg.arg1 == 1){
            int progress = (int) msg.obj;
            progressBar.setProgress(progress);
            progressText.setText(String.format("更新进度：%s%%", progress));
        } else if(msg.arg1 == 0){
            downloadLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
        }
        return true;
    });

    private void handleUpdateInfo(UpdateInfo updateInfo){
        // An update is offered only when info arrived and its version string differs from the
        // installed one; a null result or an equal version takes the normal start path, the same
        // branch skipUpdate takes.
        if(updateInfo != null && !getVersionName().equals(updateInfo.getVersion())){
            showUpdateDialog(updateInfo);
        } else {
            if(isFirstLaunch){
                showPrivacyDialog();
            } else {
                loginViewModel.autoLogin();
            }
        }
    }

    private void acceptPrivacy(AlertDialog dialog, View view){
        dialog.dismiss();
        // Stored before auto-login so later launches read isFirst as false and go straight to
        // auto-login.
        SpHelper.putBoolean("octopus", "isFirst", false);
        loginViewModel.autoLogin();
    }

    private void startDownloadHideImage(AppCompatImageView image, View view){
        DebugLog.log("====[开始下载]====");
        // In forced mode the force image is the only trigger, so hiding it keeps a second tap from
        // starting another download; the dialog stays open to show progress.
        image.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.VISIBLE);
        // Passing updateHandler lets the view model's arg1 messages drive the progress bar and
        // text set up above.
        splashViewModel.downloadApk(this, updateHandler);
    }

    private void startDownloadHideLayout(View view){
        DebugLog.log("====[开始下载]====");
        // Same as startDownloadHideImage except that the normal download layout is hidden instead
        // of the force image.
        downloadLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.VISIBLE);
        splashViewModel.downloadApk(this, updateHandler);
    }

    private void skipUpdate(AlertDialog dialog, View view){
        dialog.dismiss();
        if(isFirstLaunch){
            showPrivacyDialog();
        } else {
            loginViewModel.autoLogin();
        }
    }

    /**
     * 启动MainActivity
     */
    public final void navigateToMain(UserInfo userInfo){
        // The login result travels to MainActivity under the key user; finish afterwards takes the
        // splash off the back stack so Back does not return here.
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        intent.putExtra("user", userInfo);
        startActivity(intent);
        // Replaces the default transition with the fade pair; it has to come right after
        // startActivity to apply to this switch.
        overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_alpha_out);
        finish();
    }

    /**
     * 首次启动时弹出隐私政策与用户协议
     */
    public final void showPrivacyDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View content = getLayoutInflater().inflate(R.layout.dialog_privacy_layout, null);
        AppCompatButton accept = content.findViewById(R.id.dialog_privacy_accept_btn);
        AppCompatButton cancel = content.findViewById(R.id.dialog_privacy_cancel_btn);
        AppCompatTextView privacyInfo = content.findViewById(R.id.dialog_privacy_info);

        // The spans are laid over the text of app_privacy_info by fixed character offsets, so
        // editing that string resource means moving the offsets in the setSpan calls below.
        SpannableString spannableString = new SpannableString(getString(R.string.app_privacy_info));
        // 隐私政策
        ClickableSpan privacyClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                DebugLog.log("---[点击隐私政策]--");
                startActivity(new Intent(SplashActivity.this, WebViewActivity.class)
                        .putExtra("webTitle", "隐私政策")
                        .putExtra("url", "http://www.app.example:8082/app/privacy_policy.html")
                );
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the linked words in the app blue with an underline instead of the default
                // link color.
                ds.setColor(getResources().getColor(R.color.blue_linear_start));
                ds.setUnderlineText(true);
            }
        };
        // 用户协议
        ClickableSpan protocolClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                DebugLog.log("---[点击用户协议]--");
                startActivity(new Intent(SplashActivity.this, WebViewActivity.class)
                        .putExtra("webTitle", "用户协议")
                        .putExtra("url", "http://www.app.example:8082/app/protocol.html")
                );
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.blue_linear_start));
                ds.setUnderlineText(true);
            }
        };
        // Span ends are exclusive: characters 35 to 40 open the user agreement and 42 to 47 the
        // privacy policy, leaving character 41 unlinked between them.
        spannableString.setSpan(protocolClick, 35, 41, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyClick, 42, 48, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A transparent highlight stops a tapped link from flashing a selection background;
        // LinkMovementMethod is what routes taps to the ClickableSpan objects at all.
        privacyInfo.setHighlightColor(Color.TRANSPARENT);
        privacyInfo.setText(spannableString);
        privacyInfo.setMovementMethod(LinkMovementMethod.getInstance());

        builder.setView(content);
        // Not cancelable, so Back or an outside tap cannot skip the choice; declining ends the
        // process.
        builder.setCancelable(false);
        AlertDialog privacyDialog = builder.show();
        // Width is 80% of the screen in integer math: 1080 px gives 1080/10 = 108, times 8 = 864,
        // and dividing first drops the remainder, so 1085 px also gives 864. These window settings
        // follow show() because the dialog window is set up by then.
        privacyDialog.getWindow().setLayout(getResources().getDisplayMetrics().widthPixels/10*8, ActionBar.LayoutParams.WRAP_CONTENT);
        privacyDialog.getWindow().setBackgroundDrawable(getDrawable(R.drawable.dialog_background_white));
        cancel.setOnClickListener(v -> {
            privacyDialog.dismiss();
            System.exit(0);
        });

        // Accepting dismisses the dialog, stores the flag and starts auto-login; the loginResult
        // observer then moves on to MainActivity.
        accept.setOnClickListener(v -> acceptPrivacy(privacyDialog, v));
    }

    public final void showUpdateDialog(UpdateInfo updateInfo){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View content = getLayoutInflater().inflate(R.layout.dialog_update_layout, null);
        AppCompatTextView updateVersion = content.findViewById(R.id.dialog_version);
        AppCompatTextView updateContent = content.findViewById(R.id.dialog_content);
        AppCompatButton update = content.findViewById(R.id.dialog_update_btn);
        AppCompatButton skip = content.findViewById(R.id.dialog_skip_btn);
        AppCompatImageView force = content.findViewById(R.id.dialog_force_update);

        // These views belong to this dialog and are kept in fields so updateHandler can reach them
        // while the download runs.
        downloadLayout = content.findViewById(R.id.dialog_download_layout);
        progressText = content.findViewById(R.id.dialog_update_progress_text);
        progressBar = content.findViewById(R.id.dialog_update_progress);

        updateVersion.setText(getString(R.string.startapp_update_version, updateInfo.getVersion()));
        updateContent.setText(updateInfo.getDescreption());

        // getEnable() of 0 means a forced update: the normal download layout is hidden and the
        // force image takes its place as the download trigger.
        if(updateInfo.getEnable() == 0){
            // 强制更新
            downloadLayout.setVisibility(View.GONE);
            force.setVisibility(View.VISIBLE);
        }

        builder.setView(content);
        // Not cancelable, so the user has to start the download or press skip.
        builder.setCancelable(false);
        AlertDialog updateDialog = builder.show();
        updateDialog.getWindow().setLayout(getResources().getDisplayMetrics().widthPixels/10*8, ActionBar.LayoutParams.WRAP_CONTENT);
        updateDialog.getWindow().setBackgroundDrawable(getDrawable(R.drawable.dialog_background_white));

        // Starting a download leaves the dialog open; skip is the only listener here that
        // dismisses it.
        force.setOnClickListener((v) -> startDownloadHideImage(force, v));
        update.setOnClickListener((v)-> startDownloadHideLayout(v));
        skip.setOnClickListener((v) -> skipUpdate(updateDialog, v));
    }

    /**
     * Reads versionName for this app's own package; if the lookup throws NameNotFoundException it
     * logs the trace and returns an empty string instead of null.
     */
    public final String getVersionName() {
        try {
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            DebugLog.log("-----[当前版本号：]---"+packageInfo.versionName);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this activity is not the root of its task it finishes at once, before any update
        // check, login or observer setup starts.
        if(!this.isTaskRoot()){
            finish();
            return;
        }
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // ViewModelProvider scoped to this activity keeps both view models across configuration
        // changes; both are added as lifecycle observers here and removed again in onDestroy.
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        splashViewModel = new ViewModelProvider(this).get(SplashActivityViewModel.class);
        // 注册监听
        getLifecycle().addObserver(loginViewModel);
        getLifecycle().addObserver(splashViewModel);

        splashViewModel.fetchUpdateInfo(getVersionName());
        // Read before the observers are registered; LiveData delivers only once the activity is
        // started, so handleUpdateInfo sees this flag already set.
        isFirstLaunch = SpHelper.getBoolean("octopus", "isFirst", true);

        splashViewModel.updateInfo.observe(this, this::handleUpdateInfo);
        // Every login result opens MainActivity, so auto-login from any branch ends the splash.
        loginViewModel.loginResult.observe(this, this::navigateToMain);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 解除监听
        getLifecycle().removeObserver(loginViewModel);
        getLifecycle().removeObserver(splashViewModel);
    }

}
