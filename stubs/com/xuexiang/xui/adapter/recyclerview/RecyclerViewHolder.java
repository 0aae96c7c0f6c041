package com.xuexiang.xui.adapter.recyclerview;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for XUI's RecyclerViewHolder: a ViewHolder that caches the row's views by id and
 * sets text, clicks, visibility and text colour on them (not the library's code).
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The row's view with this id (cached), or null when the row has none.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                mViews.put(viewId, view);
            }
        }
        return (V) view;
    }

    /**
     * Sets the text of a TextView of the row.
     */
    public RecyclerViewHolder text(int viewId, CharSequence value) {
        TextView textView = findViewById(viewId);
        if (textView != null) {
            textView.setText(value);
        }
        return this;
    }

    /**
     * Sets the click listener of a view of the row.
     */
    public RecyclerViewHolder click(int viewId, View.OnClickListener listener) {
        View view = findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * Sets the visibility (View.VISIBLE, INVISIBLE or GONE) of a view of the row.
     */
    public RecyclerViewHolder visible(int viewId, int visibility) {
        View view = findViewById(viewId);
        if (view != null) {
            view.setVisibility(visibility);
        }
        return this;
    }

    /**
     * Sets the text colour of a TextView of the row from a colour resource.
     */
    public RecyclerViewHolder textColorId(int viewId, int colorRes) {
        TextView textView = findViewById(viewId);
        if (textView != null) {
            textView.setTextColor(ContextCompat.getColor(itemView.getContext(), colorRes));
        }
        return this;
    }

    /**
     * Told when a row is tapped.
     */
    public interface OnItemClickListener<T> {

        /**
         * @param itemView the row's view
         * @param item     the row's item
         * @param position the row's adapter position
         */
        void onItemClick(View itemView, T item, int position);
    }
}
