/*
 * Feeds a ViewPager fragments and tab titles from two caller-supplied lists matched by index, so
 * both must be the same length and in the same order.
 */
package com.solnevia.wifiplanet;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器，标题用于 TabLayout
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Both lists are stored by reference as passed; no copy is made.
     */
    private final List<Fragment> mFragments;
    private final List<String> mTitleList;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titleList) {
        super(fm);
        mFragments = fragments;
        mTitleList = titleList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A title list shorter than the fragment list makes this throw IndexOutOfBoundsException
        // for the missing positions.
        return mTitleList.get(position);
    }
}
