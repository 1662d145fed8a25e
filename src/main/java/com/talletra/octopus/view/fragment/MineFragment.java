/*
 * Shows the user's profile page, with avatar, department, phone, nickname and counts, or a guest
 * state when there is no user, and sends its taps to other screens. The user arrives through the
 * activity-scoped UserViewModel's LiveData and is drawn by bindUserInfo, while the plain userInfo
 * field on that view model is what the click handlers test for login. Changing the avatar runs
 * dialog, permission check, camera or gallery activity, onActivityResult, Tiny compression, then
 * mineViewModel.uploadAvatar. The uploaded path comes back through avatarUrl into loadAvatar.
 * Request codes tie the steps together: 2 for the camera, 8 for the gallery, 7 for settings.
 * Loading, success and error states of mineViewModel appear in one KProgressHUD.
 */
package com.talletra.octopus.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.talletra.octopus.BR;
import com.talletra.octopus.R;
import com.talletra.octopus.databinding.FragmentMineBinding;
import com.talletra.octopus.model.UserInfo;
import com.talletra.octopus.view.activity.BrokerageListActivity;
import com.talletra.octopus.view.activity.CustomerServiceActivity;
import com.talletra.octopus.view.activity.LoginActivity;
import com.talletra.octopus.view.activity.MineSettingActivity;
import com.talletra.octopus.view.activity.MyBankCardActivity;
import com.talletra.octopus.view.activity.WebViewActivity;
import com.talletra.octopus.vm.MineFragmentViewModel;
import com.talletra.octopus.vm.UserViewModel;
import com.pedaily.yc.ycdialoglib.fragment.CustomDialogFragment;
import com.zxy.tiny.Tiny;

import java.io.File;
import java.io.IOException;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.zxy.tiny.core.FileCompressEngine;
import unnamed.DebugLog;
import unnamed.FilterOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.PermissionCallback;
import unnamed.PermissionUtil;
import unnamed.ToastUtil;

public class MineFragment extends SimpleImmersionFragment {

