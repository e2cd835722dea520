/*
 * Serves pager pages straight from a caller-supplied fragment list, held by reference, with the
 * page-state saving of FragmentStatePagerAdapter. A null list gives zero pages, and getItem
 * returns null past the end. Titles are always empty.
 */
package com.galvovex.diyijiaoyu.tvcast.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TvCastFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private FragmentManager fragmentManager;
    private List<Fragment> fragments = new ArrayList<>();

    public TvCastFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        fragmentManager = fm;
        this.fragments = fragments;
    }


    @Override
    public Fragment getItem(int position) {
        if(fragments != null && position < fragments.size()){
            return fragments.get(position);
        }
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // A page leaves through the base adapter, so a fragment replaced in the list is detached and its new one shown.
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    /**
     * Answering POSITION_NONE for every object makes each notifyDataSetChanged destroy and rebuild
     * all current pages, so edits to the shared list show up.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
