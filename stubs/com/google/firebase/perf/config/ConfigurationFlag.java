// Stand-in for Firebase Performance's ConfigurationFlag (compile-only): the keys of one config flag, null here.
package com.google.firebase.perf.config;

public class ConfigurationFlag {
    /** Device cache key. */
    public String a() {
        return null;
    }

    /** Metadata key. */
    public String b() {
        return null;
    }

    /** Remote config key. */
    public String d() {
        return null;
    }
}
