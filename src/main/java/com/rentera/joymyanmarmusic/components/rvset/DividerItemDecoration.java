/*
 * Reserves space around each RecyclerView child without drawing anything. The constructor reads
 * the theme's listDivider drawable, and getItemOffsets gives every item a 4 px inset at the top
 * and bottom.
 */
package com.rentera.joymyanmarmusic.components.rvset;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable mDivider;

    private Context mContext;


    public DividerItemDecoration(Context context) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        mContext = context;
        mDivider = styledAttributes.getDrawable(0);
        // The TypedArray is recycled only after the drawable has been read, because recycling
        // hands the array back to a shared pool.
        styledAttributes.recycle();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // These are raw pixels, not dp. Each item pads both of its edges, so two neighbouring rows
        // end up 8 px apart.
        int spacingVertical = 4;
        outRect.set(0, spacingVertical, 0, spacingVertical);
    }

}
