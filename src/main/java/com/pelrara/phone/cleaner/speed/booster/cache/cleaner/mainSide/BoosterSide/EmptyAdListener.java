/*
 * A video lifecycle callback whose only overridden method, a(), does nothing.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide;

import com.google.android.gms.ads.VideoController;

public final class EmptyAdListener extends VideoController.VideoLifecycleCallbacks {
    @Override
    public final void a() {
    }
}
