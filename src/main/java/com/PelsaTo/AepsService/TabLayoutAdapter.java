package com.PelsaTo.AepsService;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pages of the AEPS transaction tabs: position 0 is Cash Withdraw and position 1 Balance Enquiry.
 * Any other position also gets a CashWithdraw page.
 */
public class TabLayoutAdapter extends FragmentPagerAdapter {

    int mTotalTabs;

    /**
     * The context is accepted to match the caller; the pages need nothing from it.
     */
    public TabLayoutAdapter(Context context, FragmentManager fm, int totalTabs) {
        super(fm);
        mTotalTabs = totalTabs;
    }

    // Counts total number of tabs
    @Override
    public int getCount() {
        return mTotalTabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                CashWithdraw cashWithdraw = new CashWithdraw();
                return cashWithdraw;

            case 1:
                BalanceEnquiry balanceEnquiry = new BalanceEnquiry();
                return balanceEnquiry;

            default:
                return new CashWithdraw();
        }
    }
}
