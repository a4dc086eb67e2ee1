/*
 * Base for adapters that keep rows in a plain list and refresh through notify calls instead of
 * diffing. Subclasses inflate rows with mLayoutInflater and read mData in onBindViewHolder, while
 * the methods here replace or edit mData and then notify the RecyclerView. Edits that skip these
 * methods leave the view out of step with mData until the next notify.
 */
package com.rentera.joymyanmarmusic.adapters;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.rentera.joymyanmarmusic.view.holder.BaseVH;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<V extends BaseVH, D> extends RecyclerView.Adapter<V> {
    protected LayoutInflater mLayoutInflater;
    protected List<D> mData;

    public BaseRecyclerAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        mData = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The given list itself becomes the backing list, not a copy, so later edits the caller makes
     * to it appear at the next notify; null is turned into an empty list.
     */
    public void setNewData(List<D> data) {
        if (data == null) data = new ArrayList<>();
        mData = data;
        notifyDataSetChanged();
    }

    public void clearData() {
        mData = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void appendData(D data) {
        // notifyDataSetChanged rebinds every visible row, not just the appended one.
        mData.add(data);
        notifyDataSetChanged();
    }

    public void appendData(List<D> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public D getItemAt(int position) {
        // A position at or past the end gives null instead of throwing, e.g. position 3 on a
        // three-item list.
        if (position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    public List<D> getItems() {
        return mData == null? new ArrayList<>(): mData;
    }

    public void removeData(D data) {
        // Removes the first element equal to data by equals; if none matches, the list is
        // unchanged but every row is still rebound.
        mData.remove(data);
        notifyDataSetChanged();
    }

    public void removeDataAt(int position) {
        // Only the removed row is reported, so RecyclerView can animate it away and shift the rows
        // below it up by one.
        mData.remove(position);
        notifyItemRemoved(position);
    }

    public void updateItem(D item, int position) {
        // Removing and then re-adding at the same index keeps the size and the order of the other
        // rows, so notifying just that position is enough.
        mData.remove(position);
        mData.add(position, item);
        notifyItemChanged(position);
    }
}
