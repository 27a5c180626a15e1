package app.shortcut;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.c0_2;
import androidx.fragment.app.x_2;

/**
 * Supplies the four shortcut pages in fixed order: booster, junk, power, cooler.
 */
public final class ShortcutPagerAdapter extends c0_2 {
    /**
     * Must stay in step with the branches in j; a larger value makes j return null for the extra
     * pages.
     */
    public int pageCount = 4;

    public ShortcutPagerAdapter(x_2 fm) {
        super(fm);
    }

    @Override
    public final int c() {
        return pageCount;
    }

    @Override
    public final Fragment j(int i) {
        // Each known page triggers a collection before the new fragment loads its bitmaps.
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


    /**
     * Runs pending finalizers first so objects they release can be collected in the same pass.
     */
    public final void forceGc() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }
}
