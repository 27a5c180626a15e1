// Stand-in for Firebase Performance's SessionManager (compile-only): a type only.
package com.google.firebase.perf.session;

public class SessionManager {
}
