package com.talletra.octopus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talletra.octopus.R;
import com.talletra.octopus.base.BaseAdapter;
import com.talletra.octopus.model.FollowLog;

import java.util.List;

import unnamed.DebugLog;

/**
 * Timeline row for follow logs, where the first and last positions are styled differently from the
 * rest.
 */
public class FollowLogRecycleAdapter extends BaseAdapter<FollowLog> {


    public FollowLogRecycleAdapter(int layoutResId, List<FollowLog> dataList, Context context) {
        super(layoutResId, dataList, context);
    }

    @Override
    public void convert(BaseViewHolder helper, FollowLog item) {
        DebugLog.log("-----[跟进记录的条目位置]-----"+helper.getAdapterPosition());
        DebugLog.log("-----[跟进记录的条目位置]-----"+item.getContent());
        DebugLog.log("-----[跟进记录的条目总数]-----"+getItemCount());
        helper.setText(R.id.follow_status_time, item.getCreateTime())
                .setText(R.id.follow_status_info, item.getContent());

        // Only position 0 gets the white background. Other positions get the layout's colour back,
        // since a recycled holder may have shown position 0.
        if(helper.getAdapterPosition()==0){
            helper.getView(R.id.follow_status_new).setBackgroundColor(Color.WHITE);
        } else {
            helper.getView(R.id.follow_status_new).setBackgroundResource(R.color.colorPrimary);
        }

        // The connector line is hidden on the last row and shown again on the others.
        if(helper.getAdapterPosition()==getItemCount()-1){
            helper.getView(R.id.follow_status_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.follow_status_line).setVisibility(View.VISIBLE);
        }

    }
}
