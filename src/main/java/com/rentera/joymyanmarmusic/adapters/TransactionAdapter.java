/*
 * Shows transaction items from BaseRecyclerAdapter's plain list, one TransactionVH per row, with
 * no click handling wired in.
 */
package com.rentera.joymyanmarmusic.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.data.responses.TransactionResponse;
import com.rentera.joymyanmarmusic.view.holder.TransactionVH;

public class TransactionAdapter extends BaseRecyclerAdapter<TransactionVH, TransactionResponse.Item> {

    /**
     * Only needs a context, which the base class uses to get the layout inflater.
     */
    public TransactionAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public TransactionVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.item_transaction, parent, false);
        // Unlike the other holders here, TransactionVH is given no click delegate.
        return new TransactionVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionVH holder, int position) {
        // Each bind reads the item at that position in mData, the list set through the base class
        // methods.
        holder.bind(mData.get(position));
    }


}
