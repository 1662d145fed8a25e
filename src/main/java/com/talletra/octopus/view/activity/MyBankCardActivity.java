/*
 * Shows the user's bank cards in a CardStackView backed by BankCardAdapter. The view model signals
 * cardsLoaded, and the observer then toggles the empty-state text from viewModel.cards and pushes
 * that list into the adapter. The adapter's delete callback opens a confirmation dialog.
 * Confirming it asks the view model to delete the card at the stack's selected position. Returning
 * with RESULT_OK from AddBankCardActivity (request code 10) reloads the cards.
 */
package com.talletra.octopus.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.talletra.octopus.R;
import com.talletra.octopus.base.BaseActivity;
import com.talletra.octopus.databinding.ActivityMyBankCardBinding;
import com.talletra.octopus.vm.MyBankCardViewModel;
import com.loopeer.cardstack.CardStackView;
import com.pedaily.yc.ycdialoglib.fragment.CustomDialogFragment;

import unnamed.BankCardAdapter;
import com.loopeer.cardstack.AllMoveDownAnimatorAdapter;

/**
 * @Description: 我的银行卡
 */
public class MyBankCardActivity extends BaseActivity<MyBankCardViewModel, ActivityMyBankCardBinding> implements CardStackView.ItemExpendListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_bank_card;
    }

    /**
     * Required by CardStackView.ItemExpendListener; expanding a card needs no handling here.
     */
    @Override
    public void onItemExpend(boolean swipe) {
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onDeleteClick(View view) {
        showDeleteDialog();
    }

    /**
     * 更新银行卡列表显示
     */
    private void observeCards(BankCardAdapter bankCardAdapter, Void unused) {
        // A null list and an empty list both show the empty text, and the adapter is given the
        // list in either case.
        if (viewModel.cards != null && viewModel.cards.size() > 0) {
            binding.emptyText.setVisibility(View.GONE);
        } else {
            binding.emptyText.setVisibility(View.VISIBLE);
        }
        bankCardAdapter.updateData(viewModel.cards);
    }

    private void gotoAddBankCard(View view) {
        startActivityForResult(new Intent(this, AddBankCardActivity.class), 10);
    }

    private void onDeleteConfirm(View v) {
        CustomDialogFragment.dismissDialogFragment();
        // The position is read when OK is tapped, so the card selected at that moment is the one
        // deleted.
        viewModel.deleteCard(binding.cardStack.getSelectPosition());
    }

    /**
     * 初始化和显示删除对话框
     */
    public final void showDeleteDialog() {
        CustomDialogFragment cdf= CustomDialogFragment.create(getSupportFragmentManager());
        cdf.setTitle("删除提示");
        cdf.setContent("您确定删除么?");
        cdf.setCancelContent("取消");
        cdf.setOkContent("确定");
        cdf.setDimAmount(0.2f);
        cdf.setCancelOutside(true);
        cdf.setCancelListener(v -> {
            CustomDialogFragment.dismissDialogFragment();
        });
        cdf.setOkListener(v -> onDeleteConfirm(v));
        cdf.show();


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request code 10 is the add-card screen; a successful add triggers a full reload
            // through the view model.
            if (requestCode == 10) {
                //重新加载银行卡
                viewModel.loadCards();
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The adapter gets onDeleteClick, so every card's delete action goes through the
        // confirmation dialog.
        BankCardAdapter bankCardAdapter = new BankCardAdapter(this, this::onDeleteClick);

        binding.cardStack.setAdapter(bankCardAdapter);
        binding.cardStack.setItemExpendListener(this);
        // Sets the animation the stack uses when moving its cards.
        binding.cardStack.setAnimatorAdapter(new AllMoveDownAnimatorAdapter(binding.cardStack));

        // The adapter is a local, so the lambda captures it to pass into observeCards on each load
        // signal.
        viewModel.cardsLoaded.observe(this, res -> observeCards(bankCardAdapter, res));
        binding.addButton.setOnClickListener(this::gotoAddBankCard);
    }
}
