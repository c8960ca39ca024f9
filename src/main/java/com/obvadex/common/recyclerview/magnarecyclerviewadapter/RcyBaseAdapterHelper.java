/*
 * Supports a single row type. onBindViewHolder passes data.get(position) to convert(), and clear
 * and addAll change the caller's own list and then redraw every row.
 */
package com.obvadex.common.recyclerview.magnarecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter over the caller's list (kept, not copied): each row inflates layoutId and is filled by
 * convert().
 */
public abstract class RcyBaseAdapterHelper<T> extends RecyclerView.Adapter<RcyBaseHolder> {

    private final int layoutId;
    /**
     * Must be non-null and mutable: clear and addAll change it in place, and a fixed-size list
     * throws UnsupportedOperationException.
     */
    private final List<T> data;

    public RcyBaseAdapterHelper(int layoutId, List<T> data) {
        this.layoutId = layoutId;
        this.data = data;
    }

    public abstract void convert(RcyBaseHolder holder, T item, int position);

    @NonNull
    @Override
    public RcyBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies the layout params, while false leaves attaching the row to
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new RcyBaseHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RcyBaseHolder holder, int position) {
        convert(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void clear() {
        data.clear();
        // Rebinds all rows without item animations; after addAll of 3 items to 2, getItemCount
        // gives 5.
        notifyDataSetChanged();
    }

    public void addAll(List<? extends T> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }
}
