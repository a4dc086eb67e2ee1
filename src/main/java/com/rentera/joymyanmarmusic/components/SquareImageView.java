/*
 * An ImageView whose measured height is always set equal to its measured width. It therefore fills
 * a square sized by whatever width its parent allows.
 */
package com.rentera.joymyanmarmusic.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {
    public SquareImageView(final Context context) {
        super(context);
    }

    public SquareImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = this.getMeasuredWidth();
        // Only the height is overridden. A measured width of 300 px gives 300 x 300, whatever
        // height the spec asked for.
        this.setMeasuredDimension(width, width);
    }
}
