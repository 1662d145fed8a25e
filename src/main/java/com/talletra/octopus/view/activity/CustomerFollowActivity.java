/*
 * Shows one customer's follow-up screen: header fields from a Parcelable extra, a paged list of
 * follow-log entries, and a horizontal carousel of the customer's orders, all held by
 * CustomerFollowViewModel. initData must run first because it sets viewModel.customer, which every
 * click handler and dialCustomer later read. Refresh, load-more, adding or editing a log, and a
 * successful return from RecommendActivity all call into the view model, and its loadFinished
 * event drives onDataChanged, which redraws the log list and rebuilds the carousel. Dialing goes
 * through a confirm dialog and a CALL_PHONE check; permanent denial leads to a dialog that calls
 * PermissionUtil.openSettings, and onActivityResult re-checks the permission for
 * request code PermissionUtil.REQUEST_CODE.
 */
package com.talletra.octopus.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talletra.octopus.R;
import com.talletra.octopus.adapter.FollowLogRecycleAdapter;
import com.talletra.octopus.adapter.OrderItemRecycleAdapter;
import com.talletra.octopus.base.BaseActivity;
import com.talletra.octopus.databinding.ActivityCustomerFollowBinding;
import com.talletra.octopus.vm.CustomerFollowViewModel;
import com.pedaily.yc.ycdialoglib.fragment.CustomDialogFragment;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;

import java.util.List;

import unnamed.DebugLog;
import unnamed.PermissionCallback;
import unnamed.PermissionUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.OrderStatusHelper;
import unnamed.ToastUtil;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

public class CustomerFollowActivity extends BaseActivity<CustomerFollowViewModel, ActivityCustomerFollowBinding> {

