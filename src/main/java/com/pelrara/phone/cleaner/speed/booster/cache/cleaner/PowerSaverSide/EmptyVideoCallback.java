/*
 * An empty video lifecycle callback, so attaching it to an ad's video controller adds no
 * behaviour.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide;

import com.google.android.gms.ads.VideoController;

public final class EmptyVideoCallback extends VideoController.VideoLifecycleCallbacks {

    @Override
    public final void a() {
    }

}
