/*
 * Supplies the shortcut cards to a FragmentPagerAdapter: position 0 is booster, 1 is junk, 2 is
 * power and 3 is cooler. getItem builds each one fresh after calling forceGc. forceGc runs pending
 * finalizers and then asks for a collection twice, through Runtime.gc and System.gc; both calls
 * are only requests to the runtime.
 */
package app.shortcut;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class ShortcutPagerAdapter extends FragmentPagerAdapter {
    /**
     * Must stay in step with the branches in getItem; a larger value makes getItem return null for the extra
     * pages.
     */
    public int pageCount = 4;

    public ShortcutPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public final int getCount() {
        return pageCount;
    }

    @Override
    public final Fragment getItem(int i) {
        if (i == 0) {
            forceGc();
            return new BoosterShortcutFragment();
        } else if (i == 1) {
            forceGc();
            return new JunkShortcutFragment();
        } else if (i == 2) {
            forceGc();
            return new PowerShortcutFragment();
        } else if (i != 3) {
            return null;
        } else {
            forceGc();
            return new CoolerShortcutFragment();
        }
    }


    public final void forceGc() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }
}
