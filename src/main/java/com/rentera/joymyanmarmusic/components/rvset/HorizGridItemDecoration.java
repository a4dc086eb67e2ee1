/*
 * Spaces out the items of a horizontal RecyclerView by giving every child a 4 px inset on its
 * right edge and none on the other edges. The constructor reads the theme's listDivider drawable
 * into a field.
 */
package com.rentera.joymyanmarmusic.components.rvset;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizGridItemDecoration extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Context mContext;
    private Drawable mDivider;

    public HorizGridItemDecoration(Context context) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        mDivider = styledAttributes.getDrawable(0);
        mContext = context;
        styledAttributes.recycle();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spacingHoriz = 4;
        // Only the right side is set, so the last item also gets a 4 px gap after it, and the
        // first item has none before it.
        outRect.set(0, 0, spacingHoriz, 0);
    }

}
