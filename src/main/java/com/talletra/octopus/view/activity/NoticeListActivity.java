/*
 * Lets the user pick a notice and returns its id to the caller. It shows the view model's notices
 * list with dividers and paging. Pull-to-refresh and load-more only call the view model, and
 * finishEvent then stops both indicators and redraws the list. Tapping a row sets RESULT_OK with
 * the notice id and closes the screen.
 */
package com.talletra.octopus.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talletra.octopus.R;
import com.talletra.octopus.adapter.NoticeItemRecycleAdapter;
import com.talletra.octopus.base.BaseActivity;
import com.talletra.octopus.databinding.ActivityNoticeListBinding;
import com.talletra.octopus.vm.NoticeListViewModel;

import unnamed.DebugLog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class NoticeListActivity extends BaseActivity<NoticeListViewModel, ActivityNoticeListBinding> {

    private void goBack(View view) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DebugLog.log("-----点击----第" + position);
        DebugLog.log("-----点击名称----" + this.viewModel.notices.get(position).getNoticeTitle());
        // The intent that launched this screen is reused to carry "noticeId" back.
        // NoticeDetailActivity reads that key when request code 11 returns OK.
        setResult(RESULT_OK, getIntent().putExtra("noticeId", this.viewModel.notices.get(position).getNoticeId()));
        finish();
    }

    /**
     * Only the view model is asked. The indicator stops when finishEvent fires.
     */
    private void refreshNotices(RefreshLayout refreshLayout) {
        viewModel.refresh();
    }

    private void loadMoreNotices(RefreshLayout refreshLayout) {
        viewModel.loadNextPage();
    }

    /**
     * Both indicators are finished whichever gesture started the load. The list is then redrawn in
     * full.
     */
    private void onNoticesLoaded(NoticeItemRecycleAdapter itemRecycleAdapter, Void aVoid) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        itemRecycleAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        binding.toolbar.setNavigationOnClickListener(this::goBack);

        // 使用 LinearLayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        // 添加Android自带的分割线
        Drawable drawable = getResources().getDrawable(R.drawable.shape_rv_line);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(drawable);
        binding.recyclerView.addItemDecoration(divider);

        // 动画，RecyclerView 的动画有很多种，现在这里使用简单的DefaultItemAnimator
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter gets viewModel.notices, the same list onItemClick indexes by position.
        NoticeItemRecycleAdapter itemRecycleAdapter = new NoticeItemRecycleAdapter(R.layout.item_notice_article, this.viewModel.notices, this);
        itemRecycleAdapter.setEmptyViewOrDefault(null);
        itemRecycleAdapter.setOnItemClickListener((a, v, p) -> onItemClick(a, v, p));
        // 设置适配器到 RecyclerView
        binding.recyclerView.setAdapter(itemRecycleAdapter);

        binding.refreshLayout.setOnRefreshListener(this::refreshNotices);
        binding.refreshLayout.setOnLoadMoreListener(this::loadMoreNotices);

        // finishEvent carries no value (Void). It only marks that notices changed.
        viewModel.finishEvent.observe(this, aVoid -> onNoticesLoaded(itemRecycleAdapter, aVoid));

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_list;
    }
}
