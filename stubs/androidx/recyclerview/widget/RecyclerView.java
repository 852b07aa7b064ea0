/*
 * Stand-in for androidx RecyclerView: a vertical LinearLayout that shows one row per adapter item
 * and rebuilds the rows when the adapter says its data changed. Rows are not recycled.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    private Adapter<?> adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        // A null adapter throws here in this stub, whereas RecyclerView accepts null to clear its
        // adapter.
        adapter.recyclerView = this;
        showRows();
    }

    private void showRows() {
        removeAllViews();
        // Every item gets a new holder on each rebuild, even if it is off screen, while
        // RecyclerView creates only the visible rows.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            addView(adapter.createBoundRow(this, position));
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.showRows();
            }
        }

        private View createBoundRow(ViewGroup parent, int position) {
            VH holder = onCreateViewHolder(parent, 0);
            onBindViewHolder(holder, position);
            return holder.itemView;
        }
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
