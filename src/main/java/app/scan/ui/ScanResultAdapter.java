/*
 * Displays scan results in a RecyclerView and fills a row only when the result's status matches
 * one of the malware, risky or unknown strings from resources, ignoring case. For such rows it
 * loads the icon from the APK file at the result's path, caches the icon on the result and colours
 * the status label by severity. Every row, filled or not, gets an AppDetailClickListener on both
 * the whole item and its arrow button. ResultViewHolder exposes this adapter so those listeners
 * can reach the Context.
 */
package app.scan.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import java.util.ArrayList;

import model.AppScanResult;

public final class ScanResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<AppScanResult> results;


    public ScanResultAdapter(Context context, ArrayList<AppScanResult> results) {
        this.context = context;
        this.results = results;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_result_list_item, parent, false);
         return new ResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ResultViewHolder resultViewHolder = (ResultViewHolder) holder;
        // A null entry is allowed and handled below.
        AppScanResult result = this.results.get(position);
        // The arrow image is set before the null check, so every row shows it, including a row for
        // a null result.
        resultViewHolder.uninstallButton.setBackgroundResource(R.drawable.ic_next);
        if (result != null) {
            try {
                // Any other status leaves the row as it was when recycled; a null status throws
                // here and ends in the outer catch, with the same effect.
                if (result.status.equalsIgnoreCase(context.getString(R.string.malware)) || result.status.equalsIgnoreCase(context.getString(R.string.risky)) || result.status.equalsIgnoreCase(context.getString(R.string.unknown))) {
                    resultViewHolder.itemSecondaryLabel.setTextColor(Color.parseColor("#FF0000"));

                    Drawable icon;
                    try {
                        // getPackageArchiveInfo gives null when the file can't be parsed, and the
                        // chained call then throws NullPointerException, which leaves the row with
                        // no icon.
                        icon = context.getPackageManager().getPackageArchiveInfo(result.apkPath, 0).applicationInfo.loadIcon(context.getPackageManager());
                    } catch (NullPointerException e) {
                        icon = null;
                        e.printStackTrace();
                    }

                    // The icon is stored on the result but loaded again from the APK on every
                    // bind.
                    result.icon = icon;
                    if (result.appName != null) {
                        resultViewHolder.itemLabel.setText(result.appName);
                    }

                    if (result.icon != null) {
                        resultViewHolder.itemIcon.setImageDrawable(result.icon);
                    } else {
                        resultViewHolder.itemIcon.setImageDrawable(null);
                    }

                    // The red set before the icon load is replaced here: malware stays red, risky
                    // turns orange and unknown turns blue.
                    if (result.status != null) {
                        if (result.status.equalsIgnoreCase(this.context.getString(R.string.malware))) {
                            resultViewHolder.itemSecondaryLabel.setTextColor(Color.parseColor("#FF0000"));
                        } else if (result.status.equalsIgnoreCase(this.context.getString(R.string.risky))) {
                            resultViewHolder.itemSecondaryLabel.setTextColor(Color.parseColor("#FFA500"));
                        } else if (result.status.equalsIgnoreCase(this.context.getString(R.string.unknown))) {
                            resultViewHolder.itemSecondaryLabel.setTextColor(Color.parseColor("#0080FF"));
                        }

                        resultViewHolder.itemSecondaryLabel.setText(result.status);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Two separate listener instances hold the same holder and result, so tapping the button
        // and tapping the row behave the same.
        resultViewHolder.uninstallButton.setOnClickListener(new AppDetailClickListener(resultViewHolder, result));
        resultViewHolder.itemView.setOnClickListener(new AppDetailClickListener(resultViewHolder, result));

    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    public final class ResultViewHolder extends RecyclerView.ViewHolder {
        public ImageView itemIcon;
        public TextView itemLabel, itemSecondaryLabel;
        public ImageView uninstallButton;
        final ScanResultAdapter adapter = ScanResultAdapter.this;

        public ResultViewHolder(View itemView) {
            super(itemView);
            itemIcon = itemView.findViewById(R.id.itemIcon);
            itemLabel = itemView.findViewById(R.id.itemLabel);
            itemSecondaryLabel = itemView.findViewById(R.id.itemSecondaryLabel);
            uninstallButton = itemView.findViewById(R.id.uninstallButton);

        }
    }
}
