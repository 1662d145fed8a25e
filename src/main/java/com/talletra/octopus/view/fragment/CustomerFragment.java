/*
 * Shows a customer list held by CustomerFragmentViewModel, with pull-to-refresh, paging, search, a
 * status filter, a sort toggle and a confirmed phone call per customer. onCreateView must run in
 * order: get both view models, inflate the binding, then initViews, initRecyclerView and
 * initAdapter, and only then observe loadFinished, because the later steps use fields set by the
 * earlier ones. Refresh, search and status confirm all call reload, and each load ends in
 * onListUpdated. A call runs as: phone tap stores phoneNumber, the confirm dialog opens,
 * checkCallPermission runs, and callPhone places the call now or after the permission or settings
 * round trip.
 */
package com.talletra.octopus.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.talletra.octopus.BR;
import com.talletra.octopus.R;
import com.talletra.octopus.adapter.CustomerItemRecycleAdapter;
import com.talletra.octopus.databinding.FragmentCustomerBinding;
import com.talletra.octopus.view.activity.CustomerEditActivity;
import com.talletra.octopus.view.activity.CustomerFollowActivity;
import com.talletra.octopus.vm.CustomerFragmentViewModel;
import com.talletra.octopus.vm.UserViewModel;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.pedaily.yc.ycdialoglib.fragment.CustomDialogFragment;

import java.util.Collections;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.FilterPopup;
import unnamed.PermissionCallback;
import unnamed.OrderStatusHelper;
import unnamed.ToastUtil;
import unnamed.DebugLog;
import unnamed.FilterOptions;
import unnamed.PermissionUtil;

/**
 * 客户fragment
 */
public class CustomerFragment extends SimpleImmersionFragment {
    //an instance of the listitem adapter
    public CustomerItemRecycleAdapter adapter;

    //an instance of the viewBinding of this page
    public FragmentCustomerBinding binding;

    //进度等待Dialog
    public KProgressHUD progressHud;

    //成功和错误需要使用的图标
    public AppCompatImageView errorIcon, successIcon;

    //an instance of the user viewModel
    public UserViewModel userViewModel;

    //an instance of the viewModel of this fragment
    public CustomerFragmentViewModel customerViewModel;

    //状态筛选的popupWindow
    public FilterPopup statusPopup;
    //排序的popupWindow
    public FilterPopup sortPopup;

    /**
     * 加载更多
     * @param refreshLayout
     */
    private void onLoadMore(RefreshLayout refreshLayout){
        // The load-more indicator keeps spinning until the view model fires loadFinished and
        // onListUpdated calls finishLoadMore.
        customerViewModel.loadNextPage();
    }

    /**
     * 下拉刷新
     * @param refreshLayout
     */
    private void onRefresh(RefreshLayout refreshLayout){
        // Reload restarts the list from the beginning; search and status confirm call the same
        // method.
        customerViewModel.reload();
    }

    /**
     * viewModel的loadFinished更新了
     * @param ignore
     */
    private void onListUpdated(Void ignore){
        // Both finish calls run because a single loadFinished signal ends either a refresh or a
        // load-more, and this method cannot tell which one started it.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // The whole list is redrawn, because no changed item ranges are tracked here.
        adapter.notifyDataSetChanged();
    }

    /**
     * 联系客户的确定回调
     */
    private void onCallConfirm(View view){
        // The confirm dialog closes first. The permission check then decides whether callPhone
        // runs now, after the permission result, or not at all.
        CustomDialogFragment.dismissDialogFragment();
        checkCallPermission();
    }

    /**
     * 点击电话，记下号码并弹出联系客户确认框
     */
    private void onPhoneClick(BaseQuickAdapter adapter, View view, int i) {
        // Only a click on the view with id calling acts here; clicks on other child views are
        // ignored.
        if (view.getId() == R.id.calling){
            DebugLog.log("-----点击了电话----"+customerViewModel.customers.get(i).getPhonenumber());
            // phoneNumber carries the number to callPhone. It is read only after confirmation and
            // permission, so a tap on another row before then replaces it.
            customerViewModel.phoneNumber = customerViewModel.customers.get(i).getPhonenumber();
            showCallConfirmDialog();
        }
    }

