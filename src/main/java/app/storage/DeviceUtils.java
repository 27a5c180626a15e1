package app.storage;

import android.os.Build;

public final class DeviceUtils {

    /**
     * The model, preceded by the maker unless the model name already starts with it.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Case-insensitive, so maker Foo with model foo 5 gives foo 5, not Foo foo 5.
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return model;
        }
        return manufacturer + " " + model;
    }
}
