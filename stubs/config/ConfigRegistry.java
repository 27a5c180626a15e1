// Stand-in for Firebase Remote Config's value registry (as config.ConfigRegistry, compile-only): a type only.
package config;

public class ConfigRegistry {
}
