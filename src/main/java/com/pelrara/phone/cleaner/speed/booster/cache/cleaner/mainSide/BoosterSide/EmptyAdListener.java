package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide;

import x4.p_2;

/**
 * Video lifecycle callback whose single event is intentionally ignored.
 */
public final class EmptyAdListener extends p_2.a_2 {
    @Override
    public final void a() {
    }
}
