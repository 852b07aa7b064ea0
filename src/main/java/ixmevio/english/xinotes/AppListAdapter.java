/*
 * Keeps its own list, which only setItems fills and only clear empties; both redraw every row. The
 * listener receives an index rather than an app, so it must look the item up in the same list the
 * adapter was last given.
 */
package ixmevio.english.xinotes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import config.FeaturedApp;

import java.util.ArrayList;
import java.util.List;

/** The link list: one row an app, showing its name. A tap hands the row's position on. */
public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final OnItemClickListener listener;
    private final List<FeaturedApp> items = new ArrayList<>();

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public AppListAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setItems(List<FeaturedApp> apps) {
        items.clear();
        // Copying into the owned list means later changes to the caller's list don't shift the
        // rows; a null argument throws here.
        items.addAll(apps);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout's root must be a TextView, because binding casts itemView to one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_app_link, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position).getName());
        holder.itemView.setOnClickListener(view -> listener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