    /**
     * 点击对应item，弹出该顾客的跟进内容
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        DebugLog.log("-----点击客户名称----"+customerViewModel.customers.get(i).getUserName());
        // The whole customer object goes into the extra "customerItem", which putExtra accepts
        // only as a Serializable or Parcelable value.
        startActivity(new Intent(getActivity(),CustomerFollowActivity.class).
                putExtra("customerItem",customerViewModel.customers.get(i)));
    }

    /**
     * 添加事件
     * @param view
     */
    private void onAddClick(View view) {
        //跳转添加页面
        if(userViewModel.userInfo!=null){
            // A user counts as logged in only when userInfo on the activity-scoped UserViewModel
            // is non-null.
            startActivity(new Intent(this.getActivity(), CustomerEditActivity.class));
        }else{
            ToastUtil.show("请先登录");
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard() {
        //打开或者关闭软键盘
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        //得到InputMethodManager的实例
        View curView = getActivity().getWindow().peekDecorView();
        // peekDecorView returns null when the window has no decor view yet; then there is no
        // window token and nothing is hidden.
        if (curView != null) {
            //隐藏软键盘
            imm.hideSoftInputFromWindow(curView.getWindowToken(), 0);
        }
    }

    /**
     * 搜索框监听
     * @param textView
     * @param actionId
     * @param event
     * @return
     */
    private boolean onSearchAction(TextView textView, int actionId, KeyEvent event) {
        // Only the search action is handled. Returning true consumes it; false leaves every other
        // action to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            hideKeyboard();
            customerViewModel.reload();
            return true;
        }
        return false;
    }

    /**
     * 状态筛选点击
     * @param view
     */
    private void onStatusFilterClick(View view){
        // Each popup drops down below the header text that opened it.
        statusPopup.showAsDropDown(binding.statusText);
    }

    /**
     * 完成时间排序点击
     * @param view
     */
    private void onSortFilterClick(View view){
        sortPopup.showAsDropDown(binding.sortText);
    }

    /**
     * 状态筛选确定
     * @param view
     */
    private void onStatusConfirm(View view){
        // The status filter takes effect on confirm, not on selection: onStatusSelected only
        // records filterType, and this reload fetches with it.
        customerViewModel.reload();
        statusPopup.dismiss();//手动关闭
    }

    /**
     * 状态筛选选中状态
     * @param view
     */
    private void onStatusSelected(TextView view, Object o, int position){
        // position indexes the same OrderStatusHelper list the popup was built from, so the lookup
        // stays in range.
        DebugLog.log("----[点击的状态]----"+OrderStatusHelper.getStatusList().get(position));
        // filterType is the list position, so picking the second status stores 1.
        customerViewModel.filterType = position;
    }

    /**
     * 完成时间排序确定
     * @param view
     */
    private void onSortConfirm(View view){
        //反转list排列
        Collections.reverse(customerViewModel.customers);
        // Sorting happens locally with no reload, and selectedIndex is not read here. Confirming
        // reverses the current order, so two confirms restore the loaded order.
        sortPopup.dismiss();//手动关闭
        adapter.notifyDataSetChanged();
    }

    /**
     * 完成时间排序列表选中状态，记下选中的位置
     * @param view
     */
    private void onSortSelected(TextView view, Object o, int position){
        // position indexes the same FilterOptions sort list the popup was built from.
        DebugLog.log("----[点击的排序]----"+FilterOptions.getSortList().get(position));
        // The selected sort index is kept in the view model's selectedIndex.
        customerViewModel.selectedIndex = position;
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        //创建加载框
        progressHud  = KProgressHUD.create(getContext());
        progressHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        // Cancellable lets the back key dismiss the HUD while it spins.
        progressHud.setCancellable(true);
        progressHud.setAnimationSpeed(2);
        progressHud.setDimAmount(0.5f);

        //初始化两个组件
        successIcon = new AppCompatImageView(getContext());
        // The two icons are built once and swapped into the single HUD as its custom view for
        // success and error messages.
        successIcon.setBackgroundResource(R.drawable.icon_success);

        errorIcon = new AppCompatImageView(getContext());
        errorIcon.setBackgroundResource(R.drawable.icon_error);

        //设置回调事件
        customerViewModel.loadingState.observe(getViewLifecycleOwner(), this::showSpinner);
        customerViewModel.successMessage.observe(getViewLifecycleOwner(), this::updateLoadingState);
        customerViewModel.errorMessage.observe(getViewLifecycleOwner(), this::showMessage);

        //添加按钮点击事件
        binding.addImage.setOnClickListener(this::onAddClick);


        //搜索框监听
        binding.searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            return onSearchAction(v, actionId, event);
        });

