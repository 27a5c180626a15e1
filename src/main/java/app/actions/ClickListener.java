/*
 * Routes one click by kind, either to the notification blocker's list screen or to a toast naming
 * a permission row's permission; any other kind does nothing, since the switch has no default.
 */
package app.actions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.NotificationSide.NotificationActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.NotificationSide.NotificationList;

import app.scan.ui.NameListAdapter;

/**
 * kind picks what target is: 1 the notification blocker, 3 a permission row's holder of
 * NameListAdapter.
 */
public final class ClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1 -> {
                // The blocker's bell: the cleaned notifications.
                var activity = (NotificationActivity) target;
                activity.startActivity(new Intent(activity, NotificationList.class));
            }
            case 3 -> {
                // The row's permission, looked up at click time, is told in the system's words.
                var holder = (NameListAdapter.NameViewHolder) target;
                // The name is read from the adapter's list at the holder's current position, so
                // the toast follows the row as it is now, even if the list shifted after binding.
                String name = ((NameListAdapter) holder.getBindingAdapter()).names.get(holder.getAdapterPosition());
                Context context = view.getContext();
                PackageManager pm = context.getPackageManager();
                // Falls back to the raw permission name, which is what the toast shows when the
                // system knows no permission by that name.
                CharSequence text = name;
                try {
                    text = pm.getPermissionInfo(name, 0).loadLabel(pm);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
