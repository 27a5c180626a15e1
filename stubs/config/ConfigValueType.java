// Stand-in for Firebase Remote Config's value-source holder (as config.ConfigValueType, compile-only).
package config;

public class ConfigValueType {
    public static ConfigRegistry registry;
}
