/*
 * Hosts the main screen: action bar tabs backed by a ViewPager from SimPagerAdapter, a banner and
 * an interstitial ad, and a menu with search, share, rate and about actions. Tab selection moves
 * the pager, and page swipes select the tab through PageChangeListener, keeping both in step.
 * Search is shown only on the tab at position 1 and share on the others, until onContactsEmpty or
 * onValuesEmpty hides them. Menu actions other than rate and about go to the fragment of the
 * current page.
 */
package com.prisavel.simcard.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.SearchView;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import com.prisavel.simcard.R;
import com.prisavel.simcard.util.ShareHelper;
import com.prisavel.simcard.view.list.ContactsListener;
import com.prisavel.simcard.view.list.ValuesListener;
import com.prisavel.simcard.view.pager.FontSpan;
import com.prisavel.simcard.view.pager.SimPagerAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends ActionBarActivity implements ActionBar.TabListener, ContactsListener, ValuesListener {

    @SuppressWarnings("unused")
    private static final String TAG = "TAG_" + MainActivity.class.getName();

    private ViewPager viewPager;
    private MenuItem searchItem, shareItem;
    private SearchView searchView;
    /**
     * True while the tab at position 1 is selected; read when the menu is built to choose between
     * search and share.
     */
    private boolean searchMode = false;
    private AdView adView;

    private void setupTabs() {
        final ActionBar bar = getSupportActionBar();

        SpannableString title = new SpannableString(getString(R.string.app_name));
        // The span runs from 0 to the title's length, so every character is drawn with the
        // FontSpan font.
        title.setSpan(new FontSpan(this, "roboto_condensed_bold.ttf"), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bar.setTitle(title);

        bar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

        SimPagerAdapter pagerAdapter = new SimPagerAdapter(this, getSupportFragmentManager());

        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.page_margin));
        viewPager.setAdapter(pagerAdapter);

        viewPager.setOnPageChangeListener(new PageChangeListener(this, bar));

        // One tab per adapter page, each titled by getPageTitle, with this activity handling tab
        // selection.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            bar.addTab(bar.newTab().setText(pagerAdapter.getPageTitle(i)).setTabListener(this));
        }
    }

    private void loadAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdRequest adRequestBanner = new AdRequest.Builder().build();

        final InterstitialAd interstitial = new InterstitialAd(this);

        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The listener shows the interstitial whenever loading finishes.
        interstitial.setAdListener(new AdLoadedListener(this, interstitial));
        interstitial.loadAd(adRequest);

        // Kept in a field so onPause, onResume and onDestroy can pause, resume and destroy the
        // banner.
        adView = (AdView)findViewById(R.id.adView);
        adView.loadAd(adRequestBanner);
    }

    @Override
    public void onContactsEmpty() {
        if (searchItem != null) {
            searchItem.setVisible(false);
        }
        // Dropping the reference keeps later tab changes from showing search again, since
        // onTabSelected skips a null item.
        searchItem = null;
        searchMode = false;
    }

    @Override
    public void onSearchSubmit() {
        if (searchView != null) {
            final InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the soft keyboard opened for the search field; onTabSelected calls this so the
            // keyboard closes on every tab change.
            inputManager.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
        }
    }

    @Override
    public void onValuesEmpty() {
        if (shareItem != null) {
            shareItem.setVisible(false);
        }
        shareItem = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Runs after setContentView because loadAds looks up the banner in the layout; the
        // lifecycle methods rely on adView being set here.
        loadAds();

        setupTabs();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.main, menu);

        searchItem = menu.findItem(R.id.action_search);
        shareItem = menu.findItem(R.id.action_share);

        searchItem.setVisible(searchMode);
        shareItem.setVisible(!searchMode);

        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        // Assumes the second fragment in the manager's list implements OnQueryTextListener; any
        // other fragment there makes this cast throw.
        searchView.setOnQueryTextListener((SearchView.OnQueryTextListener) getSupportFragmentManager().getFragments().get(1));

        return true;
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_rate_app:
                ShareHelper.openRatePage(this);
                break;
            case R.id.action_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            default:
                // Forwards the item to the fragment whose list index matches the current page,
                // which assumes the manager lists fragments in page order.
                getSupportFragmentManager().getFragments().get(viewPager.getCurrentItem()).onOptionsItemSelected(item);
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    protected void onPause() {
        adView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adView.resume();
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
        onSearchSubmit();
        // Setting the page also fires PageChangeListener, which selects this same tab again;
        // onTabReselected ignores that.
        viewPager.setCurrentItem(tab.getPosition());
        searchMode = tab.getPosition() == 1;
        if (searchItem != null) {
            searchItem.setVisible(searchMode);
        }
        if (shareItem != null) {
            shareItem.setVisible(!searchMode);
        }
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
    }
}
