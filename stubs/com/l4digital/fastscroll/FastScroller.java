// Stand-in for the l4digital FastScroll library (not served here): a scroll handle beside a
// RecyclerView; dragging it scrolls the list and shows the section text of the row it reaches.
package com.l4digital.fastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class FastScroller extends LinearLayout {

    public interface SectionIndexer {
        String getSectionText(int position);
    }

    private final TextView mBubble;
    private RecyclerView mRecyclerView;
    private SectionIndexer mSectionIndexer;

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBubble = new TextView(context);
        mBubble.setVisibility(GONE);
        addView(mBubble);
    }

    public void setSectionIndexer(SectionIndexer sectionIndexer) {
        mSectionIndexer = sectionIndexer;
    }

    public void attachRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    public void detachRecyclerView() {
        mRecyclerView = null;
    }

    /**
     * A touch anywhere on this view jumps the list, whereas the library scrolls by dragging a
     * drawn handle along a track, and this stub draws neither.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mRecyclerView == null || mRecyclerView.getAdapter() == null) return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                scrollTo(event.getY() / Math.max(1, getHeight()));
                return true;
            default:
                mBubble.setVisibility(GONE);
                return true;
        }
    }

    private void scrollTo(float proportion) {
        int count = mRecyclerView.getAdapter().getItemCount();
        if (count == 0) return;
        int position = Math.min(count - 1, Math.max(0, (int) (proportion * count)));
        mRecyclerView.scrollToPosition(position);
        if (mSectionIndexer != null) {
            mBubble.setText(mSectionIndexer.getSectionText(position));
            mBubble.setVisibility(VISIBLE);
        }
    }
}
