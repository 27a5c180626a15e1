/*
 * Handles a row's switch in the notification-blocking list. A check change writes the package's
 * new status to shared preferences, the in-memory item, the row's label and the adapter's
 * NotificationHelper.
 */
package app.listeners;

import android.widget.CompoundButton;

public final class BlockSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final NotificationAdapter adapter;
    private final int position;
    private final NotificationAdapter.AppRowHolder holder;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        NotificationAdapter adapter = this.adapter;
        int position = this.position;
        NotificationAdapter.AppRowHolder holder = this.holder;
        if (isChecked) {
            // commit writes synchronously, so the preference is stored before the helper is
            // updated. When checked, the helper gets the package name as its value; when
            // unchecked, it gets the string null.
            adapter.prefsEditor.putString(adapter.items.get(position).packageName, "true").commit();
            adapter.items.get(position).status = "true";
            holder.statusView.setText("Show notifications");
            adapter.notifier.save("" + adapter.items.get(position).packageName, "" + adapter.items.get(position).packageName);
        } else {
            adapter.prefsEditor.putString(adapter.items.get(position).packageName, "false").commit();
            adapter.items.get(position).status = "false";
            holder.statusView.setText("Do not show notifications");
            adapter.notifier.save("" + adapter.items.get(position).packageName, "null");
        }
    }

    public BlockSwitchListener(NotificationAdapter adapter, int position, NotificationAdapter.AppRowHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
}
