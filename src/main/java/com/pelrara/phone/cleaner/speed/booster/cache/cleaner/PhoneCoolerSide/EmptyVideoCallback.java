/*
 * Video lifecycle callback that overrides its single method a() with an empty body.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide;

import com.google.android.gms.ads.VideoController;

public final class EmptyVideoCallback extends VideoController.VideoLifecycleCallbacks {
    @Override
    public final void a() {
    }
}
