/*
 * Keeps its own list of MVPBaseFragment pages for a ViewPager and lets callers replace that list
 * at runtime. update() and setFragments() both end in notifyDataSetChanged(), which stores the
 * page count in mChildCount. getItemPosition() then answers POSITION_NONE that many times, so the
 * pager drops and rebuilds the current pages instead of reusing them. Before the swap,
 * setFragments() also removes the old fragments from the FragmentManager.
 */
package com.teldano.app.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.teldano.app.base.MVPBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {
    private List<MVPBaseFragment> mFragments;
    private FragmentManager mManager;
    /**
     * Holds how many more getItemPosition() calls must still report POSITION_NONE; 0 means the
     * superclass answer is used.
     */
    private int mChildCount;
    private List<String> title;

    public MyPagerAdapter(FragmentManager fm) {
        super(fm);
        mFragments = new ArrayList<>();
        mManager = fm;
        mChildCount = 0;
    }

    public MyPagerAdapter(FragmentManager fm, List<MVPBaseFragment> fragments) {
        super(fm);
        mFragments = new ArrayList<>();
        mManager = fm;
        if (fragments != null) {
            mFragments.addAll(fragments);
        }
        mChildCount = 0;
    }

    public MyPagerAdapter(FragmentManager fm, List<MVPBaseFragment> fragments, List<String> title) {
        super(fm);
        mFragments = new ArrayList<>();
        mManager = fm;
        if (fragments != null) {
            mFragments.addAll(fragments);
        }
        this.title = title;
    }

    @Override
    public MVPBaseFragment getItem(int position) {
        // A position outside the list yields null rather than throwing.
        return position >= 0 && position < getCount() ?mFragments.get(position): null;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public void notifyDataSetChanged() {
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Example: with 3 fragments, notifyDataSetChanged() sets mChildCount to 3. The next three
        // calls return POSITION_NONE, and later calls fall back to the superclass.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }

        return super.getItemPosition(object);
    }

    /**
     * A null list keeps the current pages but still triggers the forced refresh.
     */
    public void update(List<MVPBaseFragment> fragments) {
        if (fragments != null) {
            mFragments.clear();
            mFragments.addAll(fragments);
        }
        notifyDataSetChanged();
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {

        return title.get(position);
    }

    public void setFragments(List<MVPBaseFragment> fragments) {
        if(mFragments!=null){
            // The removals run at once through executePendingTransactions(), so the old fragments
            // are gone before the new list is bound.
            FragmentTransaction ft=mManager.beginTransaction();
            for(MVPBaseFragment f:mFragments){
                ft.remove(f);
            }
            ft.commit();
            mManager.executePendingTransactions();
        }
        // The given list itself is stored, not a copy, so later changes the caller makes to it
        // reach this adapter.
        mFragments=fragments;
        notifyDataSetChanged();
    }

    /**
     * Because super is not called, the fragment of a page that leaves the pager is not detached
     * and stays in the FragmentManager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 不调用父类相关方法
    }
}
