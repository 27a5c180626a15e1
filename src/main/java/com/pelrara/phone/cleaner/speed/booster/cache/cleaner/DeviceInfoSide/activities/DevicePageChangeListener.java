/*
 * Page-change listener for the device info pager; all three callbacks are empty, so adding it has
 * no effect on paging.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.DeviceInfoSide.activities;

import androidx.viewpager.widget.ViewPager;

public final class DevicePageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageSelected(int i) {
    }

}
