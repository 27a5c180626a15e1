package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide;

import x4.p_2;

/**
 * Video lifecycle callback whose only override does nothing.
 */
public final class EmptyVideoCallback extends p_2.a_2 {
    @Override
    public final void a() {
    }
}
