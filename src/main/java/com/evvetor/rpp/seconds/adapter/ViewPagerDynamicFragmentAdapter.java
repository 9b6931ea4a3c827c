/*
 * Supplies one ViewPagerDynamicFragment per string in the list, each given its string as detail.
 * The first fragment made for a position is kept in an array, so later requests for that position
 * return the same instance. The page count follows the list size.
 */
package com.evvetor.rpp.seconds.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evvetor.rpp.seconds.fragment.ViewPagerDynamicFragment;

import java.util.List;

public class ViewPagerDynamicFragmentAdapter extends FragmentStatePagerAdapter {

    private Context ctx;
    private List<String> data;
    private Fragment[] fragments;


    public ViewPagerDynamicFragmentAdapter(Context ctx, FragmentManager fm, List<String> data) {
        super(fm);
        this.ctx = ctx;
        this.data = data;
        // Sized once from the list at construction; positions added to the list later have no
        // slot.
        this.fragments = new Fragment[data.size()];
    }

    @Override
    public Fragment getItem(int position) {
        String sujet = data.get(position);
        ViewPagerDynamicFragment fragment = new ViewPagerDynamicFragment();
        fragment.setDetail(sujet);

        // A new fragment is built on every call, but it is stored only if the slot is empty;
        // otherwise the stored one is returned and the new one is dropped.
        if (position <= data.size()){
            if (fragments[position] == null){
                fragments[position] = fragment;
            }
            return fragments[position];
        }
        return null;
    }

    @Override
    public int getCount() {
        if (data != null){
            return data.size();
        }
        return 0;
    }
}
