/*
 * Builds a recommendation of a property to a customer. The house and customer come either from
 * launch extras or from picker screens under request codes 5 and 6. The results land in view-model
 * fields that the form shows. Submitting hands the checkbox state to the view model. When it
 * publishes a share link, a dialog offers to share it. Both dialog buttons end the screen with
 * RESULT_OK, and sharing also opens a system share chooser.
 */
package com.talletra.octopus.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.talletra.octopus.R;
import com.talletra.octopus.base.BaseActivity;
import com.talletra.octopus.databinding.ActivityRecommendBinding;
import com.talletra.octopus.vm.RecommendViewModel;
import com.pedaily.yc.ycdialoglib.fragment.CustomDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.DebugLog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class RecommendActivity extends BaseActivity<RecommendViewModel, ActivityRecommendBinding> {

    private void goBack(View view) {
        finish();
    }

    /**
     * The picker opens only while no customer name is set, so a customer prefilled from the launch
     * intent or already picked cannot be changed here.
     */
    private void chooseCustomer(View view) {
        if (TextUtils.isEmpty(viewModel.clientText.get())) {
            // Request code 5 is handled in onActivityResult.
            startActivityForResult(new Intent(this, CustomerListActivity.class), 5);
        }
    }

    private void chooseHouse(View view) {
        if (TextUtils.isEmpty(viewModel.houseText.get())) {
            // Request code 6 is handled in onActivityResult.
            startActivityForResult(new Intent(this, HousesSelectionActivity.class), 6);
        }
    }

    private void submit(View view) {
        // The save result comes back asynchronously through viewModel.shareLink, which opens the
        // success dialog.
        this.viewModel.submitRecommend(binding.checkBox.isChecked());
    }

    private void showDatePicker(View view) {
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        // A visit can be planned from today up to one year ahead.
        end.add(Calendar.YEAR, 1);
        //时间选择器
        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The date is formatted as a four-digit year, two-digit month and two-digit day
                // joined by hyphens.
                String time = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
                DebugLog.log("------[选择的时间]---" + time);
                viewModel.planVisitTime.set(time);
            }
        });
        pvTime.setDate(start);
        pvTime.setRangDate(start, end);
        pvTime.setCancelText("取消");
        pvTime.setSubmitText("确定");
        pvTime.setSubmitColor(getResources().getColor(R.color.dazzling_green));
        pvTime.setCancelColor(getResources().getColor(R.color.dazzling_green));
        // Only the first three columns are shown, matching the three non-empty labels below.
        pvTime.setType(new boolean[]{true, true, true, false, false, false});
        pvTime.setLabel("年", "月", "日", "", "", "");
        pvTime.isCenterLabel(false);
        pvTime.build().show(view);
    }

    private void finishWithoutShare(View view) {
        CustomDialogFragment.dismissDialogFragment();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The remark is read before finish, and a null remark becomes an empty string.
     */
    private void shareAndFinish(String shareLink, View view) {
        CustomDialogFragment.dismissDialogFragment();
        String remark = viewModel.contactText.get();
        setResult(RESULT_OK);
        finish();
        // The share chooser is started after finish, so this screen is already closing when the
        // chooser appears.
        shareRecommend(shareLink, remark == null ? "" : remark);
    }

    public final void shareRecommend(String shareLink, String remark) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
        // The text is a header line, then the link on its own line, then the remark on the line
        // after.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "推荐给您楼盘:\n" + shareLink + "\n" + remark);
        startActivity(Intent.createChooser(shareIntent, "分享"));
    }

    /**
     * 保存成功对话框
     */
    public final void showSaveSuccessDialog(String shareLink) {

        CustomDialogFragment customDialog = CustomDialogFragment.create(getSupportFragmentManager());
        customDialog.setTitle("保存成功");
        customDialog.setContent("是否立即分享给客户?");
        customDialog.setCancelContent("取消");
        customDialog.setOkContent("分享");
        customDialog.setDimAmount(0.2f);
        customDialog.setCancelOutside(true);
        // Cancel still sets RESULT_OK, because the recommendation was already saved.
        customDialog.setCancelListener(this::finishWithoutShare);
        customDialog.setOkListener(v -> shareAndFinish(shareLink, v));
        customDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {


        //客户返回的数据
        if (RESULT_OK == resultCode && 5 == requestCode) {
            viewModel.clientText.set(data.getStringExtra("customerName"));
            viewModel.customerPhoneText.set(data.getStringExtra("customerPhone"));
            // 0 maps to "男" and any other value to "女". A missing extra reads as 0, so it shows
            // "男".
            viewModel.customerSexText.set(data.getIntExtra("customerSex", 0) == 0 ? "男" : "女");

            // A missing customerId reads as 0.
            viewModel.clientId = data.getIntExtra("customerId", 0);
        }
        //楼盘返回的数据
        if (RESULT_OK == resultCode && 6 == requestCode) {
            viewModel.houseText.set(data.getStringExtra("housesName"));
            viewModel.houseId = data.getIntExtra("houseId", 0);
        }


        // The superclass runs after this screen's own request codes are handled.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::goBack);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Both ids default to 0 when the launcher did not pass them. MyFavoriteActivity passes
        // only houseId and housesName.
        viewModel.houseId = getIntent().getIntExtra("houseId", 0);
        viewModel.clientId = getIntent().getIntExtra("customerId", 0);

        viewModel.houseText.set(getIntent().getStringExtra("housesName"));
        viewModel.clientText.set(getIntent().getStringExtra("customerName"));
        viewModel.customerPhoneText.set(getIntent().getStringExtra("customerPhone"));
        int sex = getIntent().getIntExtra("customerSex", 0);

        viewModel.customerSexText.set(sex == 0 ? "男" : "女");

        // Each link the view model publishes opens a new success dialog.
        viewModel.shareLink.observe(this, link -> showSaveSuccessDialog(link));

        binding.customerView.setOnClickListener(this::chooseCustomer);

        binding.houseView.setOnClickListener(this::chooseHouse);

        binding.submitButton.setOnClickListener(this::submit);

        binding.visitTimeView.setOnClickListener(this::showDatePicker);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend;
    }
}
