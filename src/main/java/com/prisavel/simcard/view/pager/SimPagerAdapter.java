/*
 * Supplies the two pages of a FragmentPagerAdapter: the SIM values list first and the contacts
 * list second. Each page is built as a new fragment when the pager asks for it. Tab titles come
 * from string resources, uppercased in the default locale.
 */
package com.prisavel.simcard.view.pager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.prisavel.simcard.R;
import com.prisavel.simcard.view.list.BaseListFragment;
import com.prisavel.simcard.view.list.ContactsFragment;
import com.prisavel.simcard.view.list.InfoFragment;

import java.util.Locale;

public class SimPagerAdapter extends FragmentPagerAdapter {


    public SimPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }


    @Override
    public int getCount() {
        // Fixed at two pages; getItem and getPageTitle handle only positions 0 and 1.
        return 2;
    }

    @Override
    public Fragment getItem(int index) {
        BaseListFragment baseListFragment;
        switch (index) {
            case 0:
                baseListFragment = InfoFragment.newInstance();
                break;
            case 1:
                baseListFragment = ContactsFragment.newInstance();
                break;
            default:
                // Positions other than 0 and 1 yield null; with getCount at 2 the pager does not
                // request them.
                baseListFragment = null;
                break;
        }
        return baseListFragment;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Uppercasing follows the device's default locale rules.
        Locale locale = Locale.getDefault();
        // Stays null for any position other than 0 or 1.
        String title = null;
        switch (position) {
            case 0:
                title = context.getText(R.string.info).toString().toUpperCase(locale);
                break;
            case 1:
                title = context.getText(R.string.contacts).toString().toUpperCase(locale);
                break;
        }
        return title;
    }

    //============================================================================================//
    //                                                                                            //
    //                                         VARIABLES                                          //
    //                                                                                            //
    //============================================================================================//

    private Context context;
}
