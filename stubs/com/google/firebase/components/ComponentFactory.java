// Stand-in for Firebase components' ComponentFactory (compile-only).
package com.google.firebase.components;

import com.google.firebase.components.ComponentContainer;

public interface ComponentFactory<T> {
    T b(ComponentContainer container);
}
