package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide;

/**
 * An entry of PhoneCoolerNext's local list.
 */
public final class PhoneCoolerClass {
}
