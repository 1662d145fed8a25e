/*
 * Shows a paged list of customers held by SystemCustomerViewModel, where pull-to-refresh,
 * load-more and the keyboard search action each ask the view model to reload or extend that list.
 * The adapter is built on the view model's customers list, so the view model changes the data and
 * fires refreshEvent, and onDataChanged just redraws. Tapping a row opens CustomerDetailActivity
 * for that customer. The row's report button asks for confirmation first and then passes the row
 * position to deleteCustomer.
 */
package com.talletra.octopus.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talletra.octopus.R;
import com.talletra.octopus.adapter.SysCustomerRecycleAdapter;
import com.talletra.octopus.base.BaseActivity;
import com.talletra.octopus.databinding.ActivitySystemCustomerBinding;
import com.talletra.octopus.vm.SystemCustomerViewModel;
import com.pedaily.yc.ycdialoglib.fragment.CustomDialogFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.DebugLog;

public class SystemCustomerActivity extends BaseActivity<SystemCustomerViewModel, ActivitySystemCustomerBinding> {

    public SysCustomerRecycleAdapter adapter;


    private void openCustomerDetail(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Adapter positions index straight into the view model's customers list, so the id sent as
        // customerId comes from the same entry as the tapped row; isMine is always false from this
        // screen.
        DebugLog.log("-----点击----"+viewModel.customers.get(position).getId() +"---"+viewModel.customers.get(position).getUserName());
        startActivity(new Intent(this, CustomerDetailActivity.class)
                .putExtra("customerId", viewModel.customers.get(position).getId())
                .putExtra("isMine", false));
    }

    // 后退
    private void onBackClick(View view) {
        this.finish();
    }

    /**
     * Redraws the whole list because refreshEvent carries no range; changes the view model makes
     * to customers show up only after this event.
     */
    private void onDataChanged(Void unused) {
        adapter.notifyDataSetChanged();
    }

    private void reportCustomer(int position, View view){
        // Calls the static dismissDialogFragment() first, the same call the cancel button makes,
        // then passes the position captured when the dialog opened to deleteCustomer.
        CustomDialogFragment.dismissDialogFragment();
        viewModel.deleteCustomer(position);
    }

    public final void initAdapter(){
        // The adapter is handed the view model's customers list, which is why positions from its
        // callbacks are used directly as indexes into that list.
        adapter = new SysCustomerRecycleAdapter(R.layout.active_item_customer_recycler_view, viewModel.customers, this);
        // 不设置空视图
        adapter.setEmptyViewOrDefault(null);

        // 子项点击
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // Only the report button among a row's child views reacts; its position is fixed into
            // the dialog's confirm callback at that moment.
            if(view.getId() == R.id.quest_report_btn){
                showReportDialog(position);
            }
        });
        // 添加监听
        adapter.setOnItemClickListener(this::openCustomerDetail);

    }

    public final void initRecyclerView(){
        // Lays the rows out vertically and puts the app's divider drawable between them in place
        // of the default divider.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        Drawable drawable = getResources().getDrawable(R.drawable.recycler_view_divider);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(drawable);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }
    /**
     * 弹出上报框提示
     */
    public final void showReportDialog(int position){
        // The cancel callback only calls dismissDialogFragment(), while the confirm callback calls
        // reportCustomer with the position given here.
        CustomDialogFragment fragment = CustomDialogFragment.create(getSupportFragmentManager());
        fragment.setTitle("提示");
        fragment.setContent("报备期内不成交会收到相应处罚,是否报备客户?");
        fragment.setCancelContent("取消");
        fragment.setOkContent("确定");
        fragment.setDimAmount(0.2f);
        fragment.setCancelOutside(true);
        fragment.setCancelListener(v -> CustomDialogFragment.dismissDialogFragment());
        fragment.setOkListener(v -> reportCustomer(position, v));
        fragment.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_customer;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        binding.backButton.setOnClickListener(this::onBackClick);
        binding.inputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // Only the keyboard search action is consumed; returning false for other actions
                // leaves them to the default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    // 隐藏软件盘
                    hideKeyboard();
                    viewModel.reloadCustomers();
                    return true;
                }
                return false;
            }
        });
        // 刷新
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                viewModel.reloadCustomers();
                // The value 1500 is passed right after the reload request, without waiting for the
                // reload's result.
                refreshlayout.finishRefresh(1500);
            }
        });
        // 加载
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                viewModel.loadNextPage();
                // As with refresh, 1500 is passed straight after asking for the next page,
                // whatever that load returns.
                refreshLayout.finishLoadMore(1500);
            }
        });
        // 初始化视图
        initRecyclerView();
        // The adapter has to exist before setAdapter and before the refreshEvent observer below,
        // since onDataChanged calls it directly.
        initAdapter();
        binding.recyclerView.setAdapter(adapter);//设置适配器
        // 监听数据变化
        viewModel.refreshEvent.observe(this, this::onDataChanged);
    }
}
