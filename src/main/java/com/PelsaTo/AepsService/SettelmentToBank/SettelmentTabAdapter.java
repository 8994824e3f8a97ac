/*
 * Supplies the pages for the settlement ViewPager. The page count is fixed by the constructor, and
 * getItem builds a new fragment for each position.
 */
package com.PelsaTo.AepsService.SettelmentToBank;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.PelsaTo.AepsService.SettlementFragment;

public class SettelmentTabAdapter extends FragmentPagerAdapter {

    Context mContext;
    int mTotalTabs;

    public SettelmentTabAdapter(Context context,FragmentManager fm, int totalTabs) {
        super(fm);
        mContext=context;
        mTotalTabs = totalTabs;

    }

    // Counts total number of tabs
    @Override
    public int getCount() {
        return mTotalTabs;
    }

    /**
     * Position 0 gives SettlementFragment and 1 gives CheckVerifiedFragment. Any other position
     * falls back to a new SettlementFragment.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position)
        {
            case 0:
                SettlementFragment settlement =new SettlementFragment();
                return settlement;

            case 1:
                CheckVerifiedFragment checkVerified=new CheckVerifiedFragment();
                return checkVerified;

            default:
                return new SettlementFragment();
        }


    }
}
