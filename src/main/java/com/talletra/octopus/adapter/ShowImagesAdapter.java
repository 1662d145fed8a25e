/*
 * Pages a fixed list of ready-made views in a ViewPager. instantiateItem adds the view at a
 * position to the container and returns that same view as the page key. That lets isViewFromObject
 * match pages by identity, and lets destroyItem remove the same view again. Titles are optional.
 */
package com.talletra.octopus.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class ShowImagesAdapter extends PagerAdapter {

    //视图集合
    public List<View> views;
    public List<String> titles;

    public ShowImagesAdapter(List<View> views, List<String> titles){
        this.views = views;
        this.titles = titles;
    }

    //销毁 position 位置的界面
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager)container).removeView(views.get(position));
    }

    //获取view的数量
    @Override
    public int getCount() {
        return views.size();
    }

    //pagerTitleStrip tabLayout数据设置
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Without a title list, every page gets an empty title. With one, the list needs an entry
        // for each view index, or get throws IndexOutOfBoundsException.
        if(titles == null){
            return "";
        }
        return titles.get(position);
    }

    //实例化 position 位置的界面
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ((ViewPager)container).addView(views.get(position));
        return views.get(position);
    }

    //判断是否由对象生成  界面
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }
}
