// Stand-in for Firebase components' ComponentContainer (compile-only).
package com.google.firebase.components;

public interface ComponentContainer {
}
