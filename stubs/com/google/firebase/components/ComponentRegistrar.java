// Stand-in for Firebase components' ComponentRegistrar (compile-only).
package com.google.firebase.components;

import java.util.List;


public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}
