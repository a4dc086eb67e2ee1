/*
 * Keeps an optional empty view in step with the adapter. setAdapter moves one data observer from
 * the old adapter to the new one. Each change that can alter the item count, and each call to
 * setEmptyView, reruns checkIfEmpty, which shows either the list or the empty view.
 */
package com.rentera.joymyanmarmusic.components.rvset;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that shows its empty view, in its own place, while the adapter has no items.
 */
public class SmartRecyclerView extends RecyclerView {

    private View mEmptyView;

    /**
     * Item changes and moves are not overridden because they leave the item count as it was.
     */
    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    public SmartRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        Adapter oldAdapter = getAdapter();
        // Unregistering stops the replaced adapter from changing visibility later.
        if (oldAdapter != null) oldAdapter.unregisterAdapterDataObserver(mObserver);
        super.setAdapter(adapter);
        if (adapter != null) adapter.registerAdapterDataObserver(mObserver);
        checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        checkIfEmpty();
    }

    private void checkIfEmpty() {
        // Without an empty view the list's own visibility is left alone.
        if (mEmptyView == null) return;
        // A null adapter counts as empty. Example: with 0 items the empty view is VISIBLE and the
        // list GONE; one insert makes the count 1 and flips both.
        boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
        mEmptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }
}
