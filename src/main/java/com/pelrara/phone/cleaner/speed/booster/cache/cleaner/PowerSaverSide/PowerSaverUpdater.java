package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide;

/**
 * Holds the power saver screen whose found count a DelayedActionRunner shows.
 */
public final class PowerSaverUpdater {
    /**
     * Null until assigned; nothing in this class sets it.
     */
    public Panel panel;

    public static final class Panel {
        public PowerSaverActivity activity;
    }
}
