/*
 * Base for the list row holders: the constructor binds the annotated views and makes the whole row
 * call onClick, which subclasses override.
 */
package com.rentera.joymyanmarmusic.view.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseVH<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

    public BaseVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }

    public abstract void bind(T data);

    @Override
    public void onClick(View view) {

    }
}
