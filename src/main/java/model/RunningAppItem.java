package model;

import java.io.Serializable;

/**
 * An app picked for power saving, handed to the final screen inside the "BUNDLE" extra.
 */
public class RunningAppItem implements Serializable {
    /**
     * Serializable so it can travel in the extra; its fields must stay serializable too.
     */
    public String appName;
    public String packageName;

    public RunningAppItem(String appName, String packageName) {
        this.appName = appName;
        this.packageName = packageName;
    }
}
