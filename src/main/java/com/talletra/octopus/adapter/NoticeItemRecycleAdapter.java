/*
 * Lists notices one per row, showing each notice's title and creation time in two text views. The
 * time string is shown as the model returns it, without parsing.
 */
package com.talletra.octopus.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talletra.octopus.R;
import com.talletra.octopus.base.BaseAdapter;
import com.talletra.octopus.model.Notice;

import java.util.List;

public class NoticeItemRecycleAdapter extends BaseAdapter<Notice> {

    public NoticeItemRecycleAdapter(int layoutResId, @Nullable List<Notice> data, Context context) {
        super(layoutResId, data, context);
    }

    /**
     * Only these two fields are bound, and the layout id passed in must contain both text views.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, Notice item) {
        helper.setText(R.id.notice_item_title, item.getNoticeTitle())
                .setText(R.id.notice_item_time, item.getCreateTime());
    }
}