    public FragmentMineBinding binding;
    /**
     * Taken from the activity's store, so other screens of the host activity see the same
     * instance; a null userInfo field means no one is logged in, and each gated action checks
     * that.
     */
    public UserViewModel userViewModel;
    /**
     * Scoped to this fragment and set as the layout's binding variable; holds the nickname and
     * count fields set here, loads stats, uploads the avatar and publishes loading, success and
     * error messages.
     */
    public MineFragmentViewModel mineViewModel;
    /**
     * One HUD per created view, reused for the spinner and for the short success and error
     * notices.
     */
    public KProgressHUD progressHud;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only RESULT_OK results are handled, so a cancelled camera or picker leaves the avatar as
        // it was; the request code picks the branch.
        if (resultCode == Activity.RESULT_OK){
            // Request code 7 comes from openSettings. The settings screen sends back the edited
            // user as the "user" extra. The plain field is set first: the click handlers read it,
            // and bindUserInfo, which setting the LiveData re-runs, writes the avatar into it.
            if (requestCode == 7){
                UserInfo userInfo = data.getParcelableExtra("user");
                userViewModel.userInfo = userInfo;
                userViewModel.userInfoLiveData.setValue(userInfo);
            }
            // Request code 2 comes from startCameraCapture. The camera wrote the photo into the
            // file getPictureFile created, so the same path is rebuilt here instead of being read
            // from the result intent.
            if (resultCode != Activity.RESULT_CANCELED && requestCode == 2) {
                String sdStatus = Environment.getExternalStorageState();
                // Without mounted external storage the photo file can't be read, so the result is
                // dropped with no message.
                if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
                    return;
                }
                String photoPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + getActivity().getString(R.string.app_name) + "/UserIcon.png"; // 拍照图片的存储路径
                DebugLog.log("");
                // Tiny compresses the photo file into a new output file with default options and
                // reports success and the output path to the callback.
                FileCompressEngine compressTask = Tiny.getInstance().source(photoPath).asFile();
                compressTask.withOptions(new Tiny.FileCompressOptions());
                compressTask.compress((isSuccess, bitmap, outfile, t) -> {
                    onAvatarCompressed(isSuccess, bitmap, outfile, t);
                });
            }
            // Request code 8 comes from openGallery: the picked image is a content Uri in data and
            // is compressed straight from it. A throw while setting up the compression shows the
            // same failure text as a failed compress.
            if (requestCode == 8 && data != null) {
                try {
                    Uri picPath = data.getData();
                    FileCompressEngine compressTask = Tiny.getInstance().source(picPath).asFile();
                    compressTask.withOptions(new Tiny.FileCompressOptions());
                    compressTask.compress((isSuccess, bitmap, outfile, t) -> {
                        onPhotoCompressed(isSuccess, bitmap, outfile, t);
                    });
                } catch (Exception e) {
                    mineViewModel.errorMessage.setValue("上传失败");
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uploads the path compression produced; a failed compress has no file and shows the failure.
     */
    private void onAvatarCompressed(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
        if (!isSuccess) {
            mineViewModel.errorMessage.setValue("上传失败");
            return;
        }
        // 上传压缩后的头像
        mineViewModel.uploadAvatar(outfile);
    }

    /**
     * Gallery twin of onAvatarCompressed: the compressed album image also goes to uploadAvatar, so
     * both sources end in one upload and one avatarUrl update.
     */
    private void onPhotoCompressed(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
        if (!isSuccess) {
            mineViewModel.errorMessage.setValue("上传失败");
            return;
        }
        // 上传压缩后的相册图片
        mineViewModel.uploadAvatar(outfile);
    }

    /**
     * An empty message only closes the HUD; any other text shows with its icon for one second.
     */
    private void showHudMessage(String message, int icon) {
        if (message.isEmpty()) {
            progressHud.dismiss();
            return;
        }
        // A new image view per message carries the icon as its background and becomes the HUD's
        // custom view.
        AppCompatImageView iconView = new AppCompatImageView(getContext());
        iconView.setBackgroundResource(icon);
        progressHud.setCustomView(iconView).setLabel(message).show();
        // The main-looper handler runs the dismissal on the UI thread one second later; each
        // message posts its own dismissal, so an earlier timer can close a newer message.
        new Handler(Looper.getMainLooper()).postDelayed(progressHud::dismiss, 1000);
    }

    /**
     * Draws the user into the view, or the guest state when the user is null; runs on each
     * userInfoLiveData emission.
     */
    private void bindUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            // A missing or empty avatar path shows the default image; otherwise loadAvatar fetches
            // it and also writes the path back on userViewModel.userInfo.
            if (userInfo.getAvatar() != null && !userInfo.getAvatar().isEmpty()) {
                String avatarUrl = userInfo.getAvatar();
                loadAvatar(avatarUrl);
            } else {
                binding.avatarImage.setImageResource(R.mipmap.ic_login);
            }
            binding.deptText.setText(FilterOptions.getDeptName(userInfo.getDeptId()));
            binding.phoneText.setText(userInfo.getPhonenumber());
            mineViewModel.nickname.set(userInfo.getNickName());
            // Stats are requested for the user id on every emission, so a changed user reloads its
            // counts.
            mineViewModel.loadStats(userInfo.getUserId());
        } else {
            // Guest state: counts reset to "0" and the nickname to the guest label, so nothing
            // from a previous user stays on screen.
            binding.avatarImage.setImageResource(R.mipmap.ic_registration);
            binding.deptText.setText("");
            binding.phoneText.setText("");
            mineViewModel.visitedCount.set("0");
            mineViewModel.orderCount.set("0");
            mineViewModel.nickname.set("游客");
        }
    }