        //全局刷新
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            onRefresh(refreshLayout);
        });

        //加载更多
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            onLoadMore(refreshLayout);
        });

        //创建状态筛选弹出框
        statusPopup = new FilterPopup(getContext(),OrderStatusHelper.getStatusList(),this::onStatusSelected,this::onStatusConfirm);
        statusPopup.setAnimationStyle(R.style.dropDownAnimation);
        binding.statusText.setOnClickListener(this::onStatusFilterClick);

        //创建时间筛选弹出框
        sortPopup = new FilterPopup(getContext(),FilterOptions.getSortList(),this::onSortSelected,this::onSortConfirm);
        sortPopup.setAnimationStyle(R.style.dropDownAnimation);
        binding.sortText.setOnClickListener(this::onSortFilterClick);
    }

    /**
     * 初始化RecyclerView
     */
    public final void initRecyclerView(){
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        // A vertical linear layout, so the divider decoration below is also vertical.
        binding.recyclerView.setLayoutManager(layoutManager);

        //设置item之间的间隔
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // The app's divider drawable replaces the decoration's default divider.
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.recycleritemdivider);
        itemDecoration.setDrawable(drawable);
        binding.recyclerView.addItemDecoration(itemDecoration);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

    }

    //初始化adapter
    //给adapter点击事件进行监听
    public final void initAdapter(){
        //设置适配器
        adapter = new CustomerItemRecycleAdapter(R.layout.item, customerViewModel.customers, getContext());
        adapter.setEmptyViewOrDefault(null);
        //列表点击拨打某个顾客的电话
        adapter.setOnItemChildClickListener(
                (adapter, view, position) ->{
                    // The lambda's adapter parameter shadows the field. onPhoneClick uses only
                    // view and position.
                    onPhoneClick(adapter, view, position);
                }
        );
        //跳转某个顾客的详情页
        adapter.setOnItemClickListener(
                (adapter, view, position) ->{
                    onItemClick(adapter, view, position);
                }
        );

    }

    /**
     * 显示等待框
     * @param ignore
     */
    private void showSpinner(Void ignore) {
        // Repeating the spinner style restores the spinner after updateLoadingState or showMessage
        // put an icon in as the custom view.
        progressHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressHud.setCancellable(true);
        progressHud.setAnimationSpeed(2);
        progressHud.setDimAmount(0.5f);
        progressHud.show();
    }

    /**
     * 成功/失败对应
     * @param msg
     */
    private void updateLoadingState(String msg) {
        // An empty success message means loading ended with nothing to report, so the HUD just
        // closes. A non-empty one, such as a save message, shows the success icon with that label
        // and closes after one second.
        if (msg.isEmpty()) {
            progressHud.dismiss();
        } else {
            progressHud.setCustomView(successIcon);
            progressHud.setLabel(msg);
            progressHud.show();
            dismissLoadingDelayed();
        }
    }

    private void showMessage(String msg) {
        // Errors always show the error icon with the message, and then close on the same
        // one-second timer as success messages.
        progressHud.setCustomView(errorIcon);
        progressHud.setLabel(msg);
        progressHud.show();
        dismissLoadingDelayed();
    }

    private void dismissLoading() {
        progressHud.dismiss();
    }

    public final void dismissLoadingDelayed() {
        // A dismissal is scheduled only while the HUD is showing. The 1000 ms delay keeps the
        // message readable before dismissLoading hides it.
        if (progressHud.isShowing()) {
            // new Handler() binds to the current thread's looper; LiveData observers run on the
            // main thread, so the dismissal also runs there.
            new Handler().postDelayed(this::dismissLoading, 1000);
        }
    }

    /**
     * 拨打电话
     */
    public final void callPhone() throws Exception{
        // ACTION_CALL dials straight away and needs CALL_PHONE, so every caller first checks that
        // permission and turns any exception into a failure toast.
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        // The number is put straight into a tel: URI; an empty or null number still launches the
        // call intent.
        callIntent.setData(Uri.parse("tel:"+customerViewModel.phoneNumber));
        startActivity(callIntent);
    }

    /**
    * 请求获取打电话权限
     */
    public final void checkCallPermission() {
        //版本判断
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //小于6.0的操作
            try {
                // Before API 23, permissions are granted at install time, so the call is placed
                // without a runtime request.
                callPhone();
            } catch (Exception e) {
                ToastUtil.show("拨打电话失败");
            }
        } else {
            //验证是否许可权限
            PermissionUtil request = PermissionUtil.with(this);
            // CALL_PHONE is the only permission requested, so allGranted is true exactly when it
            // was granted.
            request.permission(Manifest.permission.CALL_PHONE);
            request.request(new PermissionCallback() {
                @Override
                public void onGranted(List<String> successPermission, boolean allGranted) {
                    if (allGranted) {
                        DebugLog.log("获取打电话权限成功");
                        //获取成功了，执行成功代码
                        try {
                            callPhone();
                        } catch (Exception e) {
                            ToastUtil.show("拨打电话失败");
                        }
                    } else {
                        //获取部分权限成功，但部分权限未正常授予
                        ToastUtil.show("获取部分权限成功，但部分权限未正常授予");
                    }
                }

                @Override
                public void onDenied(List<String> permission, boolean isFullDenied) {
                    // A full denial cannot be asked for again here, so the user is offered the
                    // system settings page; an ordinary denial only shows a toast.
                    if (isFullDenied) {
                        //被永久拒绝授权，请手动授予打电话权限
                        //如果是被永久拒绝就跳转到应用权限系统设置页面
                        DebugLog.log("被永久拒绝授权，请手动授予打电话权限");
                        showPermissionDialog();
                    } else {
                        ToastUtil.show("获取打电话权限失败");
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying PermissionUtil.REQUEST_CODE are handled. resultCode is ignored;
        // the permission is checked directly, and the call is placed if it is now granted.
        if (requestCode == PermissionUtil.REQUEST_CODE) {
            if (PermissionUtil.isGranted(getContext(), Manifest.permission.CALL_PHONE)) {
                //获取权限成功执行的代码
                try {
                    callPhone();
                } catch (Exception e) {
                    ToastUtil.show("拨打电话失败");
                }
            } else {
                ToastUtil.show("获取打电话权限失败");
            }
        }
    }
    
    //打开设置权限
    private void requestCallPermission(View view) {
        CustomDialogFragment.dismissDialogFragment();
        // The settings dialog is closed before the app settings page opens for the CALL_PHONE
        // permission.
        PermissionUtil.openSettings(getContext(), new String[]{Manifest.permission.CALL_PHONE});
    }

    //实例化一个权限的message
    public final void showPermissionDialog(){
        // Cancel only closes the dialog; OK goes to requestCallPermission, which opens the app
        // settings.
        CustomDialogFragment dialogFragment = CustomDialogFragment.create(getActivity().getSupportFragmentManager());
        dialogFragment.setTitle("必需打电话权限");
        dialogFragment.setContent("没有该权限，将导致功能无法正常使用。打开应用设置以修改应用权限?");
        dialogFragment.setCancelContent("取消");
        dialogFragment.setOkContent("设置");
        dialogFragment.setDimAmount(0.2f);
        dialogFragment.setCancelOutside(true);
        dialogFragment.setCancelListener(view -> {
            //点击取消关掉弹窗
            CustomDialogFragment.dismissDialogFragment();
        });

        dialogFragment.setOkListener(this::requestCallPermission);
        dialogFragment.show();
    }

    //实例化一个通话的message
    public final void showCallConfirmDialog(){
        // OK goes to onCallConfirm, which starts the permission check; cancel closes the dialog
        // and leaves phoneNumber set.
        CustomDialogFragment dialogFragment = CustomDialogFragment.create(getActivity().getSupportFragmentManager());
        dialogFragment.setTitle("提示");
        dialogFragment.setContent("是否联系客户?");
        dialogFragment.setCancelContent("取消");
        dialogFragment.setOkContent("确定");
        dialogFragment.setDimAmount(0.2f);
        dialogFragment.setCancelOutside(true);
        dialogFragment.setCancelListener(view -> {
            //点击取消关掉弹窗
            CustomDialogFragment.dismissDialogFragment();
        });

        dialogFragment.setOkListener(this::onCallConfirm);
        dialogFragment.show();
    }

    //设置沉浸式状态栏
    @Override
    public void initImmersionBar() {
        // Sets the status bar color and switches its icons dark automatically. fitsSystemWindows
        // keeps the content below the status bar.
        ImmersionBar.with(this).statusBarColor(R.color.umeng_common_icon_arrow).autoStatusBarDarkModeEnable(true,0.2f).
                fitsSystemWindows(true).
                init();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // UserViewModel is scoped to the activity, so login state is shared with the activity's
        // other screens; the customer view model belongs to this fragment alone.
        userViewModel = new ViewModelProvider(getActivity()).get(UserViewModel.class);
        customerViewModel = new ViewModelProvider(this).get(CustomerFragmentViewModel.class);

        //添加观察者
        getLifecycle().addObserver(customerViewModel);
        // Both view models follow the fragment's lifecycle events from here on.
        getLifecycle().addObserver(userViewModel);		//viewModel自动观察自己的生命周期

        //初始化binding，R对应自己的页面
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer, container, false);

        //把ViewModel绑定到xml文件里
        binding.setVariable(BR.viewModel, customerViewModel);

        //刷新一下，要求立即刷新
        binding.executePendingBindings();

        //初始化界面
        initViews();

        initRecyclerView();
        initAdapter();
        // The adapter is attached only after initAdapter created it from
        // customerViewModel.customers.
        binding.recyclerView.setAdapter(adapter);
        // loadFinished is observed last because onListUpdated needs both the binding and the
        // adapter to exist.
        customerViewModel.loadFinished.observe(getViewLifecycleOwner(), this::onListUpdated);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The customer view model stops following the fragment's lifecycle once the fragment is
        // destroyed.
        getLifecycle().removeObserver(customerViewModel);
    }
}
