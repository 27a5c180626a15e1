package virus;

/**
 * An installed app that the malware table lists: its package and the name shown for it.
 */
public final class ScanResultItem {
    public final String packageName;
    public final String name;

    /**
     * No equals or hashCode: two items for one package are distinct.
     */
    public ScanResultItem(String packageName, String name) {
        this.packageName = packageName;
        this.name = name;
    }
}