    /**
     * Takes the server-relative avatar path, stores it on the shared user so later reads and the
     * settings screen see it, then loads it after the server base prefix. Called from bindUserInfo
     * and from the avatarUrl observer after an upload; both need userViewModel.userInfo to be
     * non-null.
     */
    public final void loadAvatar(String imageUrl) {
        userViewModel.userInfo.setAvatar(imageUrl);
        // Circle-cropped; a placeholder shows while loading and another image on error. The memory
        // cache is skipped so a new image under the same path is not taken from memory, while the
        // disk cache keeps both source and transformed data.
        Glide.with(binding.avatarImage)
                .load("http://www.portal.example:15081/prod-api/"+imageUrl)
                .placeholder(R.mipmap.ic_login)
                .error(R.mipmap.ic_registration)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.avatarImage);
    }


    /**
     * Shown when a gated action runs with no user; cancel or a tap outside closes it, and the OK
     * button closes it and opens login.
     */
    public final void showLoginDialog() {
        CustomDialogFragment customDialogFragment = CustomDialogFragment.create(getActivity().getSupportFragmentManager());
        customDialogFragment.setTitle("登录提示");
        customDialogFragment.setContent("您还没有登录,请登录?");
        customDialogFragment.setCancelContent("取消");
        customDialogFragment.setOkContent("登录");
        customDialogFragment.setDimAmount(0.2f);
        customDialogFragment.setCancelOutside(true);
        customDialogFragment.setCancelListener(v -> CustomDialogFragment.dismissDialogFragment());
        customDialogFragment.setOkListener(v -> openLogin(v));
        customDialogFragment.show();
    }

    /**
     * The OK button takes a photo and the third button picks from the album; both close the dialog
     * and then run their permission check.
     */
    public final void showAvatarDialog() {
        CustomDialogFragment customDialogFragment = CustomDialogFragment.create(getActivity().getSupportFragmentManager());
        customDialogFragment.setTitle("修改头像");
        customDialogFragment.setContent("请选择上传方式");
        customDialogFragment.setCancelContent("取消");
        customDialogFragment.setOkContent("拍照");
        customDialogFragment.setOtherContent("相册");
        customDialogFragment.setDimAmount(0.2f);
        customDialogFragment.setCancelOutside(true);
        customDialogFragment.setCancelListener(v -> CustomDialogFragment.dismissDialogFragment());
        customDialogFragment.setOkListener(v -> takePhoto(v));
        customDialogFragment.setOtherListener(v -> pickFromAlbum(v));
        customDialogFragment.show();
    }

    /**
     * Reached only after a permanent denial; its OK button hands the same permission list to
     * PermissionUtil.openSettings.
     */
    public final void showPermissionDialog(String title, final String[] permission) {
        CustomDialogFragment customDialogFragment = CustomDialogFragment.create(getActivity().getSupportFragmentManager());
        customDialogFragment.setTitle(title);
        customDialogFragment.setContent("没有权限，将导致功能无法正常使用。打开应用设置以修改应用权限?");
        customDialogFragment.setCancelContent("取消");
        customDialogFragment.setOkContent("设置");
        customDialogFragment.setDimAmount(0.2f);
        customDialogFragment.setCancelOutside(true);
        customDialogFragment.setCancelListener(v -> CustomDialogFragment.dismissDialogFragment());
        customDialogFragment.setOkListener(v -> openAppSettings(permission,v));
        customDialogFragment.show();
    }

    private void takePhoto(View view) {
        CustomDialogFragment.dismissDialogFragment();
        checkCameraPermission();
    }

    private void pickFromAlbum(View view) {
        CustomDialogFragment.dismissDialogFragment();
        checkStoragePermission();
    }

    private void openUserAgreement(View view) {
        startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("webTitle", "用户协议").putExtra("url", "http://www.portal.example:8082/app/protocol.html"));
    }

    private void openPrivacyPolicy(View view) {
        startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("webTitle", "隐私政策").putExtra("url", "http://www.portal.example:8082/app/privacy_policy.html"));
    }

    private void openBankCard(View view) {
        // A null userInfo means guest; the bank card page needs a user, so the login prompt shows
        // instead.
        if (userViewModel.userInfo != null) {
            startActivity(new Intent(getActivity(), MyBankCardActivity.class));
        } else {
            showLoginDialog();
        }
    }

    private void openCustomerService(View view) {
        startActivity(new Intent(getActivity(), CustomerServiceActivity.class));
    }

    private void openLogin(View view) {
        CustomDialogFragment.dismissDialogFragment();
        // Started through the activity with request code 1, so the login result goes to the host
        // activity's onActivityResult, not this fragment's.
        getActivity().startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1);
    }

    private void openSettings(View view) {
        // Sends the current user, null for a guest, as the "user" extra; the edited user returns
        // under request code 7.
        startActivityForResult(new Intent(getActivity(), MineSettingActivity.class).putExtra("user", userViewModel.userInfo), 7);
    }

    private void openAppSettings(String[] permission,View v) {
        CustomDialogFragment.dismissDialogFragment();
        PermissionUtil.openSettings(getContext(),permission);
    }

    private void onAvatarClick(View v) {
        if (userViewModel.userInfo != null) {
            showAvatarDialog();
        } else {
            showLoginDialog();
        }
    }

    private void openBrokerage(View view) {
        if (userViewModel.userInfo != null) {
            startActivity(new Intent(getActivity(), BrokerageListActivity.class));
        } else {
            showLoginDialog();
        }
    }

    /**
     * Requests both camera and storage write access, matching the photo file written under the
     * public Pictures folder.
     */
    public final void checkCameraPermission() {
        // Below API 23 permissions are granted at install time, so capture starts directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                startCameraCapture();
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.show("拍照失败");
            }
            return;
        }

        PermissionUtil permissionUtil = PermissionUtil.with(this);
        permissionUtil.permission(Manifest.permission.CAMERA);
        permissionUtil.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionUtil.request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> permissionsRequest, boolean allGranted) {
                // Only a full grant starts the camera; a partial grant just shows a toast.
                if (allGranted) {
                    DebugLog.log("获取相机权限成功");
                    try {
                        startCamera(MineFragment.this);
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtil.show("拍照失败");
                    }
                } else {
                    ToastUtil.show("获取部分权限成功，但部分权限未正常授予");
                }
            }

            @Override
            public void onDenied(List<String> permissionsDenied, boolean doNotAskAgain) {
                // After a permanent denial the system shows no more prompts, so the dialog offers
                // the app settings; otherwise only a toast appears and the next tap asks again.
                if(doNotAskAgain) {
                    DebugLog.log("被永久拒绝授权，请手动授予相机权限");
                    // 引导用户到设置中手动开启权限
                    showPermissionRationale(MineFragment.this, "必需相机、文件访问权限",new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE});
                } else {
                    ToastUtil.show("获取相机权限失败");
                }
            }
        });
    }

    public final void checkStoragePermission() {
        // Same install-time rule as the camera path; only read access is needed to pick an
        // existing image.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            openGallery();
            return;
        }

        PermissionUtil permissionUtil = PermissionUtil.with(this);
        permissionUtil.permission(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionUtil.request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> permissionsRequest, boolean allGranted) {
                if (allGranted) {
                    DebugLog.log("获取文件权限成功");
                    pickImageFromGallery(MineFragment.this);
                } else {
                    ToastUtil.show("获取部分权限成功，但部分权限未正常授予");
                }
            }

            @Override
            public void onDenied(List<String> permissionsDenied, boolean doNotAskAgain) {
                if(doNotAskAgain) {
                    DebugLog.log("被永久拒绝授权，请手动授予文件访问权限");
                    // 引导用户到设置中手动开启权限
                    showPermissionRationale(MineFragment.this, "必需文件访问权限",new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
                } else {
                    ToastUtil.show("获取文件访问权限失败");
                }
            }
        });
    }

    /**
     * The camera app writes the full image to the given URI instead of returning it;
     * onActivityResult under request code 2 then reads that same file.
     */
    public final void startCameraCapture() throws IOException {
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = getPictureFile("UserIcon.png");

        Uri uri;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            uri = Uri.fromFile(file);
        } else {
            uri = FileProvider.getUriForFile(getContext(), "com.talletra.octopus.file_provider", file);
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, 2);
    }

    /**
     * Static forwarders, called from the permission callbacks with MineFragment.this.
     */
    public static void startCamera(MineFragment fragment) throws IOException {
        fragment.startCameraCapture();
    }

    public static void showPermissionRationale(MineFragment fragment, String title, final String[] permissions) {
        fragment.showPermissionDialog(title, permissions);
    }

    public static void pickImageFromGallery(MineFragment fragment) {
        fragment.openGallery();
    }

    @Override
    public void initImmersionBar() {
        // The status bar takes the action color, and the library switches to dark status icons on
        // its own when that color is light.
        ImmersionBar.with(this)
                .statusBarColor(R.color.actionColor)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().getLifecycle().removeObserver(userViewModel);
        getActivity().getLifecycle().removeObserver(mineViewModel);
    }

    public final void openGallery() {
        // ACTION_PICK over external images returns the chosen image's content Uri in the result's
        // data, handled under request code 8.
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(photoPickerIntent, 8);
    }

    /**
     * Builds the app-named folder under public Pictures plus fileName, creating the folder and an
     * empty file if missing, and returns the file whether new or existing. With "UserIcon.png"
     * this is exactly the path onActivityResult compresses for request code 2. An IOException from
     * createNewFile goes to the caller, which shows a toast.
     */
    public final File getPictureFile(String fileName) throws IOException {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + getActivity().getString(R.string.app_name);
        File mediaStorageDir = new File(path);
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }
        File file = new File(path, fileName);
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // View models come first because the binding variable and the observers below need them.
        userViewModel = new ViewModelProvider(getActivity()).get(UserViewModel.class);
        mineViewModel = new ViewModelProvider(this).get(MineFragmentViewModel.class);
        getLifecycle().addObserver(userViewModel);
        getLifecycle().addObserver(mineViewModel);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false);
        // executePendingBindings applies the variable at once instead of on the next frame.
        binding.setVariable(BR.viewModel, mineViewModel);
        binding.executePendingBindings();

        binding.settingsButton.setOnClickListener(v -> openSettings(v));
        // Observed with this view's lifecycle, so each observer goes with the view it binds.
        userViewModel.userInfoLiveData.observe(getViewLifecycleOwner(), this::bindUserInfo);
        mineViewModel.avatarUrl.observe(getViewLifecycleOwner(), this::loadAvatar);
        // The view model's request state and messages, in a HUD as the base screens show them.
        progressHud = KProgressHUD.create(getContext());
        // Every loadingState emission shows the spinner whatever its value; the HUD is closed only
        // by showHudMessage, on an empty message or after a notice.
        mineViewModel.loadingState.observe(getViewLifecycleOwner(), v -> progressHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).show());
        mineViewModel.successMessage.observe(getViewLifecycleOwner(), s -> showHudMessage(s, R.drawable.knob));
        mineViewModel.errorMessage.observe(getViewLifecycleOwner(), s -> showHudMessage(s, R.drawable.error));
        // Avatar, brokerage and bank card taps go through the login check; the policy, agreement
        // and customer service pages open for guests too.
        binding.avatarImage.setOnClickListener(v -> onAvatarClick(v));
        binding.brokerageText.setOnClickListener(v -> openBrokerage(v));
        binding.privacyPolicyText.setOnClickListener(v -> openPrivacyPolicy(v));
        binding.userAgreementText.setOnClickListener(v -> openUserAgreement(v));
        binding.bankCardText.setOnClickListener(v -> openBankCard(v));
        binding.customerServiceText.setOnClickListener(v -> openCustomerService(v));

        return binding.getRoot();
    }

}
