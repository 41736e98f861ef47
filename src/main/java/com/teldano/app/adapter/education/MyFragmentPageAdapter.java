package com.teldano.app.adapter.education;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.teldano.app.base.MVPBaseFragment;

import java.util.List;

/**
 * Pages over the caller's own list: after the caller removes a fragment from it and calls
 * notifyDataSetChanged, that page goes and the later ones move up.
 */
public class MyFragmentPageAdapter extends FragmentPagerAdapter {
    private final List<MVPBaseFragment> mFragments;

    public MyFragmentPageAdapter(FragmentManager fm, List<MVPBaseFragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    /**
     * Each fragment keeps its id when pages before it are removed, so the pager finds it again.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(mFragments.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        int index = mFragments.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }
}
