/*
 * Gives a RecyclerView row typed access to its child views, finding each view by id once and
 * reusing it from a per-holder cache. The setters fetch through getView and return the holder, so
 * several calls can be chained in one statement.
 */
package com.obvadex.common.recyclerview.magnarecyclerviewadapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that looks up and caches its child views by id.
 */
public class RcyBaseHolder extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id. The cache lives as long as the holder, so each view is searched for once
     * per holder rather than once per bind.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public RcyBaseHolder(View itemView) {
        super(itemView);
    }

    /**
     * The cast is unchecked, so a wrong T fails with ClassCastException where the caller assigns
     * the result. An id with no view stores null, which SparseArray reads as absent, so that id is
     * searched again on the next call.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * viewId must name a TextView inside this row.
     */
    public RcyBaseHolder setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public RcyBaseHolder setTextColor(int viewId, int color) {
        TextView textView = getView(viewId);
        textView.setTextColor(color);
        return this;
    }

    public RcyBaseHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
