// Stand-in for the app's androidxs RecyclerView: a small vertical scrolling list that creates,
// binds and, on notifyDataSetChanged, reuses and rebinds its rows through the adapter.
package androidxs.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {
    private final LinearLayout mRows;
    private final List<ViewHolder> mHolders = new ArrayList<>();
    private Adapter mAdapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRows = new LinearLayout(context);
        mRows.setOrientation(LinearLayout.VERTICAL);
        addView(mRows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        adapter.mRecyclerView = this;
        mHolders.clear();
        bindRows();
    }

    @SuppressWarnings("unchecked")
    private void bindRows() {
        mRows.removeAllViews();
        for (int position = 0; position < mAdapter.getItemCount(); position++) {
            if (position == mHolders.size()) {
                mHolders.add(mAdapter.onCreateViewHolder(mRows, 0));
            }
            ViewHolder holder = mHolders.get(position);
            holder.mPosition = position;
            mRows.addView(holder.itemView);
            mAdapter.onBindViewHolder(holder, position);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private RecyclerView mRecyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            mRecyclerView.bindRows();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        private int mPosition;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getLayoutPosition() {
            return mPosition;
        }
    }
}
