/*
 * Batches fragment changes on a FragmentManager. The two bulk methods put every currently visible
 * fragment into one transaction, hiding or removing them, and removeFragment removes a single
 * fragment found by its tag.
 */
package com.belsalia.mall.uiutils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class FragmentUtils {
    public static void hideAllFragments(FragmentManager fragmentManager) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            // Null entries and fragments that are hidden or not yet shown are left alone.
            if (fragment != null && fragment.isVisible()) {
                transaction.hide(fragment);
            }
        }
        // commit schedules the transaction rather than running it at once.
        transaction.commit();
    }


    public static void removeAllFragments(FragmentManager fragmentManager) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible()) {
                transaction.remove(fragment);
            }
        }
        transaction.commit();
    }

    public static void removeFragment(FragmentManager fragmentManager, String fragmentTag) {
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);
        // An unknown tag is a no-op.
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commit();
        }
    }
}
