/*
 * Lists news items and opens NewsActivity for the one tapped. onCreate builds the adapter first,
 * then asks the data repository to load news and observes its live list, handing each update to
 * the adapter while the activity's lifecycle is active.
 */
package com.rentera.joymyanmarmusic.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.adapters.NewsAdapter;

public class NewsListActivity extends BaseActivity {

    @BindView(R.id.rv_news)
    RecyclerView rvNews;

    private NewsAdapter mNewsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_list;
    }

    public static Intent newIntent(Context context){
        return new Intent(context, NewsListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setupRecyclerView();

        // The load is started before observing; the observer receives the live list's value once
        // attached and again on every later update.
        mDataRepository.loadNews();
        mDataRepository.getNews()
                .observe(NewsListActivity.this, news -> {
                    mNewsAdapter.setNewData(news);
                });
    }

    private void setupRecyclerView(){

        // Only the item's id is passed, so NewsActivity re-reads the news from the repository.
        mNewsAdapter = new NewsAdapter(this, (news, position) -> {
            startActivity(NewsActivity.newIntent(this, news.id));
        });

        rvNews.setHasFixedSize(true);
        rvNews.setItemAnimator(new DefaultItemAnimator());
        rvNews.setLayoutManager(new LinearLayoutManager(this));

        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        rvNews.addItemDecoration(decoration);

        rvNews.setAdapter(mNewsAdapter);
    }
}
