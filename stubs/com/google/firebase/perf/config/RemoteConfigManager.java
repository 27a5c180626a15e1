// Stand-in for Firebase Performance's RemoteConfigManager (compile-only): a type only.
package com.google.firebase.perf.config;

public class RemoteConfigManager {
}
