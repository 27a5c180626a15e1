/*
 * Forwards a click on a row to the adapter's RowCallback; neither the stored position nor the
 * clicked view is passed to it.
 */
package app.cache.adapter;

import android.view.View;

public final class AppRowClickListener implements View.OnClickListener {
    public final CleanAppAdapter adapter;
    public final int position;

    public AppRowClickListener(final CleanAppAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.callback.onRowClick();
    }
}
