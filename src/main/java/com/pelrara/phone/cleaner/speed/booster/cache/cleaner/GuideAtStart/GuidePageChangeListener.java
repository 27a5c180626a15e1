/*
 * Page-change listener with empty callbacks that GuideActivity sets through
 * setOnPageChangeListener; indicator and button updates come from GuideActivity's own
 * pageChangeListener.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.GuideAtStart;

import androidx.viewpager.widget.ViewPager;

public final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageSelected(int i) {
    }

    public GuidePageChangeListener() {
    }
}
