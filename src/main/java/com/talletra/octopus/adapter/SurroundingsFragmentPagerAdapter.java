/*
 * Backs a fragment pager with a list of fragments supplied by the caller. The page count is the
 * list size, and each position returns the fragment at that index.
 */
package com.talletra.octopus.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class SurroundingsFragmentPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    /**
     * behavior is passed to FragmentPagerAdapter unchanged. FragmentPagerAdapter calls getItem
     * only when the FragmentManager holds no fragment for that position yet.
     */
    public SurroundingsFragmentPagerAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments) {
        super(fm,behavior);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
