/*
 * Shows one news item, its photo, title and description, looked up by the id passed in the
 * launching intent. newIntent stores the id under "newsId"; onCreate reads it, closes the screen
 * if it is absent, otherwise fetches the item from the data repository, loads its image with Glide
 * and fills the text views.
 */
package com.rentera.joymyanmarmusic.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.rentera.joymyanmarmusic.GlideApp;
import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.data.model.News;

public class NewsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.iv_photo)
    ImageView ivPhoto;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_desc)
    TextView tvDesc;

    public static Intent newIntent(Context context, long newsId){
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("newsId", newsId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A missing extra reads as -1; the screen then toasts and finishes, and the return stops
        // the lookup from running on a finishing activity.
        long newsId = getIntent().getLongExtra("newsId", -1);
        if (newsId == -1) {
            Toast.makeText(this, "Invalid news.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        News news = mDataRepository.getNews(newsId);
        // If the repository has no item for this id, the views keep their layout defaults.
        if (news != null) {
            // The large placeholder is shown until the image loads.
            GlideApp.with(this)
                    .load(news.getFullAlbumImageUrl())
                    .placeholder(R.drawable.placeholder_large)
                    .into(ivPhoto);

            tvTitle.setText(news.title);
            tvDesc.setText(news.desc);
        }
    }
}
