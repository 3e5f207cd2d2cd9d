/*
 * Supplies a fixed two-page set of fragments to a ViewPager, so a tab strip shows the KOT page
 * first and the billing page second. Both fragments are built by the caller and handed in once;
 * the adapter never creates or replaces them.
 */
package com.velvavia.tmbillmpos.view.activities;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The two tabs of the KOT-and-billing screens: KOT first, billing second. The legacy
 * FragmentPagerAdapter constructor is used because the fragments reload on setUserVisibleHint.
 */
class NextPagerAdapter extends FragmentPagerAdapter {
    private final Fragment kotFragment, billingFragment;

    NextPagerAdapter(FragmentManager fm, Fragment kotFragment, Fragment billingFragment) {
        super(fm);
        this.kotFragment = kotFragment;
        this.billingFragment = billingFragment;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 yields the billing fragment; getCount keeps the pager to
        // positions 0 and 1.
        return position == 0 ? kotFragment : billingFragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "KOT" : "Billing";
    }
}
