/*
 * Shows one of three web pages chosen by a type string passed in the launching intent. newIntent
 * stores the type under the "type" extra, and onCreate reads it back. onCreate then sets the
 * action bar title for two of the types and loads the matching page. The top-up page is addressed
 * by the current user's id.
 */
package com.rentera.joymyanmarmusic.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.rentera.joymyanmarmusic.R;

public class WebViewActivity extends BaseActivity {

    /**
     * Values for newIntent's type; onCreate compares against these exact strings.
     */
    public static class Type {
        public static final String HOW_TO_BUY = "howToBuy";
        public static final String TOP_UP = "topUp";
        public static final String ABOUT = "about";
    }

    @BindView(R.id.web_view)
    WebView webView;

    private String mType;

    public static Intent newIntent(Context context, String type) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // The key must match the one read in onCreate.
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mType = getIntent().getStringExtra("type");

        // A type that matches none of the cases loads no page and keeps the default title.
        switch (mType) {
            case Type.HOW_TO_BUY:
                getSupportActionBar().setTitle(getString(R.string.title_how_to_buy));
                webView.loadUrl("https://www.shop-portal.example/admin/howtouseapitemplate");
                break;
            case Type.TOP_UP:
                // The top-up address ends with the user id, and this case leaves the action bar
                // title unchanged.
                webView.loadUrl("https://www.shop-portal.example/topup/mobile/" + mUserRepo.getUserId());
                break;
            case Type.ABOUT:
                getSupportActionBar().setTitle("About us");
                webView.loadUrl("https://www.shop-portal.example/admin/aboutustemplate");
                break;
        }
        // Every page type gets JavaScript and DOM storage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }
}
