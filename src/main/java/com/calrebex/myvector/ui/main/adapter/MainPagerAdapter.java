/*
 * Supplies the four pages of the main pager, creating a new menu fragment for position 0 to 3 when
 * the pager asks for one.
 */
package com.calrebex.myvector.ui.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.calrebex.myvector.ui.base.AnimatedMenuFragment;
import com.calrebex.myvector.ui.main.menu.corporate.CorporateMenuFragment;
import com.calrebex.myvector.ui.main.menu.news.NewsMenuFragment;
import com.calrebex.myvector.ui.main.menu.personal.PersonalMenuFragment;
import com.calrebex.myvector.ui.main.menu.structure.StructureMenuFragment;

public final class MainPagerAdapter extends FragmentPagerAdapter {

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * FragmentPagerAdapter calls this only when no fragment for the position is already in the
     * FragmentManager, so swiping back reuses the existing page.
     */
    @Override
    public Fragment getItem(int position) {
        // A position outside 0..3 falls through the switch and returns null; getCount keeps the
        // pager from asking for one.
        AnimatedMenuFragment fragment = null;
        switch (position) {
            case 0:
                fragment = new PersonalMenuFragment();
                break;
            case 1:
                fragment = new StructureMenuFragment();
                break;
            case 2:
                fragment = new CorporateMenuFragment();
                break;
            case 3:
                fragment = new NewsMenuFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must stay in step with the switch cases and the four tab icons set in MainActivity.
        return 4;
    }

}
