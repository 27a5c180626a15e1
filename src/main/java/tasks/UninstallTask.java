/*
 * The background step does no work. AsyncTask then calls onPostExecute on the main thread, which
 * starts the system ACTION_DELETE screen for a package: URI built from packageName. That screen
 * asks the user to confirm the uninstall.
 */
package tasks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

/**
 * Asks the system to uninstall one package (the custom scan's row click).
 */
public final class UninstallTask extends AsyncTask<Void, Void, Void> {
    public final Context context;
    public final String packageName;

    public UninstallTask(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public final Void doInBackground(Void... voids) {
        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        context.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)));
    }
}
