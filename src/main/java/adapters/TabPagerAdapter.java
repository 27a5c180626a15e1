/*
 * Maps each pager position to a new fragment, with the tab count fixed by the caller at
 * construction; FragmentPagerAdapter calls getItem only when no fragment for that position exists
 * yet.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.storage.DeviceStatusFragment;
import app.storage.ScreenInfoFragment;
import app.storage.StorageFragment;
import app.storage.SystemInfoFragment;

/**
 * The device info pages, one per tab: Dashboard, Device, System, Battery, Storage, Display, Screen.
 */
public final class TabPagerAdapter extends FragmentPagerAdapter {
    private final int numTabs;

    public TabPagerAdapter(FragmentManager fragmentManager, int numTabs) {
        super(fragmentManager);
        this.numTabs = numTabs;
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 2, 4, 5 and 6 have their own cases; 0, 1, 3 and any position past 6 fall
        // to DeviceStatusFragment, so with seven tabs three tabs show that page type and 5 and 6
        // both show ScreenInfoFragment.
        switch (position) {
            case 2:
                return new SystemInfoFragment();
            case 4:
                return new StorageFragment();
            case 5:
            case 6:
                return new ScreenInfoFragment();
            default:
                return new DeviceStatusFragment();
        }
    }

    @Override
    public int getCount() {
        return numTabs;
    }
}
