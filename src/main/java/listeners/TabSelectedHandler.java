/*
 * Moves the activity's viewPager to the selected tab's position; unselecting and reselecting a tab
 * do nothing.
 */
package listeners;

import com.google.android.material.tabs.TabLayout;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.DeviceInfoSide.activities.MainActivityDevice;

/**
 * Shows the page of the tab picked.
 */
public final class TabSelectedHandler implements TabLayout.OnTabSelectedListener {
    private final MainActivityDevice activity;

    public TabSelectedHandler(MainActivityDevice activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions are used directly as page indices, so the tabs and the pages must be in
        // the same order.
        activity.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
