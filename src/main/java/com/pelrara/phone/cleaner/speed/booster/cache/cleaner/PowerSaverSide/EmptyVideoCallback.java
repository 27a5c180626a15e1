package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide;

import x4.p_2;

/**
 * Video lifecycle callback that does nothing. It is registered only so a callback object is
 * present.
 */
public final class EmptyVideoCallback extends p_2.a_2 {

    @Override
    public final void a() {
    }

}
