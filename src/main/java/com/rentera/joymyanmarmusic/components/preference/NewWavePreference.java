/*
 * A Preference row that shows a drawn logo in place of its title and opens a fixed web page when
 * tapped. Binding relies on a placeholder title to find the title TextView by its text. It then
 * hangs the logo on that view as a left compound drawable and clears the text. The nested drawable
 * paints its lines and lettering once into a bitmap in its constructor, scaling a 256x94 grid to a
 * width of 128dp. Each draw call then only blits that bitmap, centered vertically.
 */
package com.rentera.joymyanmarmusic.components.preference;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.preference.Preference;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rentera.joymyanmarmusic.R;

import java.util.ArrayList;

public class NewWavePreference extends Preference {
    // Placeholder title used to locate the title TextView when binding
    private static final String TITLE = "  ";
    /**
     * Page opened by onClick through an ACTION_VIEW intent.
     */
    private static final String URL   = "http://www.vendor.example/";

    /**
     * Logo placed left of the title text. It is built once in init and reused for every bind.
     */
    private Drawable mDrawable;
    /**
     * Gap in pixels between the logo and the text, converted from 12dp, so 24 px at a display
     * density of 2.
     */
    private int      mPadding;

    public NewWavePreference(final Context context) {
      super(context);
      this.init(context);
    }

    public NewWavePreference(final Context context, final AttributeSet attrs) {
      super(context, attrs);
      this.init(context);
    }

    public NewWavePreference(final Context context,
                             final AttributeSet attrs,
                             final int defStyle) {
      super(context, attrs, defStyle);
      this.init(context);
    }

