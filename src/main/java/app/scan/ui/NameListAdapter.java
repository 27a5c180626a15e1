/*
 * Lists plain strings in a RecyclerView, one TextView per row. Binding only sets the text; click
 * handling is attached once per holder, when the holder is created.
 */
package app.scan.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import java.util.ArrayList;

import app.actions.ClickListener;

public final class NameListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<String> names;

    public NameListAdapter(Context context, ArrayList<String> names) {
        this.names = names;
        this.context = context;
    }

    @SuppressLint("SuspiciousIndentation")
    @Override
    public int getItemCount() {
        // Both branches give the same count: an empty list yields 0, which is also its size.
        return (names.isEmpty()) ? 0 : names.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_app_result, parent, false);
        return new NameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NameViewHolder nameViewHolder = (NameViewHolder) holder;
        String name = names.get(position);
        nameViewHolder.nameText.setText(name);

    }

    public final class NameViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public NameViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.name);

            // The listener is created with this holder rather than with a position or a name, so
            // the same listener stays attached when the holder is recycled for another row.
            view.setOnClickListener(new ClickListener(this, 3));

        }
    }
}
