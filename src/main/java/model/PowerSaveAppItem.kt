package model

import android.graphics.drawable.Drawable

/**
 * An app that used power in the last minute: the scan builds it from the package alone, then with
 * its label and icon for the list.
 */
class PowerSaveAppItem(@JvmField var appPackage: String) {
    /**
     * appName stays empty and icon null unless the three-argument constructor sets them.
     */
    @JvmField
    var appName = ""

    @JvmField
    var icon: Drawable? = null

    constructor(appName: String, icon: Drawable?, appPackage: String) : this(appPackage) {
        this.appName = appName
        this.icon = icon
    }
}
