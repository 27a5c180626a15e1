// Stand-in for protobuf's MapFieldLite (compile-only): a map of custom attributes.
package com.google.protobuf;

import java.util.LinkedHashMap;

public class MapFieldLite extends LinkedHashMap<String, String> {
}