    /**
     * Replaced with a new wrapper on every onDataChanged and read by onHouseItemClick to pick the
     * order, so it stays null until the first loadFinished emission.
     */
    public InfiniteScrollAdapter<?> scrollAdapter;
    /**
     * Built once in initData over viewModel.followLogs; after that it is only told to redraw, from
     * onDataChanged.
     */
    public FollowLogRecycleAdapter followLogAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_follow;
    }

    /**
     * Handles two unrelated request codes in sequence, then always forwards to super so the base
     * class sees every result too.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        //如果推荐成功了
        if (Activity.RESULT_OK == resultCode) {
            // 3 is the request code passed in onRecommendClick, so only a RESULT_OK return from
            // RecommendActivity reloads the orders; cancelled returns change nothing.
            if (3 == requestCode) {
                //刷新数据
                viewModel.loadOrders();
            }
        }
        // The result code is not consulted here: the permission is queried again, and the call is
        // placed only if CALL_PHONE is granted now, otherwise a failure toast is shown.
        if (requestCode == PermissionUtil.REQUEST_CODE) {
            if (PermissionUtil.isGranted(this, Manifest.permission.CALL_PHONE)) {
                dialCustomer();
            } else {
                ToastUtil.show("获取打电话权限失败");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        //获取传入对象
        viewModel.customer = getIntent().getParcelableExtra("customerItem");
        binding.customerNameText.setText(viewModel.customer.getUserName());
        binding.customerPhoneText.setText(viewModel.customer.getPhonenumber());
        // followTimeText does double duty: besides showing the time, its click listener below
        // starts the call flow.
        binding.followTimeText.setText(viewModel.customer.getFollowTime());
        // Text, text colour and background colour all come from OrderStatusHelper for the same
        // follow status; Color.parseColor throws IllegalArgumentException if the helper returns a
        // string it cannot parse.
        binding.followStatusText.setText(OrderStatusHelper.getFollowStatusText(viewModel.customer.getFollowStatus()));
        binding.followStatusText.setTextColor(Color.parseColor(OrderStatusHelper.getFollowStatusTextColor(viewModel.customer.getFollowStatus())));
        binding.followStatusText.setBackgroundColor(Color.parseColor(OrderStatusHelper.getFollowStatusBgColor(viewModel.customer.getFollowStatus())));
        //绑定拨打电话
        binding.followTimeText.setOnClickListener(this::onCallClick);
        //客户详情
        binding.customerDetailButton.setOnClickListener(this::onDetailClick);
        // Launches RecommendActivity for a result with request code 3, which onActivityResult
        // turns into a loadOrders call.
        binding.recommendButton.setOnClickListener(this::onRecommendClick);
        //刷新
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        //加载
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        //绑定记录
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置布局管理器
        binding.followLogRecyclerView.setLayoutManager(layoutManager);
        binding.followLogRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置适配器
        followLogAdapter = new FollowLogRecycleAdapter(R.layout.item_follow_log, viewModel.followLogs, CustomerFollowActivity.this);
        followLogAdapter.setOnItemClickListener(this::onLogItemClick);
        followLogAdapter.setEmptyViewOrDefault(null);
        binding.followLogRecyclerView.setAdapter(followLogAdapter);
        // Every loadFinished emission, whether from refresh, paging, loadOrders or log edits,
        // funnels into onDataChanged; nothing else in this activity redraws the lists.
        viewModel.loadFinished.observe(CustomerFollowActivity.this, this::onDataChanged);
        //  设置横纵屏的规则
        binding.houseScrollView.setOrientation(DSVOrientation.HORIZONTAL);

        ScaleTransformer.Builder stb = new ScaleTransformer.Builder();
        stb.setMinScale(0.8f);
        binding.houseScrollView.setItemTransformer(stb.build());

        binding.addRecordButton.setOnClickListener(this::onAddRecordClick);

    }

    /**
     * 返回
     */
    private void onBackClick(View v) {
        finish();
    }

    /**
     * 电话点击事件
     */
    private void onCallClick(View v) {
        //跳转到电话
        showCallConfirmDialog();
    }

    /**
     * 客户详情点击
     */
    private void onDetailClick(View v) {
        //这里需要跳转到客户信息界面
        startActivity(new Intent(this, CustomerDetailActivity.class).putExtra("customerId", viewModel.customer.getId()));
    }

    /**
     * 推荐点击
     */
    private void onRecommendClick(View v) {
        //点击推荐按钮 首先跳转到推荐按钮信息
        startActivityForResult(new Intent(this, RecommendActivity.class)
                        .putExtra("customerId", viewModel.customer.getId())
                        .putExtra("customerName", viewModel.customer.getUserName())
                        .putExtra("customerPhone", viewModel.customer.getPhonenumber())
                        .putExtra("customerSex", viewModel.customer.getSex())
                , 3);
    }

    /**
     * 刷新
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // Both paging handlers ignore their RefreshLayout argument; refreshLayout.finishRefresh and finishLoadMore are called only
        // from onDataChanged, so they run only if the view model emits loadFinished for the
        // request.
        viewModel.refresh();
    }

    /**
     * 加载
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.loadNextPage();
    }

    /**
     * 点击跟进记录
     */
    private void onLogItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes viewModel.followLogs directly, which assumes adapter rows map
        // one-to-one onto list indices.
        DebugLog.log("-----点击 编辑----" + viewModel.followLogs.get(position).getId());
        // Passing the log's real id selects edit mode in showLogDialog, since id 0 is reserved
        // there for adding.
        showLogDialog(viewModel.followLogs.get(position).getId(), viewModel.followLogs.get(position).getContent());
    }

    /**
     * 界面加载完成
     */
    private void onDataChanged(Void aVoid) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // The log adapter holds viewModel.followLogs, so the view model's changes to that list
        // reach the screen only through this call.
        followLogAdapter.notifyDataSetChanged();
        //设置房源信息
        OrderItemRecycleAdapter recycleAdapter = new OrderItemRecycleAdapter(R.layout.item_override, viewModel.orders, this);
        recycleAdapter.setEmptyViewOrDefault(null);
        scrollAdapter = InfiniteScrollAdapter.wrap(recycleAdapter);
        //设置选中事件
        recycleAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The click position from the wrapped adapter is forwarded; onHouseItemClick maps it
            // back to an order through getRealPosition.
            onHouseItemClick(adapter, view, position);
        });
        binding.houseScrollView.setAdapter(scrollAdapter);
    }

    /**
     * 点击添加
     */
    private void onAddRecordClick(View v) {
        // id 0 with empty text makes showLogDialog show the add title and call addFollowLog on
        // confirm.
        showLogDialog(0, "");
    }

    private void onHouseItemClick(BaseQuickAdapter adapter,
                                  View view, int position) {
        // The order is chosen by the clicked position, mapped through scrollAdapter.getRealPosition.
        startActivity(new Intent(this, HousesDetailActivity.class)
                .putExtra("housesId", viewModel.orders.get(scrollAdapter.getRealPosition(position))
                        .getHouseId()));
    }

    /**
     * 显示拨打电话的Dialog
     */
    public final void showCallConfirmDialog() {
        // Cancel runs only the static CustomDialogFragment.dismissDialogFragment; confirm goes to onCallConfirmed,
        // which also calls it before starting the permission check.
        CustomDialogFragment fragment = CustomDialogFragment.create(getSupportFragmentManager());
        fragment.setTitle("提示");
        fragment.setContent("是否联系客户?");
        fragment.setCancelContent("取消");
        fragment.setOkContent("确定");
        fragment.setDimAmount(0.2f);
        fragment.setCancelOutside(true);
        fragment.setCancelListener(view -> CustomDialogFragment.dismissDialogFragment());
        fragment.setOkListener(this::onCallConfirmed);
        fragment.show();
    }

    private void onCallConfirmed(View view) {
        CustomDialogFragment.dismissDialogFragment();
        //获取用户手机权限
        checkCallPermission();
    }

    /**
     * 检查权限
     */
    public final void checkCallPermission() {
        // Below API 23 CALL_PHONE is granted at install time, so the number is dialled straight
        // away with no runtime request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            dialCustomer();
        } else {
            // 6.0以上的处理方式
            PermissionUtil permissionUtil = PermissionUtil.with(this);
            // 申请的权限
            permissionUtil.permission(Manifest.permission.CALL_PHONE);
            permissionUtil.request(new PermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean isAllGranted) {
                    if (isAllGranted) {
                        DebugLog.log("获取打电话权限成功");
                        // Goes through the static helper, which just calls dialCustomer on this
                        // activity.
                        onCallPermissionGranted(CustomerFollowActivity.this);
                    } else {
                        ToastUtil.show("获取部分权限成功，但部分权限未正常授予");
                    }
                }

                @Override
                public void onDenied(List<String> permissions, boolean isAllDeniedAlways) {
                    // Permanent denial opens the settings-prompt dialog; a plain denial only shows
                    // a toast, and the user must tap again to be asked again.
                    if (isAllDeniedAlways) {
                        DebugLog.log("被永久拒绝授权，请手动授予打电话权限");
                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                        onCallPermissionDenied(CustomerFollowActivity.this);
                    } else {
                        ToastUtil.show("获取打电话权限失败");
                    }
                }
            });
        }
    }

    /**
     * ACTION_CALL places the call without the dialer's confirmation and needs CALL_PHONE. This is
     * reached from checkCallPermission, from the permission callback, or from onActivityResult for
     * PermissionUtil.REQUEST_CODE. The phone number is appended to "tel:" exactly as stored, with
     * no encoding.
     */
    public final void dialCustomer() {
        //跳转到theTel
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + viewModel.customer.getPhonenumber()));
        startActivity(intent);

    }

    /**
     * id 0 means add a new log and any other id means edit that log. content fills the text box,
     * and confirm trims the text and sends it to addFollowLog or updateFollowLog.
     */
    public final void showLogDialog(int id, String content) {
        // 创建Builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // 加载自定义布局
        LayoutInflater inflater = getLayoutInflater();
        //初始化Views
        View dialogView = inflater.inflate(R.layout.dialog_follow_log, null);
        AppCompatEditText editText = dialogView.findViewById(R.id.editText);
        AppCompatTextView titleText = dialogView.findViewById(R.id.titleText);
        AppCompatButton confirmButton = dialogView.findViewById(R.id.confirmButton);
        AppCompatButton cancelButton = dialogView.findViewById(R.id.cancelButton);
        //设置标题文本
        titleText.setText(id == 0 ? "添加记录" : "编辑记录");
        editText.setText(content);
        // 将自定义布局应用到Builder
        builder.setView(dialogView);
        // 设置对话框是否可以取消（默认为true）
        builder.setCancelable(true);

        // 显示对话框
        AlertDialog dialog = builder.show();
        // 获取Dialog的Window并设置自定义宽度和高度
        int width = (getResources().getDisplayMetrics().widthPixels / 10) * 8;
        // Worked example of the width above: widthPixels 1085 gives 1085/10 = 108, then 108*8 =
        // 864 px, so integer division drops up to 9 px. The size is set after builder.show(), on
        // the window the shown dialog is using.
        dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        Drawable drawable = getDrawable(R.drawable.bg_rect);
        // Replaces the default dialog window background with bg_rect.
        dialog.getWindow().setBackgroundDrawable(drawable);
        confirmButton.setOnClickListener(v -> {
            //确定
            String update = editText.getText().toString().trim();
            // Empty or whitespace-only input is not rejected; the trimmed empty string is still
            // sent to the view model.
            if (id == 0) {
                //添加
                viewModel.addFollowLog(update);
            } else {
                //修改
                viewModel.updateFollowLog(id, update);
            }
            // The dialog closes right after the call, without waiting for the view model to
            // finish.
            dialog.dismiss();
        });
        cancelButton.setOnClickListener(v -> {
            //取消
            dialog.dismiss();
        });
    }

    /**
     * Reached only on permanent denial; its confirm button calls onRequestCallPermission, and
     * cancel only runs CustomDialogFragment.dismissDialogFragment.
     */
    public final void showPermissionDialog() {
        CustomDialogFragment fragment = CustomDialogFragment.create(getSupportFragmentManager());
        fragment.setTitle("必需打电话权限");
        fragment.setContent("没有该权限，将导致功能无法正常使用。打开应用设置以修改应用权限?");
        fragment.setCancelContent("取消");
        fragment.setOkContent("设置");
        fragment.setDimAmount(0.2f);
        fragment.setCancelOutside(true);
        fragment.setCancelListener(view -> CustomDialogFragment.dismissDialogFragment());
        fragment.setOkListener(view -> onRequestCallPermission());
        fragment.show();
    }

    private void onRequestCallPermission() {
        CustomDialogFragment.dismissDialogFragment();
        //跳转到应用权限设置
        PermissionUtil.openSettings(this, new String[]{Manifest.permission.CALL_PHONE});
    }

    /**
     * Static bridges let the anonymous PermissionCallback call into the activity; each just
     * forwards to the instance method.
     */
    public static void onCallPermissionGranted(CustomerFollowActivity activity) {
        activity.dialCustomer();
    }

    public static void onCallPermissionDenied(CustomerFollowActivity activity) {
        activity.showPermissionDialog();
    }
}
