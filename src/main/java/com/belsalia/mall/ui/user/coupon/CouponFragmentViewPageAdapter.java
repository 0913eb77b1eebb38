/*
 * Supplies the coupon screen's pager with one fragment per tab: normal coupons, goods coupons and
 * disabled coupons, in that order. The page count follows the size of the tab list. A null list
 * gives zero pages.
 */
package com.belsalia.mall.ui.user.coupon;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belsalia.mall.http.bean.CommonTabBean;

import java.util.ArrayList;
import java.util.List;

public class CouponFragmentViewPageAdapter extends FragmentStatePagerAdapter {

    List<CommonTabBean> list = new ArrayList<>();

    public CouponFragmentViewPageAdapter(@NonNull FragmentManager fm, List<CommonTabBean> list) {
        super(fm);
        this.list = list;

    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0 to 2 have a fragment. The tab list should therefore hold at most three
        // entries, in this order.
        switch (position) {
            case 0:
                return NormalCouponFragment.newInstance();
            case 1:
                return GoodCouponFragment.newInstance();
            case 2:
                return DisableCouponFragment.Companion.newInstance();
        }
        return null;
    }

    @Override
    public int getCount() {
        if (list == null) {
            return 0;
        }

        return list.size();
    }


}
