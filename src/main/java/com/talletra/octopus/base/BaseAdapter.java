/*
 * Base list adapter on BaseQuickAdapter that keeps a Context for subclasses and supplies a default
 * empty view; subclasses override convert to fill each row.
 */
package com.talletra.octopus.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talletra.octopus.R;

import java.util.List;

/*
 * 项目中，所有的列表页都可以继承这个适配器
 */

public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public final Context context;

    public BaseAdapter(int layoutResId, @Nullable List<T> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    /*
     * 子类需要重写的方法
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, T t) {

    }

    public void setEmptyViewOrDefault(View emptyView) {
        // A null argument is replaced by the inflated empty_view layout. Either way the view must
        // contain empty_text_view, whose text is always overwritten with the default message.
        if (emptyView == null) {
            emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, null);
        }
        AppCompatTextView textView = emptyView.findViewById(R.id.empty_text_view);
        textView.setText("暂时没有内容");
        super.setEmptyView(emptyView);
    }
}
