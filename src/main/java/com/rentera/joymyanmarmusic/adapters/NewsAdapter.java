/*
 * Shows news items from a plain list held by BaseRecyclerAdapter. Each row gets the shared click
 * controller when its holder is created.
 */
package com.rentera.joymyanmarmusic.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.data.model.News;
import com.rentera.joymyanmarmusic.delegates.DefaultItemClickController;
import com.rentera.joymyanmarmusic.view.holder.NewsVH;

public class NewsAdapter extends BaseRecyclerAdapter<NewsVH, News> {
    /**
     * Handed to every NewsVH when it is created.
     */
    private DefaultItemClickController<News> mClickController;

    public NewsAdapter(Context context, DefaultItemClickController<News> clickController) {
        super(context);
        mClickController = clickController;
    }

    @NonNull
    @Override
    public NewsVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.item_news, parent, false);
        return new NewsVH(v, mClickController);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsVH holder, int position) {
        // Reads mData directly, so a list passed to setNewData is shown as it is, in the same
        // order.
        holder.bind(mData.get(position));
    }
}
