/*
 * Handles clicks for three screens chosen by kind: 0 shows the phone cooler's stop dialog, 1 hands
 * the battery screen's pending apps to the power-save final screen, and any other value toggles
 * select-all in the cache cleaner. The cache branch first aligns the select-all view's tag with
 * the real state of the shared AppCacheRegistry entries and flips every non-dismissed entry. It
 * then rebuilds the activity's selectedPackages from the result, re-sorts the registry and
 * refreshes the list adapter.
 */
package app.clicks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide.PhoneCoolerActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.battery_activities.BatteryPowerSaveActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.battery_activities.PowerSaveModeFinalActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.cache_cleaner_side.activities.AppCacheCleanerActivity;

import databinding.CacheCleanerBinding;
import androidx.appcompat.app.AppCompatActivity;
import app.packagecache.AppCacheRegistry;
import model.PowerSaveAppItem;
import model.RunningAppItem;

import java.util.ArrayList;

public final class SelectAllClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity activity;

    public SelectAllClickListener(AppCompatActivity activityHost, int kind) {
        this.kind = kind;
        this.activity = activityHost;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int index = 0;
        // Default is written first but Java still matches cases 1 and 0 first, so default only
        // takes values other than 0 and 1.
        switch (kind) {
            default: {
                AppCacheCleanerActivity cleanerActivity = (AppCacheCleanerActivity) this.activity;
                AppCacheRegistry registry = AppCacheRegistry.instance;
                ArrayList entries = AppCacheRegistry.entries;
                // true when every entry is selected and not dismissed
                boolean allSelected = true;
                for (AppCacheRegistry.AppCacheEntry entry : (ArrayList<AppCacheRegistry.AppCacheEntry>) entries) {
                    // A dismissed entry counts as not selected, so one dismissed entry makes
                    // allSelected false; an empty list leaves it true.
                    if (!(entry.cleanable & !entry.dismissed)) {
                        allSelected = false;
                        break;
                    }
                }
                // The tag is the toggle state: "uncheck" means every entry is selected and the
                // click clears them, "check" means the click selects them. Example: three selected
                // entries set "uncheck", and the branch below deselects all three.
                if (allSelected) {
                    CacheCleanerBinding binding = cleanerActivity.binding;
                    binding.selectAllView.setTag("uncheck");
                } else {
                    // true when no entry is selected and not dismissed
                    boolean noneSelected = true;
                    for (AppCacheRegistry.AppCacheEntry entry : (ArrayList<AppCacheRegistry.AppCacheEntry>) AppCacheRegistry.entries) {
                        if (entry.cleanable & !entry.dismissed) {
                            noneSelected = false;
                            break;
                        }
                    }
                    // When some but not all entries are selected the tag keeps its old value, so
                    // the view must already hold a non-null tag for the equals call below.
                    if (noneSelected) {
                        CacheCleanerBinding binding = cleanerActivity.binding;
                        binding.selectAllView.setTag("check");
                    }
                }
                CacheCleanerBinding binding = cleanerActivity.binding;
                if (binding.selectAllView.getTag().equals("uncheck")) {
                    cleanerActivity.binding.selectAllView.setTag("check");
                    cleanerActivity.binding.selectAllView.setContentDescription(cleanerActivity.getString(R.string.description_apps_all_check));
                    for (AppCacheRegistry.AppCacheEntry entry : (ArrayList<AppCacheRegistry.AppCacheEntry>) AppCacheRegistry.entries) {
                        // Dismissed entries keep their cleanable value in both branches; only
                        // visible entries are toggled.
                        if (!entry.dismissed) {
                            entry.cleanable = false;
                        }
                    }
                    cleanerActivity.binding.selectAllView.setBackgroundResource(R.drawable.ic_cache_not_selected);
                } else {
                    cleanerActivity.binding.selectAllView.setTag("uncheck");
                    cleanerActivity.binding.selectAllView.setContentDescription(cleanerActivity.getString(R.string.description_apps_all_uncheck));
                    for (AppCacheRegistry.AppCacheEntry entry : (ArrayList<AppCacheRegistry.AppCacheEntry>) AppCacheRegistry.entries) {
                        if (!entry.dismissed) {
                            entry.cleanable = true;
                        }
                    }
                    cleanerActivity.binding.selectAllView.setBackgroundResource(R.drawable.ic_cache_selected);
                }
                // selectedPackages is rebuilt by adding every name the registry lists and then
                // removing the names of visible entries left unselected, so after a deselect-all
                // each visible name is removed and after a select-all none are.
                for (String packageName : (ArrayList<String>) (ArrayList) registry.listPackageNames()) {
                    cleanerActivity.selectedPackages.add(packageName);
                }
                ArrayList visibleEntries = new ArrayList<>();
                for (Object entry : AppCacheRegistry.entries) {
                    if (!((AppCacheRegistry.AppCacheEntry) entry).dismissed) {
                        visibleEntries.add(entry);
                    }
                }
                ArrayList unselectedEntries = new ArrayList<>();
                for (Object entry : visibleEntries) {
                    if (!((AppCacheRegistry.AppCacheEntry) entry).cleanable) {
                        unselectedEntries.add(entry);
                    }
                }
                int capacity = unselectedEntries.size();
                ArrayList unselectedPackages = new ArrayList<>(capacity);
                for (AppCacheRegistry.AppCacheEntry entry : (ArrayList<AppCacheRegistry.AppCacheEntry>) unselectedEntries) {
                    unselectedPackages.add(entry.packageName);
                }
                for (String packageName : (ArrayList<String>) unselectedPackages) {
                    cleanerActivity.selectedPackages.remove(packageName);
                }
                // Sorting runs after the flags change, and notifyDataSetChanged redraws every row
                // since single changes are not tracked.
                registry.sortEntries();
                RecyclerView.Adapter adapter = cleanerActivity.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            case 1: {
                BatteryPowerSaveActivity batteryActivity = (BatteryPowerSaveActivity) this.activity;
                if (!batteryActivity.pendingItems.isEmpty()) {
                    // Entries are appended to savedItems, which this method does not clear, so
                    // that list grows with each click that reaches this branch.
                    int size = batteryActivity.pendingItems.size();
                    // Items are copied into RunningAppItem entries before the list goes into
                    // the Bundle through putSerializable.
                    for (; index < size; index++) {
                        ArrayList list = batteryActivity.savedItems;
                        String appName = ((PowerSaveAppItem) batteryActivity.pendingItems.get(index)).appName;
                        String appPackage = ((PowerSaveAppItem) batteryActivity.pendingItems.get(index)).appPackage;
                        list.add(new RunningAppItem(appName, appPackage));
                    }
                    // The final screen starts with request code 2, and its result comes back
                    // through the activity's onActivityResult.
                    Intent intent = new Intent(batteryActivity, PowerSaveModeFinalActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("powerSaveList", batteryActivity.savedItems);
                    intent.putExtra("BUNDLE", bundle);
                    batteryActivity.startActivityForResult(intent, 2);
                } else {
                    // With no pending items nothing is launched and only a short toast is shown.
                    Toast.makeText(batteryActivity, "Apps not selected", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 0: {
                PhoneCoolerActivity phoneCoolerActivity = (PhoneCoolerActivity) this.activity;
                phoneCoolerActivity.showStopDialog();
                return;
            }
        }
    }
}
