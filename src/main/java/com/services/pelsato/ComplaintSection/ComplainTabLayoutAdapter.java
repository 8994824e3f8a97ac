/*
 * Supplies the pages of a three-way complaint pager, giving the recent, opened and closed
 * complaint lists, each as a new fragment.
 */
package com.services.pelsato.ComplaintSection;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class ComplainTabLayoutAdapter extends FragmentPagerAdapter {
    Context mContext;
    int mTotalTabs;

    public ComplainTabLayoutAdapter(Context context,FragmentManager fm, int TotalTabs) {
        super(fm);
        mContext = context;
        this.mTotalTabs = TotalTabs;
    }
    @Override
    public Fragment getItem(int position) {
        // Positions 0, 1 and 2 map to recent, opened and closed; any other position falls back to
        // a recent list.
        switch (position){
            case 0:
                RecentFragment recentFragment = new RecentFragment();
                return recentFragment;
            case 1:
                OpenedFragment openedFragment = new OpenedFragment();
                return openedFragment;
            case 2:
                ClosedFragment closedFragment = new ClosedFragment();
                return closedFragment;
            default:
                return new RecentFragment();
        }
    }

    @Override
    public int getCount() {
        // The page count is whatever the caller passed in, and positions of 3 or more would get
        // the fallback page.
        return mTotalTabs;
    }
}
