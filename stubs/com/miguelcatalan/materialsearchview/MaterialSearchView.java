// Stand-in for the MaterialSearchView library (not served here): a search bar laid over the
// toolbar, opened from its menu item, that hands the typed query to its listeners.
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

public class MaterialSearchView extends FrameLayout {

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();
    }

    /**
     * Only this text field is built, with no back, clear or voice buttons and no suggestion list,
     * unlike the library's search view.
     */
    private final EditText mSearchText;
    private OnQueryTextListener mQueryListener;
    private SearchViewListener mSearchViewListener;
    private boolean mOpen;

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSearchText = new EditText(context);
        mSearchText.setSingleLine(true);
        mSearchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mSearchText.setOnEditorActionListener((v, actionId, event) -> {
            submitQuery();
            return true;
        });
        mSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mQueryListener != null && mOpen) mQueryListener.onQueryTextChange(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        addView(mSearchText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    public void setMenuItem(MenuItem menuItem) {
        menuItem.setOnMenuItemClickListener(item -> {
            showSearch();
            return true;
        });
    }

    public void setHint(CharSequence hint) {
        mSearchText.setHint(hint);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        mQueryListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        mSearchViewListener = listener;
    }

    public boolean isSearchOpen() {
        return mOpen;
    }

    /**
     * The bar appears at once, with no reveal animation, where the library animates the opening by
     * default.
     */
    public void showSearch() {
        if (mOpen) return;
        mOpen = true;
        mSearchText.setText(null);
        setVisibility(VISIBLE);
        mSearchText.requestFocus();
        if (mSearchViewListener != null) mSearchViewListener.onSearchViewShown();
    }

    public void closeSearch() {
        if (!mOpen) return;
        mOpen = false;
        mSearchText.setText(null);
        mSearchText.clearFocus();
        setVisibility(GONE);
        if (mSearchViewListener != null) mSearchViewListener.onSearchViewClosed();
    }

    private void submitQuery() {
        CharSequence query = mSearchText.getText();
        if (query != null && query.toString().trim().length() > 0
                && (mQueryListener == null || !mQueryListener.onQueryTextSubmit(query.toString()))) {
            closeSearch();
        }
    }
}
