// Stand-in for Firebase components' ComponentFactory (compile-only).
package com.google.firebase.components;


public interface ComponentFactory<T> {
    T b(ComponentContainer container);
}
