package app.exam.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Span that draws a bitmap stretched behind its text and then draws the text in its own color on
 * top. The bitmap's rectangle is as wide as the measured text plus the padding on each side and as
 * tall as one line of the font. getSize reports the text width.
 */
public class BitmapImageSpan extends ReplacementSpan {

    public Bitmap bitmap;
    /**
     * The default 0x00000000 is fully transparent, but the constructor always overwrites it.
     */
    public int textColor = 0x00000000;
    public int padding;

    public BitmapImageSpan(Bitmap bitmap, int textColor, int padding) {
        this.bitmap = bitmap;
        this.textColor = textColor;
        this.padding = padding;
    }

    public final float measureTextWidth(Paint paint, CharSequence text, int start, int end) {
        return paint.measureText(text, start, end);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();

        // Anti-aliasing and bitmap filtering are switched on for the whole canvas, which smooths
        // the stretched bitmap.
        DrawFilter dr = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.setDrawFilter(dr);
        // 画图片背景
        RectF rectF = new RectF(x - padding, top, x + measureTextWidth(paint, text,
                start, end) + this.padding, top + fm.bottom - fm.top);
        // A null source rectangle scales the whole bitmap into rectF. With x 10, padding 4 and a
        // text width of 50, it spans 6 to 64 horizontally and runs from top down by fm.bottom
        // minus fm.top.
        canvas.drawBitmap(bitmap, null, rectF, paint);

        // 画字体
        paint.setColor(textColor);
        // The text color is set only after the bitmap is drawn, so the bitmap uses the paint as it
        // was passed in.
        canvas.drawText(text, start, end, x, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The width is the rounded measured text width, and the font metrics argument is left
        // unchanged.
        return Math.round(paint.measureText(text, start, end));
    }
}