    /**
     * Every constructor calls this after super, so the title, padding and drawable all exist
     * before the first bind.
     */
    protected void init(final Context context) {
      this.setTitle(TITLE);
      this.mPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                                      12f,
                                                      context.getResources().getDisplayMetrics());
      this.mDrawable = new NwtLogoDrawable(context);
    }

    @Override
    protected void onBindView(final View view) {
        // Reset before super binds the row, because the search below can find the title view only
        // by this text.
        this.setTitle(TITLE);
        super.onBindView(view);
        final ArrayList<View> viewList  = new ArrayList<>();
        // Matches views whose text contains the two spaces, case-insensitively. If nothing
        // matches, the row is left unstyled.
        view.findViewsWithText(viewList, TITLE, TextView.FIND_VIEWS_WITH_TEXT);
        if (viewList.size() > 0) {
            // The first match is treated as the title view.
            final TextView textView = (TextView) viewList.get(0);
            textView.setCompoundDrawablesWithIntrinsicBounds(mDrawable,
                                                             null,
                                                             null,
                                                             null);
            textView.setCompoundDrawablePadding(mPadding);
            // Bottom gravity, two lines of height and 10 ems of width give the logo a fixed box to
            // sit in.
            textView.setGravity(Gravity.BOTTOM);
            textView.setLines(2);
            textView.setEms(10);
            // Cleared after the lookup so the spaces don't render. The next bind finds the view
            // again because super writes the title back.
            textView.setText("");
        }
    }

    @Override
    protected void onClick() {
        // Tapping the row hands the URL to whichever app handles ACTION_VIEW, started from the
        // preference's context.
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(URL));
        getContext().startActivity(intent);
    }

    /**
     * Renders the logo into a cached bitmap at construction and draws only that bitmap afterwards.
     * Sizes follow the display metrics of the context passed in.
     */
    private class NwtLogoDrawable extends Drawable {
        /**
         * Logo width in dp, turned into pixels in the constructor.
         */
        private static final int     BASE_INTRINSIC_SIZE = 128;
        private static final String  TECHNOLOGY          = "TECHNOLOGY";
        private static final int     BLUE_COLOR          = 0xFF0192C5;
        private static final int     GREEN_COLOR         = 0xFF90C23E;

        /**
         * Bitmap size in pixels: the width is 128dp and the height is 37% of the width.
         */
        private final int mBitmapWidth;
        private final int mBitmapHeight;

        private final Bitmap  mBitmap;
        private final Paint   mPaint;
        private final Paint   mBluePaint;
        private final Paint   mGreenPaint;
        private final Paint   mTextPaint;
        private final Paint   mTextSmallPaint;
        /**
         * Pixel area for the small lettering, filled in by createBitmap from grid units.
         */
        private final RectF   mSmallTextRect;

        public NwtLogoDrawable(final Context context) {
            final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            this.mBitmapWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                                                BASE_INTRINSIC_SIZE,
                                                                displayMetrics);
            // At density 2 the width is 256 px and the height (int)94.72 = 94. At density 1 they
            // are 128 and 47.
            this.mBitmapHeight = (int) (this.mBitmapWidth * 0.37);
            // Stroke widths are truncated to whole pixels. At width 256 the wide stroke is
            // (int)14.08 = 14 and the thin one (int)4.096 = 4.
            final float strokeWidth = (int) (this.mBitmapWidth * 0.055);
            final float smallStrokeWidth = (int) (this.mBitmapWidth * 0.016);
            // 5sp in pixels, truncated. Unlike the dp-based sizes, it follows the user's font
            // scale.
            final float smallFontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                                                                        5f,
                                                                        displayMetrics);
            // Thin lines and small text use the app's primary text color; the wide strokes use the
            // two fixed colors.
            final int commonColor = ContextCompat.getColor(context, R.color.colorPrimaryText);

            // Used only to draw the finished bitmap, so its alpha governs how the whole logo
            // appears.
            this.mPaint = new Paint();
            this.mPaint.setAntiAlias(true);

            this.mBluePaint = new Paint();
            this.mBluePaint.setColor(BLUE_COLOR);
            this.mBluePaint.setAntiAlias(true);
            this.mBluePaint.setStyle(Paint.Style.STROKE);
            this.mBluePaint.setStrokeJoin(Paint.Join.ROUND);
            this.mBluePaint.setStrokeCap(Paint.Cap.ROUND);
            this.mBluePaint.setStrokeWidth(strokeWidth);

            this.mGreenPaint = new Paint();
            this.mGreenPaint.setColor(GREEN_COLOR);
            this.mGreenPaint.setAntiAlias(true);
            this.mGreenPaint.setStyle(Paint.Style.STROKE);
            this.mGreenPaint.setStrokeJoin(Paint.Join.ROUND);
            this.mGreenPaint.setStrokeCap(Paint.Cap.ROUND);
            this.mGreenPaint.setStrokeWidth(strokeWidth);

            this.mTextPaint = new Paint();
            this.mTextPaint.setColor(commonColor);
            this.mTextPaint.setAntiAlias(true);
            this.mTextPaint.setStyle(Paint.Style.STROKE);
            this.mTextPaint.setStrokeJoin(Paint.Join.ROUND);
            this.mTextPaint.setStrokeCap(Paint.Cap.ROUND);
            this.mTextPaint.setStrokeWidth(smallStrokeWidth);

            this.mTextSmallPaint = new Paint();
            this.mTextSmallPaint.setColor(commonColor);
            this.mTextSmallPaint.setAntiAlias(true);
            this.mTextSmallPaint.setStyle(Paint.Style.FILL);
            this.mTextSmallPaint.setTextSize(smallFontSize);

            // Must exist before createBitmap, which sets it and then reads it.
            this.mSmallTextRect = new RectF();
            this.mBitmap = this.createBitmap();
        }

        // Renders the logo on a 256x94 design grid scaled to the bitmap size
        private Bitmap createBitmap() {
            final Rect bounds = new Rect(0, 0, this.mBitmapWidth, this.mBitmapHeight);
            // One scale for both axes keeps the grid's proportions. With width 128 and height 47
            // this is min(0.5, 0.5) = 0.5, so grid x 256 maps to pixel 128.
            final float mult = Math.min(bounds.width() / 256.f, bounds.height() / 94.f);
            // With mult 0.5 the rect spans x 89 to 124 and y 42 to 44.
            this.mSmallTextRect.set(178 * mult, 84 * mult, 248 * mult, 88 * mult);
            // ARGB_4444 stores each pixel in 16 bits. eraseColor clears the background to
            // transparent before any line is drawn.
            final Bitmap bitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_4444);
            bitmap.eraseColor(Color.TRANSPARENT);
            final Canvas canvas = new Canvas(bitmap);
            final int save = canvas.save();
            // All coordinates are grid units, each scaled by mult. The first three strokes are the
            // wide blue/green/blue ones.
            canvas.drawLine(13* mult, 66* mult, 32* mult, 47* mult, mBluePaint);
            canvas.drawLine(45* mult, 66* mult, 95* mult, 13* mult, mGreenPaint);
            canvas.drawLine(107* mult, 32* mult, 126* mult, 12* mult, mBluePaint);
            // The remaining strokes are thin segments in the text color. Consecutive ones share
            // end points, so their round caps and joins meet.
            canvas.drawLine(77* mult, 73* mult, 77* mult, 54* mult, mTextPaint);
            canvas.drawLine(77* mult, 54* mult, 92* mult, 73* mult, mTextPaint);
            canvas.drawLine(92* mult, 73* mult, 92* mult, 54* mult, mTextPaint);
            canvas.drawLine(115* mult, 54* mult, 102* mult, 54* mult, mTextPaint);
            canvas.drawLine(102* mult, 54* mult, 102* mult, 73* mult, mTextPaint);
            canvas.drawLine(102* mult, 73* mult, 115* mult, 73* mult, mTextPaint);
            canvas.drawLine(102* mult, 63* mult, 113* mult, 63* mult, mTextPaint);
            canvas.drawLine(120* mult, 54* mult, 126* mult, 73* mult, mTextPaint);
            canvas.drawLine(126* mult, 73* mult, 132* mult, 54* mult, mTextPaint);
            canvas.drawLine(132* mult, 54* mult, 139* mult, 73* mult, mTextPaint);
            canvas.drawLine(139* mult, 73* mult, 145* mult, 54* mult, mTextPaint);
            canvas.drawLine(158* mult, 54* mult, 163* mult, 73* mult, mTextPaint);
            canvas.drawLine(163* mult, 73* mult, 170* mult, 54* mult, mTextPaint);
            canvas.drawLine(170* mult, 54* mult, 177* mult, 73* mult, mTextPaint);
            canvas.drawLine(177* mult, 73* mult, 182* mult, 54* mult, mTextPaint);
            canvas.drawLine(188* mult, 73* mult, 195* mult, 54* mult, mTextPaint);
            canvas.drawLine(195* mult, 54* mult, 196* mult, 54* mult, mTextPaint);
            canvas.drawLine(196* mult, 54* mult, 204* mult, 73* mult, mTextPaint);
            canvas.drawLine(192* mult, 67* mult, 200* mult, 67* mult, mTextPaint);
            canvas.drawLine(210* mult, 54* mult, 216* mult, 73* mult, mTextPaint);
            canvas.drawLine(216* mult, 73* mult, 218* mult, 73* mult, mTextPaint);
            canvas.drawLine(218* mult, 73* mult, 225* mult, 54* mult, mTextPaint);
            canvas.drawLine(246* mult, 54* mult, 233* mult, 54* mult, mTextPaint);
            canvas.drawLine(233* mult, 54* mult, 233* mult, 73* mult, mTextPaint);
            canvas.drawLine(233* mult, 73* mult, 246* mult, 73* mult, mTextPaint);
            canvas.drawLine(233* mult, 63* mult, 244* mult, 63* mult, mTextPaint);
            // Letters are spaced evenly across the rect rather than by their own widths. A rect
            // width of 35 px puts the ten letters 3.5 px apart.
            final float charWidth = this.mSmallTextRect.width() / TECHNOLOGY.length();
            float startX = this.mSmallTextRect.left;
            // drawText treats y as the baseline, so the letters rise above the rect's top edge.
            final float topY = this.mSmallTextRect.top;
            for (int i = 0; i < TECHNOLOGY.length(); ++i) {
                canvas.drawText(String.valueOf(TECHNOLOGY.charAt(i)),
                                startX,
                                topY,
                                this.mTextSmallPaint);
                startX += charWidth;
            }
            canvas.restoreToCount(save);
            return bitmap;
        }

        @Override
        public void draw(final Canvas canvas) {
            if (this.mBitmap != null) {
                // Centers against the canvas clip bounds, not getBounds(). A clip height of 47 and
                // bitmap height of 94 give top = bounds.top + (-47)/2 = bounds.top - 23 in integer
                // math, so the bitmap overhangs both edges.
                final Rect bounds = canvas.getClipBounds();
                final float top = bounds.top + (bounds.height() - this.mBitmap.getHeight()) / 2;
                canvas.drawBitmap(this.mBitmap, bounds.left, top, this.mPaint);
            }
        }

        @Override
        public void setAlpha(final int alpha) {
            // The bitmap is already rendered, so from here only mPaint's alpha changes what
            // appears on screen.
            this.mPaint.setAlpha(alpha);
            this.mBluePaint.setAlpha(alpha);
            this.mGreenPaint.setAlpha(alpha);
            this.mTextPaint.setAlpha(alpha);
            this.mTextSmallPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(final ColorFilter colorFilter) {
        }

        @Override
        public int getIntrinsicWidth() {
            // Matches the bitmap width, so the TextView reserves the logo's full pixel width.
            return this.mBitmapWidth;
        }

        @Override
        public int getIntrinsicHeight() {
            // Reports half the bitmap height, so 94 px gives 47. draw still centers the full
            // bitmap in whatever space it is given.
            return (int) (this.mBitmapHeight * 0.5);
        }

        @Override
        public int getOpacity() {
            // The bitmap keeps a transparent background around the strokes.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
